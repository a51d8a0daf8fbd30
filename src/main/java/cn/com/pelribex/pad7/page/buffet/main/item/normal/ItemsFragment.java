/*
 * Shows the buffet menu as a paged grid of item tiles and turns taps on those tiles into order
 * changes. onInitView sets up the paging view and then asks the presenter to load item classes.
 * buildPages creates the adapter, wires the tile clicks and tells the holder loading has finished.
 * Adds and removals go to the presenter, and the notify methods redraw tiles and recount classes.
 * Dialogs, gallery, search and set meals are opened through the inherited holder.
 */
package cn.com.pelribex.pad7.page.buffet.main.item.normal;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.bean.BuffetPoint;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.order.MemoryOrder;
import cn.com.pelribex.pad7.model.order.OrderPack;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.page.buffet.main.gallery.GalleryProvider;
import cn.com.pelribex.pad7.page.buffet.main.item.BaseItemFragment;
import cn.com.pelribex.pad7.page.buffet.popup.item.ItemDialog;
import cn.com.pelribex.pad7.page.buffet.popup.item.ItemExtendDialog;
import cn.com.pelribex.pad7.utils.DebugLog;
import cn.com.pelribex.pad7.utils.ScreenUtils;
import cn.com.pelribex.pad7.view.viewbean.ItemClassViewBean;
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean;
import cn.com.pelribex.pad7.view.viewbean.RefreshEnum;

import com.dalvalio.view.dragonmenu.DragonMenuView;
import com.dalvalio.view.dragonmenu.tool.PageUtil;

import java.util.List;

public class ItemsFragment extends BaseItemFragment<ItemsNormalPresenter> implements IItemsNormalView, IItemPageHolder{

    /**
     * Argument key read by isSupportAssist; together with an auxiliary unit name it decides
     * whether the size dialog lets the count be changed.
     */
    public final static String IS_SUPPORT_ASSIST = "is_support_assist";

    protected DragonMenuView rvItems;
    ImageView ivSearch;

    View viewLine;
    /**
     * First assigned in buildPages, so refreshPages, setItemChanged, the notify methods and
     * getItemViewBean need buildPages to have run.
     */
    protected PageItemsAdapter pageItemsAdapter;

    /**
     * Puts the point data and assist flag into the arguments bundle, so they return when the
     * fragment is recreated.
     */
    public static ItemsFragment newInstance(BuffetPoint pointData, boolean isSupportAssist){
        ItemsFragment pageFragment = new ItemsFragment();
        Bundle args = new Bundle();
        args.putParcelable("point_data", pointData);
        args.putBoolean(IS_SUPPORT_ASSIST, isSupportAssist);
        pageFragment.setArguments(args);
        return pageFragment;
    }

    @Override
    protected ItemsNormalPresenter createPresenter() {
        return new ItemsNormalPresenter();
    }

    @Override
    protected int getContentRes() {
        return R.layout.fragment_item_page;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // Every duration is zero so page changes and count updates redraw at once; change
        // animations are also off, so notifyItemChanged does not cross-fade a tile.
        rvItems.getItemAnimator().setMoveDuration(0);
        rvItems.getItemAnimator().setRemoveDuration(0);
        rvItems.getItemAnimator().setChangeDuration(0);
        rvItems.getItemAnimator().setAddDuration(0);
        if (rvItems.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) rvItems.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        // Posted so it runs after layout, when width and height are measured; the null check
        // covers the view being unbound before the runnable runs. The returned rect is added to
        // the existing margins rather than replacing them.
        rvItems.post(() -> {
            if(rvItems != null) {
                Rect rect = PageUtil.resetMenuView(
                        1168, 660,
                        rvItems.getWidth(), rvItems.getHeight());
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rvItems.getLayoutParams();
                layoutParams.leftMargin += rect.left;
                layoutParams.topMargin += rect.top;
                layoutParams.rightMargin += rect.right;
                layoutParams.bottomMargin += rect.bottom;
                rvItems.setLayoutParams(layoutParams);
            }
        });

        ivSearch.setOnClickListener(v -> holder.showSearch());
        rvItems.setUp(presenter.getPageRow(), presenter.getPageCol(), page -> {
            DebugLog.e("page " + page);
            DebugLog.e("width=" + rvItems.getWidth() + ", height=" + rvItems.getHeight());
            onPageChanged(page);
        });

        // The promote id must reach the presenter before loading. Posted runnables run in order,
        // so the load runs after the margin change above.
        presenter.setPromoteId(promoteId);
        rvItems.post(() -> presenter.loadItemClasses());
    }

