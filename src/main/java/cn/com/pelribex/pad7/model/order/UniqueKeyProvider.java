/*
 * Builds string keys for order lines so that two lines with the same item, size, price, flags and
 * method choices get the same key, and any difference gives a different key. Each builder appends
 * segments joined by "_" in a fixed order: item id, size id, formatted price, flag words,
 * item-method ids, public-method ids, custom method text, then nested sub-item segments. Before
 * appending ids, the method lists are sorted in place with the comparators below. This makes the
 * key independent of the order in which choices were picked, but it also reorders the caller's own
 * lists. The set-meal variant also writes each sub-item's key back onto that sub-item. The other
 * deal variant reads keys already stored on its sub-items, so those must be assigned before it
 * runs.
 */
package cn.com.pelribex.pad7.model.order;

import android.text.TextUtils;

import cn.com.pelribex.pad7.model.db.entity.ItemMethod;
import cn.com.pelribex.pad7.model.db.entity.MethodPublic;
import cn.com.pelribex.pad7.model.http.bean.request.data.AddOrderItem;
import cn.com.pelribex.pad7.model.http.bean.request.data.AddOrderMethod;
import cn.com.pelribex.pad7.model.http.bean.request.data.AddOrderSetMealItem;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.utils.ListUtil;
import cn.com.pelribex.pad7.view.viewbean.DealViewBean;
import cn.com.pelribex.pad7.view.viewbean.MemoryOrderItem;
import cn.com.pelribex.pad7.view.viewbean.MultiEatViewBean;
import cn.com.pelribex.pad7.view.viewbean.SetmealItemExtend;
import cn.com.pelribex.pad7.view.viewbean.SideDishViewBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stateless helpers. Every method is static, and the nested comparators and MethodPart carry no
 * shared state between calls.
 */
public class UniqueKeyProvider {

    /**
     * Orders item methods by ascending id. Only the sign of the id difference is used, so the
     * result is always -1, 0 or 1.
     */
    public static class MethodComparator implements Comparator<ItemMethod>{
        @Override
        public int compare(ItemMethod method1, ItemMethod method2) {
            // The ids are long, so the difference is kept as a long rather than returned directly
            // as an int.
            long offset = method1.getId() - method2.getId();
            if (offset > 0){
                return 1;
            } else if(offset < 0){
                return -1;
            }else {
                return 0;
            }
        }
    }

    /**
     * Same ordering as MethodComparator, for public methods, keyed on their ids.
     */
    public static class MethodPublicComparator implements Comparator<MethodPublic>{
        @Override
        public int compare(MethodPublic methodPublic1, MethodPublic methodPublic2) {
            long offset = methodPublic1.getId() - methodPublic2.getId();
            if (offset > 0){
                return 1;
            } else if(offset < 0){
                return -1;
            }else {
                return 0;
            }
        }
    }

    /**
     * Groups the three kinds of method selection for one line. The fields are package-private and
     * are read directly by the key builders, which sort both lists in place.
     */
    public static class MethodPart {
        List<ItemMethod> methodList;
        List<MethodPublic> methodPublicList;
        /**
         * Free-text method. It is appended verbatim when non-empty and skipped when null or "".
         */
        String customMethod;

        public MethodPart(List<ItemMethod> methodList, List<MethodPublic> methodPublicList,
                          String customMethod) {
            this.methodList = methodList;
            this.methodPublicList = methodPublicList;
            this.customMethod = customMethod;
        }
    }


    /*商品订单商品unique key*/
    public static String createUniqueKey(long itemId, long itemSizeId, MethodPart methodPart){
        // Plain item key. It passes -1 as the price and no gift flag, so the price segment is
        // whatever FormatUtil.formatNumber gives for -1.
        return createUniqueKey(itemId, itemSizeId, methodPart, -1, false);
    }

