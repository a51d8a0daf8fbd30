/*
 * Keeps the order being built in memory, as normal items and temporary items held together in one
 * OrderPack. The constructor gives that same pack to an OrderNormalModel and an OrderTempModel, so
 * most calls here just delegate to one of them, while totals and list views merge both. Instances
 * sit on a static stack: newInstance pushes one, getInstance reads the top (creating one when the
 * stack is empty), and destroyInstance pops it, so the previous order becomes current again.
 * Static helpers turn method lists into display and bill strings, joining entries with "、".
 * Registered observers are told of changes after autoDeleteItems.
 */
package cn.com.pelribex.pad7.model.order;

import android.text.TextUtils;

import cn.com.pelribex.pad7.conf.Constants;
import cn.com.pelribex.pad7.model.bean.BuffetPoint;
import cn.com.pelribex.pad7.model.bean.ConfirmData;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.db.entity.ItemMethod;
import cn.com.pelribex.pad7.model.db.entity.MethodPublic;
import cn.com.pelribex.pad7.model.http.bean.response.data.BillMethod;
import cn.com.pelribex.pad7.model.http.bean.response.data.TempItem;
import cn.com.pelribex.pad7.page.waiter.arrange.home.bean.BizMenuTempsDetail;
import cn.com.pelribex.pad7.utils.DebugLog;
import cn.com.pelribex.pad7.utils.DoubleUtil;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.utils.ListUtil;
import cn.com.pelribex.pad7.view.viewbean.ItemClassViewBean;
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean;
import cn.com.pelribex.pad7.view.viewbean.MemoryOrderItem;
import cn.com.pelribex.pad7.view.viewbean.MultiEatViewBean;
import cn.com.pelribex.pad7.view.viewbean.OrderSideItem;
import cn.com.pelribex.pad7.view.viewbean.ShopCartItem;
import cn.com.pelribex.pad7.view.viewbean.SideDishViewBean;
import cn.com.pelribex.pad7.view.viewbean.TempMethodBean;
import cn.com.pelribex.pad7.view.viewbean.TempOrderItem;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class MemoryOrder {

    private OrderNormalModel normalModel;
    private OrderTempModel tempModel;
    /**
     * Observers are called in the order they were added; an observer added twice is called twice,
     * and ArrayList.remove drops only its first occurrence.
     */
    private List<OrderChangeObserver> orderObservers;
    /**
     * A static LIFO store shared by every caller: push and peek both work on the head of the
     * LinkedList, so the most recently created instance is the current one.
     */
    private static LinkedList<MemoryOrder> instanceStack = new LinkedList<>();
    /**
     * The one container shared by both sub-models; its three collections are created in the
     * constructor before either model receives it.
     */
    private OrderPack orderPack = new OrderPack();

    /**
     * Pushes a fresh, empty order on top. It stays current until destroyInstance pops it, and the
     * order underneath is kept as it was for later.
     */
    public static void newInstance() {
        MemoryOrder newOrder = new MemoryOrder();
        instanceStack.push(newOrder);
    }

    public static MemoryOrder getInstance() {
        // peek returns null on an empty stack. In that case an instance is created and pushed, so
        // repeated calls keep returning that same object.
        MemoryOrder order = instanceStack.peek();
        if (null == order) {
            order = new MemoryOrder();
            instanceStack.push(order);
        }

        return order;
    }

    public static void destroyInstance() {
        try {
            // pop throws NoSuchElementException on an empty stack. The exception is swallowed, so
            // an extra destroy call does nothing and only the remaining depth is logged.
            instanceStack.pop();
        } catch (Exception e) {
        }

        DebugLog.e("stack left " + instanceStack.size());
    }

    /**
     * Private, so instances come only through newInstance or getInstance.
     */
    private MemoryOrder() {
        orderObservers = new ArrayList<>();

        orderPack.orderMap = new HashMap<>();
        orderPack.orderList = new ArrayList<>();
        orderPack.tempOrderList = new ArrayList<>();

        // Both models are built after the pack's lists exist and receive the same pack, so an item
        // added through either model shows up in getAllOrderList and getArrangeOrderList.
        tempModel = new OrderTempModel(orderPack);
        normalModel = new OrderNormalModel(orderPack);
    }

    public void setBuffetPoint(BuffetPoint buffetPoint) {
        normalModel.setBuffetPoint(buffetPoint);
    }

    public OrderPack getOrderPack() {
        return orderPack;
    }

    public void addChangeObserver(OrderChangeObserver observer) {
        orderObservers.add(observer);
    }

    public void removeChangedObserver(OrderChangeObserver observer) {
        orderObservers.remove(observer);
    }

    //获取订单列表(整单范围)
    public List<OrderSideItem> getOrderList() {
        return getAllOrderList(orderPack);
    }

    //获取全部订单列表（普通品和临时品）
    public List<Object> getArrangeOrderList() {
        return getArrangeOrderList(orderPack);
    }

    //普通品点单列表
    public List<MemoryOrderItem> getNormalList() {
        // Returns the live list held in the pack, not a copy, so changes made by the caller change
        // the order itself.
        return orderPack.orderList;
    }

    public List<OrderSideItem> getAllOrderList(OrderPack orderPack) {
        // Builds a fresh list with normal items before temporary ones and skips either collection
        // when it is null. Adding to or removing from the result leaves the pack unchanged, though
        // the items are the same objects.
        List<OrderSideItem> list = new ArrayList<>();
        if (orderPack.orderList != null) {
            list.addAll(orderPack.orderList);
        }
        if (orderPack.tempOrderList != null) {
            list.addAll(orderPack.tempOrderList);
        }
        return list;
    }

    public List<TempOrderItem> getTempOrderList() {
        return tempModel.getOrderList();
    }

    /**
     * 获取商品已点数量
     *
     * @param itemId 商品Id
     */
    public double getItemOrderCount(long itemId) {
        return normalModel.getItemOrderCount(itemId);
    }

    /**
     * 按商品id获取购物车列表
     *
     * @param itemId 商品Id
     */
    public List<OrderSideItem> getShopCartItems(long itemId) {
        List<OrderSideItem> list = new ArrayList<>();
        // fromIterable is subscribed here without a scheduler, so the pipeline runs on the calling
        // thread and the list is complete before it is returned.
        Observable.fromIterable(getOrderList())
                .filter(orderSideItem -> orderSideItem instanceof MemoryOrderItem)
                .map(orderSideItem -> (MemoryOrderItem) orderSideItem)
                .filter(memoryOrderItem -> memoryOrderItem.getItemBean() != null && memoryOrderItem.getItemBean().getId() == itemId)
                .subscribe(memoryOrderItem -> {
                    list.add(memoryOrderItem);
                });

        return list;
    }

    /**
     * 获取商品已点项目数量
     *
     * @param itemId 商品Id
     */
    public double getItemOrderItemCount(long itemId) {
        return normalModel.getItemOrderItemCount(itemId);
    }

    /**
     * 获取商品已点数量
     *
     * @param itemId 商品Id
     * @param sizeId 规格Id
     */
    public double getItemOrderCount(long itemId, long sizeId) {
        return normalModel.getItemOrderCount(itemId, sizeId);
    }

    /**
     * 获取分类已点数量
     *
     * @param itemClassViewBeans 需要统计的分类
     * @param countPart          是否只统计部分已点菜品
     */
    public Observable<List<ItemClassViewBean>> countOrderedByClass(List<ItemClassViewBean> itemClassViewBeans, boolean countPart) {
        return normalModel.countOrderedByClass(itemClassViewBeans, countPart);
    }

    //总点菜份数
    public double getTotalCount() {
        // Counts are summed with plain addition, while the price totals below are combined through
        // DoubleUtil.add.
        return normalModel.getTotalCount()
                + tempModel.getTotalCount();
    }

    //订单总价
    public double getTotalPrice() {
        // Adds the normal and temporary totals with DoubleUtil.add; getPartTotalPrice combines its
        // two partial totals the same way.
        return DoubleUtil.add(
                normalModel.getTotalPrice(),
                tempModel.getTotalPrice());
    }

    //订单部分总价
    public double getPartTotalPrice() {
        return DoubleUtil.add(
                normalModel.getPartTotalPrice(),
                tempModel.getPartTotalPrice());
    }

    //查找相同的点菜
    public MemoryOrderItem findOrderedItem(ItemBean itemBean) {
        // Uses the item id as text for the main key, so itemBean must be non-null.
        return normalModel.findOrderedItem(itemBean, String.valueOf(itemBean.getId()));
    }

    public MemoryOrderItem findOnlyOrderedItem(ItemBean itemBean) {
        return normalModel.findOnlyOrderedItem(itemBean);
    }

    public MemoryOrderItem findOnlyOrderedItemByKey(String assistKey) {
        return normalModel.findOnlyOrderedItemByKey(assistKey);
    }

    //查找相同的点菜
    public MemoryOrderItem findOrderedItem(ItemBean itemBean, String mainKey) {
        return normalModel.findOrderedItem(itemBean, mainKey);
    }

    //查找相同的点菜
    public MemoryOrderItem findOrderedItem(String mainKey, String assistKey) {
        return normalModel.findOrderedItem(mainKey, assistKey);
    }

    //更新普通菜品和时价产品
    public void updateItem(MemoryOrderItem item, double qty, double itemPrice,
                           boolean isRollbackItem) {
        normalModel.updateItem(item, qty, itemPrice, isRollbackItem);
    }

    //更新临时产品
    public void updateTempItem(TempOrderItem item, double qty) {
        tempModel.updateItem(item, qty);
    }

    //加新品类：普通品类和时价品类
    public MemoryOrderItem addNewItem(ItemViewBean itemViewBean, String spicyText,
                                      double qty, boolean isReturnItem) {
        return normalModel.addNewItem(itemViewBean, spicyText, qty, isReturnItem);
    }

    /**
     * 添加附属品
     *
     * @param sideBean       附属品props
     * @param assistCategory 附属品category
     * @param spicyText      辣度
     * @param assistQty      附属品数量
     * @param assistReturn   附属品标记
     */
    public void addSideDishItem(SideDishViewBean sideBean,
                                ItemViewBean assistCategory,
                                String spicyText,
                                double assistQty,
                                boolean assistReturn) {
        normalModel.addSideDishItem(sideBean, assistCategory,
                spicyText, assistQty, assistReturn);
    }

    //加多吃
    public void addMoreEatItem(MultiEatViewBean moreEatBean,
                               ItemViewBean assistCategory,
                               String spicyText,
                               double assistQty,
                               boolean assistReturn) {
        normalModel.addMoreEatItem(moreEatBean, assistCategory,
                spicyText, assistQty, assistReturn);
    }

    //按数量拆菜
    public void splitNormalItemOrPkg(MemoryOrderItem orderItem,
                                     ConfirmData confirmData) {
        normalModel.splitNormalItemOrPkg(orderItem, confirmData);
    }

    //拆菜后重新设置主辅单的Key
    public void updateMainOrderUniqueKey(MemoryOrderItem newMainOrder) {
        normalModel.updateMainOrderUniqueKey(newMainOrder);
    }

    //拆菜后重新设置主辅单的Key
    public void updateAssistOrderParentUniqueKey(MemoryOrderItem newMemoryItem) {
        normalModel.updateAssistOrderParentUniqueKey(newMemoryItem);
    }

    //拆临时品
    public void splitTempItem(TempOrderItem orderItem,
                              ConfirmData confirmData) {
        tempModel.splitTempItem(orderItem, confirmData);
    }

    //生成主键
    public String createUniqueKey(MemoryOrderItem memoryOrderItem) {
        // A missing size is encoded as -1. The key combines item id, size id, item and public
        // methods, the custom temp method, the changed price and the gift flag, so lines that
        // differ in any of these get different keys. getItemBean and getTempMethodBean must be
        // non-null.
        long sizeId = memoryOrderItem.getSizeBean() != null ? memoryOrderItem.getSizeBean().getId() : -1;
        return UniqueKeyProvider.createUniqueKey(memoryOrderItem.getItemBean().getId(), sizeId
                , new UniqueKeyProvider.MethodPart(memoryOrderItem.getMethodList(),
                        memoryOrderItem.getPubMethodList(),
                        memoryOrderItem.getTempMethodBean().getCustomMethod())
                , memoryOrderItem.getChangedPrice(),
                memoryOrderItem.isGift());
    }

    public TempOrderItem addNewTempItem(TempItem item, double itemPrice) {
        return tempModel.addNewItem(item, itemPrice);
    }

    /**
     * 加排菜产品
     */
    public OrderSideItem addArrangeItem(BizMenuTempsDetail arrangeOrder, boolean isOddChange, long sizeId) {
        // Item type 2 goes to the temp model, which is the only one that uses sizeId. Otherwise
        // pkgFlg 1 adds a package through addArrangeFeast and any other value adds a single item;
        // both of these use isOddChange.
        if (arrangeOrder.getItemType() == 2) {
            //加临时品
            return tempModel.addArrangeItem(arrangeOrder, sizeId);

        } else {
            if (arrangeOrder.getPkgFlg() == 1) {
                //加套餐
                return normalModel.addArrangeFeast(arrangeOrder, isOddChange);

            } else {
                //加单菜
                return normalModel.addArrangeItem(arrangeOrder, isOddChange);
            }
        }
    }

    /**
     * 自动退掉list中的菜品
     */
    public Observable<Boolean> autoDeleteItems(List<MemoryOrderItem> memoryOrderItems) {
        // Nothing runs until subscription. The items are first copied into a queue, so the
        // deletion loop is not affected if deleteFromOrderList changes the passed list.
        return Observable.create((ObservableEmitter<Boolean> e) -> {
            Queue<MemoryOrderItem> queue = new LinkedList<>();
            for (MemoryOrderItem memoryOrderItem : memoryOrderItems) {
                queue.offer(memoryOrderItem);
            }
            // peek returns null both for an empty queue and for a null entry, so a null in the
            // list ends the loop and leaves the entries after it in place.
            while (queue.peek() != null) {
                MemoryOrderItem orderItem = queue.poll();
                normalModel.deleteFromOrderList(orderItem);
            }

            // Observers are notified once, after every deletion, and then a single true is
            // emitted; no onComplete is sent.
            notifyObservers();
            e.onNext(true);
        });
    }

    private void notifyObservers() {
        // Each observer is called synchronously, in registration order, on the thread that made
        // the change.
        for (OrderChangeObserver observer : orderObservers) {
            observer.postOrderChanged();
        }
    }

    public Observable<MemoryOrderItem> addDeal(MemoryOrderItem dealItem) {
        return normalModel.addDeal(dealItem);
    }

    public Observable<MemoryOrderItem> addCodeDeal(MemoryOrderItem dealItem) {
        return normalModel.addCodeDeal(dealItem);
    }

    public Observable<MemoryOrderItem> addFeast(MemoryOrderItem feastItem) {
        return normalModel.addFeast(feastItem);
    }

    public ItemBean getDealItemBean(long dealId) {
        return normalModel.getDealItemBean(dealId);
    }

    public ItemBean getFeastItemBean(long feastId) {
        return normalModel.getFeastItemBean(feastId);
    }

    public void clear() {
        // Clearing does not notify observers.
        normalModel.clear();
        tempModel.clear();
    }

    public void removeItem(MemoryOrderItem item) {
        normalModel.removeItem(item);
    }

    public void removeTempItem(TempOrderItem item) {
        tempModel.removeItem(item);
    }

    //合并普通品和临时品的点菜列表
    public Observable<List<OrderSideItem>> combineOrders(OrderPack combineOrders, boolean isCloudOrder) {
        // Deferred until subscription. Normal lines are merged first (isCloudOrder reaches only
        // the normal model), then temp lines. The emitted list is built from this instance's own
        // pack, not from combineOrders, and no onComplete is sent.
        return Observable.create((ObservableEmitter<List<OrderSideItem>> e) -> {
            normalModel.combineOrder(combineOrders, isCloudOrder);
            tempModel.combineOrder(combineOrders);
            List<OrderSideItem> list = getAllOrderList(orderPack);
            e.onNext(list);
        });
    }

    //合并线上点菜列表
    public Observable<List<OrderSideItem>> getOnlineOrderList(OrderPack combineOrders) {
        return Observable.create((ObservableEmitter<List<OrderSideItem>> e) -> {
            // Same steps as combineOrders, except that normal lines go through combineOnlineOrder.
            normalModel.combineOnlineOrder(combineOrders);
            tempModel.combineOrder(combineOrders);
            List<OrderSideItem> list = getAllOrderList(orderPack);
            e.onNext(list);
        });
    }

    //从带"|"的字符串中提取做法列表
    public static List<String> convertOrderItemMethodText(String methodText) {
        List<String> methodList = new ArrayList<>();
        // Null or empty text gives an empty list.
        if (!TextUtils.isEmpty(methodText)) {
            try {
                // The pipe is escaped because split takes a regex. Java's split drops trailing
                // empty pieces but keeps inner ones, so "a|b|" yields two entries and "a||b"
                // yields three with an empty middle one. An exception stops the loop and keeps the
                // entries added so far.
                String[] strs = methodText.split("\\|");
                for (String str : strs) {
                    methodList.add(FormatUtil.subZeroAndDot(str.trim()));
                }
            } catch (Exception e) {
            }
        }
        return methodList;
    }

    /**
     * 账单打印格式化做法字符串
     */
    public static String parseBillMethodText(List<BillMethod> billMethods) {
        // Null gives an empty string rather than null.
        if (billMethods == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (BillMethod itemMethod : billMethods) {
            // Every entry is prefixed with "、" and the first character is cut off at the end, so
            // separators appear only between entries: two plain names A and B build "、A、B", which
            // becomes "A、B".
            sb.append("、");
            // The percentage check comes first, so a percentage method prints as name+price x qty
            // (pct%) even when its raise price is zero.
            if (itemMethod.getFeeType() == Constants.METHOD_FEE_PERCENT) {
                sb.append(itemMethod.getName()).append("+")
                        .append(FormatUtil.formatPriceBySetting(itemMethod
                                .getRaisePrice())).append("x")
                        .append(FormatUtil.formatNumber(itemMethod.getQty()))
                        .append("(")
                        .append(FormatUtil.formatNumber(itemMethod
                                .getFeePercentage())).append("%)");
            } else if (itemMethod.getRaisePrice() > 0) {
                // A positive fixed raise price is printed directly after the name with no "+",
                // then "x" and the quantity. A raise price of zero or less prints the name alone.
                sb.append(itemMethod.getName())
                        .append(FormatUtil.formatPriceBySetting(itemMethod
                                .getRaisePrice())).append("x")
                        .append(FormatUtil.formatNumber(itemMethod.getQty()));
            } else {
                sb.append(itemMethod.getName());
            }
        }
        String str = sb.toString();
        if (str.length() > 0) {
            str = str.substring(1);
        }
        return str;
    }

    /**
     * 账单打印格式化做法字符串列表
     */
    public static List<String> convertBillMethodText(List<BillMethod> billMethods) {
        // Uses the same branches and text as parseBillMethodText, but each method becomes its own
        // entry with no separator; null gives an empty list.
        List<String> retLists = new ArrayList<String>();
        if (billMethods == null) {
            return retLists;
        }
        for (BillMethod itemMethod : billMethods) {
            if (itemMethod.getFeeType() == Constants.METHOD_FEE_PERCENT) {
                retLists.add(itemMethod.getName() + "+" + FormatUtil.formatPriceBySetting(itemMethod.getRaisePrice())
                        + "x" + FormatUtil.formatNumber(itemMethod.getQty()) + "("
                        + FormatUtil.formatNumber(itemMethod.getFeePercentage()) + "%)");
            } else if (itemMethod.getRaisePrice() > 0) {
                retLists.add(itemMethod.getName() + FormatUtil.formatPriceBySetting(itemMethod.getRaisePrice())
                        + "x" + FormatUtil.formatNumber(itemMethod.getQty()));
            } else {
                retLists.add(itemMethod.getName());
            }
        }
        return retLists;
    }

    /**
     * 格式化做法字符串
     */
    private static String parseTempMethod(TempMethodBean tempMethodBean) {
        StringBuffer sb = new StringBuffer();
        // Nothing is produced for a null bean or an empty custom method, whatever its fee or
        // quantity.
        if (tempMethodBean != null
                && !TextUtils.isEmpty(tempMethodBean.getCustomMethod())) {
            sb.append("、");
            sb.append(tempMethodBean.getCustomMethod());
            // A percentage fee shows as +pct%. Otherwise the price is shown when it is positive or
            // when isNeedFee is set, so a required fee of zero still prints "+" followed by the
            // formatted price.
            if (tempMethodBean.getFeeType() == Constants.METHOD_FEE_PERCENT) {
                sb.append("+");
                sb.append(FormatUtil.formatNumber(tempMethodBean
                        .getFeePercentage()));
                sb.append("%");
            } else if (tempMethodBean.getTempPrice() > 0
                    || tempMethodBean.isNeedFee()) {
                sb.append("+");
                sb.append(FormatUtil.formatPriceBySetting(tempMethodBean
                        .getTempPrice()));
            }
            // A quantity of 1 or less is left out; only quantities above 1 add "x" and the
            // formatted quantity.
            if (tempMethodBean.getQty() > 1) {
                sb.append("x");
                sb.append(FormatUtil.formatNumber(tempMethodBean.getQty()));
            }
        }
        return sb.toString();
    }

    /**
     * 格式化做法字符串
     */
    private static String parseItemMethod(List<ItemMethod> itemMethods) {
        // Applies the same fee and quantity rules as parseTempMethod to every ItemMethod, using
        // its name and fee; each entry starts with "、".
        StringBuffer sb = new StringBuffer();
        if (!ListUtil.isEmpty(itemMethods)) {
            for (ItemMethod itemMethod : itemMethods) {
                sb.append("、");
                sb.append(itemMethod.getName());
                if (itemMethod.getFeeType() == Constants.METHOD_FEE_PERCENT) {
                    sb.append("+");
                    sb.append(FormatUtil.formatNumber(itemMethod
                            .getFeePercentage()));
                    sb.append("%");
                } else if (itemMethod.getFee() > 0
                        || itemMethod.getIsNeedFee()) {
                    sb.append("+");
                    sb.append(FormatUtil.formatPriceBySetting(itemMethod
                            .getFee()));
                }
                if (itemMethod.getQty() > 1) {
                    sb.append("x");
                    sb.append(FormatUtil.formatNumber(itemMethod.getQty()));
                }
            }
        }
        return sb.toString();
    }

    /**
     * 格式化做法字符串
     */
    private static String parsePublicMethod(List<MethodPublic> publicMethods) {
        // Applies the same rules again to public methods.
        StringBuffer sb = new StringBuffer();
        if (!ListUtil.isEmpty(publicMethods)) {
            for (MethodPublic itemMethod : publicMethods) {
                sb.append("、");
                sb.append(itemMethod.getName());
                if (itemMethod.getFeeType() == Constants.METHOD_FEE_PERCENT) {
                    sb.append("+");
                    sb.append(FormatUtil.formatNumber(itemMethod
                            .getFeePercentage()));
                    sb.append("%");
                } else if (itemMethod.getFee() > 0
                        || itemMethod.getIsNeedFee()) {
                    sb.append("+");
                    sb.append(FormatUtil.formatPriceBySetting(itemMethod
                            .getFee()));
                }
                if (itemMethod.getQty() > 1) {
                    sb.append("x");
                    sb.append(FormatUtil.formatNumber(itemMethod.getQty()));
                }
            }
        }
        return sb.toString();
    }

    /**
     * 格式化完整的做法字符串
     */
    public static String parseMethodText(List<ItemMethod> itemMethods,
                                         List<MethodPublic> pubMethods, TempMethodBean tempMethodBean) {
        // Parts are joined in the order temp, item, public. Each part starts with "、", so removing
        // the first character leaves separators only between entries, and input that is all empty
        // returns "".
        StringBuffer sb = new StringBuffer();
        sb.append(parseTempMethod(tempMethodBean));
        sb.append(parseItemMethod(itemMethods));
        sb.append(parsePublicMethod(pubMethods));

        String retStr = sb.toString();
        if (retStr.length() > 0) {
            retStr = retStr.substring(1);
        }
        return retStr;
    }

    public static String parseMethodText(List<ItemMethod> itemMethods,
                                         List<MethodPublic> pubMethods, List<TempMethodBean> tempMethodBeans) {
        // Same as the single-bean overload, except that a null list of temp beans is skipped and
        // each bean adds its text in list order.
        StringBuffer sb = new StringBuffer();
        if (tempMethodBeans != null) {
            for (TempMethodBean tempMethodBean : tempMethodBeans) {
                sb.append(parseTempMethod(tempMethodBean));
            }
        }
        sb.append(parseItemMethod(itemMethods));
        sb.append(parsePublicMethod(pubMethods));

        String retStr = sb.toString();
        if (retStr.length() > 0) {
            retStr = retStr.substring(1);
        }
        return retStr;
    }

    // 格式化做法字符串
    private static void parseTempMethodToList(TempMethodBean tempMethodBean,
                                              List<String> retLists) {
        // Adds nothing when the bean is null or its custom method is empty, and otherwise exactly
        // one entry. The quantity is appended as " x" with a leading space here and in
        // parseItemMethodToList, but without the space in parsePublicMethodToList.
        if (tempMethodBean != null
                && !TextUtils.isEmpty(tempMethodBean.getCustomMethod())) {
            String methodStr = tempMethodBean.getCustomMethod();
            if (tempMethodBean.getFeeType() == Constants.METHOD_FEE_PERCENT) {
                methodStr += "+"
                        + FormatUtil.formatNumber(tempMethodBean
                        .getFeePercentage()) + "%";
            } else if (tempMethodBean.getTempPrice() > 0
                    || tempMethodBean.isNeedFee()) {
                methodStr += "+"
                        + FormatUtil.formatPriceBySetting(tempMethodBean
                        .getTempPrice());
            }
            if (tempMethodBean.getQty() > 1) {
                methodStr += " x"
                        + FormatUtil.formatNumber(tempMethodBean.getQty());
            }
            retLists.add(methodStr);
        }
    }

    private static void parseItemMethodToList(List<ItemMethod> itemMethods,
                                              List<String> retLists) {
        if (!ListUtil.isEmpty(itemMethods)) {
            for (ItemMethod itemMethod : itemMethods) {
                // Adds one entry per method, made of the name plus the same fee and quantity rules
                // as parseItemMethod, with no "、" separator.
                String methodStr = itemMethod.getName();
                if (itemMethod.getFeeType() == Constants.METHOD_FEE_PERCENT) {
                    methodStr += "+"
                            + FormatUtil.formatNumber(itemMethod
                            .getFeePercentage()) + "%";
                } else if (itemMethod.getFee() > 0
                        || itemMethod.getIsNeedFee()) {
                    methodStr += "+"
                            + FormatUtil.formatPriceBySetting(itemMethod
                            .getFee());
                }
                if (itemMethod.getQty() > 1) {
                    methodStr += " x"
                            + FormatUtil.formatNumber(itemMethod.getQty());
                }
                retLists.add(methodStr);
            }
        }
    }

    private static void parsePublicMethodToList(List<MethodPublic> publicMethods, List<String> retLists) {
        if (!ListUtil.isEmpty(publicMethods)) {
            for (MethodPublic itemMethod : publicMethods) {
                // Works like parseItemMethodToList, except that the quantity suffix has no space
                // before "x".
                String methodStr = itemMethod.getName();
                if (itemMethod.getFeeType() == Constants.METHOD_FEE_PERCENT) {
                    methodStr += "+"
                            + FormatUtil.formatNumber(itemMethod
                            .getFeePercentage()) + "%";
                } else if (itemMethod.getFee() > 0
                        || itemMethod.getIsNeedFee()) {
                    methodStr += "+"
                            + FormatUtil.formatPriceBySetting(itemMethod
                            .getFee());
                }
                if (itemMethod.getQty() > 1) {
                    methodStr += "x"
                            + FormatUtil.formatNumber(itemMethod.getQty());
                }
                retLists.add(methodStr);
            }
        }
    }

    /**
     * 用于明细的做法显示
     */
    public static List<String> parseMethodTextList(List<ItemMethod> itemMethods,
                                                   List<MethodPublic> pubMethods, TempMethodBean tempMethodBean) {
        // Entries appear in the order temp method, item methods, public methods; null or empty
        // inputs add nothing.
        List<String> retLists = new ArrayList<>();
        parseTempMethodToList(tempMethodBean, retLists);
        parseItemMethodToList(itemMethods, retLists);
        parsePublicMethodToList(pubMethods, retLists);
        return retLists;
    }

    public static List<String> parseMethodTextList(List<ItemMethod> itemMethods,
                                                   List<MethodPublic> pubMethods, List<TempMethodBean> tempMethodBeans) {
        // A null list of temp beans is skipped; otherwise each bean adds at most one entry, in
        // list order.
        List<String> retLists = new ArrayList<>();

        if (tempMethodBeans != null) {
            for (TempMethodBean tempMethodBean : tempMethodBeans) {
                parseTempMethodToList(tempMethodBean, retLists);
            }
        }

        parseItemMethodToList(itemMethods, retLists);
        parsePublicMethodToList(pubMethods, retLists);

        return retLists;
    }

    /*=====================批量做法=======================*/

    /**
     * 格式化完整的做法字符串
     */
    public static String parseBatchMethodText(List<ItemMethod> itemMethods, List<MethodPublic> pubMethods, List<TempMethodBean> tempMethodBeans) {
        // Builds the same string as parseMethodText with a list of temp beans.
        StringBuffer sb = new StringBuffer();
        if (tempMethodBeans != null) {
            for (TempMethodBean tempMethodBean : tempMethodBeans) {
                sb.append(parseTempMethod(tempMethodBean));
            }
        }
        sb.append(parseItemMethod(itemMethods));
        sb.append(parsePublicMethod(pubMethods));

        String retStr = sb.toString();
        if (retStr.length() > 0) {
            retStr = retStr.substring(1);
        }
        return retStr;
    }


    /**
     * 用于明细的做法显示
     */
    public static List<String> parseBatchMethodTextList(List<ItemMethod> itemMethods,
                                                        List<MethodPublic> pubMethods, List<TempMethodBean> tempMethodBeans) {
        // Builds the same list as parseMethodTextList with a list of temp beans.
        List<String> retLists = new ArrayList<>();

        if (tempMethodBeans != null) {
            for (TempMethodBean tempMethodBean : tempMethodBeans) {
                parseTempMethodToList(tempMethodBean, retLists);
            }
        }

        parseItemMethodToList(itemMethods, retLists);
        parsePublicMethodToList(pubMethods, retLists);

        return retLists;
    }

    /**
     * 普通订单和临时订单
     */
    private List<Object> getArrangeOrderList(OrderPack orderPack) {
        List<Object> list = new ArrayList<>();
        // Unlike getAllOrderList, there are no null checks here, so both lists must be non-null;
        // this holds for this instance's pack because the constructor creates them.
        list.addAll(orderPack.orderList);
        list.addAll(orderPack.tempOrderList);
        return list;
    }

    /**
     * 已点菜品列表转成购物车列表
     */
    public List<ShopCartItem> convertToShopCartItemList(List<MemoryOrderItem> orderList) {
        return normalModel.convertToShopCartItemList(orderList);
    }

    /**
     * 购物车列表转成已点菜品列表
     */
    public List<MemoryOrderItem> convertToMemoryOrderList(List<ShopCartItem> orderList, long id) {
        return normalModel.convertToMemoryOrderList(orderList, id);
    }

    //获取套餐选择列表
    public List<OrderSideItem> getFormList() {
        List<OrderSideItem> list = new ArrayList<>();
        // A normal-type entry is kept only when it is not a gift and isCanFormFeast is true. Every
        // temp item is then appended without filtering, after the normal ones.
        for (OrderSideItem orderItem : orderPack.orderList) {
            if (orderItem.getType() == Constants.ITEM_VIEW_TYPE_NORMAL && !orderItem.isGift() && orderItem.isCanFormFeast())
                list.add(orderItem);
        }
        if (!ListUtil.isEmpty(orderPack.tempOrderList))
            list.addAll(orderPack.tempOrderList);
        return list;
    }
}
