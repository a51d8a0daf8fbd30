/*
 * Collects the details needed to open a table from a reservation and hands them to the presenter,
 * which reports back through the OpenReserveView callbacks. Callers must call setTable, and
 * optionally setIndex or setVirtualReservePoint, before the view is initialised, because
 * onInitView reads mTable and isVirtualReserve. In onInitView the waiter and salesman inputs get
 * debounced lookups and the reservation list is loaded. Tapping a bill, the feast switch or the
 * table-count field keeps dinnerTypeBean, tableType and tableQty in step, and openTable sends them
 * together with the raw text inputs. Success callbacks show a confirm, notify
 * onOpenReserveListener and dismiss the dialog.
 */
package cn.com.pelribex.pad7.page.waiter.table.popup;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.conf.PersonType;
import cn.com.pelribex.pad7.model.bean.BuffetPoint;
import cn.com.pelribex.pad7.model.db.entity.DinnerTypeBean;
import cn.com.pelribex.pad7.model.db.entity.Staff;
import cn.com.pelribex.pad7.model.http.bean.response.PointLocationResponse;
import cn.com.pelribex.pad7.model.http.bean.response.data.ForegroundSortOrder;
import cn.com.pelribex.pad7.model.http.bean.response.data.PointStatus;
import cn.com.pelribex.pad7.model.http.bean.response.data.ReserveBill;
import cn.com.pelribex.pad7.model.order.ArrangeOrderInstance;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.page.waiter.order.popup.InputAuthFragment;
import cn.com.pelribex.pad7.utils.ListUtil;
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment;
import cn.com.pelribex.pad7.view.dialog.ConfirmDialogFragment;
import cn.com.pelribex.pad7.view.dialog.content.ConfirmCancelFragment;
import cn.com.pelribex.pad7.view.viewbean.ReserveViewItem;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 预订开台
 */

