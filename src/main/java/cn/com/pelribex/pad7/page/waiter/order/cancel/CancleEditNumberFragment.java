/*
 * Shows the row's cancelable quantity, fills the keypad display with the quantity chosen so far,
 * and on OK parses and checks the typed number before handing it on. setItem must be called before
 * the view is set up, because onInitView reads the item.
 */
package cn.com.pelribex.pad7.page.waiter.order.cancel;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.utils.DoubleUtil;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment;
import cn.com.pelribex.pad7.view.viewbean.CancelOrderItem;
import cn.com.pelribex.pad7.view.widget.NumKeyDisplayView;
import cn.com.pelribex.pad7.view.widget.NumKeyboardView;

/**
 * Dialog content for typing the quantity to cancel of one item. The number must be above 0 and
 * at most the item's quantity; it goes to the listener and the dialog closes.
 */
public class CancleEditNumberFragment extends CommonDialogFragment.ContentFragment {
    @BindView(R.id.tv_max)
    TextView tvMax;
    @BindView(R.id.et_number)
    NumKeyDisplayView etNumber;
    @BindView(R.id.keyboard)
    NumKeyboardView keyboard;

    private CancelOrderItem item;
    private OnEditListener onEditListener;

    @Override
    protected int getContentRes() {
        return R.layout.fragment_dialog_edit_number;
    }

    @Override
    protected void onInitView() {
        // The keypad drives this one display and focuses it, so every key press lands in the
        // number field.
        keyboard.setDisplayViews(new NumKeyDisplayView[]{etNumber});
        keyboard.setFocusDisplayView(etNumber);
        tvMax.setText("可退数量：" + FormatUtil.pointCountInfo(item.getNumber()));
        etNumber.sendText(FormatUtil.pointCountInfo(item.getOperateQty()));
    }

    @OnClick(R.id.tv_ok)
    public void onViewClicked() {
        double number;
        try {
            // Any parse failure shows a message and leaves the dialog open.
            number = DoubleUtil.getDouble(etNumber.getText().toString());
        } catch (Exception e) {
            showMessage("输入数量有误");
            return;
        }
        // Example: with a quantity of 3, an input of 3 or 1.5 passes, while 0 or 3.5 is rejected
        // and the dialog stays open.
        if (number <= 0 || number > item.getNumber()) {
            showMessage("退单数量需大于0且不超过" + FormatUtil.pointCountInfo(item.getNumber()));
            return;
        }
        // Without a listener the number is dropped, but the dialog still closes.
        if (onEditListener != null) {
            onEditListener.onEditNumber(number);
        }
        dismissAllowingStateLoss();
    }

    public void setItem(CancelOrderItem item) {
        this.item = item;
    }

    public void setOnEditListener(OnEditListener onEditListener) {
        this.onEditListener = onEditListener;
    }

    public interface OnEditListener {
        void onEditNumber(double number);
    }
}
