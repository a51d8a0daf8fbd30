/*
 * Turns order lines into the rows of the order side panel. The grouped paths walk the lines once
 * and resolve each to a category id through the subclass lookups. They build one ClassGroupBean
 * header per category, sort the headers with GroupComparator, and flatten them as each header
 * followed by its lines. A type 2 line takes the header of the line just before it when there is
 * one. The code-mode paths skip grouping and return the lines in their given order.
 */
package cn.com.pelribex.pad7.page.buffet.main.order;

import cn.com.pelribex.pad7.conf.Constants;
import cn.com.pelribex.pad7.model.http.bean.response.data.TempItem;
import cn.com.pelribex.pad7.model.order.GroupComparator;
import cn.com.pelribex.pad7.model.order.MemoryOrder;
import cn.com.pelribex.pad7.view.viewbean.ClassGroupBean;
import cn.com.pelribex.pad7.view.viewbean.OrderSideItem;
import cn.com.pelribex.pad7.view.viewbean.TempOrderItem;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 点单列表按分类分组：分类头（ClassGroupBean）后跟该分类的菜品，套餐明细（type 2）紧跟其套餐。
 * 子类决定用平板分类还是系统分类。
 */
public abstract class BasePlanModel {

    /**
     * Fallback by dish id, used only when a line's own category id is zero or negative.
     */
    protected abstract long getItemClassId(long itemId);

    /**
     * Category id for lines with isOrdered true.
     */
    protected abstract long getServerItemClassId(OrderSideItem orderSideItem);

    /**
     * A null result makes createGroup use the header from Constants.createOtherClassForGroup
     * instead.
     */
    protected abstract AbsClass getItemClass(long itemClassId);

    protected abstract long getTempItemClassId(TempItem tempItem);

    /**
     * 购物车（未下单）按分类分组
     */
    public List<Object> getGroupOrderList() {
        return group(MemoryOrder.getInstance().getOrderList());
    }

    /**
     * 码点模式的购物车：按点单顺序，不分组
     */
    public List<Object> getCodeModeReadyOrderList() {
        return new ArrayList<>(MemoryOrder.getInstance().getOrderList());
    }

    public Observable<List<Object>> convertOrderList(List<OrderSideItem> orderList) {
        // Grouping runs at subscription time, on whatever thread subscribes, and emits exactly one
        // list before completing; an exception thrown in group reaches onError.
        return Observable.create(emitter -> {
            emitter.onNext(group(orderList));
            emitter.onComplete();
        });
    }

    /**
     * 码点模式的已点列表：按点单顺序，不分组
     */
    public List<Object> convertCodeOrderList(List<OrderSideItem> orderList) {
        return new ArrayList<>(orderList);
    }

    private List<Object> group(List<OrderSideItem> orderList) {
        Map<Long, ClassGroupBean> classGroups = new HashMap<>();
        // Keyed by the header's own id, not the raw id: two raw ids that end at the same header
        // id, such as two unknown categories, share one section, and the LinkedHashMap keeps
        // first-seen order.
        Map<Long, ClassGroupBean> groupMap = new LinkedHashMap<>();
        Map<Long, List<OrderSideItem>> itemMap = new HashMap<>();
        ClassGroupBean lastGroup = null;
        for (OrderSideItem item : orderList) {
            ClassGroupBean group;
            // A type 2 line at the very start has no previous header and resolves its own
            // category; e.g. [A in class 5, B type 2 in class 9] puts B under class 5.
            if (item.getType() == 2 && lastGroup != null) {
                // 套餐明细跟在套餐后面，归入套餐的分类
                group = lastGroup;
            } else {
                long classId = findClassId(item);
                group = classGroups.get(classId);
                if (group == null) {
                    group = createGroup(classId);
                    classGroups.put(classId, group);
                }
            }
            // Set for every line, so a run of type 2 lines all stays under the header before them.
            lastGroup = group;
            // 找不到的分类都归入“其它”
            if (!groupMap.containsKey(group.getItemClassId())) {
                groupMap.put(group.getItemClassId(), group);
                itemMap.put(group.getItemClassId(), new ArrayList<>());
            }
            itemMap.get(group.getItemClassId()).add(item);
        }
        List<ClassGroupBean> groups = new ArrayList<>(groupMap.values());
        // Collections.sort is stable, so headers the comparator ranks equal keep first-seen order.
        Collections.sort(groups, new GroupComparator());
        List<Object> list = new ArrayList<>();
        for (ClassGroupBean group : groups) {
            List<OrderSideItem> items = itemMap.get(group.getItemClassId());
            // Counts only non-type-2 lines; a section holding lines of types 1, 2, 2 and 1 gets 2.
            int count = 0;
            for (OrderSideItem item : items) {
                if (item.getType() != 2) {
                    count++;
                }
            }
            group.setItemCount(count);
            list.add(group);
            list.addAll(items);
        }
        return list;
    }

    private long findClassId(OrderSideItem item) {
        if (item instanceof TempOrderItem) {
            TempItem tempItem = ((TempOrderItem) item).getItem();
            return tempItem == null ? Constants.ITEM_CLASS_OTHER_ID : getTempItemClassId(tempItem);
        }
        long classId = item.isOrdered() ? getServerItemClassId(item) : item.getItemClassId();
        // Zero or negative counts as missing and switches to the lookup by dish id.
        if (classId <= 0) {
            classId = getItemClassId(item.getItemId());
        }
        return classId;
    }

    private ClassGroupBean createGroup(long classId) {
        AbsClass absClass = getItemClass(classId);
        if (absClass == null) {
            return Constants.createOtherClassForGroup();
        }
        ClassGroupBean group = new ClassGroupBean();
        group.setItemClassId(absClass.getId());
        group.setItemCode(absClass.getCode());
        group.setItemClassName(absClass.getName());
        group.setSortOrder(absClass.getSortOrder());
        return group;
    }
}