    protected boolean isSupportAssist(){
        // Reads the flag stored by newInstance; a missing key gives false.
        return getArguments().getBoolean(IS_SUPPORT_ASSIST);
    }

    @Override
    public void onDestroyView() {
        // Released before super.onDestroyView; the null check skips it when rvItems was never
        // bound.
        if(rvItems != null)rvItems.destroy();
        super.onDestroyView();
    }

    @Override
    public int getCurrentPage() {
        return rvItems.getPageIndex();
    }

    @Override
    protected void selectItemClass(int index, ItemClassViewBean itemClassViewBean) {
        // Moves the grid and the indicator to the first page of the chosen class, as the presenter
        // computes it.
        int page = presenter.getClassStartPage(index);
        rvItems.setPage(page);
        pageIndicator.setFocusPosition(page);
    }

    @Override
    public void refreshPages(List<Object> pages, int size) {
        // Puts the new data into the existing adapter and redraws every page; no new adapter or
        // listeners are created.
        pageItemsAdapter.setList(pages);
        pageItemsAdapter.notifyDataSetChanged();
    }

    @Override
    public void buildPages(List<Object> pageList, int size) {
        // Tile sizing, with 12 dp converted to pixels, is computed before the adapter is attached.
        // Each call builds a new adapter and listener set, which replaces any earlier one.
        rvItems.calculateSize(ScreenUtils.dip2px(12));
        pageItemsAdapter = PageItemsAdapterFactory.create();
        pageItemsAdapter.setList(pageList);
        pageItemsAdapter.setDetailHooker(getDetailHooker());
        pageItemsAdapter.setOnItemListener(new PageItemsAdapter.OnItemListener() {
            @Override
            public void onClickImage(View view, ItemViewBean bean) {
                GalleryProvider.setItems(presenter.getOriginIndexList());
                holder.showGallery(bean);
            }

            @Override
            public boolean onLongClickImage(View view, ItemViewBean bean) {
                // A long press starts an image download that passes the gif flag, and consumes the
                // event.
                presenter.downloadItemImages(bean, 1, bean.isGif());
                return true;
            }

            @Override
            public void onClickMinus(View view, ItemViewBean bean) {
                long id = bean.getBean().getId();
                double orderCount = MemoryOrder.getInstance().getItemOrderItemCount(id);
                // If the order count for this id is above 1, for example 2, the holder's chooser
                // opens; at 1 or less, getReducibleCount is removed at once.
                if (orderCount > 1) {
                    holder.showMinusItems(bean.getBean().getId());
                } else {
                    double minusQty = getReducibleCount(bean);
                    minusItemFromOrder(bean, minusQty);
                }
            }

            @Override
            public void onClickAdd(View view, ItemViewBean bean, boolean isHalf) {
                // Recorded before any check, so even a rejected tap sets the presenter's current
                // item. The checks then run in order: sold out, a limit of zero, set meal.
                presenter.setItemViewBean(bean);
                if (bean.isSoldOut()) {
                    showMessageShort(bean.getName() + "已售完");
                    return;
                }
                if (bean.getLimit() == 0) {
                    showMessageShort(bean.getName() + "限量0");
                    return;
                }

                if (bean.getBean().getIsPackage() == 1) {
                    holder.showSetmeal(bean);
                    return;
                }

                if (bean.getPromoteId() != 0) {
                    // For a promotion item with no choices and at most one self size, the count is
                    // compared with the presenter's limit. With a limit of 3, count 2 adds
                    // getAddableCount, but count 3 shows the error text in a confirm box. An
                    // addable count of zero or less does nothing.
                    if (!bean.isHasSelection() && bean.getSelfBeanList().size() <= 1) {
                        String showMessage = presenter.getSelfErrorText(bean);
                        double limitCount = presenter.getSelfOrderLimitCount(bean);
                        if (bean.getCount() < limitCount) {
                            double addCount = getAddableCount(bean, isHalf);
                            if (addCount > 0) {
                                addItemToOrder(null, bean, addCount, 0);
                            }
                        } else {
                            showConfirm(showMessage);
                        }
                    } else {
                        // Promotion items with several self sizes or with choices open the size
                        // dialog, with the half flag kept on the bean.
                        bean.setSupportHalf(isHalf);
                        showItemSize(view, bean, isHalf);
                    }
                } else {
                    if (bean.isHasSelection()) {
                        bean.setSupportHalf(isHalf);
                        showItemSize(view, bean, isHalf);
                    } else {
                        double addCount = getAddableCount(bean, isHalf);
                        if (addCount > 0) {
                            addItemToOrder(null, bean, addCount, 0);
                        }
                    }
                }
            }

            @Override
            public void onEdit(View view, ItemViewBean bean) {
                holder.editOrderItem(bean.getBean().getId());
            }
        });
        // The adapter is attached only after its list and listeners are set; then the indicator
        // starts on page 0 and the holder is told loading is done.
        rvItems.setAdapter(pageItemsAdapter);
        updatePageIndicator(size, 0);
        holder.initArrangeOrderData();
        holder.loadItemsFinish();
    }

