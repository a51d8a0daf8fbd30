/*
 * Turns order data into the list rows and request bodies the pad uses when placing orders. One
 * path reads a BillResponse and flattens its items and their set-meal children into OrderSideItem
 * rows. A second path builds AddOrderRequest or AddOrderParams from the rows held by MemoryOrder,
 * turning each MemoryOrderItem or TempOrderItem into an AddOrderItem; set-meal children go into
 * their parent's package list, and side dishes link to their main by unique key. A third path
 * builds an arrange request from a BizMenuTemps template and OrderDetailInfoResponse details,
 * where quantities scale with the table count and the value of OrderHelperKt.getSeatNum. Serve-way
 * ids come from the local greenDAO tables, and the request builders deliver their result through
 * RxJava Observables.
 */
package cn.com.pelribex.pad7.model.order;

import android.text.TextUtils;

import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.conf.Constants;
import cn.com.pelribex.pad7.model.db.entity.FullmarkBean;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.db.entity.ItemBeanDao;
import cn.com.pelribex.pad7.model.db.entity.ItemMethod;
import cn.com.pelribex.pad7.model.db.entity.MethodPublic;
import cn.com.pelribex.pad7.model.db.entity.ServeWay;
import cn.com.pelribex.pad7.model.db.entity.ServeWayDao;
import cn.com.pelribex.pad7.model.http.bean.request.BaseParamsRequest;
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest;
import cn.com.pelribex.pad7.model.http.bean.request.data.AddOrderFullmark;
import cn.com.pelribex.pad7.model.http.bean.request.data.AddOrderItem;
import cn.com.pelribex.pad7.model.http.bean.request.data.AddOrderMethod;
import cn.com.pelribex.pad7.model.http.bean.request.data.AddOrderParams;
import cn.com.pelribex.pad7.model.http.bean.request.data.AddOrderSetMealItem;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.AddOrderRequest;
import cn.com.pelribex.pad7.model.http.bean.response.BillResponse;
import cn.com.pelribex.pad7.model.http.bean.response.data.BillItem;
import cn.com.pelribex.pad7.model.http.bean.response.data.BillMethod;
import cn.com.pelribex.pad7.model.http.bean.response.data.BillSetMealItem;
import cn.com.pelribex.pad7.model.image.GlideOptions;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.page.waiter.arrange.home.bean.BizMenuTemps;
import cn.com.pelribex.pad7.page.waiter.arrange.home.bean.BizMenuTempsDetail;
import cn.com.pelribex.pad7.page.waiter.arrange.home.response.OrderDetailInfoResponse;
import cn.com.pelribex.pad7.utils.DoubleUtil;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.utils.ListUtil;
import cn.com.pelribex.pad7.view.viewbean.MemoryOrderItem;
import cn.com.pelribex.pad7.view.viewbean.OrderSideItem;
import cn.com.pelribex.pad7.view.viewbean.TempMethodBean;
import cn.com.pelribex.pad7.view.viewbean.TempOrderItem;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import org.greenrobot.greendao.query.Query;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The only instance state is defaultServeId; every other input comes from parameters,
 * SettingPreference, the local database or the MemoryOrder singleton.
 */
public class BuffetOrderModel {

    /**
     * Serve-way id given to every method built by parseMethod in the arrange path; it is read
     * once, so later changes to the serve-way table do not reach this instance.
     */
    private long defaultServeId;

    /**
     * Construction needs at least one ServeWay row, because the fallback lookup in getServeWayId
     * reads the first row of its result outside any try block.
     */
    public BuffetOrderModel(){
        defaultServeId = getServeWayId();
    }

    /**
     * Flattens the bill in one pass and hands the finished list to the observer through onNext.
     * Each bill item becomes one row with a 1-based index, followed at once by one row per package
     * entry. For example, plain item A and item B with two package entries give rows A(1), B(2),
     * B-sub, B-sub. Every row is marked ordered because it comes from an existing bill.
     */
    public ObservableSource<List<OrderSideItem>> convertToShopItem(BillResponse billResponse) {

        return observer -> {
            List<OrderSideItem> orderItemList = new ArrayList<>();
            List<BillItem> itemList = billResponse.getItemList();
            if (!ListUtil.isEmpty(itemList)) {
                SettingPreference.isHidePriceSymbol();
                for (int i = 0; i < itemList.size(); i++) {
                    BillItem billItem = itemList.get(i);
                    OrderSideItem orderItem = new OrderSideItem();
                    orderItem.setIndex(i + 1);
                    orderItemList.add(orderItem);
                    orderItem.setOrdered(true);
                    orderItem.setCount(billItem.getQuantity());
                    orderItem.setName(billItem.getName());
                    orderItem.setScId(billItem.getScId());

                    // The image path comes from the locally stored ItemBean; getItemBean yields
                    // null when the id is not in the local table or the lookup throws.
                    ItemBean itemBean = getItemBean(billItem.getId());
                    orderItem.setImageUrl(GlideOptions.getSmallImagePath(itemBean, null));
                    orderItem.setItemId(billItem.getId());
                    orderItem.setItemCode(billItem.getCode());
                    orderItem.setUnit(billItem.getUnitName());
                    orderItem.setPrice(FormatUtil.formatPriceBySetting(billItem.getPrice()));

                    orderItem.setCreateTime(billItem.getCreateTime());
                    orderItem.setSizeMethods(MemoryOrder.parseBillMethodText(billItem.getMethodList()));
                    orderItem.setMethodTextList(MemoryOrder.convertBillMethodText(billItem.getMethodList()));
                    List<BillSetMealItem> pkgList = billItem.getPkgList();
                    // With no package entries the row is a plain item and the loop moves on;
                    // otherwise it becomes a set-main row and its children are appended right
                    // after it.
                    if (ListUtil.isEmpty(pkgList)) {
                        orderItem.setType(Constants.ITEM_VIEW_TYPE_NORMAL);
                        continue;
                    }
                    orderItem.setType(Constants.ITEM_VIEW_TYPE_SET_MAIN);
                    for (BillSetMealItem setMealItem : pkgList) {
                        // Child rows get no index; they point back to the parent through
                        // parentItemId, which is the bill item's id.
                        OrderSideItem mealOrderItem = new OrderSideItem();
                        orderItemList.add(mealOrderItem);
                        mealOrderItem.setScId(setMealItem.getScId());
                        mealOrderItem.setType(Constants.ITEM_VIEW_TYPE_SET_SUB);
                        mealOrderItem.setParentItemId(orderItem.getItemId());
                        mealOrderItem.setOrdered(true);
                        mealOrderItem.setCount(setMealItem.getQuantity());
                        mealOrderItem.setName(setMealItem.getName());
                        mealOrderItem.setUnit(setMealItem.getUnitName());
                        mealOrderItem.setPrice(FormatUtil.formatPriceBySetting(setMealItem.getPrice()));

                        mealOrderItem.setSizeMethods(MemoryOrder.parseBillMethodText(setMealItem.getMethodList()));
                        mealOrderItem.setMethodTextList(MemoryOrder.convertBillMethodText(setMealItem.getMethodList()));
                    }
                }
            }
            observer.onNext(orderItemList);
        };
    }

