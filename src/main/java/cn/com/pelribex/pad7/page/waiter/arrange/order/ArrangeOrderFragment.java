/*
 * Edits an arrangement request inside a common dialog: name, price, table count, template and
 * remark. onInitView copies the request into the inputs and hides the price and template rows
 * depending on menu mode and a stored setting. onSave checks the inputs in order and writes them
 * back into the same request object, then hands it to the listener and dismisses the dialog. The
 * skip button calls the listener without touching the request. setArrangeRequest and
 * setOnArrangeListener must be called before the view is initialised, because both are used
 * without null checks.
 */
package cn.com.pelribex.pad7.page.waiter.arrange.order;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.ArrangeEditRequest;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.utils.EditTextController;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment;

public class ArrangeOrderFragment
        extends CommonDialogFragment.ContentFragment<OrderPresenter>
        implements OrderView {

    TextView tvPrice;
    EditText etPrice;
    ImageView ivMinus;
    EditText etTable;
    ImageView ivPlus;
    TextView tvFeast;
    ViewGroup groupFeast;
    TextView tvFeastName;

    EditText etName;
    EditText etRemark;

    TextView tvOk;
    TextView tvSkip;

    /**
     * Must be set before the user taps OK or skip. Both click paths call it directly.
     */
    private OnArrangeListener onArrangeListener;

    public interface OnArrangeListener {
        void onConfirm(ArrangeEditRequest request);

        void onSkip();
    }

    @Override
    protected int getContentRes() {
        return R.layout.fragment_dialog_arrange;
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    /**
     * The fragment declares this field but never assigns or reads it.
     */
    private TextWatcher priceWatcher;
    private ArrangeEditRequest arrangeRequest;
    /**
     * Template id currently chosen. Zero means none, and onSave rejects zero while the template
     * row is visible.
     */
    private long mTemplateId;
    /**
     * Read only in onInitView, so setSkipVisible has to be called before the view is built to take
     * effect.
     */
    private boolean isSkipVisible = true;


    public void setArrangeRequest(ArrangeEditRequest arrangeRequest) {
        this.arrangeRequest = arrangeRequest;
    }

    public void setOnArrangeListener(OnArrangeListener onArrangeListener) {
        this.onArrangeListener = onArrangeListener;
    }

    /**
     * Reads arrangeRequest right away, so a request must have been set first.
     */
    @Override
    protected void onInitView() {
        tvOk.setOnClickListener(view -> onSave());
        tvSkip.setVisibility(isSkipVisible ? View.VISIBLE : View.GONE);
        tvSkip.setOnClickListener(view -> {
            onArrangeListener.onSkip();
            dismissAllowingStateLoss();
        });

        ivPlus.setOnClickListener(view -> changeTable(1));
        ivMinus.setOnClickListener(view -> changeTable(-1));

        etName.setText(arrangeRequest.getName());
        etRemark.setText(arrangeRequest.getRemark());
        etTable.setText(String.valueOf(arrangeRequest.getTableNum()));

        controlPrice();

        // In menu mode 1 the price and template rows are hidden. onSave checks visibility, so in
        // this mode it leaves price null and does not require a template.
        if (arrangeRequest.getMenuMode() == 1) {
            tvFeast.setVisibility(View.GONE);
            groupFeast.setVisibility(View.GONE);
            tvPrice.setVisibility(View.GONE);
            etPrice.setVisibility(View.GONE);
        } else {
            // When the stored PutItemsDefPrice setting is 1, the price row is hidden, so onSave
            // neither parses nor overwrites the request's price.
            if (SettingPreference.getQueryConfig().getPutItemsDefPrice() == 1) {
                tvPrice.setVisibility(View.GONE);
                etPrice.setVisibility(View.GONE);
            } else {
                tvPrice.setVisibility(View.VISIBLE);
                etPrice.setVisibility(View.VISIBLE);
                // Prefills only positive prices. A price of 0 leaves the field empty for the user
                // to fill in.
                if (arrangeRequest.getMenuPrice() > 0) {
                    etPrice.setText(FormatUtil.formatNumber(arrangeRequest.getMenuPrice()));
                }
            }
            tvFeast.setVisibility(View.VISIBLE);
            groupFeast.setVisibility(View.VISIBLE);

            // Seeds the selection from the request so an existing template passes onSave's check
            // without being picked again.
            mTemplateId = arrangeRequest.getTempItemId();
            setFeastTemplate(arrangeRequest.getTempItemId(), arrangeRequest.getTemplateName());

            groupFeast.setOnClickListener(view -> selectTemplate());
        }

        // The presenter receives the same request instance that onSave later mutates.
        presenter.setRequest(arrangeRequest);
    }

    private void controlPrice() {
        new EditTextController(etPrice).controlPrice(7, 2);
    }

    /**
     * Text that cannot be parsed counts as 0. A step whose result is 0 is ignored, so with "1" the
     * minus button does nothing, while with empty text minus gives -1 and plus gives 1.
     */
    private void changeTable(int delta) {
        int table = 0;
        try {
            table = Integer.parseInt(etTable.getText().toString());
        } catch (Exception e) {
        }
        int newTable = table + delta;
        if (newTable == 0) {
            return;
        }
        etTable.setText(String.valueOf(newTable));
    }

    /**
     * The id is stored even when name is null. In that case the label is simply cleared.
     */
    @Override
    public void setFeastTemplate(long id, String name) {
        mTemplateId = id;
        if (name == null) {
            tvFeastName.setText("");
        } else {
            tvFeastName.setText(name);
        }
    }

    /**
     * Opens a nested dialog through the child fragment manager and passes in the current id. A
     * pick updates both the id and the label, which onSave later copies into the request.
     */
    private void selectTemplate() {
        FeastTemplateFragment fragment = new FeastTemplateFragment();
        fragment.setSelectedId(mTemplateId);
        fragment.setOnSelectItemListener(bean -> {
            mTemplateId = bean.getId();
            tvFeastName.setText(bean.getName());
        });

        CommonDialogFragment dialog = new CommonDialogFragment();
        dialog.setShowConfirm(false);
        dialog.setContentFragment(fragment);
        dialog.setTitle("宴会模板");
        dialog.show(getChildFragmentManager(), "FeastTemplateFragment");
    }

    /**
     * Checks run in order, and the first failure shows a message and returns. That leaves the
     * request untouched and the dialog open. The table count must parse and be non-zero, so
     * negative counts pass.
     */
    private void onSave() {
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showMessage("名称不能为空");
            return;
        }
        Double price = null;
        if (etPrice.getVisibility() == View.VISIBLE) {
            try {
                price = Double.parseDouble(etPrice.getText().toString());
            } catch (Exception e) {
                showMessage("输入金额有误");
                return;
            }
        }
        int table;
        try {
            table = Integer.parseInt(etTable.getText().toString());
        } catch (Exception e) {
            showMessage("输入席数有误");
            return;
        }
        if (table == 0) {
            showMessage("席数不能为0");
            return;
        }
        if (groupFeast.getVisibility() == View.VISIBLE) {
            if (mTemplateId == 0) {
                showMessage("请选择宴会模板");
                return;
            }
        }

        arrangeRequest.setName(name);
        arrangeRequest.setTableNum(table);
        if (price != null) {
            arrangeRequest.setMenuPrice(price);
        }
        // Template fields are overwritten only for a non-zero id, and the stored name comes from
        // the label text rather than from a bean.
        if (mTemplateId != 0) {
            arrangeRequest.setTempItemId(mTemplateId);
            arrangeRequest.setTemplateName(tvFeastName.getText().toString());
        }
        arrangeRequest.setRemark(etRemark.getText().toString());
        // The listener receives the same request object that was passed to setArrangeRequest, now
        // mutated in place.
        onArrangeListener.onConfirm(arrangeRequest);
        dismissAllowingStateLoss();
    }

    public void setSkipVisible(boolean skipVisible) {
        isSkipVisible = skipVisible;
    }
}
