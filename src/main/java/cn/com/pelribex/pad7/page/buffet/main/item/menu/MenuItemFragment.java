/*
 * Displays the buffet menu as pages in a StyleMenuView and sends taps on its items to the
 * presenter or the host holder. onInitView wires the search and page-change listeners and asks the
 * presenter for item classes. onClassLoaded then posts loadPages, and showPages sizes the page
 * view and indicator, configures the shared adapter with its click handlers, and attaches it. An
 * add tap is first screened for sold-out and zero-limit items, then goes to the set-meal view, a
 * choice dialog, or a direct add. A minus tap goes to the holder's picker when the order holds
 * more than one of the item. Video players are released on each page change and on destroy.
 */
package cn.com.pelribex.pad7.page.buffet.main.item.menu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import cn.com.pelribex.pad7.view.viewbean.ItemClassViewBean;
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean;
import cn.com.pelribex.pad7.view.widget.PageIndicator;
import cn.jzvd.JzvdStd;

import com.dalvalio.view.dragonmenu.style.StyleMenuView;

import java.util.List;

/**
 * Shows the buffet menu as pages in a StyleMenuView.
 */
public class MenuItemFragment extends BaseItemFragment<ItemsMenuPresenter> implements IItemsMenuView {

    /**
     * Argument key for the assist-counting flag, written by newInstance and read by
     * isSupportAssist.
     */
    public static final String IS_SUPPORT_ASSIST = "is_support_assist";//是否支持辅助计数

    /**
     * Timestamps around loading: startTime is set just before the class load in onInitView, and
     * endTime just after the adapter is attached in showPages.
     */
    protected long endTime;
    ImageView ivSearch;
    PageIndicator pageIndicator;
    protected StyleMenuView rvItems;
    protected long startTime;
    View viewLine;

    /**
     * One adapter instance lives for the whole fragment and is reconfigured on every showPages
     * call.
     */
    protected MenuRecyclerAdapter recyclerAdapter = new MenuRecyclerAdapter();
    /**
     * Starts at 1 and only grows, by one each time a page with a video is shown.
     */
    private int videoPlayCount = 1;
    private int videoIndex;

