/*
 * Keeps an in-memory order cart for the ordering screens and provides the add, merge, split,
 * count, price and removal operations on it. All state lives in the shared OrderPack: orderList
 * holds entries in display order, set-meal sub entries included, while orderMap groups top-level
 * entries into buckets keyed by the item id string, or by "itemId_sizeId" for online feast-detail
 * items. Each add path builds a MemoryOrderItem, prices it through OrderHelperKt, and files it in
 * both structures, so a removal has to undo both or counts and lookups drift apart. Other paths
 * convert between these entries and ShopCartItem lists, and rebuild entries from arranged menu
 * details read from the local database.
 */
package cn.com.pelribex.pad7.model.order;

import android.text.TextUtils;

import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.conf.Constants;
import cn.com.pelribex.pad7.model.bean.BuffetPoint;
import cn.com.pelribex.pad7.model.bean.ConfirmData;
import cn.com.pelribex.pad7.model.bean.CyItemBean;
import cn.com.pelribex.pad7.model.bean.ItemPrice;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.db.entity.ItemBeanDao;
import cn.com.pelribex.pad7.model.db.entity.ItemRelationsPad;
import cn.com.pelribex.pad7.model.db.entity.ItemRelationsPadDao;
import cn.com.pelribex.pad7.model.db.entity.MethodPublic;
import cn.com.pelribex.pad7.model.db.entity.MethodPublicDao;
import cn.com.pelribex.pad7.model.db.entity.ServeWay;
import cn.com.pelribex.pad7.model.db.entity.ServeWayDao;
import cn.com.pelribex.pad7.model.db.entity.SizeRelations;
import cn.com.pelribex.pad7.model.db.entity.SizeRelationsDao;
import cn.com.pelribex.pad7.model.helper.PointModel;
import cn.com.pelribex.pad7.model.http.bean.response.data.TempItem;
import cn.com.pelribex.pad7.model.image.GlideOptions;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.repository.ItemsRepository;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.page.buffet.main.order.PadPlanModel;
import cn.com.pelribex.pad7.page.waiter.arrange.home.bean.BizMenuTempsDetail;
import cn.com.pelribex.pad7.utils.DebugLog;
import cn.com.pelribex.pad7.utils.DoubleUtil;
import cn.com.pelribex.pad7.utils.ListUtil;
import cn.com.pelribex.pad7.view.viewbean.AssistUnitBean;
import cn.com.pelribex.pad7.view.viewbean.ItemClassViewBean;
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean;
import cn.com.pelribex.pad7.view.viewbean.MemoryOrderItem;
import cn.com.pelribex.pad7.view.viewbean.MultiEatViewBean;
import cn.com.pelribex.pad7.view.viewbean.OrderSideItem;
import cn.com.pelribex.pad7.view.viewbean.SetmealItemExtend;
import cn.com.pelribex.pad7.view.viewbean.ShopCartItem;
import cn.com.pelribex.pad7.view.viewbean.SideDishViewBean;
import cn.com.pelribex.pad7.view.viewbean.TempMethodBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Works only through the OrderPack handed to the constructor, so two instances built on the same
 * pack read and change the same cart.
 */
public class OrderNormalModel {
    /**
     * Used only by setBuffetPoint to read whether the current point or area keeps the item's
     * default serve way.
     */
    private PointModel pointModel = new PointModel();
    /**
     * Stays false until setBuffetPoint runs; addNewItem reads it when serve ways are set per
     * point, choosing between the item's own serve way and the first serve-way row.
     */
    private boolean isShowOrderDefaultServeWay;
    /**
     * Converts item beans into view beans and loads prices for the add and conversion paths; each
     * converted view bean is also passed back to it through setItemViewBean.
     */
    private ItemsRepository itemsRepository = new ItemsRepository();
    /**
     * Evaluated once, when the model is created, so a later change to the protocol check or the
     * sales-plan setting is not seen by this instance; when true, converted entries take their
     * class id from the item's small class.
     */
    private boolean isUseSalesPlan = ProtocalVersion.isBeyond26() && SettingPreference.isEnableSalesPlan();

    /**
     * Shared cart state; orderList and orderMap must be changed together by every add and remove
     * path below.
     */
    private OrderPack orderPack;

    /**
     * The pack is kept by reference, so every later call reads and writes the caller's list and
     * map directly.
     */
    public OrderNormalModel(OrderPack orderPack) {
        this.orderPack = orderPack;
    }

    //获得订单列表
    public List<MemoryOrderItem> getOrderList() {
        // Returns the live list rather than a copy, with set-meal sub entries mixed in after their
        // mains.
        return orderPack.orderList;
    }

    //重要!!!设置当前资源组是否也需要默认服务方式
    public void setBuffetPoint(BuffetPoint currentBuffetPoint) {
        // Must run before addNewItem for the point-dependent serve-way choice to reflect this
        // point; without it the flag keeps its last value, initially false.
        isShowOrderDefaultServeWay = pointModel.getCurrentPointOrAreaServeWayState(currentBuffetPoint);
    }

    //获得该item已有的订单总数
    public double getItemOrderCount(long itemId) {
        // Reads only the bucket under the plain item id, so entries filed under an "id_sizeId" key
        // are not counted. Example: two entries with counts 2 and 1.5 give 3.5; a missing or empty
        // bucket gives 0.
        List<MemoryOrderItem> list = orderPack.orderMap.get(String.valueOf(itemId));
        double count = 0d;
        if (!ListUtil.isEmpty(list)) {
            for (MemoryOrderItem orderItem : list) {
                count += orderItem.getCount();
            }
        }
        return count;
    }

    //获得该item已有的订单
    public List<MemoryOrderItem> getItemsBy(long itemId) {
        // Live bucket for the plain item id; null when the item has never been filed.
        return orderPack.orderMap.get(String.valueOf(itemId));
    }

    //获得该item已有的订单总数
    public double getItemOrderItemCount(long itemId) {
        // Counts entries, not quantities: two entries with counts 3 and 4 give 2, and a missing
        // bucket gives 0.
        return ListUtil.getSize(orderPack.orderMap.get(String.valueOf(itemId)));
    }

    //获得该item+size已有的订单总数
    public double getItemOrderCount(long itemId, long sizeId) {
        // Entries without a size are skipped, so a bucket holding sizes 7 (count 2), 8 (count 1)
        // and an unsized entry gives 2 for size 7.
        List<MemoryOrderItem> list = orderPack.orderMap.get(String.valueOf(itemId));
        double count = 0d;
        if (!ListUtil.isEmpty(list)) {
            for (MemoryOrderItem orderItem : list) {
                if (orderItem.getSizeBean()!=null && orderItem.getSizeBean().getId() == sizeId) {
                    count += orderItem.getCount();
                }
            }
        }
        return count;
    }

    //获得该item的订单总数,排除某一个item
    public double getItemOrderCount(long itemId, MemoryOrderItem currentOrderItem) {
        // Excludes by reference identity, not by unique key, so the caller must pass the very
        // object held in the bucket. Example: counts 2, 3 (current) and 1 give 3.
        List<MemoryOrderItem> list = orderPack.orderMap.get(String.valueOf(itemId));
        double count = 0d;
        if (!ListUtil.isEmpty(list)) {
            for (MemoryOrderItem orderItem : list) {
                if (orderItem == currentOrderItem) {
                    continue;
                }
                count += orderItem.getCount();
            }
        }
        return count;
    }

    //获得该item+size的订单总数,排除某一个item
    public double getItemOrderCount(long itemId, long sizeId, MemoryOrderItem currentOrderItem) {
        // Skips the given entry and any unsized entry, then sums the rest whose size id matches; a
        // missing bucket gives 0.
        List<MemoryOrderItem> list = orderPack.orderMap.get(String.valueOf(itemId));
        double count = 0d;
        if (!ListUtil.isEmpty(list)) {
            for (MemoryOrderItem orderItem : list) {
                if (orderItem == currentOrderItem || orderItem.getSizeBean() ==null) {
                    continue;
                }
                if (orderItem.getSizeBean().getId() == sizeId) {
                    count += orderItem.getCount();
                }
            }
        }
        return count;
    }


    //统计该分类下已点菜品的总数
    public Observable<List<ItemClassViewBean>> countOrderedByClass(List<ItemClassViewBean> data, boolean isUseConfig) {
        // Nothing runs until subscription; the list is changed in place and the same list object
        // is emitted once.
        return Observable.create(emitter -> {

            //清除全部记录
            for (ItemClassViewBean itemClassViewBean : data) {
                // Counts are reset first so running the count again does not add on top of the
                // previous totals.
                itemClassViewBean.setCount(0);
            }

            // isUseConfig selects the backend's class assignment; otherwise the pad's own
            // item-to-class relations from the database decide.
            if (isUseConfig) {
                countClassItemsBySystem(data);
            } else {
                countClassItemsByPad(data);
            }

            emitter.onNext(data);
        });
    }

    //统计系统后台配置
    private void countClassItemsBySystem(List<ItemClassViewBean> data) {
        // Sub entries, which carry a parent, are skipped so a set meal counts once; an entry whose
        // class id matches no class in data is ignored.
        for (MemoryOrderItem orderItem : orderPack.orderList) {
            if(orderItem.getParent()!=null){
                continue;
            }
            ItemClassViewBean itemClassViewBean = findClass(data, orderItem.getItemClassId());
            if (itemClassViewBean != null) {
                itemClassViewBean.setCount(itemClassViewBean.getCount() + orderItem.getCount());
            }
        }
    }

    /**
     * Runs one database query per top-level entry; an item related to several custom classes adds
     * its count to each of them, so the class totals can exceed the cart total.
     */
    private void countClassItemsByPad(List<ItemClassViewBean> data) {

        ItemRelationsPadDao itemRelationsPadDao = PadApplication.getInstance().getDaoSession()
                .getItemRelationsPadDao();

        for (MemoryOrderItem orderItem : orderPack.orderList) {
            if(orderItem.getParent()!=null){
                continue;
            }
            List<ItemRelationsPad> itemRelations = itemRelationsPadDao
                    .queryBuilder().where(ItemRelationsPadDao.Properties.ItemId
                            .eq(orderItem.getItemBean().getId()))
                    .build().list();
            for (ItemRelationsPad itemRelationsPad : itemRelations) {
                ItemClassViewBean itemClassViewBean = findClass(data, itemRelationsPad.getClassCustomId());
                if (itemClassViewBean != null) {
                    itemClassViewBean.setCount(itemClassViewBean.getCount() + orderItem.getCount());
                }
            }
        }
    }

    /**
     * Linear scan returning the first class with a matching id, or null when none matches.
     */
    private ItemClassViewBean findClass(List<ItemClassViewBean> data, long classCustomId) {
        for (ItemClassViewBean itemClassViewBean : data) {
            if (itemClassViewBean.getId() == classCustomId) {
                return itemClassViewBean;
            }
        }

        return null;
    }

    //计算购物车菜品总数
    public double getTotalCount() {
        // Set-meal sub entries are skipped so a set counts once by its own count. Example: a
        // normal entry of 2 plus a set of 1 with three sub entries gives 3.
        double count = 0d;
        for (MemoryOrderItem orderItem : orderPack.orderList) {
            if(orderItem.getType() == Constants.ITEM_VIEW_TYPE_SET_SUB){
                continue;
            }
            count += orderItem.getCount();
        }
        return count;
    }