    /**
     * Loads by primary key; any exception is swallowed and turned into null, the same result as a
     * missing row.
     */
    private ItemBean getItemBean(long id) {
        try {
            return PadApplication.getInstance().getDaoSession().getItemBeanDao().load(id);
        } catch (Exception e) {

        }
        return null;
    }


    private String parseSizeMethods(List<BillMethod> methodList) {
        StringBuffer stringBuffer = new StringBuffer();
        if (!ListUtil.isEmpty(methodList)) {
            for (BillMethod method : methodList) {
                if (method.getRaisePrice() > 0.0f) {
                    stringBuffer.append("、").append(method.getName())
                            .append(FormatUtil.formatSymbolPriceWithoutSpace(method.getRaisePrice()))
                            .append("x")
                            .append(FormatUtil.formatNumber(method.getQty()));
                } else {
                    stringBuffer.append("、").append(method.getName());
                }

            }
        }
        String result = stringBuffer.toString();
        if (result.length() > 0) {
            return result.substring(1);
        }
        return result;
    }

    /**
     * 转化账单请求参数
     *
     * @param pointId
     * @param tokenId
     * @param temps
     * @param authCode
     * @param detailInfoResponseList
     * @return
     */
    public Observable<BaseUserParamsRequest<AddOrderRequest>> convertArrangeRequest(long pointId, String tokenId,
                                                                                    BizMenuTemps temps,
                                                                                    String authCode,
                                                                                    List<OrderDetailInfoResponse> detailInfoResponseList) {
        // Builds the request when subscribed; a non-numeric tokenId makes Long.parseLong throw,
        // and Observable.create passes that on as onError. The waiter id comes from the logged-in
        // user in SettingPreference, not from a parameter.
        return Observable.create(emitter -> {
            BaseUserParamsRequest<AddOrderRequest> paramsRequest = new BaseUserParamsRequest<>();
            AddOrderRequest addOrderRequest = new AddOrderRequest();
            paramsRequest.setParams(addOrderRequest);
            addOrderRequest.setPointId(pointId);
            addOrderRequest.setAuthCode(authCode);
            addOrderRequest.setTokenId(Long.parseLong(tokenId));
            addOrderRequest.setAddOrderWaiterId(SettingPreference.getLoginUserId());
            //账单来源 pda
            addOrderRequest.setOrderSource(Constants.ORDER_SOURCE_PAD);

            // Remarks here come only from the template's free-text remark, and parseArrangeItems,
            // which builds the item list, also changes the detail objects it is given.
            addOrderRequest.setRemarks(getFullMarks(temps));
            addOrderRequest.setItems(parseArrangeItems(temps, detailInfoResponseList));
            emitter.onNext(paramsRequest);
        });
    }

    /**
     * Returns an empty list when the template remark is empty; otherwise it returns one entry with
     * id -1, the same id the other getFullMarks overload gives its free-text remark.
     */
    private List<AddOrderFullmark> getFullMarks(BizMenuTemps temps) {
        List<AddOrderFullmark> fullmarkList = new ArrayList<>();
        if (!TextUtils.isEmpty(temps.getRemark())) {
            AddOrderFullmark fullmark = new AddOrderFullmark();
            fullmark.setBsRemark(temps.getRemark());
            fullmark.setId(-1L);
            fullmarkList.add(fullmark);
        }
        return fullmarkList;
    }

    /**
     * 是否自助安排
     *
     * @return
     */
    private boolean isFeastArrange() {
        //putItemsMode 0 -1.自动 0.按桌 1.按人
        return SettingPreference.getQueryConfig().getPutItemsMode() == 0;
    }