    public static MenuItemFragment newInstance(BuffetPoint point, boolean isSupportAssist) {
        MenuItemFragment fragment = new MenuItemFragment();
        Bundle args = new Bundle();
        args.putParcelable("point_data", point);
        args.putBoolean(IS_SUPPORT_ASSIST, isSupportAssist);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requires the arguments that newInstance sets; without them getArguments() returns null and
     * this call throws.
     */
    protected boolean isSupportAssist() {
        return getArguments().getBoolean(IS_SUPPORT_ASSIST);
    }

    @Override
    protected int getContentRes() {
        return R.layout.fragment_item_menu;
    }

    @Override
    protected ItemsMenuPresenter createPresenter() {
        return new ItemsMenuPresenter();
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        ivSearch.setOnClickListener(v -> {
            holder.showSearch();
        });
        rvItems.setOnPageChangeListener(page -> {
            // Page changes that happen while the fragment is hidden do not update the indicator or
            // touch video players.
            if (isVisible()) {
                DebugLog.e("currentPage--->" + page);
                onPageChanged(page);
                notifyVideoPage(page);
            }
        });

        presenter.setPromoteId(promoteId);
        startTime = System.currentTimeMillis();
        presenter.loadItemClasses();
    }

    /**
     * Releases every video player, and if the new page holds a video, records its index and
     * rebinds that page so its player is rebuilt. For example, moving to page 3 with a video
     * releases all players, sets videoIndex to 3, refreshes item 3 and raises the count from 1 to
     * 2. Because the count starts at 1 and only increases, both count checks pass on every call.
     */
    private void notifyVideoPage(int currentPager) {
        if (videoPlayCount >= 1) {
            JzvdStd.releaseAllVideos();
        }
        //当前页含视频时刷新该页
        if (recyclerAdapter.isVideoShowPage(currentPager)) {
            videoIndex = currentPager;
            if (videoPlayCount >= 1) {
                recyclerAdapter.notifyItemChanged(currentPager);
            }
            videoPlayCount++;
        }
    }

    @Override
    public void onClassLoaded() {
        // Posting to rvItems runs loadPages later on the UI thread through the view's message
        // queue, not inside this callback.
        rvItems.post(() -> {
            presenter.loadPages();
        });
    }

    @Override
    protected void selectItemClass(int position, ItemClassViewBean classBean) {
        // The presenter maps the class id to the first page of that class, and both the page view
        // and the indicator are moved to it.
        int page = presenter.getClassStarPageIndex(classBean.getId());
        rvItems.setPage(page);
        pageIndicator.setFocusPosition(page);
    }

    @Override
    public int getCurrentPage() {
        return rvItems.getPageIndex();
    }

    /**
     * 根据分页数据显示餐牌
     */
    @Override
    public void showPages(List<PageItem> pageItems) {
        // The total page count is set on the view before the list reaches the adapter. The page
        // height is read from rvItems at this moment, so it is 0 if the view has not been measured
        // yet.
        rvItems.setTotalPage(pageItems.size());
        updatePageIndicator(pageItems.size());
        recyclerAdapter.setList(pageItems);
        recyclerAdapter.setPageHeight(rvItems.getHeight());
        recyclerAdapter.setDetailHooker(getDetailHooker());
        recyclerAdapter.setUseDarkModel(SettingPreference.isUseDarkModel());
        recyclerAdapter.setOnMenuItemListener(new OnMenuItemListener() {
            @Override
            public void onClickImage(View view, int position, MenuItem menuItem) {
                showBigImageMenu(menuItem);
            }

            @Override
            public void onLongClickImage(View view, int position, MenuItem menuItem) {
                presenter.downloadItemImages(menuItem.getItemViewBean(), menuItem.getImageType(), menuItem.isGif());
            }

            @Override
            public void onMinusItem(View view, int position, MenuItem menuItem, MenuAdapterObserver observer) {
                // With an order count of 2 or more, the holder shows a picker for which lines to
                // reduce. At 1 or less, the reducible count is removed directly.
                long itemId = menuItem.getItemViewBean().getBean().getId();
                double orderItemCount = MemoryOrder.getInstance().getItemOrderItemCount(itemId);
                if (orderItemCount > 1) {
                    holder.showMinusItems(menuItem.getItemViewBean().getBean().getId());
                } else {
                    double minusCount = getReducibleCount(menuItem.getItemViewBean());
                    minusItemFromOrder(menuItem.getItemViewBean(), minusCount, observer);
                }
            }

            @Override
            public void onAddItem(View view, int position, MenuItem menuItem, MenuAdapterObserver observer, boolean isHalf) {
                // The presenter receives the item before any check, so it is updated even when the
                // add is then refused.
                ItemViewBean item = menuItem.getItemViewBean();
                presenter.setItemViewBean(item);
                // Checks run in a fixed order: sold out, zero limit, set meal, promotion, choice
                // needed, plain add. The first match decides the path.
                if (item.isSoldOut()) { // 已沽清
                    showMessageShort(item.getName() + "已售完");
                    return;
                }
                if (item.getLimit() == 0) { // 限量为零, 不可售
                    showMessageShort(item.getName() + "限量0");
                    return;
                }
                if (item.getBean().getIsPackage() == 1) { // 是套餐
                    holder.showSetmeal(item);
                } else if (item.getPromoteId() != 0) { // 是促销菜单
                    // A promoted item with choices, or with more than one self-order entry, needs
                    // the dialog to choose. Otherwise it is added at once.
                    if (item.isHasSelection() || item.getSelfBeanList().size() > 1) { // 需要选择的加菜操作
                        popAddItem(view, menuItem, observer, isHalf);
                    } else { // 不需要选择的加菜操作
                        String selfOrderErrorText = presenter.getSelfErrorText(item);
                        double selfOrderLimit = presenter.getSelfOrderLimitCount(item);
                        // For example, with a self-order limit of 2, a current count of 1 adds the
                        // addable count, while a count of 2 shows the limit error text in a
                        // confirm dialog.
                        if (item.getCount() < selfOrderLimit) { // 个人限点条件判断
                            double addableCount = getAddableCount(item, isHalf);
                            // A non-positive addable count ends the tap silently, with no message.
                            if (addableCount > 0) { // 有可加数量, 可点餐
                                addItemToOrder(item, addableCount, 0, observer);
                            }
                        } else {
                            showConfirm(selfOrderErrorText);
                        }
                    }
                } else if (item.isHasSelection()) { // 是需要选择的普通点餐(无促销)
                    popAddItem(view, menuItem, observer, isHalf);
                } else {  // 是不需要选择的普通点餐
                    double addableCount = getAddableCount(item, isHalf);
                    if (addableCount > 0) {
                        addItemToOrder(item, addableCount, 0, observer);
                    }
                }
            }

            @Override
            public void onEdit(View view, int position, MenuItem menuItem) {
                holder.editOrderItem(menuItem.getItemViewBean().getBean().getId());
            }
        });
        recyclerAdapter.setOnNameSelectedListener((item, position) -> {
            // Tapping a name toggles between the Chinese and English names only when an English
            // name exists. notifyItemChineseName then rebinds the cells for that bean.
            if (!TextUtils.isEmpty(item.getBean().getEnglishName())) {
                item.setShowChineseName(!item.isShowChineseName());
                recyclerAdapter.notifyItemChineseName(item.getBean());
            }
        });
        // All listeners and settings are set on the adapter before it is attached to the view.
        rvItems.setAdapter(recyclerAdapter);
        endTime = System.currentTimeMillis();
        // The holder is told after attachment, so it runs once the pages are in place.
        holder.initArrangeOrderData();
        holder.loadItemsFinish();
    }

    protected void showBigImageMenu(MenuItem menuItem) {
        // The gallery list is stored through a static setter before the holder opens the gallery
        // at the tapped item.
        GalleryProvider.setItems(presenter.getViewListForGallery());
        holder.showGallery(menuItem.getItemViewBean());
    }

    @Override
    public void startAddAnimation(View view, ItemViewBean item, double count) {
    }

    protected void popEditItem(View view, MenuItem menuItem, boolean isHalf) {
        showItemSize(view, menuItem, null, isHalf, true);
    }

    protected void popAddItem(View view, MenuItem menuItem, MenuAdapterObserver observer, boolean isHalf) {
        showItemSize(view, menuItem, observer, isHalf, false);
    }

    /**
     * Opens the size/method dialog for the item. The extended dialog is used when the item has
     * related extras, and confirmed data is added to the order with the dialog's number and assist
     * quantity.
     */
    protected void showItemSize(View view, MenuItem menuItem, MenuAdapterObserver observer, boolean isHalf, boolean isOrderItem) {
        // Clears earlier methods, size, side dishes and count on the shared view bean, so the
        // dialog does not start from the previous choice.
        menuItem.getItemViewBean().setSelectedMethodList(null);
        menuItem.getItemViewBean().setSizeBean(null);
        menuItem.getItemViewBean().setSideDishViewBeanList(null);
        menuItem.getItemViewBean().setCount(0);
        ItemDialog.ItemContract contract = menuItem.getItemViewBean().isRelatedMoreEat() ? new ItemExtendDialog().contract() : new ItemDialog().contract();
        long serveWayId = menuItem.getItemViewBean().getBean().getServeWayId();
        // The item's own serve way is replaced by the presenter's at-once serve way when the order
        // default is not shown and such a way exists.
        if (!presenter.isShowOrderDefaultServeWay() && presenter.getAtOnceServeWay() != null) {
            serveWayId = presenter.getAtOnceServeWay().getId();
        }
        contract.setItemId(menuItem.getItemViewBean().getBean().getId())
                .setPriceFlg(presenter.getPriceFlg())
                .sizeTag(true)
                .methodTag()
                .setShowCommonMethod(isOrderItem)
                .sideTag(menuItem.getItemViewBean().isRelatedMoreEat())
                .changeCountTag(isSupportAssist() && menuItem.getItemViewBean().getBean().getAuxiliaryUnitName() != null)
                .serveTag(true)
                .setServeWayId(serveWayId)
                .setHasShopMenuMethod(menuItem.getItemViewBean().isHasShopMenuMethod())
                .setShowCommonMethod(menuItem.getItemViewBean().isHasShopMenuMethod())
                .setMethodGroup(SettingPreference.isApplyMethodGroup())
                .setStartNumber(getAddStartNumber(menuItem.getItemViewBean(), isHalf))
                .setPromoteId(menuItem.getItemViewBean().getPromoteId())
                .setOriginPrice(getItemOriginPrice(menuItem.getItemViewBean()))
                .setSelfSizeOrderList(menuItem.getItemViewBean().getSelfBeanList())
                .setSelfOrderErrorText(presenter.getSelfErrorText(menuItem.getItemViewBean()))
                .setSelfLimitNumber(presenter.getSelfOrderLimitCount(menuItem.getItemViewBean()))
                .setItemViewBean(menuItem.getItemViewBean())
                .setBillData(presenter.getWaiterBillResponse())
                .setGroupIdList(presenter.getGroupIdList())
                .setOnConfirmListener(itemData -> {
                    // checkConfirmData runs before the result is read. The add happens only when
                    // the dialog confirms, and the observer is null on the edit path.
                    checkConfirmData(menuItem.getItemViewBean(), itemData);
                    if (itemData.getConfirmResult()) {
                        addItemToOrder(menuItem.getItemViewBean(), itemData.getNumber(), itemData.getAssistUnitBean().getAssistUnitQty(), observer);
                    }
                }).show(getChildFragmentManager(), "ItemDialog");
    }

    @Override
    public void addItemToOrder(ItemViewBean item, double count, double assistCount) {
        // The interface overloads pass a null observer, so no adapter observer is notified through
        // them.
        addItemToOrder(item, count, assistCount, null);
    }

    protected void addItemToOrder(ItemViewBean item, double count, double assistCount, MenuAdapterObserver observer) {
        presenter.addItemToMemoryOrder(null, item, count, assistCount, observer);
    }

    @Override
    public void minusItemFromOrder(ItemViewBean item, double count) {
        minusItemFromOrder(item, count, null);
    }

    public void minusItemFromOrder(ItemViewBean item, double count, MenuAdapterObserver observer) {
        presenter.minusItemInOrder(item, count, observer);
    }

    protected void updatePageIndicator(int pageCount) {
        // With 0 or 1 page the indicator becomes INVISIBLE, which keeps its layout space. With 3
        // pages, for example, it becomes visible with 3 points and focus on 0.
        if (pageCount <= 1) {
            pageIndicator.setVisibility(View.INVISIBLE);
        } else {
            pageIndicator.setVisibility(View.VISIBLE);
            pageIndicator.setFocusPosition(0);
            pageIndicator.setPointNumber(pageCount);
        }
    }

    @Override
    protected void refreshClassCount() {
        presenter.countClassOrder(false);
    }

    @Override
    protected void notifyBackgroundColor() {
        // Hides the divider line and makes the action bar white.
        viewLine.setVisibility(View.GONE);
        groupActionBar.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    protected ItemViewBean getItemViewBean(long id) {
        return recyclerAdapter.getItemViewBean(id);
    }

    @Override
    protected void showSetMeal(ItemViewBean item) {
        holder.showSetmeal(item);
    }

    @Override
    public void notifyItemRefresh() {
        refreshClassCount();
        refreshItems();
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
    public void postWarningItemLimit(String msg) {
        // Posts the message to the UI thread so it can be called from a background thread. It
        // needs the fragment to be attached, since getActivity() is used.
        getActivity().runOnUiThread(() -> showMessageShort(msg));
    }

    @Override
    public void refreshItems() {
        recyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void orderServerItems(OrderPack orderPack) {
        holder.orderServerItems(orderPack);
    }

    @Override
    public void notifyItemChanged(ItemBean bean) {
        refreshClassCount();
        recyclerAdapter.notifyItemChanged(bean);
    }

    @Override
    public void notifyItemChanged(ItemViewBean viewBean) {
        // A playable scene item gets a partial count update from the presenter instead of a full
        // rebind of its cells. Both paths refresh the class counts first.
        if (viewBean.isNeedToPlayScene() && viewBean.isPlayable()) {
            notifyPartItemChanged(viewBean);
        } else {
            notifyItemChanged(viewBean.getBean());
        }
    }

    public void notifyPartItemChanged(ItemViewBean viewBean) {
        refreshClassCount();
        presenter.notifyPartCountChanged(viewBean);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases all video players so none keep running after the fragment is destroyed.
        JzvdStd.releaseAllVideos();
    }

}
