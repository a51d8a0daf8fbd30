/*
 * Shows menu items in a paged grid and turns taps on them into order changes. onInitView sets up
 * the grid with the presenter's row and column counts and then posts loadItemClasses. The
 * presenter answers through buildPages, which creates itemAdapter, so refreshPages,
 * setItemChanged, refreshItems and getItemViewBean depend on buildPages having run first. A tap
 * either adds the item directly through presenter.addItemToMemoryOrder or opens a size dialog
 * whose confirm path adds it. Order changes refresh the class counts before being passed on to
 * holder.
 */
package cn.com.pelribex.pad7.page.buffet.main.item.system;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.bean.BuffetPoint;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.order.OrderPack;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.page.buffet.main.item.BaseItemFragment;
import cn.com.pelribex.pad7.page.buffet.main.item.normal.IItemPageHolder;
import cn.com.pelribex.pad7.page.buffet.popup.item.ItemDialog;
import cn.com.pelribex.pad7.page.buffet.popup.item.ItemExtendDialog;
import cn.com.pelribex.pad7.utils.DebugLog;
import cn.com.pelribex.pad7.utils.ListUtil;
import cn.com.pelribex.pad7.utils.ScreenUtils;
import cn.com.pelribex.pad7.view.viewbean.ItemClassViewBean;
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean;
import cn.com.pelribex.pad7.view.viewbean.RefreshEnum;

import com.dalvalio.view.dragonmenu.DragonMenuView;

import java.util.List;

public class SystemItemsFragment extends BaseItemFragment<ItemsSystemPresenter> implements IItemsSystemView, IItemPageHolder {
    /**
     * Argument key for the assist flag that isSupportAssist reads back; the flag, together with an
     * auxiliary unit name, enables the dialog's count-change option.
     */
    public static final String IS_SUPPORT_ASSIST = "is_support_assist";
    private SystemItemAdapter itemAdapter;
    @BindView(R.id.rv_items)
    DragonMenuView rvItems;
    @BindView(R.id.iv_search)
    ImageView ivSearch;

    /**
     * Stores the point under "point_data" along with the assist flag; isSupportAssist reads these
     * arguments, so the fragment should be created through this method.
     */
    public static SystemItemsFragment newInstance(BuffetPoint point, boolean isSupportAssist) {
        SystemItemsFragment systemItemsFragment = new SystemItemsFragment();
        Bundle args = new Bundle();
        args.putParcelable("point_data", point);
        args.putBoolean(IS_SUPPORT_ASSIST,isSupportAssist);
        systemItemsFragment.setArguments(args);
        return systemItemsFragment;
    }

    @Override
    protected ItemsSystemPresenter createPresenter() {
        return new ItemsSystemPresenter();
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // Every animation duration is set to zero and change animations are turned off, so the
        // frequent per-cell count refreshes redraw in place without a cross-fade.
        RecyclerView.ItemAnimator itemAnimator = rvItems.getItemAnimator();
        itemAnimator.setMoveDuration(0);
        itemAnimator.setRemoveDuration(0);
        itemAnimator.setChangeDuration(0);
        itemAnimator.setAddDuration(0);
        if (rvItems.getItemAnimator() instanceof SimpleItemAnimator)
            ((SimpleItemAnimator) rvItems.getItemAnimator()).setSupportsChangeAnimations(false);
        // Posted so that it runs after layout. Each margin grows by 10dp converted to pixels, on
        // top of whatever margin is already set, so running this again would add the gap a second
        // time.
        rvItems.post(() -> {
            int gap = ScreenUtils.dip2px(10);
            ViewGroup.MarginLayoutParams rvLayoutParams = (ViewGroup.MarginLayoutParams) rvItems.getLayoutParams();
            rvLayoutParams.leftMargin += gap;
            rvLayoutParams.topMargin += gap;
            rvLayoutParams.rightMargin += gap;
            rvLayoutParams.bottomMargin += gap;
            rvItems.setLayoutParams(rvLayoutParams);
        });
        ivSearch.setOnClickListener(v -> holder.showSearch());
        // The page callback forwards the new page index to onPageChanged.
        rvItems.setUp(presenter.getPageRow(), presenter.getPageCol(), page -> {
            DebugLog.e("page " + page);
            onPageChanged(page);
        });
        // Set synchronously, so the promote id is already in place when the posted class load
        // below runs.
        presenter.setPromoteId(promoteId);
        // Posted after the margin runnable, so the classes load only once that queued layout
        // change has run.
        rvItems.post(()->presenter.loadItemClasses());
    }

    private boolean isSupportAssist() {
        return getArguments().getBoolean(IS_SUPPORT_ASSIST);
    }

    /**
     * Releases the grid view's resources before the base class tears down the view.
     */
    public void onDestroyView() {
        if (this.rvItems != null) {
            this.rvItems.destroy();
        }
        super.onDestroyView();
    }

    @Override
    protected int getContentRes() {
        return R.layout.fragment_item_page;
    }

    @Override
    public int getCurrentPage() {
        return rvItems.getPageIndex();
    }

