/*
 * Lets the user edit a member's labels on three lists: the labels currently attached, a horizontal
 * row of label groups, and a wrapping grid of the labels in the chosen group. onInitView passes
 * the member id to the presenter and requests the labels. showLabel receives them, builds the
 * three adapters on its first call, and only refreshes them on later calls. Taps change
 * cacheSelectedList, and filterFinalList then recomputes the labels added and removed compared
 * with the first load. The ok button sends both lists to the presenter, and changeSuccess hands
 * control back to the holder.
 */
package cn.com.pelribex.pad7.page.buffet.main.vip;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.http.bean.response.data.LabelInfoItem;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EditLabelFragment extends AbsVipChildFragment<EditLabelPresenter> implements IEditLabelView {

    @BindView(R.id.rv_selected)
    RecyclerView rvSelected;
    @BindView(R.id.rv_label_group)
    RecyclerView rvLabelGroup;
    @BindView(R.id.rv_label_detail)
    RecyclerView rvLabelDetail;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_tie)
    TextView tvTie;
    @BindView(R.id.et_label)
    EditText etLabel;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    private static final String ARG_MEMBER_ID = "member_id";

    private LabelAdapter adapter;
    private LabelGroupAdapter groupAdapter;
    private LabelDetailAdapter detailAdapter;
    /**
     * Selected list from the first showLabel call. Later calls keep this same object, every edit
     * goes into it, and the presenter is given the same reference.
     */
    private List<LabelInfoItem> cacheSelectedList;
    /**
     * All labels from the first showLabel call. The detail grid is always filtered from this list.
     */
    private List<LabelInfoItem> cacheAllList;
    /**
     * Labels selected at first load. They are filled once and used as the baseline that
     * filterFinalList compares against.
     */
    private List<LabelInfoItem> originalSelectedList = new ArrayList<>();
    /**
     * Pending additions and removals. filterFinalList rebuilds them after each change to the
     * selection.
     */
    private List<LabelInfoItem> finalAddLabelList = new ArrayList<>();
    private List<LabelInfoItem> finalDelLabelList = new ArrayList<>();
    /**
     * One list object shared with the detail adapter. It is cleared and refilled in place rather
     * than replaced.
     */
    private List<LabelInfoItem> detailShowList = new ArrayList<>();
    /**
     * Type id of the group whose labels fill the detail grid. Tapping a group or a detail label
     * changes it.
     */
    private String labelTypeId = "5";

    /**
     * The member id is stored in the arguments as a string and read back by getMemberId.
     */
    public static EditLabelFragment newInstance(long memberId) {
        EditLabelFragment fragment = new EditLabelFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        fragment.getArguments().putString(ARG_MEMBER_ID,String.valueOf(memberId));
        return fragment;
    }

    private String getMemberId() {
        return getArguments().getString(ARG_MEMBER_ID);
    }


    @Override
    protected EditLabelPresenter createPresenter() {
        return new EditLabelPresenter();
    }

    @Override
    protected void onInitView() {
        // Listeners are attached before the load request, so the buttons already work when the
        // data arrives.
        initListener();
        presenter.setMemberId(getMemberId());
        presenter.getLabelInfo(true);
    }

    private void initListener() {
        imgBack.setOnClickListener(view -> {
            getHolder().showVipCardInfoDetail();
        });

        // An empty text is rejected. A name that exactly matches an already selected label is
        // rejected and the field is cleared. Only a new name goes to the presenter.
        tvTie.setOnClickListener(view -> {
            String newLabel = etLabel.getText().toString();
            if (TextUtils.isEmpty(newLabel)) {
                showMessage("标签不能为空");
            } else {
                if (isSameLabel(newLabel)) {
                    showMessage("该标签已贴上");
                    etLabel.setText("");
                } else {
                    presenter.addLabel(newLabel);
                }
            }
        });

        tvOk.setOnClickListener(view -> {
            // Sends the two lists as last computed. Both are empty if no label has been toggled.
            presenter.changeLabel(finalAddLabelList, finalDelLabelList);
        });
    }

    @Override
    public void showLabel(List<LabelInfoItem> selectedList, List<LabelInfoItem> groupList, List<LabelInfoItem> allList) {
        detailShowList.clear();
        etLabel.setText("");
        // A null adapter marks the first call. Only that call stores the lists and sets up the
        // layout managers.
        if (adapter == null) {
            originalSelectedList.addAll(selectedList);
            cacheSelectedList = selectedList;
            cacheAllList = allList;
            adapter = new LabelAdapter();
            adapter.setList(selectedList);
            FlexboxLayoutManager selectLayoutManager = new FlexboxLayoutManager(getActivity());
            selectLayoutManager.canScrollVertically();
            selectLayoutManager.setFlexDirection(FlexDirection.ROW);
            selectLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
            rvSelected.setLayoutManager(selectLayoutManager);
            rvSelected.setAdapter(adapter);
        } else {
            // On later calls the selectedList argument is ignored, and the cached list is shown
            // again.
            adapter.setList(cacheSelectedList);
            adapter.notifyDataSetChanged();
        }

        if (groupAdapter == null) {
            groupAdapter = new LabelGroupAdapter();
            groupAdapter.setList(groupList);
            rvLabelGroup.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            rvLabelGroup.setAdapter(groupAdapter);
        } else {
            // On refresh, the group flags are recomputed from labelTypeId, so the current group
            // stays highlighted.
            setLabelSelected(groupList);
            groupAdapter.setList(groupList);
            groupAdapter.notifyDataSetChanged();
        }

        if (detailAdapter == null) {
            detailAdapter = new LabelDetailAdapter();
            filterLabelList(cacheAllList);
            detailAdapter.setList(detailShowList);
            FlexboxLayoutManager detailLayoutManager = new FlexboxLayoutManager(getActivity());
            detailLayoutManager.canScrollVertically();
            detailLayoutManager.setFlexDirection(FlexDirection.ROW);
            detailLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
            rvLabelDetail.setLayoutManager(detailLayoutManager);
            rvLabelDetail.setAdapter(detailAdapter);
        } else {
            filterLabelList(cacheAllList);
            detailAdapter.setList(detailShowList);
            detailAdapter.notifyDataSetChanged();
        }

        // The listeners are registered again on every call, and each one captures this call's
        // groupList.
        adapter.setOnItemClickListener((itemView, position, selectedLabelItem) -> {
            // The limit is checked before any change. Once additions plus removals reach 10, every
            // further tap is refused, including one that would undo an earlier edit.
            if (judgeFinalListSize()) {
                showMessage("编辑标签数量不可超过10个");
            } else {
                // Removing a label also clears the selected flag on every label in the full list
                // with the same labelId. The grid is then refiltered so it shows the change.
                cacheSelectedList.remove(selectedLabelItem);
                refreshLabelList(selectedLabelItem, cacheAllList, false);
                filterLabelList(cacheAllList);
                filterFinalList();
                adapter.setList(cacheSelectedList);
                adapter.notifyDataSetChanged();
                detailAdapter.setList(detailShowList);
                detailAdapter.notifyDataSetChanged();
            }
        });

        // Group taps have no limit check. The tapped group is marked, every group of another type
        // is unmarked, and the grid is rebuilt from that group's labels.
        groupAdapter.setOnItemClickListener((itemView, position, groupLabelItem) -> {
            groupLabelItem.setSelected(true);
            labelTypeId = groupLabelItem.getLabelTypeId();
            detailShowList.clear();
            for (LabelInfoItem item : groupList) {
                if (!item.getLabelTypeId().equals(groupLabelItem.getLabelTypeId())) {
                    item.setSelected(false);
                }
            }
            for (LabelInfoItem item : cacheAllList) {
                if (item.getLabelTypeId().equals(groupLabelItem.getLabelTypeId())) {
                    detailShowList.add(item);
                }
            }
            detailAdapter.setList(detailShowList);
            groupAdapter.setList(groupList);
            groupAdapter.notifyDataSetChanged();
            detailAdapter.notifyDataSetChanged();
        });

        detailAdapter.setOnItemClickListener((itemView, position, detailLabelItem) -> {
            if (judgeFinalListSize()) {
                showMessage("编辑标签数量不可超过10个");
            } else {
                detailLabelItem.setSelected(!detailLabelItem.isSelected());
                labelTypeId = detailLabelItem.getLabelTypeId();
                if (detailLabelItem.isSelected()) {
                    // A newly selected label goes first, which is why refreshSelectedLabel scrolls
                    // to position 0.
                    cacheSelectedList.add(0, detailLabelItem);
                } else {
                    // The loop runs backwards, so removing an entry does not shift entries it has
                    // not checked yet. Every copy with the same labelOnlyId is removed.
                    for (int i = cacheSelectedList.size() - 1; i >= 0; i--) {
                        if (TextUtils.equals(cacheSelectedList.get(i).getLabelOnlyId(), detailLabelItem.getLabelOnlyId())) {
                            cacheSelectedList.remove(i);
                        }
                    }
                }
                filterFinalList();
                refreshSelectedLabel();
                // Only the tapped cell of the grid is rebound. The selected row is refreshed in
                // full by refreshSelectedLabel.
                detailAdapter.notifyItemChanged(position);
            }
        });

        presenter.setSelectedList(cacheSelectedList);
    }

    @Override
    public void showTieLabel(LabelInfoItem labelInfoItem, List<LabelInfoItem> allList) {
        etLabel.setText("");
        refreshSelectedLabel();
        filterLabelList(allList);
        // The selected list may have changed, so the presenter is given the current reference
        // again.
        presenter.setSelectedList(cacheSelectedList);
    }

    @Override
    public void changeSuccess() {
        getHolder().refreshLabel();
    }


    private void refreshSelectedLabel() {
        // The adapter is reloaded from the cached list and the row is scrolled to its start, where
        // new labels appear.
        adapter.setList(cacheSelectedList);
        adapter.notifyDataSetChanged();
        rvSelected.smoothScrollToPosition(0);
    }

    /**
     * Keeps the labels whose type id equals labelTypeId, filling detailShowList in place.
     */
    private void filterLabelList(List<LabelInfoItem> allList) {
        detailShowList.clear();
        for (LabelInfoItem item : allList) {
            if (item.getLabelTypeId().equals(labelTypeId)) {
                detailShowList.add(item);
            }
        }
    }

    private void setLabelSelected(List<LabelInfoItem> groupList) {
        for (LabelInfoItem item : groupList) {
            item.setSelected(item.getLabelTypeId().equals(labelTypeId));
        }
    }

    /**
     * Diffs the current selection against the original one by labelOnlyId, using the id lists the
     * presenter builds. For example, original {A, B} and current {B, C} give removals [A] and
     * additions [C]. Labels found in both lists, or in neither, go into neither result.
     */
    private void filterFinalList() {
        finalDelLabelList.clear();
        finalAddLabelList.clear();
        List<String> originalOnlyIndexList = presenter.getOnlyIndexList(originalSelectedList);
        List<String> finalOnlyIndexList = presenter.getOnlyIndexList(cacheSelectedList);
        Set<LabelInfoItem> set = new HashSet<>();
        set.addAll(originalSelectedList);
        set.addAll(cacheSelectedList);
        for (LabelInfoItem item : set) {
            if (originalOnlyIndexList.contains(item.getLabelOnlyId()) && !finalOnlyIndexList.contains(item.getLabelOnlyId())) {
                finalDelLabelList.add(item);
            } else if (!originalOnlyIndexList.contains(item.getLabelOnlyId()) && finalOnlyIndexList.contains(item.getLabelOnlyId())) {
                finalAddLabelList.add(item);
            }
        }
    }

    /**
     * Counts pending changes. For example, 7 additions plus 3 removals makes 10, so the method
     * returns true and further edits are blocked.
     */
    private boolean judgeFinalListSize() {
        return (finalAddLabelList.size() + finalDelLabelList.size()) >= 10;
    }

    private boolean isSameLabel(String newLabel) {
        // Compares by exact, case-sensitive name against the current selection only.
        for (LabelInfoItem item : cacheSelectedList) {
            if (item.getName().equals(newLabel)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches by labelId, not labelOnlyId, and sets the flag on every match.
     */
    private void refreshLabelList(LabelInfoItem item, List<LabelInfoItem> allList, boolean selected) {
        for (LabelInfoItem labelInfoItem : allList) {
            if (labelInfoItem.getLabelId().equals(item.getLabelId())) {
                labelInfoItem.setSelected(selected);
            }
        }
    }

    @Override
    protected int getContentRes() {
        return R.layout.fragment_edit_label;
    }
}
