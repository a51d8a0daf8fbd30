/*
 * Shows the price-change screen for the current point: it titles the page from PointBillInstance's
 * point, has UpdatePresenter load the bill's items, and renders them through UpdateAdapter.
 * Confirm first submits with no auth code. If the presenter reports an auth error, a dialog
 * collects a code and submits again. A successful change shows a dialog whose callback finishes
 * the activity.
 */
package cn.com.pelribex.pad7.page.waiter.order.update;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.pelribex.pad7.BaseActivity;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.helper.PointBillInstance;
import cn.com.pelribex.pad7.model.http.bean.response.data.PointStatus;
import cn.com.pelribex.pad7.page.waiter.order.popup.InputAuthFragment;
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment;

import java.util.List;

public class UpdateActivity extends BaseActivity<UpdatePresenter> implements UpdateView{
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.rv_items)
    RecyclerView rvItems;
    private UpdateAdapter adapter;

    @Override
    protected UpdatePresenter createPresenter() {
        return new UpdatePresenter();
    }

    @Override
    protected void onSubCreate() {
        // A point must already be set in PointBillInstance. Its code and name go into the title:
        // code A1 and name Hall give the title text followed by <A1-Hall>.
        PointStatus point = PointBillInstance.getInstance().getPoint();
        tvTitle.setText(getString(R.string.order_change_price) + "<" + point.getPointCode() + "-" + point.getPointName() + ">");
        ivBack.setOnClickListener(v -> onBackPressed());
        rvItems.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The first confirm sends a null auth code; a code is only supplied later through
        // inputAuthCode.
        tvConfirm.setOnClickListener(v -> presenter.confirm(null));
        // This must run before queryItems, because grouping reads the flag when the load result is
        // processed.
        presenter.setSystemPlan(isSystemPlan());
        presenter.queryItems();
    }

    @Override
    public void showItems(List<Object> list) {
        // The adapter is created on the first result; later results replace its list and force a
        // full redraw.
        if (adapter == null) {
            adapter = new UpdateAdapter();
            adapter.setList(list);
            rvItems.setAdapter(adapter);
        } else {
            adapter.setList(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void changeSuccess() {
        showAutoExitDialog("变价成功", 1, () -> finish());
    }

    @Override
    public void inputAuthCode(String message) {
        InputAuthFragment authFragment = new InputAuthFragment();
        authFragment.setErrorMessage(message);
        // Each entered code reruns the whole confirm, which rebuilds the request from the current
        // prices.
        authFragment.setOnInputListener(auth-> presenter.confirm(auth));
        CommonDialogFragment commonDialogFragment = new CommonDialogFragment();
        commonDialogFragment.setTitle("授权号");
        commonDialogFragment.setContentFragment(authFragment);
        // The dialog's own confirm is hidden, so only the fragment's input listener submits.
        commonDialogFragment.setShowConfirm(false);
        commonDialogFragment.setWidth(getResources().getDimensionPixelSize(R.dimen.dlg_common_width_long));
        commonDialogFragment.show(getSupportFragmentManager(), "InputAuthFragment");
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_update;
    }
}