    public static String createUniqueKey(long itemId, long itemSizeId, MethodPart methodPart, boolean isAutoAddItem){
        // Same default price and no gift flag, but it forwards isAutoAddItem. The six-argument
        // builder then adds an "isAutoAdd" segment, keeping auto-added lines apart from manually
        // added ones with identical choices.
        return createUniqueKey(itemId, itemSizeId, methodPart, -1, false, isAutoAddItem);
    }

    //普通美食，包含单点品菜
    public static String createUniqueKey(long itemId, long itemSizeId, MethodPart methodPart, List<SideDishViewBean> sideBeanList, List<MultiEatViewBean> childBeanList){
        // Side-dish and child variant with the default price of -1 and no gift flag.
        return createUniqueKeyContainSideDish(itemId, itemSizeId, methodPart, -1, false, sideBeanList, childBeanList);
    }


    //普通美食，包含赠送品菜
    public static String createUniqueKey(long itemId, long itemSizeId, MethodPart methodPart, double price, boolean isGift, List<SideDishViewBean> sideBeanList, List<MultiEatViewBean> childBeanList){
        // Side-dish and child variant that keeps the caller's price and gift flag. A gifted line
        // and a normal one with the same choices therefore get different keys.
        return createUniqueKeyContainSideDish(itemId, itemSizeId, methodPart, price, isGift, sideBeanList, childBeanList);
    }

    public static String createUniqueKey(long itemId, long itemSizeId, MethodPart methodPart, String tempMethodCustomStr){
        // Routes to the secondary builder, which adds the temporary method string as a final
        // segment.
        return createSecondaryUniqueKey(itemId, itemSizeId, methodPart, -1, false, tempMethodCustomStr);
    }

    /**
     * Core layout. For item 12, size 3, item methods [7, 2], public methods [5] and custom text
     * "less salt", the key is "12_3_<price>_2_7_5_less salt". With isFixPrice true, "_gift" comes
     * right after the price.
     */
    public static String createUniqueKey(long itemId, long itemSizeId, MethodPart methodPart, double changedPrice, boolean isFixPrice){
        StringBuffer sb = new StringBuffer();
        sb.append(itemId);
        sb.append("_");
        sb.append(itemSizeId);
        sb.append("_");
        sb.append(FormatUtil.formatNumber(changedPrice));
        if(isFixPrice) {
            sb.append("_");
            sb.append("gift");
        }
        // A null methodPart skips all three method segments, leaving just id, size and price (plus
        // "gift").
        if(methodPart != null && !ListUtil.isEmpty(methodPart.methodList)) {
            // Sorting here mutates the caller's list, so methods picked as [7, 2] end up stored as
            // [2, 7] after this call.
            Collections.sort(methodPart.methodList, new MethodComparator());
            for(ItemMethod itemMethod: methodPart.methodList) {
                sb.append("_");
                sb.append(itemMethod.getId());
            }
        }
        if(methodPart != null && !ListUtil.isEmpty(methodPart.methodPublicList)) {
            Collections.sort(methodPart.methodPublicList, new MethodPublicComparator());
            for(MethodPublic methodPublic: methodPart.methodPublicList) {
                sb.append("_");
                sb.append(methodPublic.getId());
            }
        }
        // TextUtils.isEmpty treats both null and "" as absent, so neither adds a trailing
        // separator.
        if(methodPart != null && !TextUtils.isEmpty(methodPart.customMethod)) {
            sb.append("_");
            sb.append(methodPart.customMethod);
        }
        return sb.toString();
    }

