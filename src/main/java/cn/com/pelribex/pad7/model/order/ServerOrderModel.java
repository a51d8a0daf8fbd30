/*
 * Converts between the pad's order data and the waiter service's requests and replies. Saving
 * fetches a token first, then builds one save request from side-panel items: temp items and
 * top-level memory items become SaveOrderItem entries, each carrying its methods and package
 * children. Reading and deleting send a request keyed by business id and map the reply to a list
 * or to true. Server order replies become flat side-panel rows, with package rows placed right
 * after their parent, and auto-add entries are rebuilt as cart items from the local item database.
 * The only state held is an items repository used to build item view beans.
 */
package cn.com.pelribex.pad7.model.order;

import android.text.TextUtils;

import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.conf.Constants;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.db.entity.ItemMethod;
import cn.com.pelribex.pad7.model.db.entity.MethodPublic;
import cn.com.pelribex.pad7.model.db.entity.ServeWay;
import cn.com.pelribex.pad7.model.db.entity.ServeWayDao;
import cn.com.pelribex.pad7.model.http.BuffetClient;
import cn.com.pelribex.pad7.model.http.bean.request.BaseRequest;
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest;
import cn.com.pelribex.pad7.model.http.bean.request.data.SaveOrderItem;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.DeleteOrderRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.ReadOrderRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.SaveOrderRequest;
import cn.com.pelribex.pad7.model.http.bean.response.data.ReadOrderItem;
import cn.com.pelribex.pad7.model.http.bean.response.order.PkgDetail;
import cn.com.pelribex.pad7.model.http.bean.response.order.QueryAutoAddItem;
import cn.com.pelribex.pad7.model.http.bean.response.order.QueryOrderAllResponse;
import cn.com.pelribex.pad7.model.http.bean.response.order.QueryOrderItem;
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap;
import cn.com.pelribex.pad7.model.image.GlideOptions;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.repository.ItemsRepository;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.page.buffet.main.order.PadPlanModel;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.utils.ListUtil;
import cn.com.pelribex.pad7.view.viewbean.AssistUnitBean;
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean;
import cn.com.pelribex.pad7.view.viewbean.MemoryOrderItem;
import cn.com.pelribex.pad7.view.viewbean.OrderSideItem;
import cn.com.pelribex.pad7.view.viewbean.TempMethodBean;
import cn.com.pelribex.pad7.view.viewbean.TempOrderItem;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.List;

public class ServerOrderModel {

    /**
     * Used only by getNewItem, to build the view bean that supplies the cart item's class, size,
     * methods, price and side dishes.
     */
    private ItemsRepository itemsRepository = new ItemsRepository();

    /**
     * 保存订单
     */
    public Observable<Boolean> saveOrder(int isPrint, long pointId, List<OrderSideItem> orderItems) {
        // The steps run in order because the save request carries the token's id. An error reply
        // from ResponseFlatMap ends the stream with an error, and a successful save with no data
        // is mapped to true.
        return BuffetClient.getInstance()
                .getBuffetService()
                .getToken(new BaseRequest())
                .flatMap(tokenResponse -> ResponseFlatMap.result(tokenResponse))
                .flatMap(tokenId -> getSaveRequest(pointId, tokenId, isPrint, orderItems))
                .flatMap(request -> BuffetClient.getInstance().getWaiterService().saveOrder(request))
                .flatMap(response -> ResponseFlatMap.resultNullData(response))
                .map(data -> true);
    }