    //计算订单总价   套餐总价为子项之和
    public double getTotalPrice() {
        // Sub entries are skipped because the set main already carries their sum. Example: a
        // normal entry priced 30 and a gift entry priced 20 give 30, since any non-zero gift
        // reason makes the entry contribute 0.
        double totalPrice = 0d;
        double addPrice = 0;
        for (MemoryOrderItem orderItem : orderPack.orderList) {
            if(orderItem.getType() == Constants.ITEM_VIEW_TYPE_SET_SUB){
                continue;
            }
            if(0 != orderItem.getGiftReasonId()){//赠送项菜品金额，默认为0
                addPrice = 0;
            } else {
                addPrice = orderItem.getTotalPrice();
            }
            totalPrice = DoubleUtil.add(totalPrice,addPrice);
        }

        return totalPrice;
    }

    //计算部分订单总价   套餐总价为子项之和
    public double getPartTotalPrice() {
        // Same rule as getTotalPrice but only entries whose batch-check flag is set are added; an
        // empty or all-unchecked cart gives 0.
        double totalPrice = 0d;
        double addPrice = 0;
        for (MemoryOrderItem orderItem : orderPack.orderList) {
            if(orderItem.getType() == Constants.ITEM_VIEW_TYPE_SET_SUB){
                continue;
            }
            if(orderItem.isBatchCheck()){
                if(0 != orderItem.getGiftReasonId() ){//赠送项菜品金额，默认为0
                    addPrice = 0;
                } else {
                    addPrice = orderItem.getTotalPrice();
                }
                totalPrice = DoubleUtil.add(totalPrice,addPrice);
            }

        }
        return totalPrice;
    }

    //通过itemId和uniqueKey查找订单
    public MemoryOrderItem findOrderedItem(ItemBean itemBean, String uniqueKey) {
        // Searches only the plain item-id bucket and returns the first entry whose unique key
        // equals the given one, or null.
        String itemId = String.valueOf(itemBean.getId());
        List<MemoryOrderItem> list = orderPack.orderMap.get(itemId);
        if(!ListUtil.isEmpty(list)){
            for (MemoryOrderItem orderItem : list) {
                if (orderItem.getUniqueKey().equals(uniqueKey)) {
                    return orderItem;
                }
            }
        }
        return null;
    }

    //通过key和uniqueKey查找订单
    public MemoryOrderItem findOrderedItem(String key, String uniqueKey) {
        // Takes the bucket key directly, so callers can reach "id_sizeId" buckets that the
        // item-based overload cannot.
        List<MemoryOrderItem> list = orderPack.orderMap.get(key);
        if(!ListUtil.isEmpty(list)){
            for (MemoryOrderItem orderItem : list) {
                if (orderItem.getUniqueKey().equals(uniqueKey)) {
                    return orderItem;
                }
            }
        }
        return null;
    }

    //通过itemId查找唯一订单,因为存在一道菜对应多条订单的情况，这里假定一道菜只能一条订单
    public MemoryOrderItem findOnlyOrderedItem(ItemBean item) {
        // Returns the first entry of the plain-id bucket in insertion order, ignoring any further
        // entries for the same item.
        String key = String.valueOf(item.getId());
        List<MemoryOrderItem> list = orderPack.orderMap.get(key);
        if (!ListUtil.isEmpty(list)){
            return list.get(0);
        }
        return null;
    }

    //通过key查找唯一订单,因为存在一道菜对应多条订单的情况，这里假定一道菜只能一条订单
    public MemoryOrderItem findOnlyOrderedItemByKey(String key) {
        // Same as findOnlyOrderedItem but with a raw bucket key, which also covers "id_sizeId"
        // buckets.
        List<MemoryOrderItem> list = orderPack.orderMap.get(key);
        if (!ListUtil.isEmpty(list)){
            return list.get(0);
        }
        return null;
    }


    //更新相应menuItem  item_count、加减时
    public void updateItem(MemoryOrderItem orderItem, double qty, double auxiQty, boolean isUseConfig) {
        // qty and auxiQty are deltas added to the current values, so a negative value lowers the
        // counts; the entry needs an assist unit bean for the second step.
        orderItem.setCount(orderItem.getCount() + qty);

        AssistUnitBean assistUnitBean = orderItem.getAssistUnitBean();
        assistUnitBean.setAssistUnitQty(assistUnitBean.getAssistUnitQty() + auxiQty);

        //重新对价格进行计算
        OrderHelperKt.INSTANCE.countPrice(orderItem, isUseConfig);
    }

    //删除数据库与菜单中对应的数据
    public void deleteFromOrderList(MemoryOrderItem item) throws Exception {
        // Positions are collected first and removed afterwards so the scan does not shift under
        // its own removals.
        List<Integer> indexList = new ArrayList<>();
        // For a set main, the scan also picks up every sub entry whose parent's unique key matches
        // the passed item.
        boolean isPkg = item.getType() == Constants.ITEM_VIEW_TYPE_SET_MAIN;

        for (int i = 0; i < orderPack.orderList.size(); i++) {
            if (isPkg) {
                //如果是套餐，则将其全部子项也删除

                //先判断是否是子项，如果是，则看其父项的uniqueKey和传入item一致与否
                if (orderPack.orderList.get(i).getType() == Constants.ITEM_VIEW_TYPE_SET_SUB) {
                    if (orderPack.orderList.get(i).getParent().getUniqueKey().equals(item.getUniqueKey())) {
                        indexList.add(i);
                    }
                } else {
                    if (orderPack.orderList.get(i).getUniqueKey().equals(item.getUniqueKey())) {
                        indexList.add(i);
                    }
                }

            } else {

                if (orderPack.orderList.get(i).getUniqueKey().equals(item.getUniqueKey())) {
                    indexList.add(i);
                    // For a single item only the first entry with a matching key is taken.
                    break;
                }
            }
        }

        // Removal runs from the highest position down so earlier positions stay valid. Example:
        // positions 2, 3 and 4 are removed as 4, then 3, then 2.
        for (int i = indexList.size() - 1; i >= 0; i--) {
            int listIndex = indexList.get(i);

            MemoryOrderItem mItem = orderPack.orderList.get(listIndex);
            // The map bucket comes from the same key addNewItem used for the deleted item; an entry
            // merged by combineOrder sits under the plain item id.
            String mapKey = String.valueOf(item.getItemBean().getId());
            if (item.getItemViewBean() != null && item.getItemViewBean().isFeastDetailOnlineData()
                    && orderPack.orderMap.get(mapKey) == null) {
                mapKey = item.getSizeBean() != null ? (item.getItemBean().getId() + "_" + item.getSizeBean().getId())
                        : (item.getItemBean().getId() + "_-1");
            }
            // Every collected entry, sub entries included, is removed from the bucket chosen for
            // the passed item; sub entries are never filed in the map, so for them this removal
            // finds nothing.
            orderPack.orderMap.get(mapKey).remove(mItem);
            orderPack.orderList.remove(listIndex);
        }

    }

    public ServeWay getAtOnceServeWay(){
        // Takes the first row of the whole serve-way table with no filter or ordering, and null
        // when the table is empty.
        List<ServeWay> serveWays = PadApplication.getInstance().getDaoSession().getServeWayDao().queryBuilder().build().list();
        if (!ListUtil.isEmpty(serveWays)){
            return serveWays.get(0);
        }
        return null;
    }

    private ServeWay getServeWay(long serveWayId){
        // Looks up one serve way by id; greenDAO's unique() gives null when no row has that id.
        return PadApplication.getInstance().getDaoSession().getServeWayDao().queryBuilder().where(ServeWayDao.Properties.Id.eq(serveWayId)).unique();
    }


    /**
     * Adds a side dish bound to a main item: its view bean is built from the side dish's item but
     * with the main's class id and price flag, and its parent unique key comes from the main's
     * view bean. The entry is filed under the plain item id of the side dish.
     */
    public void addSideDishItem(SideDishViewBean data, ItemViewBean itemViewBean, String uniqueKey, double currentClickCount, boolean isUseConfig) {
        final long parentItemClassId = itemViewBean.getClassId();
        final ItemViewBean itemViewBean1 = itemsRepository.convertToViewBean(data.getItemBean(), parentItemClassId, itemViewBean.getPriceFlg());
        itemsRepository.setItemViewBean(itemViewBean1);

        MemoryOrderItem orderItem = new MemoryOrderItem();
        // Seat number multiplies the picked count when known. Example: side dish count 2 at a
        // table of 4 seats gives 8.
        Integer seatNum = OrderHelperKt.INSTANCE.getSeatNum(false);

        double totalCount = data.getCount();
        if (seatNum != null) {
            totalCount *= seatNum.intValue();
        }

        orderItem.setCount(totalCount);
        orderItem.setType(Constants.ITEM_VIEW_TYPE_NORMAL);
        orderItem.setOrderType(Constants.ORDER_TYPE_SIDE_DISH);
        orderItem.setBusiType(Constants.BUSI_TYPE_SIDE_DISH);
        // A small image path is derived from the item bean for the cart display.
        orderItem.setImageUrl(GlideOptions.getSmallImagePath(data.getItemBean(), null));
        orderItem.setItemViewBean(itemViewBean1);
        orderItem.setItemBean(data.getItemBean());
        orderItem.setItemCode(data.getItemBean().getCode());
        orderItem.setItemId(data.getItemBean().getId());
        //PS:当是自定义加料菜品，如果该商品是加料的商品，为了避免重复计算加料，这里坚决不让其是主菜
        orderItem.setCanFormFeast(false);
        orderItem.setItemClassId(parentItemClassId);
        // The price comes from the freshly converted view bean, not from the main item.
        orderItem.setItemPrice(itemViewBean1.getItemPrice());
        orderItem.setSizeBean(data.getSizeBean());
        orderItem.setMethodList(data.getMethodList());
        orderItem.setPubMethodList(data.getPubMethodList());
        orderItem.setTempMethodBean(data.getTempMethodBean());
        orderItem.setServeWay(data.getServeWay());
        // An item with an assist unit outside change-count mode gets a new assist bean whose
        // quantity starts at 0 or 1 depending on the preference; otherwise the view bean's assist
        // bean is used.
        if(itemViewBean1.isContainAssist() && !itemViewBean1.isShowChangeCountTag()){
            AssistUnitBean assistUnitBean = new AssistUnitBean(data.getItemBean().getAuxiliaryUnitId(), SettingPreference.isAuxiliaryDefaultZero() ? 0 : 1,data.getItemBean().getAuxiliaryUnitName());
            orderItem.setAssistUnitBean(assistUnitBean);
        }else {
            orderItem.setAssistUnitBean(itemViewBean1.getAssistUnitBean());
        }
        // Runs only after count, price, size, methods and assist unit are set on the entry.
        OrderHelperKt.INSTANCE.countPrice(orderItem, isUseConfig);
        orderItem.setConfirmWeigh(data.getItemBean().getIsConfirmWeigh());
        // The method summary and text list are built from the lists just stored on the entry.
        orderItem.setSizeMethods(MemoryOrder.parseMethodText
                (orderItem.getMethodList(),
                        orderItem.getPubMethodList(),
                        orderItem.getTempMethodBean()));
        orderItem.setMethodTextList(MemoryOrder.parseMethodTextList
                (orderItem.getMethodList(),
                        orderItem.getPubMethodList(),
                        orderItem.getTempMethodBean()));
        //PS:唯一key使用外部传入，用于和主菜进行绑定
        orderItem.setUniqueKey(uniqueKey);
        // Links the side dish to its main; updateMainOrderUniqueKey and removeItem find side
        // dishes through this key.
        orderItem.setParentUniqueKey(itemViewBean.getOrderUniqueKey());

        String key = String.valueOf(data.getItemBean().getId());
        addToOrder(orderItem, key);
    }

