/*
 * Sorts a list of items into categories. Each item's id comes from the supplied ItemProvider and
 * is mapped to a category bean, looked up from system-plan data for packages or pad-plan data
 * otherwise. Items collect in classMap under the category id. Each category bean goes once into a
 * set ordered by GroupComparator. Once every item is placed, each bean gets its item count.
 */
package cn.com.pelribex.pad7.model.order;

import cn.com.pelribex.pad7.page.buffet.main.order.PadPlanModel;
import cn.com.pelribex.pad7.page.buffet.main.order.SystemPlanModel;
import cn.com.pelribex.pad7.view.viewbean.ClassGroupBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class GroupModel<T> {

    public interface ItemProvider<T> {
        long getItemId(T t);
    }

    /*按类别分组的结果，类别按排序字段排序*/
    public static class GroupResult<T> {
        public Map<Long, List<T>> classMap = new HashMap<>();
        /**
         * The TreeSet treats two beans that compare equal (same sort order and item code) as one
         * entry.
         */
        public Set<ClassGroupBean> groupSet = new TreeSet<>(new GroupComparator());

        //找到这个类别下的所有元素
        public List<T> findItems(ClassGroupBean classGroupBean) {
            List<T> ts = classMap.get(classGroupBean.getItemClassId());
            // An unknown category gets a new empty list that is not stored, so adding to it leaves
            // the result unchanged.
            if (ts == null) ts = new ArrayList<>();
            return ts;
        }
    }

    public GroupResult<T> group(List<T> input, ItemProvider<T> provider, boolean isPackage) {
        GroupResult<T> groupResult = new GroupResult<T>();
        if (input != null) {
            for (int i = 0; i < input.size(); i++) {
                T t = input.get(i);
                long itemId = provider.getItemId(t);
                ClassGroupBean itemClass = getItemClass(isPackage, itemId);
  
                // Only the first item of a category registers its bean; later items with the same
                // class id reuse that list.
                if (groupResult.classMap.get(itemClass.getItemClassId()) == null) {
                    groupResult.groupSet.add(itemClass);
                    groupResult.classMap.put(itemClass.getItemClassId(), new ArrayList<T>());
                }
                List<T> group_map_item = groupResult.classMap.get(itemClass.getItemClassId());
  
                group_map_item.add(t);
            }

            // Counts are written after all items are placed, e.g. three items in class 5 give that
            // bean setItemCount(3).
            for (ClassGroupBean groupBean : groupResult.groupSet) {
                int count = groupResult.classMap.get(groupBean.getItemClassId()).size();
                groupBean.setItemCount(count);
            }
        }
        return groupResult;
    }
  
    private ClassGroupBean getItemClass(boolean isPackage, long itemId) {
        ClassGroupBean itemClass = null;
        if (isPackage) {
            itemClass = SystemPlanModel.getItemSystemClassByItemId(itemId);
        } else {
            itemClass = PadPlanModel.getItemPadClassByItemId(itemId);
        }
        return itemClass;
    }
}