    /**
     * 获得保存请求数据 SaveOrderRequest
     */
    private ObservableSource<BaseUserParamsRequest<SaveOrderRequest>> getSaveRequest(long pointId, String tokenId, int isPrint, List<OrderSideItem> orderItems) {
        // The request is built only once the token arrives. The token string must be a decimal
        // number, because it is parsed with Long.parseLong.
        return emitter -> {
            BaseUserParamsRequest<SaveOrderRequest> baseRequest = new BaseUserParamsRequest<>();
            SaveOrderRequest saveRequest = new SaveOrderRequest();
            baseRequest.setParams(saveRequest);
            saveRequest.setAddOrderWaiterId(SettingPreference.getLoginUserId());
            saveRequest.setOrderSource(0);
            saveRequest.setPointId(pointId);
            saveRequest.setTokenId(Long.parseLong(tokenId));
            saveRequest.setIsPrint(isPrint);
            saveRequest.setItems(new ArrayList<>());

            // The input order is kept. An entry that is neither a TempOrderItem nor a
            // MemoryOrderItem is skipped, and so is a memory item that parseNormalItem turns into
            // null. A plain OrderSideItem is therefore never sent.
            for (OrderSideItem orderItem : orderItems) {
                SaveOrderItem saveOrderItem = null;
                if (orderItem instanceof TempOrderItem) {
                    saveOrderItem = parseTempItem((TempOrderItem) orderItem);
                } else if (orderItem instanceof MemoryOrderItem) {
                    saveOrderItem = parseNormalItem((MemoryOrderItem) orderItem);
                }
                if (saveOrderItem == null) {
                    continue;
                }
                saveRequest.getItems().add(saveOrderItem);
            }

            // One request is emitted and the source completes, so the next flatMap makes exactly
            // one save call.
            emitter.onNext(baseRequest);
            emitter.onComplete();
        };
    }

    /**
     * 转换临时菜为保存菜
     */
    private SaveOrderItem parseTempItem(TempOrderItem orderItem) {
        // Temp items are sent as item type 2 with their temp id. Size id -1 is the same value
        // normal items get when they have no size bean.
        SaveOrderItem item = new SaveOrderItem();
        item.setItemId(orderItem.getItem().getTempId());
        item.setQty(orderItem.getCount());
        // Any non-zero gift reason id marks the item as a present. A reason of 0 sends presentItem
        // false.
        item.setPresentItem(orderItem.getGiftReasonId() != 0);
        item.setReasonId(orderItem.getGiftReasonId());
        item.setItemType(2);
        item.setItemSizeId(-1L);
        // There is no item-method list here. The temp item's method list goes in the public-method
        // slot, next to its temp methods.
        item.setMethodList(parseSaveMethods(item, null, orderItem.getMethodList(), orderItem.getTempMethodList()));
        // TempItem is an inner class, so it is created from this SaveOrderItem instance. It
        // carries the name, price and unit that the temp id alone does not.
        item.setTempItem(item.new TempItem());
        item.getTempItem().setName(orderItem.getItem().getTempName());
        item.setConfirmWeigh(orderItem.isConfirmWeigh());
        if (orderItem.getServeWay() != null) {
            item.setServeWayId(orderItem.getServeWay().getId());
        }
        // A changed price of -1 means the price was not changed. For example, single price 12.0
        // with changed price -1 sends 12.0, while a changed price of 10.0 sends 10.0.
        if (orderItem.getChangedPrice() == -1) {
            item.getTempItem().setPrice(orderItem.getSinglePrice());
        } else {
            item.getTempItem().setPrice(orderItem.getChangedPrice());
        }
        item.getTempItem().setUnitId(orderItem.getItem().getTempUnitId());
        return item;
    }