    /**
     * When isFeastArrange is true, the whole arrangement is sent as one feast package: the
     * template's item is loaded from the local table, and every detail from every response becomes
     * its child. In the other mode each detail is sent as its own top-level item. If the
     * template's item is not in the local table, the feast branch returns an empty list.
     */
    private List<AddOrderItem> parseArrangeItems(BizMenuTemps temps, List<OrderDetailInfoResponse> detailInfoResponseList) {
        List<AddOrderItem> addOrderItemList = new ArrayList<>();
        if (isFeastArrange()) {
            ItemBeanDao itemBeanDao = PadApplication.getInstance().getDaoSession().getItemBeanDao();
            Query<ItemBean> itemBeanQuery = itemBeanDao.queryBuilder()
                    .where(ItemBeanDao.Properties.Id.eq(temps.getItemId()))
                    .build();
            // unique() returns null when no row matches, which skips the whole feast branch.
            ItemBean itemBean = itemBeanQuery.unique();
            if (itemBean != null) {
                BizMenuTempsDetail detail = new BizMenuTempsDetail();
                detail.setItemId(itemBean.getId());
                // Only the table count is stored here; parseBasic applies the seat number once.
                detail.setSortTableNum(temps.getTableNum());
                // discFlg 3 makes parseArrangeFeast send the template price as both original and
                // sale price, with no price type.
                detail.setDiscFlg(3);
                detail.setSalePrice(temps.getItemPrice());
                detail.setItemSizeId(-1L);
                //普通商品
                detail.setItemType(1);
                //套餐
                detail.setPkgFlg(1);
                detail.setPkgType(Constants.PKG_TYPE_FEAST);
                detail.setIncludeMethodPrice(temps.isIncludeMethodPrice());
                detail.setPkgList(new ArrayList<>());
                // The details are changed in place; pkgFlg 2 makes parseBasic multiply their
                // quantity by the seat number only, not by the table count.
                for (OrderDetailInfoResponse detailInfoResponse : detailInfoResponseList) {
                    if (detailInfoResponse.getItems() == null) {
                        continue;
                    }
                    for (BizMenuTempsDetail tempsDetail : detailInfoResponse.getItems()) {
                        //套餐内
                        tempsDetail.setPkgFlg(2);
                        detail.getPkgList().add(tempsDetail);
                    }
                }
                addOrderItemList.add(parseArrangeItem(detail));
            }
        } else {
            for (OrderDetailInfoResponse detailInfoResponse : detailInfoResponseList) {
                if (detailInfoResponse.getItems() != null) {
                    for (BizMenuTempsDetail tempsDetail : detailInfoResponse.getItems()) {
                        // The table count is stored on each detail so that parseBasic (pkgFlg 0)
                        // or parseArrangeFeast (pkgFlg 1) can scale its quantity by it.
                        tempsDetail.setSortTableNum(temps.getTableNum());
                        addOrderItemList.add(parseArrangeItem(tempsDetail));
                    }
                }
            }
        }
        return addOrderItemList;
    }

    /**
     * Picks the builder by flags in this order: itemType 2 wins over pkgFlg 1, and everything else
     * is built as a normal item.
     */
    private AddOrderItem parseArrangeItem(BizMenuTempsDetail tempsDetail) {
        //临时菜品
        if (tempsDetail.getItemType() == 2) {
            return parseArrangeTemp(tempsDetail);
        }
        //套餐主项
        if (tempsDetail.getPkgFlg() == 1) {
            return parseArrangeFeast(tempsDetail);
        }
        return parseArrangeNormal(tempsDetail);
    }

    /**
     * A package main's quantity is replaced by the table count before parseBasic runs. With 3
     * tables and a seat number of 4 the main is sent with quantity 12, or 3 when there is no seat
     * number.
     */
    private AddOrderItem parseArrangeFeast(BizMenuTempsDetail tempsDetail) {
        tempsDetail.setQty(tempsDetail.getSortTableNum());
        AddOrderItem addOrderItem = parseArrangeNormal(tempsDetail);
        // parseArrangeNormal has already set price type 4 for discFlg 3; here it is cleared to
        // null, and the sale price is sent as both original and sale price.
        if (tempsDetail.getDiscFlg() == 3) {//自定义时 设置价格 price_type传空
            addOrderItem.setPriceType(null);
            addOrderItem.setOrigPrice(tempsDetail.getSalePrice());
            addOrderItem.setSalePrice(tempsDetail.getSalePrice());
        }
        if (tempsDetail.getDiscFlg() == 1) {
            //赠送
            addOrderItem.setPresentItem(true);
        }
        // Children are rebuilt into a new list. Temporary children use the flat parsePkgTemp
        // layout, and the others are set to pkgFlg 2 before parsing, so their quantities scale by
        // seat number only even when this main came from the non-feast branch.
        if (tempsDetail.getPkgList() != null) {
            addOrderItem.setPkgList(new ArrayList<>());
            for (BizMenuTempsDetail itemTemp : tempsDetail.getPkgList()) {
                if (itemTemp.getItemType() == 2) {
                    addOrderItem.getPkgList().add(parsePkgTemp(itemTemp));
                } else {
                    itemTemp.setPkgFlg(2);
                    addOrderItem.getPkgList().add(parseArrangeNormal(itemTemp));
                }
            }
        }
        return addOrderItem;
    }

    private long getServeWayId() {
        return getServeWayId(null);
    }

