// Stand-in for Android-PickerView (com.bigkoo, not served here): one wheel of options (their toString).
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * Indices two and three are always 0 and the view null here; the library reports up to three
 * wheels and the clicked view.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final NumberPicker wheel;
    private int selectOption;

    public OptionsPickerView(Context context, Options options, OnOptionsSelectListener listener, int selectOption) {
        super(context, options);
        this.listener = listener;
        this.selectOption = selectOption;
        wheel = addWheel(options.cyclic[0]);
    }

    public void setPicker(List<T> optionsItems) {
        int count = optionsItems == null ? 0 : optionsItems.size();
        setWheel(wheel, 0, Math.max(0, count - 1), 0);
        if (count > 0) {
            String[] labels = new String[count];
            for (int i = 0; i < count; i++) {
                labels[i] = String.valueOf(optionsItems.get(i));
            }
            wheel.setDisplayedValues(labels);
            wheel.setValue(Math.max(0, Math.min(count - 1, selectOption)));
        }
        wheel.setEnabled(count > 0);
    }

    @Override
    protected void returnData() {
        if (listener != null && wheel.isEnabled()) {
            listener.onOptionsSelect(wheel.getValue(), 0, 0, null);
        }
    }
}
