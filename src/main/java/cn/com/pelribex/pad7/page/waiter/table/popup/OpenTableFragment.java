/*
 * A dialog body that collects a table-opening form and hands it to OpenTablePresenter to open,
 * share or update a table's bill. The form holds guest count, waiter and salesman codes, a remark,
 * a renew-order switch, a dinner type, a guest-or-feast table type and a table count. Callers must
 * call the setters (table, confirm text, update bill, listeners) before the dialog is shown,
 * because onInitView reads those fields once. A null mUpdateBillBean means open or share mode; a
 * non-null one means update mode. The presenter reports back through the OpenTableView callbacks,
 * which notify the matching listener and dismiss the dialog.
 */
package cn.com.pelribex.pad7.page.waiter.table.popup;

import android.app.Activity;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.pelribex.pad7.BaseActivity;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.conf.PersonType;
import cn.com.pelribex.pad7.model.bean.BuffetPoint;
import cn.com.pelribex.pad7.model.db.entity.DinnerTypeBean;
import cn.com.pelribex.pad7.model.db.entity.Staff;
import cn.com.pelribex.pad7.model.helper.PointBillInstance;
import cn.com.pelribex.pad7.model.http.bean.response.data.PointStatus;
import cn.com.pelribex.pad7.model.order.ArrangeOrderInstance;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.page.waiter.arrange.home.SortOrderActivity;
import cn.com.pelribex.pad7.page.waiter.order.popup.InputAuthFragment;
import cn.com.pelribex.pad7.utils.ClickUtil;
import cn.com.pelribex.pad7.utils.ListUtil;
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment;
import cn.com.pelribex.pad7.view.dialog.ConfirmDialogFragment;
import cn.com.pelribex.pad7.view.viewbean.UpdateBillBean;
import cn.com.pelribex.pad7.view.widget.NumKeyDisplayView;
import cn.com.pelribex.pad7.view.widget.NumKeyboardView;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

public class OpenTableFragment extends CommonDialogFragment.ContentFragment<OpenTablePresenter> implements OpenTableView {