    /**
     * A given serve way returns its id directly. Otherwise the row whose name matches the query
     * literal is used; if that query is empty or fails, the first row ordered by code is used. The
     * second lookup is outside the try, so it throws when there are no ServeWay rows.
     */
    private long getServeWayId(ServeWay way) {
        if (way == null) {
            try {
                way = PadApplication.getInstance().getDaoSession().getServeWayDao()
                        .queryBuilder().where(ServeWayDao.Properties.Name.eq("即起")).build().list().get(0);
            } catch (Exception e) {
            }
            if (way == null) {
                way = PadApplication.getInstance().getDaoSession().getServeWayDao()
                        .queryBuilder().orderRaw(ServeWayDao.Properties.Code.columnName).build().list().get(0);
            }
        }
        return way.getId();
    }

    /**
     * Always sends item type 1, whatever the detail's own type. Pricing stays at the default
     * unless discFlg is 3, which gives price type 4 with the sale price as original price, and
     * discFlg 1 marks a gift. The auxiliary unit is copied only when its name is not empty.
     */
    private AddOrderItem parseArrangeNormal(BizMenuTempsDetail tempsDetail) {
        AddOrderItem addOrderItem = new AddOrderItem();
        addOrderItem.setItemType(1);
        parseBasic(addOrderItem, tempsDetail);
        if (tempsDetail.getDiscFlg() == 3) {//自定义时 设置价格 priceType 传4
            addOrderItem.setPriceType(4);
            addOrderItem.setOrigPrice(tempsDetail.getSalePrice());
        }
        if (tempsDetail.getDiscFlg() == 1) {
            addOrderItem.setPresentItem(true);
        }
        if (tempsDetail.getAuxiliaryUnitName() != null && !tempsDetail.getAuxiliaryUnitName().isEmpty()) {
            //副单位
            addOrderItem.setAuxiliaryUnitId(tempsDetail.getAuxiliaryUnitId());
            addOrderItem.setAuxiliaryUnitName(tempsDetail.getAuxiliaryUnitName());
            addOrderItem.setAuxiliaryUnitQty(tempsDetail.getAuxiliaryUnitQty());
        }
        return addOrderItem;
    }

    /**
     * Temporary items are sent as type 2 with their name, unit and sale price nested in a
     * TempItem; only the gift flag is read from discFlg here.
     */
    private AddOrderItem parseArrangeTemp(BizMenuTempsDetail tempsDetail) {
        AddOrderItem addOrderItem = new AddOrderItem();
        addOrderItem.setItemType(2);
        parseBasic(addOrderItem, tempsDetail);
        if (tempsDetail.getDiscFlg() == 1) {
            addOrderItem.setPresentItem(true);
        }
        // TempItem is an inner class, so it is created through the owning AddOrderItem instance.
        AddOrderSetMealItem.TempItem tempItem = addOrderItem.new TempItem();
        tempItem.setName(tempsDetail.getItemName());
        tempItem.setUnitId(tempsDetail.getUnitId());
        tempItem.setPrice(tempsDetail.getSalePrice());
        addOrderItem.setTempItem(tempItem);
        return addOrderItem;
    }

    /**
     * A temporary item inside a package keeps its name, unit and price as flat fields instead of a
     * nested TempItem. The AddOrderItem can be returned as an AddOrderSetMealItem because it is a
     * subclass of it.
     */
    private AddOrderSetMealItem parsePkgTemp(BizMenuTempsDetail tempsDetail) {
        AddOrderItem addOrderItem = new AddOrderItem();
        addOrderItem.setItemType(2);
        parseBasic(addOrderItem, tempsDetail);
        addOrderItem.setUnitId(tempsDetail.getUnitId());
        addOrderItem.setItemName(tempsDetail.getItemName());
        addOrderItem.setStdPrice(tempsDetail.getSalePrice());
        return addOrderItem;
    }

    /**
     * Shared by every arrange builder: it copies the ids and the method-price flag, works out the
     * quantity and rebuilds the method list. For pkgFlg 0 the quantity is qty × table count × seat
     * number, e.g. 2 × 3 × 4 = 24, or 6 with no seat number. For any other pkgFlg it is qty × seat
     * number, so a package child with qty 1 and seat number 4 is sent as 4.
     */
    private void parseBasic(AddOrderItem addOrderItem, BizMenuTempsDetail tempsDetail) {
        addOrderItem.setItemId(tempsDetail.getItemId());
        addOrderItem.setItemSizeId(tempsDetail.getItemSizeId());
        addOrderItem.setServeWayId(tempsDetail.getServeWayId());
        addOrderItem.setIncludeMethodPrice(tempsDetail.isIncludeMethodPrice());
        Integer seatNum = OrderHelperKt.INSTANCE.getSeatNum(true);
        if (tempsDetail.getPkgFlg() == 0) {
            addOrderItem.setQty(seatNum == null ? tempsDetail.getQty() * tempsDetail.getSortTableNum()
                    : tempsDetail.getQty() * tempsDetail.getSortTableNum() * seatNum);
        } else {
            addOrderItem.setQty(seatNum == null ? tempsDetail.getQty() : tempsDetail.getQty() * seatNum);
        }
        parseMethod(addOrderItem, tempsDetail);
    }

    private void parseMethod(AddOrderItem addOrderItem, BizMenuTempsDetail tempsDetail) {
        // The list is always replaced, so an item without methods is sent with an empty list.
        addOrderItem.setMethodList(new ArrayList<>());
        if (ListUtil.isEmpty(tempsDetail.getMethodList())) {
            return;
        }
        if (!ListUtil.isEmpty(tempsDetail.getMethodList())) {
            // Each method copies only id, name and quantity; its serve way is the instance
            // default, not the item's own serve way.
            for (BizMenuTempsDetail.Method method : tempsDetail.getMethodList()) {
                AddOrderMethod addOrderMethod = new AddOrderMethod();
                addOrderMethod.setId(method.getMethodId());
                addOrderMethod.setName(method.getName());
                addOrderMethod.setQty(method.getQty());
                //默认上菜方式
                addOrderMethod.setServeWayId(defaultServeId);
                addOrderItem.getMethodList().add(addOrderMethod);
            }
        }
    }

