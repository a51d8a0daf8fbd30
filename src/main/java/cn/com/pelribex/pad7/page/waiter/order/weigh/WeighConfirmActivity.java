/*
 * Drives the screen that confirms weighed items for the current point. It builds the title from
 * the shared point, then asks the presenter to load the items for the "pointId" and "bsId" intent
 * extras. The presenter hands back a flat list of group headers and item rows through
 * showWeighOrder, which creates or refreshes the adapter and wires its callbacks. Tapping a row's
 * main count opens the numeric keypad popup, which edits that row and redraws it. Confirm gathers
 * the selected rows, checks them, and submits them; submitSuccess then shows a dialog and closes
 * the screen.
 */
package cn.com.pelribex.pad7.page.waiter.order.weigh;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.pelribex.pad7.BaseActivity;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.helper.PointBillInstance;
import cn.com.pelribex.pad7.model.http.bean.response.data.PointStatus;
import cn.com.pelribex.pad7.view.viewbean.WeighConfirmItem;
import cn.com.pelribex.pad7.view.widget.NumPopupWindow;

import java.util.List;

public class WeighConfirmActivity extends BaseActivity<WeighConfirmPresenter> implements WeighView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_items)
    RecyclerView rvItems;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.group_select_all)
    LinearLayout groupAll;
    @BindView(R.id.iv_select_all)
    ImageView ivAll;

    /**
     * Null until the first showWeighOrder call creates it, which is why the confirm handler
     * returns early while it is still null.
     */
    private WeighConfirmAdapter adapter;
    private NumPopupWindow popupWindow;
    private int popIndex = 0;
    /**
     * tvNumber, beanPosition and itemBean describe the row the keypad is editing. The edit-count
     * callback sets all three together, and the keypad listener reads them, so keypad input only
     * makes sense after a count field has been tapped.
     */
    private TextView tvNumber;
    private int beanPosition;
    private WeighConfirmItem itemBean;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_weigh_confirm;
    }

    @Override
    protected WeighConfirmPresenter createPresenter() {
        return new WeighConfirmPresenter();
    }

    @Override
    protected void onSubCreate() {
        PointStatus point = PointBillInstance.getInstance().getPoint();
        tvTitle.setText(getString(R.string.order_weight) + "<" + point.getPointCode() + "-" + point.getPointName() + ">");
        presenter.setSystemPlan(isSystemPlan());
        // Missing extras fall back to 0, and the same pair of ids is passed to both the query and
        // the submit.
        long pointId = getIntent().getLongExtra("pointId", 0L);
        long bsId = getIntent().getLongExtra("bsId", 0L);
        presenter.queryWeighItems(pointId, bsId);
        ivBack.setOnClickListener(v -> onBackPressed());
        // Kept disabled until showWeighOrder has built the adapter, because the click handler
        // calls the adapter without a null check.
        groupAll.setEnabled(false);
        groupAll.setOnClickListener(v -> {
            ivAll.setSelected(!ivAll.isSelected());
            adapter.allItemCheck(ivAll.isSelected());
        });
        tvConfirm.setOnClickListener(v -> {
            if (adapter == null) {
                return;
            }
            List<WeighConfirmItem> items = adapter.getItemsSelected();
            if (items.isEmpty()) {
                showMessage(getResources().getString(R.string.weigh_message));
                return;
            }
            // The presenter decides whether any selected quantity is out of range; if so, a
            // message is shown and nothing is submitted.
            if (presenter.isQtyErrorList(items)) {
                showMessage("选中的品项数量最小为0.001");
                return;
            }

            presenter.submitWeighItems(pointId, bsId, items);
        });

        // The popup must exist before any count tap, because the edit-count callback calls it
        // directly.
        initNumberKeyboard();
    }

    @Override
    public void showWeighOrder(List<Object> beans) {
        if (adapter == null) {
            adapter = new WeighConfirmAdapter();
            adapter.setList(beans);
            rvItems.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            rvItems.setAdapter(adapter);
        } else {
            adapter.setList(beans);
            adapter.notifyDataSetChanged();
        }
        // Both adapter callbacks are registered again on every load, each replacing the one
        // before. The all-check callback keeps the select-all icon in step with the rows.
        adapter.setAllCheckListener(isAllChecked -> ivAll.setSelected(isAllChecked));
        adapter.setEditMainCountListener((view, pos, itemBean) -> {
            popIndex = 1;
            tvNumber = (TextView) view;
            this.itemBean = itemBean;
            beanPosition = pos;
            popupWindow.changeBackground();
            popupWindow.showOnAnchor(view, 3, 1);
            // The tapped field's on-screen y coordinate is passed to the popup so it can be placed
            // relative to that row.
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            popupWindow.setViewPosition(location[1]);
        });
        groupAll.setEnabled(true);
    }

    private void initNumberKeyboard() {
        popupWindow = new NumPopupWindow(this);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTagClickListener((tag, txt) -> {
            // tag 12 is the delete key
            if (tag == 12) {
                // Drops the last character of the stored count. For example, "2.5" becomes "2.",
                // and "5" becomes empty, which is then stored as "0".
                String s = itemBean.getOperateCountShow();
                CharSequence cs = TextUtils.isEmpty(s) ? "" : s.subSequence(0, s.length() - 1);
                itemBean.setOperateCountShow(TextUtils.isEmpty(cs) ? "0" : cs.toString());
            } else {
                // Appends the key's text to the tapped field, then stores the field's whole text
                // as the count. For example, "3" plus "." stores "3."; a lone "." or an empty text
                // is stored as "1".
                tvNumber.append(txt);
                String s = tvNumber.getText().toString();
                itemBean.setOperateCountShow(s.isEmpty() || s.equals(".") ? "1" : s);
            }

            // Rebinds only the edited row, so the field shows the stored count again.
            adapter.notifyItemChanged(beanPosition);
        });
    }


    @Override
    public void submitSuccess(String info) {
        // The screen closes only when the dialog's callback runs, not right after submission.
        showAutoExitDialog(info, 1, this::finish);
    }
}
