/*
 * Shows a bill and a QR code for scan payment, then turns the presenter's results into list
 * updates and dialogs. onSubCreate reads the pay type, point and cancel type from the intent and
 * hands them to PayPresenter. It then starts the bill query, and the IPayView callbacks fill the
 * order list, show the code or open dialogs. The exit paths end with different results: RESULT_OK
 * after a point change or after payment in a non-zero use mode, RESULT_BACK_TO_WAIT from
 * showBackToWait, and no result from exit. onDestroy clears SettleManager when the cancel type is
 * 0.
 */
package cn.com.pelribex.pad7.page.buffet.pay.online;

import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.pelribex.pad7.BaseActivity;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.bean.BuffetPoint;
import cn.com.pelribex.pad7.model.helper.SettleManager;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.page.waiter.order.popup.InputAuthFragment;
import cn.com.pelribex.pad7.utils.ClickUtil;
import cn.com.pelribex.pad7.utils.RxBus;
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment;
import cn.com.pelribex.pad7.view.dialog.PayResultDialogFragment;
import cn.com.pelribex.pad7.view.dialog.content.ConfirmCancelFragment;

import java.util.List;

public class PayActivity extends BaseActivity<PayPresenter> implements IPayView {

    /**
     * 扫码支付页面，自助点单和普通点单进入都用本页面，
     * 使用不同的支付类型，和不同的返回按钮操作
     */