    /**
     * Same layout as the five-argument builder, with "_isAutoAdd" inserted after the gift flag and
     * before any method ids.
     */
    public static String createUniqueKey(long itemId, long itemSizeId, MethodPart methodPart, double changedPrice, boolean isFixPrice, boolean isAutoAddItem){
        StringBuffer sb = new StringBuffer();
        sb.append(itemId);
        sb.append("_");
        sb.append(itemSizeId);
        sb.append("_");
        sb.append(FormatUtil.formatNumber(changedPrice));
        if (isFixPrice) {
            sb.append("_");
            sb.append("gift");
        }
        // It sits before the method ids, so for item 12 size 3 flagged both ways the key starts
        // "12_3_<price>_gift_isAutoAdd".
        if (isAutoAddItem) {
            sb.append("_");
            sb.append("isAutoAdd");
        }
        if (methodPart != null && !ListUtil.isEmpty(methodPart.methodList)) {
            Collections.sort(methodPart.methodList, new MethodComparator());
            for (ItemMethod itemMethod : methodPart.methodList) {
                sb.append("_");
                sb.append(itemMethod.getId());
            }
        }
        if (methodPart != null && !ListUtil.isEmpty(methodPart.methodPublicList)) {
            Collections.sort(methodPart.methodPublicList, new MethodPublicComparator());
            for (MethodPublic methodPublic : methodPart.methodPublicList) {
                sb.append("_");
                sb.append(methodPublic.getId());
            }
        }
        if (methodPart != null && !TextUtils.isEmpty(methodPart.customMethod)) {
            sb.append("_");
            sb.append(methodPart.customMethod);
        }
        return sb.toString();
    }

    /**
     * Builds the core key, then appends one block per side dish and then one per child item, in
     * list order. Only the method lists inside each block are sorted; the side-dish and child
     * lists keep the order given.
     */
    public static String createUniqueKeyContainSideDish(long itemId, long itemSizeId, MethodPart methodPart, double changedPrice, boolean isFixPrice, List<SideDishViewBean> sideBeanList, List<MultiEatViewBean> childBeanList){
        StringBuffer sb = new StringBuffer();
        sb.append(itemId);
        sb.append("_");
        sb.append(itemSizeId);
        sb.append("_");
        sb.append(FormatUtil.formatNumber(changedPrice));
        if(isFixPrice) {
            sb.append("_");
            sb.append("gift");
        }
        if(methodPart != null && !ListUtil.isEmpty(methodPart.methodList)) {
            Collections.sort(methodPart.methodList, new MethodComparator());
            for(ItemMethod itemMethod: methodPart.methodList) {
                sb.append("_");
                sb.append(itemMethod.getId());
            }
        }
        if(methodPart != null && !ListUtil.isEmpty(methodPart.methodPublicList)) {
            Collections.sort(methodPart.methodPublicList, new MethodPublicComparator());
            for(MethodPublic methodPublic: methodPart.methodPublicList) {
                sb.append("_");
                sb.append(methodPublic.getId());
            }
        }
        if(methodPart != null && !TextUtils.isEmpty(methodPart.customMethod)) {
            sb.append("_");
            sb.append(methodPart.customMethod);
        }
        // Null or empty side-dish lists add nothing, so a dish without sides keys the same as
        // under the core builder.
        if(!ListUtil.isEmpty(sideBeanList)){
            for(SideDishViewBean sideDishViewBean : sideBeanList){
                sb.append("_");

                // Each side dish needs a non-null item bean and temp method bean. Both are
                // dereferenced with no check, so a null throws NullPointerException.
                sb.append(sideDishViewBean.getItemBean().getId());
                sb.append("_");
                // A missing size is written as "-1" so that the segment count stays stable. A side
                // dish of item 40 with no size starts "_40_-1_".
                sb.append(sideDishViewBean.getSizeBean() == null ? "-1" : sideDishViewBean.getSizeBean().getId());
                sb.append("_");
                // The side-dish price is appended as-is, not through FormatUtil.formatNumber as
                // the main price is.
                sb.append(sideDishViewBean.getPrice());
                // A throwaway MethodPart is built only to reuse the same three-step method layout.
                // Its lists are the bean's own lists, so they are sorted in place too.
                MethodPart part = new MethodPart(sideDishViewBean.getMethodList(), sideDishViewBean.getPubMethodList(), sideDishViewBean.getTempMethodBean().getCustomMethod());
                if(!ListUtil.isEmpty(part.methodList)){
                    Collections.sort(part.methodList, new MethodComparator());
                    for(ItemMethod itemMethod: part.methodList) {
                        sb.append("_");
                        sb.append(itemMethod.getId());
                    }
                }

                if(!ListUtil.isEmpty(part.methodPublicList)){
                    Collections.sort(part.methodPublicList, new MethodPublicComparator());
                    for(MethodPublic methodPublic: part.methodPublicList) {
                        sb.append("_");
                        sb.append(methodPublic.getId());
                    }
                }

                if(!TextUtils.isEmpty(part.customMethod)){
                    sb.append("_");
                    sb.append(part.customMethod);
                }
            }
        }

        // Child items use the same block layout as side dishes and follow after all side-dish
        // blocks. A side dish and a child with identical fields therefore produce identical text
        // at different positions.
        if(!ListUtil.isEmpty(childBeanList)){
            for(MultiEatViewBean eatViewBean : childBeanList){
                sb.append("_");

                // The same non-null item bean and temp method bean requirement applies to each
                // child.
                sb.append(eatViewBean.getItemBean().getId());
                sb.append("_");
                sb.append(eatViewBean.getSizeBean() == null ? "-1" : eatViewBean.getSizeBean().getId());
                sb.append("_");
                sb.append(eatViewBean.getPrice());
                MethodPart part = new MethodPart(eatViewBean.getMethodList(), eatViewBean.getPubMethodList(), eatViewBean.getTempMethodBean().getCustomMethod());
                if(!ListUtil.isEmpty(part.methodList)){
                    Collections.sort(part.methodList, new MethodComparator());
                    for(ItemMethod itemMethod: part.methodList) {
                        sb.append("_");
                        sb.append(itemMethod.getId());
                    }
                }

                if(!ListUtil.isEmpty(part.methodPublicList)){
                    Collections.sort(part.methodPublicList, new MethodPublicComparator());
                    for(MethodPublic methodPublic: part.methodPublicList) {
                        sb.append("_");
                        sb.append(methodPublic.getId());
                    }
                }

                if(!TextUtils.isEmpty(part.customMethod)){
                    sb.append("_");
                    sb.append(part.customMethod);
                }
            }
        }
        return sb.toString();
    }