    /**
     * Jumps the grid to the first page of the chosen class and moves the indicator focus to that
     * same page.
     */
    @Override
    protected void selectItemClass(int position, ItemClassViewBean itemClass) {
        int page = this.presenter.getClassStartPage(position);
        rvItems.setPage(page);
        this.pageIndicator.setFocusPosition(page);
    }

    @Override
    public void refreshPages(List<Object> pages, int imageCount) {
        itemAdapter.setList(pages);
        itemAdapter.notifyDataSetChanged();
    }

    @Override
    public void buildPages(List<Object> pages, int imageCount) {
        // The 8dp spacing is passed to the grid before the adapter is attached.
        rvItems.calculateSize(ScreenUtils.dip2px(8));
        itemAdapter = new SystemItemAdapter();
        itemAdapter.setList(pages);
        itemAdapter.setDetailHooker(getDetailHooker());
        // The tapped bean is stored in the presenter first. Sold-out items and items with a limit
        // of zero only show a short message, and packages open the set-meal view.
        itemAdapter.setOnSystemItemListener((viewItem, position, itemViewBean, isHalf) -> {
            presenter.setItemViewBean(itemViewBean);
            if (itemViewBean.isSoldOut()) {
                showMessageShort(itemViewBean.getName() + "已售完");
                return;
            }
            if (itemViewBean.getLimit() == 0) {
                showMessageShort(itemViewBean.getName() + "限量0");
                return;
            }
            if (itemViewBean.getBean().getIsPackage() == 1) {
                holder.showSetmeal(itemViewBean);
                return;
            }
            // A non-zero promote id means a self-order item. It opens the size dialog when it has
            // selections or more than one self size entry; otherwise it is added only while its
            // count is below the self-order limit. For example, with a limit of 3, a count of 2
            // adds getAddableCount's amount if that amount is positive, and a count of 3 shows the
            // error text instead.
            if (itemViewBean.getPromoteId() != 0) {
                if (itemViewBean.isHasSelection() || itemViewBean.getSelfBeanList().size() > 1) {
                    showItemSize(viewItem, itemViewBean, isHalf);
                } else {
                    String selfOrderErrorText = presenter.getSelfErrorText(itemViewBean);
                    double selfOrderCount = presenter.getSelfOrderLimitCount(itemViewBean);
                    if (itemViewBean.getCount() < selfOrderCount) {
                        double number = getAddableCount(itemViewBean, isHalf);
                        if (number > 0) {
                            addItemToOrder(null, itemViewBean, number, 0);
                        }
                    } else {
                        showConfirm(selfOrderErrorText);
                    }
                }
            } else {
                // Other items go to the dialog only when they have selections; otherwise they are
                // added directly when the addable amount is positive.
                if (itemViewBean.isHasSelection()) {
                    showItemSize(viewItem, itemViewBean, isHalf);
                } else {
                    double number = getAddableCount(itemViewBean, isHalf);
                    if (number > 0) {
                        addItemToOrder(null, itemViewBean, number, 0);
                    }

                }
            }
        });
        itemAdapter.setOnEditListener((v, item) -> holder.editOrderItem(item.getBean().getId()));
        rvItems.setAdapter(itemAdapter);
        // The indicator starts focused on page 0. The holder then initialises online order data,
        // then arranged order data, and then gets the load-finished signal.
        updatePageIndicator(imageCount, 0);
        holder.initOnlineOrderData();
        holder.initArrangeOrderData();
        holder.loadItemsFinish();
    }

    @Override
    public void setItemChanged(ItemViewBean itemViewBean) {
        super.setItemChanged(itemViewBean);
        // The NUMBER payload limits the refresh to the cell's count display.
        itemAdapter.notifyItemChanged(itemViewBean.getBean(), RefreshEnum.NUMBER);
    }

    /**
     * With one page or fewer the indicator is made INVISIBLE, which keeps its space; with 3 pages
     * it shows three points, with focusPosition highlighted.
     */
    private void updatePageIndicator(int pageCount, int focusPosition) {
        if (pageCount <= 1) {
            pageIndicator.setVisibility(View.INVISIBLE);
        } else {
            pageIndicator.setVisibility(View.VISIBLE);
            pageIndicator.setFocusPosition(focusPosition);
            pageIndicator.setPointNumber(pageCount);
        }
    }

