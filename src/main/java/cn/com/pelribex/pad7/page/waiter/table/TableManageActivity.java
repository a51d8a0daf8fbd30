/*
 * Lets the user choose which tables to control in each area, using a horizontal area strip, a
 * seven-column table grid and a select-all checkbox. The presenter loads areas according to the
 * bind-table flag, and showAreas and showPoints receive the loaded data. Changing area and
 * checking tables are routed back to the presenter. On leaving, the checked tables are saved and
 * RESULT_OK is set.
 */
package cn.com.pelribex.pad7.page.waiter.table;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.BindView;

import cn.com.pelribex.pad7.BaseActivity;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.bean.PointControl;
import cn.com.pelribex.pad7.model.db.entity.Area;
import cn.com.pelribex.pad7.utils.ScreenUtils;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class TableManageActivity extends BaseActivity<TableManagePresenter> implements TableManageView {

    /**
     * Boolean intent extra, defaulting to false, that is passed to presenter.loadAreas.
     */
    public static final String EXTRA_BIND_TABLE = "bind_table";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_areas)
    RecyclerView rvAreas;
    @BindView(R.id.rv_tables)
    RecyclerView rvTables;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    private AreaAdapter areaAdapter;
    private TableManageAdapter tableAdapter;

    @Override
    protected TableManagePresenter createPresenter() {
        return new TableManagePresenter();
    }

    private boolean isBindTable() {
        return getIntent().getBooleanExtra(EXTRA_BIND_TABLE, false);
    }

    @Override
    protected void onSubCreate() {
        // Only the first back tap in any one-second window acts.
        RxView.clicks(ivBack).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> onBackPressed());
        rvAreas.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvTables.setLayoutManager(new GridLayoutManager(this, 7));
        rvTables.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                outRect.bottom = ScreenUtils.dip2px(10);
                // The column index is position % 7, so only columns 1 to 6 get a 10dp left gap.
                // For example, position 7 starts a new row with no gap, while position 8 gets one.
                // Every cell gets 10dp below.
                if (position % 7 > 0) {
                    outRect.left = ScreenUtils.dip2px(10);
                }
            }
        });

        // The checkbox has already toggled when this runs. If the presenter refuses select-all,
        // the box is forced back to unchecked and the adapter is left untouched.
        cbAll.setOnClickListener(v -> {
            // 判断全选按钮是否有效
            if (presenter.isSelectAllEffect(cbAll.isChecked())) {
                updateCheckText();
                tableAdapter.selectAll(cbAll.isChecked());
            } else {
                cbAll.setChecked(false);
            }
        });

        presenter.loadAreas(isBindTable());
    }

    @Override
    public void onBackPressed() {
        // The save happens before super finishes the activity. Without a presenter, neither the
        // save nor RESULT_OK happens.
        if (presenter != null) {
            // 关闭的时候将勾选的桌位保存
            presenter.savePointControl();
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_table_manage;
    }

    private void updateCheckText() {
        if (cbAll.isChecked()) {
            cbAll.setText("取消全选");
        } else {
            cbAll.setText("全选");
        }
    }

    @Override
    public void showAreas(List<Area> areas) {
        // A new adapter is built on each call, replacing the previous one.
        areaAdapter = new AreaAdapter();
        areaAdapter.setList(areas);
        areaAdapter.setOnAreaChangedListener(area -> presenter.changeArea(area.getId()));
        rvAreas.setAdapter(areaAdapter);
    }

    @Override
    public void showPoints(List<PointControl> pointControls) {
        // The first load creates the adapter and wires its listeners; later loads reuse it with
        // the new list and refresh it.
        if (tableAdapter == null) {
            tableAdapter = new TableManageAdapter();
            tableAdapter.setList(pointControls);
            tableAdapter.setOnSelectAllListener(isSelectAll -> {
                cbAll.setChecked(isSelectAll);
                updateCheckText();
            });
            // The presenter decides for each table whether it may be checked.
            tableAdapter.setOnPreCheckListener((control) -> presenter.isPointSelectable(control));
            rvTables.setAdapter(tableAdapter);
        } else {
            tableAdapter.setList(pointControls);
            tableAdapter.notifyDataSetChanged();
        }
        // Runs on every load, always after the select-all listener has been registered.
        tableAdapter.checkSelectAll();
    }

}
