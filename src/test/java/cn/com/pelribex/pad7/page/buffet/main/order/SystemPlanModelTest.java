/*
 * Checks that SystemPlanModel.convertOrderList turns a flat list of ordered lines into the cart
 * side's display list, with ClassGroupBean headers placed between the lines. It seeds two classes
 * in the local database through the DAO session, builds five lines in mixed order, and asserts the
 * exact position of every header and line in the one list the model emits.
 */
package cn.com.pelribex.pad7.page.buffet.main.order;

import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.model.db.entity.SystemClass;
import cn.com.pelribex.pad7.view.viewbean.ClassGroupBean;
import cn.com.pelribex.pad7.view.viewbean.OrderSideItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The cart side shows the bill grouped by the items' classes: a class header, then its
 * items, a set meal's rows right after the set meal, an unknown class as "其它" sorted last.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemPlanModelTest {

    @Test
    public void billLinesAreGroupedByClassWithSetMealRowsUnderTheSetMeal() {
        // 热菜 is inserted first and has the lower id, yet the expected output lists 凉菜 first, so
        // the group order comes from the classes' stored fields, not from insertion or the bill's
        // order.
        PadApplication.getInstance().getDaoSession().getSystemClassDao().insertOrReplace(
                new SystemClass(11, "02", "热菜", 1, 0, false, 0, false, false, false));
        PadApplication.getInstance().getDaoSession().getSystemClassDao().insertOrReplace(
                new SystemClass(12, "01", "凉菜", 1, 0, false, 0, false, false, false));
        OrderSideItem hot = line("红烧肉", 11, 0);
        OrderSideItem meal = line("双人套餐", 11, 1);
        // The set meal's row has class 0, yet it is expected right after 双人套餐 under 热菜, so it is
        // placed by following its set meal and not by its own class.
        OrderSideItem mealRow = line("米饭", 0, 2);
        OrderSideItem cold = line("拍黄瓜", 12, 0);
        // Class 99 is not seeded, so this line ends up under the 其它 header, sorted after every
        // known class.
        OrderSideItem unknown = line("临时菜", 99, 0);
        List<OrderSideItem> bill = new ArrayList<>();
        bill.add(hot);
        bill.add(unknown);
        bill.add(meal);
        bill.add(mealRow);
        bill.add(cold);

        // blockingFirst waits for the first emitted list, so the assertions run on a finished
        // result.
        List<Object> shown = new SystemPlanModel().convertOrderList(bill).blockingFirst();

        // 8 entries = 3 headers (凉菜, 热菜, 其它) + 5 lines.
        assertEquals(8, shown.size());
        assertEquals("凉菜", ((ClassGroupBean) shown.get(0)).getItemClassName());
        assertSame(cold, shown.get(1));
        ClassGroupBean hotGroup = (ClassGroupBean) shown.get(2);
        assertEquals("热菜", hotGroup.getItemClassName());
        // The count is 2, not 3: the set meal's row sits under 热菜 but is not counted.
        assertEquals(2, hotGroup.getItemCount());
        assertSame(hot, shown.get(3));
        assertSame(meal, shown.get(4));
        assertSame(mealRow, shown.get(5));
        assertTrue(((ClassGroupBean) shown.get(6)).isOther());
        assertSame(unknown, shown.get(7));
    }

    /**
     * Builds an ordered bill line; in this test type 1 marks the set meal and 2 its row.
     */
    private static OrderSideItem line(String name, long classId, int type) {
        OrderSideItem item = new OrderSideItem();
        item.setName(name);
        item.setItemClassId(classId);
        item.setType(type);
        item.setOrdered(true);
        return item;
    }
}
