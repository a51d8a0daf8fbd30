// Stand-in for BounceLayout (com.blcodes.views, not served here): what a pull past the edge asks for.
package com.blcodes.views.refresh;

public interface BounceCallBack {
    void startRefresh();

    void startLoadingMore();
}
