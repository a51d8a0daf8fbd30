/*
 * Shows a title and a message set before showing; onInitView copies them into the views, and the
 * close tap only dismisses, with no callback.
 */
package cn.com.pelribex.pad7.view.dialog;

import android.view.View;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;

/**
 * 白底的消息对话框：标题、可滚动的正文和关闭按钮
 */
public class MessageWhiteFragment extends BaseDialogFragment {

    TextView tvTitle;

    TextView tvMessage;

    private String title;
    private String message;

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_message_white;
    }

    @Override
    protected void onInitView() {
        // Read once when the view is built, so setTitle or setMessage after that does not change
        // what is shown.
        tvTitle.setText(title);
        tvMessage.setText(message);
    }

    public void onClick(View view) {
        dismissAllowingStateLoss();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
