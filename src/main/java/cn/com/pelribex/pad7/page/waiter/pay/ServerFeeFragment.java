/*
 * Dialog content that shows the service fee of one point and lets the user switch it off, recover
 * it or change it. onInitView reads the pointId argument set by newInstance and asks the presenter
 * for the fee, and querySuccess fills the labels and inputs by service type. Clicks call the
 * presenter's offServiceFee, recoveryServiceFee or modifyServiceFee. Each success callback reports
 * to the ServiceFeeChangeListener and dismisses, while authError swaps in an auth code field whose
 * OK button resends the last request. For ratio fees two TextWatchers keep the percent and amount
 * fields in step through itemLastTotal.
 */
package cn.com.pelribex.pad7.page.waiter.pay;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.http.bean.response.ServiceFeeResponse;
import cn.com.pelribex.pad7.model.http.bean.response.data.PointMng;
import cn.com.pelribex.pad7.model.http.bean.response.data.ServiceFee;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment;

public class ServerFeeFragment extends CommonDialogFragment.ContentFragment<ServerFeePresenter>
        implements ServiceView, View.OnClickListener {
    @BindView(R.id.tv_fee_type)
    TextView tvFeeType;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.tv_avoid)
    TextView tvAvoid;
    @BindView(R.id.tv_recovery)
    TextView tvRecovery;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.et_author)
    EditText etAuthor;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.et_percent)
    EditText etPercent;
    @BindView(R.id.et_modify)
    EditText etModify;
    @BindView(R.id.tv_fee_percent_text)
    TextView tvFeePercentText;
    @BindView(R.id.tv_fee_modify_text)
    TextView tvFeeModifyText;
    @BindView(R.id.rl_fee_percent)
    RelativeLayout rlFeePercent;
    @BindView(R.id.rl_fee_modify)
    RelativeLayout rlFeeModify;


    public interface ServiceFeeChangeListener {
        /**
         * 服务费更改后回调
         *
         * @param openOrClose true 已开启 false 已关闭
         * @param fee 服务费
         * @param offCount 免服务费次数
         */
        void onServiceFeeChangeListener(boolean openOrClose, String fee, int offCount);
    }

    /**
     * Amount parsed from etModify at the last confirm; tv_ok reuses it when a modify request has
     * to be resent with an auth code.
     */
    private double modifyNumber;
    /**
     * Set to 1 by the off button and 2 by confirm; tv_ok resends the off request only for 1 and a
     * modify request for any other value, including the initial 0.
     */
    private int serveIndex;
    private long bsId;
    private long pointId;
    /**
     * Count reported to the listener: raised by one on each successful off, and reset to 0 by a
     * successful recover or modify while a listener is set.
     */
    private int offCount;
    private ServiceFeeChangeListener listener;
    /**
     * Service type copied from pointMng, set only when the query returned both pointMng and
     * serviceFee; a value of 2 makes confirm require and send a percentage.
     */
    private double serviceTypeIndex;
    /**
     * Base amount for converting between percent and fee; assigned only for service type 2.
     */
    private double itemLastTotal;
    /**
     * Ratio sent with modifyServiceFee as a fraction, e.g. 0.15 for an input of 15; null when the
     * fee is not ratio-based.
     */
    private Double percentNumber = null;
    /**
     * Both watchers are created in initListener and attached in querySuccess only for ratio fees
     * with a non-zero item total.
     */
    private TextWatcher percentWatcher;
    private TextWatcher modifyWatcher;

    public ServerFeeFragment() {
        // Required empty public constructor
    }

    /**
     * Starting value of the count that offServiceSuccess raises and reports.
     */
    public void setOffCount(int offCount) {
        this.offCount = offCount;
    }

    /**
     * @return A new instance of fragment ServerFeeFragment.
     */
    public static ServerFeeFragment newInstance(long pointId) {
        ServerFeeFragment fragment = new ServerFeeFragment();
        Bundle args = new Bundle();
        // The key must match the one read in onInitView; a fragment built without newInstance has
        // no arguments to read there.
        args.putLong("pointId", pointId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentRes() {
        return R.layout.fragment_server_fee;
    }

    @Override
    protected void onInitView() {
        // Starts in the off/recover button mode; the confirm button's visibility is left to
        // querySuccess.
        showButton();
        pointId = getArguments().getLong("pointId");
        presenter.queryServiceFeeInfo(pointId);
        initListener();
    }

    @Override
    protected ServerFeePresenter createPresenter() {
        return new ServerFeePresenter();
    }

    /**
     * bsId goes with every presenter request and stays 0 unless set before the dialog is shown.
     */
    public void setBsId(long bsId) {
        this.bsId = bsId;
    }

    /**
     * The two input fields also get click listeners so that a tap selects their whole text (see
     * onClick).
     */
    private void initListener() {
        tvAvoid.setOnClickListener(this);
        tvRecovery.setOnClickListener(this);
        tvOk.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        etPercent.setOnClickListener(this);
        etModify.setOnClickListener(this);
        percentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Converts a typed percent to a fee. With itemLastTotal 200, input 15 gives scale
                // 0.15 and fee 30; input 150 gives 1.5, which is capped to 1, the field is
                // rewritten to 100 and the fee becomes 200. Empty text changes nothing.
                try {
                    String valuePercent = s.toString();
                    if (!TextUtils.isEmpty(valuePercent)) {
                        // modifyWatcher is detached while etModify is rewritten, otherwise that
                        // write would convert the fee back into etPercent and feed this watcher
                        // again.
                        etModify.removeTextChangedListener(modifyWatcher);
                        double scale = Double.parseDouble(valuePercent) / 100;
                        if (scale > 1) {
                            // The watcher removes itself around its own setText so the capped
                            // value does not re-enter afterTextChanged.
                            etPercent.removeTextChangedListener(this);
                            etPercent.setText(getParseScaleText(1));
                            etPercent.addTextChangedListener(this);
                            scale = 1;
                        }
                        double modify = itemLastTotal * scale;
                        etModify.setText(FormatUtil.formatNumber(modify));
                        etModify.addTextChangedListener(modifyWatcher);
                    }
                } catch (Exception e) {
                    // A parse failure, such as a lone ".", only shows a hint message.
                    showMessage(getString(R.string.please_input_correct_number));
                }
            }
        };

        modifyWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reverse conversion: a fee of 50 against itemLastTotal 200 gives scale 0.25,
                // written to etPercent as 25. querySuccess attaches this watcher only when the
                // item total is non-zero, so the division has a non-zero divisor whenever it runs.
                try {
                    String valueModify = s.toString();
                    if (!TextUtils.isEmpty(valueModify)) {
                        // percentWatcher is detached first so writing etPercent does not recompute
                        // etModify and loop back here.
                        etPercent.removeTextChangedListener(percentWatcher);
                        double modify = Double.parseDouble(valueModify);
                        double scale = modify / itemLastTotal;
                        if (etPercent.isEnabled()) {
                            etPercent.setText(getParseScaleText(scale));
                            etPercent.addTextChangedListener(percentWatcher);
                        }
                    }
                } catch (Exception e) {
                    showMessage(getString(R.string.please_input_correct_number));
                }
            }
        };
    }

    /**
     * 将比例转换为百分数文本
     */
    private String getParseScaleText(double value) {
        // Multiplies by 100 before formatting, so 0.15 yields the text of 15 and 1 the text of
        // 100.
        return FormatUtil.formatNumber(value * 100);
    }

    /**
     * Button mode: off and recover shown, auth code input and OK hidden.
     */
    private void showButton() {
        tvAvoid.setVisibility(View.VISIBLE);
        tvRecovery.setVisibility(View.VISIBLE);
        etAuthor.setVisibility(View.GONE);
        tvOk.setVisibility(View.GONE);
    }

    /**
     * Auth code mode entered from authError; tvConfirm is hidden too, and since only onInitView
     * calls showButton, this mode stays until the view is set up again.
     */
    private void showEditAuthorCode() {
        tvAvoid.setVisibility(View.GONE);
        tvRecovery.setVisibility(View.GONE);
        tvConfirm.setVisibility(View.GONE);
        etAuthor.setVisibility(View.VISIBLE);
        tvOk.setVisibility(View.VISIBLE);
    }

    @Override
    public void querySuccess(ServiceFeeResponse serviceFeeResponse) {
        // The display depends on which of pointMng and serviceFee came back; only when both are
        // present does the service type decide, and only service type 2 shows the percent row.
        PointMng pointMng = serviceFeeResponse.getPointMng();
        ServiceFee serviceFee = serviceFeeResponse.getServiceFee();
        // The amount row and the confirm button are shown only when isBeyond32() is true;
        // otherwise the fee can only be switched off or recovered.
        if (ProtocalVersion.isBeyond32()) {
            tvFeeModifyText.setVisibility(View.VISIBLE);
            rlFeeModify.setVisibility(View.VISIBLE);
            tvConfirm.setVisibility(View.VISIBLE);
        } else {
            tvFeeModifyText.setVisibility(View.GONE);
            rlFeeModify.setVisibility(View.GONE);
            tvConfirm.setVisibility(View.GONE);
        }
        // With neither object, and likewise with pointMng alone, the fee shows 0.
        if (pointMng == null && serviceFee == null) {
            tvFeeType.setText("无");
            tvFee.setText("0");
            etModify.setText("0");
        } else if (pointMng != null && serviceFee == null) {
            tvFeeType.setText("不收取");
            tvFee.setText("0");
            etModify.setText("0");
        } else if (pointMng == null && serviceFee != null) {
            // Without pointMng the fixed last_fee is shown only if isIsModify() is true; otherwise
            // the fee is 0.
            if (serviceFee.isIsModify()) {
                tvFeeType.setText("按固定金额收取" + FormatUtil.formatNumber(serviceFee.getLast_fee()));
                tvFee.setText(FormatUtil.formatNumber(serviceFee.getLast_fee()));
                etModify.setText(FormatUtil.formatNumber(serviceFee.getLast_fee()));
            } else {
                tvFeeType.setText("无");
                tvFee.setText("0");
                etModify.setText("0");
            }
        } else {
            // Only place that sets serviceTypeIndex, which confirm reads later.
            serviceTypeIndex = pointMng.getServiceType();
            if (serviceFee.isIsModify()) {
                // With isIsModify() true, type 2 gets the ratio input and every other type shows
                // last_fee as a fixed amount.
                if (pointMng.getServiceType() == 2) {
                    itemLastTotal = serviceFeeResponse.getItemLastTotal();
                    // The label shows the configured ratio as a percent: a service_charge of 0.1
                    // appears as 10 followed by the percent sign.
                    tvFeeType.setText("按消费比例收取" + FormatUtil.formatNumber(pointMng.getService_charge() * 100) + "%");
                    tvFee.setText(FormatUtil.formatNumber(serviceFee.getLast_fee()));
                    etModify.setText(FormatUtil.formatNumber(serviceFee.getLast_fee()));
                    tvFeePercentText.setVisibility(View.VISIBLE);
                    rlFeePercent.setVisibility(View.VISIBLE);
                    // Watchers are attached only after both fields are filled, so these first
                    // setText calls trigger no conversion; with a zero item total the percent
                    // field is disabled at 0 and no watcher is attached, leaving the amount to be
                    // edited alone.
                    if (serviceFeeResponse.getItemLastTotal() != 0) {
                        etPercent.setText(getParseScaleText(serviceFee.getService_scale()));
                        etPercent.setEnabled(true);
                        etModify.addTextChangedListener(modifyWatcher);
                        etPercent.addTextChangedListener(percentWatcher);
                    } else {
                        etPercent.setText("0");
                        etPercent.setEnabled(false);
                    }
                } else {
                    tvFeeType.setText("按固定金额收取" + FormatUtil.formatNumber(serviceFee.getLast_fee()));
                    tvFee.setText(FormatUtil.formatNumber(serviceFee.getLast_fee()));
                    etModify.setText(FormatUtil.formatNumber(serviceFee.getLast_fee()));
                }
            } else {
                // With isIsModify() false the service type picks the label: 0 shows a zero fee, 1,
                // 3 and 4 show last_fee under their own label, and 2 repeats the ratio setup
                // above; other values leave the views as they are.
                switch (pointMng.getServiceType()) {
                    case 0:
                        tvFeeType.setText("不收取");
                        tvFee.setText("0");
                        etModify.setText("0");
                        break;
                    case 1:
                        // The label uses the configured service_charge while the fee fields show
                        // last_fee.
                        tvFeeType.setText("按固定金额收取" + FormatUtil.formatNumber(pointMng.getService_charge()));
                        tvFee.setText(FormatUtil.formatNumber(serviceFee.getLast_fee()));
                        etModify.setText(FormatUtil.formatNumber(serviceFee.getLast_fee()));
                        break;
                    case 2:
                        itemLastTotal = serviceFeeResponse.getItemLastTotal();
                        tvFeeType.setText("按消费比例收取" + FormatUtil.formatNumber(pointMng.getService_charge() * 100) + "%");
                        tvFee.setText(FormatUtil.formatNumber(serviceFee.getLast_fee()));
                        etModify.setText(FormatUtil.formatNumber(serviceFee.getLast_fee()));
                        tvFeePercentText.setVisibility(View.VISIBLE);
                        rlFeePercent.setVisibility(View.VISIBLE);
                        if (serviceFeeResponse.getItemLastTotal() != 0) {
                            etPercent.setText(getParseScaleText(serviceFee.getService_scale()));
                            etPercent.setEnabled(true);
                            etModify.addTextChangedListener(modifyWatcher);
                            etPercent.addTextChangedListener(percentWatcher);
                        } else {
                            etPercent.setText("0");
                            etPercent.setEnabled(false);
                        }

                        break;
                    case 3:
                        tvFeeType.setText("按客位人数收取" + FormatUtil.formatNumber(pointMng.getService_charge()));
                        tvFee.setText(FormatUtil.formatNumber(serviceFee.getLast_fee()));
                        etModify.setText(FormatUtil.formatNumber(serviceFee.getLast_fee()));
                        break;
                    case 4:
                        // A null fee info gives an empty label.
                        tvFeeType.setText((serviceFeeResponse.getServiceFeeInfo() != null ? serviceFeeResponse.getServiceFeeInfo().getName() : ""));
                        tvFee.setText(FormatUtil.formatNumber(serviceFee.getLast_fee()));
                        etModify.setText(FormatUtil.formatNumber(serviceFee.getLast_fee()));
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void offServiceSuccess() {
        // Reports the fee as switched off with the text in tvFee and the raised count, e.g.
        // offCount 2 sends 3; the dialog closes whether or not a listener is set.
        if (listener != null) {
            listener.onServiceFeeChangeListener(false, tvFee.getText().toString(), ++offCount);
        }
        dismiss();
    }


    @Override
    public void recoverServiceSuccess(double fee) {
        if (listener != null) {
            // The count restarts at 0 and the fee passed in is formatted for the listener; the
            // dialog closes either way.
            offCount = 0;
            listener.onServiceFeeChangeListener(true, FormatUtil.formatNumber(fee), offCount);
        }
        dismiss();
    }

    @Override
    public void modifyServiceSuccess(double fee) {
        // Same reporting as recoverServiceSuccess, using the fee passed to this callback.
        if (listener != null) {
            offCount = 0;
            listener.onServiceFeeChangeListener(true, FormatUtil.formatNumber(fee), offCount);
        }
        dismiss();
    }

    @Override
    public void authError() {
        // Clears any earlier code before switching to auth code mode; its OK button then repeats
        // the request chosen by serveIndex.
        etAuthor.setText("");
        showEditAuthorCode();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_avoid:
                // The first off request carries an empty auth code; if authorization is needed,
                // authError leads to tv_ok, which sends it again with the typed code.
                serveIndex = 1;
                presenter.offServiceFee(pointId, bsId, "");
                break;
            case R.id.tv_recovery:
                presenter.recoveryServiceFee(pointId, bsId);
                break;
            case R.id.tv_ok:
                String authCode = etAuthor.getText().toString();
                if (TextUtils.isEmpty(authCode)) {
                    showMessage(getString(R.string.auth_code_not_empty));
                    return;
                } else {
                    // A modify retry reuses modifyNumber and percentNumber stored by the last
                    // confirm, so it sends the same values as that confirm.
                    if (serveIndex == 1) {
                        presenter.offServiceFee(pointId, bsId, authCode);
                    } else {
                        presenter.modifyServiceFee(pointId, bsId,
                                modifyNumber,
                                authCode,
                                percentNumber);
                    }
                }
                break;
            case R.id.tv_confirm:
                // The amount is parsed first, with empty text read as 0, and anything above
                // 999999.99 is refused before any request is made.
                serveIndex = 2;
                String percent = etPercent.getText().toString();
                String modify = etModify.getText().toString();
                try {
                    modifyNumber = TextUtils.isEmpty(modify) ? 0 : Double.parseDouble(modify);
                } catch (NumberFormatException e) {
                    showMessage(getString(R.string.please_input_correct_number));
                    return;
                }
                if (modifyNumber> 999999.99){
                    showMessage(getString(R.string.number_out_of_range));
                    return;
                }
                // For ratio fees both fields must be filled and the percent is sent as a fraction,
                // e.g. 15 becomes 0.15; other types need only the amount and send a null ratio.
                if (serviceTypeIndex == 2) {
                    if (TextUtils.isEmpty(percent) || TextUtils.isEmpty(modify)) {
                        showMessage(getString(R.string.service_scale_fee_not_empty));
                        return;
                    }
                    try {
                        percentNumber = Double.parseDouble(percent) / 100;
                    } catch (NumberFormatException e) {
                        showMessage(getString(R.string.please_input_correct_number));
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(modify)) {
                        showMessage(getString(R.string.service_modify_fee_not_empty));
                        return;
                    }
                    percentNumber = null;
                }
                // Like the off request, the first modify request carries an empty auth code.
                presenter.modifyServiceFee(pointId, bsId,
                        modifyNumber,
                        "",
                        percentNumber);
                break;
            case R.id.et_percent:
                // Selecting the whole entry lets the next typing replace it.
                Selection.selectAll(etPercent.getText());
                break;
            case R.id.et_modify:
                Selection.selectAll(etModify.getText());
                break;
        }
    }

    /**
     * Optional; without a listener the success callbacks only close the dialog.
     */
    public void setServiceFeeChangeListener(ServiceFeeChangeListener listener) {
        this.listener = listener;
    }
}