    /**
     * 转化账单请求参数
     *
     * @param pointId
     * @param tokenId
     * @param fullmarkList
     * @param remark
     * @return
     */
    public Observable<BaseUserParamsRequest<AddOrderRequest>> getOrderWaiterRequest(long pointId, Long staffId, String tokenId,
                                                                                    String authCode,
                                                                                    List<FullmarkBean> fullmarkList,
                                                                                    String remark,
                                                                                    Long oldOrderId,
                                                                                    Integer reserveOrderType,
                                                                                    boolean isTeamAdd,
                                                                                    boolean isPartSelectedOrder) {
        // The reservation fields are sent only when oldOrderId and reserveOrderType are both
        // present and neither is -1. isPartSelectedOrder limits the items to the batch-checked
        // MemoryOrder rows. Either way the request is emitted once and then completed.
        return Observable.create(emitter -> {
            BaseUserParamsRequest<AddOrderRequest> paramsRequest = new BaseUserParamsRequest<>();
            AddOrderRequest addOrderRequest = new AddOrderRequest();
            paramsRequest.setParams(addOrderRequest);
            addOrderRequest.setAuthCode(authCode);
            addOrderRequest.setPointId(pointId);
            addOrderRequest.setTeamAdd(isTeamAdd);
            // A null tokenId leaves the token unset; a non-numeric one throws inside create and
            // reaches subscribers as onError.
            if (tokenId != null) {
                addOrderRequest.setTokenId(Long.parseLong(tokenId));
            }
            addOrderRequest.setAddOrderWaiterId(staffId);
            //账单来源 pda
            addOrderRequest.setOrderSource(Constants.ORDER_SOURCE_PAD);

            addOrderRequest.setRemarks(getFullMarks(fullmarkList, remark));
            if (oldOrderId != null && reserveOrderType != null && oldOrderId != -1 && reserveOrderType != -1) {
                //预约订单
                addOrderRequest.setOrderId(oldOrderId);
                addOrderRequest.setReserveOrderType(reserveOrderType);
            }
            if (isPartSelectedOrder) {
                addOrderRequest.setItems(getPartItems());
            } else {
                addOrderRequest.setItems(getItems());
            }

            emitter.onNext(paramsRequest);
            emitter.onComplete();
        });
    }

    /**
     * 转化账单请求参数
     *
     * @param pointId
     * @param tokenId
     * @param fullmarkList
     * @param remark
     * @return
     */
    public Observable<BaseParamsRequest<AddOrderParams>> getOrderBuffetRequest(long pointId, String tokenId,
                                                                               List<FullmarkBean> fullmarkList,
                                                                               String remark, boolean isBuff) {
        // Unlike the waiter request, this one always sends every MemoryOrder row and sets no
        // waiter, auth code or reservation data.
        return Observable.create(emitter -> {
            BaseParamsRequest<AddOrderParams> paramsRequest = new BaseParamsRequest<>();
            AddOrderParams addOrderParams = new AddOrderParams();
            //账单来源 pda
            addOrderParams.setOrderSource(Constants.ORDER_SOURCE_PAD);
            paramsRequest.setParams(addOrderParams);
            paramsRequest.getParams().setPointId(pointId);
            paramsRequest.getParams().setTokenId(Long.parseLong(tokenId));
            addOrderParams.setRemarkList(getFullMarks(fullmarkList, remark));
            addOrderParams.setItemList(getItems());
            emitter.onNext(paramsRequest);
            emitter.onComplete();
        });
    }


    /**
     * Preset remarks keep their own id and send their name as text; a non-empty free-text remark
     * is added last with id -1. Two presets plus a remark give three entries, the last with id -1,
     * and null or empty inputs give an empty list.
     */
    private List<AddOrderFullmark> getFullMarks(List<FullmarkBean> fullmarkList, String remark) {
        List<AddOrderFullmark> fullmarks = new ArrayList<>();
        if (!ListUtil.isEmpty(fullmarkList)) {
            for (FullmarkBean fullmarkBean : fullmarkList) {
                AddOrderFullmark fullmark = new AddOrderFullmark();
                fullmark.setId(fullmarkBean.getId());
                fullmark.setBsRemark(fullmarkBean.getName());
                fullmarks.add(fullmark);
            }
        }
        if (!TextUtils.isEmpty(remark)) {
            AddOrderFullmark fullmark = new AddOrderFullmark();
            fullmark.setId(-1L);
            fullmark.setBsRemark(remark);
            fullmarks.add(fullmark);
        }
        return fullmarks;
    }

    /**
     * Keeps the batch-checked rows in their original order; the returned list is new but holds the
     * same row objects.
     */
    public List<OrderSideItem> getPartSelectedOrderList(List<OrderSideItem> orderSideItemList) {
        List<OrderSideItem> sideItemsList = new ArrayList<>();
        for (OrderSideItem orderSideItem : orderSideItemList) {
            if (orderSideItem.isBatchCheck()) {
                sideItemsList.add(orderSideItem);
            }
        }
        return sideItemsList;
    }