public class OpenReserveFragment extends CommonDialogFragment.ContentFragment<OpenReservePresenter> implements OpenReserveView {
    @BindView(R.id.et_person)
    EditText etPerson;
    @BindView(R.id.et_waiter)
    EditText etWaiter;
    @BindView(R.id.et_salesman)
    EditText etSalesman;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.tv_waiter)
    TextView tvWaiter;
    @BindView(R.id.tv_salesman)
    TextView tvSalesman;
    @BindView(R.id.switch_renew_order)
    Switch swRenewOrder;
    @BindView(R.id.ll_renew_order)
    LinearLayout llRenewOrder;
    @BindView(R.id.cl_dinner_type)
    ConstraintLayout clDinerType;
    @BindView(R.id.tv_dinner_type)
    TextView tvDinnerType;
    @BindView(R.id.iv_dinner_type)
    ImageView ivDinnerType;
    /**
     * Receives the results. openTableSuccess, reserveSuccess and addArrangeSuccess skip it when
     * null, but shiftClosed and the cart path of getReserveSortOrder call it directly, so it must
     * be set before those can run.
     */
    public OnOpenReserveListener onOpenReserveListener;
    /**
     * Dinner type passed to openTable. It comes from the presenter default, the selection dialog,
     * the checked bill's book type or the virtual reservation data.
     */
    private DinnerTypeBean dinnerTypeBean;
    private ReserveItemAdapter reserveAdapter;
    /**
     * Last list given to showReserveItems. The renew-order switch iterates it, so the list must
     * have arrived before that switch is checked.
     */
    private List<ReserveViewItem> reserveList;
    /**
     * Read only in getReserveSortOrder, where a value of 1 sends a non-empty sort order to
     * addSelfArrangeOrder after a confirmation.
     */
    private int index = 2;//1是自助点菜 否则是正常的预订开台
    /**
     * Id of the most recently checked bill, used by reserveSuccess. Unchecking does not reset it.
     */
    private long orderId;
    /**
     * Table set through setTable. onInitView and the uncheck path read getDefCapacity from it, so
     * it must be non-null before the view is initialised.
     */
    private PointStatus mTable;
    /**
     * Recomputed by checkWaiterAuth right before each openTable call.
     */
    private Integer checkWaiterAuthFlg;
    /**
     * Salesman employee id of the checked bill. A value of 0 means none, and the salesman fields
     * are then cleared.
     */
    private long marketEmpId;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.ll_table_num)
    LinearLayout llTableNum;
    @BindView(R.id.switch_feast)
    Switch swFeast;
    @BindView(R.id.et_table_num)
    EditText etTableNum;

    /**
     * Seat-count threshold from settings. A table count at or above it is treated as a feast
     * (tableType 2).
     */
    private int defaultTableNum;
    /**
     * 1 means guest and 2 means feast. It is kept in step with swFeast by updateGuestOrFeast and
     * updateTableQty.
     */
    private Integer tableType = 1;
    /**
     * Updated by the etTableNum watcher on each parseable edit. It keeps its old value when the
     * text is empty, "." or not a number.
     */
    private Integer tableQty = 1;

    /**
     * Used only for a virtual reservation. Its location data fills the form.
     */
    private PointStatus pointStatus;
    /**
     * Set by setVirtualReservePoint, and it has an effect only if set before onInitView.
     */
    private boolean isVirtualReserve;
    /**
     * Order matters here. Each watcher is subscribed before its field is pre-filled, so the
     * default login code is looked up too. The virtual reservation data is applied last, so it
     * overrides the defaults written above.
     */
    @Override
    protected void onInitView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvOrder.setLayoutManager(layoutManager);

        //服务员
        addUiDisposable(RxTextView.textChanges(etWaiter)
                .debounce(400L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(CharSequence::toString)
                .subscribe(s -> {
                    // The label reads presenter.getWaiter() straight after searchWaiter and is
                    // blanked when that is null.
                    presenter.searchWaiter(s);
                    if (presenter.getWaiter() == null) tvWaiter.setText("");
                    else tvWaiter.setText(presenter.getWaiter().getName());
                }));
        // Because the subscription above is active, this default also triggers a lookup.
        // checkWaiterAuth later compares the field against this same code.
        etWaiter.setText(SettingPreference.getLoginCode());

        // Same debounced lookup for the salesman. An empty result blanks the salesman label.
        addUiDisposable(RxTextView.textChanges(etSalesman)
                .debounce(400L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(CharSequence::toString)
                .subscribe(s -> {
                    presenter.searchSalesman(s);
                    if (presenter.getSalesman() == null) tvSalesman.setText("");
                    else tvSalesman.setText(presenter.getSalesman().getName());
                }));

        //选择服务员
        tvWaiter.setOnClickListener(v -> selectPerson(PersonType.WAITER, presenter.getWaiter()));
        //选择业务专员
        tvSalesman.setOnClickListener(v -> selectPerson(PersonType.SALESMAN, presenter.getSalesman()));


        // The presenter is given the table before it loads the reserve orders.
        presenter.setTable(mTable);
        //加载预订单
        presenter.loadReserveOrders();


        llRenewOrder.setVisibility(ProtocalVersion.isBeyond34() ? View.VISIBLE : View.GONE);

        //选中续单时取消所有预订单的勾选
        swRenewOrder.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                for (ReserveViewItem reserveViewItem : reserveList) {
                    reserveViewItem.setChecked(false);
                }
                reserveAdapter.setList(reserveList);
                reserveAdapter.notifyDataSetChanged();
            }
        });

        //设置默认的就餐人数
        etPerson.setText(String.valueOf(mTable.getDefCapacity()));

        //就餐类型
        if (ProtocalVersion.isBeyond41()) {
            dinnerTypeBean = presenter.getDinnerTypeBean();
            clDinerType.setVisibility(View.VISIBLE);
            tvDinnerTypeText();
            clDinerType.setOnClickListener(v -> {
                List<DinnerTypeBean> dinnerTypes = presenter.getDinnerTypes();
                // With no dinner types loaded, the tap is ignored.
                if (ListUtil.isEmpty(dinnerTypes)) return;
                SelectDinnerTypeFragment selectDinnerTypeFragment = new SelectDinnerTypeFragment();
                selectDinnerTypeFragment.setList(dinnerTypes);
                selectDinnerTypeFragment.setDinnerTypeBean(dinnerTypeBean);
                selectDinnerTypeFragment.setSelectDinnerInterface(bean -> {
                    dinnerTypeBean = bean;
                    tvDinnerTypeText();
                });
                CommonDialogFragment dialogFragment = new CommonDialogFragment();
                dialogFragment.setWidth(getResources().getDimensionPixelOffset(R.dimen.dlg_common_width_long));
                dialogFragment.setContentFragment(selectDinnerTypeFragment);
                dialogFragment.setTitle("请选择就餐类型");
                dialogFragment.setShowConfirm(false);
                dialogFragment.show(getChildFragmentManager(),"SelectDinnerTypeFragment");
            });
        } else {
            clDinerType.setVisibility(View.GONE);
        }

        // These rows are shown only when seats are used. tableType and tableQty are still sent
        // otherwise, at their values of 1 and 1.
        llType.setVisibility(SettingPreference.isUseSeat() ? View.VISIBLE : View.GONE);
        llTableNum.setVisibility(SettingPreference.isUseSeat() ? View.VISIBLE : View.GONE);
        defaultTableNum = SettingPreference.getSeatNum();
        // This goes through the watcher below, so tableQty also becomes 1.
        etTableNum.setText("1");
        // updateGuestOrFeast sets the same checked state again. CompoundButton notifies only on a
        // real change, so this does not loop.
        swFeast.setOnCheckedChangeListener((buttonView, isChecked) -> {
            swFeast.setChecked(isChecked);
            updateGuestOrFeast(isChecked);
        });
        etTableNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    String txt = s.toString();
                    // Empty text or a lone "." leaves tableQty as it was. For example, clearing
                    // the field after typing 5 still sends 5.
                    if (txt.equals(".") || TextUtils.isEmpty(txt)) return;
                    tableQty = Integer.parseInt(txt);
                } catch (Exception e) {
                    showMessage(getString(R.string.please_input_correct_number));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //虚拟预定，展示信息
        if (isVirtualReserve) {
            updateVirtualReservePoint();
        }

    }

    /**
     * Turning feast on sets the count to defaultTableNum, and turning it off resets it to "1".
     * tableQty follows through the watcher. For example, with defaultTableNum 10, checking the
     * switch gives tableType 2 and tableQty 10.
     */
    private void updateGuestOrFeast(boolean checked) {
        tableType = checked ? 2 : 1;
        swFeast.setChecked(checked);
        etTableNum.setText(checked ? String.valueOf(defaultTableNum) : "1");
    }

    /**
     * Derives the feast state from a count. With defaultTableNum 10, qty 12 sets type 2 and qty 3
     * sets type 1. If setChecked changes the switch, its listener rewrites the text to 10 or 1, so
     * the text and tableQty are written after it to restore qty.
     */
    private void updateTableQty(int qty) {
        swFeast.setChecked(qty >= defaultTableNum);
        tableType = qty >= defaultTableNum ? 2 : 1;
        etTableNum.setText(String.valueOf(qty));
        tableQty = qty;
    }

    @Override
    protected OpenReservePresenter createPresenter() {
        return  new OpenReservePresenter();
    }

    @OnClick(R.id.tv_open_table)
    public void onViewClicked() {
        openTable();
    }


    /**
     * Sends the current form to the presenter. Person, waiter and salesman go as raw strings, and
     * the fourth and fifth arguments are fixed at null and "".
     */
    private void openTable() {
        ReserveBill billBean = presenter.getSelectedBill();
        // From protocol 41, when the setting requires a reservation, opening without a selected
        // bill is refused with a message.
        if (ProtocalVersion.isBeyond41()) {
            //必须选择预订才能开台
            if (SettingPreference.getReserveOnlyReservation() && billBean == null) {
                showMessage("该客位已被预订，请选择预订单后进行开台");
                return;
            }
        }

        //高级权限
        checkWaiterAuth();
        presenter.openTable(billBean, etPerson.getText().toString(), etWaiter.getText().toString(),
                etSalesman.getText().toString(), null, "", swRenewOrder.isChecked(),
                dinnerTypeBean,
                tableType,
                tableQty,
                checkWaiterAuthFlg,
                mTable);
    }

    public void setTable(PointStatus mTable) {
        this.mTable = mTable;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Marks the dialog as a virtual reservation. It must be called before onInitView, which is
     * where the data is applied.
     */
    public void setVirtualReservePoint(PointStatus point) {
        this.pointStatus = point;
        isVirtualReserve = true;
    }

    /**
     * Fills people, salesman code, table count and dinner type from the location data.
     * updateTableQty applies the feast threshold. Long.parseLong throws if the dinner type id is
     * not a number.
     */
    private void updateVirtualReservePoint() {
        PointLocationResponse response = pointStatus.getLocationData();
        etPerson.setText(response.getBookreservePeopleQty());
        etSalesman.setText(response.getBookMarketEmpCode());
        updateTableQty(response.getTableQty());
        DinnerTypeBean dinnerTypeBean = new DinnerTypeBean();
        dinnerTypeBean.setId(Long.parseLong(response.getDinnerTypeId()));
        dinnerTypeBean.setName(response.getDinnerTypeName());
        this.dinnerTypeBean=dinnerTypeBean;
        tvDinnerType.setText(dinnerTypeBean.getName());
    }

    @Override
    public void openSuccess(Long waiterId, BuffetPoint table, boolean isEnterCartShop) {
        openTableSuccess();
    }

    @Override
    public boolean onConfirm() {
        return false;
    }


    @Override
    public void shareTableSuccess() {

    }

    @Override
    public void updateSuccess() {


    }

    @Override
    public void openVirtualSuccess() {
        openTableSuccess();
    }

    /**
     * After the confirm, the listener gets the waiter id with a main point id of 0.
     * dismissAllowingStateLoss lets the dialog close even after its state has been saved.
     */
    private void openTableSuccess() {
        showConfirm("开台成功", () -> {
            if (onOpenReserveListener != null) {
                onOpenReserveListener.openReserveSuccess(getWaiterId(), 0L);
            }
            dismissAllowingStateLoss();
        });
    }

    @Override
    public void showReserveItems(List<ReserveViewItem> reserveList) {
        this.reserveList = reserveList;
        if (reserveAdapter == null) {
            this.reserveAdapter = new ReserveItemAdapter();
            this.reserveAdapter.setList(this.reserveList);
            reserveAdapter.setOnItemClickListener((view, position, data) -> {
                //切换清空就餐人数
                etPerson.setText("");
                if (data.isChecked()) {
                    if (ProtocalVersion.isBeyond41()) {
                        // From protocol 41 the bill sets the dinner type (via its book type), the
                        // table count and the salesman, filling the salesman code and name when
                        // the staff member is found locally.
                        dinnerTypeBean = presenter.getDinnerTypeBean(Long.valueOf(data.getBean().getBookType()));
                        marketEmpId = data.getBean().getMarketEmpId();
                        updateTableQty(data.getBean().getTableQty());
                        if (marketEmpId != 0) {
                            Staff staff = presenter.loadStaff(marketEmpId);
                            if (staff != null) {
                                etSalesman.setText(staff.getCode());
                                tvSalesman.setText(staff.getName());
                            }
                        }else {
                            etSalesman.setText("");
                            tvSalesman.setText("");
                        }
                        tvDinnerTypeText();
                    }
                    etPerson.setText(String.valueOf(data.getBean().getPeopleQty()));
                    // Remembered for reserveSuccess.
                    orderId = data.getBean().getId();
                    //选上了隐藏续单
                    llRenewOrder.setVisibility(View.GONE);
                    // Before protocol 36 the waiter and salesman inputs are always locked while a
                    // bill is checked. From 36 allViewEnable decides.
                    if (!ProtocalVersion.isBeyond36()) {
                        etWaiter.setEnabled(false);
                        etSalesman.setEnabled(false);
                        tvSalesman.setEnabled(false);
                        tvWaiter.setEnabled(false);
                    } else {
                        allViewEnable(data, false);
                    }
                } else {
                    // Unchecking restores the defaults: the presenter's dinner type, an empty
                    // salesman, guest mode with count 1, and the table's default capacity.
                    if (ProtocalVersion.isBeyond41()) {
                        dinnerTypeBean = presenter.getDinnerTypeBean();
                        tvDinnerTypeText();
                        etSalesman.setText("");
                        tvSalesman.setText("");
                        updateGuestOrFeast(false);
                    }
                    //取消勾选后要重新判断下续单按钮的显示
                    llRenewOrder.setVisibility(ProtocalVersion.isBeyond34() ? View.VISIBLE : View.GONE);
                    etPerson.setText(String.valueOf(mTable.getDefCapacity()));
                    etWaiter.setSelected(false);
                    // Re-enabling matches the disable path: from protocol 36 it has an effect
                    // only for multi-team items.
                    if (!ProtocalVersion.isBeyond36()) {
                        etWaiter.setEnabled(true);
                        etSalesman.setEnabled(true);
                        tvSalesman.setEnabled(true);
                        tvWaiter.setEnabled(true);
                    } else {
                        allViewEnable(data, true);
                    }

                }
            });
            rvOrder.setAdapter(reserveAdapter);
        } else {
            reserveAdapter.setList(reserveList);
            reserveAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 0 means the waiter field still holds the login code, and 1 means a different waiter was
     * entered. For example, login "A01" with field "A02" gives 1.
     */
    private void checkWaiterAuth() {
        if (etWaiter.getText().toString().equals(SettingPreference.getLoginCode())) {
            checkWaiterAuthFlg = 0;
        } else {
            checkWaiterAuthFlg = 1;
        }
    }

    //关联多个团队时切换输入控件的可用状态
    private void allViewEnable(ReserveViewItem item, boolean enable) {
        if (item.getRelationTeamCount() > 1) {
            etPerson.setEnabled(enable);
            swFeast.setEnabled(enable);
            etTableNum.setEnabled(enable);
            etWaiter.setEnabled(enable);
            etSalesman.setEnabled(enable);
            tvSalesman.setEnabled(enable);
            tvWaiter.setEnabled(enable);
            clDinerType.setEnabled(enable);
        }
    }

    /**
     * Reads presenter.mWaiter directly, so a waiter must have been resolved before any success
     * callback runs.
     */
    private Long getWaiterId() {
        return presenter.mWaiter.getId();
    }

    @Override
    public void reserveSuccess() {
        if (ProtocalVersion.isBeyond24()) {
            presenter.queryBookingMenuInfo(orderId);
        } else {
            showConfirm("预订单下单成功", () -> {
                if (onOpenReserveListener != null) {
                    onOpenReserveListener.openReserveSuccess(getWaiterId(), presenter.getTeamMainPointId());
                }
                dismissAllowingStateLoss();
            });
        }
    }

    @Override
    public void shiftClosed() {
        dismissAllowingStateLoss();
        onOpenReserveListener.shiftClosed();
    }

    @Override
    public void getReserveSortOrder(ForegroundSortOrder foregroundSortOrder) {
        if (foregroundSortOrder.getDetailList() != null && foregroundSortOrder.getDetailList().size() > 0) { //有菜
            if (index == 1) {   //自助点菜提交
                showConfirmCancel(getString(R.string.reserve_sort_warn), new ConfirmCancelFragment.OnConfirmCancelListener() {
                    @Override
                    public void onConfirm() {
                        presenter.addSelfArrangeOrder();
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling only hides the loading indicator. The dialog stays open.
                        dismissLoading();
                    }
                }, true);
            } else {
                // For the cart path, the menu and its items are stored in the shared
                // ArrangeOrderInstance before the listener is notified.
                if (SettingPreference.isArrangeIntoCartShop()) {
                    ArrangeOrderInstance.getInstance().setOrder(foregroundSortOrder.getBizMenuTemps());
                    ArrangeOrderInstance.getInstance().setItems(foregroundSortOrder.getDetailList());
                    onOpenReserveListener.arrangeIntoCart(presenter.getBuffetPoint(), true);
                    dismissAllowingStateLoss();
                } else {
                    presenter.addArrangeOrder(foregroundSortOrder, null);
                }
            }
        } else {
            showConfirm("预订单下单成功", () -> {
                if (onOpenReserveListener != null) {
                    onOpenReserveListener.openReserveSuccess(getWaiterId(), presenter.getTeamMainPointId());
                }
                dismissAllowingStateLoss();
            });
        }
    }

    @Override
    public void goToArrange() {

    }

    @Override
    public void addArrangeSuccess() {
        if (onOpenReserveListener != null) {
            onOpenReserveListener.openReserveSuccess(getWaiterId(), presenter.getTeamMainPointId());
        }
        dismissAllowingStateLoss();
    }

    public void setOnOpenReserveListener(OnOpenReserveListener onOpenReserveListener) {
        this.onOpenReserveListener = onOpenReserveListener;
    }

    @Override
    public void inputAuthCode(InputAuthFragment.OnInputListener listener) {
        InputAuthFragment inputAuthFragment = new InputAuthFragment();
        inputAuthFragment.setOnInputListener(listener);
        CommonDialogFragment dialogFragment = new CommonDialogFragment();
        dialogFragment.setTitle("授权号");
        dialogFragment.setContentFragment(inputAuthFragment);
        dialogFragment.setShowConfirm(false);
        dialogFragment.setWidth(getResources().getDimensionPixelSize(R.dimen.dlg_common_width_long));
        dialogFragment.show(getChildFragmentManager(), "InputAuthFragment");
    }

    /**
     * Only the salesman picker allows an empty choice, so the waiter branch reads the returned
     * staff without a null check. Clearing the salesman only empties the field and leaves the
     * label to the debounced watcher.
     */
    private void selectPerson(PersonType personType, Staff staffId) {
        SelectPersonFragment selectPersonFragment = new SelectPersonFragment();
        selectPersonFragment.setStaff(staffId);
        selectPersonFragment.setAllowEmpty(personType == PersonType.SALESMAN);
        selectPersonFragment.setOnSelectPersonListener(id -> {
            if (personType == PersonType.SALESMAN) {
                if (id == null) {
                    etSalesman.setText("");
                } else {
                    etSalesman.setText(id.getCode());
                    tvSalesman.setText(id.getName());

                }
            } else {
                etWaiter.setText(id.getCode());
                tvWaiter.setText(id.getName());
            }
        });
        CommonDialogFragment dialog = new CommonDialogFragment();
        dialog.setWidth(getResources().getDimensionPixelOffset(R.dimen.dlg_common_width_long));
        dialog.setContentFragment(selectPersonFragment);
        if (personType == PersonType.SALESMAN) dialog.setTitle("选择营销员");
        else dialog.setTitle("选择服务员");
        dialog.setShowConfirm(false);

        dialog.show(getChildFragmentManager(), "SelectPersonFragment");
    }

    @Override
    public void showRetry(String string, ConfirmDialogFragment.OnConfirmListener onConfirmListener) {
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        fragment.setMessage(string);
        fragment.setOnConfirmListener(onConfirmListener);
        fragment.show(getChildFragmentManager(), "retryDialog");
    }

    /**
     * A null type leaves the previous label text in place.
     */
    private void tvDinnerTypeText() {
        if (dinnerTypeBean != null) {
            tvDinnerType.setText(dinnerTypeBean.getName());
        }
    }

    @Override
    protected int getContentRes() {
        return R.layout.fragment_dialog_open_reserve;
    }

    /**
     * openReserveSuccess receives the waiter id and a main point id, which is 0 after a plain
     * table open.
     */
    public interface OnOpenReserveListener {
        void openReserveSuccess(Long waiter, long mainId);

        void arrangeIntoCart(BuffetPoint bean, boolean isReserve);

        void shiftClosed();
    }
}
