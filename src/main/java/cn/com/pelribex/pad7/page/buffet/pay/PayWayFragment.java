/*
 * Lets the user pick a payment method (member card, WeChat or Alipay) and reports it as pay-way id
 * 3, 4 or 5. WeChat and Alipay are checked against the stored pay ways through
 * PayWayPresenter.hasPayWay before the listener is told. The member-card choice is asynchronous:
 * the presenter fetches card info and calls back goToCrmPage on success or setCrmEnable on
 * failure.
 */
package cn.com.pelribex.pad7.page.buffet.pay;

import android.view.View;
import android.view.ViewGroup;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.utils.ClickUtil;
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment;

public class PayWayFragment extends CommonDialogFragment.ContentFragment<PayWayPresenter> implements PayWayView {

    private OnPayWayListener onPayWayListener;

    ViewGroup groupCrm;

    @Override
    protected PayWayPresenter createPresenter() {
        return new PayWayPresenter();
    }

    @Override
    protected void onInitView() {
        // The member-card entry is hidden unless ProtocalVersion.isBeyond2() holds.
        if (!ProtocalVersion.isBeyond2()) {
            groupCrm.setVisibility(View.GONE);
        }
    }

    public void onClick(View v){
        // Taps that ClickUtil does not count as single clicks are dropped.
        if (ClickUtil.isSingleClick()){
            switch (v.getId()){
                case R.id.group_crm://会员卡
                    presenter.getCrmInfo();
                    // The entry stays disabled until the fetch ends, so repeated taps cannot start
                    // parallel requests. Success does not re-enable it; only setCrmEnable does.
                    groupCrm.setEnabled(false);
                    break;

                case R.id.group_wechat://微信
                    if (presenter.hasPayWay(4)){
                        if (onPayWayListener != null) {
                            onPayWayListener.onSelectPayWay(4);
                            dismissAllowingStateLoss();
                        }
                    }else {
                        showMessage("档案中不存在微信支付，请确认是否开通微信支付");
                    }
                    break;

                case R.id.group_alipay://支付宝支付
                    if (presenter.hasPayWay(5)){
                        if (onPayWayListener != null) {
                            onPayWayListener.onSelectPayWay(5);
                        }
                        // Dismisses whether or not a listener is set.
                        dismissAllowingStateLoss();
                    }else {
                        showMessage("档案中不存在支付宝支付，请确认是否开通支付宝支付");
                    }
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void setCrmEnable(){
        groupCrm.setEnabled(true);
    }

    public void setOnPayWayListener(OnPayWayListener onPayWayListener) {
        this.onPayWayListener = onPayWayListener;
    }

    @Override
    public void goToCrmPage() {
        // Called by the presenter after the card info loads; reports id 3.
        onPayWayListener.onSelectPayWay(3);
    }

    @Override
    protected int getContentRes() {
        return R.layout.fragment_dialog_payway;
    }

    @Override
    public boolean onConfirm() {
        return false;
    }

    public interface OnPayWayListener {
        void onSelectPayWay(int payWay);
    }
}
