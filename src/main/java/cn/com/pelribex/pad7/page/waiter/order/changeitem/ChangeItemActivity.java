/*
 * Runs the single-item table transfer screen, moving ordered items from the current table to a
 * target table. Both tables are read from the PointBillInstance singleton, and the presenter is
 * asked to load data. The class groups, the source items and the moved items arrive through the
 * ChangeItemView callbacks and fill three RecyclerViews. Tapping a source item either opens a
 * quantity dialog (protocol beyond 27) or toggles it straight away, and tapping a moved item sends
 * it back. Confirm calls the presenter without a code; if inputAuthCode is called, the code that
 * is entered re-runs confirm, and switchSuccess closes the screen.
 */
package cn.com.pelribex.pad7.page.waiter.order.changeitem;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.com.pelribex.pad7.BaseActivity;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.db.entity.Point;
import cn.com.pelribex.pad7.model.helper.PointBillInstance;
import cn.com.pelribex.pad7.model.http.bean.response.data.PointStatus;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.page.waiter.order.popup.InputAuthFragment;
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment;
import cn.com.pelribex.pad7.view.viewbean.ClassGroupBean;

import java.util.List;

/**
 * 菜品转台
 */
public class ChangeItemActivity extends BaseActivity<ChangeItemPresenter> implements ChangeItemView {

    /**
     * These view fields are left non-private because ChangeItemActivity_ViewBinding assigns them
     * directly from the layout.
     */
    TextView tvTitle;
    RecyclerView rvClass;
    RecyclerView rvItemsFrom;
    RecyclerView rvItemsTo;
    TextView tvAssist;
    TextView tvToAssist;
    /**
     * Each adapter is created on the first matching show call and reused afterwards, so its click
     * listener is attached only once.
     */
    private ChangeItemClassAdapter classAdapter;
    private ChangeItemAdapter fromAdapter;
    private ChangeItemAdapter toAdapter;

    @Override
    protected void onSubCreate() {
        rvClass.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvItemsFrom.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvItemsTo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Both points must be set before this screen starts, because a null from either getter
        // makes the title line below throw.
        PointStatus pointStatus = PointBillInstance.getInstance().getPoint();
        Point toPoint = PointBillInstance.getInstance().getToPoint();

        String title = "单品转台（" + pointStatus.getPointName() + " -> " + toPoint.getDisplayName() + "）";
        tvTitle.setText(title);

        // The system-plan flag is handed over before loadData is called.
        presenter.setSystemPlan(isSystemPlan());
        presenter.loadData();
        // The assist-unit column labels follow the same version check that ChangeItemAdapter uses
        // to show or hide each row's assist count, so headers and rows stay aligned.
        if (ProtocalVersion.isBeyond27()) {
            tvAssist.setVisibility(View.VISIBLE);
            tvToAssist.setVisibility(View.VISIBLE);
        } else {
            tvAssist.setVisibility(View.GONE);
            tvToAssist.setVisibility(View.GONE);
        }
    }

    @Override
    protected ChangeItemPresenter createPresenter() {
        return new ChangeItemPresenter();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_change_item;
    }

