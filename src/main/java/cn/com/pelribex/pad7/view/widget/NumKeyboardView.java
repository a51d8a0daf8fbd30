/*
 * An on-screen number pad that types into one of several NumKeyDisplayView fields.
 * focusDisplayView is the shared target: it changes when a registered field gains focus or when it
 * is set directly, and updateSelected then marks only it as selected. Every key click goes through
 * onClick, which handles the done key first. It then edits the target through sendText, deleteText
 * and clearText, allowing at most one decimal point. Disabling the keyboard disables every key
 * view below it and stops onClick from acting.
 */
package cn.com.pelribex.pad7.view.widget;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.com.pelribex.pad7.R;

/**
 * 数字键盘：按键输入到当前焦点显示框（focusDisplayView）。setDisplayViews给出的显示框获得焦点时成为焦点显示框，
 * 焦点显示框处于selected状态，其余为非selected。确定键只在设了OnActionDoneListener时显示。
 */
public class NumKeyboardView extends LinearLayout implements View.OnClickListener {

    private NumKeyDisplayView focusDisplayView;
    private NumKeyDisplayView[] displayViews = new NumKeyDisplayView[0];
    private OnActionDoneListener onActionDoneListener;

    public NumKeyboardView(Context context) {
        super(context);
        init();
    }

    public NumKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NumKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        // The keys are inflated as children of this layout. Each id listed below must exist in
        // that layout, because a missing one makes findViewById return null and the
        // setOnClickListener call fail.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_num_keyboard, this, true);
        int[] keys = {R.id.btn_one, R.id.btn_two, R.id.btn_three, R.id.btn_four, R.id.btn_five,
                R.id.btn_six, R.id.btn_seven, R.id.btn_eight, R.id.btn_nine, R.id.btn_zero,
                R.id.btn_double_zero, R.id.btn_point, R.id.btn_del, R.id.btn_clear, R.id.btn_done};
        for (int id : keys) {
            findViewById(id).setOnClickListener(this);
        }
    }

    public NumKeyDisplayView getFocusDisplayView() {
        return focusDisplayView;
    }

    public void setFocusDisplayView(NumKeyDisplayView view) {
        this.focusDisplayView = view;
        if (view != null) {
            // requestFocus also fires the focus listener when the view is a registered field.
            // updateSelected runs either way, so a view outside that list is still marked.
            view.requestFocus();
        }
        updateSelected();
    }

    public void setDisplayViews(NumKeyDisplayView[] views) {
        // A null array becomes empty, but the array's elements must not be null. Each view's
        // existing focus listener is replaced.
        this.displayViews = views == null ? new NumKeyDisplayView[0] : views;
        for (NumKeyDisplayView view : displayViews) {
            view.setOnFocusChangeListener((v, hasFocus) -> {
                // Only gaining focus changes the target; a field that loses focus stays the target
                // until another registered field gains focus.
                if (hasFocus) {
                    focusDisplayView = (NumKeyDisplayView) v;
                    updateSelected();
                }
            });
        }
        updateSelected();
    }

    public void setDisplayViews(NumKeyDisplayView view, NumKeyDisplayView... others) {
        NumKeyDisplayView[] views = new NumKeyDisplayView[others.length + 1];
        views[0] = view;
        // Example: (a, b, c) becomes [a, b, c], so the first view is always at index 0.
        System.arraycopy(others, 0, views, 1, others.length);
        setDisplayViews(views);
    }

    public void setOnActionDoneListener(OnActionDoneListener onActionDoneListener) {
        this.onActionDoneListener = onActionDoneListener;
        // The done key is visible only while a listener is set.
        findViewById(R.id.btn_done).setVisibility(onActionDoneListener == null ? GONE : VISIBLE);
    }

    private void updateSelected() {
        for (NumKeyDisplayView view : displayViews) {
            view.setSelected(view == focusDisplayView);
        }
        // Covers a focus view that is not in displayViews, which the loop above would leave
        // unselected.
        if (focusDisplayView != null) {
            focusDisplayView.setSelected(true);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setChildrenEnabled(this, enabled);
    }

    /**
     * Recurses so that keys nested in inner layouts are disabled too, not only direct children.
     */
    private void setChildrenEnabled(ViewGroup group, boolean enabled) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            child.setEnabled(enabled);
            if (child instanceof ViewGroup) {
                setChildrenEnabled((ViewGroup) child, enabled);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (!isEnabled()) {
            return;
        }
        int id = v.getId();
        // The done key works even when no field has focus or the focused field is disabled.
        if (id == R.id.btn_done) {
            if (onActionDoneListener != null) {
                onActionDoneListener.onActionDone();
            }
            return;
        }
        NumKeyDisplayView target = focusDisplayView;
        if (target == null || !target.isEnabled()) {
            return;
        }
        // The special keys are matched by id before the generic branch, which sends the label of
        // any TextView key.
        if (id == R.id.btn_del) {
            target.deleteText();
        } else if (id == R.id.btn_clear) {
            target.clearText();
        } else if (id == R.id.btn_point) {
            if (!containsPointAfterInput(target)) {
                target.sendText(".");
            }
        } else if (v instanceof android.widget.TextView) {
            // Other keys send their own label text, so whatever a key shows is what it types.
            target.sendText(((android.widget.TextView) v).getText().toString());
        }
    }

    /**
     * 一个数只能有一个小数点：选中部分会被替换，所以只看选中部分以外是否已有小数点。
     */
    private boolean containsPointAfterInput(NumKeyDisplayView target) {
        Editable text = target.getText();
        if (text == null) return false;
        int start = Math.min(target.getSelectionStart(), target.getSelectionEnd());
        int end = Math.max(target.getSelectionStart(), target.getSelectionEnd());
        if (start < 0) {
            start = end = text.length();
        }
        // Joins the text before and after the selection. Example: '1.5' fully selected leaves '',
        // so a point is allowed; '1.5' with the cursor at the end leaves '1.5', so a point is
        // refused.
        String rest = text.subSequence(0, start).toString() + text.subSequence(end, text.length());
        return rest.contains(".");
    }

    public interface OnActionDoneListener {
        void onActionDone();
    }
}
