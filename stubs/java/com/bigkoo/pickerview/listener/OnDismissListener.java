// Stand-in for Android-PickerView (com.bigkoo, not served here): told when a picker goes away.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