    @BindView(R.id.et_person)
    NumKeyDisplayView etPerson;
    @BindView(R.id.et_waiter)
    NumKeyDisplayView etWaiter;
    @BindView(R.id.tv_waiter)
    TextView tvWaiter;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_ok2)
    TextView tvOk2;
    @BindView(R.id.et_salesman)
    NumKeyDisplayView etSalesman;
    @BindView(R.id.tv_salesman)
    TextView tvSalesman;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.et_remark2)
    EditText etRemark2;
    @BindView(R.id.cl_remark)
    ConstraintLayout clRemark;
    @BindView(R.id.keyboard)
    NumKeyboardView keyboard;
    @BindView(R.id.group_sort)
    ViewGroup groupSort;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.tv_renew_order)
    TextView tvRenewOrder;
    @BindView(R.id.sw_renew_order)
    Switch swRenewOrder;
    @BindView(R.id.ll_renew_order)
    LinearLayout llRenewOrder;

    @BindView(R.id.ll_dinerType)
    LinearLayout llDinerType;
    @BindView(R.id.tv_dinerType)
    TextView tvDinnerType;
    @BindView(R.id.sw_feast)
    Switch swFeast;
    @BindView(R.id.et_tableNum)
    NumKeyDisplayView etTableNum;
    @BindView(R.id.ll_type)
    ViewGroup llType;
    @BindView(R.id.ll_tableNum)
    ViewGroup llTableNum;
    //桌台信息
    private PointStatus mTable;
    /**
     * Copied into both remark fields only when the protocol is beyond 2.3.
     */
    private String remark;
    private boolean isAddOrder;
    /**
     * Besides labelling both buttons, this text picks the action in onViewClicked. In open mode
     * only the exact label "开台" opens the table; any other label shares it. The label "修改开单" keeps
     * the dinner type passed in through setDinnerTypeBean.
     */
    private String confirmText;
    private OnUpdateTableListener onUpdateTableListener;
    private OnShareTableListener onShareTableListener;
    private OnOpenTableListener onOpenTableListener;
    /**
     * Initial state of the renew-order switch.
     */
    private boolean isContinue;
    /**
     * Request code for SortOrderActivity, matched in onActivityResult.
     */
    private final int REQUEST_ARRANGE = 1;
    private UpdateBillBean mUpdateBillBean;
    private boolean isSystemPlan;
    private boolean isTeamTable;
    /**
     * Taken only from the update bill; the value 1 turns on banquet opening mode, which allows a
     * table count of 0.
     */
    private Integer banquetOpeningMode;

    private DinnerTypeBean dinnerTypeBean;
    /**
     * 席数
     */
    private Integer tableQty;
    /**
     * 桌子类型 1，散台，2.宴台
     */
    private Integer tableType;
    /**
     * Seat-count threshold from settings that separates guest tables (below it) from feast tables
     * (at or above it).
     */
    private int defaultTableNum;

    /**
     * Passed to intentSystemPlan when the arrange screen is launched.
     */
    public void setSystemPlan(boolean systemPlan) {
        isSystemPlan = systemPlan;
    }

    /**
     * For a team table in update mode, the feast switch and table count are locked and the count
     * checks in onViewClicked are skipped.
     */
    public void setTeamTable(boolean teamTable) {
        isTeamTable = teamTable;
    }

    @Override
    protected void onInitView() {
        // One on-screen numeric keyboard serves all four number fields, and focus starts on the
        // guest count.
        keyboard.setFocusDisplayView(etPerson);
        keyboard.setDisplayViews(etPerson, etWaiter, etSalesman,etTableNum);
        // Each waiter-code change is looked up only after typing pauses for 400 ms. observeOn
        // moves the result back to the main thread, because debounce emits on RxJava's computation
        // scheduler. The name label is cleared when no staff member matches.
        addUiDisposable(RxTextView.textChanges(etWaiter)
                .debounce(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(CharSequence::toString)
                .subscribe(str -> {
                    presenter.searchWaiter(str);
                    if (presenter.getWaiter() == null) {
                        tvWaiter.setText("");
                    }
                    else {
                        tvWaiter.setText(presenter.getWaiter().getName());
                    }
                }));
        addUiDisposable(RxTextView.textChanges(etSalesman)
                .debounce(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(CharSequence::toString)
                .subscribe(str -> {
                    presenter.searchSalesman(str);
                    if (presenter.getSalesman() == null) {
                        tvSalesman.setText("");
                    }
                    else {
                        tvSalesman.setText(presenter.getSalesman().getName());
                    }
                }));
        tvWaiter.setOnClickListener(view -> selectPerson(PersonType.WAITER, presenter.getWaiter()));
        tvSalesman.setOnClickListener(view -> selectPerson(PersonType.SALESMAN, presenter.getSalesman()));
        if (isAddOrder) {
            tvOk.setText("开台并下单");
            tvOk2.setText("开台并下单");
        }
        // Selecting all on focus lets a keypress replace the prefilled count instead of appending
        // to it.
        etPerson.setSelectAllOnFocus(true);
        presenter.setTable(mTable);
        remarkShowAndHide();
        // The arrange row appears only from protocol 2.4 on and only when arranging is enabled.
        // The same flag picks which remark field is visible, and getRemarkText reads from that
        // field.
        boolean sort = ProtocalVersion.isBeyond24() && SettingPreference.isEnableArrange();
        defaultTableNum = SettingPreference.getSeatNum();
        //2.4协议后 基础设置-开启或者关闭默认排单是否开启
        if (sort) {
            groupSort.setVisibility(VISIBLE);
            etRemark.setVisibility(VISIBLE);
            etRemark2.setVisibility(GONE);
            tvSort.setOnClickListener(v -> presenter.checkDefaultArrange());
        }
        else {
            groupSort.setVisibility(GONE);
            etRemark.setVisibility(GONE);
            etRemark2.setVisibility(VISIBLE);
        }
        tvOk.setText(confirmText);
        tvOk2.setText(confirmText);

        // The renew-order row shows only from protocol 3.4 on. Both its label and switch are
        // enabled only when the system authority's renewal flag equals 1.
        llRenewOrder.setVisibility(ProtocalVersion.isBeyond34() ? View.VISIBLE : View.GONE);
        swRenewOrder.setChecked(isContinue);
        tvRenewOrder.setEnabled(SettingPreference.getSystemAuth() != null && SettingPreference.getSystemAuth().getRenewalOrderAuth() == 1);
        swRenewOrder.setEnabled(SettingPreference.getSystemAuth() != null && SettingPreference.getSystemAuth().getRenewalOrderAuth() == 1);
        //////////////就餐类型
        if (ProtocalVersion.isBeyond41()) {
            if (!"修改开单".equals(confirmText)) {
                // Outside update mode the presenter's dinner type is used. In update mode the bean
                // given through setDinnerTypeBean must be non-null, because the next line reads
                // its name.
                dinnerTypeBean = presenter.getDinnerTypeBean();
            }
            llDinerType.setVisibility(VISIBLE);
            tvDinnerType.setText(dinnerTypeBean.getName());
            llDinerType.setOnClickListener(v -> {
                List<DinnerTypeBean> dinnerTypes = presenter.getDinnerTypes();
                // With no dinner types available, a tap does nothing.
                if (ListUtil.isEmpty(dinnerTypes)) {
                    return;
                }
                SelectDinnerTypeFragment fragment = new SelectDinnerTypeFragment();
                fragment.setList(dinnerTypes);
                fragment.setDinnerTypeBean(dinnerTypeBean);
                fragment.setSelectDinnerInterface(dinnerTypeBean -> {
                    // The lambda parameter shadows the field, so this. is needed to store the
                    // choice that later goes to open and update.
                    this.dinnerTypeBean = dinnerTypeBean;
                    tvDinnerType.setText(dinnerTypeBean.getName());
                });
                CommonDialogFragment dlg = new CommonDialogFragment();
                dlg.setWidth(getResources().getDimensionPixelOffset(R.dimen.dlg_common_width_long));
                dlg.setContentFragment(fragment);
                dlg.setTitle("请选择就餐类型");
                dlg.setShowConfirm(false);
                dlg.show(getChildFragmentManager(), "SelectDinnerTypeFragment");
            });
        }
        else {
            llDinerType.setVisibility(GONE);
        }
        //显示餐饮类型及席数
        updateCanYinTypeView();
        //初始默认是单桌
        if (swFeast.getVisibility() == VISIBLE) {
            tableQty = 1;
            swFeast.setChecked(false);
            updateGuestOrFeast(tableQty >= defaultTableNum);
        }

        // The field is reset to tableQty here because the text watcher is not attached yet, so
        // earlier setText calls have not updated tableQty.
        etTableNum.clearText();
        etTableNum.sendText(String.valueOf(tableQty));
        // CompoundButton only notifies on a real change, so the setChecked calls made here and in
        // updateGuestOrFeast do not call this listener again.
        swFeast.setOnCheckedChangeListener((buttonView, isChecked) -> {
            swFeast.setChecked(isChecked);
            updateGuestOrFeast(isChecked);
        });
        etTableNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Keeps tableQty in sync with the field. An empty field or a lone "." leaves the
                // last value in place. Text that parseInt rejects, such as "1.5" or a number too
                // large for int, shows an error and also leaves tableQty unchanged.
                try {
                    String s = charSequence.toString();
                    if (s.equals(".") || TextUtils.isEmpty(s)) {
                        return;
                    }
                    OpenTableFragment.this.tableQty = Integer.parseInt(s);
                }
                catch (Exception e) {
                    showMessage(getString(R.string.please_input_correct_number));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        if (mUpdateBillBean != null) {
            // Update mode labels both buttons "确定" and fills the form from the existing bill.
            tvOk.setText("确定");
            tvOk2.setText("确定");
            etPerson.sendText(String.valueOf(mUpdateBillBean.getPerson()));
            if (mUpdateBillBean.getWaiterCode() != null) {
                etWaiter.sendText(mUpdateBillBean.getWaiterCode());
            }
            if (mUpdateBillBean.getSalesmanCode() != null) {
                etSalesman.sendText(mUpdateBillBean.getSalesmanCode());
            }
            if (mUpdateBillBean.getBanquetOpeningMode() != null) {
                banquetOpeningMode = mUpdateBillBean.getBanquetOpeningMode();
            }

            // This sets the table type and switch, but it also writes a default count into the
            // field. The next two lines then restore the bill's own count so the saved value wins.
            updateGuestOrFeast(mUpdateBillBean.getTableType() == 2);
            tableQty = mUpdateBillBean.getTableQty();
            etTableNum.setText(String.valueOf(tableQty));
            if (isTeamTable) {
                swFeast.setEnabled(false);
                etTableNum.setEnabled(false);
            }
        }
        else {
            // In open mode the logged-in staff code is the default waiter, and the table's default
            // capacity is the guest count.
            etWaiter.setText(SettingPreference.getLoginCode());
            etPerson.sendText(String.valueOf(mTable.getDefCapacity()));
        }
        // Must run after the bill has been read, since that is the only source of
        // banquetOpeningMode.
        presenter.setBanquetOpeningMode(isBanquetOpeningMode());
    }

    /**
     * Sets the type to 2 for a feast and 1 otherwise, and writes the matching default count. Once
     * the watcher is attached, that write also updates tableQty. For example, switching on feast
     * with a threshold of 10 writes "10", so tableQty becomes 10.
     */
    private void updateGuestOrFeast(boolean isFeast) {
        tableType = isFeast ? 2 : 1;
        swFeast.setChecked(isFeast);
        etTableNum.setText(isFeast ? String.valueOf(defaultTableNum) : "1");
    }

    //仅改变view状态
    private void updateCanYinTypeView() {
        //判断是否显示就餐类型
        llType.setVisibility(presenter.isUseCanYinTypeAndSeat() ? VISIBLE : GONE);
        llTableNum.setVisibility(presenter.isUseCanYinTypeAndSeat() ? VISIBLE : GONE);
    }

    /**
     * Sends the current arranged order's id, or 0L when there is none, so the sort screen can show
     * what is already chosen.
     */
    @Override
    public void goToArrange() {
        Intent intent = new Intent(getActivity(), SortOrderActivity.class);
        intent.putExtra("order_type", true);
        intent.putExtra("show_type", true);
        intent.putExtra("sort_order", ArrangeOrderInstance.getInstance().getOrder() == null ? 0L : ArrangeOrderInstance
                .getInstance()
                .getOrder()
                .getId());
        ((BaseActivity)getActivity()).intentSystemPlan(intent, isSystemPlan);
        startActivityForResult(intent, REQUEST_ARRANGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The chosen order is read from the ArrangeOrderInstance singleton, not from the result
        // intent, and the label is cleared when nothing is chosen.
        if (requestCode == REQUEST_ARRANGE && resultCode == Activity.RESULT_OK) {
            presenter.setArrangeOrder(ArrangeOrderInstance.getInstance().getOrder());
            if (presenter.getArrangeOrder() == null) {
                tvSort.setText("");
            }
            else {
                tvSort.setText(presenter.getArrangeOrder().getName());
            }
        }
    }

    @Override
    protected int getContentRes() {
        return R.layout.fragment_dialog_open_table;
    }

    @Override
    protected OpenTablePresenter createPresenter() {
        return new OpenTablePresenter();
    }

    @Override
    public boolean onConfirm() {
        return false;
    }

    private boolean isBanquetOpeningMode() {
        return banquetOpeningMode != null && banquetOpeningMode == 1;
    }

    @OnClick({R.id.tv_ok, R.id.tv_ok2})
    public void onViewClicked() {
        // ClickUtil.isSingleClick filters out repeated taps so the request is not sent twice.
        if (ClickUtil.isSingleClick()) {
            //餐位变化
            if (presenter.isUseCanYinTypeAndSeat() && !isTeamTable) {
                //席数不为0
                if (!isBanquetOpeningMode() && tableQty == 0) {
                    showMessage("席数不可为0");
                    return;
                }
                //席数大于默认值
                if (tableType == 1 && tableQty >= defaultTableNum) {
                    showConfirm("散客不能超过" + defaultTableNum + "席，请选择宴会类型", () -> {
                        tableQty = 1;
                        etTableNum.clearText();
                        etTableNum.sendText(String.valueOf(tableQty));
                    });
                    return;
                }
                //席数小于默认值 ,就餐类型为宴台
                if (tableType == 2 && tableQty < defaultTableNum) {
                    showConfirm("宴会不能小于" + defaultTableNum + "席，请选择散客类型", () -> {
                        tableQty = defaultTableNum;
                        etTableNum.clearText();
                        etTableNum.sendText(String.valueOf(tableQty));
                    });
                    return;
                }
            }

            if (isOpenTable()) {
                // In open mode the button labels choose between opening and sharing the table.
                if (tvOk.getText().toString().equals("开台") && tvOk2.getText().toString().equals("开台")) {
                    openTable();
                }
                else {
                    shareTable();
                }
            }
            else {
                updateTable();
            }
        }
    }

    private boolean isOpenTable() {
        return mUpdateBillBean == null;
    }

    /**
     * From protocol 2.3 on, the remark block is shown and the standalone tvOk button is hidden.
     */
    private void remarkShowAndHide() {
        if (ProtocalVersion.isBeyond23()) {
            clRemark.setVisibility(VISIBLE);
            tvOk.setVisibility(GONE);
            etRemark.setText(remark);
            etRemark2.setText(remark);
        }
        else {
            clRemark.setVisibility(GONE);
            tvOk.setVisibility(VISIBLE);
        }
    }

    /**
     * Reads whichever remark field onInitView left visible.
     */
    private String getRemarkText() {
        return etRemark.getVisibility() == View.GONE ? etRemark2.getText().toString() : etRemark.getText().toString();
    }

    /**
     * Sends the form with the dinner type, table type and count to open a new bill.
     */
    private void openTable() {
        presenter.openTable(etPerson.getText()
            .toString(),
                etWaiter.getText()
                        .toString(),
                etSalesman.getText()
                        .toString(),
                null,
                getRemarkText(),
                swRenewOrder.isChecked(),
                dinnerTypeBean,
                tableType,
                tableQty);
    }

    /**
     * Sharing sends the table count but no dinner type or table type.
     */
    private void shareTable() {
        presenter.shareTable(etPerson.getText()
            .toString(),
                etWaiter.getText()
                        .toString(),
                etSalesman.getText()
                        .toString(),
                null,
                getRemarkText(),
                swRenewOrder.isChecked(),
                //席数
                tableQty);
    }

    /**
     * Sends the edited form along with the original bill and its banquet opening mode.
     */
    private void updateTable() {
        presenter.updateTable(etPerson.getText()
            .toString(),
                etWaiter.getText()
                        .toString(),
                etSalesman.getText()
                        .toString(),
                mUpdateBillBean,
                null,
                getRemarkText(),
                swRenewOrder.isChecked(),
                dinnerTypeBean,
                tableType,
                tableQty,
                banquetOpeningMode);
    }

    /**
     * 输入内容到备注中去
     *
     * @param remark 备注内容
     */
    public void setRemarkContent(String remark) {
        this.remark = remark;
    }

    /**
     * 把当前点台状态传递过去
     * 用于成功后回调刷新界面
     *
     * @param table 当前点台状态
     */
    public void setTable(PointStatus table) {
        this.mTable = table;
    }

    @Override
    public void openSuccess(Long waiterId, BuffetPoint point, boolean isChuanCai) {
        if (onOpenTableListener != null) {
            PointBillInstance.getInstance().setPoint(presenter.getTargetPoint(point.getPointId()));
            onOpenTableListener.openTableSucceed(mTable, waiterId, point, isChuanCai);
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void openVirtualSuccess() {

    }

    @Override
    public void updateSuccess() {
        // The listener and dismissal wait until the user confirms the success message.
        showConfirm("修改开单成功", () -> {
            if (onUpdateTableListener != null) {
                onUpdateTableListener.updateTableSucceed(mTable);
            }
            dismissAllowingStateLoss();
        });
    }

    public void setAddOrder(boolean addOrder) {
        isAddOrder = addOrder;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public void setOnOpenTableListener(OnOpenTableListener onOpenTableListener) {
        this.onOpenTableListener = onOpenTableListener;
    }

    public void setOnUpdateTableListener(OnUpdateTableListener onUpdateTableListener) {
        this.onUpdateTableListener = onUpdateTableListener;
    }

    public void setContinue(boolean aContinue) {
        isContinue = aContinue;
    }

    public void setUpdateBillBean(UpdateBillBean updateBillBean) {
        mUpdateBillBean = updateBillBean;
    }

    public void setOnShareTableListener(OnShareTableListener onShareTableListener) {
        this.onShareTableListener = onShareTableListener;
    }

    /**
     * Shows the authorisation-code dialog when the presenter asks for one. The entered code goes
     * to the presenter's listener.
     */
    @Override
    public void inputAuthCode(InputAuthFragment.OnInputListener listener) {
        InputAuthFragment fragment = new InputAuthFragment();

        fragment.setOnInputListener(listener);

        CommonDialogFragment dlg = new CommonDialogFragment();
        dlg.setTitle("授权号");
        dlg.setContentFragment(fragment);
        dlg.setShowConfirm(false);
        dlg.setWidth(getResources().getDimensionPixelSize(R.dimen.dlg_common_width_long));
        dlg.show(getChildFragmentManager(), "InputAuthFragment");
    }

    private void selectPerson(PersonType type, Staff staff) {
        SelectPersonFragment fragment = new SelectPersonFragment();
        fragment.setStaff(staff);
        // Because && binds before ||, a salesman may always be left empty, but a waiter only in
        // update mode.
        fragment.setAllowEmpty(mUpdateBillBean != null && type == PersonType.WAITER || type == PersonType.SALESMAN);
        fragment.setOnSelectPersonListener(staff1 -> {
            if (type == PersonType.SALESMAN) {
                if (staff1 == null) {
                    etSalesman.setText("");
                }
                else {
                    etSalesman.setText(staff1.getCode());
                    tvSalesman.setText(staff1.getName());
                }
            }
            else {
                if (mUpdateBillBean != null) {
                    if (staff1 == null) {
                        etWaiter.setText("");
                    }
                    else {
                        etWaiter.setText(staff1.getCode());
                    }
                }
                else {
                    // In open mode an empty choice is not allowed, so staff1 is not null here.
                    etWaiter.sendText(staff1.getCode());
                }
                if (staff1 == null) {
                    tvWaiter.setText("");
                }
                else {
                    tvWaiter.setText(staff1.getName());
                }
            }
        });

        CommonDialogFragment dlg = new CommonDialogFragment();
        dlg.setWidth(getResources().getDimensionPixelOffset(R.dimen.dlg_common_width_long));
        dlg.setContentFragment(fragment);
        if (type == PersonType.SALESMAN) {
            dlg.setTitle("选择营销员");
        }
        else {
            dlg.setTitle("选择服务员");
        }
        dlg.setShowConfirm(false);
        dlg.show(getChildFragmentManager(), "SelectPersonFragment");
    }

    @Override
    public void showRetry(String content, ConfirmDialogFragment.OnConfirmListener listener) {
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        fragment.setMessage(content);
        fragment.setOnConfirmListener(listener);
        fragment.show(getChildFragmentManager(), "retryDialog");
    }

    @Override
    public void shiftClosed() {
        dismissAllowingStateLoss();
        onOpenTableListener.shiftClosed();
    }

    @Override
    public void shareTableSuccess() {
        if (onShareTableListener != null) {
            onShareTableListener.shareTableSuccess();
        }
        dismissAllowingStateLoss();
    }

    public void setDinnerTypeBean(DinnerTypeBean dinnerTypeBean) {
        this.dinnerTypeBean = dinnerTypeBean;
    }

    /**
     * Receives a successful open, or a closed shift that stopped the open.
     */
    public interface OnOpenTableListener {
        void openTableSucceed(PointStatus table, Long waiterId, BuffetPoint point, boolean isChuanCai);

        void shiftClosed();
    }

    /**
     * Receives the table after the user confirms a successful update.
     */
    public interface OnUpdateTableListener {
        void updateTableSucceed(PointStatus table);
    }

    /**
     * Told when sharing the table succeeded.
     */
    public interface OnShareTableListener {
        void shareTableSuccess();
    }
}