    /**
     * Clears earlier selections and resets the count to 0, so the dialog does not start from a
     * previous pick.
     */
    private void showItemSize(View viewItem, ItemViewBean itemView, boolean isHalf) {
        itemView.setSelectedMethodList(null);
        itemView.setSizeBean(null);
        itemView.setMoreEatViewBeanList(null);
        itemView.setSideDishViewBeanList(null);
        itemView.setCount(0);
        boolean isRelatedMore = itemView.isRelatedMoreEat();
        boolean isNewMoreEat = itemView.isNewMoreEat();
        // The extended dialog is used when the item has related or new more-eat options.
        ItemDialog.ItemContract dialog = isRelatedMore || isNewMoreEat ? new ItemExtendDialog().contract() : new ItemDialog().contract();
        long serveWayId = itemView.getBean().getServeWayId();
        // When the presenter is not set to show the order's default serve way and an at-once serve
        // way exists, its id replaces the item's own.
        if(!presenter.isShowOrderDefaultServeWay() && presenter.getAtOnceServeWay() != null){//不显示默认的
            serveWayId = presenter.getAtOnceServeWay().getId();
        }
        // sideTag is set only for related more-eat items that are not new; changeCountTag needs
        // both the assist flag and a non-null auxiliary unit name.
        dialog.setItemId(itemView.getBean().getId())
                .setHideImage(true)
                .setPriceFlg(presenter.getPriceFlg())
                .sideTag(!isNewMoreEat && itemView.isRelatedMoreEat())
                .moreTag(isNewMoreEat)
                .sizeTag(true)
                .methodTag()
                .serveTag(true)
                .setServeWayId(serveWayId)
                .changeCountTag(isSupportAssist() && itemView.getBean().getAuxiliaryUnitName() != null)
                .setHasShopMenuMethod(itemView.isHasShopMenuMethod())
                .setShowCommonMethod(itemView.isHasShopMenuMethod())
                .setMethodGroup(SettingPreference.isApplyMethodGroup())
                .setStartNumber(getAddStartNumber(itemView, isHalf))
                .setPromoteId(itemView.getPromoteId())
                .setSelfSizeOrderList(itemView.getSelfBeanList())
                .setSelfOrderErrorText(presenter.getSelfErrorText(itemView))
                .setItemViewBean(itemView)
                .setBillData(presenter.getWaiterBillResponse())
                .setSelfLimitNumber(presenter.getSelfOrderLimitCount(itemView))
                .setGroupIdList(presenter.getGroupIdList())
                .setOnConfirmListener(confirmData -> {
                    // Confirmed data is checked, and more-eat entries are split off when present.
                    // The item is added with the assist unit quantity, and its cell refreshed,
                    // only when the confirm result is true.
                    checkConfirmData(itemView, confirmData);
                    if (!ListUtil.isEmpty(confirmData.getMoreEatList())) {
                        splitMoreEatBean(itemView, confirmData);
                    }
                    if (confirmData.getConfirmResult()) {
                        addItemToOrder(null, itemView, confirmData.getNumber(),confirmData.getAssistUnitBean().getAssistUnitQty());
                        itemAdapter.notifyItemChanged(itemView.getBean());
                    }
                })
                .show(getChildFragmentManager(), "ItemDialog");
    }

    @Override
    public void notifyOrderChanged() {
        refreshClassCount();
        holder.notifyOrderChanged();
    }

    @Override
    public void toOrderListRefresh() {
        refreshClassCount();
        holder.toOrderListRefresh();
    }

    @Override
    public void postWarningItemLimit(String errMsg) {
        // runOnUiThread lets this be called from a non-UI thread while the toast still runs on the
        // main thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showMessageShort(errMsg);
            }
        });
    }


    @Override
    public void showSetmeal(ItemViewBean itemViewBean) {
        holder.showSetmeal(itemViewBean);
    }

    @Override
    public void addItemToOrder( ItemViewBean itemViewBean, double count, double auxiliaryCount) {
        addItemToOrder(null, itemViewBean,count,auxiliaryCount);
    }

    @Override
    public void addItemToOrder(View itemView, ItemViewBean itemViewBean, double count, double auxiliaryCount) {
        presenter.addItemToMemoryOrder(itemView, itemViewBean, count, auxiliaryCount);
    }

    @Override
    public void startAddAnimation(View startView, ItemViewBean itemViewBean, double count) {

    }

    @Override
    public void minusItemFromOrder(ItemViewBean itemViewBean, double number) {
        presenter.minusItemInOrder( itemViewBean, number,null);
    }

    /**
     * Class counts are recounted before the item's cell is redrawn.
     */
    @Override
    public void notifyItemChanged(ItemBean itemBeanMod) {
        refreshClassCount();
        itemAdapter.notifyItemChanged(itemBeanMod);
    }

    @Override
    public void notifyItemChanged(ItemViewBean itemViewBean) {
        notifyItemChanged(itemViewBean.getBean());
    }

    @Override
    public void notifyItemRefresh() {
        refreshClassCount();
        refreshItems();
    }

    @Override
    public void refreshItems() {
        itemAdapter.notifyDataSetChanged();
    }

    @Override
    public void orderServerItems(OrderPack orderPack) {
        holder.orderServerItems(orderPack);
    }


    @Override
    protected void refreshClassCount() {
        presenter.countClassOrder(true);
    }

    @Override
    protected void notifyBackgroundColor() {
        groupActionBar.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    protected ItemViewBean getItemViewBean(long itemId) {
        return itemAdapter.getItemViewBean(itemId);
    }

    @Override
    protected void showSetMeal(ItemViewBean bean) {
        holder.showSetmeal(bean);
    }
}