    /**
     * 转换普通菜为保存菜
     */
    private SaveOrderItem parseNormalItem(MemoryOrderItem orderItem) {
        // 只保存 对应主项的parent为null的
        if (orderItem.getParent() != null) {
            // Returning null makes getSaveRequest drop this entry from the request.
            return null;
        }
        SaveOrderItem item = new SaveOrderItem();
        item.setItemId(orderItem.getItemBean().getId());
        item.setQty(orderItem.getCount());
        item.setPresentItem(orderItem.getGiftReasonId() != 0);
        item.setReasonId(orderItem.getGiftReasonId());
        // Normal items use item type 1, while temp items use type 2.
        item.setItemType(1);
        item.setConfirmWeigh(orderItem.getItemBean().getIsConfirmWeigh());
        item.setBusiType(orderItem.getBusiType());
        if (orderItem.getServeWay() != null) {
            item.setServeWayId(orderItem.getServeWay().getId());
        }
        // Both branches send the item's own unique key. Only non-main items also send their
        // parent's key as the merge index, which links the row to that parent.
        if (orderItem.getOrderType() == Constants.ORDER_TYPE_MAIN) {
            item.setItemIndex(orderItem.getUniqueKey());
            item.setMergeItemIndex(null);
        } else {
            item.setItemIndex(orderItem.getUniqueKey());
            item.setMergeItemIndex(orderItem.getParentUniqueKey());
        }

        // An assist unit id of -1 means there is no auxiliary unit, and then the three auxiliary
        // fields stay unset. getAssistUnitBean must not return null here.
        if (orderItem.getAssistUnitBean().getAssistUnitId() != -1) {
            item.setAuxiliaryUnitId(orderItem.getAssistUnitBean().getAssistUnitId());
            item.setAuxiliaryUnitName(orderItem.getAssistUnitBean().getAssistUnitName());
            item.setAuxiliaryUnitQty(orderItem.getAssistUnitBean().getAssistUnitQty());
        }

        // A changed price is sent as the original price with price type 4. With -1, neither the
        // price nor the price type is set.
        if (orderItem.getChangedPrice() != -1) {
            item.setOrigPrice(orderItem.getChangedPrice());
            item.setPriceType(4);
        }

        // A missing size bean is sent as size id -1.
        if (orderItem.getSizeBean() != null) {
            item.setItemSizeId(orderItem.getSizeBean().getId());
        } else {
            item.setItemSizeId(-1L);
        }
        item.setMethodList(parseSaveMethods(item, orderItem.getMethodList(), orderItem.getPubMethodList(), orderItem.getTempMethodList()));
        // Only items with sub-items get a package list and the include-method-price flag from the
        // item bean.
        if (!ListUtil.isEmpty(orderItem.getSubItemList())) {
            item.setPkgList(new ArrayList<>());

            item.setIncludeMethodPrice(orderItem.getItemBean().getIncludeMethodPrice());
            for (MemoryOrderItem pkgChild : orderItem.getSubItemList()) {
                SaveOrderItem.PkgItem pkgItem = item.new PkgItem();
                // A child with a temp item is sent as type 2 with its temp id and no package
                // class. Any other child is type 1, with its item bean id and package class id.
                if (pkgChild.getTempItem() != null) {
                    pkgItem.setItemType(2);
                    pkgItem.setItemId(pkgChild.getTempItem().getTempId());
                    pkgItem.setConfirmWeigh(pkgChild.isConfirmWeigh());
                } else {
                    pkgItem.setItemType(1);
                    pkgItem.setItemId(pkgChild.getItemBean().getId());
                    pkgItem.setPkgClassId(pkgChild.getPkgClassId());
                }

                if (pkgChild.getSizeBean() != null) {
                    pkgItem.setItemSizeId(pkgChild.getSizeBean().getId());
                } else {
                    pkgItem.setItemSizeId(-1L);
                }
                // This uses the same -1 rule as the parent item. Each child's assist unit bean
                // must also be non-null.
                if (pkgChild.getAssistUnitBean().getAssistUnitId() != -1L) {
                    pkgItem.setAuxiliaryUnitId(pkgChild.getAssistUnitBean().getAssistUnitId());
                    pkgItem.setAuxiliaryUnitName(pkgChild.getAssistUnitBean().getAssistUnitName());
                    pkgItem.setAuxiliaryUnitQty(pkgChild.getAssistUnitBean().getAssistUnitQty());
                }
                if (pkgChild.getServeWay() != null) {
                    pkgItem.setServeWayId(pkgChild.getServeWay().getId());
                }
                // Every child, temp or not, ends up with the confirm-weigh flag set from pkgChild
                // here.
                pkgItem.setConfirmWeigh(pkgChild.isConfirmWeigh());
                pkgItem.setQty(pkgChild.getCount());
                // The child's methods are built with the parent SaveOrderItem as the outer
                // instance for the inner ItemMethod objects.
                pkgItem.setMethodList(parseSaveMethods(item, pkgChild.getMethodList(), pkgChild.getPubMethodList(), pkgChild.getTempMethodList()));

                item.getPkgList().add(pkgItem);
            }
        }
        return item;
    }