    public static final String EXTRA_POINT_DATA = "point_data";
    public static final String EXTRA_BUFFET_SETTLE = "buffet_settle";
    /**
     * Int extra that defaults to 4. Values 4 and 5 choose the scan prompt text, and any other
     * value leaves tvOption as laid out. The value goes to presenter.loadPayWay in every case.
     */
    public static final String KEY_PAY_TYPE = "key_pay_type";
    /**
     * 取消账单时的点单类型,如果是自助已经无需,不必传
     */
    public static final String KEY_CANCEL_TYPE = "key_cancel_type";
    /**
     * The annotated view fields are filled by PayActivity_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_option)
    TextView tvOption;
    /**
     * Only writeOffShow makes this visible, and nothing here hides it again.
     */
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.tv_hand)
    TextView tvHand;
    @BindView(R.id.tv_force)
    TextView tvForce;
    /**
     * Created on the first showBillItems call and then reused, so later bills only swap its list.
     */
    private PayOrderAdapter adapter;

    @Override
    protected PayPresenter createPresenter() {
        return new PayPresenter();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_pay;
    }

    @Override
    protected void onSubCreate() {
        int payType = getIntent().getIntExtra(KEY_PAY_TYPE, 4);
        // loadPayWay runs before the prompt text is chosen and before the point is set and the
        // bill is queried.
        presenter.loadPayWay(payType);
        switch (payType) {
            case 4:
                tvOption.setText("请您打开手机微信，扫描该二维码支付");
                break;
            case 5:
                tvOption.setText("请您打开手机支付宝，扫描该二维码支付");
                break;
            default:
                break;
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvOrder.setLayoutManager(manager);
        // The point from EXTRA_POINT_DATA is handed over before queryBill starts. It is null when
        // the extra is absent.
        presenter.setPoint(getPoint());
        presenter.queryBill();
        // 手动支付
        tvHand.setOnClickListener(view -> presenter.manualPay());
        // 强制结账
        tvForce.setOnClickListener(view -> showConfirmCancel(getResources().getString(R.string.scan_pay_force), new ConfirmCancelFragment.OnConfirmCancelListener() {
            @Override
            public void onConfirm() {
                presenter.fastForceSettle("");
            }

            @Override
            public void onCancel() {
            }
        }, true, "确定", "取消"));
    }

    /**
     * Returns null when EXTRA_POINT_DATA was not put in the intent.
     */
    private BuffetPoint getPoint() {
        return getIntent().getParcelableExtra(EXTRA_POINT_DATA);
    }

    private boolean isBuffetSettle() {
        return getIntent().getBooleanExtra(EXTRA_BUFFET_SETTLE, false);
    }

    @OnClick(R.id.iv_back)
    public void onBackClicked() {
        // isSingleClick filters out repeated taps, on top of the DebouncingOnClickListener that
        // the binding installs on iv_back.
        if (ClickUtil.isSingleClick()) {
            presenter.cancelBill(getCancelType());
        }
    }

    /**
     * Defaults to 0 when KEY_CANCEL_TYPE is absent, and 0 is also the value that makes onDestroy
     * call SettleManager.destroy.
     */
    private int getCancelType() {
        return getIntent().getIntExtra(KEY_CANCEL_TYPE, 0);
    }

    /**
     * Left empty, so the system back key does nothing. The screen closes only through iv_back, the
     * result dialogs or a call to exit.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void cancelBillFailed(String msg) {
        showConfirm(msg);
    }

    @Override
    public void showBackToWait(String msg) {
        showBackToWaitDialog(msg, new PayResultDialogFragment.OnConfirmListener() {
            @Override
            public void onConfirm() {
                // RESULT_BACK_TO_WAIT keeps this exit apart from the RESULT_OK set after a point change
                // or after payment.
                setResult(RESULT_BACK_TO_WAIT);
                finish();
            }
        });

    }

    @Override
    public void showBillItems(List<Object> itemData) {
        // The first call creates the adapter and attaches it with the list already set, so no
        // notify is needed. Later calls replace the list and refresh every row.
        if (adapter == null) {
            adapter = new PayOrderAdapter();
            adapter.setList(itemData);
            rvOrder.setAdapter(adapter);
        } else {
            adapter.setList(itemData);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public TextView getTvMoney() {
        return tvMoney;
    }

    @Override
    public void queryBillFailed(String msg) {
        showConfirm(msg);
    }

    @Override
    public void showQrCode(Bitmap qrCode) {
        // A null bitmap keeps the previous image, but writeOffShow still runs.
        if (qrCode != null) {
            ivQrCode.setImageBitmap(qrCode);
        }
        writeOffShow();
    }

    @Override
    public void getQrCodeFailed(String msg) {
        showConfirm(msg);
    }

    @Override
    public void paySuccess() {
        showPaySuccess();
    }

    @Override
    public void setPointChanged(String msg) {
        // Uses the same dialog as showBackToWait but ends with RESULT_OK instead of
        // RESULT_BACK_TO_WAIT.
        showBackToWaitDialog(msg, new PayResultDialogFragment.OnConfirmListener() {
            @Override
            public void onConfirm() {
                setResult(RESULT_OK);
                exit();
            }
        });
    }

    @Override
    public void inputAuthCode(String msg, InputAuthFragment.OnInputListener listener) {
        // Each call builds a new dialog tagged InputAuthFragment. Its confirm button is turned
        // off, so the code comes back only through listener.
        InputAuthFragment inputAuthFragment = new InputAuthFragment();
        inputAuthFragment.setOnInputListener(listener);
        inputAuthFragment.setErrorMessage(msg);
        CommonDialogFragment commonDialogFragment = new CommonDialogFragment();
        commonDialogFragment.setTitle("授权号");
        commonDialogFragment.setContentFragment(inputAuthFragment);
        commonDialogFragment.setShowConfirm(false);
        commonDialogFragment.setWidth(getResources().getDimensionPixelSize(R.dimen.dlg_common_width_long));
        commonDialogFragment.show(getSupportFragmentManager(), "InputAuthFragment");
    }

    private void writeOffShow() {
        // The check area appears for any non-zero buffet page type, for example 1, and stays
        // hidden for 0.
        int pageType = SettingPreference.getBuffetPageType();
        if (pageType != 0) {
            llCheck.setVisibility(View.VISIBLE);
        }
    }

    private void showPaySuccess() {
        PayResultDialogFragment fragment = new PayResultDialogFragment();
        fragment.setOnConfirmListener(new PayResultDialogFragment.OnConfirmListener() {
            @Override
            public void onConfirm() {
                // Use mode 0 posts "pay_success" on RxBus and finishes without a result. Any other
                // mode sets RESULT_OK before finishing.
                int useMode = SettingPreference.getUseMode();
                if (useMode == 0) {
                    RxBus.getInstance().send("pay_success");
                    exit();
                } else {
                    setResult(RESULT_OK);
                    exit();
                }
            }
        });
        fragment.setSuccess(true);
        fragment.setAutoExit(true);
        fragment.setMessageMain("恭喜您，支付成功啦！");
        fragment.setMessageSub("如需结账单，请向服务员索取。");
        fragment.show(getSupportFragmentManager(), "PayResultDialogFragment");
    }

    private void showPayFail(String msg) {
        PayResultDialogFragment fragment = new PayResultDialogFragment();
        fragment.setSuccess(false);
        fragment.setMessageMain("很抱歉，支付失败了！");
        fragment.setMessageSub(msg);
        fragment.show(getSupportFragmentManager(), "PayResultDialogFragment");
    }

    @Override
    protected boolean isApplyRotate() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Runs on every finish, including after payment. SettleManager is cleared only when the
        // cancel type is 0, which includes the case where no cancel type was passed.
        if (getCancelType() == 0) {
            SettleManager.destroy();
        }
        super.onDestroy();
    }

    @Override
    public int getQrCodeImageSize() {
        // Pixel size of the qr_code_size dimension, so the presenter can size the bitmap to fit
        // ivQrCode.
        return getResources().getDimensionPixelSize(R.dimen.qr_code_size);
    }
}
