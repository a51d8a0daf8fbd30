/*
 * Screen where a waiter picks a target table, reusing TableActivity's table list. Intent extras
 * pick the mode: which status legends show, single or multiple selection, and the filters given to
 * SelectTablePresenter. In single mode a tap stores the point id and a JSON copy of the
 * PointStatus on the adapter; the confirm button then returns the choice through setResult, or
 * first asks the presenter to compare service-fee schemes, whose answer arrives in isSchemeSame.
 * In team-form mode the ticked tables go to operateTeamForm and the screen closes on
 * teamFormSuccess.
 */
package cn.com.pelribex.pad7.page.waiter.table;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.http.bean.response.data.PointStatus;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.page.waiter.order.popup.InputAuthFragment;
import cn.com.pelribex.pad7.utils.ListUtil;
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment;
import cn.com.pelribex.pad7.view.dialog.content.ConfirmCancelFragment;

import com.google.gson.Gson;

import java.util.List;

/**
 * 关联订单、转台-选择目标客位
 */
public class SelectTableActivity extends TableActivity implements SelectTableView {

    /**
     * Extra keys read by the private getters below; the boolean ones default to false and the two
     * ids to -1 when absent.
     */
    public static final java.lang.String EXTRA_FILTER_ORIGIN = "filter_origin";//起台信息
    public static final java.lang.String IS_FILTER_TEAM = "is_filter_team";//是否是专用团台
    public static final java.lang.String IS_TEAM_FORM = "is_team_form";//是否是组团台
    public static final java.lang.String IS_MERGE_ACCOUNT = "is_merge_account";//是否是合单
    public static final java.lang.String IS_ALREADY_CHECK_SCHEME = "is_already_check_scheme";//是否已经是检查过服务方案是否相同
    /**
     * 客位启用虚拟客位
     */
    public static final String IS_VIRTUAL_POINT = "is_virtual_point";
    /**
     * 针对服务费操作需要 传入起台信息中的bsId
     */
    public static final String RESP_BS_ID = "bs_id";

    /**
     * RESP_TABLE_ID returns the stored PointStatus JSON, while USE_SAME_SCHEME and
     * IS_ALREADY_CHECK_SCHEME return the two flags from confirmSelected.
     */
    public static final String RESP_TABLE_ID = "table_id";//返回选中的桌位

    public static final String USE_SAME_SCHEME = "use_same_scheme"; //特殊标识符,  用于 服务费方案是否相同 确认时传参使用

    public static final java.lang.String EXTRA_FILTER_EMPTY = "filter_empty";//筛选空台

    @BindView(R.id.tv_select_ok)
    TextView tvSelectOk;
    @BindView(R.id.group_fake)
    View groupFake;

    @BindView(R.id.group_status_empty)
    LinearLayout groupStatusEmpty;

    @BindView(R.id.group_status_to_pay)
    LinearLayout groupStatusToPay;

    @BindView(R.id.group_status_part_pay)
    LinearLayout groupStatusPartPay;

    @BindView(R.id.group_status_all_pay)
    LinearLayout groupStatusAllPay;

    @BindView(R.id.group_status_ordered)
    LinearLayout groupStatusOrdered;

    @BindView(R.id.group_status_lock)
    LinearLayout groupStatusLock;

    @BindView(R.id.group_status_occupy)
    LinearLayout groupStatusOccupy;

    @BindView(R.id.group_status_pre_pay)
    LinearLayout groupStatusPrePay;

    @BindView(R.id.group_status_clean)
    LinearLayout groupStatusClean;


    private SelectTablePresenter selectTablePresenter;
    private boolean isMultiSelected;


    private boolean isFilterEmpty() {
        return getIntent().getBooleanExtra(EXTRA_FILTER_EMPTY, false);
    }

    private boolean isTeamForm() {
        return getIntent().getBooleanExtra(IS_TEAM_FORM, false);
    }

    private boolean isMergeAccount() {
        return getIntent().getBooleanExtra(IS_MERGE_ACCOUNT, false);
    }

    private boolean isFilterTeamTable() {
        return getIntent().getBooleanExtra(IS_FILTER_TEAM, false);
    }

    private boolean isVirtualPoint() {
        return getIntent().getBooleanExtra(IS_VIRTUAL_POINT, false);
    }

    private long pointId() {
        return getIntent().getLongExtra(EXTRA_FILTER_ORIGIN, -1);
    }

    private long bsId() {
        return getIntent().getLongExtra(RESP_BS_ID, -1);
    }

