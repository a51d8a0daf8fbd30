package cn.com.pelribex.pad7.page.buffet.deal;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.ImageView;

import cn.com.pelribex.pad7.BaseFragment;
import cn.com.pelribex.pad7.BasePresenter;
import cn.com.pelribex.pad7.IFragmentHolder;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.conf.Constants;
import cn.com.pelribex.pad7.utils.ScreenUtils;
import cn.com.pelribex.pad7.view.viewbean.SetmealItemExtend;
import cn.com.pelribex.pad7.view.widget.PageIndicator;

import com.dalvalio.view.dragonmenu.DragonMenuView;

/**
 * Builds the set-meal picking page: a horizontal strip of group tabs above a paged grid of items,
 * both reading the DealViewBean held by the IDealItemHolder host. onInitView sets up the grid
 * paging and calls showGroups, which posts initItems; initItems then builds the system-plan or pad
 * item adapter, depending on the host. Tab clicks move the grid to the group's first page, and
 * page turns move the tab highlight and the page indicator. Add, minus and edit actions are passed
 * back to the host. The notify methods redraw tabs and item cells after counts change. The
 * dark-mode, selling and background setters take effect only if called before onInitView reads
 * them.
 */
public class DealItemsFragment extends BaseFragment {


    RecyclerView rvGroups;

    DragonMenuView rvItems;

    PageIndicator pageIndicator;

    ImageView ivSearch;

    ConstraintLayout clClass;

    ConstraintLayout groupParent;

    /**
     * Set in onBindFragmentHolder by casting, so the bound holder must implement IDealItemHolder;
     * every later step reads the bean and presenter through it.
     */
    private IDealItemHolder holder;
    private DealGroupAdapter groupAdapter;
    private DealPageAdapter dealPageAdapter;
    private SystemDealItemAdapter systemItemAdapter;
    protected boolean isUseDarkMode;
    protected boolean isAllowSell;
    protected boolean isContainBackgroundImage;

    /**
     * Reads quantities from the same check map that the group tabs sum, so cells and badges agree.
     * An item with no entry counts as 0, and only an item with a count above 0 is editable.
     */
    private DealDetailHooker detailHooker = new DealDetailHooker() {
        @Override
        public double getCount(SetmealItemExtend item) {
            Double count = holder.getDealViewBean().getGroupCheckMap().get(item.getStringKey());
            return count == null ? 0 : count;
        }

        @Override
        public boolean isEditable(SetmealItemExtend item) {
            return getCount(item) > 0;
        }
    };

    @Override
    protected int getContentRes() {
        return R.layout.fragment_deal_page;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter of its own; page and group lookups go through the host's presenter.
        return null;
    }

    @Override
    protected void onBindFragmentHolder(IFragmentHolder iFragmentHolder) {
        this.holder = (IDealItemHolder)iFragmentHolder;
    }

    @Override
    protected void onInitView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvGroups.setLayoutManager(layoutManager);
        // When a background image is used, both containers keep the backgrounds from their layout.
        if (!isContainBackgroundImage){
            clClass.setBackgroundResource(isUseDarkMode ? R.color.black : R.color.white);
            groupParent.setBackgroundResource(isUseDarkMode ? R.color.black : R.color.main_bg);
        }