    /**
     * The rows that are not batch-checked, in their original order.
     */
    public List<OrderSideItem> getPartUnSelectedOrderList(List<OrderSideItem> orderSideItemList) {
        List<OrderSideItem> sideItemsList = new ArrayList<>();
        for (OrderSideItem orderSideItem : orderSideItemList) {
            if (!orderSideItem.isBatchCheck()) {
                sideItemsList.add(orderSideItem);
            }
        }
        return sideItemsList;
    }

    /**
     * True when at least one row is a side-dish main, meaning it has the side-dish business type
     * and the main order type.
     */
    private boolean isContainMainOrder(List<OrderSideItem> orderSideItemList) {
        for (OrderSideItem orderSideItem : orderSideItemList) {
            if (orderSideItem.getBusiType() == Constants.BUSI_TYPE_SIDE_DISH && orderSideItem.getOrderType() == Constants.ORDER_TYPE_MAIN) {
                return true;
            }
        }
        return false;
    }

    /**
     * Collects the unique keys of side-dish mains; such rows must be MemoryOrderItem instances,
     * because the cast throws for any other type.
     */
    private List<String> getSideMainUniqueKeyList(List<OrderSideItem> orderSideItemList) {
        List<String> mainList = new ArrayList<>();
        for (OrderSideItem orderSideItem : orderSideItemList) {
            if (orderSideItem.getBusiType() == Constants.BUSI_TYPE_SIDE_DISH && orderSideItem.getOrderType() == Constants.ORDER_TYPE_MAIN) {
                mainList.add(((MemoryOrderItem) orderSideItem).getUniqueKey());
            }
        }
        return mainList;
    }

    /**
     * Same conversion as getItems, but over the batch-checked rows only. Because the side-dish
     * rewrite runs on this subset, a side dish selected without its main is sent as a standalone
     * item.
     */
    public List<AddOrderItem> getPartItems() {
        ArrayList<AddOrderItem> orderItemArrayList = new ArrayList<>();
        List<OrderSideItem> orderSideItemList = MemoryOrder.getInstance().getOrderList();
        List<OrderSideItem> orderSideItems = getPartSelectedOrderList(orderSideItemList);
        handleOrderSideObserver(orderSideItems);
        if (!ListUtil.isEmpty(orderSideItems)) {
            // Maps each set-main row to its request item so that later set-sub rows can attach to
            // it. Rows are read in list order, so a sub must come after its main or
            // parseNormalOrderItem finds no parent.
            HashMap<OrderSideItem, AddOrderItem> orderItemHashMap = new HashMap<>();
            for (OrderSideItem orderSideItem : orderSideItems) {
                if (orderSideItem instanceof MemoryOrderItem) {
                    MemoryOrderItem item = (MemoryOrderItem) orderSideItem;
                    parseNormalOrderItem(orderItemArrayList, item, orderItemHashMap);
                    continue;
                }
                if (orderSideItem instanceof TempOrderItem) {
                    TempOrderItem item = (TempOrderItem) orderSideItem;
                    parseTempOrderItem(orderItemArrayList, item);
                }
            }
        }
        return orderItemArrayList;

    }

    /**
     * Converts every MemoryOrder row: MemoryOrderItem rows go through parseNormalOrderItem,
     * TempOrderItem rows through parseTempOrderItem, and rows of any other type are skipped.
     */
    public List<AddOrderItem> getItems() {
        ArrayList<AddOrderItem> orderItemArrayList = new ArrayList<>();
        List<OrderSideItem> orderSideItems = MemoryOrder.getInstance().getOrderList();
        // Must run before conversion, because it rewrites busiType and orderType on the rows
        // themselves, and those decide whether parseNormalOrderItem links a row to a main.
        handleOrderSideObserver(orderSideItems);
        if (!ListUtil.isEmpty(orderSideItems)) {
            HashMap<OrderSideItem, AddOrderItem> orderItemHashMap = new HashMap<>();
            for (OrderSideItem orderSideItem : orderSideItems) {
                if (orderSideItem instanceof MemoryOrderItem) {
                    MemoryOrderItem item = (MemoryOrderItem) orderSideItem;
                    parseNormalOrderItem(orderItemArrayList, item, orderItemHashMap);
                    continue;
                }
                if (orderSideItem instanceof TempOrderItem) {
                    TempOrderItem item = (TempOrderItem) orderSideItem;
                    parseTempOrderItem(orderItemArrayList, item);
                }
            }
        }
        return orderItemArrayList;
    }

    /**
     * With no side-dish main in the list, every side-dish row of side-dish order type becomes a
     * basic main. Otherwise any side-dish row whose parent key is not among the mains' keys
     * becomes a basic main. For example, with main M, side S1 under M and side S2 under an absent
     * key, S2 is changed, while S1 stays and is later merged under M.
     */
    private void handleOrderSideObserver(List<OrderSideItem> orderSideItems) {
        if (!isContainMainOrder(orderSideItems)) {
            for (OrderSideItem orderSideItem : orderSideItems) {
                if (orderSideItem.getBusiType() == Constants.BUSI_TYPE_SIDE_DISH && orderSideItem.getOrderType() == Constants.ORDER_TYPE_SIDE_DISH) {
                    orderSideItem.setOrderType(Constants.ORDER_TYPE_MAIN);
                    orderSideItem.setBusiType(Constants.BUSI_TYPE_BASIC);
                }
            }
        } else {
            List<String> mainUniqueKeyList = getSideMainUniqueKeyList(orderSideItems);
            for (OrderSideItem orderSideItem : orderSideItems) {
                if (orderSideItem.getBusiType() == Constants.BUSI_TYPE_SIDE_DISH && !mainUniqueKeyList.contains(orderSideItem.getParentUniqueKey())) {
                    orderSideItem.setOrderType(Constants.ORDER_TYPE_MAIN);
                    orderSideItem.setBusiType(Constants.BUSI_TYPE_BASIC);
                }
            }
        }

    }

