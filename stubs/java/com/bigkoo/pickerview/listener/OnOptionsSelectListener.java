// Stand-in for Android-PickerView (com.bigkoo, not served here): gets the option chosen with the submit button.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