    /**
     * 除尺寸以外的所有做法
     */
    private List<SaveOrderItem.ItemMethod> parseSaveMethods(SaveOrderItem orderItem,
                                                            List<ItemMethod> methodList,
                                                            List<MethodPublic> pubMethodList,
                                                            List<TempMethodBean> tempMethodBeans) {
        // The output lists item methods first, then public methods, then temp methods. Null or
        // empty input lists add nothing, so the result is empty but never null. Temp methods are
        // checked only for null, while the other two lists go through ListUtil.isEmpty.
        List<SaveOrderItem.ItemMethod> saveMethods = new ArrayList<>();
        if (!ListUtil.isEmpty(methodList)) {
            for (ItemMethod method : methodList) {
                SaveOrderItem.ItemMethod saveMethod = orderItem.new ItemMethod();
                saveMethod.setId(method.getId());
                saveMethod.setName(method.getName());
                saveMethod.setIsRelaCount(method.getIsRelaCount());
                saveMethod.setQty(method.getQty());
                saveMethod.setRaisePrice(method.getFee());
                saveMethod.setFeeType(method.getFeeType());
                saveMethod.setFeePercentage(method.getFeePercentage());
                saveMethods.add(saveMethod);
            }
        }
        if (!ListUtil.isEmpty(pubMethodList)) {
            for (MethodPublic publicMethod : pubMethodList) {
                SaveOrderItem.ItemMethod saveMethod = orderItem.new ItemMethod();
                saveMethod.setId(publicMethod.getId());
                saveMethod.setName(publicMethod.getName());
                saveMethod.setIsRelaCount(publicMethod.getIsRelaCount());
                saveMethod.setQty(publicMethod.getQty());
                saveMethod.setRaisePrice(publicMethod.getFee());
                saveMethod.setFeeType(publicMethod.getFeeType());
                saveMethod.setFeePercentage(publicMethod.getFeePercentage());
                saveMethods.add(saveMethod);
            }
        }
        if (tempMethodBeans != null) {
            for (TempMethodBean tempMethodBean : tempMethodBeans) {
                // Temp methods are the only kind that set needFee. They are always sent with
                // isRelaCount 0, and their temp price is sent as the raise price.
                SaveOrderItem.ItemMethod saveMethod = orderItem.new ItemMethod();
                saveMethod.setId(tempMethodBean.getTempMethodId());
                saveMethod.setName(tempMethodBean.getCustomMethod());
                saveMethod.setIsRelaCount(0);
                saveMethod.setQty(tempMethodBean.getQty());
                saveMethod.setRaisePrice(tempMethodBean.getTempPrice());
                saveMethod.setNeedFee(tempMethodBean.isNeedFee());
                saveMethod.setFeeType(tempMethodBean.getFeeType());
                saveMethod.setFeePercentage(tempMethodBean.getFeePercentage());
                saveMethods.add(saveMethod);
            }
        }
        return saveMethods;
    }

    /**
     * 读取订单
     */
    public Observable<List<ReadOrderItem>> readOrder(long pointId, long bsId) {
        // The request is built at call time. Unlike saveOrder, no token is fetched first.
        BaseUserParamsRequest<ReadOrderRequest> request = new BaseUserParamsRequest<>();
        ReadOrderRequest readOrderRequest = new ReadOrderRequest();
        request.setParams(readOrderRequest);
        readOrderRequest.setBsId(bsId);
        readOrderRequest.setPointId(pointId);

        return BuffetClient.getInstance()
                .getWaiterService()
                .readOrder(request)
                .flatMap(response -> ResponseFlatMap.result(response))
                .map(response -> {
                    // A reply with no item list becomes an empty list, so subscribers never
                    // receive null.
                    if (response.getItemList() == null) {
                        return new ArrayList<>();
                    }
                    return response.getItemList();
                });
    }

    /**
     * 工作人员删除订单
     */
    public Observable<Boolean> deleteOrder(long bsId) {
        // Only the business id identifies the order to delete. A successful reply with no data is
        // mapped to true.
        BaseUserParamsRequest<DeleteOrderRequest> request = new BaseUserParamsRequest<>();
        DeleteOrderRequest deleteOrderRequest = new DeleteOrderRequest();
        deleteOrderRequest.setBsId(bsId);
        request.setParams(deleteOrderRequest);

        return BuffetClient.getInstance()
                .getWaiterService()
                .deleteOrder(request)
                .flatMap(response -> ResponseFlatMap.resultNullData(response))
                .map(data -> true);
    }

    /**
     * Picks the class id for an order row. With smallAsBig it uses the row's small class id from
     * the reply. Otherwise it looks up the pad class id by item id, using the parent item id when
     * useParentItem is set, as side-dish and more-eat rows do. The chosen item id matters only in
     * that second case.
     */
    private void setItemClassId(OrderSideItem orderItem, QueryOrderItem item, boolean smallAsBig, boolean useParentItem) {
        long itemId;
        if (useParentItem) {
            itemId = item.getParentItemId();
        } else {
            itemId = item.getItemId();
        }

        if (smallAsBig) {
            orderItem.setItemClassId(item.getSmallClassId());
        } else {
            orderItem.setItemClassId(PadPlanModel.getItemPadClassId(itemId));
        }
    }

