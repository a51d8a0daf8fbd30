/*
 * Loads the buffet menu's items into pages of a fixed row-and-column grid and keeps the loaded
 * items current. loadItems builds an item filter from settings and asks itemsRepository for a
 * paged MenuDataHelper on an IO thread. On the main thread it stores that helper and has the view
 * show the classes and build or refresh the pages. Class loads and clear-state changes both go
 * through loadItems, while dynamic-parameter and time-price changes edit the stored helper's items
 * in place. Until the first successful load the helper is null, and every lookup falls back to 0
 * or null.
 */
package cn.com.pelribex.pad7.page.buffet.main.item.normal;

import cn.com.pelribex.pad7.conf.Constants;
import cn.com.pelribex.pad7.model.bean.ItemFilter;
import cn.com.pelribex.pad7.model.bean.ItemPrice;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.db.entity.SizeRelations;
import cn.com.pelribex.pad7.model.http.bean.response.TimeItem;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.page.buffet.main.item.ItemsPresenter;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.utils.ListUtil;
import cn.com.pelribex.pad7.view.viewbean.ItemClassViewBean;
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean;

import com.dalvalio.view.dragonmenu.tool.MenuDataHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class ItemsNormalPresenter extends ItemsPresenter<IItemsNormalView> {
    /**
     * The row count comes from Constants and is not changed here; only the column count is
     * overridden by the constructor.
     */
    private int pageRow = Constants.getBuffetPageRow(false);//行数
    private int pageCol = Constants.getBuffetPageCol(false);//列数


    /**
     * Holds the paged result of the last successful load; it is null until then and is replaced
     * whole by each later load.
     */
    private MenuDataHelper<ItemViewBean> menuDataHelper;

    public ItemsNormalPresenter() {

        // Template 24 gives a three-column grid and any other template gives four, replacing the
        // value read from Constants.
        if(SettingPreference.getBuffetTemplate() == 24L) {
            pageCol = 3;
        }else{
            pageCol = 4;}
    }



    /**
     * Returns the first page of the class at groupIndex, or 0 before any items are loaded.
     */
    public int getClassStartPage(int groupIndex) {
        return menuDataHelper != null ? menuDataHelper.getGroupStartPage(groupIndex) : 0;
    }

    /**
     * 页码转化为类别
     */
    @Override
    public int findPageClassIndex(int page) {
        // Falls back to class 0 while no paged data exists.
        return menuDataHelper != null ? menuDataHelper.findGroupIndexByPage(page) : 0;
    }


    public int getPageRow() {
        return pageRow;
    }

    public int getPageCol() {
        return pageCol;
    }


    @Override
    protected void onClassLoaded() {

        // A fresh class list means the pages are rebuilt, not just refreshed.
        loadItems(getPageRow(), getPageCol(), false);
    }

    @Override
    protected boolean isNeedReloadWhenClearChanged() {
        // Clear-state changes only matter when cleared items are hidden, because only then does
        // the filter exclude them.
        return SettingPreference.isHideClear();
    }

    @Override
    protected void onClearChanged(int clearState) {
        // Reloads with justRefreshList true, so existing pages are refreshed instead of rebuilt.
        loadItems(getPageRow(), getPageCol(), true);
    }

    /**
     * 按行列加载菜品分页
     */
    public void loadItems(int rowItemCount, int colItemCount, boolean justRefreshList) {
        // With no classes nothing is queried, but the loading indicator is still dismissed.
        if (!ListUtil.isEmpty(allClassList)) {
            ItemFilter itemFilter = new ItemFilter();
            // Feast items are excluded when the page type is 0 or the protocol version is not
            // beyond 23.
            if(SettingPreference.getBuffetPageType() == 0
                    || !ProtocalVersion.isBeyond23()){
                itemFilter.setExcludeFeast(true);
            }
            if(SettingPreference.isHideClear()){
                itemFilter.setExcludeClear(true);
            }
            itemFilter.setFeast(false);
            itemFilter.setPromoteId(promoteId);
            itemFilter.setShowSelfOutsideOrder(SettingPreference.isNewBuffetPlanOutSide());
            itemFilter.setShowSelfOutsideAssignOrder(SettingPreference.isNewBuffetPlanOutSideAssignOrder());
            // Self orders sort first only on page type 2 with the matching setting on.
            itemFilter.setSelfOrderFirst(SettingPreference.getBuffetPageType() == 2
                    && SettingPreference.isSelfOrderSortFirst());
            // presentClassList is rebuilt as a copy of allClassList on every load, keeping the
            // same classes in the same order.
            presentClassList.clear();
            for (ItemClassViewBean classViewBean : allClassList) {
                presentClassList.add(classViewBean);
            }
            Observable<MenuDataHelper<ItemViewBean>> observable = itemsRepository.getRowColItems(presentClassList, rowItemCount, colItemCount, groupIdList, getPriceFlg(), itemFilter);
            Observer<MenuDataHelper<ItemViewBean>> observer = new Observer<MenuDataHelper<ItemViewBean>>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    // Hands the subscription to addDisposable along with the presenter's other
                    // subscriptions.
                    addDisposable(disposable);
                }

                @Override
                public void onNext(MenuDataHelper<ItemViewBean> menuDataHelper) {
                    // The helper is stored first because getClassStartPage, findPageClassIndex,
                    // findViewItem and both change handlers read it.
                    ItemsNormalPresenter.this.menuDataHelper = menuDataHelper;
                    //显示分类
                    view.showItemClasses(presentClassList);
                    //显示项目
                    if (justRefreshList) {
                        view.refreshPages(menuDataHelper.getPageList(), menuDataHelper.getPageCount());
                    } else {
                        view.buildPages(menuDataHelper.getPageList(), menuDataHelper.getPageCount());
                    }
                    view.dismissLoading();
                    // Items are marked loaded and the update check is started only after a
                    // successful load.
                    setItemLoaded(true);
                    startCheckItemUpdate();
                }

                @Override
                public void onError(Throwable throwable) {
                    // On failure the previous helper, if any, stays in place and the pages are
                    // left as they were.
                    view.dismissLoading();
                    throwable.printStackTrace();
                }

                @Override
                public void onComplete() {

                }
            };
            // The query runs on an IO thread, and results arrive on the main thread, where the
            // view calls are made.
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(observer);
        } else {
            view.dismissLoading();
        }
    }

    @Override
    protected void onDynamicParamsChanged() {
        if (menuDataHelper != null) {
            // Walks every item in original index order, updating beans in place; the view is not
            // notified here.
            List<ItemViewBean> itemViewBeanList = menuDataHelper.getOriginIndexList();
            for(ItemViewBean itemViewBean : itemViewBeanList){
                //更新原数据
                ItemBean itembean = itemViewBean.getBean();
                itembean.refresh();
                itembean.resetSizeList();
                if(itembean.getEnableMutiSize()== 1) {
                    //多规格菜品：所有规格都沽清时标记为全部沽清
                    boolean allSoldOut = true;
                    // An item with an empty size list also counts as all sold out, because the
                    // loop never clears the flag.
                    List<SizeRelations> sizes = itembean.getSizeList();
                    for(SizeRelations bean : sizes) {
                        if(bean.getSelloutFlg() != 1){
                            allSoldOut = false;
                            break;
                        }
                    }
                    itemViewBean.setAllSizeSoldOut(allSoldOut);
                }
            }
        }
    }

    @Override
    protected void onTimePriceChanged(List<TimeItem> timeItemList) {
        if (menuDataHelper != null) {
            List<ItemViewBean> itemViewBeanList = menuDataHelper.getOriginIndexList();
            Map<String, TimeItem> timeItemMap = toTimePriceMap(timeItemList);
            for(ItemViewBean itemViewBean : itemViewBeanList){
                // Promoted items keep their promotion price and are skipped.
                if(itemViewBean.getPromoteId() != 0){
                    continue;
                }
                // The key joins the item id and the default size id, using -1 when there is no
                // default size: item 12 with no size gives "12_-1", and with size 5 gives "12_5".
                String pricekey =String.valueOf(itemViewBean.getBean().getId()).concat("_");
                long sizeId = -1;
                if (itemViewBean.getDefSizeBean() != null) {
                    sizeId = itemViewBean.getDefSizeBean().getId();
                }
                pricekey = pricekey.concat(sizeId + "");
                if(itemViewBean.getPromoteId() != 0 ){
                    continue;
                }
                // Prices are reloaded when the item has a time price now or had one before, so
                // items leaving time pricing get their normal price back.
                if(timeItemMap.get(pricekey) != null || itemViewBean.getItemPrice().getTimeFlg()){
                    ItemPrice itemPrice = itemModel.loadItemPrice(itemViewBean.getBean().getId(),sizeId,priceFlg);
                    // The time flag is set only when a time price exists and the plan's price type
                    // is not 3.
                    itemPrice.setTimeFlg(timeItemMap.get(pricekey) != null && itemPrice.getPlan().getPriceType() != 3);
                    itemViewBean.setItemPrice(itemPrice);
                    // The new present price goes to the bean for a single-size item and to the
                    // default size otherwise, and the display text is then reformatted from it.
                    if (itemViewBean.getDefSizeBean() == null) {
                        itemViewBean.getBean().setStdPrice(itemPrice.getPresentPrice());
                        FormatUtil.formatDisplayPrice(itemViewBean, itemViewBean.getBean());
                    } else {
                        itemViewBean.getDefSizeBean().setStdPrice(itemPrice.getPresentPrice());
                        FormatUtil.formatDisplayPrice(itemViewBean, itemViewBean.getDefSizeBean());
                    }
                }
            }
        }
    }

    public List<ItemViewBean> getOriginIndexList() {
        // Returns null, not an empty list, before the first load.
        return menuDataHelper != null ? menuDataHelper.getOriginIndexList() : null;
    }

    @Override
    protected ItemViewBean findViewItem(long itemId) {
        // Linear search that returns the first item with a matching id, or null when none matches
        // or nothing is loaded.
        if(menuDataHelper != null && menuDataHelper.getOriginIndexList() != null) {
            for(ItemViewBean itemViewBean : menuDataHelper.getOriginIndexList()){
                if(itemId == itemViewBean.getBean().getId()){
                    return itemViewBean;
                }
            }
        }
        return null;
    }

}
