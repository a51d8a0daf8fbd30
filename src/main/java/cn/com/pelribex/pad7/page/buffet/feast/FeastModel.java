/*
 * Builds and edits the sub-item lines of a feast (package) order, reading item, size, serve-way,
 * class-relation and self-free-promotion rows through the application's DAO session. Default lines
 * come either from stored FeastDefItem rows (getDefOrderItems) or from server-selected parts
 * (getDefOrderItemsOnline). Each is turned into a FeastOrderItem by createNewOrderItem or
 * createNewOnlineItem and then finished by refreshOrderItem, which sets its method text, display
 * name and unique key. addToOrder and minusFromOrder change a FeastOrderPack, whose orderList and
 * itemIdMap (keyed by getItemKey) must stay in step, and the count queries read that map.
 * addFeastToOrder finally wraps the chosen lines into one parent MemoryOrderItem with child lines.
 */
package cn.com.pelribex.pad7.page.buffet.feast;

import android.text.TextUtils;

import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.model.bean.ItemPrice;
import cn.com.pelribex.pad7.model.db.entity.FeastDefItem;
import cn.com.pelribex.pad7.model.db.entity.FeastDefItemDao;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.db.entity.ItemBeanDao;
import cn.com.pelribex.pad7.model.db.entity.ItemRelationsPad;
import cn.com.pelribex.pad7.model.db.entity.ItemRelationsPadDao;
import cn.com.pelribex.pad7.model.db.entity.MethodPublic;
import cn.com.pelribex.pad7.model.db.entity.SelfFreeDetailBean;
import cn.com.pelribex.pad7.model.db.entity.SelfFreeDetailBeanDao;
import cn.com.pelribex.pad7.model.db.entity.ServeWay;
import cn.com.pelribex.pad7.model.db.entity.ServeWayDao;
import cn.com.pelribex.pad7.model.db.entity.SizeRelations;
import cn.com.pelribex.pad7.model.db.entity.SizeRelationsDao;
import cn.com.pelribex.pad7.model.helper.ItemModel;
import cn.com.pelribex.pad7.model.http.bean.response.ItemPkgpartSelected;
import cn.com.pelribex.pad7.model.http.bean.response.MethodOnline;
import cn.com.pelribex.pad7.model.http.bean.response.data.TempItem;
import cn.com.pelribex.pad7.model.order.MemoryOrder;
import cn.com.pelribex.pad7.model.order.OrderHelperKt;
import cn.com.pelribex.pad7.model.order.UniqueKeyProvider;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.utils.ListUtil;
import cn.com.pelribex.pad7.view.viewbean.AssistUnitBean;
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean;
import cn.com.pelribex.pad7.view.viewbean.MemoryOrderItem;
import cn.com.pelribex.pad7.view.viewbean.TempMethodBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class FeastModel {

    /**
     * One helper shared by every method here for shop-method checks, group filtering, price
     * loading and building size rows that are not stored locally.
     */
    private ItemModel itemModel = new ItemModel();

    /**
     * Looks up the feast's own item row by primary key, matching on Id only.
     */
    public ItemBean getFeastBean(long feastId) {
        ItemBeanDao dao = PadApplication.getInstance().getDaoSession().getItemBeanDao();
        return dao.queryBuilder().where(ItemBeanDao.Properties.Id.eq(feastId)).build().unique();
    }

    /**
     * Emits the package's default lines once. When useLocalClassId is false, a row whose item has
     * no ItemRelationsPad entry is skipped. A row whose item is missing locally is skipped, and so
     * is one outside groupIds when groupIds is not empty. The remaining lines are sorted by sort
     * order.
     */
    public Observable<List<FeastOrderItem>> getDefOrderItems(long feastId, List<Long> groupIds, boolean showAssist, boolean useLocalClassId, long selfId, long priceId) {
        return Observable.create(new ObservableOnSubscribe<List<FeastOrderItem>>() {
            @Override
            public void subscribe(ObservableEmitter<List<FeastOrderItem>> emitter) throws Exception {
                List<FeastOrderItem> list = new ArrayList<>();
                List<FeastDefItem> defItems = PadApplication.getInstance().getDaoSession().getFeastDefItemDao().queryBuilder().where(FeastDefItemDao.Properties.PkgId.eq(feastId)).build().list();
                ItemBeanDao itemBeanDao = PadApplication.getInstance().getDaoSession().getItemBeanDao();
                SizeRelationsDao sizeRelationsDao = PadApplication.getInstance().getDaoSession().getSizeRelationsDao();
                ItemRelationsPadDao relationsPadDao = PadApplication.getInstance().getDaoSession().getItemRelationsPadDao();
                // A selfId of 0 turns off the self-free lookup, so promoteId stays 0 for every
                // line.
                SelfFreeDetailBeanDao detailBeanDao = selfId == 0 ? null : PadApplication.getInstance().getDaoSession().getSelfFreeDetailBeanDao();
                for (FeastDefItem defItem : defItems) {
                    // The relation check runs before the item is loaded, because getClassId later
                    // takes the class id from the first relation row when local class ids are not
                    // used.
                    boolean findClassId = true;
                    if (!useLocalClassId) {
                        long itemRelationCount = relationsPadDao.queryBuilder().where(ItemRelationsPadDao.Properties.ItemId.eq(defItem.getItemId())).buildCount().count();
                        if (itemRelationCount <= 0)
                            findClassId = false;
                    }
                    if (!findClassId) {
                        continue;
                    }
                    ItemBean bean = itemBeanDao.queryBuilder().where(ItemBeanDao.Properties.Id.eq(defItem.getItemId())).build().unique();
                    if (bean != null) {
                        // With useLocalClassId the item's small class id is used; otherwise the
                        // first relation row's custom class id, or 0 if that lookup fails.
                        long classId = getClassId(bean, useLocalClassId);
                        // An empty groupIds list means no group filter, so every found item is
                        // kept.
                        if (groupIds.size() > 0) {
                            if (!isItemInGroup(bean, groupIds))
                                continue;
                        }
                        // Both item id and size id must match; an item without sizes yields null
                        // here, and -1 is then passed as its size id below.
                        SizeRelations relations = sizeRelationsDao.queryBuilder().where(SizeRelationsDao.Properties.ItemId.eq(defItem.getItemId())).where(SizeRelationsDao.Properties.Id.eq(defItem.getItemSizeId())).build().unique();
                        long promoteId = 0;
                        if (detailBeanDao != null) {
                            // The self-free row is matched on item and size only, and its promote
                            // id is copied onto the line.
                            SelfFreeDetailBean detailBean = detailBeanDao.queryBuilder().where(SelfFreeDetailBeanDao.Properties.ItemId.eq(defItem.getItemId())).where(SelfFreeDetailBeanDao.Properties.ItemSizeId.eq(defItem.getItemSizeId())).unique();
                            if (detailBean != null) {
                                promoteId = detailBean.getPromoteId();
                            }
                        }
                        boolean hasShop = itemModel.isHasShopMenuMethod(bean.getId());
                        // The size id passed is -1 when no size row was found, the same convention
                        // as getItemKey and refreshOrderItem.
                        boolean hasRequestedMethod = itemModel.isFeastSubHasRequestedMethod(bean.getId(), relations ==null?-1:relations.getId());
                        list.add(createNewOrderItem(bean, relations, defItem, showAssist, promoteId, priceId, hasShop, classId,hasRequestedMethod));
                    }
                }
                // Ascending by sort order, e.g. rows with sort orders 3, 1, 2 come out as 1, 2, 3.
                Collections.sort(list, (o1, o2) -> {
                    return o1.getSortOrder() - o2.getSortOrder();
                });
                // The whole list is emitted in one onNext, then the stream completes.
                emitter.onNext(list);
                emitter.onComplete();
            }

        });
    }

    /**
     * Turns the server's selected package parts into lines, keeping the order of pkgpartSelecteds
     * (no sorting here). A part whose item is not in the local item table gets a transient
     * ItemBean built from the response; any other part goes through createNewOrderItem with a
     * FeastDefItem filled in memory.
     */
    public Observable<List<FeastOrderItem>> getDefOrderItemsOnline(long pkgId, List<ItemPkgpartSelected> pkgpartSelecteds, boolean showAssist, long priceId) {
        return Observable.create(new ObservableOnSubscribe<List<FeastOrderItem>>() {
            @Override
            public void subscribe(ObservableEmitter<List<FeastOrderItem>> emitter) throws Exception {
                List<FeastOrderItem> list = new ArrayList<>();
                ItemBeanDao itemBeanDao = PadApplication.getInstance().getDaoSession().getItemBeanDao();
                SizeRelationsDao sizeRelationsDao = PadApplication.getInstance().getDaoSession().getSizeRelationsDao();
                for (ItemPkgpartSelected itemSelected : pkgpartSelecteds) {

                    // The local lookup uses getItemId, while the fallback bean and the in-memory
                    // default row below take getRealItemId as their item id.
                    ItemBean bean = itemBeanDao.queryBuilder().where(ItemBeanDao.Properties.Id.eq(itemSelected.getItemId())).build().unique();
                    if (bean == null) {
                        ItemBean itemBean = new ItemBean();
                        itemBean.setId(itemSelected.getRealItemId());
                        itemBean.setName(itemSelected.getName());
                        // A unit id that is not a number makes Long.parseLong throw, and
                        // Observable.create passes that to the subscriber's onError.
                        itemBean.setUnitId(Long.parseLong(itemSelected.getUnitId()));
                        itemBean.setUnitName(itemSelected.getItemUnit());
                        itemBean.setSmallClassId(itemSelected.getSmallClassId());
                        itemBean.setCode(itemSelected.getItemCode());
                        itemBean.setIsConfirmWeigh(itemSelected.isConfirmWeigh());
                        itemBean.setServeWayId(itemSelected.getServeWayId());
                        // The auxiliary unit is set only when the response carries one, which is
                        // what later lets createNewOnlineItem attach an assist unit.
                        if(itemSelected.getAuxiliaryUnitId()!=null) {
                            itemBean.setAuxiliaryUnitId(Long.parseLong(itemSelected.getAuxiliaryUnitId()));
                            itemBean.setAuxiliaryUnitName(itemSelected.getAuxiliaryUnitName());
                        }
                        // -1 is the limit quantity given to every bean built from the response.
                        itemBean.setLimitQuantity(-1);
                        // Price type 1 takes the sale price, 3 the promote price, and any other
                        // value the standard price; createNewOnlineItem later prices the line from
                        // this std price.
                        if(itemSelected.getPriceType()==1){
                            itemBean.setStdPrice(itemSelected.getSalePrice());
                        }else if(itemSelected.getPriceType()==3) {
                            itemBean.setStdPrice(itemSelected.getPromotePrice());
                        }else {
                            itemBean.setStdPrice(itemSelected.getStdPrice());
                        }
                        // An item size id of -1 means the part has no size; otherwise a size row
                        // is built from the response's size id, name, code and std price.
                        if(itemSelected.getItemSizeId()!=-1){
                            SizeRelations sizeRelations = itemModel.getFakeItemSize(itemSelected.getRealItemId(),itemSelected.getStdPrice(), itemSelected.getItemSizeId(), itemSelected.getSizeName(), itemSelected.getItemCode(),"");
                            // Lines built from the response have no shop-menu method and take
                            // their class id from the response's small class id.
                            list.add(createNewOnlineItem(itemBean,sizeRelations,itemSelected.getDefaultQty(),showAssist,false,itemSelected.getSmallClassId()));
                        }else {
                            list.add(createNewOnlineItem(itemBean,null,itemSelected.getDefaultQty(),showAssist,false,itemSelected.getSmallClassId()));
                        }
                        // Skips the local-item path below, which would need the missing bean.
                        continue;
                    }

                    // This default row is only filled in memory so the same createNewOrderItem
                    // path can read its default quantity, sort order and size id.
                    FeastDefItem defItem = new FeastDefItem();
                    defItem.setPkgId(pkgId);
                    defItem.setItemId(itemSelected.getRealItemId());
                    defItem.setName(itemSelected.getItemName());
                    defItem.setItemSizeId(itemSelected.getItemSizeId());
                    defItem.setDefaultQty(itemSelected.getDefaultQty());
                    defItem.setStdprice(itemSelected.getStdPrice());
                    defItem.setApportionFlg(itemSelected.getApportionFlg());
                    SizeRelations sizeRelations = sizeRelationsDao.queryBuilder().where(SizeRelationsDao.Properties.ItemId.eq(itemSelected.getItemId())).where(SizeRelationsDao.Properties.Id.eq(itemSelected.getItemSizeId())).build().unique();
                    boolean hasShop = itemModel.isHasShopMenuMethod(bean.getId());
                    boolean hasRequestedMethod = itemModel.isFeastSubHasRequestedMethod(bean.getId(),sizeRelations ==null?-1:sizeRelations.getId());
                    // A promote id of -1 is passed, so these lines never carry a self-free
                    // promotion.
                    list.add(createNewOrderItem(bean, sizeRelations, defItem,
                            showAssist, -1, priceId, hasShop, itemSelected.getSmallClassId(),hasRequestedMethod));

                }
                // Emitted once with all parts, then completed.
                emitter.onNext(list);
                emitter.onComplete();
            }

        });
    }

    /**
     * Maps an online method onto a MethodPublic: the string id is parsed to a long, which throws
     * on a non-numeric id, and the relation flag becomes 1 or 0.
     */
    private MethodPublic createMethodPublic(MethodOnline publicBean) {
        MethodPublic newBean = new MethodPublic();
        newBean.setId(Long.parseLong(publicBean.getId()));
        newBean.setFee(publicBean.getPrice());
        newBean.setIsNeedFee(publicBean.isNeedFee());
        newBean.setName(publicBean.getName());
        newBean.setFeeType(publicBean.getFeeType());
        newBean.setFeePercentage(publicBean.getFeePercentage());
        newBean.setQty(publicBean.getQty());
        newBean.setIsRelaCount(publicBean.isRelaCount() ? 1 : 0);
        return newBean;
    }

    /**
     * Delegates to ItemModel so the group rule lives in one place.
     */
    private boolean isItemInGroup(ItemBean itemBean, List<Long> groupIds) {
        return itemModel.isItemInGroup(itemBean, groupIds);

    }

    /**
     * Builds a line from a local item and its default row. The count is the row's default
     * quantity, and the price is loaded by item id, size id (-1 when there is no size) and
     * priceId. refreshOrderItem then fills in the method text, name and unique key.
     */
    private FeastOrderItem createNewOrderItem(ItemBean bean, SizeRelations relations, FeastDefItem defItem, boolean showAss, long promoteId, long priceId, boolean hasShop, long classId,boolean hasRequestedMethod) {
        FeastOrderItem orderItem = new FeastOrderItem();
        orderItem.setItemBean(bean);
        orderItem.setSizeBean(relations);
        orderItem.setCount(defItem.getDefaultQty());
        orderItem.setUnitName(bean.getUnitName());
        orderItem.setPromoteId(promoteId);
        orderItem.setClassId(classId);
        orderItem.setHasShopMenuMethod(hasShop);
        orderItem.setHasRequestedMethod(hasRequestedMethod);
        orderItem.setConfirmWeigh(bean.getIsConfirmWeigh());
        orderItem.setSortOrder(defItem.getSortOrder());

        // The serve way comes from the item's default serve way id.
        orderItem.setServeWay(getServeWay(bean.getServeWayId()));
        // An assist unit is attached only above protocol 27, when showAss is set and the item has
        // an auxiliary unit name; its quantity starts at the default quantity.
        if (ProtocalVersion.isBeyond27()) {
            if (showAss && bean.getAuxiliaryUnitName() != null) {
                AssistUnitBean assistUnitBean = new AssistUnitBean(bean.getAuxiliaryUnitId(), defItem.getDefaultQty(), bean.getAuxiliaryUnitName());
                orderItem.setAssistUnitBean(assistUnitBean);
            }
        }
        long sizeId = relations != null ? relations.getId() : -1;
        ItemPrice itemPrice = itemModel.loadItemPrice(bean.getId(), sizeId, priceId);
        orderItem.setItemPrice(itemPrice);

        refreshOrderItem(orderItem);
        return orderItem;
    }

    /**
     * Builds a line from a response-built bean. Unlike the local path it sets no promote id, sort
     * order or requested-method flag, and it takes its price straight from the bean's std price
     * instead of loading one.
     */
    private FeastOrderItem createNewOnlineItem(ItemBean itemBean, SizeRelations sizeRelations, double defaultQty, boolean showAss, boolean hasShop, long smallClassId) {
        FeastOrderItem orderItem = new FeastOrderItem();
        orderItem.setItemBean(itemBean);
        orderItem.setSizeBean(sizeRelations);
        orderItem.setCount(defaultQty);
        orderItem.setClassId(smallClassId);
        orderItem.setUnitName(itemBean.getUnitName());
        orderItem.setHasShopMenuMethod(hasShop);
        orderItem.setConfirmWeigh(itemBean.getIsConfirmWeigh());
        orderItem.setServeWay(getServeWay(itemBean.getServeWayId()));
        if (ProtocalVersion.isBeyond27()) {
            if (showAss && itemBean.getAuxiliaryUnitName() != null) {
                AssistUnitBean assistUnitBean = new AssistUnitBean(itemBean.getAuxiliaryUnitId(), defaultQty, itemBean.getAuxiliaryUnitName());
                orderItem.setAssistUnitBean(assistUnitBean);
            }
        }

        ItemPrice itemPrice = new ItemPrice(itemBean.getStdPrice(),null,false);
        orderItem.setItemPrice(itemPrice);

        refreshOrderItem(orderItem);
        return orderItem;

    }

    /**
     * Recomputes the derived fields after any change. Method text is rebuilt every time. A temp
     * line gets the temp prefix and keeps whatever unique key it already has. Any other line gets
     * its name and a unique key rebuilt from the item id, size id and the chosen methods, so a
     * method change also changes the key.
     */
    public void refreshOrderItem(FeastOrderItem feastOrderItem) {
        feastOrderItem.setMethodText(MemoryOrder.parseMethodText(feastOrderItem.getMethodList(),feastOrderItem.getPubMethodList(),feastOrderItem.getTempMethodBean()));
        if (feastOrderItem.getTempItem() != null) {
            feastOrderItem.setName("[临]" + feastOrderItem.getTempItem().getTempName());
        } else {
            // A sized line is named with the size name in brackets before the item name, e.g. size
            // "Large" and item "Fish" give "(Large)Fish".
            if (feastOrderItem.getSizeBean() != null && feastOrderItem.getSizeBean().getSizeBean() != null)
                feastOrderItem.setName("(" + feastOrderItem.getSizeBean().getSizeBean().getName() + ")" + feastOrderItem.getItemBean().getName());
            else
                feastOrderItem.setName(feastOrderItem.getItemBean().getName());
            long itemSizeId = feastOrderItem.getSizeBean() == null ? -1 : feastOrderItem.getSizeBean().getId();
            feastOrderItem.setUniqueKey(UniqueKeyProvider.createUniqueKey(feastOrderItem.getItemBean().getId(),itemSizeId,
                    new UniqueKeyProvider.MethodPart(feastOrderItem.getMethodList(),feastOrderItem.getPubMethodList(),feastOrderItem.getTempMethodBean().getCustomMethod())));
        }
    }

    /**
     * Temp items are always appended as a new line: they are never merged and never added to
     * itemIdMap, so the count queries below do not see them.
     */
    public Observable<Boolean> addToOrder(TempItem item, double count, FeastOrderPack orderPack) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                FeastOrderItem orderItem = createFeastTempOrderItem(item, count);
                orderPack.orderList.add(orderItem);
                emitter.onNext(true);
                emitter.onComplete();
            }
        });
    }

    /**
     * A temp line has no ItemBean and no unique key; its name, unit, price, weighing flag and
     * serve way all come from the TempItem.
     */
    public FeastOrderItem createFeastTempOrderItem(TempItem item, double count) {
        FeastOrderItem orderItem = new FeastOrderItem();
        orderItem.setName("[临]" + item.getTempName());
        orderItem.setCount(count);
        orderItem.setUnitName(item.getTempUnitName());
        orderItem.setTempItem(item);
        orderItem.setConfirmWeigh(item.isConfirmWeigh());
        ItemPrice itemPrice = new ItemPrice(item.getTempPrice(),null,false);
        orderItem.setItemPrice(itemPrice);
        orderItem.setServeWay(getTempServeWay(item.getServeWayId()));
        return orderItem;
    }

    private ServeWay getTempServeWay(long wayId) {
        ServeWayDao dao = PadApplication.getInstance().getDaoSession().getServeWayDao();
        return dao.queryBuilder().where(ServeWayDao.Properties.Id.eq(wayId)).unique();
    }

    /**
     * The key for itemIdMap, e.g. item 1001 with no size (-1) gives "1001_-1". addToOrder,
     * minusFromOrder and the count queries must all build it this way, or lookups miss.
     */
    public String getItemKey(long itemId, long sizeId){
        return itemId+"_"+sizeId;
    }

    /**
     * Adds an item with its chosen methods. A line whose unique key matches is merged by adding
     * count and assistCount to it. Otherwise a new line goes into orderList and into the itemIdMap
     * list for its item_size key. For example, adding 2 then 1 with the same methods gives one
     * line of 3, while different methods give two lines under the same item_size key.
     */
    public Observable<Boolean> addToOrder(ItemViewBean viewBean, double count, double assistCount, FeastOrderPack orderPack) {
        //已选中Item & Count
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                long sizeId = -1;
                 // Feast-detail online data carries its size in the default size bean; other views
                 // use the selected size bean. createNewOrderItem makes the same choice, so the
                 // key and the stored size agree.
                 if(viewBean.isFeastDetailOnlineData()){
                     if(viewBean.getDefSizeBean()!=null){
                         sizeId = viewBean.getDefSizeBean().getId();
                     }
                 }else {
                     if(viewBean.getSizeBean()!=null){
                         sizeId = viewBean.getSizeBean().getId();
                     }
                 }
                // Built exactly as refreshOrderItem builds a line's key, so a fresh line and a
                // refreshed line compare equal.
                String methodKey = UniqueKeyProvider.createUniqueKey(viewBean.getBean().getId(),sizeId,
                        new UniqueKeyProvider.MethodPart(viewBean.getSelectedMethodList(),viewBean.getSelectedPubMethodList(),viewBean.getTempMethodBean().getCustomMethod()));
                FeastOrderItem exist = null;
                // Every line is checked with no break, so if several keys matched the last one
                // would be taken.
                for (FeastOrderItem orderItem : orderPack.orderList) {
                    if (methodKey.equals(orderItem.getUniqueKey())) {
                        exist = orderItem;
                    }
                }
                if (exist == null) {
                    exist = createNewOrderItem(viewBean, count);
                    exist.setUniqueKey(methodKey);
                    orderPack.orderList.add(exist);
                    // The item_size list can hold several lines that differ only in methods, which
                    // is what the count queries sum over.
                    String itemKey = getItemKey(viewBean.getBean().getId(),sizeId);
                    List<FeastOrderItem> itemList = orderPack.itemIdMap.get(itemKey);
                    if(itemList==null){
                        itemList = new ArrayList<>();
                        orderPack.itemIdMap.put(itemKey,itemList);
                    }
                    itemList.add(exist);
                } else {
                    double oldCount = exist.getCount();
                    exist.setCount(oldCount + count);
                    // On the merge path the assist quantity grows by assistCount rather than being
                    // rebuilt from count.
                    exist.getAssistUnitBean().setAssistUnitQty(exist.getAssistUnitBean().getAssistUnitQty() + assistCount);
                }
                // Refreshed on both paths so the name and method text follow the merged line.
                refreshOrderItem(exist);
                emitter.onNext(true);
            }
        });
    }

    /**
     * Takes the first line whose item id matches, whatever its size or methods. If the remaining
     * count would be zero or less, the line leaves orderList and its item_size list in itemIdMap,
     * and the key goes once that list is empty. Otherwise the count drops by count, while the assist quantity drops by 1 with a
     * floor of 1, e.g. 3 becomes 2 and 1 stays 1.
     */
    public Observable<Boolean> minusFromOrder(ItemViewBean viewBean, double count, FeastOrderPack orderPack) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                //遍历找到此项移除
                FeastOrderItem orderItem = null;
                // Only lines with an ItemBean are checked, so temp lines are never picked here.
                for (FeastOrderItem foi : orderPack.orderList) {
                    if (foi.getItemBean() != null) {
                        if (foi.getItemBean().getId() == viewBean.getBean().getId()) {
                            orderItem = foi;
                            break;
                        }
                    }
                }
                // For example, a line of 2 minus 2 gives 0, so the line is removed rather than
                // kept at zero.
                if (orderItem.getCount() - count <= 0) {
                    // The key is rebuilt from the found line's own size, so the itemIdMap list
                    // that actually holds it is updated.
                    String itemKey = getItemKey(orderItem.getItemBean().getId(),orderItem.getSizeBean()==null?-1:orderItem.getSizeBean().getId());
                    orderPack.orderList.remove(orderItem);
                    List<FeastOrderItem> itemList = orderPack.itemIdMap.get(itemKey);
                    if (itemList != null) {
                        itemList.remove(orderItem);
                        if (itemList.isEmpty()) {
                            orderPack.itemIdMap.remove(itemKey);
                        }
                    }
                } else {
                    orderItem.setCount(orderItem.getCount() - count);
                    orderItem.getAssistUnitBean().setAssistUnitQty(orderItem.getAssistUnitBean().getAssistUnitQty() <= 1 ? 1 : orderItem.getAssistUnitBean().getAssistUnitQty() - 1);
                    // Only the kept line needs refreshing, because a removed line is no longer
                    // shown.
                    refreshOrderItem(orderItem);
                }
                emitter.onNext(true);
                emitter.onComplete();
            }
        });
    }

    /**
     * Builds a line from an item view, copying its promote id, class id, chosen methods and price.
     * The size follows the same online/offline choice as addToOrder. A chosen serve way wins over
     * the item's default one.
     */
    public FeastOrderItem createNewOrderItem(ItemViewBean viewBean, double count) {
        FeastOrderItem orderItem = new FeastOrderItem();
        orderItem.setPromoteId(viewBean.getPromoteId());
        orderItem.setItemBean(viewBean.getBean());
        orderItem.setHasShopMenuMethod(viewBean.isHasShopMenuMethod());
        orderItem.setClassId(viewBean.getClassId());
        if(viewBean.isFeastDetailOnlineData()){
            orderItem.setSizeBean(viewBean.getDefSizeBean());
        }else {
            orderItem.setSizeBean(viewBean.getSizeBean());
        }
        orderItem.setMethodList(viewBean.getSelectedMethodList());
        orderItem.setPubMethodList(viewBean.getSelectedPubMethodList());
        orderItem.setTempMethodBean(viewBean.getTempMethodBean());
        if (viewBean.getSelectedServeWay() == null) {
            orderItem.setServeWay(getServeWay(viewBean.getBean().getServeWayId()));
        } else {
            orderItem.setServeWay(viewBean.getSelectedServeWay());
        }
        // When the count tag is hidden and the item has an assist unit, a fresh assist unit with
        // quantity 1 is used; otherwise the view's own assist unit is set.
        if (!viewBean.isShowChangeCountTag() && viewBean.isContainAssist()) {
            AssistUnitBean assistUnitBean = new AssistUnitBean(viewBean.getBean().getAuxiliaryUnitId(), 1, viewBean.getBean().getAuxiliaryUnitName());
            orderItem.setAssistUnitBean(assistUnitBean);
        } else {
            orderItem.setAssistUnitBean(viewBean.getAssistUnitBean());
        }
        orderItem.setCount(count);
        orderItem.setUnitName(viewBean.getBean().getUnitName());
        orderItem.setConfirmWeigh(viewBean.getBean().getIsConfirmWeigh());
        orderItem.setItemPrice(viewBean.getItemPrice());
        refreshOrderItem(orderItem);
        return orderItem;
    }

    /**
     * Same as the view-based builder, but the size comes from the memory line. No serve way, class
     * id or shop-method flag is set here.
     */
    public FeastOrderItem createNewOrderItem(MemoryOrderItem memoryOrderItem, double addCount) {
        FeastOrderItem orderItem = new FeastOrderItem();
        ItemViewBean viewBean = memoryOrderItem.getItemViewBean();
        orderItem.setPromoteId(viewBean.getPromoteId());
        orderItem.setItemBean(viewBean.getBean());
        orderItem.setSizeBean(memoryOrderItem.getSizeBean());
        orderItem.setMethodList(viewBean.getSelectedMethodList());
        orderItem.setPubMethodList(viewBean.getSelectedPubMethodList());
        orderItem.setTempMethodBean(viewBean.getTempMethodBean());
        if (!viewBean.isShowChangeCountTag() && viewBean.isContainAssist()) {
            AssistUnitBean assistUnitBean = new AssistUnitBean(viewBean.getBean().getAuxiliaryUnitId(), 1, viewBean.getBean().getAuxiliaryUnitName());
            orderItem.setAssistUnitBean(assistUnitBean);
        } else {
            orderItem.setAssistUnitBean(viewBean.getAssistUnitBean());
        }
        orderItem.setCount(addCount);
        orderItem.setUnitName(viewBean.getBean().getUnitName());
        orderItem.setConfirmWeigh(viewBean.getBean().getIsConfirmWeigh());
        orderItem.setItemPrice(viewBean.getItemPrice());
        refreshOrderItem(orderItem);
        return orderItem;
    }

    /**
     * Sums the quantities of every line under the item's item_size key, e.g. lines of 2 and 1.5
     * give 3.5, and 0 when the key has no list.
     */
    public double getItemOrderCount(ItemViewBean viewBean, FeastOrderPack pack) {
        double totalCount = 0;
        String itemKey = getItemKey(viewBean.getBean().getId(),viewBean.getDefSizeBean()==null?-1:viewBean.getDefSizeBean().getId());
        List<FeastOrderItem> itemList = pack.itemIdMap.get(itemKey);
        if (!ListUtil.isEmpty(itemList)) {
            for (FeastOrderItem item : itemList)
                totalCount += item.getCount();
        }
        return totalCount;
    }

    /**
     * Sums the lines under the item_size key whose size id equals sizeId; lines without a size are
     * counted too. For example, lines of 1 (size 7) and 2 (no size) under "5_7" give 3 for sizeId
     * 7.
     */
    public double getItemOrderCountAndSize(long itemId, long sizeId, FeastOrderPack pack) {
        double totalCount = 0;
        String itemKey = getItemKey(itemId,sizeId);
        List<FeastOrderItem> itemList = pack.itemIdMap.get(itemKey);
        if (!ListUtil.isEmpty(itemList)) {
            for (FeastOrderItem item : itemList) {
                if (item.getSizeBean() != null) {
                    if (item.getSizeBean().getId() != sizeId) {
                        continue;
                    }
                    totalCount += item.getCount();
                }else {
                    totalCount += item.getCount();
                }
            }
        }
        return totalCount;
    }

    private ServeWay getServeWay(long wayId) {
        ServeWayDao dao = PadApplication.getInstance().getDaoSession().getServeWayDao();
        return dao.queryBuilder().where(ServeWayDao.Properties.Id.eq(wayId)).unique();
    }

    /**
     * Returns how many lines, not how much quantity, e.g. two method variants with counts 3 and 1
     * give 2.
     */
    public double getItemOrderItemCount(ItemViewBean viewBean, FeastOrderPack pack) {
        String itemKey = getItemKey(viewBean.getBean().getId(),viewBean.getDefSizeBean()==null?-1:viewBean.getDefSizeBean().getId());
        List<FeastOrderItem> itemList = pack.itemIdMap.get(itemKey);
        return ListUtil.getSize(itemList);
    }

    /**
     * Counts only lines whose size id equals sizeId; lines without a size are not
     * counted.
     */
    public double getItemOrderItemCountAndSize(long itemId, long sizeId, FeastOrderPack pack) {
        String itemKey = getItemKey(itemId,sizeId);
        List<FeastOrderItem> itemList = pack.itemIdMap.get(itemKey);
        int count = 0;
        if (itemList != null) {
            // For example, under "5_7" lines with size 7, size 7 and no size give 2 for sizeId 7.
            List<FeastOrderItem> assignList = new ArrayList<>();
            for (FeastOrderItem item : itemList) {
                //当前这个名字数量的 所有item 中  有指定ID的 才算数
                if (item.getSizeBean() != null) {
                    if (item.getSizeBean().getId() == sizeId) {
                        assignList.add(item);
                    }
                }
            }
            count = ListUtil.getSize(assignList);
        } else {
            count = ListUtil.getSize(itemList);
        }
        return count;
    }

    /**
     * Wraps the chosen lines into one parent line of type 1 and package type 1, with one child
     * line of type 2 per FeastOrderItem. Each child points back to the parent and copies its
     * count, size, methods, assist unit and price. The parent's price starts at manualPrice and is
     * reloaded through ItemModel when a promote id is given. The deal price is counted last, once
     * every child is in place.
     */
    public Observable<MemoryOrderItem> addFeastToOrder(ItemBean bean, double count, double manualPrice, List<FeastOrderItem> orderItems, boolean addLineAfter, boolean useLocalClassId, long promoteId, boolean manuallyForming) {
        return Observable.create(new ObservableOnSubscribe<MemoryOrderItem>() {
            @Override
            public void subscribe(ObservableEmitter<MemoryOrderItem> emitter) throws Exception {
                MemoryOrderItem pack = new MemoryOrderItem();
                pack.setItemViewBean(new ItemViewBean());
                pack.getItemViewBean().setBean(bean);

                pack.setItemBean(bean);
                pack.setItemId(bean.getId());
                pack.setCount(count);
                pack.setPromoteId(promoteId);
                pack.setItemClassId(getClassId(bean,useLocalClassId));
                if (ProtocalVersion.isBeyond27()) {
                    // The parent's assist unit starts at the package count, with no showAssist
                    // check here.
                    if (bean.getAuxiliaryUnitName() != null) {
                        AssistUnitBean assistUnit = new AssistUnitBean(bean.getAuxiliaryUnitId(), count, bean.getAuxiliaryUnitName());
                        pack.setAssistUnitBean(assistUnit);
                    }
                }
                pack.setSubItemList(new ArrayList<>());
                pack.setType(1);
                pack.setPkgType(1);
                pack.setServeWay(getServeWay(bean.getServeWayId()));
                pack.setManuallyFormingPackage(manuallyForming);

                // For example, item 500 formed by hand gets "500_yes_form", so hand-formed and
                // other packages of the same feast stay separate.
                String uniqueKeySuffix = manuallyForming? "yes_form":"no_form";
                pack.setUniqueKey(pack.getItemId() + "_"+uniqueKeySuffix);

                for (FeastOrderItem orderItem : orderItems) {
                    MemoryOrderItem orderItem1 = new MemoryOrderItem();
                    orderItem1.setParent(pack);
                    orderItem1.setParentItemId(pack.getItemId());
                    orderItem1.setCount(orderItem.getCount());
                    orderItem1.setItemBean(orderItem.getItemBean());
                    if (orderItem.getItemBean() != null) {
                        orderItem1.setItemId(orderItem.getItemBean().getId());
                    }
                    orderItem1.setPromoteId(orderItem.getPromoteId());
                    // The self-free detail rows are looked up for the child's promote id and item.
                    orderItem1.setSelfBeanList(getSelfOrderBeanList(orderItem.getPromoteId(), orderItem.getItemBean()));
                    orderItem1.setSizeBean(orderItem.getSizeBean());
                    orderItem1.setTempItem(orderItem.getTempItem());
                    orderItem1.setPubMethodList(orderItem.getPubMethodList());
                    orderItem1.setMethodList(orderItem.getMethodList());
                    List<TempMethodBean> tempMethodList = new ArrayList<>();
                    // A temp method is carried over only when its custom text is not empty;
                    // otherwise the child gets an empty list.
                    if(orderItem.getTempMethodBean()!=null&&!TextUtils.isEmpty(orderItem.getTempMethodBean().getCustomMethod())){
                        tempMethodList.add(orderItem.getTempMethodBean());
                    }
                    orderItem1.setTempMethodList(tempMethodList);
                    orderItem1.setAssistUnitBean(orderItem.getAssistUnitBean());
                    orderItem1.setConfirmWeigh(orderItem.isConfirmWeigh());
                    orderItem1.setItemPrice(orderItem.getItemPrice());

                    // Temp children have no serve way of their own, so it is looked up from the
                    // temp item's serve way id.
                    if (orderItem.getTempItem() != null) {
                        orderItem1.setServeWay(getServeWay(orderItem.getTempItem().getServeWayId()));
                    } else {
                        orderItem1.setServeWay(orderItem.getServeWay());
                    }
                    orderItem1.setType(2);
                    pack.getSubItemList().add(orderItem1);
                }
                ItemPrice itemPrice = new ItemPrice(manualPrice,null,false);
                pack.setItemPrice(itemPrice);
                // A promote id of 0 means no promotion, so the manual price is used as given.
                if (promoteId!= 0){
                    itemPrice = itemModel.loadItemPrice(pack.getItemPrice().getPresentPrice());
                    pack.setItemPrice(itemPrice);
                }

                // -1 marks the price as unchanged, e.g. std price 88 with manual 88 gives -1, and
                // manual 80 gives 80.
                pack.setChangedPrice(bean.getStdPrice() == manualPrice ? -1 : manualPrice);
                OrderHelperKt.INSTANCE.countDealPrice(pack,addLineAfter);
                emitter.onNext(pack);
                emitter.onComplete();
            }
        });
    }


    /**
     * Looks up one self-free detail row by promote id and item id, whatever the size.
     */
    private SelfFreeDetailBean getSelfFreeOrderBean(long promoteId, long itemId) {
        SelfFreeDetailBeanDao dao = PadApplication.getInstance().getDaoSession().getSelfFreeDetailBeanDao();
        return dao.queryBuilder().where(SelfFreeDetailBeanDao.Properties.PromoteId.eq(promoteId)).where(SelfFreeDetailBeanDao.Properties.ItemId.eq(itemId)).unique();
    }

    /**
     * A null item gives an empty list. When enableMutiSize is 1, there is one lookup per size row
     * of the item, and only the rows found are added. Otherwise a single lookup is done by promote
     * id and item id.
     */
    public List<SelfFreeDetailBean> getSelfOrderBeanList(long promoteId, ItemBean bean) {
        List<SelfFreeDetailBean> beanList = new ArrayList<>();
        if (bean != null) {
            if (bean.getEnableMutiSize() == 1) {
                SizeRelationsDao dao = PadApplication.getInstance().getDaoSession().getSizeRelationsDao();
                List<SizeRelations> relations = dao.queryBuilder().where(SizeRelationsDao.Properties.ItemId.eq(bean.getId())).list();
                for (SizeRelations r : relations) {
                    SelfFreeDetailBeanDao selfFreeDetailBeanDao = PadApplication.getInstance().getDaoSession().getSelfFreeDetailBeanDao();
                    SelfFreeDetailBean detailBean = selfFreeDetailBeanDao.queryBuilder().where(SelfFreeDetailBeanDao.Properties.PromoteId.eq(promoteId))
                            .where(SelfFreeDetailBeanDao.Properties.ItemId.eq(bean.getId()))
                            .where(SelfFreeDetailBeanDao.Properties.ItemSizeId.eq(r.getId())).unique();
                    if (detailBean != null) {
                        beanList.add(detailBean);
                    }
                }
            } else {
                SelfFreeDetailBeanDao selfFreeDetailBeanDao = PadApplication.getInstance().getDaoSession().getSelfFreeDetailBeanDao();
                SelfFreeDetailBean detailBean = selfFreeDetailBeanDao.queryBuilder().where(SelfFreeDetailBeanDao.Properties.PromoteId.eq(promoteId))
                        .where(SelfFreeDetailBeanDao.Properties.ItemId.eq(bean.getId())).unique();
                beanList.add(detailBean);
            }
        }
        return beanList;
    }

    /**
     * Local mode uses the item's small class id. Otherwise the first relation row's custom class
     * id is used, and any exception, such as an empty relation list, gives 0.
     */
    private long getClassId(ItemBean bean, boolean isLocal) {
        long itemClassId = 0;
        if (isLocal) {
            itemClassId = bean.getSmallClassId();
        } else {
            try {
                List<ItemRelationsPad> itemRelationsPads = PadApplication.getInstance().getDaoSession().getItemRelationsPadDao().queryBuilder().where(ItemRelationsPadDao.Properties.ItemId.eq(bean.getId())).build().list();
                itemClassId = itemRelationsPads.get(0).getClassCustomId();
            } catch (Exception e) {
                itemClassId = 0;
            }
        }
        return itemClassId;
    }

    /**
     * Order state that a caller must fill in before addToOrder, minusFromOrder or the count
     * queries use it, since neither field is set here. orderList holds every line in the order
     * added. itemIdMap groups the non-temp lines by item_size key. addToOrder(ItemViewBean) adds a
     * new line to both, and minusFromOrder removes it from both.
     */
    public class FeastOrderPack {
        List<FeastOrderItem> orderList;
        Map<String, List<FeastOrderItem>> itemIdMap;
    }

}
