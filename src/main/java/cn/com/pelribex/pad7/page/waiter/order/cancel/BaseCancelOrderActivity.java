/*
 * Shared screen for cancel-style operations, with the order items on the left and a two-column
 * reason grid plus an auth-code field on the right. onSubCreate sets up both lists, wires the
 * select-all toggle and sets the titles from subclass hooks, then calls loadData. Subclasses
 * supply the data, selectAll, onConfirm and the auth type. showAuthPopup builds the permission
 * prompt from getAuthType.
 */
package cn.com.pelribex.pad7.page.waiter.order.cancel;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.com.pelribex.pad7.BaseActivity;
import cn.com.pelribex.pad7.BasePresenter;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.utils.ScreenUtils;

public abstract class BaseCancelOrderActivity<P extends BasePresenter> extends BaseActivity<P> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.group_select_all)
    ViewGroup groupSelectAll;//左侧-全选
    @BindView(R.id.iv_select_all)
    ImageView ivSelectAll;
    @BindView(R.id.rv_items)
    RecyclerView rvItems;

    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;// 右侧标题
    @BindView(R.id.et_auth)
    EditText etAuth;
    @BindView(R.id.rv_reasons)
    RecyclerView rvReasons;
    @BindView(R.id.tv_title_max)
    TextView tvTitleMax;
    @BindView(R.id.tv_title_cancel)
    TextView tvTitleCancel;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_cancel_order;
    }

    @Override
    protected void onSubCreate() {
        rvItems.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvReasons.setLayoutManager(new GridLayoutManager(this, 2));
        // Draws a 1 dp grid line between the reason cells.
        rvReasons.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // In the two-column grid, position 0 gets a 1 dp right gap and position 1 gets a 1
                // dp left gap, so the column divider is 2 dp wide.
                if (position % 2 == 1) {
                    outRect.left = ScreenUtils.dip2px(1);
                } else {
                    outRect.right = ScreenUtils.dip2px(1);
                }
                // Positions 0 and 1 are the first row, so they get no top gap; from position 2 on
                // each cell gets 1 dp above it.
                if (position > 1) {
                    outRect.top = ScreenUtils.dip2px(1);
                }

            }
        });
        groupSelectAll.setOnClickListener(view -> {
            // Flips the icon's current state, updates the icon, then asks the subclass to apply
            // the selection to its items.
            boolean selected = !ivSelectAll.isSelected();
            updateSelectAllStatus(selected);
            selectAll(selected);
        });
        tvRightTitle.setText(getReasonTitle());
        tvTitleCancel.setText(getCancelTitle());
        tvTitleMax.setText(getMaxTitle());
        // Runs last, after the lists and titles are ready.
        loadData();
    }

    /**
     * 只负责更新选中状态
     *
     * @param selected 是否选中
     */
    protected void updateSelectAllStatus(boolean selected) {
        ivSelectAll.setSelected(selected);
    }

    @OnClick({R.id.back, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.btn_cancel:
                onConfirm();
                break;
            default:
                break;
        }
    }

    protected abstract void loadData();

    /**
     * 全选操作
     *
     * @param selected 用户选中状态
     */
    protected abstract void selectAll(boolean selected);

    /**
     * 右侧理由标题
     */
    protected abstract String getReasonTitle();

    /**
     * 退单数量标题
     */
    protected abstract String getCancelTitle();

    /**
     * 可退单数量标题
     */
    protected abstract String getMaxTitle();

    /**
     * 点击确认按钮
     */
    protected abstract void onConfirm();

    /**
     * 授权类型
     */
    protected abstract int getAuthType();

    /**
     * Builds a new dialog on every call, with the type taken from the subclass.
     */
    protected void showAuthPopup() {
        AuthPointerDialog dialog = new AuthPointerDialog();
        dialog.setAuthType(getAuthType());
        dialog.show(getSupportFragmentManager(), "AuthPointerDialog");
    }
}