    @Override
    public void showClasses(List<ClassGroupBean> classes) {
        // On the first call the adapter is built and wired to presenter.changeClass. Later calls
        // only swap the list and redraw it.
        if (classAdapter == null) {
            classAdapter = new ChangeItemClassAdapter();
            classAdapter.setList(classes);
            classAdapter.setOnClassChangedListener(bean -> presenter.changeClass(bean));
            rvClass.setAdapter(classAdapter);
        } else {
            classAdapter.setList(classes);
            classAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showFromList(List<ChangeItem> classItems) {
        if (fromAdapter == null) {
            fromAdapter = new ChangeItemAdapter();
            fromAdapter.setList(classItems);
            // In protocol beyond 27 the quantity dialog lets part of an item be moved. Otherwise
            // the whole item is toggled through switchItem.
            fromAdapter.setOnChangeItemListener(changeItem -> {
                if (ProtocalVersion.isBeyond27()) {
                    showChangeCountFragment(classItems, changeItem);
                } else {
                    switchItem(changeItem);
                }
            });

            rvItemsFrom.setAdapter(fromAdapter);
        } else {
            fromAdapter.setList(classItems);
            fromAdapter.notifyDataSetChanged();
        }
    }

    /**
     * @param changeItemList 所有菜品列表
     * @param item 需要传台的菜品
     */
    private void showChangeCountFragment(List<ChangeItem> changeItemList, ChangeItem item) {
        // The dialog reports either a full move or a split. A split adds a new entry to
        // changeItemList.
        ChangeCountFragment changeCountFragment = new ChangeCountFragment();
        changeCountFragment.setOrderItem(item);
        changeCountFragment.setOnChangeOnConfirmListener(new ChangeCountFragment.ChangeOnConfirmListener() {
            @Override
            public void onChangeOnConfirmListener(ChangeItem item) {
                // A full move passes the chosen item to the presenter with true, meaning toward
                // the target table.
                presenter.itemPartOrAllSwitch(item, true);
            }

            @Override
            public void onSplitOrderListener(ChangeItem changeItem, double num, double assistNum) {
                // A parentId of 0 marks an item that has not been split yet. The current time in
                // milliseconds then becomes a group id, and the original and every part split from
                // it share that id.
                if (item.getParentId() == 0) {
                    long parentId = System.currentTimeMillis();
                    item.setParentId(parentId);
                }
                changeItem.setParentId(item.getParentId());
                // The display strings are computed before the quantities are reduced below, so the
                // presenter sees the quantity as it was before the split.
                item.setNumber(presenter.splitMainShowNumber(num, item.getBean().getLastQty()));
                item.setAssistShow(presenter.splitAssistShowNumber(assistNum, item.getBean().getAuxiliaryUnitQty(), item.getBean().getAuxiliaryUnitName()));

                // The remaining quantities shrink by the moved amounts. For example, lastQty 5
                // with num 2 leaves 3, and auxiliaryUnitQty 4 with assistNum 1 leaves 3.
                item.getBean().setLastQty(item.getBean().getLastQty() - num);
                item.getBean().setAuxiliaryUnitQty(item.getBean().getAuxiliaryUnitQty() - assistNum);
                // The split part is appended to the full list before it is moved, so it exists
                // alongside the reduced original.
                changeItemList.add(changeItem);
                presenter.itemPartOrAllSwitch(changeItem, true);
            }
        });
        CommonDialogFragment dialog = new CommonDialogFragment();
        dialog.setContentFragment(changeCountFragment);
        dialog.setTitle("单品转台-设置转移数量");
        // The dialog's own confirm button is hidden, and the content fragment's listener drives
        // the result instead.
        dialog.setShowConfirm(false);
        dialog.setWidth(getResources().getDimensionPixelSize(R.dimen.dlg_common_width_long));
        dialog.show(getSupportFragmentManager(), "ChangeCountFragment");
    }

    @Override
    public void showToList(List<ChangeItem> items) {
        // The moved-items adapter is built once in the same way. A tap sends an item back, with
        // false in protocol beyond 27 or through revertItem otherwise.
        if (toAdapter == null) {
            toAdapter = new ChangeItemAdapter();
            toAdapter.setList(items);
            toAdapter.setOnChangeItemListener(item -> {
                if (ProtocalVersion.isBeyond27()) {
                    presenter.itemPartOrAllSwitch(item, false);
                } else {
                    revertItem(item);
                }
            });

            rvItemsTo.setAdapter(toAdapter);
        } else {
            toAdapter.setList(items);
            toAdapter.notifyDataSetChanged();
        }
    }

    /**
     * This is the pre-27 path: the item's switched status is toggled toward the target (true) with
     * no quantity choice.
     */
    private void switchItem(ChangeItem item) {
        presenter.itemStatusChanged(item, true);
    }

    private void revertItem(ChangeItem item) {
        presenter.itemStatusChanged(item, false);
    }

    /**
     * This click handler is attached to tv_back and tv_confirm by the binding class.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_confirm:
                // The first confirm carries no authorisation code.
                presenter.confirm(null);
                break;
        }
    }

    @Override
    public void inputAuthCode() {
        InputAuthFragment fragment = new InputAuthFragment();
        // The entered code is passed back into confirm, repeating the same submit with
        // authorisation.
        fragment.setOnInputListener(code -> presenter.confirm(code));

        CommonDialogFragment dialog = new CommonDialogFragment();
        dialog.setTitle("授权号");
        dialog.setContentFragment(fragment);
        dialog.setShowConfirm(false);
        dialog.setWidth(getResources().getDimensionPixelSize(R.dimen.dlg_common_width_long));
        dialog.show(getSupportFragmentManager(), "InputAuthFragment");
    }

    @Override
    public void switchSuccess() {
        // After the success dialog closes itself, the activity finishes.
        showAutoExitDialog("转台成功", 1, this::finish);
    }
}
