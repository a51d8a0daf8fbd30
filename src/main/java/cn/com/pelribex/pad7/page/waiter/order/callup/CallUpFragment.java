/*
 * Dialog content that lists items to call up, grouped by class, with a check mark on each item
 * and, when timed serving is enabled in settings, a serving time per item or for a batch. The
 * presenter loads items and classes for the id given through setBsId and pushes them back through
 * showClasses and showItems. The adapters report class switches, check changes, edits and deletes,
 * which go to the presenter or to the time picker. Confirm asks the presenter to call up, and
 * callUpSuccess closes the dialog after a confirmation.
 */
package cn.com.pelribex.pad7.page.waiter.order.callup;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.utils.ListUtil;
import cn.com.pelribex.pad7.utils.ScreenUtils;
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment;
import cn.com.pelribex.pad7.view.dialog.kt.CommonDialogKt;
import cn.com.pelribex.pad7.view.viewbean.CallUpViewItem;
import cn.com.pelribex.pad7.view.viewbean.ClassGroupBean;

import java.util.ArrayList;
import java.util.List;

public class CallUpFragment extends CommonDialogFragment.ContentFragment<CallUpPresenter> implements CallUpView {
    /**
     * Bundle key for the flag that newInstance stores and onInitView hands to the presenter.
     */
    private static final String ARG_SYSTEM_PLAN = "system_plan";

    @BindView(R.id.iv_select_all)
    ImageView ivSelectAll;
    @BindView(R.id.rv_class)
    RecyclerView rvClass;
    @BindView(R.id.rv_items)
    RecyclerView rvItems;
    @BindView(R.id.tv_call_up)
    TextView tvCallUp;
    @BindView(R.id.cl_call)
    ConstraintLayout clCall;
    @BindView(R.id.btn_batch)
    Button btnBatch;

    private ItemClassAdapter classAdapter;
    private ItemAdapter itemAdapter;

    /**
     * Items last passed to showItems; the time picker only updates chosen items whose key also
     * appears here.
     */
    List<CallUpViewItem> itemList;
    private long bsId;

    /**
     * Only the flag goes through the arguments; bsId is set separately through setBsId.
     */
    public static CallUpFragment newInstance(boolean systemPlan) {
        CallUpFragment fragment = new CallUpFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_SYSTEM_PLAN, systemPlan);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected CallUpPresenter createPresenter() {
        return new CallUpPresenter();
    }

