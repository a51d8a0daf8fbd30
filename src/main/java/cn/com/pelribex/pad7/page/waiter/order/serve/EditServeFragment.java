/*
 * Numeric-keypad dialog content that asks for a serve quantity for one ServeItem. setServeItem
 * must be called before the view initialises, because onInitView reads it to show and pre-fill the
 * amount and onViewClicked checks the typed value against it before handing it to the listener.
 */
package cn.com.pelribex.pad7.page.waiter.order.serve;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.utils.DoubleUtil;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment;
import cn.com.pelribex.pad7.view.widget.NumKeyDisplayView;
import cn.com.pelribex.pad7.view.widget.NumKeyboardView;

/**
 * Dialog content for typing how much of one dish is served. The number must be above 0 and at
 * most the dish's quantity; it goes to the listener and the dialog closes.
 */
public class EditServeFragment extends CommonDialogFragment.ContentFragment {
    @BindView(R.id.tv_max)
    TextView tvMax;
    @BindView(R.id.et_number)
    NumKeyDisplayView etNumber;
    @BindView(R.id.keyboard)
    NumKeyboardView keyboard;

    private ServeItem serveItem;
    private OnEditListener onEditListener;

    @Override
    protected int getContentRes() {
        return R.layout.fragment_dialog_edit_number;
    }

    @Override
    protected void onInitView() {
        // The keyboard writes only into etNumber, which has focus from the start.
        keyboard.setDisplayViews(new NumKeyDisplayView[]{etNumber});
        keyboard.setFocusDisplayView(etNumber);
        tvMax.setText("可上数量：" + serveItem.getNumber());
        etNumber.sendText(serveItem.getNumber());
    }

    @OnClick(R.id.tv_ok)
    public void onViewClicked() {
        double number;
        try {
            // Text that cannot be parsed shows an input error and leaves the dialog open.
            number = DoubleUtil.getDouble(etNumber.getText().toString());
        } catch (Exception e) {
            showMessage("输入数量有误");
            return;
        }
        // The upper bound is the bean's remaining quantity. With 3, an entry of 3 is accepted,
        // while 0 or 3.5 is rejected with a message showing the formatted limit.
        double max = serveItem.getBean().getLastQty();
        if (number <= 0 || number > max) {
            showMessage("上菜数量需大于0且不超过" + FormatUtil.formatNumber(max));
            return;
        }
        // Without a listener the dialog still closes and the number is dropped.
        if (onEditListener != null) {
            onEditListener.onEditNumber(number);
        }
        dismissAllowingStateLoss();
    }

    public void setServeItem(ServeItem serveItem) {
        this.serveItem = serveItem;
    }

    public void setOnEditListener(OnEditListener onEditListener) {
        this.onEditListener = onEditListener;
    }

    public interface OnEditListener {
        void onEditNumber(double number);
    }
}
