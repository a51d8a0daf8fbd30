package cn.com.pelribex.pad7.page.buffet.order;

import static cn.com.pelribex.pad7.testutil.RulesSteps.showInDialog;
import static cn.com.pelribex.pad7.testutil.RulesSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.db.entity.FullmarkBean;
import cn.com.pelribex.pad7.view.widget.flow.FlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The bill remark dialog: the shop's remarks flow left to right in rows, earlier choices marked; taps add to the choice. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class FullmarkFragmentTest {

    @Test
    public void remarksFlowInRowsAndTapsAddToTheChoice() throws Exception {
        String[] names = {"少辣", "多辣", "不要香菜", "少盐", "免葱", "加急", "打包", "分开装", "不要味精", "少油", "多醋", "走冰"};
        List<FullmarkBean> marks = new ArrayList<>();
        for (int i = 0; i < names.length; i++) marks.add(new FullmarkBean(i + 1, "0" + i, names[i]));
        PadApplication.getInstance().getDaoSession().getFullmarkBeanDao().insertInTx(marks);

        FullmarkFragment fragment = new FullmarkFragment();
        fragment.setSelectedItem(Collections.singletonList(marks.get(1)));
        List<String> chosen = new ArrayList<>();
        fragment.setOnFullmarkListener((list, text) -> {
            for (FullmarkBean b : list) chosen.add(b.getName());
            chosen.add(text);
        });
        View v = showInDialog(fragment, "整单备注");
        FlowLayout flow = v.findViewById(R.id.flow_fullmark);
        flow.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        flow.layout(0, 0, 400, flow.getMeasuredHeight());

        assertEquals(names.length, flow.getChildCount());
        int rows = 1;
        for (int i = 0; i < flow.getChildCount(); i++) {
            View tag = flow.getChildAt(i);
            assertEquals(names[i], ((TextView) tag.findViewById(R.id.tv_name)).getText().toString());
            assertTrue(tag.getRight() <= 400);
            if (i > 0) {
                View before = flow.getChildAt(i - 1);
                if (tag.getTop() > before.getTop()) {
                    rows++;
                    assertEquals(flow.getChildAt(0).getLeft(), tag.getLeft()); // a new row starts at the left
                } else {
                    assertTrue(tag.getLeft() > before.getRight());            // else it follows on the same row
                }
            }
        }
        assertTrue(rows > 1);
        assertEquals(flow.getChildAt(flow.getChildCount() - 1).getBottom(), flow.getMeasuredHeight());
        assertTrue(flow.getChildAt(1).findViewById(R.id.tv_name).isSelected());

        flow.getChildAt(4).findViewById(R.id.tv_name).performClick();
        ShadowLooper.idleMainLooper();
        ((TextView) v.findViewById(R.id.et_custom)).setText("靠窗");
        tap(v, R.id.tv_ok);
        assertEquals(java.util.Arrays.asList("多辣", "免葱", "靠窗"), chosen);
    }
}