    @Override
    public void setItemChanged(ItemViewBean bean) {
        super.setItemChanged(bean);
        // After the base class handles the change, only this item's tile is refreshed, tagged with
        // RefreshEnum.NUMBER.
        pageItemsAdapter.notifyItemChanged(bean.getBean(), RefreshEnum.NUMBER);
    }

    protected void updatePageIndicator(int size, int currentPage) {
        // One page or none hides the indicator but keeps its space; for example, size 3 with
        // currentPage 0 shows three points with the first one focused.
        if (size <= 1) {
            pageIndicator.setVisibility(View.INVISIBLE);
        } else {
            pageIndicator.setVisibility(View.VISIBLE);
            pageIndicator.setFocusPosition(currentPage);
            pageIndicator.setPointNumber(size);
        }
    }

    protected void showItemSize(View view, ItemViewBean itemViewBean, boolean isHalf) {
        // Earlier choices and the count are cleared so the dialog opens fresh for this item.
        itemViewBean.setSelectedMethodList(null);
        itemViewBean.setSizeBean(null);
        itemViewBean.setSideDishViewBeanList(null);
        itemViewBean.setCount(0);
        ItemDialog.ItemContract itemContract = itemViewBean.isRelatedMoreEat() ? new ItemExtendDialog().contract() : new ItemDialog().contract();
        long serveWayId = itemViewBean.getBean().getServeWayId();
        // The item's own serve way is used, unless the presenter hides the default and offers an
        // at-once serve way, whose id then replaces it.
        if(!presenter.isShowOrderDefaultServeWay() && presenter.getAtOnceServeWay() != null){
            serveWayId = presenter.getAtOnceServeWay().getId();
        }

        // The count can be changed only when assist is supported and the item has an auxiliary
        // unit name; the start number, limit and error text come from the same helpers the direct
        // add path uses.
        itemContract.setItemId(itemViewBean.getBean().getId()).setPriceFlg(presenter.getPriceFlg()).sizeTag(true).sideTag(itemViewBean.isRelatedMoreEat())
                .methodTag().serveTag(true).setServeWayId(serveWayId).changeCountTag(isSupportAssist() && itemViewBean.getBean().getAuxiliaryUnitName() != null)
                .setHasShopMenuMethod(itemViewBean.isHasShopMenuMethod()).setShowCommonMethod(itemViewBean.isHasShopMenuMethod())
                .setMethodGroup(SettingPreference.isApplyMethodGroup())
                .setStartNumber(getAddStartNumber(itemViewBean, isHalf)).setPromoteId(itemViewBean.getPromoteId())
                .setOriginPrice(getItemOriginPrice(itemViewBean))
                .setSelfSizeOrderList(itemViewBean.getSelfBeanList())
                .setSelfOrderErrorText(presenter.getSelfErrorText(itemViewBean)).setSelfLimitNumber(presenter.getSelfOrderLimitCount(itemViewBean))
                .setItemViewBean(itemViewBean).setBillData(presenter.getWaiterBillResponse()).setGroupIdList(presenter.getGroupIdList())
                .setOnConfirmListener(data -> {
                    // checkConfirmData always runs first; only a confirmed result adds the chosen
                    // number and assist quantity and then redraws the tile.
                    checkConfirmData(itemViewBean, data);
                    if (data.getConfirmResult()) {
                        addItemToOrder(null, itemViewBean, data.getNumber(), data.getAssistUnitBean().getAssistUnitQty());
                        pageItemsAdapter.notifyItemChanged(itemViewBean.getBean());
                    }
                }).show(getChildFragmentManager(), "ItemDialog");
    }

