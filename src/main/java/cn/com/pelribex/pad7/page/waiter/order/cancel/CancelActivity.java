/*
 * Cancel-order screen built on the shared layout, with CancelPresenter doing the queries and the
 * submit. loadData fills the title from the current point and starts the item and reason queries.
 * The presenter calls back into showOrder and showCancelReasons, and later into cancelOrderSuccess
 * or authError. The check maps and the chosen reason id live in the presenter. Per-item quantities
 * are edited through a dialog that writes into the item.
 */
package cn.com.pelribex.pad7.page.waiter.order.cancel;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.db.entity.ReasonCancel;
import cn.com.pelribex.pad7.model.helper.PointBillInstance;
import cn.com.pelribex.pad7.model.http.bean.response.data.PointStatus;
import cn.com.pelribex.pad7.model.http.bean.response.order.QueryOrderItem;
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment;
import cn.com.pelribex.pad7.view.viewbean.CancelOrderItem;

import java.util.List;

public class CancelActivity extends BaseCancelOrderActivity<CancelPresenter> implements CancelView {

    private ReasonAdapter<ReasonCancel> reasonAdapter;
    private CancelItemAdapter<QueryOrderItem> itemAdapter;

    @Override
    protected CancelPresenter createPresenter() {
        return new CancelPresenter();
    }

    @Override
    protected void loadData() {
        // The plan flag is set before the queries start.
        presenter.setSystemPlan(isSystemPlan());
        PointStatus point = PointBillInstance.getInstance().getPoint();
        // Builds a title such as 退单<A01-大厅> from the point code and name.
        tvTitle.setText("退单<" + point.getPointCode() + "-" + point.getPointName() + ">");
        presenter.queryItems();
        presenter.queryReasons();
    }

    @Override
    protected void selectAll(boolean selected) {
        // Select-all can be tapped before the items load; in that case nothing happens.
        if (itemAdapter != null) {
            itemAdapter.selectAll(selected);
        }
    }

    @Override
    protected int getAuthType() {
        return AuthPointerDialog.TYPE_CANCEL;
    }

    @Override
    protected String getReasonTitle() {
        return "退单原因";
    }

    @Override
    protected String getCancelTitle() {
        return "退单数量";
    }

    @Override
    protected String getMaxTitle() {
        return "可退数量";
    }

    @Override
    public void showOrder(List<Object> list) {
        // The first list builds the adapter; later lists reuse it.
        if (itemAdapter == null) {
            itemAdapter = new CancelItemAdapter<>();
            itemAdapter.setList(list);
            // The maps come from the presenter, so the presenter sees the selections when
            // submitting.
            itemAdapter.setClassCheckMap(presenter.getClassCheckMap());
            itemAdapter.setItemCheckMap(presenter.getItemCheckMap());
            itemAdapter.setOnCheckAllChangedListener(new CancelItemAdapter.OnCheckAllChangedListener() {
                @Override
                public void onCheckAllChanged(boolean isAllChecked) {
                    // Only syncs the icon; selectAll is not called back.
                    updateSelectAllStatus(isAllChecked);
                }

                @Override
                public void onChangeNum(int position, Object value) {
                    // Items passed here are cast to CancelOrderItem.
                    CancelOrderItem item = (CancelOrderItem) value;
                    CancleEditNumberFragment editFragment = new CancleEditNumberFragment();
                    editFragment.setItem(item);
                    editFragment.setOnEditListener(n -> {
                        // The new quantity is written into the item, then that row is refreshed.
                        item.setOperateQty(n);
                        itemAdapter.onChangeItem(position, item);
                    });
                    CommonDialogFragment dialog = new CommonDialogFragment();
                    dialog.setTitle("修改退单数量");
                    dialog.setContentFragment(editFragment);
                    // No confirm button; the edit fragment reports through its listener.
                    dialog.setShowConfirm(false);
                    dialog.setWidth(getResources().getDimensionPixelSize(R.dimen.dlg_common_width_long));
                    dialog.show(getSupportFragmentManager(), "EditNumberFragment");
                }
            });
            rvItems.setAdapter(itemAdapter);
        } else {
            itemAdapter.setList(list);
            itemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showCancelReasons(List<ReasonCancel> list) {
        if (reasonAdapter == null) {
            reasonAdapter = new ReasonAdapter<ReasonCancel>() {
                @Override
                protected String getItemText(ReasonCancel item) {
                    return item.getName();
                }
            };
            reasonAdapter.setOnItemClickListener((view, position, data) -> {
                // Only the last tapped reason's id is kept in the presenter.
                presenter.setReasonId(data.getId());
            });
            reasonAdapter.setList(list);
            rvReasons.setAdapter(reasonAdapter);
        } else {
            reasonAdapter.setList(list);
            reasonAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void cancelOrderSuccess() {
        // Closes the activity once the auto-exit dialog completes.
        showAutoExitDialog("退单成功", 1, () -> finish());
    }

    @Override
    public void authError() {
        // Called by the presenter when authorization is refused; shows the prompt so the user
        // enters a code.
        showAuthPopup();
    }

    @Override
    protected void onConfirm() {
        // Sends the typed auth code as it stands; it may be empty.
        presenter.cancelOrder(etAuth.getText().toString());
    }
}
