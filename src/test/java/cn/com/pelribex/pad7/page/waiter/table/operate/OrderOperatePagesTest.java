package cn.com.pelribex.pad7.page.waiter.table.operate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.page.waiter.table.TableActivity;
import cn.com.pelribex.pad7.testutil.WaiterSteps;
import cn.com.pelribex.pad7.view.widget.PageIndicator;

import org.junit.Test;

public class OrderOperatePagesTest extends WaiterSteps {

    /** The limit screen's menu starts each class on a page: the indicator has a point a page, and a class tap moves it to that class's page. */
    @Test
    public void pageIndicatorFollowsTheClassTapped() {
        TableActivity map = tableMap();
        menu(map, R.id.tv_limit);
        OrderOperateActivity operate = (OrderOperateActivity) follow(map);
        PageIndicator dots = operate.findViewById(R.id.pageIndicator);
        waitFor("the pages", () -> dots.getChildCount() > 0);
        assertEquals(View.VISIBLE, dots.getVisibility());
        assertEquals(4, dots.getChildCount()); // 热菜, 酒水, 套餐, 火锅: each fits on one page of 3 x 6
        int focus = color(dots, 0);
        int normal = color(dots, 1);
        assertNotEquals(focus, normal);

        tapText(operate.findViewById(R.id.rv_classes), "套餐");
        assertEquals(focus, color(dots, 2));
        assertEquals(normal, color(dots, 0));
    }

    private static int color(PageIndicator dots, int point) {
        return ((GradientDrawable) dots.getChildAt(point).getBackground()).getColor().getDefaultColor();
    }
}