    /**
     * Adds a more-eat entry bound to a main item; the flow matches addSideDishItem except for the
     * order and business types and the price source.
     */
    public void addMoreEatItem(MultiEatViewBean data, ItemViewBean itemViewBean, String uniqueKey, double currentClickCount, boolean isUseConfig) {
        final long parentItemClassId = itemViewBean.getClassId();

        final ItemViewBean itemViewBean1 = itemsRepository.convertToViewBean(data.getItemBean(), parentItemClassId,itemViewBean.getPriceFlg());

        itemsRepository.setItemViewBean(itemViewBean1);

        MemoryOrderItem orderItem = new MemoryOrderItem();
        // Seat number multiplies the count as in the side-dish path: 1 portion at 6 seats gives 6.
        Integer seatNum = OrderHelperKt.INSTANCE.getSeatNum(false);

        double totalCount = data.getCount();
        if (seatNum != null) {
            totalCount *= seatNum.intValue();
        }

        orderItem.setCount(totalCount);
        orderItem.setType(Constants.ITEM_VIEW_TYPE_NORMAL);
        orderItem.setOrderType(Constants.ORDER_TYPE_MORE_EAT);//标记多吃类型
        orderItem.setBusiType(Constants.BUSI_TYPE_MORE_EAT);
        orderItem.setImageUrl(GlideOptions.getSmallImagePath(data.getItemBean(), null));
        orderItem.setItemViewBean(itemViewBean1);
        orderItem.setItemBean(data.getItemBean());
        orderItem.setItemCode(data.getItemBean().getCode());
        orderItem.setItemId(data.getItemBean().getId());
        //PS:当是自定义加料菜品，如果该商品是加料的商品，为了避免重复计算加料，这里坚决不让其是主菜
        orderItem.setCanFormFeast(false);
        orderItem.setItemClassId(parentItemClassId);
        // The price is the more-eat bean's own price rather than the converted view bean's price.
        orderItem.setItemPrice(new ItemPrice(data.getPrice(),null,false));
        orderItem.setSizeBean(data.getSizeBean());
        orderItem.setMethodList(data.getMethodList());
        orderItem.setPubMethodList(data.getPubMethodList());
        orderItem.setTempMethodBean(data.getTempMethodBean());
        orderItem.setServeWay(data.getServeWay());
        //辅助单位
        if(itemViewBean1.isContainAssist() && !itemViewBean1.isShowChangeCountTag()){
            AssistUnitBean assistUnitBean = new AssistUnitBean(data.getItemBean().getAuxiliaryUnitId(), SettingPreference.isAuxiliaryDefaultZero() ? 0 : 1,data.getItemBean().getAuxiliaryUnitName());
            orderItem.setAssistUnitBean(assistUnitBean);
        }else {
            orderItem.setAssistUnitBean(itemViewBean1.getAssistUnitBean());
        }
        // Priced only after count, price and assist unit are in place.
        OrderHelperKt.INSTANCE.countPrice(orderItem, isUseConfig);
        orderItem.setConfirmWeigh(data.getItemBean().getIsConfirmWeigh());
        orderItem.setSizeMethods(MemoryOrder.parseMethodText
                (orderItem.getMethodList(),
                        orderItem.getPubMethodList(),
                        orderItem.getTempMethodBean()));
        orderItem.setMethodTextList(MemoryOrder.parseMethodTextList
                (orderItem.getMethodList(),
                        orderItem.getPubMethodList(),
                        orderItem.getTempMethodBean()));
        //PS:唯一key使用外部传入，用于和主菜进行绑定
        orderItem.setUniqueKey(uniqueKey);
        // Ties the more-eat entry to its main by the main's current unique key.
        orderItem.setParentUniqueKey(itemViewBean.getOrderUniqueKey());

        String key = String.valueOf(data.getItemBean().getId());
        // Filed under the plain item id of the more-eat item itself, not the main's.
        addToOrder(orderItem, key);

    }

    /**
     * Turns the flat cart into ShopCartItems: top-level entries become items, and each set main
     * gets its sub entries nested by matching the parent's unique key. The nested scan walks the
     * whole list once per set main.
     */
    public List<ShopCartItem> convertToShopCartItemList(List<MemoryOrderItem> dataList) {

        final List<ShopCartItem> list = new ArrayList<>();

        for (MemoryOrderItem item : dataList) {
            if(item.getType() == Constants.ITEM_VIEW_TYPE_SET_SUB){
                //子项过滤
                continue;
            }

            ShopCartItem shopCartItem = new ShopCartItem();
            // Shared fields are copied first, then the fields createOrderSideItem leaves out are
            // set below.
            createOrderSideItem(item, shopCartItem);
            // Size id is copied only when the entry has a size; otherwise the cart item keeps its
            // default.
            if (item.getSizeBean() != null) {
                shopCartItem.setItemSizeId(item.getSizeId());
            }

            shopCartItem.setParentUniqueKey(item.getParentUniqueKey());

            shopCartItem.setItemPrice(item.getItemPrice());
            shopCartItem.setSinglePrice(item.getSinglePrice());
            shopCartItem.setTotalPrice(item.getTotalPrice());
            shopCartItem.setTotalAddPrice(item.getTotalAddPrice());
            shopCartItem.setUniqueKey(item.getUniqueKey());
            shopCartItem.setMethodList(item.getMethodList());
            shopCartItem.setPubMethodList(item.getPubMethodList());
            shopCartItem.setTempItem(item.getTempItem());
            shopCartItem.setDealBean(item.getDealBean());
            shopCartItem.setSetmealItemExtend(item.getSetmealItemExtend());

            shopCartItem.setPromoteId(item.getPromoteId());
            shopCartItem.setSelfBean(item.getSelfBean());
            shopCartItem.setSelfBeanList(item.getSelfBeanList());

            // Only set mains get a sub list; other items leave it unset.
            if (item.getType() == Constants.ITEM_VIEW_TYPE_SET_MAIN) {
                shopCartItem.setSubItemList(new ArrayList<ShopCartItem>());
                for (MemoryOrderItem subItem : dataList) {
                    if (subItem.getType() != Constants.ITEM_VIEW_TYPE_SET_SUB) {
                        continue;
                    }

                    // Matching is by the parent's unique key, so sub entries of two set mains with
                    // equal keys would both attach to each.
                    if (subItem.getParent().getUniqueKey().equals(item.getUniqueKey())) {
                        ShopCartItem cartItem = new ShopCartItem();
                        createOrderSideItem(subItem, cartItem);

                        // A sub-item's size id is copied when it or its set meal extend carries a
                        // size. Otherwise the cart item keeps its default.
                        if (subItem.getSizeBean() != null || (subItem.getSetmealItemExtend() != null && subItem.getSetmealItemExtend().getSizeBean() != null)) {
                            cartItem.setItemSizeId(subItem.getSizeId());
                        }

                        cartItem.setTempItem(subItem.getTempItem());
                        cartItem.setSetmealItemExtend(subItem.getSetmealItemExtend());
                        cartItem.setItemPrice(subItem.getItemPrice());
                        cartItem.setSinglePrice(subItem.getSinglePrice());
                        cartItem.setTotalPrice(subItem.getTotalPrice());
                        cartItem.setTotalAddPrice(subItem.getTotalAddPrice());
                        cartItem.setUniqueKey(subItem.getUniqueKey());
                        cartItem.setMethodList(subItem.getMethodList());
                        cartItem.setPubMethodList(subItem.getPubMethodList());
                        shopCartItem.getSubItemList().add(cartItem);
                    }
                }
            }

            list.add(shopCartItem);
        }

        return list;
    }

    //转换service传过来的数据为当前内存订单数据
    public List<MemoryOrderItem> convertToMemoryOrderList(List<ShopCartItem> shopCartItemlist, long priceFlg) {
        List<MemoryOrderItem> memoryOrderItemList = new ArrayList<>();

        // Main keys are gathered up front so each side or more-eat item can be checked against the
        // whole incoming list.
        List<String> mainUniqueKeyList = getMainUniqueKeyList(shopCartItemlist);

        for (ShopCartItem item : shopCartItemlist) {
            MemoryOrderItem menuItem = new MemoryOrderItem();

            createOrderSideItem(item, menuItem);
            // Every item starts as normal; set mains are switched to set main further down.
            menuItem.setType(Constants.ITEM_VIEW_TYPE_NORMAL);

            // The bean is read by id from the local item table on every pass.
            ItemBean bean = PadApplication.getInstance().getDaoSession().getItemBeanDao().queryBuilder().where(ItemBeanDao.Properties.Id.eq(item.getItemId())).build().unique();
            menuItem.setItemBean(bean);
            if (isUseSalesPlan) {
                menuItem.setItemClassId(bean.getSmallClassId());
            }
            if (item.getOrderType() == Constants.ORDER_TYPE_SIDE_DISH ||  item.getOrderType() == Constants.ORDER_TYPE_MORE_EAT) {
                //如果是加料和多吃,且为独立加料或多吃,也就是说其拥有的必要加料和多吃选择没有被选择,则也转为独立项显示,但是itemClassId要重新获取item对应的ItemClassId
                if (!mainUniqueKeyList.contains(item.getParentUniqueKey())) {

                    // A side or more-eat item whose main is not in the incoming list is shown as a
                    // standalone basic main entry.
                    menuItem.setBusiType(Constants.BUSI_TYPE_BASIC);
                    menuItem.setOrderType(Constants.ORDER_TYPE_MAIN);

                    if (isUseSalesPlan) {
                        menuItem.setItemClassId(bean.getSmallClassId());
                    } else {
                        menuItem.setItemClassId(PadPlanModel.getItemPadClassId(bean.getId()));
                    }
                } else {
                    //当加料和多吃作为主项加料和多吃的情况,则itemClassId要取主项的classId
                    menuItem.setItemClassId(getMainOrderItemClassId(menuItem, shopCartItemlist));
                }
            }

            //如果规格id不为-1，说明存在此规格数据
            if (item.getItemSizeId() != -1) {
                // Both item id and size id must match a size relation row; when none does the size
                // stays null.
                menuItem.setSizeBean(PadApplication
                        .getInstance()
                        .getDaoSession()
                        .getSizeRelationsDao()
                        .queryBuilder()
                        .where(SizeRelationsDao.Properties.ItemId.eq(item.getItemId()))
                        .where(SizeRelationsDao.Properties.Id.eq(item.getItemSizeId()))
                        .build()
                        .unique());
            }
            menuItem.setItemPrice(item.getItemPrice());
            menuItem.setSinglePrice(item.getSinglePrice());
            menuItem.setTotalPrice(item.getTotalPrice());
            menuItem.setTotalAddPrice(item.getTotalAddPrice());
            menuItem.setUniqueKey(item.getUniqueKey());
            menuItem.setMethodList(item.getMethodList());
            menuItem.setPubMethodList(item.getPubMethodList());
            menuItem.setDealBean(item.getDealBean());
            menuItem.setTempItem(item.getTempItem());
            menuItem.setSetmealItemExtend(item.getSetmealItemExtend());

            menuItem.setPromoteId(item.getPromoteId());
            menuItem.setSelfBean(item.getSelfBean());
            menuItem.setSelfBeanList(item.getSelfBeanList());

            menuItem.setParentUniqueKey(item.getParentUniqueKey());

            //如果是套餐
            if (item.getType() == Constants.ITEM_VIEW_TYPE_SET_MAIN) {
                // A fresh sub list is built so the new set main does not share the incoming item's
                // list.
                menuItem.setSubItemList(new ArrayList<>());
                menuItem.setType(Constants.ITEM_VIEW_TYPE_SET_MAIN);

                //设置子项
                for (ShopCartItem sub : item.getSubItemList()) {
                    MemoryOrderItem subItem = new MemoryOrderItem();

                    createOrderSideItem(sub, subItem);
                    subItem.setType(Constants.ITEM_VIEW_TYPE_SET_SUB);

                    ItemBean itemBean = PadApplication
                            .getInstance()
                            .getDaoSession()
                            .getItemBeanDao()
                            .queryBuilder()
                            .where(ItemBeanDao.Properties.Id.eq(sub.getItemId()))
                            .build()
                            .unique();

                    subItem.setItemBean(itemBean);

                    subItem.setTempItem(sub.getTempItem());

                    // A sub item's size id of -1 leaves its size unset.
                    if (sub.getItemSizeId() != -1) {
                        subItem.setSizeBean(PadApplication
                                .getInstance()
                                .getDaoSession()
                                .getSizeRelationsDao()
                                .queryBuilder()
                                .where(SizeRelationsDao.Properties.ItemId.eq(sub.getItemId()))
                                .where(SizeRelationsDao.Properties.Id.eq(sub.getItemSizeId()))
                                .build()
                                .unique());


                    }
                    subItem.setItemPrice(sub.getItemPrice());

                    subItem.setSetmealItemExtend(sub.getSetmealItemExtend());

                    // Sub entries point at the new set main, which deleteFromOrderList and
                    // removeItem rely on.
                    subItem.setParent(menuItem);
                    // Each sub entry's view bean uses the sub item's own class id with the same
                    // price flag.
                    subItem.setItemViewBean(itemsRepository.convertToViewBean(itemBean, sub.getItemClassId(), priceFlg));
                    itemsRepository.setItemViewBean(subItem.getItemViewBean());
                    subItem.setSinglePrice(sub.getSinglePrice());
                    subItem.setTotalPrice(sub.getTotalPrice());
                    subItem.setTotalAddPrice(sub.getTotalAddPrice());
                    subItem.setUniqueKey(sub.getUniqueKey());
                    subItem.setMethodList(sub.getMethodList());
                    subItem.setPubMethodList(sub.getPubMethodList());
                    menuItem.getSubItemList().add(subItem);
                }
            }
            // The main's view bean is built after its sub entries, from the incoming item's class
            // id rather than one chosen above.
            menuItem.setItemViewBean(itemsRepository.convertToViewBean(bean, item.getItemClassId(), priceFlg));
            itemsRepository.setItemViewBean(menuItem.getItemViewBean());

            memoryOrderItemList.add(menuItem);

            // Sub entries are appended right after their main, so the flat list keeps each set
            // grouped.
            if (!ListUtil.isEmpty(menuItem.getSubItemList())) {
                memoryOrderItemList.addAll(menuItem.getSubItemList());
            }
        }

        return memoryOrderItemList;
    }

