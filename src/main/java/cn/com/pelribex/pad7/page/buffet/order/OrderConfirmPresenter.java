/*
 * Drives the order confirmation screen: it watches the shared in-memory order, turns its entries
 * into a numbered list for the view, and edits cooking methods, custom notes and serve ways on
 * those entries while recounting prices. Placing an order first asks the server for sold-out
 * items; if no current entry is affected, it goes on by page type to a buffet order, a waiter
 * order, or a delayed order that only builds and stores the request. The buffet and waiter paths
 * both get a token through getToken and cache it in tokenId. After a waiter timeout they can also
 * reuse the token recorded with the timed-out request when the items are unchanged. The point
 * given to setBuffetPoint supplies point, bill and group ids, and once it carries a bill id the
 * buffet page polls settlement on resume. setSystemPlan must be called before loadMemoryOrder, and
 * onDestroy detaches the order observer and drops all subscriptions.
 */
package cn.com.pelribex.pad7.page.buffet.order;

import android.text.TextUtils;

import cn.com.pelribex.pad7.BasePresenter;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.bean.BuffetPoint;
import cn.com.pelribex.pad7.model.bean.RecommendItem;
import cn.com.pelribex.pad7.model.db.entity.FullmarkBean;
import cn.com.pelribex.pad7.model.db.entity.ItemClassBean;
import cn.com.pelribex.pad7.model.db.entity.ItemMethod;
import cn.com.pelribex.pad7.model.db.entity.MethodPublic;
import cn.com.pelribex.pad7.model.db.entity.ServeWay;
import cn.com.pelribex.pad7.model.db.entity.ServeWayDao;
import cn.com.pelribex.pad7.model.demo.DemoManager;
import cn.com.pelribex.pad7.model.exception.PadException;
import cn.com.pelribex.pad7.model.helper.MethodStatusInstance;
import cn.com.pelribex.pad7.model.helper.PointModel;
import cn.com.pelribex.pad7.model.helper.WaiterAddOrderInstance;
import cn.com.pelribex.pad7.model.http.BuffetClient;
import cn.com.pelribex.pad7.model.http.bean.request.BaseRequest;
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest;
import cn.com.pelribex.pad7.model.http.bean.request.ItemUpdateRequest;
import cn.com.pelribex.pad7.model.http.bean.request.MethodClearRequest;
import cn.com.pelribex.pad7.model.http.bean.request.SettleQueryRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.AddOrderRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.UnLockOrderRequest;
import cn.com.pelribex.pad7.model.http.bean.response.BaseResponse;
import cn.com.pelribex.pad7.model.http.bean.response.ItemUpdateResponse;
import cn.com.pelribex.pad7.model.http.bean.response.MethodClearResponse;
import cn.com.pelribex.pad7.model.http.bean.response.data.ItemUpdate;
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap;
import cn.com.pelribex.pad7.model.http.bean.response.waiter.AddOrderResponse;
import cn.com.pelribex.pad7.model.observer.SimpleObserver;
import cn.com.pelribex.pad7.model.order.BuffetOrderModel;
import cn.com.pelribex.pad7.model.order.MemoryOrder;
import cn.com.pelribex.pad7.model.order.OrderChangeObserver;
import cn.com.pelribex.pad7.model.order.OrderHelperKt;
import cn.com.pelribex.pad7.model.order.UniqueKeyProvider;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.repository.RecommendRepository;
import cn.com.pelribex.pad7.model.service.LogWriter;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.page.buffet.main.order.BasePlanModel;
import cn.com.pelribex.pad7.page.buffet.main.order.PadPlanModel;
import cn.com.pelribex.pad7.page.buffet.main.order.SystemPlanModel;
import cn.com.pelribex.pad7.utils.DebugLog;
import cn.com.pelribex.pad7.utils.ListUtil;
import cn.com.pelribex.pad7.utils.PadLogger;
import cn.com.pelribex.pad7.view.viewbean.ClassGroupBean;
import cn.com.pelribex.pad7.view.viewbean.MemoryOrderItem;
import cn.com.pelribex.pad7.view.viewbean.MethodFullBean;
import cn.com.pelribex.pad7.view.viewbean.OrderConfirmItem;
import cn.com.pelribex.pad7.view.viewbean.OrderSideItem;
import cn.com.pelribex.pad7.view.viewbean.TempMethodBean;
import cn.com.pelribex.pad7.view.viewbean.TempOrderItem;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class OrderConfirmPresenter extends BasePresenter<IOrderConfirmView> {

    /**
     * The team flag is passed into the waiter request. The part flag narrows the listed entries to
     * the selected part and, when set, keeps the saved to-order row after a successful order.
     */
    private boolean isTeamAddOrder, isPartAddOrder;
    /**
     * priceFlg is derived from the point in setBuffetPoint and is only exposed through
     * getPriceFlg. toOrderUniqueId is the key of the saved to-order row that is deleted after a
     * successful full order.
     */
    private long priceFlg, toOrderUniqueId;
    private BuffetOrderModel orderModel = new BuffetOrderModel();
    private PointModel pointModel = new PointModel();
    /**
     * Group ids of the point, filled by setBuffetPoint and sent to the recommendation query; the
     * list stays empty until a point is set.
     */
    protected List<Long> groupIdList = new ArrayList<>();
    /**
     * The chosen notes, with customFullmark as a free-text addition; both feed every order request
     * and getFullmarkText.
     */
    private List<FullmarkBean> fullmarkList;
    private String customFullmark;
    private String mVipNumber; //会员号
    /**
     * Token of the current add attempt. Once set, every later getToken call of this presenter
     * returns it, so retries go out with the same token.
     */
    private String tokenId;
    private BuffetPoint buffetPoint;

    /**
     * Chosen by setSystemPlan; it reshapes the raw order list before numbering, and
     * loadMemoryOrder throws a null pointer exception while it is unset.
     */
    private BasePlanModel planModel;
    /**
     * 0 means the buffet page, which polls settlement on resume; addOrder reads the same values
     * passed as its argument, with 1 for a delayed order and anything else for a waiter order.
     */
    private int pageType;
    /**
     * Read once at construction; when true, sold-out set-meal children do not mark the parent
     * entry as sold out.
     */
    private boolean isSubAllowSell;
    /**
     * Last list delivered to the view by loadMemoryOrder; the serve-way updaters edit the objects
     * in it in place.
     */
    private List<Object> orderList;

    public OrderConfirmPresenter() {
        // Registers at construction so edits to the shared order elsewhere reach this screen;
        // onDestroy removes the same instance again.
        MemoryOrder.getInstance().addChangeObserver(orderChangeObserver);
        isSubAllowSell = SettingPreference.isAllowSellInPkg();
    }

    /**
     * Field initializers run before the constructor body, so this is non-null when it is
     * registered. Each change hops to the main thread and reloads; the reload then does its
     * conversion on the io scheduler.
     */
    private OrderChangeObserver orderChangeObserver = () -> Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(integer -> {
        loadMemoryOrder();
    });

    public void setVipNumber(String vipNumber) {
        this.mVipNumber = vipNumber;
    }

    public void setTeamAddOrder(boolean teamAddOrder) {
        isTeamAddOrder = teamAddOrder;
    }

    public void setPartAddOrder(boolean partAddOrder) {
        isPartAddOrder = partAddOrder;
    }

    public void setToOrderUniqueId(long toOrderUniqueId) {
        this.toOrderUniqueId = toOrderUniqueId;
    }

    public void setSystemPlan(boolean isSystemPlan) {
        if (isSystemPlan) {
            planModel = new SystemPlanModel();
        } else {
            planModel = new PadPlanModel();
        }
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public void loadMemoryOrder() {
        // Snapshot of the shared order; in part-add mode only the selected part is kept before
        // conversion.
        List<OrderSideItem> list = MemoryOrder.getInstance().getOrderList();
        if (isPartAddOrder) {
            list = orderModel.getPartSelectedOrderList(list);
        }

        // The plan model groups the entries, convertOrders numbers them, and the result arrives on
        // the main thread; the disposable is tracked so onDestroy can cancel a pending load.
        planModel.convertOrderList(list)
                .flatMap(orderSideItems -> convertOrders(orderSideItems))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(List<Object> singlePlanList) {
                        // Cached so the serve-way updaters walk the same objects the view shows.
                        orderList = singlePlanList;
                        view.showOrderList(singlePlanList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged; the view keeps whatever list it showed before.
                        e.printStackTrace();
                        PadLogger.logTrace("[Confirm]", "loadMemoryOrder error", e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Memory items contribute item-specific, public and temp methods; temp items have only public
     * methods plus the temp bean. Any other subtype gives null.
     */
    public String getMethodText(OrderSideItem orderSideItem) {
        if (orderSideItem instanceof MemoryOrderItem) {
            MemoryOrderItem memoryOrderItem = (MemoryOrderItem) orderSideItem;
            return getMethodText(memoryOrderItem.getMethodList(), memoryOrderItem.getPubMethodList(), memoryOrderItem.getTempMethodBean());
        } else if (orderSideItem instanceof TempOrderItem) {
            TempOrderItem tempOrderItem = (TempOrderItem) orderSideItem;
            return getMethodText(null, tempOrderItem.getMethodList(), tempOrderItem.getTempMethodBean());
        }
        return null;
    }

    /**
     * Builds the text in the order custom method, item methods, then public methods, each prefixed
     * with a separator that is stripped at the end. Example: custom 'less salt' with price 0 and
     * no fee flag, plus item method 'spicy' with fee 2, gives 'less salt', separator, 'spicy+¥2'.
     * A price is shown when it is positive or when the fee flag forces it, so a zero fee can
     * appear as '+¥0'. If every part is empty, the result is an empty string.
     */
    public String getMethodText(List<ItemMethod> methodList, List<MethodPublic> publicMethodList, TempMethodBean tempMethodBean) {
        StringBuffer orderMethod = new StringBuffer();
        if (tempMethodBean != null && !TextUtils.isEmpty(tempMethodBean.getCustomMethod())) {
            orderMethod.append("、");
            orderMethod.append(tempMethodBean.getCustomMethod());
            if (tempMethodBean.getTempPrice() > 0 || tempMethodBean.isNeedFee()) {
                orderMethod.append("+¥");
                orderMethod.append(tempMethodBean.getTempPrice());
            }
        }
        if (!ListUtil.isEmpty(methodList)) {
            for (int i = 0; i < methodList.size(); i++) {
                orderMethod.append("、");
                orderMethod.append(methodList.get(i).getName());
                if (methodList.get(i).getFee() > 0 || methodList.get(i).getIsNeedFee()) {
                    orderMethod.append("+¥");
                    orderMethod.append(methodList.get(i).getFee());
                }
            }
        }

        if (!ListUtil.isEmpty(publicMethodList)) {
            for (int i = 0; i < publicMethodList.size(); i++) {
                orderMethod.append("、");
                orderMethod.append(publicMethodList.get(i).getName());
                if (publicMethodList.get(i).getFee() > 0 || publicMethodList.get(i).getIsNeedFee()) {
                    orderMethod.append("+¥");
                    orderMethod.append(publicMethodList.get(i).getFee());
                }
            }
        }
        String result = orderMethod.toString();
        // Drops the leading separator; a result of length 1 is left unchanged.
        if (result.length() > 1) {
            result = result.substring(1);
        }

        return result;
    }

    /**
     * Runs synchronously inside the flatMap on the io scheduler. Numbering starts at 1. A memory
     * item of type 2 or order type 2 gets the current number but does not advance it, so the next
     * numbered entry repeats it. Example: normal, type 2, temp gives '1.', '2.', '2.'. Objects
     * that are neither memory nor temp items pass through unnumbered.
     */
    private ObservableSource<List<Object>> convertOrders(final List<Object> orderSideItemList) {
        return new ObservableSource<List<Object>>() {
            @Override
            public void subscribe(Observer<? super List<Object>> observer) {
                List<Object> list = new ArrayList<>();

                int index = 1;
                if (orderSideItemList != null) {
                    for (Object orderSideItem : orderSideItemList) {
                        if (orderSideItem instanceof MemoryOrderItem) {
                            MemoryOrderItem memoryOrderItem = (MemoryOrderItem) orderSideItem;
                            addMemoryItem(memoryOrderItem, list, index);
                            if (memoryOrderItem.getType() != 2 && memoryOrderItem.getOrderType() != 2) {
                                index++;
                            }
                        } else if (orderSideItem instanceof TempOrderItem) {
                            TempOrderItem tempOrderItem = (TempOrderItem) orderSideItem;
                            addTempItem(tempOrderItem, list, index);
                            index++;
                        } else {
                            list.add(orderSideItem);
                        }
                    }
                }

                // A null input still emits an empty list, so the view receives an update either
                // way.
                observer.onNext(list);
                observer.onComplete();
            }
        };
    }

    /**
     * Wraps the entry for the view and writes the number label through the wrapper's entry; the
     * serve way is set from the item's own value.
     */
    private void addMemoryItem(MemoryOrderItem memoryOrderItem, List<Object> list, int index) {
        OrderConfirmItem orderConfirmItem = new OrderConfirmItem();
        orderConfirmItem.setMemoryOrderItem(memoryOrderItem);
        orderConfirmItem.getMemoryOrderItem().setNameIndex(index + ".");
        orderConfirmItem.getMemoryOrderItem().setServeWay(memoryOrderItem.getServeWay());
        list.add(orderConfirmItem);
    }

    /**
     * Same as addMemoryItem for temp entries, which the wrapper holds through the same setter.
     */
    private void addTempItem(TempOrderItem tempOrderItem, List<Object> list, int index) {
        OrderConfirmItem orderConfirmItem = new OrderConfirmItem();
        orderConfirmItem.setMemoryOrderItem(tempOrderItem);
        orderConfirmItem.getMemoryOrderItem().setNameIndex(index + ".");
        orderConfirmItem.getMemoryOrderItem().setServeWay(tempOrderItem.getServeWay());
        list.add(orderConfirmItem);
    }

    /**
     * Copies the new count onto the method object carried by the bean, then onto the entry's
     * method with the same id. It then recounts the price and rebuilds the method text, in that
     * order, so the price reflects the new quantity.
     */
    public void updateMethodCount(OrderSideItem orderSideItem, MethodFullBean methodFullBean) {
        if (methodFullBean.getItemMethod() != null) {
            methodFullBean.getItemMethod().setQty(methodFullBean.getCount());
        } else if (methodFullBean.getPublicMethod() != null) {
            methodFullBean.getPublicMethod().setQty(methodFullBean.getCount());
        }
        updateOrderItemMethodCount(orderSideItem, methodFullBean);
        onPriceChanged(orderSideItem);
        onMethodTextListChanged(orderSideItem);
    }

    /**
     * Matches by id and stops at the first hit in each list. A memory item checks both lists, so
     * an id present in both lists is updated in each.
     */
    private void updateOrderItemMethodCount(OrderSideItem orderSideItem, MethodFullBean methodFullBean) {
        if (orderSideItem instanceof MemoryOrderItem) {
            MemoryOrderItem item = (MemoryOrderItem) orderSideItem;
            if (item.getPubMethodList() != null) {
                for (MethodPublic methodPublic : item.getPubMethodList()) {
                    if (methodPublic.getId() == methodFullBean.getId()) {
                        methodPublic.setQty(methodFullBean.getCount());
                        break;
                    }
                }
            }

            if (item.getMethodList() != null) {
                for (ItemMethod itemMethod : item.getMethodList()) {
                    if (itemMethod.getId() == methodFullBean.getId()) {
                        itemMethod.setQty(methodFullBean.getCount());
                        break;
                    }
                }
            }
        } else if (orderSideItem instanceof TempOrderItem) {
            TempOrderItem item = (TempOrderItem) orderSideItem;
            if (item.getMethodList() != null) {
                for (MethodPublic methodPublic : item.getMethodList()) {
                    if (methodPublic.getId() == methodFullBean.getId()) {
                        methodPublic.setQty(methodFullBean.getCount());
                        break;
                    }
                }
            }
        }
    }

    /**
     * Zeros the quantities on the bean and removes the first method with that id from the entry.
     * The remove helpers recount the price; the text is refreshed afterwards.
     */
    public void removeMethod(OrderSideItem orderSideItem, MethodFullBean methodFullBean) {
        if (methodFullBean.getItemMethod() != null) {
            methodFullBean.getItemMethod().setQty(0);
        }
        if (methodFullBean.getPublicMethod() != null) {
            methodFullBean.getPublicMethod().setQty(0);
        }
        if (orderSideItem instanceof MemoryOrderItem) {
            removeNormalMethod((MemoryOrderItem) orderSideItem, methodFullBean);
        } else if (orderSideItem instanceof TempOrderItem) {
            removeTempMethod((TempOrderItem) orderSideItem, methodFullBean);
        }

        onMethodTextListChanged(orderSideItem);
    }

    /**
     * Uses the bean's own id against both lists. Removing inside the loop is fine here because the
     * loop breaks right after the removal.
     */
    private void removeNormalMethod(MemoryOrderItem memoryOrderItem, MethodFullBean methodFullBean) {
        long id = methodFullBean.getId();
        if (!ListUtil.isEmpty(memoryOrderItem.getMethodList())) {
            for (int i = 0; i < memoryOrderItem.getMethodList().size(); i++) {
                if (id == memoryOrderItem.getMethodList().get(i).getId()) {
                    memoryOrderItem.getMethodList().remove(i);
                    break;
                }
            }
        }
        if (!ListUtil.isEmpty(memoryOrderItem.getPubMethodList())) {
            for (int i = 0; i < memoryOrderItem.getPubMethodList().size(); i++) {
                if (id == memoryOrderItem.getPubMethodList().get(i).getId()) {
                    memoryOrderItem.getPubMethodList().remove(i);
                    break;
                }
            }
        }

        onPriceChanged(memoryOrderItem);
    }

    /**
     * Temp entries only hold public methods, so the id is read from the bean's public method,
     * which must be non-null for any non-empty list.
     */
    public void removeTempMethod(TempOrderItem tempOrderItem, MethodFullBean methodFullBean) {
        if (!ListUtil.isEmpty(tempOrderItem.getMethodList())) {
            for (int i = 0; i < tempOrderItem.getMethodList().size(); i++) {
                if (methodFullBean.getPublicMethod().getId() == tempOrderItem.getMethodList().get(i).getId()) {
                    tempOrderItem.getMethodList().remove(i);
                    break;
                }
            }
        }

        onPriceChanged(tempOrderItem);
    }

    /**
     * An empty text clears the custom method on the temp bean but leaves the temp list as it is.
     * Otherwise the temp list is reset to hold only that bean. Only the method text is refreshed;
     * the price is not recounted here.
     */
    public void updateCustomMethod(OrderSideItem orderSideItem, String customMethod) {
        if (TextUtils.isEmpty(customMethod)) {
            orderSideItem.getTempMethodBean().setCustomMethod(null);
        } else {
            if (orderSideItem.getTempMethodList() == null) {
                orderSideItem.setTempMethodList(new ArrayList<>());
            } else {
                orderSideItem.getTempMethodList().clear();
            }

            orderSideItem.getTempMethodBean().setCustomMethod(customMethod);
            orderSideItem.getTempMethodList().add(orderSideItem.getTempMethodBean());
        }
        onMethodTextListChanged(orderSideItem);
    }

    /**
     * Memory items get their text list deduplicated through a HashSet, so the order of the texts
     * is not kept; temp items keep the list as parsed. Both also get the combined text from
     * parseBatchMethodText.
     */
    private void onMethodTextListChanged(OrderSideItem orderSideItem) {
        if (orderSideItem instanceof MemoryOrderItem) {
            MemoryOrderItem item = ((MemoryOrderItem) orderSideItem);
            item.setSizeMethods(MemoryOrder.parseBatchMethodText(item.getMethodList(), item.getPubMethodList(), item.getTempMethodList()));
            List<String> methodTextList = MemoryOrder.parseBatchMethodTextList(
                    item.getMethodList(), item.getPubMethodList(), item.getTempMethodList());
            Set<String> set = new HashSet<>(methodTextList);
            item.setMethodTextList(new ArrayList<>(set));
        } else if (orderSideItem instanceof TempOrderItem) {
            TempOrderItem item = (TempOrderItem) orderSideItem;
            item.setMethodTextList(MemoryOrder.parseBatchMethodTextList(null, item.getMethodList(), item.getTempMethodList()));
            item.setSizeMethods(MemoryOrder.parseBatchMethodText(null, item.getMethodList(), item.getTempMethodList()));
        }
    }

    /**
     * VIP pricing needs both a member number and the setting that applies VIP prices.
     */
    private boolean isVip() {
        return !TextUtils.isEmpty(mVipNumber) && SettingPreference.isApplyVipPrice();
    }

    /**
     * A type 2 entry is priced through its parent's deal total, so a change on it re-prices the
     * parent. Other memory items and temp items are priced alone; temp items are priced without
     * the VIP flag.
     */
    private void onPriceChanged(OrderSideItem orderSideItem) {
        if (orderSideItem instanceof MemoryOrderItem) {
            MemoryOrderItem item = (MemoryOrderItem) orderSideItem;
            if (item.getType() == 2) {
                OrderHelperKt.INSTANCE.countDealPrice(item.getParent(), isVip());
            } else {
                OrderHelperKt.INSTANCE.countPrice(item, isVip());
            }
        } else if (orderSideItem instanceof TempOrderItem) {
            TempOrderItem tempOrderItem = (TempOrderItem) orderSideItem;
            OrderHelperKt.INSTANCE.countPrice(tempOrderItem);
        }
    }

    /**
     * A bean without a parent carries an item-specific method, and a bean with a parent a public
     * method; for memory items the count is copied onto the method before it is added. Temp
     * entries take the public method without copying the count, and are priced here and again in
     * onPriceChanged.
     */
    public void addMethodToOrder(OrderSideItem orderSideItem, MethodFullBean methodFullBean) {
        if (orderSideItem.getMethodTextList() == null) {
            orderSideItem.setMethodTextList(new ArrayList<>());
        }
        //更新orderitem
        if (orderSideItem instanceof MemoryOrderItem) {
            MemoryOrderItem memoryOrderItem = ((MemoryOrderItem) orderSideItem);
            if (methodFullBean.getParent() == null) {
                if (memoryOrderItem.getMethodList() == null) {
                    memoryOrderItem.setMethodList(new ArrayList<>());
                }
                methodFullBean.getItemMethod().setQty(methodFullBean.getCount());
                memoryOrderItem.getMethodList().add(methodFullBean.getItemMethod());
            } else {
                if (memoryOrderItem.getPubMethodList() == null) {
                    memoryOrderItem.setPubMethodList(new ArrayList<>());
                }
                methodFullBean.getPublicMethod().setQty(methodFullBean.getCount());
                memoryOrderItem.getPubMethodList().add(methodFullBean.getPublicMethod());
            }
        } else if (orderSideItem instanceof TempOrderItem) {
            TempOrderItem tempOrderItem = (TempOrderItem) orderSideItem;
            if (tempOrderItem.getMethodList() == null) {
                tempOrderItem.setMethodList(new ArrayList<>());
            }
            tempOrderItem.getMethodList().add(methodFullBean.getPublicMethod());
            OrderHelperKt.INSTANCE.countPrice(tempOrderItem);
        }
        onPriceChanged(orderSideItem);
        onMethodTextListChanged(orderSideItem);
    }

    /**
     * Empties the shared in-memory order.
     */
    public void clearOrder() {
        MemoryOrder.getInstance().clear();
    }

    public void setFullmarkList(List<FullmarkBean> fullmarkList) {
        this.fullmarkList = fullmarkList;
    }

    public List<FullmarkBean> getFullmarkList() {
        return fullmarkList;
    }

    public void setCustomFullmark(String customFullmark) {
        this.customFullmark = customFullmark;
    }

    public String getCustomFullmark() {
        return customFullmark;
    }


    /**
     * Fetches method sold-out states and maps them through handleMethodClear to a message string,
     * which is empty when nothing in the order is affected.
     */
    private Observable<String> methodClear() {
        return BuffetClient.getInstance().getBuffetService()
                .methodUpdate(new MethodClearRequest())
                .flatMap(response -> ResponseFlatMap.result(response))
                .flatMap(response -> handleMethodClear(response));
    }

    /**
     * Asks for item updates with the device id, device code and picture code from settings, then
     * maps the sold-out list onto the order entries it touches.
     */
    private Observable<List<MemoryOrderItem>> itemClear() {
        ItemUpdateRequest request = new ItemUpdateRequest();
        request.setDevId(SettingPreference.getDevId());
        request.setDevCode(SettingPreference.getDevCode());
        request.setItemPicCode(SettingPreference.getItemPicCode());
        return BuffetClient.getInstance().getBuffetService()
                .itemUpdate(request)
                .flatMap(response -> ResponseFlatMap.result(response))
                .flatMap(response -> handleClear(response));
    }


    /**
     * Shows loading, checks items for sold-out state, then either shows the affected entries or
     * places the order. The loading indicator stays up into addOrder, and each add path dismisses
     * it in its own callbacks. The text slot of ClearInfo is filled with an empty string here, so
     * the outcome rests on the cleared item list.
     */
    public void checkClear(int pageType) {
        view.showLoading();
        itemClear()
                .flatMap(clearedItems -> {
                    return new ObservableSource<ClearInfo>() {
                        @Override
                        public void subscribe(Observer<? super ClearInfo> observer) {
                            observer.onNext(new ClearInfo(clearedItems, ""));
                            observer.onComplete();
                        }
                    };
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ClearInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(ClearInfo clearInfo) {
                        if (clearInfo.clearedMethodsText.length() > 0) {
                            view.dismissLoading();
                            view.confirmMessage(clearInfo.clearedMethodsText);
                        } else if (clearInfo.clearedItems.size() > 0) {
                            view.dismissLoading();
                            view.showClearedDlg(clearInfo.clearedItems);
                        } else {
                            // Nothing is sold out, so the flow continues to the add path chosen by
                            // pageType.
                            addOrder(pageType);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed check stops the flow without sending the order and shows the
                        // error text.
                        e.printStackTrace();
                        view.dismissLoading();
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Records the sold-out methods in the shared status holder first, because isClear reads from
     * that holder. It then collects the name of each such method across normal entries. Any names
     * yield one message listing them; otherwise the emitted string is empty.
     */
    private ObservableSource<String> handleMethodClear(MethodClearResponse response) {
        return observableEmitter -> {
            if (response.getMethodSelloutList() != null) {
                MethodStatusInstance.getInstance().updateClearMap(response.getMethodSelloutList());
                List<MemoryOrderItem> items = MemoryOrder.getInstance().getNormalList();
                StringBuffer buffer = new StringBuffer();
                for (MemoryOrderItem item : items) {
                    if (item.getMethodList() != null) {
                        for (ItemMethod method : item.getMethodList()) {
                            if (MethodStatusInstance.getInstance().isClear(method.getId())) {
                                buffer.append("，");
                                buffer.append(method.getName());
                            }
                        }
                    }

                    if (item.getPubMethodList() != null) {
                        for (MethodPublic method : item.getPubMethodList()) {
                            if (MethodStatusInstance.getInstance().isClear(method.getId())) {
                                buffer.append("，");
                                buffer.append(method.getName());
                            }
                        }
                    }
                }
                String methodNames = buffer.toString();
                if (methodNames.length() > 1) {
                    // substring(1) drops the leading separator before the names go into the
                    // message.
                    observableEmitter.onNext("加单失败，做法【" + methodNames.substring(1) + "】已被沽清，请删除重试");
                    observableEmitter.onComplete();
                    return;
                }
            }
            observableEmitter.onNext("");
            observableEmitter.onComplete();
        };
    }

    /**
     * Builds a set of sold-out keys as itemId_sizeId and checks each normal entry except those of
     * type 2. It always emits exactly one list, which is empty when nothing matches or the
     * response has no sold-out list, and then completes.
     */
    private ObservableSource<List<MemoryOrderItem>> handleClear(ItemUpdateResponse response) {
        return observableEmitter -> {
            if (!ListUtil.isEmpty(response.getSelloutList())) {
                List<MemoryOrderItem> clearedItems = new ArrayList<>();
                Map<String, Boolean> clearedMap = new HashMap<>();
                for (ItemUpdate item : response.getSelloutList()) {
                    String key = item.getItemId() + "_" + item.getItemSizeId();
                    clearedMap.put(key, true);
                }

                List<MemoryOrderItem> items = MemoryOrder.getInstance().getNormalList();
                for (MemoryOrderItem item : items) {
                    if (item.getType() == 2) {
                        continue;
                    }
                    if (isOrderItemCleared(item, clearedMap)) {
                        clearedItems.add(item);
                    }
                }
                if (ListUtil.isEmpty(clearedItems)) {
                    observableEmitter.onNext(new ArrayList<>());
                } else {
                    observableEmitter.onNext(clearedItems);
                }
            } else {
                observableEmitter.onNext(new ArrayList<>());
            }
            observableEmitter.onComplete();
        };
    }

    /**
     * The key format must match handleClear: item id, an underscore, then the size id, with -1
     * when the entry has no size. Example: item 15 without a size gives '15_-1' and matches a
     * sold-out entry with item id 15 and size id -1. A sold-out parent returns true at once;
     * otherwise children are checked only when selling set-meal children alone is not allowed.
     */
    private boolean isOrderItemCleared(MemoryOrderItem orderItem, Map<String, Boolean> clearedMap) {
        boolean parentCleared = false;
        String key = String.valueOf(orderItem.getItemBean().getId());
        if (orderItem.getSizeBean() == null) {
            key += "_-1";
        } else {
            key += "_" + orderItem.getSizeBean().getId();
        }
        if (clearedMap.get(key) != null) {
            parentCleared = true;
        }
        if (parentCleared) { //当父项被沽清后，其所有子项直接当做被沽清
            return true;
        }
        boolean subItemCleared = false;
        if (!ListUtil.isEmpty(orderItem.getSubItemList())) {
            for (MemoryOrderItem subItem : orderItem.getSubItemList()) {
                if (orderItem.getType() == 1) {//套餐自选
                    // Children of this kind are keyed by their own item and size beans; a child
                    // without an item bean is skipped.
                    if (subItem.getItemBean() != null && !isSubAllowSell) {
                        String subKey = String.valueOf(subItem.getItemBean().getId());
                        if (subItem.getSizeBean() == null) {
                            subKey += "_-1";
                        } else {
                            subKey += "_" + subItem.getSizeBean().getId();
                        }
                        // OR-accumulates, so one sold-out child marks the whole entry; the loop
                        // does not stop early.
                        subItemCleared |= clearedMap.get(subKey) != null;
                    }
                } else {//套餐内部固定
                    if (subItem.getSetmealItemExtend().getSetMealItem().getIsRequired() == 1) {//子项必点
                        if (!isSubAllowSell) {
                            // Fixed children count only when required, and are keyed by the
                            // set-meal item's ids instead of the child's item bean.
                            subItemCleared |= isSetItemCleared(subItem, clearedMap);
                        }
                    }
                }
            }
        }

        return subItemCleared;
    }

    /**
     * Builds the key from the set-meal definition's item and size ids. Unlike isOrderItemCleared
     * there is no -1 substitution, so the stored size id is used as is.
     */
    private boolean isSetItemCleared(MemoryOrderItem orderItem, Map<String, Boolean> clearedMap) {
        String key = orderItem.getSetmealItemExtend().getSetMealItem().getItemId() + "_" + orderItem.getSetmealItemExtend().getSetMealItem().getItemSizeId();
        return clearedMap.get(key) != null;
    }


    /**
     * pageType 0 sends a buffet order, 1 only prepares a delayed waiter request, and any other
     * value sends a waiter order.
     */
    public void addOrder(int pageType) {
        if (pageType == 1) {
            orderDelay(getPointId());
        } else if (pageType == 0) {
            orderBuffet();
        } else {
            orderWaiter(getPointId());
        }
    }

    /**
     * Builds the waiter request without token, auth code, order id or flags, stores it in the
     * shared add-order holder, logs it as JSON and hands over to a login step in the view. Nothing
     * is sent to the server from here.
     */
    private void orderDelay(long pointId) {
        orderModel.getOrderWaiterRequest(pointId, SettingPreference.getLoginUserId(), null,
                null, fullmarkList, customFullmark, null, null, false, false).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(
                new SimpleObserver<BaseUserParamsRequest<AddOrderRequest>>(getCompositeDisposable()) {

                    @Override
                    public void onNext(
                            BaseUserParamsRequest<AddOrderRequest> addOrderRequestBaseUserParamsRequest) {
                        WaiterAddOrderInstance.getInstance().setRequest(addOrderRequestBaseUserParamsRequest.getParams());
                        String json = new Gson().toJson(addOrderRequestBaseUserParamsRequest.getParams());
                        LogWriter.getInstance().log("[OrderConfirmPresenter]--orderDelay request" + json);
                        view.dismissLoading();
                        view.loginAddOrder();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.dismissLoading();
                        // A failure to build the request dismisses loading and shows the error in
                        // a confirm message.
                        view.confirmMessage("生成加单请求失败：" + e.getMessage());
                    }
                });
    }

    /**
     * First attempt, made without an auth code.
     */
    private void orderWaiter(long pointId) {
        orderWaiter(pointId, null);
    }

    /**
     * Called after the view collects an auth code in response to an auth error. It goes through
     * getToken again, which returns the cached token, so the retry carries the same token.
     */
    public void retryWithAuthCode(String authCode) {
        orderWaiter(getPointId(), authCode);
    }

    /**
     * Runs token, then request build, then send. The built request is stored before sending so
     * that markOrderTimeout can derive the identity of its items. buffetPoint must be set, since
     * the order id and reserve type are read from it.
     */
    private void orderWaiter(long pointId, String authCode) {
        getToken().flatMap(token -> {
            // Saved before the request goes out so any retry reuses it.
            saveTokenId(token);
            return orderModel.getOrderWaiterRequest(pointId, SettingPreference.getLoginUserId(), token, authCode,
                    fullmarkList, customFullmark, buffetPoint.getOrderId(), buffetPoint.getReserveOrderType(),
                    isTeamAddOrder, isPartAddOrder).flatMap(request -> {
                WaiterAddOrderInstance.getInstance().setRequest(request.getParams());
                return BuffetClient.getInstance().getWaiterService().addOrder(request);
            });
        })
                .flatMap(addOrderResponse -> ResponseFlatMap.result(addOrderResponse))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<AddOrderResponse>(
                        getCompositeDisposable()) {

                    @Override
                    public void onNext(AddOrderResponse response) {
                        view.dismissLoading();
                        // Prints using the returned bill id and this point, then reports success
                        // and ends the shared add-order state.
                        PrintPresenter.getInstance().requestPrint(response.getBsId(), pointId, false);
                        view.showAddOrderSuccess();
                        WaiterAddOrderInstance.getInstance().end();

                        // The unlock is only sent when the protocol is beyond version 26 and the
                        // add-order lock setting is on.
                        if (ProtocalVersion.isBeyond26() && SettingPreference.isOpenAddOrderLock()) {
                            unlockOrder(authCode);
                        }

                        // A full order consumes the saved to-order row; detachAll clears
                        // greenDAO's cached entities for that DAO after the delete.
                        if (!isPartAddOrder) {
                            getDaoSession().getToOrderBeanDao().deleteByKey(
                                    toOrderUniqueId);
                            getDaoSession().getToOrderBeanDao().detachAll();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.dismissLoading();
                        // A timeout skips the end call, so the stored request is kept, and records
                        // its identity and token; a later attempt with the same items can then
                        // reuse that token through getToken.
                        if (e instanceof SocketTimeoutException) {
                            markOrderTimeout();
                            view.confirmMessage("下单失败：" + e.getMessage());
                        } else if (e instanceof PadException.AuthErrorException) {
                            view.inputAuthCode();
                        } else if (e instanceof PadException.ClosedException) {
                            view.showBackToWait(getString(R.string.shift_closed));
                        } else {
                            view.confirmMessage("下单失败：" + e.getMessage());
                            WaiterAddOrderInstance.getInstance().end();
                        }
                    }
                });
    }

    /**
     * Sends an unlock for this point with the auth code from the order, which may be null. Success
     * is ignored and failures are only shown as a message.
     */
    private void unlockOrder(String authCode) {
        UnLockOrderRequest request = new UnLockOrderRequest();
        request.setAuth(false);
        request.setAuthCode(authCode);
        request.setPointId(getPointId());
        BaseUserParamsRequest<UnLockOrderRequest> userRequest = new BaseUserParamsRequest<>();
        userRequest.setParams(request);
        BuffetClient.getInstance().getWaiterService().unLockOrder(userRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<BaseResponse>(getCompositeDisposable()) {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                    }
                });
    }

    /**
     * Fails at once with a SocketTimeoutException and emits no value.
     */
    private ObservableSource<AddOrderResponse> simulateTimeout() {
        return new ObservableSource<AddOrderResponse>() {
            @Override
            public void subscribe(Observer<? super AddOrderResponse> observer) {
                observer.onError(new SocketTimeoutException());
            }
        };
    }

    /**
     * Runs token, buffet request, send, then unwrap. On success the returned bill id and code are
     * stored on buffetPoint, which gives getBsId a value for settlement polling. A timeout offers
     * a retry that calls this method again; because tokenId was saved, the retry reuses the same
     * token.
     */
    private void orderBuffet() {
        getToken()
                .flatMap(token -> {
                    saveTokenId(token);
                    return orderModel.getOrderBuffetRequest(getPointId(),
                            token, fullmarkList, customFullmark, false);
                })
                .flatMap(request -> BuffetClient.getInstance().getBuffetService().addOrder(request))
                .flatMap(response -> ResponseFlatMap.result(response))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<cn.com.pelribex.pad7.model.http.bean.response.AddOrderResponse>(getCompositeDisposable()) {

                    @Override
                    public void onNext(cn.com.pelribex.pad7.model.http.bean.response.AddOrderResponse response) {
                        view.dismissLoading();
                        buffetPoint.setBsId(response.getBsId());
                        buffetPoint.setBsCode(response.getBsCode());
                        if (!isPartAddOrder) {
                            getDaoSession().getToOrderBeanDao().deleteByKey(
                                    toOrderUniqueId);
                            getDaoSession().getToOrderBeanDao().detachAll();
                        }
                        view.showAddOrderSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.dismissLoading();
                        // Settled and closed both send the user back to the waiting page with the
                        // server's message.
                        if (e instanceof PadException.SettledException) {
                            view.showBackToWait(e.getMessage());
                        } else if (e instanceof PadException.ClosedException) {
                            view.showBackToWait(e.getMessage());
                        } else if (e instanceof SocketTimeoutException) {
                            view.showRetry("加单超时，请重试", () -> orderBuffet());
                        } else {
                            view.showAddOrderFailed(e.getMessage());
                        }
                    }

                });
    }

    private void saveTokenId(String id) {
        tokenId = id;
    }

    /**
     * Chooses the token for this attempt, and a cached tokenId wins. Without one, a token recorded
     * at a waiter timeout is reused only if the identity of the current items equals the identity
     * recorded with it; otherwise a fresh token is requested. Example: a fresh presenter after a
     * waiter timeout reuses the recorded token for the same items, but fetches a new one if a dish
     * was changed.
     */
    private Observable<String> getToken() {
        if (tokenId == null) {
            if (WaiterAddOrderInstance.getInstance().getTimeoutTokenId() == null) {
                PadLogger.crmlog("[AddOrder]", "New order");
                DebugLog.e("New order");
                return tokenRequest();
            } else {
                String currentIdentity = UniqueKeyProvider.createAddOrderIdentity(orderModel.getItems());
                String requestIdentity = WaiterAddOrderInstance.getInstance().getRequestIdentity();
                if (currentIdentity.equals(requestIdentity)) {
                    PadLogger.crmlog("[AddOrder]", "Repeat order");
                    DebugLog.e("Repeat order");
                    // Emits the recorded timeout token as a one-item stream that then completes.
                    return Observable.create(new ObservableOnSubscribe<String>() {
                        @Override
                        public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                            emitter.onNext(WaiterAddOrderInstance.getInstance().getTimeoutTokenId());
                            emitter.onComplete();
                        }
                    });
                } else {
                    PadLogger.crmlog("[AddOrder]", "New order");
                    DebugLog.e("New order");
                    return tokenRequest();
                }
            }
        } else {
            PadLogger.crmlog("[AddOrder]", "Repeat token");
            DebugLog.e("Repeat order");
            return Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                    emitter.onNext(tokenId);
                    emitter.onComplete();
                }
            });
        }
    }

    /**
     * Requests a new token from the buffet service and unwraps it through ResponseFlatMap.
     */
    private Observable<String> tokenRequest() {
        return BuffetClient.getInstance().getBuffetService().getToken(new BaseRequest())
                .flatMap(baseResponse -> ResponseFlatMap.result(baseResponse));
    }

    /**
     * Only the first timeout records state: the identity of the stored request's items and the
     * current token. Later timeouts keep that first record, so the identity check in getToken
     * compares against the items that first timed out.
     */
    private void markOrderTimeout() {
        PadLogger.crmlog("[AddOrder]", "Timeout");
        DebugLog.e("Timeout");
        if (WaiterAddOrderInstance.getInstance().getRequestIdentity() == null) {
            String identity = UniqueKeyProvider.createAddOrderIdentity(WaiterAddOrderInstance.getInstance().getRequest().getItems());
            WaiterAddOrderInstance.getInstance().setRequestIdentity(identity);
            WaiterAddOrderInstance.getInstance().setTimeoutTokenId(tokenId);
        }
    }

    /**
     * Joins the chosen note names, then the custom note, with a separator and drops the leading
     * one. Example: notes A and B plus custom C gives A, separator, B, separator, C; with neither,
     * the result is an empty string.
     */
    public String getFullmarkText() {
        StringBuffer buffer = new StringBuffer();
        if (!ListUtil.isEmpty(fullmarkList)) {
            for (FullmarkBean fullmarkBean : fullmarkList) {
                buffer.append("、");
                buffer.append(fullmarkBean.getName());
            }
        }

        if (!TextUtils.isEmpty(customFullmark)) {
            buffer.append("、");
            buffer.append(customFullmark);
        }

        String result = buffer.toString();
        if (!TextUtils.isEmpty(result)) {
            result = result.substring(1);
        }

        return result;
    }

    @Override
    public void onResume() {
        // Only the buffet page polls settlement, and it calls startCheckPayStatus on each resume.
        if (pageType == 0) {
            startCheckPayStatus();
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Removing the observer stops reloads into this presenter, and clearing the disposables
        // stops polling and pending requests before the base teardown.
        MemoryOrder.getInstance().removeChangedObserver(orderChangeObserver);
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
        super.onDestroy();
    }

    /**
     * 如果已经下单成功，定时查询支付结果
     */
    public void startCheckPayStatus() {
        // Polling starts 5 seconds after the call and repeats every 60 seconds on the default
        // scheduler of Observable.interval. It needs a bill id and is off in demo mode. The
        // disposable joins compositeDisposable, so onDestroy stops it.
        if (!DemoManager.isDemoMode() && getBsId() != -1) {
            Disposable disposable = Observable.interval(5, 60, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    checkPayStatus();
                }
            });
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Queries settlement for the current bill. A settled bill emits true and a bill on another
     * point emits a message; in both cases the view returns to the waiting page. An unsettled bill
     * ends in an error that is only printed in debug builds, and nothing changes until the next
     * tick.
     */
    private void checkPayStatus() {
        SettleQueryRequest request = new SettleQueryRequest();
        request.setDevId(SettingPreference.getDevId());
        request.setDevCode(SettingPreference.getDevCode());
        request.setBsId(getBsId());

        BuffetClient.getInstance().getBuffetService()
                .querySettle(request)
                .flatMap(response -> ResponseFlatMap.result(response))
                .flatMap(response ->
                        Observable.create(new ObservableOnSubscribe<Object>() {
                            @Override
                            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                                if (response.getIsSettled() == 1) {
                                    emitter.onNext(true);
                                } else if (response.getPointId() != getPointId()) {
                                    emitter.onNext("已更换台位，将回到首页");
                                } else {
                                    emitter.onError(new Exception("is settled: false"));
                                }
                            }
                        })
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<Object>(getCompositeDisposable()) {
                    @Override
                    public void onNext(Object response) {
                        if (response instanceof Boolean) {
                            view.showBackToWait("该客位已结账，您可以开启新的点餐之旅啦！");
                        } else if (response instanceof String) {
                            view.showBackToWait((String) response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (DebugLog.isDebug) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Edits serve ways on the entries of the last shown list. The 'other' group applies only to
     * temp entries; any other group applies to memory entries whose class id matches.
     */
    public void updateCategoryServeWay(ServeWay serveWay, ClassGroupBean classGroupBean) {
        if (orderList != null) {
            for (Object obj : orderList) {
                if (obj instanceof OrderConfirmItem) {
                    OrderConfirmItem item = ((OrderConfirmItem) obj);
                    if (classGroupBean.isOther()) {
                        if (item.getMemoryOrderItem() instanceof TempOrderItem) {
                            item.getMemoryOrderItem().setServeWay(serveWay);
                        }
                    } else {
                        if (item.getMemoryOrderItem() instanceof MemoryOrderItem) {
                            MemoryOrderItem orderItem = (MemoryOrderItem) item.getMemoryOrderItem();
                            // type 1 items keep their own serve way
                            if (orderItem.getItemClassId() == classGroupBean.getItemClassId() && orderItem.getType() != 1) {
                                orderItem.setServeWay(serveWay);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies one serve way to each temp entry and to memory entries not of type 1; objects that
     * are not confirm wrappers are passed over.
     */
    public void updateAllServeWay(ServeWay serveWay) {
        if (orderList != null) {
            for (Object obj : orderList) {
                if (obj instanceof OrderConfirmItem) {
                    OrderConfirmItem item = ((OrderConfirmItem) obj);
                    if (item.getMemoryOrderItem() instanceof TempOrderItem) {
                        item.getMemoryOrderItem().setServeWay(serveWay);
                    } else if (item.getMemoryOrderItem() instanceof MemoryOrderItem) {
                        MemoryOrderItem orderItem = (MemoryOrderItem) item.getMemoryOrderItem();
                        // type 1 items keep their own serve way
                        if (orderItem.getType() != 1) {
                            orderItem.setServeWay(serveWay);
                        }
                    }
                }
            }
        }
    }

    /**
     * Looks up the serve way row with that id through greenDAO; unique() gives null when no row
     * matches.
     */
    public ServeWay getDefaultServeWay(long serveWayId) {
        return getDaoSession().getServeWayDao().queryBuilder()
                .where(ServeWayDao.Properties.Id.eq(serveWayId)).build().unique();
    }

    /**
     * Derives the group ids and price flag from the point at once, so the point must be set before
     * loadRecommends or any add call.
     */
    public void setBuffetPoint(BuffetPoint point) {
        buffetPoint = point;
        groupIdList = pointModel.getGroupList(buffetPoint);
        priceFlg = pointModel.getPointPriceFlg(buffetPoint);
    }

    public long getPriceFlg() {
        return priceFlg;
    }

    /**
     * -1 stands for no point, and it is also what the add paths pass when no point is set.
     */
    private long getPointId() {
        if (buffetPoint == null) {
            return -1;
        }
        return buffetPoint.getPointId();
    }

    /**
     * -1 means no bill yet, and startCheckPayStatus skips polling in that case.
     */
    private long getBsId() {
        if (buffetPoint == null) {
            return -1;
        }
        return buffetPoint.getBsId();
    }

    /**
     * Fetches recommendations for the point's groups and shows them only when the list is
     * non-empty; failures are only printed.
     */
    public void loadRecommends() {
        new RecommendRepository().getRecommends(groupIdList).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<List<RecommendItem>>(getCompositeDisposable()) {
                    @Override
                    public void onNext(List<RecommendItem> recommendItemList) {
                        if (recommendItemList.size() > 0) {
                            view.showRecommends(recommendItemList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Counts distinct confirm wrappers, skipping entries of type 2; duplicates collapse according
     * to OrderConfirmItem's equality.
     */
    public int getOrderNumber(List<Object> list) {
        Set<OrderConfirmItem> set = new HashSet<>();
        for (Object item : list) {
            if (item instanceof OrderConfirmItem) {
                OrderConfirmItem orderConfirmItem = (OrderConfirmItem) item;
                if (orderConfirmItem.getMemoryOrderItem().getType() == 2) {
                    continue;
                }
                set.add(orderConfirmItem);
            }
        }
        return set.size();
    }

    /**
     * Orders classes by code as strings, so a code of '10' sorts before '9'.
     */
    public class ClassComparator implements Comparator<ItemClassBean> {

        @Override
        public int compare(ItemClassBean itemClassBean, ItemClassBean t1) {
            return itemClassBean.getCode().compareTo(t1.getCode());
        }
    }

    /**
     * Pairs the sold-out entries with a sold-out method message for the observer in checkClear.
     */
    private class ClearInfo {
        List<MemoryOrderItem> clearedItems;
        String clearedMethodsText;

        public ClearInfo(List<MemoryOrderItem> clearedItems, String clearedMethodsText) {
            this.clearedItems = clearedItems;
            this.clearedMethodsText = clearedMethodsText;
        }
    }
}
