/*
 * Shows the current point and a code field. On OK it asks the presenter to look up the typed code
 * and then makes one of several presenter calls; the presenter answers through the ChangeTableView
 * callbacks, which notify the caller's listeners and close the dialog. The table and bill id must
 * be set before the view is built, because onInitView passes both to the presenter and reads the
 * table's code and name. Every listener setter is optional, and when several modes are set the
 * checks in onViewClicked decide which one wins.
 */
package cn.com.pelribex.pad7.page.waiter.order.popup;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.db.entity.Point;
import cn.com.pelribex.pad7.model.http.bean.response.data.PointStatus;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment;
import cn.com.pelribex.pad7.view.dialog.content.ConfirmCancelFragment;

/**
 * Dialog content for choosing a target point by its code. What confirm does depends on how the
 * caller set it up: with a confirm-table listener it only picks the target (item transfer); for a
 * virtual reserved point it moves the reservation; in merge mode it merges this bill into the
 * target's; otherwise it moves the bill to the target point.
 */
public class ChangeTableFragment extends CommonDialogFragment.ContentFragment<ChangeTablePresenter> implements ChangeTableView {
    @BindView(R.id.tv_current)
    TextView tvCurrent;
    @BindView(R.id.et_table)
    EditText etTable;

    /**
     * The point being changed from. It must be set before showing, or onInitView fails on it.
     */
    private PointStatus mTable;
    /**
     * Bill id given to the presenter on init and to the merge and service fee calls.
     */
    private long mBsId;
    private boolean isMergeAccount;
    /**
     * Passed to mergeBill only when merge mode is on.
     */
    private String mMergeData;
    private boolean isVirtualPoint;
    private OnConfirmTableListener onConfirmTableListener;
    private OnChangeTableListener onChangeTableListener;
    private OnBeforeChangeTableListener onBeforeChangeTableListener;
    private OnVirtualChangeListener onVirtualChangeListener;

    @Override
    protected int getContentRes() {
        return R.layout.fragment_dialog_change_table;
    }

    @Override
    protected ChangeTablePresenter createPresenter() {
        return new ChangeTablePresenter();
    }

    @Override
    protected void onInitView() {
        presenter.setTable(mTable);
        presenter.setBsId(mBsId);
        tvCurrent.setText("当前客位：" + mTable.getPointCode() + "-" + mTable.getPointName());
    }

    @OnClick(R.id.tv_ok)
    public void onViewClicked() {
        String code = getTableCode();
        // An empty field is refused before any lookup, and because of the trim a field with only
        // spaces counts as empty.
        if (code.isEmpty()) {
            showMessage("请输入正确的目标客位编码");
            return;
        }
        // The target is looked up again on every confirm, so a corrected code takes effect.
        presenter.searchTable(code);
        // The order matters: a confirm listener wins over virtual mode, virtual mode over merge
        // mode, and merge mode over a plain move.
        if (onConfirmTableListener != null) {
            presenter.confirmTargetTable();
        } else if (isVirtualPoint) {
            presenter.doReserveVirtualChange(code, mTable);
        } else if (isMergeAccount) {
            presenter.mergeBill(mBsId, code, mMergeData, "");
        } else if (ProtocalVersion.isBeyond32()) {
            presenter.checkPointServiceFee(mBsId, code);
        } else {
            presenter.changeTable(code, "", true);
        }
    }

    private String getTableCode() {
        return etTable.getText().toString().trim();
    }

    @Override
    public void changeSuccess(Point targetTable) {
        if (onBeforeChangeTableListener != null) {
            onBeforeChangeTableListener.onBeforeChangeTable(targetTable);
        }
        if (onChangeTableListener != null) {
            onChangeTableListener.onChangeTable(targetTable);
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void changeVirtualSuccess() {
        if (onVirtualChangeListener != null) {
            onVirtualChangeListener.onVirtualChange();
        }
        dismissAllowingStateLoss();
    }

    /**
     * Same service fee scheme: the bill moves at once. Otherwise the waiter chooses whether the
     * target point's scheme applies from now on.
     */
    @Override
    public void isSchemeSame(boolean isSame) {
        // The code is read again from the field when the answer arrives.
        String code = getTableCode();
        if (isSame) {
            presenter.changeTable(code, "", true);
            return;
        }
        showConfirmCancel("目标客位与当前客位的服务费方案不同，是否按目标客位的方案收取？", new ConfirmCancelFragment.OnConfirmCancelListener() {
            @Override
            public void onConfirm() {
                // Confirm passes true and cancel passes false as the third argument, and both of
                // them move the bill.
                presenter.changeTable(code, "", true);
            }

            @Override
            public void onCancel() {
                presenter.changeTable(code, "", false);
            }
        }, true);
    }

    @Override
    public void clearInputTable() {
        etTable.setText("");
    }

    @Override
    public void switchToTable(Point targetTable) {
        // Reached in confirm listener mode: the caller gets the chosen point, and no move is made
        // here.
        if (onConfirmTableListener != null) {
            onConfirmTableListener.onConfirmTable(targetTable);
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void inputAuthCode(String message, InputAuthFragment.OnInputListener onInputListener) {
        // The auth dialog has no confirm button, so the entered code goes back only through the
        // given listener; the message shows as the error text.
        InputAuthFragment fragment = new InputAuthFragment();
        fragment.setErrorMessage(message);
        fragment.setOnInputListener(onInputListener);
        CommonDialogFragment dialog = new CommonDialogFragment();
        dialog.setTitle("授权");
        dialog.setContentFragment(fragment);
        dialog.setShowConfirm(false);
        dialog.show(getChildFragmentManager(), "InputAuthFragment");
    }

    public void setTable(PointStatus table) {
        mTable = table;
    }

    public void setBsId(long bsId) {
        mBsId = bsId;
    }

    /**
     * The bill as JSON; its items are the ones merged into the target's bill.
     */
    public void setMergeAccountData(boolean isMergeAccount, String mergeData) {
        this.isMergeAccount = isMergeAccount;
        mMergeData = mergeData;
    }

    /**
     * A virtual point sends confirm to the reservation change unless a confirm listener is set.
     */
    public void setVirtualPoint(boolean isVirtualPoint) {
        this.isVirtualPoint = isVirtualPoint;
    }

    public void setOnConfirmTableListener(OnConfirmTableListener onConfirmTableListener) {
        this.onConfirmTableListener = onConfirmTableListener;
    }

    public void setOnChangeTableListener(OnChangeTableListener onChangeTableListener) {
        this.onChangeTableListener = onChangeTableListener;
    }

    public void setOnBeforeChangeTableListener(OnBeforeChangeTableListener onBeforeChangeTableListener) {
        this.onBeforeChangeTableListener = onBeforeChangeTableListener;
    }

    public void setOnVirtualChangeListener(OnVirtualChangeListener onVirtualChangeListener) {
        this.onVirtualChangeListener = onVirtualChangeListener;
    }

    public interface OnConfirmTableListener {
        void onConfirmTable(Point point);
    }

    public interface OnChangeTableListener {
        void onChangeTable(Point point);
    }

    public interface OnBeforeChangeTableListener {
        void onBeforeChangeTable(Point point);
    }

    public interface OnVirtualChangeListener {
        void onVirtualChange();
    }
}
