// Stand-in for BounceLayout (com.blcodes.views, not served here): decides when the content may be pulled past its end.
package com.blcodes.views.refresh;

import android.view.View;

public class NormalBounceHandler {
    /** The content shows its last part: pulling up now loads more. */
    public boolean canChildPullUp(View child) {
        return !child.canScrollVertically(1);
    }
}