    @Override
    protected void onSubCreate() {
        super.onSubCreate();

        //在选择目标客位界面隐藏 转台状态
        if (isMergeAccount()) {
            // Merge mode and the non-empty case hide the empty-table legend, while the empty
            // filter keeps it and hides occupied and pre-pay instead.
            groupStatusEmpty.setVisibility(View.GONE);
        } else {
            if (isFilterEmpty()) {
                groupStatusOccupy.setVisibility(View.GONE);
                groupStatusPrePay.setVisibility(View.GONE);
            } else {
                groupStatusEmpty.setVisibility(View.GONE);
            }
        }
        // These six legends are hidden in every mode.
        groupStatusToPay.setVisibility(View.GONE);
        groupStatusOrdered.setVisibility(View.GONE);
        groupStatusLock.setVisibility(View.GONE);
        groupStatusClean.setVisibility(View.GONE);
        groupStatusPartPay.setVisibility(View.GONE);
        groupStatusAllPay.setVisibility(View.GONE);

        tvSelectOk.setVisibility(View.VISIBLE);
        groupFake.setVisibility(View.VISIBLE);//添加 虚拟占位 行， 方便布局

        //检查打开单选 or 多选模式
        isMultiSelected = isTeamForm();

        tvSelectOk.setOnClickListener(v -> {
            if (isTeamForm()) {
                // At least one table must be ticked before operateTeamForm is called, with an
                // empty string as its second argument.
                if (ListUtil.isEmpty(tableAdapter.getSelectedList())) {
                    showMessage("所选团队不可为空");
                    return;
                }
                selectTablePresenter.operateTeamForm(tableAdapter.getSelectedList(), "");
            } else if (isMergeAccount()) {
                // Merge returns the choice at once with both scheme flags false and no fee check.
                confirmSelected(false, false);
            } else {
                // Newer protocol versions check service fees before returning; older ones return
                // schemeSame true without any check.
                if (ProtocalVersion.isBeyond32()) {
                    // targetId stays 0 until a table is tapped in single mode, so 0 means nothing
                    // chosen yet.
                    if (targetId == 0) {
                        showMessage("请输入正确的目标客位");
                        return;
                    }

                    if (isVirtualPoint()) {
                        confirmSelected(false, false);
                    } else {
                        // The answer arrives later through isSchemeSame; bsId() is -1 when the
                        // caller passed no bs_id.
                        selectTablePresenter.checkPointServiceFee(bsId(), targetId);
                    }
                } else {
                    confirmSelected(true, false);
                }

            }
        });
    }

    /**
     * 确认目标客位后，选择 服务费方案
     * @param schemeSame 服务费方案是否相同
     * @param used 是否已经检查过 服务方案
     */
    private void confirmSelected(boolean schemeSame, boolean used) {
        // getPointStatus() is null until onSelectTable stores a table, which guards the merge and
        // older-protocol paths that skip the targetId check.
        if (tableAdapter.getPointStatus() == null) {
            showMessage("请选择目标客位");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(RESP_TABLE_ID, tableAdapter.getPointStatus());
        intent.putExtra(USE_SAME_SCHEME, schemeSame);
        intent.putExtra(IS_ALREADY_CHECK_SCHEME, used);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected TablePresenter createPresenter() {
        // The presenter gets the filter flags, the origin point id (-1 if absent) and this
        // Activity as its view, and is kept for the confirm handler.
        selectTablePresenter = new SelectTablePresenter(isFilterEmpty(), isMergeAccount(), pointId(), this, isFilterTeamTable());
        return selectTablePresenter;
    }

    @Override
    public void showPoints(List<PointStatus> pointStatuses) {
        super.showPoints(pointStatuses);

        // Multi-select mode is set after the superclass fills the adapter, so each new point list
        // uses the mode taken from IS_TEAM_FORM.
        tableAdapter.setMultiSelected(isMultiSelected);
    }

    private long targetId;

    @Override
    protected void onSelectTable(int position, PointStatus pointStatus) {
        if (isMultiSelected) {
            // Multi-select toggles the tapped point and redraws that row only; single select
            // replaces the stored id and JSON and redraws all rows.
            pointStatus.setSelected(!pointStatus.isSelected());
            tableAdapter.notifyItemChanged(position);
        } else {
            targetId = pointStatus.getPointId();
            tableAdapter.setSelectedId(pointStatus.getPointId());
            tableAdapter.setPointStatus(new Gson().toJson(pointStatus, PointStatus.class));
            tableAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        // Finishing without setResult gives the caller RESULT_CANCELED, and the superclass's back
        // handling is not called.
        finish();
    }

    @Override
    public void onClickBack(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
            case R.id.tv_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void isSchemeSame(boolean isSame) {
        // A same scheme returns at once; otherwise a yes/no dialog decides, confirm returning
        // schemeSame true and cancel false, and every path marks the scheme as already checked.
        if (isSame) {
            confirmSelected(true, true);
        } else {
            //弹窗提示  服务费 方案是否需要修改
            yesOrNo(getResources().getString(R.string.is_modify_service_scheme), new ConfirmCancelFragment.OnConfirmCancelListener() {
                @Override
                public void onConfirm() {
                    confirmSelected(true, true);
                }

                @Override
                public void onCancel() {
                    confirmSelected(false, true);
                }
            });
        }
    }

    @Override
    public void teamFormSuccess() {
        showMessage("组成团队成功");
        finish();
    }

    /**
     * 弹出输入授权码框，提交授权码
     */
    @Override
    public void inputAuthCode(String errorMessage, InputAuthFragment.OnInputListener listener) {
        // The error message and listener go to the input fragment, shown in a wide
        // CommonDialogFragment whose own confirm button is hidden.
        InputAuthFragment inputAuthFragment = new InputAuthFragment();
        inputAuthFragment.setErrorMessage(errorMessage);
        inputAuthFragment.setOnInputListener(listener);
        CommonDialogFragment dialog = new CommonDialogFragment();
        dialog.setTitle("授权号");
        dialog.setContentFragment(inputAuthFragment);
        dialog.setShowConfirm(false);
        dialog.setWidth(getResources().getDimensionPixelSize(R.dimen.dlg_common_width_long));
        dialog.show(getSupportFragmentManager(), "InputAuthFragment");
    }

}