    /**
     * Temporary rows always go out as type 2 with size -1. A gift reason id other than 0 marks a
     * gift. A changed price other than -1 replaces the TempItem price and sets price type 4; with
     * -1 the temp's own price is kept.
     */
    private void parseTempOrderItem(List<AddOrderItem> orderItemArrayList, TempOrderItem item) {
        AddOrderItem tempOrderItem = new AddOrderItem();
        tempOrderItem.setItemType(2);
        orderItemArrayList.add(tempOrderItem);
        tempOrderItem.setItemId(item.getItem().getTempId());
        tempOrderItem.setItemSizeId(-1L);
        tempOrderItem.setQty(item.getCount());
        tempOrderItem.setPresentItem(item.getGiftReasonId() != 0);
        tempOrderItem.setReasonId(item.getGiftReasonId());
        tempOrderItem.setConfirmWeigh(item.isConfirmWeigh());
        AddOrderSetMealItem.TempItem tempItem = tempOrderItem.new TempItem();
        tempItem.setName(item.getItem().getTempName());
        tempItem.setUnitId(item.getItem().getTempUnitId());
        tempItem.setPrice(item.getItem().getTempPrice());
        tempOrderItem.setTempItem(tempItem);
        if (item.getChangedPrice() != -1) {
            tempOrderItem.setPriceType(4);
            tempItem.setPrice(item.getChangedPrice());

        }
        // Public methods are added before temporary methods; a row with no serve way falls back to
        // the default lookup in getServeWayId.
        tempOrderItem.setMethodList(new ArrayList<>());
        if (!ListUtil.isEmpty(item.getMethodList())) {
            for (MethodPublic methodPublic : item.getMethodList()) {
                tempOrderItem.getMethodList().add(publicMethodToRequest(methodPublic));
            }

        }
        if (!ListUtil.isEmpty(item.getTempMethodList())) {
            for (TempMethodBean tempMethodBean : item.getTempMethodList()) {
                tempOrderItem.getMethodList().add(tempMethodToRequest(tempMethodBean));
            }
        }
        tempOrderItem.setServeWayId(getServeWayId(item.getServeWay()));
    }

    /**
     * A stored quantity of 0 is sent as 1; relaCount is true only when isRelaCount equals
     * METHOD_RELATE_TO_NUM.
     */
    private AddOrderMethod itemMethodToRequest(ItemMethod method) {
        AddOrderMethod addMethod = new AddOrderMethod();
        addMethod.setId(method.getId());
        addMethod.setRelaCount(method.getIsRelaCount() == Constants.METHOD_RELATE_TO_NUM);
        addMethod.setName(method.getName());
        addMethod.setRaisePrice(method.getFee());
        addMethod.setQty(method.getQty() == 0 ? 1 : method.getQty());
        addMethod.setNeedFee(method.getIsNeedFee());
        addMethod.setFeeType(method.getFeeType());
        addMethod.setFeePercentage(method.getFeePercentage());
        return addMethod;
    }

    /**
     * Same mapping as itemMethodToRequest, except that the quantity is first read through
     * DoubleUtil.getDouble, and a result of 0 becomes 1.
     */
    private AddOrderMethod publicMethodToRequest(MethodPublic method) {
        AddOrderMethod addMethod = new AddOrderMethod();
        addMethod.setId(method.getId());
        addMethod.setRelaCount(method.getIsRelaCount() == Constants.METHOD_RELATE_TO_NUM);
        addMethod.setName(method.getName());
        addMethod.setRaisePrice(method.getFee());
        addMethod.setQty(DoubleUtil.getDouble(method.getQty()) == 0 ? 1 : DoubleUtil.getDouble(method.getQty()));
        addMethod.setNeedFee(method.getIsNeedFee());
        addMethod.setFeeType(method.getFeeType());
        addMethod.setFeePercentage(method.getFeePercentage());
        return addMethod;
    }


    /**
     * Custom methods are never tied to the item count and, unlike the other two mappers, pass
     * their quantity through unchanged, even 0.
     */
    private AddOrderMethod tempMethodToRequest(TempMethodBean method) {
        AddOrderMethod addMethod = new AddOrderMethod();
        addMethod.setId(method.getTempMethodId());
        addMethod.setName(method.getCustomMethod());
        addMethod.setRaisePrice(method.getTempPrice());
        addMethod.setNeedFee(method.isNeedFee());
        addMethod.setRelaCount(false);
        addMethod.setQty(method.getQty());
        addMethod.setFeeType(method.getFeeType());
        addMethod.setFeePercentage(method.getFeePercentage());
        return addMethod;
    }

