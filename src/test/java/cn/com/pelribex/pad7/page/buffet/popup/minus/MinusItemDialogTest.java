package cn.com.pelribex.pad7.page.buffet.popup.minus;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

/**
 * The cart's minus dialog (job 75): the hooker decides the counts; a row that reaches 0 is removed,
 * plus adds only what the hooker allows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MinusItemDialogTest {

    private final List<String> calls = new ArrayList<>();

    @Test
    public void minusToZeroRemovesTheRowAndPlusAddsWhatIsAllowed() {
        List<MinusItem> items = new ArrayList<>();
        items.add(item("红烧肉", 2));
        items.add(item("米饭", 1));
        MinusItemDialog content = new MinusItemDialog();
        content.setMinusBridge(new MinusBridge.Builder().setItems(items).setHooker(new MinusHooker<Double>() {
            @Override
            public double getAddableCount(MinusItem<Double> item) {
                return 1;
            }

            @Override
            public void onPlusItem(MinusItem<Double> item, double plusCount) {
                calls.add("plus " + item.getName() + " " + plusCount);
            }

            @Override
            public double getReduceToCount(MinusItem<Double> item) {
                return item.getItem() - 1;
            }

            @Override
            public void onMinusItem(MinusItem<Double> item, double lastCount) {
                calls.add("minus " + item.getName() + " " + lastCount);
            }

            @Override
            public void onRemoveItem(MinusItem<Double> item) {
                calls.add("remove " + item.getName());
            }
        }).build());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommonDialogFragment dialog = new CommonDialogFragment.Builder().setContentFragment(content).setShowConfirm(false).build();
        dialog.show(activity.getSupportFragmentManager(), "MinusItemDialog");
        ShadowLooper.idleMainLooper();
        RecyclerView list = content.getView().findViewById(R.id.rv_list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);

        tap(list, 1, 0);  // minus on 米饭: 1 -> 0, the row goes
        tap(list, 0, 0);  // minus on 红烧肉: 2 -> 1
        tap(list, 0, 2);  // plus on 红烧肉: the hooker allows 1

        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("remove 米饭", calls.get(0));
        assertEquals("minus 红烧肉 1.0", calls.get(1));
        assertEquals("plus 红烧肉 1.0", calls.get(2));
    }

    private static MinusItem<Double> item(String name, double count) {
        MinusItem<Double> item = new MinusItem<>();
        item.setItem(count);
        item.setName(name);
        item.setNumber(String.valueOf(count));
        item.setPrice("10");
        return item;
    }

    /** Taps a button of the row's number group: child 0 is minus, child 2 is plus. */
    private static void tap(RecyclerView list, int row, int button) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        ViewGroup group = list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.group_num);
        group.getChildAt(button).performClick();
        ShadowLooper.idleMainLooper();
    }
}
