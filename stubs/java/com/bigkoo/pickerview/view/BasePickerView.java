// Stand-in for Android-PickerView (com.bigkoo, not served here): the picker frame (cancel, title, submit over a row of wheels) shown in a decor view; a touch outside it or cancel dismisses it.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnDismissListener;

public abstract class BasePickerView {
    /** The builders' settings; -1 / null: not set. */
    public static class Options {
        public ViewGroup decorView;
        public String submitText = "确定";
        public String cancelText = "取消";
        public String titleText = "";
        public int submitCancelTextSize = 17;
        public int titleSize = 18;
        public int titleColor = Color.BLACK;
        public int submitColor = 0xff057dff;
        public int cancelColor = 0xff057dff;
        public int titleBgColor = 0xfff5f5f5;
        public int bgColor = Color.WHITE;
        public boolean[] cyclic = {false, false, false};
        public boolean isDialog;
    }

    protected final Context context;
    protected final Options options;
    protected final LinearLayout wheels;
    private final FrameLayout rootView;
    private OnDismissListener onDismissListener;
    private boolean showing;

    protected BasePickerView(Context context, Options options) {
        // Unlike the library, which can show a picker in a dialog, this stub refuses dialog mode
        // when the picker is built.
        if (options.isDialog) {
            throw new UnsupportedOperationException("dialog pickers are not supported here");
        }
        this.context = context;
        this.options = options;
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(0x60000000);
        rootView.setClickable(true);
        rootView.setOnClickListener(v -> dismiss());

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(options.bgColor);
        content.setClickable(true);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(options.titleBgColor);
        TextView cancel = barText(options.cancelText, options.cancelColor, options.submitCancelTextSize);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = barText(options.titleText, options.titleColor, options.titleSize);
        title.setGravity(Gravity.CENTER);
        TextView submit = barText(options.submitText, options.submitColor, options.submitCancelTextSize);
        submit.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        content.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        content.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rootView.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private TextView barText(String text, int color, int sizeSp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    /**
     * Wheels here are the platform's NumberPicker, not the library's own wheel, so text size, row
     * spacing and visible-row settings have no effect.
     */
    protected NumberPicker addWheel(boolean cyclic) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(cyclic);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /** Hands the chosen value to the listener (submit). */
    protected abstract void returnData();

    /** Shows the picker in the decor view (the activity's content view when none was set). */
    public void show(boolean withAnim) {
        // withAnim is ignored, so the picker appears at once without the library's slide-in
        // animation.
        if (showing) {
            return;
        }
        ViewGroup decorView = options.decorView;
        if (decorView == null && context instanceof android.app.Activity) {
            decorView = ((android.app.Activity) context).findViewById(android.R.id.content);
        }
        if (decorView == null) {
            throw new IllegalStateException("no decor view to show the picker in");
        }
        decorView.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        // The picker is removed at once, with no exit animation as in the library.
        showing = false;
        ((ViewGroup) rootView.getParent()).removeView(rootView);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(this);
        }
    }

    public boolean isShowing() {
        return showing;
    }

    public BasePickerView setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    protected static void setWheel(NumberPicker wheel, int min, int max, int value) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(Math.max(min, Math.min(max, value)));
    }

    protected static View hidden(View view, boolean shown) {
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
        return view;
    }
}
