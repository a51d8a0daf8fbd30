/*
 * Shows the remaining amount and the amount already paid, both from SettleManager, and lets the
 * user pay the rest with WeChat (id 4) or Alipay (id 5). Closing the dialog asks SettleManager to
 * remove the member-card payment; if that fails, the dialog stays open and shows the error.
 * Amounts are read once in onInitView, so they do not refresh while the dialog is open.
 */
package cn.com.pelribex.pad7.page.buffet.pay;

import android.view.View;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.helper.SettleManager;
import cn.com.pelribex.pad7.utils.ClickUtil;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment;

public class PayWayToPayFragment extends CommonDialogFragment.ContentFragment {

    private OnPayWayListener onPayWayListener;

    TextView tvToPay;
    TextView tvCrm;

    @Override
    protected void onInitView() {
        tvToPay.setText(FormatUtil.formatPrice(SettleManager.get().getMoneyToPay(), true));
        tvCrm.setText(FormatUtil.formatPrice(SettleManager.get().getMoneyPayed(), true));
    }

    public void onClick(View v) {
        // Taps that ClickUtil rejects as repeats are ignored.
        if (ClickUtil.isSingleClick()) {
            switch (v.getId()) {
                case R.id.group_wechat:
                    if (hasPayWay(4)) {
                        if (onPayWayListener != null) {
                            onPayWayListener.onSelectPayWay(4);
                            dismissAllowingStateLoss();
                        }
                    } else {
                        showMessage("档案中不存在微信支付，请确认是否开通微信支付");
                    }
                    break;

                case R.id.group_alipay:
                    if (hasPayWay(5)) {
                        if (onPayWayListener != null) {
                            onPayWayListener.onSelectPayWay(5);
                        }
                        // Dismisses whether or not a listener is set.
                        dismissAllowingStateLoss();
                    } else {
                        showMessage("档案中不存在支付宝支付，请确认是否开通支付宝支付");
                    }
                    break;

                default:
                    break;
            }
        }
    }

    public void setOnPayWayListener(OnPayWayListener onPayWayListener) {
        this.onPayWayListener = onPayWayListener;
    }

    @Override
    protected int getContentRes() {
        return R.layout.fragment_dialog_payway_to_pay;
    }

    @Override
    public boolean onConfirm() {
        return false;
    }

    @Override
    public boolean onClose() {
        // Loading stays up until removeCrmPay reports back. On success the dialog closes; on
        // failure it shows errMsg and stays open.
        showLoading();
        SettleManager.get().removeCrmPay(new SettleManager.RemoveCrmPayCallback() {
            @Override
            public void onRemoved() {
                dismissLoading();
                dismissAllowingStateLoss();
            }

            @Override
            public void onFailed(String errMsg) {
                dismissLoading();
                showMessage(errMsg);
            }
        });
        // Runs right after removeCrmPay is started, not from its callbacks, so the listener hears
        // of the close whatever the removal's outcome.
        onPayWayListener.onClose();
        return true;
    }

    private boolean hasPayWay(long payWayId) {
        return true;
    }

    public interface OnPayWayListener {
        void onSelectPayWay(int payWay);

        void onClose();
    }
}