    /**
     * Set mains are added to the top-level list and recorded in the map. Set subs are attached
     * only to their parent's package list and never appear at top level. Every other row becomes a
     * top-level item, linked to its main through mergeItemIndex unless it is itself a main.
     */
    private void parseNormalOrderItem(List<AddOrderItem> orderItemArrayList, MemoryOrderItem mItem,
                                      Map<OrderSideItem, AddOrderItem> orderItemHashMap) {
        //1 normal item /feast main item;   2 feast sub item;
        if (mItem.getType() == Constants.ITEM_VIEW_TYPE_SET_MAIN) {
            AddOrderItem item = new AddOrderItem();
            fillNormalItem(mItem, item);
            // For a feast package whose list price differs from the row's single price, price type
            // 4 is sent with the single price as original price. List price 100 and single price
            // 120 give type 4 and 120; a changed price of 90 then overrides both, giving type 4
            // and 90.
            if (mItem.getItemBean().getPkgType() == Constants.PKG_TYPE_FEAST && (mItem.getItemBean().getStdPrice() != mItem.getSinglePrice())) {
                item.setPriceType(4);
            }
            item.setOrigPrice(mItem.getSinglePrice());
            if (mItem.getChangedPrice() != -1) {
                item.setPriceType(4);
                item.setOrigPrice(mItem.getChangedPrice());
            }
            item.setNotFollowAmount(mItem.getItemBean().getIsNotFollowAmount());
            item.setManuallyFormingPackage(mItem.isManuallyFormingPackage());
            item.setIncludeMethodPrice(mItem.getItemBean().getIncludeMethodPrice());
            orderItemArrayList.add(item);
            orderItemHashMap.put(mItem, item);
        } else if (mItem.getType() == Constants.ITEM_VIEW_TYPE_SET_SUB) {
            AddOrderSetMealItem item = new AddOrderSetMealItem();
            item.setPkgClassId(mItem.getPkgClassId());
            fillNormalItem(mItem, item);
            // The parent must already be in the map, which holds when the set-main row comes
            // before its subs; the package list is created on the first child.
            AddOrderItem parentItem = orderItemHashMap.get(mItem.getParent());
            if (parentItem.getPkgList() == null) {
                parentItem.setPkgList(new ArrayList<>());
            }
            parentItem.getPkgList().add(item);
        } else {
            //普通商品
            AddOrderItem item = new AddOrderItem();
            fillNormalItem(mItem, item);
            item.setBusiType(mItem.getBusiType());
            // Mains send a null merge index; side dishes send their parent's unique key, which
            // links them to that main.
            if (mItem.getOrderType() == Constants.ORDER_TYPE_MAIN) {
                item.setItemIndex(mItem.getUniqueKey());
                item.setMergeItemIndex(null);
            } else {
                item.setItemIndex(mItem.getUniqueKey());
                item.setMergeItemIndex(mItem.getParentUniqueKey());
            }

            if (mItem.getChangedPrice() != -1) {
                item.setPriceType(4);
                item.setOrigPrice(mItem.getChangedPrice());
            }

            orderItemArrayList.add(item);
        }
    }

    /**
     * Fills the fields shared by top-level items and package members. A stored ItemBean gives type
     * 1; otherwise a temp item gives type 2 with its name, unit and price. With neither, type and
     * id are left unset, and a missing size is sent as -1.
     */
    private void fillNormalItem(MemoryOrderItem mItem, AddOrderSetMealItem item) {
        if (mItem.getItemBean() != null) {
            item.setItemType(1);
            item.setItemId(mItem.getItemBean().getId());
            item.setConfirmWeigh(mItem.isConfirmWeigh());
        } else if (mItem.getTempItem() != null) {
            item.setItemType(2);
            item.setItemId(mItem.getTempItem().getTempId());
            item.setItemName(mItem.getTempItem().getTempName());
            item.setUnitId(mItem.getTempItem().getTempUnitId());
            item.setConfirmWeigh(mItem.isConfirmWeigh());
            item.setStdPrice(mItem.getTempItem().getTempPrice());
        }
        if (mItem.getSizeBean() != null) {
            item.setItemSizeId(mItem.getSizeBean().getId());
        } else {
            item.setItemSizeId(-1L);
        }
        item.setQty(mItem.getCount());
        item.setPresentItem(mItem.getGiftReasonId() != 0);
        item.setReasonId(mItem.getGiftReasonId());
        //设置副单位
        if ((mItem.getAssistUnitBean().getAssistUnitId() != -1)) {
            item.setAuxiliaryUnitId(mItem.getAssistUnitBean().getAssistUnitId());
            item.setAuxiliaryUnitName(mItem.getAssistUnitBean().getAssistUnitName());
            item.setAuxiliaryUnitQty(mItem.getAssistUnitBean().getAssistUnitQty());
        }

        // Methods are collected in a fixed order: item methods, then public methods, then
        // temporary methods.
        item.setMethodList(new ArrayList<>());
        if (!ListUtil.isEmpty(mItem.getMethodList())) {
            for (ItemMethod itemMethod : mItem.getMethodList()) {
                item.getMethodList().add(itemMethodToRequest(itemMethod));
            }
        }
        if (!ListUtil.isEmpty(mItem.getPubMethodList())) {
            for (MethodPublic methodPublic : mItem.getPubMethodList()) {
                item.getMethodList().add(publicMethodToRequest(methodPublic));
            }
        }
        if (!ListUtil.isEmpty(mItem.getTempMethodList())) {
            for (TempMethodBean tempMethodBean : mItem.getTempMethodList()) {
                item.getMethodList().add(tempMethodToRequest(tempMethodBean));
            }
        }
        item.setServeWayId(getServeWayId(mItem.getServeWay()));
        // The apportion flag is copied only for rows that carry set-meal extension data.
        if (mItem.getSetmealItemExtend() != null) {
            item.setApportionFlg(mItem.getSetmealItemExtend().getSetMealItem().getApportionFlg());
        }
    }
}