    /**
     * Collects unique keys of main entries that carry side or more-eat items: the business type
     * must be side dish or more-eat and the order type main. Example: a main with side-dish
     * business type is kept; its attached side dish, whose order type is side dish, is skipped.
     */
    private List<String> getMainUniqueKeyList(List<ShopCartItem> shopCartItemlist) {
        List<String> result = new ArrayList<>();
        for (OrderSideItem item : shopCartItemlist) {
            if ((item.getBusiType()!=Constants.BUSI_TYPE_SIDE_DISH && item.getBusiType() != Constants.BUSI_TYPE_MORE_EAT) || item.getOrderType()!=Constants.ORDER_TYPE_MAIN) {
                continue;
            }
            ShopCartItem shopCartItem = (ShopCartItem) item;
            result.add(shopCartItem.getUniqueKey());
        }

        return result;
    }

    /**
     * Copies the shared OrderSideItem fields one by one, in either direction between ShopCartItem
     * and MemoryOrderItem. Item price, single and total prices, unique key, method lists and size
     * id are not copied here; each caller sets those itself.
     */
    private void createOrderSideItem(OrderSideItem from, OrderSideItem to) {
        to.setAssistUnitBean(from.getAssistUnitBean());
        to.setBatchCheck(from.isBatchCheck());
        to.setCanFormFeast(from.isCanFormFeast());
        to.setCount(from.getCount());
        to.setCreateTime(from.getCreateTime());
        to.setConfirmWeigh(from.isConfirmWeigh());
        to.setChangedPrice(from.getChangedPrice());
        to.setGift(from.isGift());
        to.setGiftCount(from.getGiftCount());
        to.setGiftReasonId(from.getGiftReasonId());
        to.setHasConfirmWeigh(from.isHasConfirmWeigh());
        to.setIndex(from.getIndex());
        to.setItemId(from.getItemId());
        to.setImageUrl(from.getImageUrl());
        to.setItemCode(from.getItemCode());
        to.setItemClassId(from.getItemClassId());
        to.setMoreMainItem(from.isMoreMainItem());
        to.setSideMainItem(from.isSideMainItem());
        to.setMethodTextList(from.getMethodTextList());
        to.setName(from.getName());
        to.setOrdered(from.isOrdered());
        to.setPrice(from.getPrice());
        to.setPkgType(from.getPkgType());
        to.setParentItemId(from.getParentItemId());
        to.setScId(from.getScId());
        to.setServe(from.isServe());
        to.setServeWay(from.getServeWay());
        to.setSizeMethods(from.getSizeMethods());
        to.setType(from.getType());
        to.setTempMethodBean(from.getTempMethodBean());
        to.setTempMethodList(from.getTempMethodList());
        to.setUnit(from.getUnit());
        to.setVipPrice(from.isVipPrice());
        to.setOrderType(from.getOrderType());
        to.setBusiType(from.getBusiType());
        to.setParentUniqueKey(from.getParentUniqueKey());
        to.setTimeStamp(from.getTimeStamp());
        to.setManuallyFormingPackage(from.isManuallyFormingPackage());
    }

    //添加新的点菜项到数据库 和 menuItem中去
    public MemoryOrderItem addNewItem(ItemViewBean itemViewBean,
                                      String uniqueKey, double currentClickCount, boolean isUseConfig) {
        // Builds a top-level entry from the menu's view bean, picks its serve way and assist unit,
        // prices it, and files it under the plain id or an "id_sizeId" key.
        MemoryOrderItem orderItem = new MemoryOrderItem();
        Integer seatNum = OrderHelperKt.INSTANCE.getSeatNum(false);

        // Seat number multiplies the clicked count when known: 1 click at 4 seats gives 4.
        double totalCount = currentClickCount;
        if (seatNum != null) {
            totalCount *= seatNum.intValue();
        }

        orderItem.setCount(totalCount);
        orderItem.setType(Constants.ITEM_VIEW_TYPE_NORMAL);
        orderItem.setOrderType(Constants.ORDER_TYPE_MAIN);
        orderItem.setBusiType(itemViewBean.getBusiType());
        orderItem.setMoreMainItem(itemViewBean.isMoreEatMain());
        orderItem.setSideMainItem(itemViewBean.isSideDishMain());
        orderItem.setImageUrl(itemViewBean.getImageUrl());
        orderItem.setItemViewBean(itemViewBean);
        orderItem.setItemBean(itemViewBean.getBean());
        orderItem.setItemCode(itemViewBean.getBean().getCode());
        orderItem.setItemId(itemViewBean.getBean().getId());
        //PS:当是自定义加料菜品，如果该商品是加料的商品，为了避免重复计算加料，这里坚决不让其是主菜
        orderItem.setCanFormFeast((!SettingPreference.isEnableShopMenu() || itemViewBean.getBean().getSaleTypePackageDetailFlg()) && !orderItem.isMoreMainItem() && !orderItem.isSideMainItem());
        orderItem.setItemClassId(itemViewBean.getClassId());
        orderItem.setSizeBean(itemViewBean.getSizeBean());
        orderItem.setMethodList(itemViewBean.getSelectedMethodList());
        orderItem.setPubMethodList(itemViewBean.getSelectedPubMethodList());
        orderItem.setTempMethodBean(itemViewBean.getTempMethodBean());
        orderItem.setItemPrice(itemViewBean.getItemPrice());
        // The batch-check flag starts from the recommended flag, which getPartTotalPrice later
        // reads.
        orderItem.setBatchCheck(itemViewBean.isRecommend());
        orderItem.setSideDishList(itemViewBean.getSideDishViewBeanList());
        orderItem.setMoreEatList(itemViewBean.getMoreEatViewBeanList());
        // A non-empty custom method puts the view bean's temp method into a one-element temp
        // method list; the entry must already hold a temp method bean here.
        if (!TextUtils.isEmpty(orderItem.getTempMethodBean().getCustomMethod())) {
            List<TempMethodBean> tempMethodList = new ArrayList<>();
            tempMethodList.add(itemViewBean.getTempMethodBean());

            orderItem.setTempMethodList(tempMethodList);
        }

        //如果需要在优惠资源中按服务方式分别设置,存在两种情况
        if (SettingPreference.isServeWayNeedToByPoint()) {
            //1：优惠资源中没有设置(默认走即起)
            if (itemViewBean.getSelectedServeWay() == null){
                //如果不是优惠的资源点才会有默认,是优惠就是null
                ServeWay defaultServeWay = isShowOrderDefaultServeWay ? getServeWay(itemViewBean.getBean().getServeWayId()) : getAtOnceServeWay();
                // When this point keeps defaults, the item's own serve way is loaded by id;
                // otherwise the first serve-way row is used.
                orderItem.setServeWay(defaultServeWay);
            } else {
                //默认服务方式  正常流程current为该item数据库服务方式，如果没走即起就翻台，则异常流程，current为走即起
                orderItem.setServeWay(itemViewBean.getSelectedServeWay());
            }

        } else {
            //否则就是正常流程  需要按设置走默认服务方式
            //如果没点判断走即起就翻台然后再点该item,异常流程能跳出服务方式弹框可手动选择走即起等，这里支持
            if (itemViewBean.getSelectedServeWay() == null) {
                //默认服务方式  正常流程current为该item数据库服务方式，如果没走即起就翻台，则异常流程，current为走即起
                orderItem.setServeWay(getServeWay(itemViewBean.getBean().getServeWayId()));
            } else {
                // An explicitly selected serve way always wins in this branch.
                orderItem.setServeWay(itemViewBean.getSelectedServeWay());
            }
        }

        // Same assist-unit rule as the side-dish path: a new bean starting at 0 or 1 when the item
        // has an assist unit outside change-count mode.
        if(itemViewBean.isContainAssist() && !itemViewBean.isShowChangeCountTag()){
            AssistUnitBean assistUnitBean = new AssistUnitBean(itemViewBean.getBean().getAuxiliaryUnitId(), SettingPreference.isAuxiliaryDefaultZero() ? 0 : 1,itemViewBean.getBean().getAuxiliaryUnitName());
            orderItem.setAssistUnitBean(assistUnitBean);
        }else {
            orderItem.setAssistUnitBean(itemViewBean.getAssistUnitBean());
        }
        // Priced after count, size, methods, price and assist unit are set.
        OrderHelperKt.INSTANCE.countPrice(orderItem, isUseConfig);
        orderItem.setConfirmWeigh(itemViewBean.getBean().getIsConfirmWeigh());
        orderItem.setSizeMethods(MemoryOrder.parseMethodText
                (itemViewBean.getSelectedMethodList(),
                        itemViewBean.getSelectedPubMethodList(),
                        itemViewBean.getTempMethodBean()));
        orderItem.setMethodTextList(MemoryOrder.parseMethodTextList
                (itemViewBean.getSelectedMethodList(),
                        itemViewBean.getSelectedPubMethodList(),
                        itemViewBean.getTempMethodBean()));
        // The timestamp is stamped at creation, after pricing.
        orderItem.setTimeStamp(System.currentTimeMillis());
        orderItem.setUniqueKey(uniqueKey);

        String key;
        //线上菜谱分规格，所以key为：id_sizeId
        if (itemViewBean.isFeastDetailOnlineData()) {
            // A default size from the view bean replaces the size set earlier, and the bucket key
            // is built after that. Example: item 101 with size 7 gives "101_7"; without a size it
            // gives "101_-1".
            if (itemViewBean.getDefSizeBean() != null) {
                orderItem.setSizeBean(itemViewBean.getDefSizeBean());
            }
            key = orderItem.getSizeBean() != null ? (itemViewBean.getBean().getId() + "_" + orderItem.getSizeBean().getId())
                    :
                    (itemViewBean.getBean().getId() + "_-1");
        } else {
            key = String.valueOf(itemViewBean.getBean().getId());
        }

        // Returns the same object that was just filed, so callers can keep editing it in place.
        addToOrder(orderItem, key);
        return orderItem;
    }

