/*
 * Shows the items of the current point's bill as a selectable list and sends them through the
 * presenter with one of two push modes. onSubCreate wires the views, gives the presenter the
 * system-plan flag, titles the screen with the point's code and name, then asks the presenter to
 * query items. The presenter answers through showOrder, which builds the adapter once and shares
 * the presenter's class and item check maps with it. The back, push and table-hurry clicks arrive
 * via onViewClicked, and a successful push shows an auto-closing dialog that finishes the
 * activity.
 */
package cn.com.pelribex.pad7.page.waiter.order.push;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.pad7.BaseActivity;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.helper.PointBillInstance;
import cn.com.pelribex.pad7.model.http.bean.response.data.PointStatus;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;

import java.util.List;

public class PushActivity extends BaseActivity<PushPresenter> implements PushView {

    TextView tvTitle;

    ImageView ivSelectAll;

    LinearLayout groupSelectAll;

    RecyclerView rvItems;

    TextView tvTableHurry;

    private PushItemAdapter itemAdapter;

    @Override
    protected PushPresenter createPresenter() {
        return new PushPresenter();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_push;
    }

    @Override
    protected void onSubCreate() {
        rvItems.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // The icon state flips first, then the adapter applies the same value to every row. The
        // adapter can also set the icon back through the listener added in showOrder.
        groupSelectAll.setOnClickListener(view -> {
            boolean select = !ivSelectAll.isSelected();
            updateSelectAllStatus(select);
            selectAll(select);
        });

        // The flag is passed before queryItems is issued.
        presenter.setSystemPlan(isSystemPlan());

        PointStatus action = PointBillInstance.getInstance().getPoint();
        tvTitle.setText("催单<" + action.getPointCode() + "-" + action.getPointName() + ">");

        presenter.queryItems();

        // The table-hurry button shows when the protocol is beyond 38.1 and the point hasten auth
        // equals 1, or when show model is on. Otherwise it is removed from layout.
        if ((ProtocalVersion.isBeyond38_1() && SettingPreference.getSystemAuth().getPointHastenAuth() == 1)
                || SettingPreference.getShowModel()) {
            tvTableHurry.setVisibility(View.VISIBLE);
        } else {
            tvTableHurry.setVisibility(View.GONE);
        }
    }

    @Override
    public void showOrder(List<Object> list) {
        // Only the first call creates and attaches the adapter. Later calls swap the list and
        // refresh, keeping the same check maps and listener.
        if (itemAdapter == null) {
            itemAdapter = new PushItemAdapter();
            itemAdapter.setList(list);
            itemAdapter.setClassCheckMap(presenter.getClassCheckMap());
            itemAdapter.setItemCheckMap(presenter.getItemCheckMap());
            itemAdapter.setOnCheckAllChangedListener(this::updateSelectAllStatus);
            rvItems.setAdapter(itemAdapter);
        } else {
            itemAdapter.setList(list);
            itemAdapter.notifyDataSetChanged();
        }
    }

    protected void selectAll(boolean select) {
        // Before the first showOrder call there is no adapter, so the click has no effect on rows.
        if (itemAdapter != null) itemAdapter.selectAll(select);
    }

    protected void updateSelectAllStatus(boolean select) {
        ivSelectAll.setSelected(select);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back://返回
                onBackPressed();
                break;
            case R.id.tv_push://全部催单
                // The false flag is for the whole-order push button.
                presenter.pushOrder(false);
                break;
            case R.id.tv_table_hurry://台位催菜
                // The true flag is for the table-hurry button.
                presenter.pushOrder(true);
                break;
        }
    }

    @Override
    public void pushOrderSuccess() {
        showAutoExitDialog("催单成功", 1, this::finish);
    }

}