    /**
     * Core key plus child blocks built from MemoryOrderItem entries, with no side-dish section.
     */
    public static String createUniqueKeyInUpdate(long itemId, long itemSizeId, MethodPart methodPart, double changedPrice, boolean isFixPrice, List<MemoryOrderItem> childBeanList){
        StringBuffer sb = new StringBuffer();
        sb.append(itemId);
        sb.append("_");
        sb.append(itemSizeId);
        sb.append("_");
        sb.append(FormatUtil.formatNumber(changedPrice));
        if(isFixPrice) {
            sb.append("_");
            sb.append("gift");
        }
        if(methodPart != null && !ListUtil.isEmpty(methodPart.methodList)) {
            Collections.sort(methodPart.methodList, new MethodComparator());
            for(ItemMethod itemMethod: methodPart.methodList) {
                sb.append("_");
                sb.append(itemMethod.getId());
            }
        }
        if(methodPart != null && !ListUtil.isEmpty(methodPart.methodPublicList)) {
            Collections.sort(methodPart.methodPublicList, new MethodPublicComparator());
            for(MethodPublic methodPublic: methodPart.methodPublicList) {
                sb.append("_");
                sb.append(methodPublic.getId());
            }
        }
        if(methodPart != null && !TextUtils.isEmpty(methodPart.customMethod)) {
            sb.append("_");
            sb.append(methodPart.customMethod);
        }

        // Each child block matches the child layout of createUniqueKeyContainSideDish, so a
        // MemoryOrderItem child and a MultiEatViewBean child with the same fields write the same
        // text.
        if(!ListUtil.isEmpty(childBeanList)){
            for(MemoryOrderItem eatViewBean : childBeanList){
                sb.append("_");

                sb.append(eatViewBean.getItemBean().getId());
                sb.append("_");
                sb.append(eatViewBean.getSizeBean() == null ? "-1" : eatViewBean.getSizeBean().getId());
                sb.append("_");
                sb.append(eatViewBean.getPrice());
                // Each child's method lists are sorted in place through this temporary part.
                MethodPart part = new MethodPart(eatViewBean.getMethodList(), eatViewBean.getPubMethodList(), eatViewBean.getTempMethodBean().getCustomMethod());
                if(!ListUtil.isEmpty(part.methodList)){
                    Collections.sort(part.methodList, new MethodComparator());
                    for(ItemMethod itemMethod: part.methodList) {
                        sb.append("_");
                        sb.append(itemMethod.getId());
                    }
                }

                if(!ListUtil.isEmpty(part.methodPublicList)){
                    Collections.sort(part.methodPublicList, new MethodPublicComparator());
                    for(MethodPublic methodPublic: part.methodPublicList) {
                        sb.append("_");
                        sb.append(methodPublic.getId());
                    }
                }

                if(!TextUtils.isEmpty(part.customMethod)){
                    sb.append("_");
                    sb.append(part.customMethod);
                }
            }
        }

        return sb.toString();
    }

