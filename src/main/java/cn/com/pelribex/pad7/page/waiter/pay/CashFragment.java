/*
 * Dialog content for entering the amount paid with one pay way. The field starts filled with the
 * amount due. setPayWay and setMoneyToPay must be called before the view is initialised, because
 * onInitView reads both, and setOnInputListener must be called before confirming. For the cash
 * type the change is recomputed on every edit. Confirmation comes from the keyboard's done action
 * or from the OK button, and both go through confirmInput.
 */
package cn.com.pelribex.pad7.page.waiter.pay;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.conf.Constants;
import cn.com.pelribex.pad7.model.db.entity.PayWay;
import cn.com.pelribex.pad7.utils.DoubleUtil;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment;
import cn.com.pelribex.pad7.view.widget.NumKeyDisplayView;
import cn.com.pelribex.pad7.view.widget.NumKeyboardView;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

public class CashFragment extends CommonDialogFragment.ContentFragment {

    @BindView(R.id.tv_to_pay)
    TextView tvToPay;
    @BindView(R.id.et_pay)
    NumKeyDisplayView etPay;
    @BindView(R.id.tv_small_title)
    TextView tvSmallTitle;
    @BindView(R.id.tv_small)
    TextView tvSmall;
    @BindView(R.id.keyboard)
    NumKeyboardView keyboard;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    private OnInputListener onInputListener;
    private PayWay payWay;
    private double moneyToPay;

    @Override
    protected int getContentRes() {
        return R.layout.fragment_dialog_pay_cash;
    }

    @Override
    protected void onInitView() {

        // The on-screen number keyboard writes into etPay, so the soft input is not needed.
        keyboard.setFocusDisplayView(etPay);
        keyboard.setDisplayViews(etPay);

        keyboard.setOnActionDoneListener(this::confirmInput);
        // throttleFirst ignores further taps for one second after a tap, so a double tap does not
        // confirm twice.
        RxView.clicks(tvOk).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> confirmInput());

        String money = FormatUtil.formatNumber(moneyToPay);
        tvToPay.setText(money);

        etPay.setText(money);

        // Posted so that it runs after etPay is attached and has a window token for hiding the
        // soft input; select-all lets the first keypress replace the prefilled amount.
        etPay.post(() -> {
            //设置全选
            etPay.setSelectAllOnFocus(true);
            hideKeyboard(etPay);
        });

        if (isCashType()) {
            tvSmall.setVisibility(View.VISIBLE);
            tvSmallTitle.setVisibility(View.VISIBLE);
            etPay.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    try {
                        // Empty text counts as 0. Text that cannot be parsed is caught below and
                        // leaves the previous change value showing. Example: with 85 due, typing
                        // 100 shows 15, and typing 50 shows "0" because the change would be
                        // negative.
                        Double input = charSequence.length() == 0 ? 0 : Double.valueOf(charSequence.toString());
                        double small = DoubleUtil.sub(input, moneyToPay);
                        if (small < 0) {
                            tvSmall.setText("0");
                        } else {
                            tvSmall.setText(FormatUtil.formatNumber(small));
                        }
                    } catch (Exception ignore) {

                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        } else {
            tvSmall.setVisibility(View.GONE);
            tvSmallTitle.setVisibility(View.GONE);
        }

    }

    /**
     * Compares the pay way's typeId with PAY_TYPEID_CASH; payWay must already be set.
     */
    private boolean isCashType() {
        return payWay.getTypeId() == Constants.PAY_TYPEID_CASH;
    }

    private void hideKeyboard(EditText editText) {
        InputMethodManager inputManager = (InputMethodManager) editText.getContext().
                getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Example with 85 due: cash and 100 entered gives onInput(100, 85); a non-cash way with 100
     * entered shows a message and keeps the dialog open; 60 entered gives onInput(60, 60). If the
     * text does not parse, for example when it is empty, an invalid-amount message is shown.
     */
    private void confirmInput() {
        try {
            double actual = Double.parseDouble(etPay.getText().toString());
            if (actual > moneyToPay) {
                if (!isCashType()) {
                    // Tells the user that the amount exceeds the amount due and that this pay way
                    // cannot give change.
                    showMessage("支付金额大于待付金额，" + payWay.getName() + "结算不支持找零金额，请重新输入");
                    return;
                }
                onInputListener.onInput(actual, moneyToPay);
            } else {
                onInputListener.onInput(actual, actual);
            }

            // Reached only after the listener has been called, so the dialog closes only on an
            // accepted amount.
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
            showMessage("输入金额有误");
        }
    }

    public void setPayWay(PayWay payWay) {
        this.payWay = payWay;
    }

    public void setMoneyToPay(double moneyToPay) {
        this.moneyToPay = moneyToPay;
    }


    /**
     * count is the settled amount, which is capped at the amount due; only cash can pass an actual
     * amount above it.
     */
    public interface OnInputListener {

        /**
         * @param actual 实际支付
         * @param count  结算金额
         */
        void onInput(double actual, double count);

    }


    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }
}
