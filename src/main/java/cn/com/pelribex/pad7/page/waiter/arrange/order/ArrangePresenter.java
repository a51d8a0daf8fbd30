/*
 * Drives a screen for building or editing an arranged menu order: it loads item classes and paged
 * items from local storage, keeps the chosen items in the shared MemoryOrder cart, shows totals
 * and price differences, and sends the result as a new or updated order. The ArrangeEditRequest
 * must be set before prepareOrder or any total is computed. loadItems fetches classes, then pages,
 * then refreshes the cart and, on newer protocols, starts a time-price poll whose results rewrite
 * shown prices and cart prices. Work runs on the io scheduler with results delivered on the main
 * thread, and classList and menuDataHelper are the state those callbacks share.
 */
package cn.com.pelribex.pad7.page.waiter.arrange.order;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import cn.com.pelribex.pad7.BasePresenter;
import cn.com.pelribex.pad7.conf.Constants;
import cn.com.pelribex.pad7.model.bean.ConfirmData;
import cn.com.pelribex.pad7.model.bean.ItemFilter;
import cn.com.pelribex.pad7.model.bean.ItemPrice;
import cn.com.pelribex.pad7.model.bean.NumberCheckBean;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.db.entity.ItemPlan;
import cn.com.pelribex.pad7.model.db.entity.SizeRelations;
import cn.com.pelribex.pad7.model.helper.ItemModel;
import cn.com.pelribex.pad7.model.helper.ItemOrderModel;
import cn.com.pelribex.pad7.model.helper.TimePriceInstance;
import cn.com.pelribex.pad7.model.http.BuffetClient;
import cn.com.pelribex.pad7.model.http.bean.request.BaseParamsRequest;
import cn.com.pelribex.pad7.model.http.bean.request.BaseRequest;
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest;
import cn.com.pelribex.pad7.model.http.bean.request.TimePriceRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.ArrangeEditRequest;
import cn.com.pelribex.pad7.model.http.bean.response.BaseResponse;
import cn.com.pelribex.pad7.model.http.bean.response.ItemPkgClass;
import cn.com.pelribex.pad7.model.http.bean.response.ItemPkgpartUnSelected;
import cn.com.pelribex.pad7.model.http.bean.response.TempOnlineResponse;
import cn.com.pelribex.pad7.model.http.bean.response.TimeItem;
import cn.com.pelribex.pad7.model.http.bean.response.data.TempItem;
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap;
import cn.com.pelribex.pad7.model.image.GlideOptions;
import cn.com.pelribex.pad7.model.observer.SimpleObserver;
import cn.com.pelribex.pad7.model.order.MemoryOrder;
import cn.com.pelribex.pad7.model.order.OrderHelperKt;
import cn.com.pelribex.pad7.model.order.UniqueKeyProvider;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.repository.ItemsRepository;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.page.buffet.feast.FeastDetailManager;
import cn.com.pelribex.pad7.page.buffet.popup.minus.MinusItem;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.utils.ListUtil;
import cn.com.pelribex.pad7.view.viewbean.ItemClassViewBean;
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean;
import cn.com.pelribex.pad7.view.viewbean.MemoryOrderItem;
import cn.com.pelribex.pad7.view.viewbean.OrderSideItem;
import cn.com.pelribex.pad7.view.viewbean.TempOrderItem;

