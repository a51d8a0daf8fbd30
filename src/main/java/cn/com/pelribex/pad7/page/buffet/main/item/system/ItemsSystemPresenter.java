/*
 * Loads item classes and their items for the system-class buffet menu, keeps the resulting
 * MenuDataHelper paging model, and pushes its pages to the view. Once loadClasses supplies the
 * classes, onClassLoaded calls loadItems with the configured row and column counts. loadItems
 * queries the repository on an IO thread. Back on the main thread it stores the helper, shows the
 * classes, builds or refreshes the pages and starts item update checks. Later price or parameter
 * changes modify the beans in the helper's origin list in place. Until the first load succeeds,
 * menuDataHelper is null and the lookups fall back to 0 or null.
 */
package cn.com.pelribex.pad7.page.buffet.main.item.system;

import cn.com.pelribex.pad7.conf.Constants;
import cn.com.pelribex.pad7.model.bean.ItemFilter;
import cn.com.pelribex.pad7.model.bean.ItemPrice;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.db.entity.SizeRelations;
import cn.com.pelribex.pad7.model.http.bean.response.TimeItem;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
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

public class ItemsSystemPresenter extends ItemsPresenter<IItemsSystemView> {

    /**
     * Assigned only in onNext of loadItems and replaced on each successful load; a failed load
     * keeps the previous value.
     */
    private MenuDataHelper<ItemViewBean> menuDataHelper;


    /**
     * Returns 0 before any items have loaded, so callers land on the first page.
     */
    public int getClassStartPage(int classIndex) {
        if (menuDataHelper != null)
            return menuDataHelper.getGroupStartPage(classIndex);
        else
            return 0;
    }

    @Override
    public int findPageClassIndex(int currentPage) {
        if (menuDataHelper != null)
            return menuDataHelper.findGroupIndexByPage(currentPage);
        else
            return 0;
    }

    public int getPageRow() {
        return Constants.getBuffetPageRow(true);
    }

    public int getPageCol() {
        return Constants.getBuffetPageCol(true);
    }

    @Override
    protected Observable<List<ItemClassViewBean>> loadClasses() {
        return itemsRepository.getSystemClasses();
    }

    @Override
    protected void onClassLoaded() {
        loadItems(getPageRow(), getPageCol(), false);
    }

    /**
     * A reload is needed only when hide-clear is on, because only then does loadItems add the
     * exclude-clear filter.
     */
    @Override
    protected boolean isNeedReloadWhenClearChanged() {
        return SettingPreference.isHideClear();
    }

    @Override
    protected void onClearChanged(int clearFlg) {
        // Passes true so the view refreshes its existing pages instead of building them anew.
        loadItems(getPageRow(), getPageCol(), true);
    }