    //添加新的点菜项到数据库 和 menuItem中去
    public MemoryOrderItem addNewItem(CyItemBean itemBean, String uniqueKey, double itemCount) {
        // Builds an entry from a CyItemBean, whose item bean is used for display; no seat
        // multiplication, and pricing always runs with isUseConfig false.
        MemoryOrderItem orderItem = new MemoryOrderItem();
        orderItem.setCount(itemCount);
        orderItem.setType(Constants.ITEM_VIEW_TYPE_NORMAL);
        orderItem.setCyItemBean(itemBean);
        orderItem.setItemBean(itemBean.getFakeItemBean());//假的，为了显示
        orderItem.setItemId(itemBean.getFakeItemBean().getId());
        orderItem.setSizeBean(itemBean.getSizeRelation());
        // Only public methods are attached; the method list passed to parseMethodText below is
        // null.
        orderItem.setPubMethodList(itemBean.getMethodList());
        orderItem.setTempMethodBean(itemBean.getTempMethodBean());
        orderItem.setItemPrice(new ItemPrice(itemBean.getPrice(),null,false));

        OrderHelperKt.INSTANCE.countPrice(orderItem, false);
        orderItem.setSizeMethods(MemoryOrder.parseMethodText
                (null,
                        itemBean.getMethodList(),
                        itemBean.getTempMethodBean()));
        orderItem.setMethodTextList(MemoryOrder.parseMethodTextList
                (null,
                        itemBean.getMethodList(),
                        itemBean.getTempMethodBean()));
        orderItem.setUniqueKey(uniqueKey);

        // Filed under the CyItemBean's item id rather than any size-based key.
        addToOrder(orderItem, String.valueOf(itemBean.getItemId()));
        return orderItem;
    }

    /**
     * Appends at the end of the list and into the bucket for key, creating the bucket on first
     * use.
     */
    private void addToOrder(MemoryOrderItem item, String key) {
        orderPack.orderList.add(item);
        if (orderPack.orderMap.get(key) == null) {
            orderPack.orderMap.put(key, new ArrayList<MemoryOrderItem>());
        }

        List<MemoryOrderItem> memoryOrderItems = orderPack.orderMap.get(key);
        memoryOrderItems.add(item);
    }

    //点套餐方式
    public Observable<MemoryOrderItem> addDeal(final MemoryOrderItem item) {
        // Merges a picked deal into an existing set entry with the same deal unique key, or adds
        // it as a new set with sub entries; work runs on subscription and emits the resulting
        // entry once.
        return Observable.create(emitter -> {
            ItemBean dealBean = item.getItemBean();
            item.setImageUrl(GlideOptions.getSmallImagePath(dealBean, null));

            Integer needSeatNum = OrderHelperKt.INSTANCE.getSeatNum(false);
            String key = String.valueOf(item.getItemBean().getId());

            //生成唯一key,暂定客户端唯一key和service服务唯一key格式一致
            final String uniqueKey = UniqueKeyProvider.getDealUniqueKey(item.getDealBean());
            item.setUniqueKey(uniqueKey);

            // Only when the protocol check passes and the item has an assist unit name; the assist
            // quantity starts at the deal count.
            if (ProtocalVersion.isBeyond27() && item.getItemBean().getAuxiliaryUnitName()!= null){
                //创建副单位
                AssistUnitBean assistUnitBean = new AssistUnitBean(item.getItemBean().getAuxiliaryUnitId(),item.getCount(),item.getItemBean().getAuxiliaryUnitName());
                item.setAssistUnitBean(assistUnitBean);
            }

            MemoryOrderItem needAddToListOrderItem = null;
            List<MemoryOrderItem> list = orderPack.orderMap.get(key);

            if (!ListUtil.isEmpty(list)) {
                for (MemoryOrderItem listOrderItem : list) {
                    // The new key is compared with the key the provider derives from each existing
                    // entry, not with the entry's stored unique key.
                    if (compareDeal(uniqueKey, UniqueKeyProvider.getDealUniqueKey(listOrderItem))) {
                        needAddToListOrderItem = listOrderItem;
                        break;
                    }
                }
            }

            double needCount = item.getCount();

            // Only a new set is multiplied by seat number; a merge adds the raw count. Example:
            // count 1 at 4 seats gives a new set of 4, while a match with count 4 becomes 5.
            if (needAddToListOrderItem == null) {
                if (needSeatNum != null) {
                    needCount *= (double) needSeatNum.intValue();
                }
                item.setCount(needCount);

                MemoryOrderItem orderItem = addNewDeal(item);
                emitter.onNext(orderItem);

            } else {
                needAddToListOrderItem.setCount(needAddToListOrderItem.getCount() + item.getCount());
                emitter.onNext(needAddToListOrderItem);
            }
        });
    }

    //coding点套餐方式
    public Observable<MemoryOrderItem> addCodeDeal(final MemoryOrderItem item) {
        // Like addDeal but matches on the entries' stored unique keys, never multiplies by seats,
        // and on a miss adds the item's prepared sub list as is.
        return Observable.create(emitter -> {
            ItemBean dealBean = item.getItemBean();
            item.setImageUrl(GlideOptions.getSmallImagePath(dealBean, null));

            String key = String.valueOf(item.getItemBean().getId());
            MemoryOrderItem needAddToListOrderItem = null;
            List<MemoryOrderItem> list = orderPack.orderMap.get(key);

            if (!ListUtil.isEmpty(list)) {
                for (MemoryOrderItem listOrderItem : list) {
                    if (compareDeal(item.getUniqueKey(),listOrderItem.getUniqueKey())) {
                        needAddToListOrderItem = listOrderItem;
                        break;
                    }
                }
            }

            double needCount = item.getCount();

            if (needAddToListOrderItem == null) {
                // The count is stored unchanged before the set is added.
                item.setCount(needCount);

                MemoryOrderItem orderItem = addNewCodeDeal(item);
                emitter.onNext(orderItem);

            } else {
                // A match only raises the count; the existing entry is not repriced here.
                needAddToListOrderItem.setCount(needAddToListOrderItem.getCount() + item.getCount());
                emitter.onNext(needAddToListOrderItem);
            }
        });
    }

    public Observable<MemoryOrderItem> addFeast(MemoryOrderItem orderItem) {
        // Wraps addNewFeast so it runs on subscription and emits the added set entry once.
        return Observable.create(emitter -> {
            MemoryOrderItem item = addNewFeast(orderItem);
            emitter.onNext(item);
        });
    }

    /**
     * Logs both keys, then compares them with equals; needUniqueKey must not be null.
     */
    private boolean compareDeal(String needUniqueKey, String container) {
        DebugLog.e("target:" + needUniqueKey + ", order:" + container);
        return needUniqueKey.equals(container);
    }

    //添加新套餐方式
    private MemoryOrderItem addNewFeast(MemoryOrderItem feastOrderItem) {
        // Marks the entry as a set main, multiplies its count by seat number when known, and
        // appends its sub entries after it in the list only.
        feastOrderItem.setImageUrl(GlideOptions.getSmallImagePath(feastOrderItem.getItemBean(), null));
        feastOrderItem.setType(Constants.ITEM_VIEW_TYPE_SET_MAIN);
        Integer needSeatNum = OrderHelperKt.INSTANCE.getSeatNum(false);

        double needCount;
        if (needSeatNum == null) {
            needCount = feastOrderItem.getCount();

        } else {
            // Example: feast count 2 at a table of 3 seats gives 6.
            needCount = feastOrderItem.getCount() * (double) needSeatNum.intValue();
        }

        feastOrderItem.setCount(needCount);
        addToOrder(feastOrderItem, String.valueOf(feastOrderItem.getItemBean().getId()));

        // Sub entries get their method summary from the temp method list, not a single temp method
        // bean.
        for (MemoryOrderItem item : feastOrderItem.getSubItemList()) {
            item.setSizeMethods(MemoryOrder.parseMethodText
                    (item.getMethodList(),
                            item.getPubMethodList(),
                            item.getTempMethodList()));
            item.setMethodTextList(MemoryOrder.parseMethodTextList
                    (item.getMethodList(),
                            item.getPubMethodList(),
                            item.getTempMethodList()));


            orderPack.orderList.add(item);
        }

        return feastOrderItem;
    }