import com.dalvalio.view.dragonmenu.tool.MenuDataHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ArrangePresenter extends BasePresenter<ArrangeView> {

    /**
     * Loads item prices and sizes for the confirm dialogs, the online menu conversion and the
     * time-price refresh.
     */
    private ItemModel itemModel = new ItemModel();
    private ArrangeRepository repository = new ArrangeRepository();
    private ItemsRepository itemsRepository = new ItemsRepository();
    /**
     * Holds the name, menu price, remark, table count, menu mode and template; prepareOrder,
     * refreshOrder, countPriceAndNumber and save dereference it without a null check.
     */
    private ArrangeEditRequest arrangeRequest;
    /**
     * Read once when the presenter is built, so a later change to the setting only takes effect in
     * a new presenter.
     */
    private boolean isSortItemByCode = SettingPreference.isSortItemByCode();//true以品项编码sort（orderedBy）
    /**
     * Set in prepareOrder from the query config, true when its value is 1; when true the menu
     * price follows the cart total instead of staying as entered.
     */
    private boolean isCountPriceByItems;
    /**
     * Shared class list, replaced by loadLocalItems, convertMenuData and countClassOrder and
     * passed to the view and to countOrderedByClass.
     */
    private List<ItemClassViewBean> classList;

    /**
     * Null until item pages load; getClassStartPage and findPageClassIndex use it directly, while
     * onTimePriceChanged checks it for null first.
     */
    private MenuDataHelper<ItemViewBean> menuDataHelper;
    /**
     * When true, the package-state filter in loadItemPages is switched off.
     */
    private boolean isSingleSortOrderType;
    private boolean isFeastOnlyShowSalePlan;
    private ItemOrderModel itemOrderModel = new ItemOrderModel();
    /**
     * Selects system classes and system-class paging instead of pad ones, and is passed to the
     * page size lookups and to per-class counting.
     */
    private boolean isSystemPlan;

    /**
     * Storing this value makes the hash comparison in doPriceUpdate differ on its first poll
     * unless the server hash equals it, so time prices are applied once for each new presenter.
     */
    public ArrangePresenter(){
        // 每次进入 强制获取一次定时价
        SettingPreference.setTimePriceMd5("-1");
    }


    /**
     * Must be called before prepareOrder, refreshOrder or save, since they read the request
     * straight away.
     */
    public void setArrangeRequest(ArrangeEditRequest arrangeRequest) {
        this.arrangeRequest = arrangeRequest;
    }

    public void setSingleSortOrderType(boolean singleSortOrderType) {
        isSingleSortOrderType = singleSortOrderType;
    }

    public void setSystemPlan(boolean systemPlan) {
        isSystemPlan = systemPlan;
    }

    public ArrangeEditRequest getArrangeRequest() {
        return arrangeRequest;
    }

    public void setFeastOnlyShowSalePlan(boolean feastOnlyShowSalePlan) {
        isFeastOnlyShowSalePlan = feastOnlyShowSalePlan;
    }

    /**
     * The price-by-items switch is read first so that countPriceAndNumber, reached through
     * refreshOrder, sees the current value. A single arrangement hides the sub-order and template
     * groups; any other mode shows them.
     */
    public void prepareOrder() {
        isCountPriceByItems = SettingPreference.getQueryConfig().getPutItemsDefPrice() == 1;
        if(isSingleArrange()){
            view.getSubOrderGroup().setVisibility(View.GONE);
            view.getTemplateGroup().setVisibility(View.GONE);
        }else{
            view.getSubOrderGroup().setVisibility(View.VISIBLE);
            view.getTemplateGroup().setVisibility(View.VISIBLE);
        }
        refreshOrder();
    }

    /**
     * Menu mode 1 is a single arrangement and 0 a feast arrangement; any other value is neither,
     * and loadItemPages then uses the non-feast filter.
     */
    private boolean isSingleArrange(){
        return arrangeRequest.getMenuMode() == 1;
    }

    private boolean isFeastArrange(){
        return arrangeRequest.getMenuMode() == 0;
    }

    /**
     * Valid only after pages have loaded, because menuDataHelper is assigned in the loadItemPages
     * callback.
     */
    public int getClassStartPage(int position) {
        return menuDataHelper.getGroupStartPage(position);
    }

    public int findPageClassIndex(int pageNo) {
        return menuDataHelper.findGroupIndexByPage(pageNo);
    }

    /**
     * Empties the shared cart; no view refresh is triggered here.
     */
    public void clearShopCart() {
        MemoryOrder.getInstance().clear();
    }

    public void loadItems() {
        loadLocalItems();
    }

    /**
     * Classes are fetched on the io scheduler and delivered on the main thread. A null or empty
     * class list stops here without building pages or showing a loading state.
     */
    private void loadLocalItems() {
        getClasses().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<ItemClassViewBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(List<ItemClassViewBean> itemClassBeans) {
                        classList = itemClassBeans;
                        if (!ListUtil.isEmpty(classList)) {
                            loadItemPages();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showMessage(e.getMessage());
                        view.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private Observable<List<ItemClassViewBean>> getClasses() {
        if(isSystemPlan){
            return itemsRepository.getSystemClasses();
        }
        return itemsRepository.getPadClasses();
    }

    /**
     * All four conditions must hold: ProtocalVersion.isBeyond44_1(), the shop menu setting
     * enabled, a version map present, and its pad custom menu flag equal to 1. The map null check
     * comes before the flag is read.
     */
    private boolean isSupportShopMenu(){
        return ProtocalVersion.isBeyond44_1()
                && SettingPreference.isEnableShopMenu()
                && SettingPreference.getQueryConfig().getSmallVersionMap() != null
                && SettingPreference.getQueryConfig().getSmallVersionMap().getPadCustomMenu() == 1;
    }

    /**
     * Feast arrangements exclude all packages, other modes only normal packages; package-state
     * filtering is on only when the shop menu is supported and the single sort order type is off,
     * while the feast and promotion filters are fixed off. On success the pages are shown, the
     * cart is redrawn so its counts match, and price polling starts when
     * ProtocalVersion.isBeyond34() holds.
     */
    private void loadItemPages() {
        view.showLoading();
        ItemFilter itemFilter = new ItemFilter();
        if(isFeastArrange()){
            itemFilter.setExcludePkg(true);
        }else{
            itemFilter.setExcludeNormalPkg(true);
        }
        itemFilter.setPkgState(isSupportShopMenu() && !isSingleSortOrderType);
        itemFilter.setFeast(false);
        itemFilter.setPromoteId(0);
        getItemPages(itemFilter).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<MenuDataHelper<ItemViewBean>>(getCompositeDisposable()) {
                    @Override
                    public void onNext(MenuDataHelper<ItemViewBean> itemList) {
                        view.dismissLoading();
                        menuDataHelper = itemList;
                        view.showItemClasses(classList);
                        view.buildPages(itemList.getPageList(), itemList.getPageCount());
                        refreshShopCart();
                        if(ProtocalVersion.isBeyond34()){
                            checkPriceUpdate();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.dismissLoading();
                        view.showMessage(e.getMessage());
                    }
                });
    }

    /**
     * Rows and columns per page come from the feast page constants for the current plan kind, and
     * the choice of system or pad classes picks the repository query.
     */
    private Observable<MenuDataHelper<ItemViewBean>> getItemPages(ItemFilter filter) {
        int pageRow = Constants.getFeastPageRow(isSystemPlan);
        int pageCol = Constants.getFeastPageCol(isSystemPlan);
        if(isSystemPlan){
            return itemsRepository.getRowColItemsBySystemClass(classList, pageRow, pageCol, new ArrayList<>(), -1, filter);
        }else{
            return itemsRepository.getRowColItems(classList, pageRow, pageCol, new ArrayList<>(), -1, filter);
        }
    }

    /**
     * Fetches the temporary online menu, unwraps the response and converts it into pages through
     * convertMenuData, which also replaces classList before the classes are shown. Unlike
     * loadItemPages it does not refresh the cart, and an error only logs and dismisses the loading
     * state.
     */
    @Deprecated
    private void loadOnlineItems() {
        view.showLoading();
        BuffetClient.getInstance().getWaiterService().tempViewOnline(new BaseParamsRequest<BaseUserParamsRequest>())
                .flatMap(ResponseFlatMap::result)
                .flatMap(this::convertMenuData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<MenuDataHelper<ItemViewBean>>(getCompositeDisposable()) {
                               @Override
                               public void onNext(MenuDataHelper<ItemViewBean> itemViewBeanMenuDataHelper) {
                                   view.dismissLoading();
                                   menuDataHelper = itemViewBeanMenuDataHelper;
                                   view.showItemClasses(classList);
                                   view.buildPages(itemViewBeanMenuDataHelper.getPageList(), itemViewBeanMenuDataHelper.getPageCount());
                                   if(ProtocalVersion.isBeyond34()){
                                       checkPriceUpdate();
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   view.dismissLoading();
                                   e.printStackTrace();
                               }
                           }
                );
    }

    /**
     * Builds one page group per class from the online response, matching items to classes by small
     * class id. Items found in the local item table reuse their stored data; others get an
     * ItemBean built from response fields and are flagged as fake. Classes that collect no items
     * are dropped from classList. Any exception thrown inside, such as from a non-numeric unit id,
     * reaches onError through Observable.create.
     */
    private Observable<MenuDataHelper<ItemViewBean>> convertMenuData(TempOnlineResponse onlineResponse) {
        return Observable.create(emitter -> {
            int pageRow = Constants.getFeastPageRow(isSystemPlan);
            int pageCol = Constants.getFeastPageCol(isSystemPlan);
            MenuDataHelper<ItemViewBean> menuDataHelper = new MenuDataHelper<>();
            menuDataHelper.start(pageRow, pageCol);
            List<ItemViewBean> allItems = new ArrayList<>();
            List<ItemClassViewBean> classBeanList = new ArrayList<>();
            List<ItemClassViewBean> emptyClasses = new ArrayList<>();
            // Each class scans the whole item list, so the work grows with the number of classes
            // times the number of items.
            for (ItemPkgClass pkgClass : onlineResponse.getItemSmallClassList()) {
                ItemClassViewBean classViewBean = new ItemClassViewBean();
                classViewBean.setId(pkgClass.getId());
                classViewBean.setName(pkgClass.getName());
                classViewBean.setCode(pkgClass.getCode());
                classBeanList.add(classViewBean);
                List<ItemViewBean> allClassItems = new ArrayList<>();
                for (ItemPkgpartUnSelected partItem : onlineResponse.getItems()) {
                    // Items without a small class id never match a class, so they appear neither
                    // in the pages nor in the detail list.
                    if (partItem.getSmallClassId() != null && pkgClass.getId() == partItem.getSmallClassId()) {
                        ItemBean realItemBean = itemsRepository.queryItemBean(partItem.getRealItemId());
                        long sizeId = -1;
                        if (realItemBean == null) {
                            realItemBean = new ItemBean();
                            realItemBean.setId(partItem.getRealItemId());
                            realItemBean.setName(partItem.getRealName());
                            realItemBean.setPinyin(partItem.getPinyin());
                            // The unit id arrives as a string; Long.parseLong throws on a null or
                            // non-numeric value.
                            realItemBean.setUnitId(Long.parseLong(partItem.getUnitId()));
                            realItemBean.setUnitName(partItem.getUnitName());
                            realItemBean.setSmallClassId(partItem.getSmallClassId());
                            realItemBean.setCode(partItem.getCode());
                            realItemBean.setServeWayId(partItem.getServeWayId());
                            if(partItem.getAuxiliaryUnitId() != null){
                                realItemBean.setAuxiliaryUnitId(partItem.getAuxiliaryUnitId());
                                realItemBean.setAuxiliaryUnitName(partItem.getAuxiliaryUnitName());
                            }
                            realItemBean.setLimitQuantity(-1);
                            // Price type 1 takes the sale price, 3 the promote price and any other
                            // value the plain price; locally found items make the same choice
                            // further down.
                            if(partItem.getPriceType() == 1){
                                realItemBean.setStdPrice(partItem.getSalePrice());
                            }else if(partItem.getPriceType() == 3){
                                realItemBean.setStdPrice(partItem.getPromotePrice());
                            }else{
                                realItemBean.setStdPrice(partItem.getPrice());
                            }

                            ItemViewBean realItemViewBean = itemsRepository.convertToViewBean(realItemBean, partItem.getSmallClassId(), -1);
                            realItemViewBean.setFakeBean(true);
                            realItemViewBean.setFeastDetailOnlineData(true); // 虚假套餐详情设置标记 跳转到详情提供数据
                            realItemViewBean.setImageUrl(getFakeImageUrl(realItemBean.getId()));
                            // 没有规格 组件菜结构同热菜 不用允许有规格的标识
                            realItemViewBean.setHasSize(false);
                            // A size id of null or -1 means no size; otherwise a size bean is
                            // built from the response and the shown name gets the size name in
                            // brackets, so size Large on item Soup shows as [Large]Soup.
                            if (partItem.getItemSizeId() != null && partItem.getItemSizeId() != -1) {
                                sizeId = partItem.getItemSizeId();
                                SizeRelations fakeSizeBean = itemModel.getFakeItemSize(partItem.getRealItemId(), partItem.getPrice(), partItem.getItemSizeId(), partItem.getSizeName(),
                                        partItem.getSizeCode(), partItem.getPinyin());
                                realItemViewBean.setDefSizeBean(fakeSizeBean);
                                realItemViewBean.setShowName("[" + partItem.getSizeName() + "]" + realItemViewBean.getName());
                            }
                            // The key joins the real item id and size id with an underscore, using
                            // -1 for no size, so item 105 without a size gives 105_-1, the same
                            // form getItemKey builds.
                            realItemViewBean.setOrderUniqueKey(partItem.getRealItemId() + "_" + sizeId);
                            realItemViewBean.setItemPrice(new ItemPrice(realItemBean.getStdPrice(), null,false));
                            if(realItemViewBean.getSizeBean() == null){
                                FormatUtil.formatDisplayPrice(realItemViewBean, realItemBean);
                            }else{
                                FormatUtil.formatDisplayPrice(realItemViewBean, realItemViewBean.getSizeBean());
                            }
                            allItems.add(realItemViewBean);
                            allClassItems.add(realItemViewBean);
                        } else {
                            ItemViewBean realItemViewBean = itemsRepository.convertToViewBean(realItemBean, partItem.getSmallClassId(), -1);
                            realItemViewBean.setFakeBean(false);
                            realItemViewBean.setFeastDetailOnlineData(true); // 虚假套餐详情设置标记 跳转到详情提供数据
                            realItemViewBean.setHasSize(false);
                            if(partItem.getPriceType() == 1){
                                realItemViewBean.getBean().setStdPrice(partItem.getSalePrice());
                            }else if(partItem.getPriceType() == 3){
                                realItemViewBean.getBean().setStdPrice(partItem.getPromotePrice());
                            }else{
                                realItemViewBean.getBean().setStdPrice(partItem.getPrice());
                            }
                            // The image path and its signature come from the local item, whereas
                            // fake items get their path from getFakeImageUrl.
                            realItemViewBean.setImageUrl(GlideOptions.getSmallImagePath(realItemBean, null));
                            realItemViewBean.setFileSignatureKey(GlideOptions.getFileSignature(realItemViewBean.getImageUrl()));
                            realItemViewBean.setItemPrice(new ItemPrice(realItemViewBean.getBean().getStdPrice(), null, false));
                            if (partItem.getItemSizeId() != null && partItem.getItemSizeId() != -1) {
                                sizeId = partItem.getItemSizeId();
                                SizeRelations itemSize = itemModel.getItemSize(realItemViewBean.getBean().getId(), partItem.getItemSizeId());
                                // When the local size lookup finds nothing, the item keeps its
                                // plain name and is priced from the item bean, yet its key still
                                // carries the size id.
                                if (itemSize != null) {
                                    realItemViewBean.setDefSizeBean(itemSize);
                                    FormatUtil.formatDisplayPrice(realItemViewBean,itemSize);
                                    realItemViewBean.setShowName("[" + itemSize.getSizeBean().getName() + "]" + realItemViewBean.getName());
                                }else{
                                    FormatUtil.formatDisplayPrice(realItemViewBean,realItemViewBean.getBean());
                                }
                            }else{
                                FormatUtil.formatDisplayPrice(realItemViewBean,realItemViewBean.getBean());
                            }
                            realItemViewBean.setOrderUniqueKey(partItem.getRealItemId() + "_" + sizeId);
                            allItems.add(realItemViewBean);
                            allClassItems.add(realItemViewBean);
                        }
                    }
                }
                if (ListUtil.isEmpty(allClassItems)) {
                    // 剔除不含品项的无效分类 并在详情条目中取消这些分类信息
                    emptyClasses.add(classViewBean);
                } else {
                    menuDataHelper.addGroup(allClassItems);
                }
            }
            // remove matches by equals on ItemClassViewBean; each empty class was added to both
            // lists as the same object.
            for (ItemClassViewBean emptyClass : emptyClasses) {
                classBeanList.remove(emptyClass);
            }
            // 重新设置分类数据
            classList = classBeanList;
            // Every converted item of the kept classes becomes the FeastDetailManager detail list,
            // replacing whatever it held.
            FeastDetailManager.getInstance().setDetailList(allItems);
            emitter.onNext(menuDataHelper);
            emitter.onComplete();
        });

    }

    /**
     * Joins the full base URL, a fixed image path and the item id followed by -1.jpg, so item 42
     * ends in 42-1.jpg.
     */
    private String getFakeImageUrl(long itemId){
        return SettingPreference.getFullBaseUrl() + "/cy7_download_img/"+ itemId+"-1.jpg";
    }

    /**
     * Counts by item id only, so every size and method variant of the item adds to the result;
     * returns 0 when no order instance exists.
     */
    public double getItemOrderCount(ItemViewBean itemViewBean) {
        MemoryOrder memoryOrder = MemoryOrder.getInstance();
        if(memoryOrder != null){
            return memoryOrder.getItemOrderCount(itemViewBean.getBean().getId());
        }
        return 0;
    }

    /**
     * Joins id and size with an underscore, so 12 and 3 give 12_3; the cart order map and the
     * time-price map use this same key form.
     */
    public String getItemKey(long id, long size) {
        return id + "_" + size;
    }

    /**
     * Looks up cart rows under the id_size key and sums their counts. Rows with a size bean count
     * only if its id equals size, rows without one always count. Rows of 2 and 1.5 with matching
     * sizes give 3.5; an absent key gives 0.
     */
    public double getItemOrderCountAndSize(long id, long size) {
        String highSizeKey = getItemKey(id, size);
        double sum = 0;
        List<MemoryOrderItem> orderList;
        orderList = MemoryOrder.getInstance().getOrderPack().orderMap.get(highSizeKey);
        if (!ListUtil.isEmpty(orderList)) {
            for (MemoryOrderItem orderItem : orderList) {
                if (orderItem.getSizeBean() != null) {
                    if (orderItem.getSizeBean().getId() == size) {
                        sum = sum + orderItem.getCount();
                    }
                } else {
                    sum = sum + orderItem.getCount();
                }
            }
        }
        return sum;
    }

    /**
     * Delegates to the item-level count in MemoryOrder for the item id; 0 when there is no order
     * instance.
     */
    public double getItemOrderItemCount(ItemViewBean itemViewBean) {
        MemoryOrder memoryOrder = MemoryOrder.getInstance();
        if (memoryOrder != null) {
            return memoryOrder.getItemOrderItemCount(itemViewBean.getBean().getId());
        }
        return 0;
    }

    /**
     * The view bean is not used; the start number is 0.5 for a half portion and 1 otherwise.
     */
    public double getAddStartNumber(ItemViewBean itemViewBean, boolean isHalf) {
        return isHalf ? 0.5 : 1;
    }

    public double getAddCount(ItemViewBean itemViewBean, boolean isHalf) {
        // A half portion steps by 0.5, anything else by 1. The checked count can differ from the
        // step, and it is the checked count that is applied and returned.
        NumberCheckBean result = itemOrderModel.checkNormalPlus(itemViewBean, isHalf ? 0.5 : 1);
        if(!TextUtils.isEmpty(result.getErrorMessage())){
            view.showMessage(result.getErrorMessage());
        }
        itemViewBean.setCount(itemViewBean.getCount() + result.getCount());
        return result.getCount();
    }

    /**
     * The checked count is added, not subtracted, so the direction of the change comes from the
     * value checkItemMinus returns. An error message is shown but the count is still applied.
     */
    public double getMinusCount(ItemViewBean itemViewBean) {
        NumberCheckBean result = itemOrderModel.checkItemMinus(itemViewBean);
        if(!TextUtils.isEmpty(result.getErrorMessage())){
            view.showMessage(result.getErrorMessage());
        }
        itemViewBean.setCount(itemViewBean.getCount() + result.getCount());
        return result.getCount();
    }


    /**
     * Adds through ItemOrderModel off the main thread, passing the false flag as is; each emitted
     * order item redraws the item, its bean and the cart, and an error only shows its message.
     */
    public void addItem(ItemViewBean itemViewBean, double price, double number) {
        itemOrderModel.addToOrder(itemViewBean, price, number, false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<MemoryOrderItem>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(MemoryOrderItem item) {
                        view.setItemChanged(itemViewBean);
                        view.notifyItemChanged(itemViewBean.getBean());
                        refreshShopCart();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * Adds one unit of the temporary item synchronously, then refreshes the cart.
     */
    public void addTempItem(TempItem tempItem){
        MemoryOrder.getInstance().addNewTempItem(tempItem, 1);
        refreshShopCart();
    }


    /**
     * Mirrors addItem for removal: each emission updates the item views and the cart, and an error
     * is logged and shown.
     */
    public void minusItemInOrder(ItemViewBean itemViewBean, double number) {
        itemOrderModel.minusFromOrder(itemViewBean, number, false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<MemoryOrderItem>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(MemoryOrderItem item) {
                        view.setItemChanged(itemViewBean);
                        view.notifyItemChanged(itemViewBean.getBean());
                        refreshShopCart();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Reads the cart, sorts it when sorting by code, numbers its rows, then shows it and recounts
     * per-class totals. Numbering follows sorting so the shown indexes match the final order.
     */
    public void refreshShopCart() {
        loadShopCartItems().flatMap(this::sortItems).flatMap(this::setToOrderIndex)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<List<Object>>(getCompositeDisposable()) {
                    @Override
                    public void onNext(List<Object> itemList) {
                        view.showShopCartItems(itemList);
                        countClassOrder();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showMessage(e.getMessage());
                    }
                });
    }

    /**
     * Wraps the current arrange order list; sortItems may clear and refill whatever list this
     * emits.
     */
    private Observable<List<Object>> loadShopCartItems() {
        return Observable.create(emitter -> {
            emitter.onNext(MemoryOrder.getInstance().getArrangeOrderList());
            emitter.onComplete();
        });
    }

    /**
     * Only when sorting by code: rows with no code are given a code of twelve nines, which under
     * string comparison sorts after any code whose first differing character is below 9, and the
     * list is rebuilt from its OrderSideItem entries alone in code order, so other objects are
     * dropped. Codes compare as strings, so 10 sorts before 9.
     */
    private Observable<List<Object>> sortItems(List<Object> itemList) {
        return Observable.create(emitter -> {
            if (isSortItemByCode) {
                List<OrderSideItem> items = new ArrayList<>();
                for (Object object : itemList) {
                    if (object instanceof OrderSideItem) {
                        OrderSideItem sideItem = (OrderSideItem) object;
                        if (sideItem.getItemCode() == null) {
                            sideItem.setItemCode("999999999999");
                        }
                        items.add((OrderSideItem) object);
                    }
                }
                // Collections.sort is stable, so rows with equal codes keep their cart order.
                Collections.sort(items, (item, item2) -> item.getItemCode().compareTo(item2.getItemCode()));
                itemList.clear();
                itemList.addAll(items);
            }
            emitter.onNext(itemList);
            emitter.onComplete();
        });

    }

    /**
     * Numbers rows 1, 2, 3 in list order, skipping rows of type 2, which keep their old index, and
     * any object that is not an OrderSideItem. Types 0, 2, 1 get indexes 1, unchanged, 2.
     */
    public Observable<List<Object>> setToOrderIndex(List<Object> itemList) {
        return Observable.create(emitter -> {
            if (!ListUtil.isEmpty(itemList)) {
                int index = 0;
                for (Object object : itemList) {
                    if (object instanceof OrderSideItem) {
                        OrderSideItem sideItem = (OrderSideItem) object;
                        if (sideItem.getType() != 2) {
                            index = index + 1;
                            sideItem.setIndex(index);
                        }
                    }
                }
            }
            emitter.onNext(itemList);
            emitter.onComplete();
        });
    }

    public boolean isTempItem(OrderSideItem item) {
        return item instanceof TempOrderItem;
    }

    /**
     * Regular cart rows are MemoryOrderItem; any other OrderSideItem type counts neither as normal
     * nor as temporary here.
     */
    public boolean isNormalItem(OrderSideItem item) {
        return item instanceof MemoryOrderItem;
    }

    /**
     * A single arrangement shows the cart total as the menu price and stores it in the request.
     * Otherwise the total count and the cart total as original price are shown, and the menu price
     * either follows the cart total or stays as entered. The give amount is cart total minus menu
     * price and the rate divides it by the cart total: a total of 100 with menu price 80 gives 20
     * and 0.2.
     */
    public void countPriceAndNumber() {
        double orderTotalPice = MemoryOrder.getInstance().getTotalPrice();
        SpannableStringBuilder priceText = FormatUtil.formatSmallPrice(orderTotalPice);
        if(isSingleArrange()){
            view.getPriceView().setText(priceText);
            arrangeRequest.setMenuPrice(orderTotalPice);
        }else{
            double totalNumber = MemoryOrder.getInstance().getTotalCount();
            view.getNumberView().setText(FormatUtil.formatNumber(totalNumber));
            double initialPrice = arrangeRequest.getMenuPrice();
            view.getOriginPriceView().setText(priceText);
            if(isCountPriceByItems){
                arrangeRequest.setMenuPrice(orderTotalPice);
                initialPrice = orderTotalPice;
                view.getPriceView().setText(priceText);
            }else{
                view.getPriceView().setText(FormatUtil.formatSmallPrice(arrangeRequest.getMenuPrice()));
            }
            double priceGive = orderTotalPice - initialPrice;
            view.getGiveMoneyView().setText(FormatUtil.formatSmallPrice(priceGive));
            // The rate is divided before the zero check; for a zero total the check shows 0
            // instead of formatting the NaN or infinity that the division yields.
            double rate = priceGive / orderTotalPice;
            if(orderTotalPice == 0){
                view.getGiveRateView().setText("0");
            }else{
                view.getGiveRateView().setText(FormatUtil.formatPercent(rate));
            }
        }

    }


    /**
     * Other OrderSideItem types stay in the cart, but the cart is refreshed in every case.
     */
    public void removeShopCartItem(OrderSideItem item) {
        if (isTempItem(item)) {
            MemoryOrder.getInstance().removeTempItem((TempOrderItem) item);
        } else if (isNormalItem(item)) {
            MemoryOrder.getInstance().removeItem((MemoryOrderItem) item);
        }
        refreshShopCart();
    }

    /**
     * Type 1 rows are priced through countDealPrice, other normal rows through countPrice, and
     * temporary rows through their own countPrice overload.
     */
    public void updatePrice(OrderSideItem sideItem) {
        if (isNormalItem(sideItem)) {
            if(sideItem.getType() == 1){
                OrderHelperKt.INSTANCE.countDealPrice(((MemoryOrderItem) sideItem), false);
            }else{
                OrderHelperKt.INSTANCE.countPrice(((MemoryOrderItem) sideItem), false);
            }
        } else if (isTempItem(sideItem)) {
            OrderHelperKt.INSTANCE.countPrice(((TempOrderItem) sideItem));
        }
    }

    /**
     * Temporary rows have no special method list, so null takes that slot and their method list
     * fills the public one.
     */
    public void refreshItemMethod(OrderSideItem item) {
        if (item instanceof MemoryOrderItem) {
            MemoryOrderItem memoryItem = (MemoryOrderItem) item;
            item.setSizeMethods(MemoryOrder.parseMethodText(memoryItem.getMethodList(), memoryItem.getPubMethodList(), memoryItem.getTempMethodBean()));
        } else if (item instanceof TempOrderItem) {
            TempOrderItem tempItem = (TempOrderItem) item;
            item.setSizeMethods(MemoryOrder.parseMethodText(null, tempItem.getMethodList(), tempItem.getTempMethodBean()));
        }
    }

    /**
     * Fills the header from the request; a null template name leaves the previous template text in
     * place. Ends with countPriceAndNumber so the totals match the request.
     */
    public void refreshOrder() {
        view.getTitleView().setText(arrangeRequest.getName());
        view.getPriceView().setText(FormatUtil.formatSmallPrice(arrangeRequest.getMenuPrice()));
        view.getRemarkView().setText(arrangeRequest.getRemark());
        view.getTableNumView().setText(String.valueOf(arrangeRequest.getTableNum()));
        if(arrangeRequest.getTemplateName() != null){
            view.getTemplateTextView().setText(arrangeRequest.getTemplateName());
        }
        countPriceAndNumber();
    }

    /**
     * Saving stops with a message when the name is empty or the cart count is 0, before any
     * request is sent. resultNullData accepts a response that carries no data.
     */
    public void save() {
        if(TextUtils.isEmpty(arrangeRequest.getName())){
            view.showMessage("排菜单名称不能为空，请修改");
            return;
        }
        if(MemoryOrder.getInstance().getTotalCount() == 0){
            view.showMessage("请先选择品项");
            return;
        }
        view.showLoading();
        getUpdateResult().flatMap(ResponseFlatMap::resultNullData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<Object>(getCompositeDisposable()) {
                    @Override
                    public void onNext(Object o) {
                        view.dismissLoading();
                        view.saveSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.dismissLoading();
                        view.showMessage(e.getMessage());
                    }


                });
    }

    public boolean isNewOrder() {
        return arrangeRequest.isNewOrder();
    }

    /**
     * A new order is converted and sent through newArrangeOrder, an existing one through
     * updateArrangeOrder; ArrangeRepository does the request conversion.
     */
    private Observable<BaseResponse> getUpdateResult(){
        if(arrangeRequest.isNewOrder()){
            return repository.convertNewRequest(arrangeRequest).flatMap(request -> BuffetClient.getInstance().getWaiterService().newArrangeOrder(request));
        }else{
            return repository.convertEditRequest(arrangeRequest).flatMap(request -> BuffetClient.getInstance().getWaiterService().updateArrangeOrder(request));
        }

    }

    /**
     * Counts cart items per class and replaces classList with the returned list before showing it,
     * so later calls work on the counted list. Errors are only logged.
     */
    public void countClassOrder() {
        MemoryOrder.getInstance().countOrderedByClass(classList, isSystemPlan).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new Observer<List<ItemClassViewBean>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                addDisposable(d);
                            }

                            @Override
                            public void onNext(List<ItemClassViewBean> itemClassBeen) {
                                classList = itemClassBeen;
                                view.showItemClasses(itemClassBeen);
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
    }

    public boolean hasChangePriceAuth() {
        return true;
    }

    public boolean hasGiftAuth() {
        return true;
    }

    /**
     * Unchecked cast: passing anything but a TempOrderItem throws ClassCastException.
     */
    public TempOrderItem getTempItem(OrderSideItem sideItem) {
        return (TempOrderItem) sideItem;
    }

    /**
     * Adds the price argument to the row count, so it acts as a quantity step, then recomputes the
     * row price the same way updatePrice does. The row changes in place; the cart view is not
     * refreshed here.
     */
    public void plusShopCartItem(OrderSideItem sideItem, double price) {
        sideItem.setCount(sideItem.getCount() + price);
        if (isNormalItem(sideItem)) {
            MemoryOrderItem memoryOrderItem = (MemoryOrderItem) sideItem;
            if(sideItem.getType() == 1){
                OrderHelperKt.INSTANCE.countDealPrice(memoryOrderItem, false);
            }else{
                OrderHelperKt.INSTANCE.countPrice(memoryOrderItem, false);
            }
        } else if (isTempItem(sideItem)) {
            OrderHelperKt.INSTANCE.countPrice(((TempOrderItem) sideItem));
        }
    }

    /**
     * Sets the count to the given value instead of subtracting it, so callers pass the new count:
     * a row at 3 called with 2 ends at 2.
     */
    public void minusShopCartItem(OrderSideItem sideItem, double price) {
        sideItem.setCount(price);
        if (isNormalItem(sideItem)) {
            MemoryOrderItem memoryOrderItem = (MemoryOrderItem) sideItem;
            if(sideItem.getType() == 1){
                OrderHelperKt.INSTANCE.countDealPrice(memoryOrderItem, false);
            }else{
                OrderHelperKt.INSTANCE.countPrice(memoryOrderItem, false);
            }
        } else if (isTempItem(sideItem)) {
            OrderHelperKt.INSTANCE.countPrice(((TempOrderItem) sideItem));
        }
    }

    /**
     * Only MemoryOrderItem rows get a price text; every row gets its number text.
     */
    public void refreshMinusItem(MinusItem<OrderSideItem> minusItem) {
        if (minusItem.getItem() instanceof MemoryOrderItem) {
            minusItem.setPrice(FormatUtil.formatSmallPrice(((MemoryOrderItem) minusItem.getItem()).getTotalPrice()));
        }
        minusItem.setNumber(FormatUtil.formatNumber(minusItem.getItem().getCount()));
    }

    /**
     * Builds one entry per cart row for the item id, with method and price text only for
     * MemoryOrderItem rows; returns an empty list when there are no rows.
     */
    public List<MinusItem> collectMinusItems(long id) {
        List<MinusItem> list = new ArrayList<>();
        List<OrderSideItem> shopCartItems = MemoryOrder.getInstance().getShopCartItems(id);
        if (shopCartItems != null) {
            for (OrderSideItem orderItem : shopCartItems) {
                MinusItem<OrderSideItem> minusItem = new MinusItem<>();
                minusItem.setItem(orderItem);
                minusItem.setName(orderItem.getName());
                if (orderItem instanceof MemoryOrderItem) {
                    MemoryOrderItem memoryOrderItem = (MemoryOrderItem) orderItem;
                    minusItem.setMethod(MemoryOrder.parseMethodText(memoryOrderItem.getMethodList(), memoryOrderItem.getPubMethodList(), memoryOrderItem.getTempMethodBean()));
                    minusItem.setPrice(FormatUtil.formatSmallPrice(memoryOrderItem.getTotalPrice()));
                }
                minusItem.setNumber(FormatUtil.formatNumber(orderItem.getCount()));
                list.add(minusItem);
            }
        }
        return list;
    }

    /**
     * Items from online data always take their default size and reload the price for it. Others
     * take the size chosen in the dialog, and the price changes only if the size id differs:
     * promoted items use the dialog's origin price, the rest reload by item and size. The unique
     * key and the method, unit and serve way choices are then copied and the confirmation is
     * marked successful.
     */
    public void checkConfirmData(ItemViewBean realItemBean, ConfirmData orderConfirmData) {
        if(realItemBean.isFeastDetailOnlineData()){
            realItemBean.setSizeBean(realItemBean.getDefSizeBean());
            ItemPrice sizePrice = itemModel.loadItemPrice(realItemBean.getBean().getId(), realItemBean.getDefSizeBean().getId(), -1);
            realItemBean.setItemPrice(sizePrice);
        }else{
            long sizeId = getSizeIdFrom(realItemBean);
            realItemBean.setSizeBean(orderConfirmData.getSize());
            long finalSizeId = getSizeIdFrom(realItemBean);
            if(finalSizeId != sizeId){
                if(realItemBean.getPromoteId() != 0){
                    realItemBean.setItemPrice(itemModel.loadItemPrice(orderConfirmData.getOriginPrice()));
                }else{
                    ItemPrice sizePrice = itemModel.loadItemPrice(realItemBean.getBean().getId(), finalSizeId, -1);
                    realItemBean.setItemPrice(sizePrice);
                }
            }
        }
        realItemBean.setOrderUniqueKey(getUniqueKey(realItemBean,orderConfirmData));
        realItemBean.setSelectedPubMethodList(orderConfirmData.getPubMethodList());
        realItemBean.setSelectedMethodList(orderConfirmData.getSpecialMethodList());
        realItemBean.setTempMethodBean(orderConfirmData.getTempMethodBean());
        realItemBean.setShowChangeCountTag(orderConfirmData.isShowTag());
        realItemBean.setAssistUnitBean(orderConfirmData.getAssistUnitBean());
        realItemBean.setSelectedServeWay(orderConfirmData.getSelectedServeWay());
        orderConfirmData.setConfirmResult(true);
    }

    /**
     * Returns -1 when no size is chosen, the same no-size value the keys use.
     */
    private long getSizeIdFrom(ItemViewBean realItemBean) {
        return realItemBean.getSizeBean() == null ? -1 : realItemBean.getSizeBean().getId();
    }

    /**
     * Builds the key from item id, the dialog size (-1 for none) and the method choices, so the
     * same item with other methods or another size gets a different key.
     */
    private String getUniqueKey(ItemViewBean realItemBean, ConfirmData orderConfirmData) {
        long sizeId = orderConfirmData.getSize() == null ? -1 : orderConfirmData.getSize().getId();
        UniqueKeyProvider.MethodPart methodPart = new UniqueKeyProvider.MethodPart(orderConfirmData.getSpecialMethodList(), orderConfirmData.getPubMethodList(),
                orderConfirmData.getTempMethodBean().getCustomMethod());
        return UniqueKeyProvider.createUniqueKey(realItemBean.getBean().getId(), sizeId, methodPart);
    }


    /**
     * Checks the dialog number against the order item's limits. On error the dialog number is set
     * to the allowed count, the result is marked failed and the order item is left as it was; on
     * success count, methods, unit, key, changed price and serve way are copied onto it.
     */
    public void checkEditConfirmData(MemoryOrderItem orderItem, ConfirmData confirmData) {
        String uniqueKey = getUniqueKey(orderItem, confirmData);
        NumberCheckBean checkResult = itemOrderModel.checkPopupNumber(orderItem.getItemBean(), orderItem.getSizeBean(), uniqueKey, orderItem, confirmData.getNumber());
        if(!TextUtils.isEmpty(checkResult.getErrorMessage())){
            view.showMessage(checkResult.getErrorMessage());
            confirmData.setNumber(checkResult.getCount());
            confirmData.setConfirmResult(false);
            return;
        }
        orderItem.setCount(confirmData.getNumber());
        orderItem.setPubMethodList(confirmData.getPubMethodList());
        orderItem.setMethodList(confirmData.getSpecialMethodList());
        orderItem.setTempMethodBean(confirmData.getTempMethodBean());
        orderItem.setAssistUnitBean(confirmData.getAssistUnitBean());
        orderItem.setUniqueKey(uniqueKey);
        orderItem.setChangedPrice(confirmData.getChangePrice());
        orderItem.setServeWay(confirmData.getSelectedServeWay());
        confirmData.setConfirmResult(true);
    }

    /**
     * Item or size id falls back to -1 and a missing temp method gives an empty custom method.
     * Unlike the other overload it keeps the order item's current size, not a size from the
     * dialog.
     */
    protected String getUniqueKey(MemoryOrderItem orderItem, ConfirmData confirmData) {
        long itemId = orderItem.getItemBean() != null ? orderItem.getItemBean().getId() : -1;
        long sizeId = orderItem.getSizeBean() != null ? orderItem.getSizeBean().getId() : -1;
        String customMethod = confirmData.getTempMethodBean() != null ? confirmData.getTempMethodBean().getCustomMethod() : "";
        UniqueKeyProvider.MethodPart methodPart = new UniqueKeyProvider.MethodPart(confirmData.getSpecialMethodList(),
                confirmData.getPubMethodList(), customMethod);
        return UniqueKeyProvider.createUniqueKey(itemId, sizeId, methodPart);
    }

    /**
     * Polls at once and then every 60 seconds; Observable.interval emits on RxJava's computation
     * scheduler by default, and each tick starts its own request.
     */
    private void checkPriceUpdate() {
        addDisposable(Observable.interval(0, 60, TimeUnit.SECONDS).subscribe(aLong -> doPriceUpdate()));
    }

    /**
     * After the base cleanup, empties the shared time-price list.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        TimePriceInstance.INSTANCE.setList(null);
    }

    /**
     * Fetches the time price list and its hash; a different hash reloads plans and prices, and a
     * true result redraws the items and the cart. An equal hash yields false and nothing is
     * redrawn. Errors are only logged, so the next tick tries again.
     */
    private void doPriceUpdate(){
        BuffetClient.getInstance().getBuffetService().timePriceUpdate(new TimePriceRequest()).flatMap(ResponseFlatMap::result)
                .flatMap(response -> {
                    // The stored hash is updated only after the new prices are applied, so a
                    // failed fetch is retried on the next poll.
                    if (!SettingPreference.getTimePriceMd5().equals(response.getItemTimePriceMd5())) {
                        // 时价不同了 更新本地数据
                        String newMd5 = response.getItemTimePriceMd5();
                        return priceUpdate(response.getItemList())
                                .doOnNext(changed -> SettingPreference.setTimePriceMd5(newMd5));
                    }
                    return Observable.just(false);
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<Boolean>(getCompositeDisposable()) {
                    @Override
                    public void onNext(Boolean isTimePriceChanged) {
                        if(isTimePriceChanged){
                            view.notifyItemRefresh();
                            refreshShopCart();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Fetches the item plan list and hands it, with the time price list, to handlePriceChange.
     */
    private Observable<Boolean> priceUpdate(List<TimeItem> timePriceData){
        return BuffetClient.getInstance().getBuffetService().itemPlans(new BaseRequest()).flatMap(ResponseFlatMap::result)
                .flatMap(response -> handlePriceChange(timePriceData, response.getItemPlanList()));
    }

    /**
     * Replaces every stored item plan with the fetched ones in one batch insert, then detaches
     * greenDAO's cached entities so later loads build fresh objects from the new rows. The time
     * price list is stored before true is emitted, and onTimePriceChanged then runs on the main
     * thread.
     */
    private ObservableSource<Boolean> handlePriceChange(List<TimeItem> list, List<ItemPlan> itemPlanList) {
        return Observable.<Boolean>create(emitter -> {
            getDaoSession().getItemPlanDao().deleteAll();
            getDaoSession().getItemPlanDao().insertInTx(itemPlanList);
            getDaoSession().getItemPlanDao().detachAll();
            TimePriceInstance.INSTANCE.setList(list);
            emitter.onNext(true);
            emitter.onComplete();
        }).observeOn(AndroidSchedulers.mainThread()).doOnNext(changed -> onTimePriceChanged(list));
    }

    /**
     * Rewrites menu prices for items whose id_size key is in the new time-price map or whose price
     * was already flagged as time-based, so items that left the list are reloaded too. The flag is
     * set only when the item is in the map and its plan price type is not 3. Then each normal cart
     * row gets its standard price reloaded and its total recomputed through updatePrice.
     */
    private void onTimePriceChanged(List<TimeItem> list){
        if(menuDataHelper != null){
            List<ItemViewBean> originList = menuDataHelper.getOriginIndexList();
            Map<String, TimeItem> priceMap = toTimePriceMap(list);
            for (ItemViewBean viewBean : originList) {
                String itemKey = String.valueOf(viewBean.getBean().getId());
                long sizeId = -1L;
                if(viewBean.getDefSizeBean() != null){
                    sizeId = viewBean.getDefSizeBean().getId();
                }
                // Key form matches toTimePriceMap: item 7 with no default size gives 7_-1.
                itemKey = itemKey.concat("_").concat(String.valueOf(sizeId));
                if(priceMap.get(itemKey) != null || viewBean.getItemPrice().getTimeFlg()){
                    ItemPrice itemPrice = itemModel.loadItemPrice(viewBean.getBean().getId(), sizeId, -1);
                    itemPrice.setTimeFlg(priceMap.get(itemKey) != null && itemPrice.getPlan().getPriceType() != 3);
                    viewBean.setItemPrice(itemPrice);
                    if(viewBean.getDefSizeBean() == null){
                        viewBean.getBean().setStdPrice(itemPrice.getPresentPrice());
                        FormatUtil.formatDisplayPrice(viewBean, viewBean.getBean());
                    }else{
                        viewBean.getDefSizeBean().setStdPrice(itemPrice.getPresentPrice());
                        FormatUtil.formatDisplayPrice(viewBean, viewBean.getDefSizeBean());
                    }
                }

            }
        }

        // With no scheduler given, this chain runs synchronously on the calling thread, here the
        // main thread.
        Observable.fromIterable(MemoryOrder.getInstance().getArrangeOrderList())
                .filter(it -> it instanceof MemoryOrderItem)
                .map(it -> (MemoryOrderItem) it)
                .subscribe(
                        item -> {
                            if(item.getSizeBean() != null){
                                ItemPrice realPrice = itemModel.loadItemPrice(item.getItemId(), item.getSizeBean().getId(), -1);
                                item.getSizeBean().setStdPrice(realPrice.getPresentPrice());
                            }else{
                                ItemPrice realPrice = itemModel.loadItemPrice(item.getItemId(), -1, -1);
                                item.getItemBean().setStdPrice(realPrice.getPresentPrice());
                            }
                            updatePrice(item);
                        }
                );
    }

    /**
     * Keys each entry by item id and size id joined with an underscore; a later entry with the
     * same key replaces an earlier one, and a null list gives an empty map.
     */
    protected Map<String, TimeItem> toTimePriceMap(List<TimeItem> timeItems){
        Map<String, TimeItem> timeItemMap = new HashMap<>();
        if(timeItems != null){
            for (TimeItem item : timeItems) {
                timeItemMap.put(item.getItemId() + "_" + item.getItemSizeId(), item);
            }
        }
        return timeItemMap;
    }

    /**
     * Hands the bean to ItemsRepository; the presenter keeps no reference to it.
     */
    public void setItemViewBean(ItemViewBean itemViewBean) {
        itemsRepository.setItemViewBean(itemViewBean);
    }

    public void setItemViewBeanOnline(ItemViewBean itemViewBean) {
        itemsRepository.setItemViewBeanOnline(itemViewBean);
    }

}
