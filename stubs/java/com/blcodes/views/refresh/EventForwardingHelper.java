// Stand-in for BounceLayout (com.blcodes.views, not served here): whether a touch event also goes on to the content.
package com.blcodes.views.refresh;

import android.view.MotionEvent;
import android.view.View;

public interface EventForwardingHelper {
    /**
     * @param controllerView the BounceLayout
     * @param shouldConsume  true while the layout itself is pulling
     * @param reason         the event's action
     * @return true to hand the event on to the content too
     */
    boolean forward(View controllerView, MotionEvent event, boolean shouldConsume, int reason);
}