    /**
     * 转换订单为侧边栏数据
     */
    public ObservableSource<List<OrderSideItem>> convertToShopItem(QueryOrderAllResponse response, boolean smallAsBig) {
        // Produces one flat list in which each order row is followed by one row per package
        // detail. For example, an item with two package entries yields three rows in that order.
        // The list is emitted once with onNext, and onComplete is not called.
        return emitter -> {
            List<OrderSideItem> sideList = new ArrayList<>();

            List<QueryOrderItem> itemList = response.getItemList();
            if (!ListUtil.isEmpty(itemList)) {
                // The symbol preference is read once per conversion, so every row in one list is
                // formatted the same way.
                boolean hideSymbol = SettingPreference.isHidePriceSymbol();
                for (QueryOrderItem item : itemList) {
                    OrderSideItem orderItem = new OrderSideItem();
                    // The row is added before its fields are filled, so it stays ahead of its
                    // package rows.
                    sideList.add(orderItem);
                    if (!smallAsBig) {
                        // Images are set only when smallAsBig is off. getItemBean returns null
                        // when the local lookup throws.
                        orderItem.setImageUrl(GlideOptions.getSmallImagePath(getItemBean(item.getItemId()), null));
                    }
                    // 自由配默认
                    if (item.getBusiType() == Constants.BUSI_TYPE_SIDE_DISH && item.getMergeScId() != null) {
                        // A row counts as side dish or more-eat only when it has that business
                        // type and also a merge id. Otherwise it falls through to a main row and
                        // uses its own item id for the class.
                        orderItem.setOrderType(Constants.ORDER_TYPE_SIDE_DISH);
                        setItemClassId(orderItem, item, smallAsBig, true);
                    } else if (item.getBusiType() == Constants.BUSI_TYPE_MORE_EAT && item.getMergeScId() != null) {
                        // 自由配固定
                        orderItem.setOrderType(Constants.ORDER_TYPE_MORE_EAT);
                        setItemClassId(orderItem, item, smallAsBig, true);
                    } else {
                        // 普通品
                        orderItem.setOrderType(Constants.ORDER_TYPE_MAIN);
                        setItemClassId(orderItem, item, smallAsBig, false);
                    }
                    orderItem.setOrdered(true);
                    orderItem.setItemId(item.getItemId());
                    orderItem.setCount(item.getQuantity());
                    orderItem.setName(item.getItemName());
                    orderItem.setUnit(item.getUnitName());
                    orderItem.setConfirmWeigh(item.isConfirmWeigh());
                    orderItem.setHasConfirmWeigh(item.isHasConfirmWeigh());
                    orderItem.setVipPrice(item.getDiscFlg() == 5);
                    // 普通商品显示的是价格
                    if (hideSymbol){
                        orderItem.setPrice(FormatUtil.formatPriceNoExtra(item.getPrice()));
                    } else {
                        orderItem.setPrice(FormatUtil.formatSymbolPriceWithoutSpace(item.getPrice()));
                    }
                    // Auxiliary unit data is copied only when ProtocalVersion.isBeyond27() holds.
                    // Otherwise the row keeps whatever assist unit bean it already has.
                    if (ProtocalVersion.isBeyond27()) {
                        orderItem.setAssistUnitBean(new AssistUnitBean(item.getAuxiliaryUnitId(),
                                item.getAuxiliaryUnitQty(), item.getAuxiliaryUnitName()));
                    }

                    // 接口的要区分普通品和套餐子菜
                    orderItem.setSizeMethods(item.getMethodText());
                    // The raw method text is kept for display, and MemoryOrder also splits it into
                    // a list.
                    orderItem.setMethodTextList(MemoryOrder.convertOrderItemMethodText(item.getMethodText()));
                    List<PkgDetail> pkgList = item.getPkgList();
                    // An item without package details stops here as a normal row.
                    if (ListUtil.isEmpty(pkgList)) {
                        orderItem.setType(Constants.ITEM_VIEW_TYPE_NORMAL);
                        continue;
                    }
                    orderItem.setType(Constants.ITEM_VIEW_TYPE_SET_MAIN);
                    for (PkgDetail pkg : pkgList) {
                        OrderSideItem pkgOrderItem = new OrderSideItem();
                        sideList.add(pkgOrderItem);
                        pkgOrderItem.setType(Constants.ITEM_VIEW_TYPE_SET_SUB);
                        // Package rows are tied to their parent by item id, not only by position.
                        // They get no class id, image or method text list.
                        pkgOrderItem.setParentItemId(orderItem.getItemId());
                        pkgOrderItem.setOrdered(true);
                        pkgOrderItem.setCount(pkg.getQuantity());
                        pkgOrderItem.setName(pkg.getName());
                        pkgOrderItem.setUnit(pkg.getUnitName());
                        if (hideSymbol){
                            pkgOrderItem.setPrice(FormatUtil.formatPriceNoExtra(pkg.getPrice()));
                        } else {
                            pkgOrderItem.setPrice(FormatUtil.formatSymbolPriceWithoutSpace(pkg.getPrice()));
                        }
                        if (ProtocalVersion.isBeyond27()) {
                            pkgOrderItem.setAssistUnitBean(new AssistUnitBean(pkg.getAuxiliaryUnitId(),
                                    pkg.getAuxiliaryUnitQty(), pkg.getAuxiliaryUnitName()));
                        }

                        pkgOrderItem.setSizeMethods(pkg.getMethodText());
                    }
                }
            }
            // Emitted even when the reply has no items, giving an empty list.
            emitter.onNext(sideList);
        };
    }

