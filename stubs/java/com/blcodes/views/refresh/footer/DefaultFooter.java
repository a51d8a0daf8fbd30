// Stand-in for BounceLayout (com.blcodes.views, not served here): the footer shown while pulling up and loading more.
package com.blcodes.views.refresh.footer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class DefaultFooter extends FrameLayout {
    private final TextView textView;

    public DefaultFooter(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.DKGRAY);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setPulled(false);
    }

    /** Shows whether letting go now will load more. */
    public void setPulled(boolean farEnough) {
        textView.setText(farEnough ? "松开加载更多" : "上拉加载更多");
    }

    public void setLoading() {
        textView.setText("正在加载...");
    }
}