    /**
     * With no classes loaded, this only dismisses the loading indicator and sends no request.
     * isFilterSearch chooses between refreshPages and buildPages.
     */
    public void loadItems(int rows, int cols, boolean isFilterSearch) {

        if (!ListUtil.isEmpty(allClassList)) {
            ItemFilter filter = new ItemFilter();
            if (SettingPreference.isHideClear()) {
                filter.setExcludeClear(true);
            }
            filter.setFeast(false);
            filter.setPromoteId(promoteId);
            filter.setShowSelfOutsideOrder(SettingPreference.isNewBuffetPlanOutSide());
            filter.setShowSelfOutsideAssignOrder(SettingPreference.isNewBuffetPlanOutSideAssignOrder());
            // Self-order-first sorting applies only when the buffet page type is 2 and the sort
            // setting is on.
            filter.setSelfOrderFirst(SettingPreference.getBuffetPageType() == 2 && SettingPreference.isSelfOrderSortFirst());

            // presentClassList is refilled from allClassList before the query, and it is this list
            // that onNext shows.
            presentClassList.clear();
            presentClassList.addAll(allClassList);
            // The query runs on the IO scheduler and its results are delivered on the Android main
            // thread, where the view calls below are made.
            itemsRepository.getRowColItemsBySystemClass(presentClassList, rows, cols, groupIdList, getPriceFlg(), filter)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<MenuDataHelper<ItemViewBean>>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(MenuDataHelper<ItemViewBean> menuDataHelper) {
                            ItemsSystemPresenter.this.menuDataHelper = menuDataHelper;
                            view.showItemClasses(presentClassList);
                            if (isFilterSearch) {
                                view.refreshPages(menuDataHelper.getPageList(), menuDataHelper.getPageCount());
                            } else {
                                view.buildPages(menuDataHelper.getPageList(), menuDataHelper.getPageCount());
                            }
                            view.dismissLoading();
                            // The loaded flag is set and update checking starts only after the
                            // pages have been handed to the view.
                            setItemLoaded(true);

                            startCheckItemUpdate();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failure only dismisses loading and logs the error; the view keeps
                            // whatever pages it already had.
                            view.dismissLoading();
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else
            view.dismissLoading();
    }

    @Override
    protected void onDynamicParamsChanged() {
        // Refreshes every loaded item and its sizes. For multi-size items it recomputes
        // allSizeSoldOut, which is true only when every size has selloutFlg 1: flags 1,1,0 give
        // false, and an empty size list gives true. Single-size items keep their flag untouched.
        if (menuDataHelper != null) {
            List<ItemViewBean> dataList = menuDataHelper.getOriginIndexList();
            for (ItemViewBean bean : dataList) {
                ItemBean item = bean.getBean();
                item.refresh();
                item.resetSizeList();

                if (item.getEnableMutiSize() == 1) {
                    List<SizeRelations> sizeList = item.getSizeList();
                    boolean isSellOut = true;
                    for (SizeRelations sizeBean : sizeList) {
                        if (sizeBean.getSelloutFlg() != 1) {
                            //存在有货的就不是沽清状态
                            isSellOut = false;
                            break;
                        }
                    }
                    bean.setAllSizeSoldOut(isSellOut);
                }
            }
        }
    }

    @Override
    protected void onTimePriceChanged(List<TimeItem> timePrice) {
        if (menuDataHelper != null) {
            List<ItemViewBean> originList = menuDataHelper.getOriginIndexList();
            Map<String, TimeItem> timeMap = toTimePriceMap(timePrice);

            for (ItemViewBean viewBean : originList) {
                // The key is itemId_sizeId, with -1 when there is no default size; for example,
                // item 12 with no default size gives "12_-1".
                String key = String.valueOf(viewBean.getBean().getId()) + "_" + String.valueOf(viewBean.getDefSizeBean() == null ? -1 : viewBean.getDefSizeBean().getId());
                // The price is reloaded when the item has a time price now or had one before. That
                // way an item leaving its time window is reloaded and has its time flag cleared.
                if (viewBean.getPromoteId() == 0 && (timeMap.get(key) != null || viewBean.getItemPrice().getTimeFlg())) {
                    //活动商品不受时段售价影响
                    ItemPrice itemPrice = itemModel.loadItemPrice(viewBean.getBean().getId(), viewBean.getDefSizeBean() == null ? -1 : viewBean.getDefSizeBean().getId(), priceFlg);
                    // The time flag is set only when a time price exists and the loaded plan's
                    // price type is not 3.
                    itemPrice.setTimeFlg(timeMap.get(key) != null && itemPrice.getPlan().getPriceType() != 3);//时段标记,非特价时段才是time,特价时段优先
                    viewBean.setItemPrice(itemPrice);

                    // The present price becomes the standard price of the item itself when there
                    // is no default size, and otherwise of the default size; the display text is
                    // then reformatted from that bean.
                    if (viewBean.getDefSizeBean() == null) {
                        viewBean.getBean().setStdPrice(itemPrice.getPresentPrice());
                        FormatUtil.formatDisplayPrice(viewBean, viewBean.getBean());
                    } else {
                        viewBean.getDefSizeBean().setStdPrice(itemPrice.getPresentPrice());
                        FormatUtil.formatDisplayPrice(viewBean, viewBean.getDefSizeBean());
                    }
                }
            }
        }
    }

    /**
     * Returns null until the first successful load.
     */
    public List<ItemViewBean> getOriginIndexList() {
        if (menuDataHelper != null) {
            return menuDataHelper.getOriginIndexList();
        } else {
            return null;
        }
    }

    /**
     * Linear scan by item id that returns the first match, or null when nothing is loaded or
     * nothing matches.
     */
    @Override
    protected ItemViewBean findViewItem(long itemId) {
        if (menuDataHelper != null && menuDataHelper.getOriginIndexList() != null) {
            for (ItemViewBean b : menuDataHelper.getOriginIndexList()) {
                if (itemId == b.getBean().getId()) {
                    return b;
                }
            }
        }
        return null;
    }
}