    /**
     * 根据item id获得item
     */
    private ItemBean getItemBean(long itemId) {
        // Any exception from the DAO load becomes null. convertToShopItem passes that null on to
        // GlideOptions, but getNewItem uses the result without a null check.
        try {
            return PadApplication.getInstance().getDaoSession().getItemBeanDao().load(itemId);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 增菜转内存单
     */
    public List<MemoryOrderItem> convertToShopCartItem(QueryOrderAllResponse response, boolean smallAsBig, boolean countByPeople) {
        // Creates one cart item per auto-add entry, in reply order, and all entries share the
        // reply's people count. getAutoAddItemList must not be null.
        List<MemoryOrderItem> shopCartItems = new ArrayList<>();
        for (QueryAutoAddItem autoItem : response.getAutoAddItemList()) {
            MemoryOrderItem shopCartItem = getNewItem(autoItem, smallAsBig, countByPeople, response.getPeopleQty());
            shopCartItems.add(shopCartItem);
        }
        return shopCartItems;
    }

    /**
     * The item must exist in the local database, because its bean is dereferenced to get the class
     * id and serve way.
     */
    public MemoryOrderItem getNewItem(QueryAutoAddItem autoItem, boolean smallAsBig, boolean countByPeople, int peopleQty) {
        MemoryOrderItem memoryOrderItem = new MemoryOrderItem();
        ItemBean item = getItemBean(autoItem.getItemId());
        long classId;
        if (smallAsBig) {
            classId = item.getSmallClassId();
        } else {
            classId = PadPlanModel.getItemPadClassId(item.getId());
        }
        ItemViewBean viewBean = itemsRepository.convertToViewBean(item, classId, autoItem.getItemSizeId(), -1L);
        // The count starts as the auto-add quantity, times the seat number when one is set. For
        // example, quantity 2 with seat number 3 gives 6, and with service type 1 and 4 people it
        // becomes 24. Without a seat number, 2 times 4 people gives 8.
        Integer seatNum = OrderHelperKt.INSTANCE.getSeatNum(false);
        if (seatNum == null) {
            memoryOrderItem.setCount(autoItem.getItemQty());
        } else {
            memoryOrderItem.setCount(autoItem.getItemQty() * seatNum);
        }
        // 1-每人点
        if (autoItem.getItemServiceType() == 1) {
            memoryOrderItem.setCount(memoryOrderItem.getCount() * peopleQty);
        }
        memoryOrderItem.setType(Constants.ITEM_VIEW_TYPE_NORMAL);
        memoryOrderItem.setOrderType(Constants.ORDER_TYPE_AUTO_ADD);
        memoryOrderItem.setBusiType(viewBean.getBusiType());
        memoryOrderItem.setImageUrl(viewBean.getImageUrl());
        memoryOrderItem.setItemViewBean(viewBean);
        memoryOrderItem.setItemBean(viewBean.getBean());
        memoryOrderItem.setItemCode(viewBean.getBean().getCode());
        memoryOrderItem.setItemId(viewBean.getBean().getId());
        // The item can form a feast when the shop menu is off, or when the item's package-detail
        // sale flag is set.
        memoryOrderItem.setCanFormFeast(!SettingPreference.isEnableShopMenu() || viewBean.getBean().getSaleTypePackageDetailFlg());
        memoryOrderItem.setItemClassId(viewBean.getClassId());

        memoryOrderItem.setSizeBean(viewBean.getSizeBean());
        memoryOrderItem.setMethodList(viewBean.getSelectedMethodList());
        memoryOrderItem.setPubMethodList(viewBean.getSelectedPubMethodList());
        memoryOrderItem.setTempMethodBean(viewBean.getTempMethodBean());

        memoryOrderItem.setItemPrice(viewBean.getItemPrice());
        memoryOrderItem.setBatchCheck(viewBean.isRecommend());

        memoryOrderItem.setSideDishList(viewBean.getSideDishViewBeanList());
        memoryOrderItem.setMoreEatList(viewBean.getMoreEatViewBeanList());
        // A temp method list is set only when the default temp method has non-empty custom text,
        // and otherwise it stays unset. getTempMethodBean must not return null.
        if (!TextUtils.isEmpty(memoryOrderItem.getTempMethodBean().getCustomMethod())) {
            List<TempMethodBean> tempMethodList = new ArrayList<>();
            tempMethodList.add(viewBean.getTempMethodBean());
            memoryOrderItem.setTempMethodList(tempMethodList);
        }
        // 获得上菜方式
        memoryOrderItem.setServeWay(getServeWay(item.getServeWayId()));

        // An item with an assist unit and no change-count tag starts with an auxiliary quantity of
        // 0.0 or 1.0, chosen by preference. Otherwise it takes the view bean's own assist unit
        // bean.
        if (viewBean.isContainAssist()
                && !viewBean.isShowChangeCountTag()) {
            memoryOrderItem.setAssistUnitBean(new AssistUnitBean(
                    viewBean.getBean().getAuxiliaryUnitId(),
                    SettingPreference.isAuxiliaryDefaultZero() ? 0.0 : 1.0,
                    viewBean.getBean().getAuxiliaryUnitName()));
        } else {
            memoryOrderItem.setAssistUnitBean(viewBean.getAssistUnitBean());
        }

        // The price is computed only after count, item price, methods, serve way and assist unit
        // have all been set on the item.
        OrderHelperKt.INSTANCE.countPrice(memoryOrderItem, countByPeople);
        memoryOrderItem.setConfirmWeigh(viewBean.getBean().getIsConfirmWeigh());

        // The method text and text list are built from the same view-bean method selections that
        // were stored on the item above.
        memoryOrderItem.setSizeMethods(MemoryOrder.parseMethodText(viewBean.getSelectedMethodList(), viewBean.getSelectedPubMethodList(), viewBean.getTempMethodBean()));
        memoryOrderItem.setMethodTextList(MemoryOrder.parseMethodTextList(viewBean.getSelectedMethodList(), viewBean.getSelectedPubMethodList(), viewBean.getTempMethodBean()));
        // The key is built from the item id, the auto-add size id, the selected methods and the
        // custom temp text, with the final flag set to true.
        memoryOrderItem.setUniqueKey(UniqueKeyProvider.createUniqueKey(item.getId(),
                autoItem.getItemSizeId(),
                new UniqueKeyProvider.MethodPart(viewBean.getSelectedMethodList(), viewBean.getSelectedPubMethodList(), viewBean.getTempMethodBean().getCustomMethod()),
                true));
        return memoryOrderItem;
    }

    /**
     * Looks up a serve way by id through greenDAO. unique() gives null when no row matches, which
     * the save code checks for before reading the id.
     */
    private ServeWay getServeWay(long id) {
        return PadApplication.getInstance()
                .getDaoSession()
                .getServeWayDao()
                .queryBuilder()
                .where(ServeWayDao.Properties.Id.eq(id))
                .unique();
    }
}