    @Override
    protected void onInitView() {
        rvClass.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rvItems.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Puts a 1dp gap above every row except position 0, so rows are separated without a gap
        // above the first.
        rvItems.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int pos = parent.getChildAdapterPosition(view);
                if (pos > 0) {
                    outRect.top = ScreenUtils.dip2px(1.0F);
                } else {
                    outRect.top = 0;
                }
            }
        });
        presenter.setSystemPlan(getArguments().getBoolean(ARG_SYSTEM_PLAN));
        // Reads bsId as it stands at this point, so setBsId must be called before the view is
        // initialised.
        presenter.loadItemAndClass(bsId);
        // The serving-time controls appear only when timed serving is enabled; showItems passes
        // the same setting to the item adapter.
        if (SettingPreference.isTimingServing()) {
            clCall.setVisibility(View.VISIBLE);
            tvCallUp.setVisibility(View.VISIBLE);
            btnBatch.setVisibility(View.VISIBLE);
        } else {
            clCall.setVisibility(View.GONE);
            tvCallUp.setVisibility(View.GONE);
            btnBatch.setVisibility(View.GONE);
        }

    }

    @Override
    protected int getContentRes() {
        return R.layout.fragment_dialog_call_up;
    }

    @Override
    public boolean onConfirm() {
        return false;
    }

    public void setBsId(long bsId) {
        this.bsId = bsId;
    }

    @OnClick({R.id.btn_batch, R.id.tv_confirm, R.id.group_select_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_batch:
                // If the presenter's list is empty, the batch picker does not open and a prompt to
                // check items first is shown instead.
                if (ListUtil.isEmpty(presenter.getItemList())) {
                    showMessage("请先勾选品项");
                    return;
                }
                showTimeChoose(presenter.getItemList());
                break;
            case R.id.tv_confirm:
                presenter.callUp();
                break;
            case R.id.group_select_all:
                // Does nothing until classes exist; otherwise it flips the icon, has the presenter
                // apply the new state to the selected class, and redraws all item rows.
                if (classAdapter.getItemCount() > 0) {
                    boolean selected = !ivSelectAll.isSelected();
                    presenter.selectAll(selected,classAdapter.getSelectedClass());
                    ivSelectAll.setSelected(selected);
                    itemAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    private void showTimeChoose(List<CallUpViewItem> chooseItems) {
        TimeServingPickerDialog pickerDialog = new TimeServingPickerDialog();
        pickerDialog.setServerTime(presenter.getServerTimeShow());
        pickerDialog.setCurrentHour(presenter.getCurrentHour());
        pickerDialog.setCurrentMinute(presenter.getCurrentMinute());
        // Each chosen item whose key matches a shown item gets the picked time as hour, colon and
        // minute, so 12 and 30 give "12:30". One full redraw follows.
        pickerDialog.setOnTimeChooseListener((hour, minute) -> {
            for (CallUpViewItem chooseItem : chooseItems) {
                for (CallUpViewItem callUpViewItem : itemList) {
                    //存在相同项
                    if (chooseItem.getKey().equals(callUpViewItem.getKey())) {
                        chooseItem.getBean().setUpTime(hour + ":" + minute);
                    }
                }
            }
            itemAdapter.notifyDataSetChanged();
        });
        new CommonDialogKt()
                .title("选择定时起菜时间")
                .centerTitle()
                .content(pickerDialog)
                .marginExist(false)
                .fixedWidth(getResources().getDimensionPixelSize(R.dimen.time_serve_width))
                .fixedHeight(getResources().getDimensionPixelSize(R.dimen.time_serve_height))
                .show(getChildFragmentManager(), "TimeServingPickerDialog");
    }

    @Override
    public void showClasses(List<ClassGroupBean> list) {
        //没有分类时隐藏分类列表
        if (ListUtil.isEmpty(list)) {
            rvClass.setVisibility(View.GONE);
        } else {
            rvClass.setVisibility(View.VISIBLE);
        }
        // The first call builds the adapter, selects the first class and wires class changes to
        // reload that class's items and sync the select-all icon. Later calls only swap the list
        // and do not reset the selection.
        if (classAdapter == null) {
            classAdapter = new ItemClassAdapter();
            classAdapter.setList(list);
            classAdapter.setSelection(0);
            classAdapter.setOnClassChangedListener(bean -> {
                presenter.showClassItems(bean);
                ivSelectAll.setSelected(presenter.checkClassSelectAll(bean));
            });
            rvClass.setAdapter(classAdapter);
        } else {
            classAdapter.setList(list);
            classAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showItems(List<CallUpViewItem> data) {
        this.itemList = data;
        if (itemAdapter == null) {
            itemAdapter = new ItemAdapter();
            itemAdapter.setList(itemList);
            // The adapter gets the presenter's check map, and each check change re-derives the
            // select-all icon from the presenter.
            itemAdapter.setCheckMap(presenter.getCheckMap());
            itemAdapter.setOnCheckChangedListener(() -> {
                ivSelectAll.setSelected(presenter.isSelectAll());
            });
            rvItems.setAdapter(itemAdapter);
        } else {
            itemAdapter.setList(itemList);
            itemAdapter.notifyDataSetChanged();
        }
        // These settings and listeners are applied again on every call, replacing any set earlier.
        itemAdapter.setTimingServing(SettingPreference.isTimingServing());
        itemAdapter.setOnDeleteListener((item, position) -> {
            // Deleting clears only the serving time and redraws that one row.
            item.setUpTime("");
            itemAdapter.notifyItemChanged(position);
        });
        itemAdapter.setOnEditListener((item, position) -> {
            //将当前编辑项设置勾选,显示选择时间框
            presenter.getCheckMap().put(item.getKey(), true);
            itemAdapter.notifyItemChanged(position);
            List<CallUpViewItem> chooseItems = new ArrayList<>();
            chooseItems.add(item);
            showTimeChoose(chooseItems);
        });
    }

    @Override
    public void callUpSuccess() {
        // dismissAllowingStateLoss closes the dialog even if its state has already been saved.
        showConfirm("起菜成功", () -> dismissAllowingStateLoss());
    }
}