    //检测赠送项
    public void splitNormalItemOrPkg(MemoryOrderItem cartsItem, ConfirmData confirmData) {
        //判断是否有赠送项,不为null并且赠送数量小于点的数量,则添加一项新赠送项
        if (0 != confirmData.getGiftReasonId() && confirmData.getGiftCount() < confirmData.getNumber()) {
            try {
                //克隆对象
                MemoryOrderItem giveCartsMainItem = (MemoryOrderItem) cartsItem.clone();
                //由于浅克隆会导致两个对象为同一引用,所以不能使用一个
                giveCartsMainItem.setCount(confirmData.getGiftCount());
                // The gift clone's total is the single price times the gift count.
                giveCartsMainItem.setTotalPrice(cartsItem.getSinglePrice() * confirmData.getGiftCount());
                giveCartsMainItem.setGiftReasonId(confirmData.getGiftReasonId());
                giveCartsMainItem.setGiftCount(confirmData.getGiftCount());
                giveCartsMainItem.setGift(true);
                giveCartsMainItem.setItemPrice(cartsItem.getItemPrice());
                giveCartsMainItem.setUniqueKey(giveCartsMainItem.getUniqueKey() + "_" + giveCartsMainItem.getGiftReasonId());

                //重置子项父对象引用(深克隆)
                if (!ListUtil.isEmpty(cartsItem.getSubItemList())) {
                    List<MemoryOrderItem> newSubQrderItemList = new ArrayList<>();
                    for (MemoryOrderItem subItem : cartsItem.getSubItemList()) {
                        // Each sub entry is cloned and repointed at the gift clone so the two sets
                        // do not share sub entries.
                        MemoryOrderItem subCloneItem = (MemoryOrderItem) subItem.clone();
                        subCloneItem.setParent(giveCartsMainItem);
                        newSubQrderItemList.add(subCloneItem);
                    }
                    giveCartsMainItem.setSubItemList(newSubQrderItemList);
                }

                // A normal entry is inserted right after its index match; a set goes through
                // queryPkgItemAndInsert with its sub entries.
                if (giveCartsMainItem.getType() == Constants.ITEM_VIEW_TYPE_NORMAL) {
                    queryItemAndInsert(orderPack.orderList, giveCartsMainItem);
                } else {
                    queryPkgItemAndInsert(orderPack.orderList, giveCartsMainItem);
                }
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            //原来的菜品数量为总数减去赠送数量
            cartsItem.setCount(confirmData.getNumber() - confirmData.getGiftCount());
            // Only the gifted share of the total is subtracted; other price fields stay as they
            // were.
            cartsItem.setTotalPrice(cartsItem.getTotalPrice() - cartsItem.getSinglePrice() * confirmData.getGiftCount());
            cartsItem.setGiftReasonId(0);
            cartsItem.setGiftCount(0);
            // The gift reason was reset to 0 just above, so the key gets the suffix "_0". Example:
            // "K" becomes "K_0".
            cartsItem.setUniqueKey(cartsItem.getUniqueKey() + "_" + cartsItem.getGiftReasonId());
        }
    }

    //更新主项菜的的uniqueKey
    public void updateMainOrderUniqueKey(MemoryOrderItem orderSideItem) {
        // Finds the main through the side entry's parent key and rebuilds its unique key from
        // item, size, methods, changed price, gift flag and its side entries.
        MemoryOrderItem mainOrderItem = getMainOrderByParentUniqueKey(orderSideItem.getParentUniqueKey());
        if (mainOrderItem != null) {
            // Side entries are gathered before the main's key changes, because they are matched by
            // the main's old key.
            List<MemoryOrderItem> assistMemoryOrderList = getAssistMemoryOrderList(mainOrderItem.getUniqueKey());
            mainOrderItem.setUniqueKey(UniqueKeyProvider.createUniqueKeyInUpdate(
                    mainOrderItem.getItemId(),
                    mainOrderItem.getSizeId(),
                    new UniqueKeyProvider.MethodPart(
                            mainOrderItem.getMethodList(),
                            mainOrderItem.getPubMethodList(),
                            mainOrderItem.getTempMethodBean() == null ? "" : mainOrderItem.getTempMethodBean().getCustomMethod()
                    ),
                    mainOrderItem.getChangedPrice(),
                    mainOrderItem.isGift(),
                    assistMemoryOrderList
            ));

            //更新主项的唯一key后，就要更新主项下面的加料和多吃项的parentUniquekey
            for (MemoryOrderItem item : assistMemoryOrderList) {
                // Each gathered side entry is repointed at the main's new key so the link survives
                // the change.
                item.setParentUniqueKey(mainOrderItem.getUniqueKey());
            }
        }
    }

    //更新加料和多吃项的parentUniqueKey
    public void updateAssistOrderParentUniqueKey(MemoryOrderItem orderSideItem) {
        // Works from the main's list of assist keys; every list entry with one of those keys gets
        // the main's current key as its parent key.
        if (!ListUtil.isEmpty(orderSideItem.getAssistUniqueKeyList())) {
            //如果是主项
            for (String assistuniqueKey : orderSideItem.getAssistUniqueKeyList()) {
                for (MemoryOrderItem memoryOrderItem : orderPack.orderList) {
                    if (assistuniqueKey.equals(memoryOrderItem.getUniqueKey())) {
                        memoryOrderItem.setParentUniqueKey(orderSideItem.getUniqueKey());
                    }
                }
            }
        }
    }

    /**
     * Returns the class id of the first cart item whose unique key equals the entry's parent key,
     * or 0 when none matches.
     */
    private long getMainOrderItemClassId(MemoryOrderItem sideDishOrderItem, List<ShopCartItem> shopCartItemlist) {
        for (ShopCartItem shopCartItem : shopCartItemlist) {
            if(sideDishOrderItem.getParentUniqueKey().equals(shopCartItem.getUniqueKey())){
                return shopCartItem.getItemClassId();
            }
        }

        return 0L;
    }

    /**
     * Linear scan for the first list entry with this unique key; null when none matches.
     */
    private MemoryOrderItem getMainOrderByParentUniqueKey(String uniqueKey) {
        MemoryOrderItem result = null;

        for (MemoryOrderItem item : orderPack.orderList) {
            if (item.getUniqueKey().equals(uniqueKey)) {
                return item;
            }
        }

        return result;
    }

    //按照parentUniqueKey来获取对应加料和多吃项订单
    private List<MemoryOrderItem> getAssistMemoryOrderList(String parentUniqueKey) {
        // Collects every list entry whose parent key equals the given key, in list order; empty
        // when none match.
        List<MemoryOrderItem> result = new ArrayList<>();

        for (MemoryOrderItem item : orderPack.orderList) {
            if (parentUniqueKey.equals(item.getParentUniqueKey())) {
                result.add(item);
            }
        }

        return result;
    }

    /**
     * Inserts after the first entry with the same index and stops; nothing is inserted when no
     * index matches. Example: list indexes [1, 2, 3] and insert index 2 puts the item at position
     * 2.
     */
    public void queryItemAndInsert(List<MemoryOrderItem> mMemoryOrderItemlist, MemoryOrderItem insertItem) {//插入一般商品的子项
        for (int i = 0; i < mMemoryOrderItemlist.size(); i++) {// 按排序查找
            if (mMemoryOrderItemlist.get(i).getIndex() == insertItem.getIndex()) {
                mMemoryOrderItemlist.add(i + 1, insertItem);
                break;
            }
        }
    }

    /**
     * On the first index match at position i with n sub entries, the set goes to i + n + 1 and its
     * sub entries follow in reverse order. Example: i = 2, n = 2 puts the set at 5, then the
     * second sub entry at 6 and the first at 7.
     */
    public void queryPkgItemAndInsert(List<MemoryOrderItem> mMemoryOrderItemlist, MemoryOrderItem insertItem) {//插入一般商品的子项
        List<MemoryOrderItem> orderItemlist = insertItem.getSubItemList();
        for (int i = 0; i < mMemoryOrderItemlist.size(); i++) {// 按排序查找
            if (mMemoryOrderItemlist.get(i).getIndex() != insertItem.getIndex()) {
                continue;
            }
            mMemoryOrderItemlist.add(i + orderItemlist.size() + 1, insertItem);
            for (int j = 1; j <= orderItemlist.size(); j++) {
                mMemoryOrderItemlist.add(i + orderItemlist.size() + 1 + j, orderItemlist.get(orderItemlist.size() - j));
            }
            break;
        }
    }

    /**
     * Turns a picked deal into a set main plus sub entries built from the deal's selected groups,
     * filed under the plain item id; the sub entries go into the list only.
     */
    private MemoryOrderItem addNewDeal(MemoryOrderItem item) {
        //设置类型为套餐
        item.setType(Constants.ITEM_VIEW_TYPE_SET_MAIN);

        ItemBean button = item.getItemBean();

        String key = String.valueOf(button.getId());

        //在点餐方式种设置菜品详情,否则使用原来的套餐卖法页面
        ItemViewBean viewBean = new ItemViewBean();
        viewBean.setBean(item.getItemBean());
        item.setItemViewBean(viewBean);

        // The main is filed before its sub entries are built, so they follow it in the list.
        addToOrder(item, key);

        item.setSubItemList(new ArrayList<MemoryOrderItem>());
        // Only SetmealItemExtend objects in the deal's data list become sub entries; any other
        // object is ignored.
        for (Object obj : item.getDealBean().getDataList()) {
            if (obj instanceof SetmealItemExtend) {
                SetmealItemExtend extend = (SetmealItemExtend) obj;
                MemoryOrderItem subItem = new MemoryOrderItem();
                subItem.setUniqueKey(extend.getUniqueKey());

                subItem.setType(Constants.ITEM_VIEW_TYPE_SET_SUB);
                subItem.setParent(item);
                subItem.setParentItemId(item.getItemId());

                subItem.setItemBean(extend.getSetMealItem().getItemBean());
                subItem.setItemId(extend.getSetMealItem().getItemBean().getId());
                subItem.setPkgClassId(extend.getSetMealItem().getPkgClassId());
                subItem.setSetmealItemExtend(extend);
                subItem.setSizeBean(extend.getSizeBean());

                subItem.setItemPrice(extend.getItemPrice());
                subItem.setMethodList(extend.getSelectedMethodList());
                subItem.setPubMethodList(extend.getSelectedPubMethodList());

                List<TempMethodBean> tempMethodList = new ArrayList<>();
                // A temp method is kept only when it exists and its custom text is non-empty;
                // otherwise the list stays empty.
                if(extend.getTempMethodBean() != null && !TextUtils.isEmpty(extend.getTempMethodBean().getCustomMethod())) {
                    tempMethodList.add(extend.getTempMethodBean());
                }
                subItem.setTempMethodList(tempMethodList);
                subItem.setAssistUnitBean(extend.getAssistUnitBean());
                // The sub count comes from the deal's group check map under the extension's string
                // key.
                subItem.setCount(item.getDealBean().getGroupCheckMap().get(extend.getStringKey()));

                subItem.setServeWay(extend.getServeWay());

                subItem.setSizeMethods(MemoryOrder.parseMethodText
                        (extend.getSelectedMethodList(),
                                extend.getSelectedPubMethodList(),
                                tempMethodList));
                subItem.setMethodTextList(MemoryOrder.parseMethodTextList
                        (extend.getSelectedMethodList(),
                                extend.getSelectedPubMethodList(),
                                tempMethodList));
                item.getSubItemList().add(subItem);
                orderPack.orderList.add(subItem);
            }
        }

        return item;
    }

    /**
     * Marks the prepared entry as a set main, files it, then appends its existing sub list to the
     * cart list.
     */
    private MemoryOrderItem addNewCodeDeal(MemoryOrderItem codeDealItem) {
        //设置类型为套餐
        codeDealItem.setType(Constants.ITEM_VIEW_TYPE_SET_MAIN);

        addToOrder(codeDealItem, String.valueOf(codeDealItem.getItemBean().getId()));

        orderPack.orderList.addAll(codeDealItem.getSubItemList());

        return codeDealItem;
    }

    /**
     * Bean of the first entry in the plain-id bucket, or null when the item is not in the cart.
     */
    public ItemBean getDealItemBean(long itemId) {
        List<MemoryOrderItem> list = orderPack.orderMap.get(String.valueOf(itemId));
        if (!ListUtil.isEmpty(list)){
            return list.get(0).getItemBean();
        }
        return null;
    }

    /**
     * Same lookup as getDealItemBean, used for feast items.
     */
    public ItemBean getFeastItemBean(long itemId) {
        List<MemoryOrderItem> list = orderPack.orderMap.get(String.valueOf(itemId));
        if (!ListUtil.isEmpty(list)){
            return list.get(0).getItemBean();
        }
        return null;
    }

    /**
     * Walks the list from the end so removals do not shift unvisited positions, moving each entry
     * of the given order type whose parent key matches the main into cartsBuffetList.
     */
    private void removeShopCartBusiOrder(MemoryOrderItem cartsItem, int orderType, List<MemoryOrderItem> cartsBuffetList) {
        for (int i = orderPack.orderList.size() - 1; i >= 0; i--) {
            if(orderPack.orderList.get(i).getOrderType() == orderType) {
                if (orderPack.orderList.get(i).getParentUniqueKey().equals(cartsItem.getUniqueKey())) {
                    cartsBuffetList.add(orderPack.orderList.get(i));
                    orderPack.orderList.remove(i);
                }
            }
        }
    }

    /**
     * Removes the main from its plain-id bucket, then removes each collected entry of the given
     * type bound to that main from its own bucket.
     */
    private void removeBuffetBusiOrder(MemoryOrderItem cartsItem, int busiOrderType, List<MemoryOrderItem> cartsBuffetList) {

        String itemId = String.valueOf(cartsItem.getItemBean().getId());
        if (orderPack.orderMap.containsKey(itemId)) {
            orderPack.orderMap.get(itemId).remove(cartsItem);
        }

        if (!ListUtil.isEmpty(cartsBuffetList)) {
            for (MemoryOrderItem buffetMainOrderItem : cartsBuffetList) {
                if (buffetMainOrderItem.getOrderType() == busiOrderType && buffetMainOrderItem.getParentUniqueKey().equals(cartsItem.getUniqueKey())) {
                    itemId = String.valueOf(buffetMainOrderItem.getItemBean().getId());
                    if (orderPack.orderMap.containsKey(itemId)) {
                        orderPack.orderMap.get(itemId).remove(buffetMainOrderItem);
                    }
                }
            }
        }
    }

    /**
     * Removes one top-level entry and what hangs off it: a set takes its sub entries along, and a
     * side or more-eat main takes its bound entries along, from both list and map.
     */
    public void removeItem(MemoryOrderItem orderItem) {
        //点子项不操作(删除  购物车不产生子项)
        if(orderItem.getType() == Constants.ITEM_VIEW_TYPE_SET_SUB){
            // Sub entries are never removed on their own here.
            return;
        }

        String key;
        List<MemoryOrderItem> removeList = null;
        if (orderItem.getType() == Constants.ITEM_VIEW_TYPE_SET_MAIN) {
            key = String.valueOf(orderItem.getItemBean().getId());
            //先将套餐从list中删除
            orderPack.orderList.remove(orderItem);

            // Sub entries are matched by parent reference and removed from the end so positions
            // stay valid.
            int subCount = orderPack.orderList.size();
            //然后逐个将相应子项删除
            for (int i = subCount - 1; i >= 0; i--) {
                if (orderPack.orderList.get(i).getParent() == orderItem) {
                    orderPack.orderList.remove(i);
                }
            }
        } else {
            //点加料主项
            if (orderItem.getBusiType() == Constants.BUSI_TYPE_SIDE_DISH && orderItem.getOrderType() == Constants.ORDER_TYPE_MAIN) {
                orderPack.orderList.remove(orderItem);

                removeList = new ArrayList<>();
                // Bound entries of order type 1 are collected and then cleared from their buckets
                // by removeBuffetBusiOrder below.
                removeShopCartBusiOrder(orderItem, 1, removeList);

            } else if (orderItem.getBusiType() == Constants.BUSI_TYPE_MORE_EAT && orderItem.getOrderType() == Constants.ORDER_TYPE_MAIN) {
                //点多吃主项
                orderPack.orderList.remove(orderItem);

                removeList = new ArrayList<>();
                // Same as the side-dish branch, with order type 2.
                removeShopCartBusiOrder(orderItem, 2, removeList);

            } else {
                orderPack.orderList.remove(orderItem);
            }

            if (orderItem.getItemBean() != null) {
                if (orderItem.getBusiType() == Constants.BUSI_TYPE_SIDE_DISH && orderItem.getOrderType() == Constants.ORDER_TYPE_MAIN) {
                    removeBuffetBusiOrder(orderItem, 1, removeList);
                    // The buckets were already cleaned, so the key is emptied and the final lookup
                    // below only finds a bucket stored under the empty string.
                    key = "";
                } else if (orderItem.getBusiType() == Constants.BUSI_TYPE_MORE_EAT && orderItem.getOrderType() == Constants.ORDER_TYPE_MAIN) {
                    removeBuffetBusiOrder(orderItem, 2, removeList);
                    key = "";
                } else {
                    // Online feast-detail entries live in "id_sizeId" buckets, so the key is
                    // rebuilt the way addNewItem built it. Example: item 101 without a size gives
                    // "101_-1".
                    if (orderItem.getItemViewBean().isFeastDetailOnlineData()) {
                        long sizeId = -1;
                        if (orderItem.getSizeBean() != null) {
                            sizeId = orderItem.getSizeBean().getId();
                        }
                        key = orderItem.getItemBean().getId() + "_" + sizeId;

                    } else {
                        key = String.valueOf(orderItem.getItemBean().getId());
                    }
                }
            } else {
                // Without an item bean there is no bucket key to rebuild.
                key = "";
            }
        }

        if (orderPack.orderMap.containsKey(key)) {
            orderPack.orderMap.get(key).remove(orderItem);
        }
    }

    //清空购物车
    public void clear() {
        // Empties both structures together so they stay in step.
        orderPack.orderList.clear();
        orderPack.orderMap.clear();
    }

    //Online
    //使用在线菜购物车中的数据
    public void combineOnlineOrder(OrderPack order) {
        //将当前order数据 与 传如的order数据结合
        if (order.orderList != null) {
            // Appends every incoming entry at the end without checking for duplicates; an entry
            // without an item bean is keyed by its temp item id.
            for (MemoryOrderItem orderItem : order.orderList) {
                String key;
                if (orderItem.getItemBean() == null) {
                    key = String.valueOf(orderItem.getTempItem().getTempId());
                } else {
                    key = String.valueOf(orderItem.getItemBean().getId());
                }
                //在线点菜未封装重复菜套餐，所以无需判断，直接全部加入即可
                orderPack.orderList.add(orderItem);

                // Sub entries go into the list only, matching how the other add paths file them.
                if (orderItem.getType() != Constants.ITEM_VIEW_TYPE_SET_SUB) {
                    List<MemoryOrderItem> itemList = orderPack.orderMap.get(key);
                    if (itemList == null) {
                        itemList = new ArrayList<>();
                    }
                    itemList.add(orderItem);
                    orderPack.orderMap.put(key, itemList);
                }
            }
        }
    }

    //点菜操作过程中resume后，使用原先暂存的购物车combine点菜列表，此时单点和套餐一样都combine
    public void combineOrder(OrderPack order, boolean isUseConfig) {
        //将当前order数据 与 传如的order数据结合
        if (order.orderList != null) {
            // 新增订单列表
            List<MemoryOrderItem> newSaleFeatsItems = new ArrayList<>();

            // Merges a saved cart back in: an entry whose unique key already exists has its count
            // raised and is repriced, while new entries and their sub entries are gathered and
            // moved to the front.
            for (MemoryOrderItem orderItem : order.orderList) {

                if(orderItem.getType()==Constants.ITEM_VIEW_TYPE_SET_SUB){//加入的是子项,跳过不处理
                    continue;
                }
                // The bucket key is always the plain item id, whatever key the entry had before.
                String key = String.valueOf(orderItem.getItemBean().getId());
                List<MemoryOrderItem> itemList = orderPack.orderMap.get(key);

                // Existing entries are found by unique key in the current list, not through the
                // bucket.
                MemoryOrderItem memoryOrderItem = getUniqueItem(orderItem.getUniqueKey(), orderPack.orderList);
                if (memoryOrderItem == null) {
                    if (itemList == null) {
                        //购物车中没有直接添加
                        itemList = new ArrayList<>();
                        orderPack.orderMap.put(key, itemList);
                    }
                    itemList.add(orderItem);
                    newSaleFeatsItems.add(orderItem);
                    if (!ListUtil.isEmpty(orderItem.getSubItemList())) {
                        newSaleFeatsItems.addAll(orderItem.getSubItemList());
                    }
                } else {
                    //在购物车中则增加其数量,并且重新计算其价格
                    memoryOrderItem.setCount(memoryOrderItem.getCount() + orderItem.getCount());
                    OrderHelperKt.INSTANCE.countPrice(memoryOrderItem, isUseConfig);
                }
            }
            //新增的单点和套餐都要放到list的头部
            if (newSaleFeatsItems.size() > 0) {
                // New set mains are priced through their sub entries with their stored add price;
                // other new entries go through countPrice.
                for (MemoryOrderItem memoryOrderItem : newSaleFeatsItems) {
                    //重新计算单点和套餐的价格
                    if (memoryOrderItem.getType() == Constants.ITEM_VIEW_TYPE_SET_MAIN) {
                        OrderHelperKt.INSTANCE.countSubPrice(memoryOrderItem, isUseConfig, memoryOrderItem.getTotalAddPrice());
                    } else {
                        OrderHelperKt.INSTANCE.countPrice(memoryOrderItem, isUseConfig);
                    }
                }

                // New entries keep their incoming order at the head, each set followed by its sub
                // entries.
                orderPack.orderList.addAll(0, newSaleFeatsItems);
            }
        }
    }

    /**
     * First list entry whose unique key equals the given key, or null; the given key must not be
     * null.
     */
    private MemoryOrderItem getUniqueItem(String uniqueKey, List<MemoryOrderItem> mMemoryOrderItemlist) {
        for (MemoryOrderItem orderSideItem : mMemoryOrderItemlist) {
            if (uniqueKey.equals(orderSideItem.getUniqueKey())) {
                return orderSideItem;
            }
        }
        return null;
    }

    //由于本地数据库点的菜  可能在更新菜谱的时候被删除或者停用
    private ItemViewBean getArrangeItemBean(BizMenuTempsDetail itemInfo, boolean isUseConfig) {
        // Builds a view bean for an arranged detail, or null. With the backend config the item's
        // small class is used; otherwise the first pad relation's custom class. An item missing
        // from the local table, or any other exception, is printed and gives null.
        try {
            if (isUseConfig) {
                ItemBean itemBean = getItemBean(itemInfo.getItemId());
                ItemViewBean itemViewBean = new ItemViewBean();
                itemViewBean.setClassId(itemBean.getSmallClassId());
                itemViewBean.setBean(itemBean);
                ItemPrice itemPrice = itemsRepository.loadItemPrice(itemInfo.getItemId(), itemInfo.getItemSizeId(), -1);

                itemViewBean.setItemPrice(itemPrice);

                itemViewBean.setSelectedServeWay(getServeWay(itemInfo.getServeWayId()));

                return itemViewBean;
            } else {
                List<ItemRelationsPad> relations = PadApplication.getInstance().getDaoSession().getItemRelationsPadDao().queryBuilder().where(
                        ItemRelationsPadDao.Properties.ItemId.eq(itemInfo.getItemId())
                ).build().list();
                // Without a pad relation the item counts as missing from the menu and the method
                // falls through to null.
                if (relations.size() > 0) {
                    ItemRelationsPad relation = relations.get(0);
                    ItemViewBean itemViewBean = new ItemViewBean();
                    itemViewBean.setClassId(relation.getClassCustomId());
                    itemViewBean.setBean(getItemBean(itemInfo.getItemId()));
                    ItemPrice itemPrice1 = itemsRepository.loadItemPrice(itemInfo.getItemId(), itemInfo.getItemSizeId(), -1);
                    itemViewBean.setItemPrice(itemPrice1);

                    itemViewBean.setSelectedServeWay(getServeWay(itemInfo.getServeWayId()));

                    return itemViewBean;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //这种情况算客控系统数据有问题
        return null;
    }

    /**
     * Loads one item bean by id; greenDAO's unique() gives null when no row matches.
     */
    private ItemBean getItemBean(long itemId) {
        return PadApplication.getInstance().getDaoSession().getItemBeanDao().queryBuilder().where(
                ItemBeanDao.Properties.Id.eq(itemId)
        ).build().unique();
    }

    /**
     * Holds the result of convertMethods: the public methods found locally, plus one custom
     * method's name, id, fee and fee flag.
     */
    private class MethodPack {
        /**
         * method
         */
        List<MethodPublic> list;
        /**
         * tempMethod
         */
        //临时做法名称
        String custom;
        //临时做法id
        long id;
        //临时加价
        double fee;
        //临时做法是否需要加价
        boolean isCustomNeedFee;
    }

    /**
     * Splits a detail's methods into locally known public methods and a custom method. When the
     * detail has no method list, list and custom stay null and id and fee stay 0.
     */
    private MethodPack convertMethods(BizMenuTempsDetail itemInfo) {
        MethodPack ret = new MethodPack();
        if(itemInfo.getMethodList() != null) {
            List<MethodPublic> methodList = new ArrayList<>();
            MethodPublicDao methodPublicDao = PadApplication.getInstance().getDaoSession().getMethodPublicDao();
            for (BizMenuTempsDetail.Method method : itemInfo.getMethodList()) {
                MethodPublic methodPublic = methodPublicDao.queryBuilder().where(MethodPublicDao.Properties.Id.eq(method.getMethodId()))
                        .build().unique();
                // A method id missing from the local table is taken as the custom method; if
                // several are missing, the last one's values remain.
                if(methodPublic == null) {
                    //这情况只可能是自定义做法之类的，而且应该只有一个
                    ret.custom = method.getName();
                    ret.id = method.getMethodId();
                    ret.fee = method.getFee();
                    ret.isCustomNeedFee = false;
                } else {
                    methodList.add(methodPublic);
                }
            }
            ret.list = methodList;
        }
        return ret;
    }

    /**
     * Re-adds an arranged detail to the cart: through addNewItem with the menu's view bean when
     * the item is known, or as a CyItemBean entry when it is not.
     */
    public MemoryOrderItem addArrangeItem(BizMenuTempsDetail itemInfo, boolean useConfig) {
        SizeRelations size = null;
        if (itemInfo.getItemSizeId() != -1) {
            size = PadApplication.getInstance().getDaoSession().getSizeRelationsDao().queryBuilder().where(
                    SizeRelationsDao.Properties.ItemId.eq(itemInfo.getItemId()))
                    .where(SizeRelationsDao.Properties.Id.eq(itemInfo.getItemSizeId()))
                    .build()
                    .unique();
        }
        MethodPack methodPack = convertMethods(itemInfo);
        ItemViewBean itemViewBean = getArrangeItemBean(itemInfo, useConfig);
        // Items not found in the menu go through the CyItemBean overload, keyed by item id, size
        // id and the converted methods.
        if (itemViewBean == null) {
            //不在菜谱中
            return addNewItem(getCyItemBean(itemInfo,size),
                    UniqueKeyProvider.createUniqueKey(itemInfo.getItemId(), itemInfo.getItemSizeId(), new UniqueKeyProvider.MethodPart(null,methodPack.list,methodPack.custom)),
                    itemInfo.getQty());
        }
        itemViewBean.setSizeBean(size);
        itemViewBean.setSelectedPubMethodList(methodPack.list);
        itemViewBean.setTempMethodBean(new TempMethodBean(methodPack.id, methodPack.custom,methodPack.fee,methodPack.isCustomNeedFee));

        long sizeId = itemViewBean.getSizeBean() != null ? itemViewBean.getSizeBean().getId() : -1;
        // The size id in the key follows the size actually found, so a detail size with no
        // matching relation gives -1.
        MemoryOrderItem mItem = addNewItem(itemViewBean, UniqueKeyProvider.createUniqueKey(itemInfo.getItemId(), sizeId, new UniqueKeyProvider.MethodPart(null,methodPack.list, methodPack.custom)),
                itemInfo.getQty(), false);
        //setChangedPrice  setGift
        if (itemInfo.getDiscFlg() == 3) {//同样做一下修改单价处理
            // Discount flag 3 stores the sale price as the changed price, and flag 1 marks the
            // entry as a gift; both are set on the entry addNewItem returned.
            mItem.setChangedPrice(itemInfo.getSalePrice());
        }
        if (itemInfo.getDiscFlg() == 1) {
            mItem.setGift(true);
        }
        // Repeats the serve way already selected by getArrangeItemBean, on the view bean rather
        // than the entry.
        itemViewBean.setSelectedServeWay(getServeWay(itemInfo.getServeWayId()));

        // The assist unit from the detail replaces the one addNewItem chose.
        AssistUnitBean assistUnitBean = new AssistUnitBean(itemInfo.getAuxiliaryUnitId(), itemInfo.getAuxiliaryUnitQty(), itemInfo.getAuxiliaryUnitName());
        mItem.setAssistUnitBean(assistUnitBean);
        return mItem;
    }

    /**
     * Builds a CyItemBean and its display item bean from the detail's own fields, such as name,
     * sale price, unit and small class, instead of the local item table.
     */
    private CyItemBean getCyItemBean(BizMenuTempsDetail itemInfo,SizeRelations relation) {
        CyItemBean itemBean = new CyItemBean();
        itemBean.setPrice(itemInfo.getSalePrice());
        itemBean.setItemId(itemInfo.getItemId());
        itemBean.setSizeId(itemInfo.getItemSizeId());
        itemBean.setSizeRelation(relation);
        itemBean.setSmallClassId(itemInfo.getSmallClassId());
        MethodPack methodPack = convertMethods(itemInfo);
        itemBean.setMethodList(methodPack.list);
        itemBean.setTempMethodBean(new TempMethodBean(methodPack.id, methodPack.custom,methodPack.fee,methodPack.isCustomNeedFee));
        ItemBean b = new ItemBean();
        b.setId(itemInfo.getItemId());
        b.setName(itemInfo.getItemName());
        b.setStdPrice(itemInfo.getSalePrice());
        b.setUnitId(itemInfo.getUnitId());
        b.setSmallClassId(itemInfo.getSmallClassId());
        itemBean.setFakeItemBean(b);
        return itemBean;
    }

    /**
     * Re-adds an arranged feast as a set with sub entries; known items use the menu bean and
     * class, unknown ones the detail-built bean with class id 0.
     */
    public MemoryOrderItem addArrangeFeast(BizMenuTempsDetail itemInfo, boolean useConfig) {
        ItemViewBean itemViewBean = getArrangeItemBean(itemInfo, useConfig);
        if (itemViewBean == null) {
            //不在菜谱中
            CyItemBean itemBean = getCyItemBean(itemInfo,null);
            // The unknown-item path returns right after adding, without the discount flags or the
            // deal repricing below.
            return addNewFeast(convertArrangeFeast(itemBean.getFakeItemBean(), 0, itemInfo,itemBean,useConfig));
        }
        MemoryOrderItem mFeastoItem = addNewFeast(convertArrangeFeast(itemViewBean.getBean(), itemViewBean.getClassId(), itemInfo,null,useConfig));
        //setChangedPrice  setGift
        if (itemInfo.getDiscFlg() == 3) {//同样做一下修改单价处理
            mFeastoItem.setChangedPrice(itemInfo.getSalePrice());
        }
        if (itemInfo.getDiscFlg() == 1) {
            mFeastoItem.setGift(true);
        }
        // The set is repriced with isUseConfig false after the discount flags are applied.
        OrderHelperKt.INSTANCE.countDealPrice(mFeastoItem,false);
        return mFeastoItem;
    }

    /**
     * Builds an unfiled set main from a detail and its package list, with sub entries that carry
     * sizes, methods and serve ways from each package line.
     */
    private MemoryOrderItem convertArrangeFeast(ItemBean bean, long classId, BizMenuTempsDetail itemInfo, CyItemBean cyBean,boolean useConfig) {
        MemoryOrderItem mOrderItem = new MemoryOrderItem();
        mOrderItem.setCyItemBean(cyBean);
        mOrderItem.setItemBean(bean);
        mOrderItem.setItemId(bean.getId());
        mOrderItem.setCount(itemInfo.getQty());
        mOrderItem.setItemClassId(classId);
        mOrderItem.setSinglePrice(itemInfo.getSalePrice());
        // Total is sale price times quantity. Example: 12.5 times 2 gives 25.
        mOrderItem.setTotalPrice(DoubleUtil.mul(itemInfo.getSalePrice(),itemInfo.getQty()));
        mOrderItem.setItemPrice(new ItemPrice(mOrderItem.getSinglePrice(),null,false));
        mOrderItem.setSubItemList(new ArrayList<>());
        mOrderItem.setType(Constants.ITEM_VIEW_TYPE_SET_MAIN);
        mOrderItem.setPkgType(Constants.PKG_TYPE_FEAST);
        mOrderItem.setServeWay(getServeWay(itemInfo.getServeWayId()));
        if(itemInfo.getPkgList() != null){
            for (BizMenuTempsDetail detailInfo : itemInfo.getPkgList()) {
                MemoryOrderItem mItem = new MemoryOrderItem();
                mItem.setParent(mOrderItem);
                mItem.setParentItemId(mOrderItem.getItemId());
                mItem.setCount(detailInfo.getQty());
                mItem.setItemPrice(new ItemPrice(detailInfo.getSalePrice(),null,false));
                MethodPack methodPack = convertMethods(detailInfo);
                mItem.setPubMethodList(methodPack.list);
                mItem.setTempMethodBean(new TempMethodBean(methodPack.id,methodPack.custom,methodPack.fee,methodPack.isCustomNeedFee));
                mItem.setType(Constants.ITEM_VIEW_TYPE_SET_SUB);
                mItem.setServeWay(getServeWay(detailInfo.getServeWayId()));
                SizeRelations size = null;
                if (detailInfo.getItemSizeId() != -1) {
                    size = PadApplication.getInstance().getDaoSession().getSizeRelationsDao().queryBuilder().where(
                            SizeRelationsDao.Properties.ItemId.eq(detailInfo.getItemId()))
                            .where(SizeRelationsDao.Properties.Id.eq(detailInfo.getItemSizeId()))
                            .build()
                            .unique();
                    mItem.setSizeBean(size);
                }

                // Package lines of item type 2 become temp items built from the line's own fields;
                // all others resolve an item bean through the menu or the detail-built bean.
                if(detailInfo.getItemType() == 2){
                    TempItem tempItem = new TempItem();
                    tempItem.setTempUnitId(detailInfo.getUnitId());
                    tempItem.setTempUnitName(detailInfo.getUnitName());
                    tempItem.setTempId(detailInfo.getItemId());
                    tempItem.setTempPrice(detailInfo.getSalePrice());
                    tempItem.setTempName(detailInfo.getItemName());
                    tempItem.setServeWayId(detailInfo.getServeWayId());
                    mItem.setTempItem(tempItem);
                }else{
                    // Each sub line is resolved with the same config flag as the feast, so a line
                    // missing from the menu falls back to a detail-built bean.
                    ItemViewBean itemViewBean = getArrangeItemBean(detailInfo, useConfig);
                    if(itemViewBean == null){
                        //不在菜谱中
                        CyItemBean itemBean = getCyItemBean(detailInfo,size);
                        mItem.setCyItemBean(itemBean);
                        mItem.setItemBean(itemBean.getFakeItemBean());
                        mItem.setItemId(itemBean.getFakeItemBean().getId());
                    }else{
                        mItem.setItemBean(itemViewBean.getBean());
                        mItem.setItemId(itemViewBean.getBean().getId());
                    }
                }
                mOrderItem.getSubItemList().add(mItem);
            }
        }
        return mOrderItem;
    }
}