    /**
     * Core key with the temporary method string always appended as a last segment, even when it is
     * empty.
     */
    public static String createSecondaryUniqueKey(long itemId, long itemSizeId, MethodPart methodPart, double changedPrice, boolean isFixPrice, String tempMehtodStr){
        StringBuffer sb = new StringBuffer();
        sb.append(itemId);
        sb.append("_");
        sb.append(itemSizeId);
        sb.append("_");
        sb.append(FormatUtil.formatNumber(changedPrice));
        if(isFixPrice) {
            sb.append("_");
            sb.append("gift");
        }
        if(methodPart != null && !ListUtil.isEmpty(methodPart.methodList)) {
            Collections.sort(methodPart.methodList, new MethodComparator());
            for(ItemMethod itemMethod: methodPart.methodList) {
                sb.append("_");
                sb.append(itemMethod.getId());
            }
        }
        if(methodPart != null && !ListUtil.isEmpty(methodPart.methodPublicList)) {
            Collections.sort(methodPart.methodPublicList, new MethodPublicComparator());
            for(MethodPublic methodPublic: methodPart.methodPublicList) {
                sb.append("_");
                sb.append(methodPublic.getId());
            }
        }
        if(methodPart != null && !TextUtils.isEmpty(methodPart.customMethod)) {
            sb.append("_");
            sb.append(methodPart.customMethod);
        }
        // This separator is added unconditionally. A null tempMehtodStr ends the key with "_null",
        // because StringBuffer appends the text "null" for a null String, and "" ends it with a
        // bare "_".
        sb.append("_");
        sb.append(tempMehtodStr);
        return sb.toString();
    }

    /**
     * Key for a deal line. It is the item id, a double underscore, the changed price, an optional
     * "_gift", then the sub-item keys joined by "&". Item 30 with sub-keys "a" and "b" gives
     * "30__<price>a&b".
     */
    public static String getDealUniqueKey(MemoryOrderItem orderItemBean) {
        StringBuffer sb = new StringBuffer();
        sb.append(orderItemBean.getItemBean().getId());
        sb.append("_");
        // No size id is written here. The extra "_" in this literal is what produces the double
        // underscore after the item id.
        sb.append("_" + orderItemBean.getChangedPrice());
        if(orderItemBean.isGift()) {
            sb.append("_");
            sb.append("gift");
        }
        // A null sub-item list adds nothing. The list is sorted in place, so the stored sub-items
        // are reordered by this call.
        if(orderItemBean.getSubItemList() != null) {
            Collections.sort(orderItemBean.getSubItemList(), new SetMemItemComparator());
            for(int i = 0; i < orderItemBean.getSubItemList().size(); i ++) {
                if(i > 0) {
                    sb.append("&");
                }
                MemoryOrderItem subItem = orderItemBean.getSubItemList().get(i);
                // It reads each sub-item's stored key rather than building one, so those keys must
                // already be set. No separator precedes the first key.
                sb.append(subItem.getUniqueKey());
            }
        }
        return sb.toString();
    }

