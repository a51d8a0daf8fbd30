/*
 * Manages the temporary-item list of a shared order pack: adding lines from a temp catalogue entry
 * or an arranged menu, changing counts, splitting off gift portions, merging and summing totals.
 * Every method reads or changes orderPack.tempOrderList in place, so the list must exist
 * beforehand, and any other holder of the pack sees the changes. Serve-way settings are read once
 * in the constructor and applied whenever lines are added. Prices are recomputed through
 * OrderHelperKt when a count changes and are set directly on add and split.
 */
package cn.com.pelribex.pad7.model.order;

import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.model.bean.ConfirmData;
import cn.com.pelribex.pad7.model.db.entity.MethodPublic;
import cn.com.pelribex.pad7.model.db.entity.MethodPublicDao;
import cn.com.pelribex.pad7.model.db.entity.ServeWay;
import cn.com.pelribex.pad7.model.db.entity.ServeWayDao;
import cn.com.pelribex.pad7.model.http.bean.response.data.TempItem;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.page.waiter.arrange.home.bean.BizMenuTempsDetail;
import cn.com.pelribex.pad7.utils.DoubleUtil;
import cn.com.pelribex.pad7.view.viewbean.TempMethodBean;
import cn.com.pelribex.pad7.view.viewbean.TempOrderItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class OrderTempModel {

    private OrderPack orderPack;
    private boolean isLoadDefaultServeWay;//是否自动默认上餐方式
    private boolean isServeWayByPoint;//是否按点，决定是否带上餐方式

    /**
     * The settings are captured once, so later preference changes do not affect this instance.
     */
    public OrderTempModel(OrderPack orderPack){
        this.orderPack = orderPack;
        isLoadDefaultServeWay = SettingPreference.isAutoShowDefaultServeWay();
        isServeWayByPoint = SettingPreference.isServiceByPoint();
    }

    public List<TempOrderItem> getOrderList() {
        return orderPack.tempOrderList;
    }

    /**
     * Every line counts toward the total, gift lines included.
     */
    public double getTotalCount() {
        double totalCount = 0;
        for (TempOrderItem item : orderPack.tempOrderList) {
            totalCount += item.getCount();
        }
        return totalCount;
    }

    /**
     * 计算总价
     *
     * @return
     */
    public double getTotalPrice() {
        // Lines with a non-zero gift reason contribute nothing to the total.
        double totalPrice = 0;
        for (TempOrderItem item : orderPack.tempOrderList) {
            if(item.getGiftReasonId()!=0){
                totalPrice+=0;
            }else {
                totalPrice+=item.getTotalPrice();
            }
        }
        return totalPrice;
    }

    /**
     * Only batch-checked lines that are not gifts are summed.
     */
    public double getPartTotalPrice(){
        double totalPrice = 0;
        for (TempOrderItem item : orderPack.tempOrderList) {
            if (item.isBatchCheck()){
                if(item.getGiftReasonId()!=0){
                    totalPrice+=0;
                }else {
                    totalPrice+=item.getTotalPrice();
                }
            }
        }
        return totalPrice;
    }

    /**
     * 更新商品内容
     * @param tempOrderItem 原始项目
     * @param count 编辑后份量
     */
    public void updateItem(TempOrderItem tempOrderItem, double count) {
        // The count is a change added to the current count, not the new count: a line of 2 updated
        // with -1 becomes 1 and is then repriced.
        tempOrderItem.setCount(tempOrderItem.getCount() + count);
        OrderHelperKt.INSTANCE.countPrice(tempOrderItem);
    }

    public void clear() {
        orderPack.tempOrderList.clear();
    }

    public void removeItem(TempOrderItem tempOrderItem) {
        orderPack.tempOrderList.remove(tempOrderItem);
    }

    /**
     * 获取临时菜品餐方式
     * @param tempServeWayId
     * @return
     */
    private ServeWay getTempServeWay(long tempServeWayId){
        // unique() returns null when no serve way has this id, and that null is stored as the
        // line's serve way.
        ServeWayDao serveWayDao = PadApplication.getInstance().getDaoSession().getServeWayDao();
        QueryBuilder<ServeWay> queryBuilder = serveWayDao.queryBuilder();
        queryBuilder.where(ServeWayDao.Properties.Id.eq(tempServeWayId));
        return queryBuilder.unique();
    }

    /**
     * 该订单合并到该订单上
     *
     * @param orderPack1
     */
    public void combineOrder(OrderPack orderPack1) {
        // The other pack's temp lines are placed at the front of this list, in their original
        // order.
        orderPack.tempOrderList.addAll(0, orderPack1.tempOrderList);
    }

    public TempOrderItem addNewItem(TempItem tempItem, double count) {
        return this.addNewItem(tempItem, count, null);
    }

    //添加水吧
    public TempOrderItem addNewItem(TempItem tempItem, double count, MethodPack methodPack) {
        // The unit price is the catalogue temp price and the add price starts at 0.
        TempOrderItem item = new TempOrderItem();
        item.setItem(tempItem);
        item.setSinglePrice(tempItem.getTempPrice());
        item.setTotalAddPrice(0d);
        // When serve way is by point, or the default serve way is off, the passed TempItem's serve
        // way id is reset to 0 before the lookup below.
        if (isServeWayByPoint || !isLoadDefaultServeWay) {
            tempItem.setServeWayId(0L);
        }
        // A non-null seat number multiplies the count. Example: count 1 with 4 seats gives 4, and
        // the total is the temp price times 4, without method surcharges.
        Integer seatNum = OrderHelperKt.INSTANCE.getSeatNum(false);
        if(null!=seatNum){
            count = count*seatNum;
        }
        item.setCount( count);
        // The total uses the count after the seat multiplier.
        item.setTotalPrice(DoubleUtil.mul(tempItem.getTempPrice(), count));

        item.setName("[临]" + tempItem.getTempName());
        item.setUnit(tempItem.getTempUnitName());
        item.setConfirmWeigh(tempItem.isConfirmWeigh());
        item.setServeWay(getTempServeWay(tempItem.getServeWayId()));

        // Methods and their display text are attached only when a method pack is given.
        if(methodPack!=null){
            item.setMethodList(methodPack.list);
            item.setTempMethodBean(methodPack.tempMethodBean);
            item.setSizeMethods(MemoryOrder.parseMethodText(null,methodPack.list,methodPack.tempMethodBean));
        }
        orderPack.tempOrderList.add(item);
        return item;
    }

    /**
     * 业务安排菜品
     * @param item
     * @param tempClassId
     * @return
     */
    public TempOrderItem addArrangeItem(BizMenuTempsDetail item,long tempClassId) {
        // Converts an arranged menu detail into a TempItem and adds it through addNewItem, so the
        // seat multiplication applies. Afterwards a discount flag of 1 marks the line as a gift,
        // and the detail's own serve way replaces the one addNewItem set.
        TempItem tempItem = new TempItem();
        tempItem.setTempPrice(item.getSalePrice());
        tempItem.setTempName(item.getItemName());
        tempItem.setTempId(item.getItemId());
        tempItem.setTempUnitName(item.getUnitName());
        tempItem.setTempUnitId(item.getUnitId());
        tempItem.setClassId(tempClassId);
        MethodPack methodPack = convertMethods(item);
        TempOrderItem tempOrderItem = addNewItem(
                        tempItem,
                        item.getQty(),

                        methodPack
                );

        if (item.getDiscFlg() == 1){
            tempOrderItem.setGift(true);
        }
        tempOrderItem.setServeWay(getTempServeWay(item.getServeWayId()));
        return tempOrderItem;
    }

    /**
     * Each method id found in the public method table becomes a MethodPublic with the detail's
     * qty. Each one not found becomes the single temp method bean, so if several are missing only
     * the last is kept. A null method list leaves both fields null.
     */
    private MethodPack convertMethods(BizMenuTempsDetail item){
        MethodPack methodPack = new MethodPack();
        List<BizMenuTempsDetail.Method> methodList = item.getMethodList();
        if (methodList != null){
            List<MethodPublic> methodPublics = new ArrayList<>();
            MethodPublicDao methodPublicDao = PadApplication.getInstance().getDaoSession().getMethodPublicDao();
            for (BizMenuTempsDetail.Method method : methodList) {
                long methodId = method.getMethodId();
                QueryBuilder<MethodPublic> publicQueryBuilder = methodPublicDao.queryBuilder().where(MethodPublicDao.Properties.Id.eq(methodId));
                MethodPublic methodPublic = publicQueryBuilder.build().unique();
                if (methodPublic == null){
                    TempMethodBean tempMethodBean = new TempMethodBean(-1L, method.getName(), method.getFee(), false);
                    tempMethodBean.setQty(method.getQty());
                    methodPack.tempMethodBean = tempMethodBean;
                } else {
                    methodPublic.setQty(method.getQty());
                    methodPublics.add(methodPublic);
                }
            }
            methodPack.list = methodPublics;
        }

        return methodPack;
    }

    /**
     * 分离赠送菜品
     */
    public void splitTempItem(TempOrderItem item,ConfirmData confirmData) {
        // A split happens only when a gift reason is set and the gift count is below the confirmed
        // number. Example: number 5, gift 2, unit 10: a gift clone of count 2 and total 20 is
        // inserted after the original, and the original drops to count 3 with its total reduced by
        // 20.
        if (confirmData.getGiftReasonId() != 0 && confirmData.getGiftCount() < confirmData.getNumber()) {
            try {
                TempOrderItem orderItem = (TempOrderItem) item.clone();
                orderItem.setCount(confirmData.getGiftCount());
                orderItem.setTotalPrice(item.getSinglePrice() * confirmData.getGiftCount());
                orderItem.setGiftReasonId(confirmData.getGiftReasonId());
                orderItem.setGiftCount(confirmData.getGiftCount());
                orderItem.setGift(true);
                queryTempItemAndInsert(orderPack.tempOrderList,orderItem);
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            item.setCount(confirmData.getNumber() -confirmData.getGiftCount());
            item.setTotalPrice(item.getTotalPrice() - item.getSinglePrice() * confirmData.getGiftCount());
            item.setGiftReasonId(0L);
            item.setGiftCount(0d);

        }
    }

    /**
     * 查找该菜品的位置并插入到下一个位置中
     * @param tempOrderList
     * @param targetItem
     */
    public void queryTempItemAndInsert(List<TempOrderItem> tempOrderList,TempOrderItem targetItem){
        // Lines are matched by their index field, not by identity. The new line goes right after
        // the first match, and nothing is inserted if no index matches.
        for (int i = 0; i < tempOrderList.size(); i++) {
            if (tempOrderList.get(i).getIndex() == targetItem.getIndex()) {
                tempOrderList.add(i + 1, targetItem);
                break;
            }
        }
    }

    /**
     * Pairs the public methods with at most one temporary method, as built by convertMethods and
     * consumed by addNewItem.
     */
    private class MethodPack{
        List<MethodPublic> list;
        TempMethodBean tempMethodBean;
    }
}
