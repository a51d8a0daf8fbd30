/*
 * An EditText fed by an on-screen number keyboard instead of the system keyboard. sendText and
 * deleteText change the text around the current selection the way typed keys would, and
 * NumKeyboardView in the same package calls them for its keys. The remaining methods link the
 * field to its row's selected state and click handling.
 */
package cn.com.pelribex.pad7.view.widget;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.util.AttributeSet;

/**
 * 数字键盘的显示框：不弹出系统键盘，由NumKeyboardView向其中输入。
 * 输入总是替换当前选中的文字（全选模式下第一次输入替换原内容），没有选中时插入在光标处。
 */
public class NumKeyDisplayView extends AppCompatEditText {

    public NumKeyDisplayView(Context context) {
        super(context);
        init();
    }

    public NumKeyDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NumKeyDisplayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // setShowSoftInputOnFocus exists from API 21 on; on older versions this code does not hide
        // the soft keyboard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setShowSoftInputOnFocus(false);
        }
    }

    /**
     * 已有焦点的显示框设为全选模式时立即全选，第一次输入就替换原内容
     */
    @Override
    public void setSelectAllOnFocus(boolean selectAllOnFocus) {
        super.setSelectAllOnFocus(selectAllOnFocus);
        if (selectAllOnFocus && hasFocus()) selectAll();
    }

    /**
     * 输入一段文字，和按键输入相同
     */
    public void sendText(String text) {
        if (text == null) return;
        Editable editable = getText();
        if (editable == null) {
            setText(text);
            return;
        }
        // The selection ends are put in order because a backward selection has start after end. A
        // negative start means there is no cursor, so the text is appended at the end.
        int start = Math.min(getSelectionStart(), getSelectionEnd());
        int end = Math.max(getSelectionStart(), getSelectionEnd());
        if (start < 0) {
            start = end = editable.length();
        }
        // Example: text '123' with '2' selected and sendText('9') gives '193'.
        editable.replace(start, end, text);
        // as a key typed: the cursor follows the text put in (a selection the text replaced is not kept)
        setSelection(Math.min(start + text.length(), getText().length()));
    }

    /**
     * 删除选中的文字，没有选中时删除光标前的一个字符
     */
    void deleteText() {
        Editable editable = getText();
        // Empty text has nothing to delete.
        if (editable == null || editable.length() == 0) return;
        int start = Math.min(getSelectionStart(), getSelectionEnd());
        int end = Math.max(getSelectionStart(), getSelectionEnd());
        if (start < 0) {
            start = end = editable.length();
        }
        // With no selection, the character before the cursor is removed: '123' with the cursor at
        // the end becomes '12'. At position 0 nothing happens.
        if (start == end) {
            if (start == 0) return;
            start = start - 1;
        }
        editable.delete(start, end);
    }

    public void clearText() {
        setText("");
    }

    /**
     * 所在的行被选中时，显示框跟着显示选中状态
     */
    public void setParentSelected(boolean parentSelected) {
        setSelected(parentSelected);
    }

    /**
     * 显示框在行中被点击时回调（行的点击事件）
     */
    public void setContentInParentClickListener(ContentInParentClickListener listener) {
        // A null listener removes the click listener. Otherwise each click on the field calls the
        // listener's method with the clicked view.
        setOnClickListener(listener == null ? null : listener::onContentInParentClickListener);
    }
}