    /**
     * Key for a set meal being edited. It keeps only the SetmealItemExtend entries of the data
     * list, sorts them by their string key, and builds a "#"-joined key for each one.
     */
    public static String getDealUniqueKey(DealViewBean dealViewBean) {
        StringBuffer sb = new StringBuffer();
        // This holds the current sub-item across loop iterations. It is only read inside the loop.
        SetmealItemExtend setmealItemExtend = null;

        sb.append(dealViewBean.getBean().getId());
        sb.append("_");
        // A null data list gives just "<id>_". Entries of other types are ignored and never
        // contribute to the key.
        if(dealViewBean.getDataList() != null) {
            // The copy is what gets sorted, so the order of the data list itself is left
            // unchanged.
            List<SetmealItemExtend> setmealItemList = new ArrayList<>();
            for(int i = 0; i < dealViewBean.getDataList().size(); i ++) {
                if(dealViewBean.getDataList().get(i) instanceof SetmealItemExtend) {
                    setmealItemList.add((SetmealItemExtend) dealViewBean.getDataList().get(i));
                }
            }

            Collections.sort(setmealItemList, new SetItemComparator());
            // The comparators are created once and reused for every sub-item.
            SetItemMethodComparator itemMethodCom = new SetItemMethodComparator();
            MethodPublicComparator pubMethodCom = new MethodPublicComparator();
            for(int i = 0; i < setmealItemList.size(); i ++) {
                setmealItemExtend = setmealItemList.get(i);
                if(i > 0) {
                    sb.append("&");
                }

                StringBuffer insideBuffer = new StringBuffer();
                // The string key starts each sub-item key. For string key "A", methods [9, 4] and
                // public methods [1], the result is "A#4#9#1".
                insideBuffer.append(setmealItemExtend.getStringKey());
                List<ItemMethod> mList = setmealItemExtend.getSelectedMethodList();
                if(!ListUtil.isEmpty(mList)) {
                    // Sorts the sub-item's selected method list in place.
                    Collections.sort(mList, itemMethodCom);
                    for(int j = 0; j < mList.size(); j ++) {
                        insideBuffer.append("#");
                        insideBuffer.append(mList.get(j).getId());
                    }
                }

                List<MethodPublic> mmList = setmealItemExtend.getSelectedPubMethodList();
                if(!ListUtil.isEmpty(mmList)) {
                    Collections.sort(mmList, pubMethodCom);
                    for(MethodPublic publicMethod: mmList) {
                        insideBuffer.append("#");
                        insideBuffer.append(publicMethod.getId());
                    }
                }

                // The temp method bean must be non-null. When custom text is present, it is
                // followed by "_" and the temp price, so changing either one changes the key.
                if(!TextUtils.isEmpty(setmealItemExtend.getTempMethodBean().getCustomMethod())) {
                    insideBuffer.append("#");
                    insideBuffer.append(setmealItemExtend.getTempMethodBean().getCustomMethod());
                    insideBuffer.append("_");
                    insideBuffer.append(setmealItemExtend.getTempMethodBean().getTempPrice());
                }
                // The key is stored on the sub-item before being appended. That makes it readable
                // afterwards, as getDealUniqueKey(MemoryOrderItem) expects of its sub-items.
                setmealItemExtend.setUniqueKey(insideBuffer.toString());

                sb.append(setmealItemExtend.getUniqueKey());
            }
        }
        return sb.toString();
    }

