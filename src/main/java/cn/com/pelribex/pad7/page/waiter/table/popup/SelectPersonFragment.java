/*
 * Dialog content for choosing one staff member: a horizontal strip of duties filters a four-column
 * grid of staff, and a search box forwards typed text to SelectPersonPresenter. onInitView wires
 * the views and asks the presenter for duties. The presenter answers through showDuties, showStaff
 * and setDutySelection, and picking a duty asks it for that duty's staff. The staff adapter is
 * kept across reloads, so its selection, seeded from setStaff, persists while the lists change. OK
 * reports the selected staff to OnSelectPersonListener, which may receive null when an empty
 * choice is allowed.
 */
package cn.com.pelribex.pad7.page.waiter.table.popup;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.db.entity.Staff;
import cn.com.pelribex.pad7.model.db.entity.StaffDuty;
import cn.com.pelribex.pad7.utils.ScreenUtils;
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment;

import java.util.List;

/**
 * 选择 操作员
 */
public class SelectPersonFragment extends CommonDialogFragment.ContentFragment<SelectPersonPresenter>
        implements SelectPersonView {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_duties)
    RecyclerView rvDuties;
    @BindView(R.id.rv_person)
    RecyclerView rvPerson;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    /**
     * Staff passed in by the caller. It seeds the name label, the initial selection and the duty
     * load.
     */
    private Staff staff;
    private SelectPersonDutyAdapter dutyAdapter;
    private SelectPersonAdapter personAdapter;
    /**
     * When false, OK is refused until a staff member is selected.
     */
    private boolean isAllowEmpty;

    public interface OnSelectPersonListener {
        void onSelectPerson(Staff staff);
    }

    private OnSelectPersonListener onSelectPersonListener;

    public void setOnSelectPersonListener(OnSelectPersonListener onSelectPersonListener) {
        this.onSelectPersonListener = onSelectPersonListener;
    }

    public void setStaff(Staff staff) {
        this.staff = staff;
    }

    public void setAllowEmpty(boolean allowEmpty) {
        this.isAllowEmpty = allowEmpty;
    }

    @Override
    protected int getContentRes() {
        return R.layout.fragment_dialog_select_person;
    }

    @Override
    public boolean onConfirm() {
        return false;
    }

    @Override
    protected SelectPersonPresenter createPresenter() {
        return new SelectPersonPresenter();
    }

    @Override
    protected void onInitView() {
        rvDuties.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        rvPerson.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // Same margins as the dinner-type grid: 20dp on the grid's outer sides, 5dp between
        // columns and 16dp above each row.
        rvPerson.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int itemPosition = parent.getChildLayoutPosition(view);
                int mod = itemPosition % 4;
                if (mod == 0) {
                    outRect.left = ScreenUtils.dip2px(20);
                } else {
                    outRect.left = ScreenUtils.dip2px(5);
                }
                if (mod == 3) {
                    outRect.right = ScreenUtils.dip2px(20);
                } else {
                    outRect.right = ScreenUtils.dip2px(5);
                }
                outRect.top = ScreenUtils.dip2px(16);
            }
        });

        tvOk.setOnClickListener(v -> {
            //是否允许为空
            if (!isAllowEmpty && (personAdapter == null || personAdapter.getSelectedStaff() == null)){
                showMessage("您没有选择任何员工哦");
                return;
            }

            // When an empty choice is allowed, this can report null to the listener if nothing is
            // selected.
            if (onSelectPersonListener != null && personAdapter != null) {
                onSelectPersonListener.onSelectPerson(personAdapter.getSelectedStaff());
            }
            dismissAllowingStateLoss();
        });

        if (staff == null) {
            tvName.setText("");
        } else {
            tvName.setText(staff.getCode() + "-" + staff.getName());
        }

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke passes the whole current text to the presenter.
                presenter.onFilterWordsChanged(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The presenter receives the caller's staff, which may be null.
        presenter.loadDuties(staff);
    }

    @Override
    public void showDuties(List<StaffDuty> duties) {
        // Each call builds a new duty adapter, replacing the previous one along with its
        // selection.
        dutyAdapter = new SelectPersonDutyAdapter();
        dutyAdapter.setList(duties);
        dutyAdapter.setOnItemClickListener((view, position, bean) -> {
            presenter.loadStaffs(bean.getId());
        });
        rvDuties.setAdapter(dutyAdapter);
    }

    @Override
    public void showStaff(List<Staff> staffList) {
        // Only the first staff list creates the adapter. Later lists reuse it, so the selected
        // staff, matched by id, stays selected if it is present.
        if (personAdapter == null) {
            personAdapter = new SelectPersonAdapter();
            personAdapter.setSelectedStaff(staff);
            personAdapter.setList(staffList);
            personAdapter.setOnItemClickListener((view, position, bean) -> {
                // SelectPersonAdapter updates its selection before passing the click on, so null
                // here means this click deselected the staff member.
                if (personAdapter.getSelectedStaff() == null) {
                    tvName.setText("");
                } else {
                    tvName.setText(bean.getCode() + "-" + bean.getName());
                }
            });
            rvPerson.setAdapter(personAdapter);
        } else {
            personAdapter.setList(staffList);
            personAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setDutySelection(int index) {
        // Ignored until showDuties has created the duty adapter, so a selection sent earlier is
        // lost.
        if (dutyAdapter == null) {
            return;
        }
        dutyAdapter.setSelection(index);
        dutyAdapter.notifyDataSetChanged();
    }

}
