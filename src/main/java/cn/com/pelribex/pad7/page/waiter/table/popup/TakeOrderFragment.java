/*
 * Lets the user type a waiter code on a numeric keyboard, looks it up in the local staff table,
 * and shows the waiter's name as the code changes. Tapping the name opens a staff picker, and the
 * chosen staff's code is written back into the input. On keyboard done or the OK button, the code
 * is looked up again. An unknown code shows a message; otherwise the listener receives the table
 * from setTable and the waiter id, and the dialog closes.
 */
package cn.com.pelribex.pad7.page.waiter.table.popup;

import android.widget.TextView;

import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.db.entity.Staff;
import cn.com.pelribex.pad7.model.db.entity.StaffDao;
import cn.com.pelribex.pad7.model.http.bean.response.data.PointStatus;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment;
import cn.com.pelribex.pad7.view.widget.NumKeyDisplayView;
import cn.com.pelribex.pad7.view.widget.NumKeyboardView;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class TakeOrderFragment extends CommonDialogFragment.ContentFragment {

    NumKeyDisplayView etWaiter;
    NumKeyboardView keyboard;
    TextView tvWaiter;

    private PointStatus mTable;
    private Staff mWaiter;

    @Override
    protected int getContentRes() {
        return R.layout.fragment_dialog_take_order;
    }

    @Override
    public boolean onConfirm() {
        return false;
    }

    @Override
    protected void onInitView() {
        keyboard.setFocusDisplayView(etWaiter);
        keyboard.setDisplayViews(etWaiter);
        keyboard.setOnActionDoneListener(() -> inputDone());
        // A lookup runs once typing pauses for 400 ms; debounce emits on a background scheduler,
        // so results move to the main thread before the label is changed.
        addUiDisposable(RxTextView.textChanges(etWaiter)
                .debounce(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(CharSequence::toString)
                .subscribe(s -> {
                    searchWaiter(s);
                    if (mWaiter == null) {
                        tvWaiter.setText("");
                    } else {
                        tvWaiter.setText(mWaiter.getName());
                    }
                }));
        // Prefills the input with the saved login code, which goes through the same debounced
        // lookup.
        etWaiter.setText(SettingPreference.getLoginCode());
        tvWaiter.setOnClickListener(v -> selectPerson());
    }

    /**
     * greenDAO's unique() returns null when no staff has the code and throws when several do, so
     * mWaiter ends up null both for unknown and for duplicate codes.
     */
    public void searchWaiter(String code) {
        try {
            mWaiter = PadApplication.getInstance().getDaoSession()
                    .getStaffDao().queryBuilder()
                    .where(StaffDao.Properties.Code.eq(code))
                    .build().unique();
        } catch (Exception e) {
            mWaiter = null;
        }
    }

    private void selectPerson() {
        SelectPersonFragment selectPersonFragment = new SelectPersonFragment();
        selectPersonFragment.setStaff(mWaiter);
        selectPersonFragment.setOnSelectPersonListener((s) -> {
            // Setting the code also fires the debounced lookup, which sets mWaiter to the chosen
            // staff.
            etWaiter.setText(s.getCode());
            tvWaiter.setText(s.getName());
        });

        CommonDialogFragment dialogFragment = new CommonDialogFragment();
        dialogFragment.setWidth(getResources().getDimensionPixelOffset(R.dimen.dlg_common_width_long));
        dialogFragment.setContentFragment(selectPersonFragment);
        dialogFragment.setTitle("选择服务员");
        dialogFragment.setShowConfirm(false);
        dialogFragment.show(getChildFragmentManager(), "SelectPersonFragment");
    }

    public void onViewClicked() {
        inputDone();
    }

    private void inputDone() {
        // Looks the text up again instead of using mWaiter, which can lag up to 400 ms behind the
        // latest typing.
        searchWaiter(etWaiter.getText().toString());
        if (mWaiter == null) {
            showMessage("服务员不存在");
            return;
        }

        if (onInputWaiterListener != null) {
            onInputWaiterListener.onInputWaiter(mTable, mWaiter.getId());
        }
        dismissAllowingStateLoss();
    }

    public void setTable(PointStatus table) {
        mTable = table;
    }

    public interface OnInputWaiterListener {
        void onInputWaiter(PointStatus table, long waiterId);
    }

    public void setOnInputWaiterListener(OnInputWaiterListener onInputWaiterListener) {
        this.onInputWaiterListener = onInputWaiterListener;
    }

    private OnInputWaiterListener onInputWaiterListener;
}