    @Override
    public void startAddAnimation(final View view, ItemViewBean itemBean, double count) {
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
    public void postWarningItemLimit(String str) {
        // Moved to the UI thread so the message can be shown when this is called from another
        // thread.
        getActivity().runOnUiThread(new Runnable(){
            @Override
            public void run() {
                showMessageShort(str);
            }
        });
    }

    @Override
    public void showSetmeal(ItemViewBean itemViewBean) {
        holder.showSetmeal(itemViewBean);
    }

    @Override
    public void addItemToOrder(ItemViewBean itemViewBean, double number, double assistQty) {
        addItemToOrder(null, itemViewBean, number, assistQty);
    }

    @Override
    public void addItemToOrder(View view, ItemViewBean bean, double count, double assistUnitCount) {
        presenter.addItemToMemoryOrder(view, bean, count, assistUnitCount);
    }

    @Override
    public void minusItemFromOrder(ItemViewBean bean, double number) {
        presenter.minusItemInOrder(bean, number, null);
    }

    @Override
    public void notifyItemChanged(ItemBean itemBean) {
        // Class counts are refreshed before the tile redraws, so both reflect the same order.
        refreshClassCount();
        pageItemsAdapter.notifyItemChanged(itemBean);
    }

    @Override
    public void notifyItemChanged(ItemViewBean bean) {
        notifyItemChanged(bean.getBean());
    }

    @Override
    public void notifyItemRefresh() {
        refreshClassCount();
        refreshItems();
    }

    @Override
    public void refreshItems() {
        pageItemsAdapter.notifyDataSetChanged();
    }

    @Override
    public void orderServerItems(OrderPack orderPack) {
        holder.orderServerItems(orderPack);
    }

    @Override
    protected void refreshClassCount() {
        presenter.countClassOrder(false);
    }

    @Override
    protected void notifyBackgroundColor() {
        viewLine.setVisibility(View.GONE);
        groupActionBar.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    protected ItemViewBean getItemViewBean(long id) {
        // Looks the item up in the adapter, so it needs buildPages to have run.
        return pageItemsAdapter.getItemViewBean(id);
    }

    @Override
    protected void showSetMeal(ItemViewBean itemViewBean) {
        // Same delegation as showSetmeal, under the base class's method name.
        holder.showSetmeal(itemViewBean);
    }

}
