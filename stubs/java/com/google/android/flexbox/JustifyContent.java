// Stand-in for Flexbox (not served here): alignment along the main axis.
package com.google.android.flexbox;

public final class JustifyContent {
    public static final int FLEX_START = 0;

    private JustifyContent() {
    }
}
