/*
 * Reuses the TableActivity table grid as a picker that assigns an arranged order to a table. The
 * presenter is a SortSelectPresenter built from ArrangeOrderInstance's current order, with this
 * activity as its view. Tapping a table highlights it and asks for confirmation before
 * presenter.selectTable runs. Results come back through SortSelectView: arrangeSuccess stores the
 * point and returns RESULT_OK, and arrangeFailure shows the message and closes. inputAuthCode and
 * openSelectReserveTable open dialogs for further input.
 */
package cn.com.pelribex.pad7.page.waiter.arrange.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.bean.BuffetPoint;
import cn.com.pelribex.pad7.model.helper.PointBillInstance;
import cn.com.pelribex.pad7.model.http.bean.response.data.PointStatus;
import cn.com.pelribex.pad7.model.order.ArrangeOrderInstance;
import cn.com.pelribex.pad7.page.waiter.order.popup.InputAuthFragment;
import cn.com.pelribex.pad7.page.waiter.table.TableActivity;
import cn.com.pelribex.pad7.page.waiter.table.TablePresenter;
import cn.com.pelribex.pad7.page.waiter.table.popup.OpenReserveFragment;
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment;
import cn.com.pelribex.pad7.view.dialog.content.ConfirmCancelFragment;

import java.util.List;

public class SortSelectActivity extends TableActivity implements SortSelectView {

    TextView tvSelectOk;

    LinearLayout groupStatusPrePay;

    LinearLayout groupStatusPartPay;

    LinearLayout groupStatusAllPay;

    LinearLayout groupStatusClean;

    LinearLayout groupStatusLock;

    LinearLayout groupStatusToPay;

    ViewGroup groupWaiter;

    private SortSelectPresenter sortSelectPresenter;

    @Override
    protected void onSubCreate() {
        // Set before super.onSubCreate() so the flag is already in place while the base setup
        // runs.
        presenter.setSortCome(true);
        super.onSubCreate();
        // These status groups and the waiter group are hidden in this picker.
        groupStatusClean.setVisibility(View.GONE);
        groupStatusPrePay.setVisibility(View.GONE);
        groupStatusPartPay.setVisibility(View.GONE);
        groupStatusAllPay.setVisibility(View.GONE);
        groupStatusToPay.setVisibility(View.GONE);
        groupStatusLock.setVisibility(View.GONE);
        groupWaiter.setVisibility(View.GONE);
    }

    @Override
    public void showPoints(List<PointStatus> pointStatusList) {
        super.showPoints(pointStatusList);
        // Replaces the base click listener each time points are shown. The tapped table is
        // highlighted at once, but only Confirm selects it; Cancel leaves the highlight and only
        // dismisses loading.
        tableAdapter.setOnItemClickListener((itemView, position, status) -> {
            tableAdapter.setSelectedId(status.getPointId());
            tableAdapter.notifyDataSetChanged();
            confirmOrCancel(getString(R.string.select_warn), new ConfirmCancelFragment.OnConfirmCancelListener() {
                @Override
                public void onConfirm() {
                    onSelectTable(position,status);
                }

                @Override
                public void onCancel() {
                    dismissLoading();
                }
            });
        });
    }

    @Override
    protected void onSelectTable(int position, PointStatus detailBean) {
        // The position is unused; only the chosen PointStatus reaches the presenter.
        presenter.selectTable(detailBean);
    }

    @Override
    protected TablePresenter createPresenter() {
        // Kept in its own typed field so openSelectReserveTable can call arrange on it.
        sortSelectPresenter = new SortSelectPresenter(ArrangeOrderInstance.getInstance().getOrder(), this);
        return sortSelectPresenter;
    }

    @Override
    public void onBackPressed() {
        // Finishes without setResult, so the caller sees RESULT_CANCELED.
        finish();
    }

    @Override
    public void arrangeSuccess(PointStatus status) {
        // The chosen point is stored in PointBillInstance before RESULT_OK is set and the screen
        // closes.
        PointBillInstance.getInstance().setPoint(status);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void arrangeFailure(String message) {
        showMessage(message);
        // A failure also closes the picker, without RESULT_OK.
        finish();
    }

    @Override
    public void inputAuthCode(InputAuthFragment.OnInputListener listener) {
        InputAuthFragment authFragment = new InputAuthFragment();
        authFragment.setOnInputListener(listener);
        CommonDialogFragment dialog = new CommonDialogFragment();
        dialog.setTitle("授权号");
        dialog.setContentFragment(authFragment);
        // No confirm button is shown; the entered value goes to the listener passed in.
        dialog.setShowConfirm(false);
        dialog.setWidth(getResources().getDimensionPixelSize(R.dimen.dlg_common_width_long));
        dialog.show(getSupportFragmentManager(), "InputAuthFragment");
    }

    @Override
    public void openSelectReserveTable(PointStatus status) {
        OpenReserveFragment reserveFragment = new OpenReserveFragment();
        reserveFragment.setTable(status);
        reserveFragment.setIndex(1);
        reserveFragment.setOnOpenReserveListener(new OpenReserveFragment.OnOpenReserveListener() {
            @Override
            public void openReserveSuccess(Long waiter, long mainId) {
                // Once the reservation is opened, the order is arranged again with null and false.
                sortSelectPresenter.arrange(null, false);
            }

            @Override
            public void shiftClosed() {
                // A closed shift shows an auto-exit dialog that ends in onBackPressed, closing the
                // picker without a result.
                showAutoExitDialog(getString(R.string.shift_closed), 5, SortSelectActivity.this::onBackPressed);
            }

            @Override
            public void arrangeIntoCart(BuffetPoint bean, boolean isReserve) {

            }
        });
        CommonDialogFragment dialog = new CommonDialogFragment();
        dialog.setWidth(getResources().getDimensionPixelOffset(R.dimen.dlg_open_reserve_width));
        dialog.setContentFragment(reserveFragment);
        dialog.setTitle("客位：" + status.getPointName());
        dialog.setShowConfirm(false);
        dialog.show(getSupportFragmentManager(), "OpenReserveFragment");
    }

    @Override
    public void onClickBack(View view) {
        // Only rl_back is handled; any other id does nothing.
        switch (view.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }
}