    /**
     * Orders deal sub-items by the string "itemId_sizeId", with a missing size written as "-1".
     * The comparison is textual, not numeric, so "10_1" sorts before "9_1". That is enough for a
     * stable order.
     */
    public static class SetMemItemComparator implements Comparator<MemoryOrderItem> {
        @Override
        public int compare(MemoryOrderItem s1, MemoryOrderItem s2) {
            // The item bean must be non-null here. A missing size bean is allowed.
            String targetStr1 = "" + s1.getItemBean().getId();
            if(s1.getSizeBean() == null){
                targetStr1 += "_-1";
            }else{
                targetStr1 += "_" + s1.getSizeBean().getId();
            }

            String targetStr2 = "" + s2.getItemBean().getId();
            if(s2.getSizeBean() == null){
                targetStr2 += "_-1";
            }else{
                targetStr2 += "_" + s2.getSizeBean().getId();
            }

            return targetStr1.compareTo(targetStr2);
        }
    }

    /**
     * Orders set-meal sub-items by their string key using String.compareTo. Equal keys compare as
     * 0 and keep their relative order under Collections.sort.
     */
    public static class SetItemComparator implements Comparator<SetmealItemExtend> {
        @Override
        public int compare(SetmealItemExtend s1, SetmealItemExtend s2) {
            return s1.getStringKey().compareTo(s2.getStringKey());
        }
    }

    /**
     * Same ascending id ordering as MethodComparator, used for the selected methods of set-meal
     * sub-items.
     */
    public static class SetItemMethodComparator implements Comparator<ItemMethod> {
        @Override
        public int compare(ItemMethod method1, ItemMethod method2) {
            long offset = method1.getId() - method2.getId();
            if (offset > 0){
                return 1;
            } else if(offset < 0){
                return -1;
            }else {
                return 0;
            }
        }
    }

    /*商品订单轻决策参数生成唯一key*/
    public static String createAddOrderIdentity(List<AddOrderItem> list){
        // Identity of a whole order request. For each item it writes itemId_sizeId_, then each
        // method id followed by "_", then each set-meal sub-item the same way, and finally the
        // formatted quantity followed by "_". Method ids keep list order here and are not sorted. A null list
        // gives "".
        StringBuffer sb = new StringBuffer();
        // A null list leaves the buffer empty. A null entry inside the list is not checked and
        // would throw.
        if(list != null) {
            for(AddOrderItem orderItem: list) {
                sb.append(orderItem.getItemId());
                sb.append("_");
                sb.append(orderItem.getItemSizeId());
                sb.append("_");
                // Methods are written as "id_" with the separator after the id. Two methods 5 and
                // 8 on item 12 size 3 give "12_3_5_8_".
                if(orderItem.getMethodList() != null) {
                    for(AddOrderMethod method: orderItem.getMethodList()) {
                        sb.append(method.getId());
                        sb.append("_");
                    }
                }
                // Set-meal sub-items add only their ids and methods, not a quantity. Their
                // segments run straight on, before the parent's quantity.
                if(orderItem.getPkgList() != null) {
                    for(AddOrderSetMealItem sub: orderItem.getPkgList()) {
                        sb.append(sub.getItemId());
                        sb.append("_");
                        sb.append(sub.getItemSizeId());
                        sb.append("_");
                        // A null method list on a sub-item is skipped, leaving only
                        // "itemId_sizeId_" for that sub-item.
                        if(sub.getMethodList() != null) {
                            for(AddOrderMethod method: sub.getMethodList()) {
                                sb.append(method.getId());
                                sb.append("_");
                            }
                        }
                    }
                }
                // The quantity ends each item's segment with a trailing separator, so item 15
                // after qty 2 reads "...2_15_...".
                sb.append(FormatUtil.formatNumber(orderItem.getQty()));
                // Each item's segment closes with this separator, so the whole identity ends with
                // "_" whenever the list has at least one item.
                sb.append("_");
            }
        }
        return sb.toString();
    }
}
