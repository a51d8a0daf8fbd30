// Stand-in for Android-PickerView (com.bigkoo, not served here): wheels for the fields of a date/time chosen by the type, kept inside the range.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final OnTimeSelectListener listener;
    private final Calendar start;
    private final Calendar end;
    private final Calendar selected;
    private final NumberPicker[] columns = new NumberPicker[FIELDS.length];

    public TimePickerView(Context context, Options options, OnTimeSelectListener listener, boolean[] type,
            Calendar date, Calendar start, Calendar end) {
        super(context, options);
        this.listener = listener;
        this.start = start;
        this.end = end;
        selected = (Calendar) (date != null ? date : Calendar.getInstance()).clone();
        for (int i = 0; i < FIELDS.length; i++) {
            columns[i] = addWheel(false);
            hidden(columns[i], type == null || type[i]);
            final int field = FIELDS[i];
            final String label = LABELS[i];
            columns[i].setFormatter(value -> (field == Calendar.YEAR ? String.valueOf(value)
                    : String.format(java.util.Locale.CHINA, "%02d", value)) + label);
            columns[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                if (field == Calendar.MONTH) {
                    newVal -= 1;
                }
                if (field == Calendar.YEAR || field == Calendar.MONTH) {
                    int day = selected.get(Calendar.DAY_OF_MONTH);
                    selected.set(Calendar.DAY_OF_MONTH, 1);
                    selected.set(field, newVal);
                    selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
                } else {
                    selected.set(field, newVal);
                }
                refresh();
            });
        }
        refresh();
    }

    /** Clamps the selection into the range and shows it on the wheels. */
    private void refresh() {
        if (start != null && selected.before(start)) {
            selected.setTimeInMillis(start.getTimeInMillis());
        }
        if (end != null && selected.after(end)) {
            selected.setTimeInMillis(end.getTimeInMillis());
        }
        int year = selected.get(Calendar.YEAR);
        // Without a start or end, the year wheel spans 100 years either side of the selected year
        // and moves with each refresh, unlike the library's fixed default of 1900 to 2100.
        setWheel(columns[0], start != null ? start.get(Calendar.YEAR) : year - 100,
                end != null ? end.get(Calendar.YEAR) : year + 100, year);
        setWheel(columns[1], 1, 12, selected.get(Calendar.MONTH) + 1);
        setWheel(columns[2], 1, selected.getActualMaximum(Calendar.DAY_OF_MONTH), selected.get(Calendar.DAY_OF_MONTH));
        setWheel(columns[3], 0, 23, selected.get(Calendar.HOUR_OF_DAY));
        setWheel(columns[4], 0, 59, selected.get(Calendar.MINUTE));
        setWheel(columns[5], 0, 59, selected.get(Calendar.SECOND));
    }

    @Override
    protected void returnData() {
        if (listener != null) {
            // The clicked view always arrives as null here, while the library passes the view
            // whose click confirmed the choice.
            listener.onTimeSelect(selected.getTime(), null);
        }
    }
}