        // All item animations are set to zero duration and change animations are turned off, so a
        // cell refresh after each count change shows at once instead of cross-fading.
        rvItems.getItemAnimator().setMoveDuration(0L);
        rvItems.getItemAnimator().setRemoveDuration(0L);
        rvItems.getItemAnimator().setChangeDuration(0L);
        rvItems.getItemAnimator().setAddDuration(0L);
        if (rvItems.getItemAnimator() instanceof SimpleItemAnimator){
            ((SimpleItemAnimator) rvItems.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        // Rows and columns per page depend on the plan type. On each page change, the indicator
        // and the highlighted tab follow; the presenter maps the page to a group index.
        rvItems.setUp(Constants.getDealPageRow(holder.isSystemPlan()), Constants.getDealPageCol(holder.isSystemPlan()), page -> {
            pageIndicator.setFocusPosition(page);
            groupAdapter.setSelection(holder.getPresenter().findPageClassIndex(page));
            groupAdapter.notifyDataSetChanged();
        });

        ivSearch.setOnClickListener(v -> holder.search());

        showGroups();
    }

    public void setUseDarkMode(boolean useDarkMode) {
        isUseDarkMode = useDarkMode;
    }

    public void setAllowSell(boolean allowSell) {
        isAllowSell = allowSell;
    }

    public void setContainBackgroundImage(boolean containBackgroundImage) {
        isContainBackgroundImage = containBackgroundImage;
    }

    /**
     * The first call creates the tab adapter. Later calls reset the selection to the first tab and
     * rebind with the host's current bean. In both cases the item grid is rebuilt afterwards.
     */
    private void showGroups(){
        if (groupAdapter == null){
            groupAdapter = new DealGroupAdapter();
            groupAdapter.setDealViewBean(holder.getDealViewBean());
            groupAdapter.setUseDarkMode(isUseDarkMode);
            // A tab click turns the grid to the first page of that group, as given by the
            // presenter.
            groupAdapter.setOnClickClassListener(position -> {
                int page = holder.getPresenter().getClassStartPage(position);
                rvItems.setPage(page);
            });
            rvGroups.setAdapter(groupAdapter);
        }else {
            groupAdapter.setSelection(0); //设置默认选择第一个
            groupAdapter.setDealViewBean(holder.getDealViewBean());
            groupAdapter.notifyDataSetChanged();
        }
        // Posted to the view's queue, so the item adapter is built after the current
        // initialisation returns.
        rvItems.post(() -> initItems());
    }


    @Override
    public void onDestroyView() {
        // destroy is skipped when rvItems was never bound.
        if (rvItems != null){
            rvItems.destroy();
        }
        super.onDestroyView();
    }

    private void initItems(){
        // The plan type decides which adapter is built; the notify methods check dealPageAdapter
        // before systemItemAdapter.
        if (holder.isSystemPlan()){
            buildSystemPage();
        }else {
            buildPadPage();
        }
        updatePageIndicator(holder.getPresenter().getPageCount());
    }

    /**
     * 系统方案的界面
     */
    private void buildSystemPage(){
        // The system layout uses 8dp spacing, while the pad layout below uses 12dp.
        rvItems.calculateSize(ScreenUtils.dip2px(8));
        systemItemAdapter = new SystemDealItemAdapter();
        systemItemAdapter.setDetailHooker(detailHooker);
        systemItemAdapter.setList(holder.getDealViewBean().getItemViewList());
        systemItemAdapter.setAllowSell(isAllowSell);
        systemItemAdapter.setOnDealItemListener(dealItemListener);
        // Unlike the pad adapter, the system adapter also gets its own edit listener, which opens
        // the same item editor as onEdit.
        systemItemAdapter.setOnEditListener((view, item) -> holder.editItem(item.getSetMealItem().getItemId(), item.getSetMealItem().getItemSizeId()));
        rvItems.setAdapter(systemItemAdapter);
    }

    /**
     * 平板版本的界面
     */
    private void buildPadPage(){
        rvItems.calculateSize(ScreenUtils.dip2px(12));
        dealPageAdapter = new DealPageAdapter();
        dealPageAdapter.setUseDarkMode(isUseDarkMode);
        dealPageAdapter.setDetailHooker(detailHooker);
        dealPageAdapter.setList(holder.getDealViewBean().getItemViewList());
        dealPageAdapter.setAllowSell(isAllowSell);
        dealPageAdapter.setOnDealItemListener(dealItemListener);
        rvItems.setAdapter(dealPageAdapter);
    }

    /**
     * 更新页码指示器
     */
    private void updatePageIndicator(int pageCount){
        // With zero or one page the indicator is made invisible but keeps its space. Otherwise it
        // shows one point per page with the first focused.
        if (pageCount <= 1){
            pageIndicator.setVisibility(View.INVISIBLE);
        }else {
            pageIndicator.setVisibility(View.VISIBLE);
            pageIndicator.setFocusPosition(0);
            pageIndicator.setPointNumber(pageCount);
        }
    }

    private OnDealItemListener dealItemListener = new OnDealItemListener() {
        @Override
        public void onAddDealItem(View view, SetmealItemExtend item, boolean isHalf) {
            // A sold-out item is refused unless selling is allowed, and an item outside the
            // current sale area is always refused; both cases show a message and add nothing.
            if (item.getSetMealItem().getItemBean().getSelloutFlg() == 1 && !isAllowSell){
                showMessage(item.getSetMealItem().getItemBean().getName() + "已估清");
                return;
            }
            if (item.isNotInGroup()){
                showMessage(item.getSetMealItem().getItemBean().getName() + "不在当前售卖区域，请检查档案设置");
                return;
            }
            // Items with a method open the size picker; others go straight to the order. A half
            // add uses quantity 0.5 instead of 1.
            if (item.isHasMethod()) {
                holder.showItemSize(view, item, isHalf ? 0.5 : 1);
            } else {
                holder.addItemToOrder(item, isHalf ? 0.5 : 1, 0);
            }
        }

        @Override
        public void onMinusDealItem(View view, SetmealItemExtend item) {
            holder.minusItemFromOrder(item);
        }

        @Override
        public void onEdit(int position, SetmealItemExtend item) {
            holder.editItem(item.getSetMealItem().getItemId(), item.getSetMealItem().getItemSizeId());
        }
    };

    /**
     * 当选项有勾选取消的动作
     */
    public void onItemCheckChanged(SetmealItemExtend item){
        groupAdapter.notifyDataSetChanged();
        notifyItemChanged(item);
    }

    /**
     * 刷新界面
     */
    private void notifyItemChanged(SetmealItemExtend item){
        if (dealPageAdapter != null){
            dealPageAdapter.notifyItemChanged(item);
        }else if (systemItemAdapter != null){
            systemItemAdapter.notifyItemChanged(item);
        }
    }

    public void notifyItemChanged(){
        if (dealPageAdapter != null){
            dealPageAdapter.notifyDataSetChanged();
        }else if (systemItemAdapter != null){
            systemItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 套餐选中的数量变化时，刷新分组列表和菜品列表
     */
    public void notifyGroupItemCountChanged(){
        // Each adapter is null-checked, so this can be called before the view or items have been
        // built.
        if (groupAdapter != null){
            groupAdapter.notifyDataSetChanged();
        }
        if (dealPageAdapter != null){
            dealPageAdapter.notifyDataSetChanged();
        }else if (systemItemAdapter != null){
            systemItemAdapter.notifyDataSetChanged();
        }
    }
}
