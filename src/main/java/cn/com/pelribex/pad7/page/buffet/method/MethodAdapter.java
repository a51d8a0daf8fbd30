/*
 * Serves a flow layout of selectable tag views for any item type, with identity, disabled state
 * and label supplied by subclasses. Checked state lives in mCheckMap, keyed by getId, and is
 * shared by getView, onClick and getSelectedItems. Single-select mode also tracks an index in
 * selection and the currently highlighted view. Listeners hear about selections and unselections
 * as clicks change this state. setData must come before setSelectedList, because setData clears
 * the map, and enableMultiSelect must come before setSelectedList, because that method branches on
 * the mode.
 */
package cn.com.pelribex.pad7.page.buffet.method;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.view.widget.TagTextView;
import cn.com.pelribex.pad7.view.widget.flow.BaseFlowAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class MethodAdapter<T> extends BaseFlowAdapter<T> implements View.OnClickListener {

    private List<T> selectedMethods;
    //    -1代表没有指定选项
    private int selection = -1;
    private boolean isMultiSelect;
    private boolean isEnableUnselect;

    /**
     * Items that share an id share one checked flag.
     */
    protected Map<Long, Boolean> mCheckMap = new HashMap<>();
    /**
     * In single-select mode, remembers the tag view currently shown as selected, so a click on
     * another tag can clear it without rebuilding the views.
     */
    private View lastSelectView;
    protected OnItemSelectListener onItemSelectListener;
    private OnItemBeforeSelectListener onItemBeforeSelectListener;
    /**
     * The theme is read once when the adapter is built, so a changed setting affects only adapters
     * created afterwards.
     */
    private boolean isUseDarkModel = SettingPreference.isUseDarkModel();

    protected abstract long getId(T t);

    protected abstract boolean isDisabled(T t);

    protected abstract String getText(T t);

    /**
     * Inflates a new view on every call, and the position stored as the tag is what onClick later
     * uses to index data. Disabled items show the clear icon and are deactivated. Enabled items
     * take their selected state from mCheckMap in multi-select mode, or from a comparison with
     * selection in single-select mode.
     */
    @Override
    public View getView(int position, ViewGroup parent) {
        View view;
        if (isUseDarkModel) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_dark_method_item, null);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_method_item, null);
        }
        ImageView ivClear = view.findViewById(R.id.iv_clear);
        ivClear.setVisibility(isDisabled(data.get(position)) ? View.VISIBLE : View.GONE);
        TagTextView tagTextView = view.findViewById(R.id.tv_name);
        tagTextView.setText(getText(data.get(position)));
        tagTextView.setOnClickListener(this);
        tagTextView.setTag(position);
        if (isDisabled(data.get(position))) {
            tagTextView.disableSelect(true);
            tagTextView.setActivated(false);
        } else {
            tagTextView.disableSelect(false);
            tagTextView.setActivated(true);
            if (isMultiSelect) {
                tagTextView.setSelected(mCheckMap.get(getId(data.get(position))));
            } else {
                if (position == selection) {
                    lastSelectView = tagTextView;
                    tagTextView.setSelected(true);
                } else {
                    tagTextView.setSelected(false);
                }
            }
        }

        return view;
    }


    /**
     * Resets every id to false, so every id in the new data has a map entry and any earlier
     * selection is lost.
     */
    @Override
    public void setData(List<T> list) {
        super.setData(list);
        mCheckMap.clear();
        if (getCount() > 0) {
            for (T t : list) {
                mCheckMap.put(getId(t), false);
            }
        }
    }

    /**
     * getSelectedItem reads this index, but getSelectedItems reads mCheckMap, which this call does
     * not change.
     */
    public void setSelection(int selection) {
        this.selection = selection;

    }


    public void enableMultiSelect() {
        isMultiSelect = true;
    }

    public void enableUnselect() {
        isEnableUnselect = true;
    }


    /**
     * In single-select mode, only the first given item counts: its id is searched in data, and on
     * a match its index becomes selection; with no match, selection stays as it was. In
     * multi-select mode, every given id is marked true, and ids not present in data are later
     * skipped by getSelectedItems because it walks data.
     */
    public void setSelectedList(List<T> list) {
        selectedMethods = list;
        if (list != null && list.size() > 0) {
            if (!isMultiSelect) {
                for (int i = 0; i < data.size(); i++) {
                    if (getId(list.get(0)) == getId(data.get(i))) {
                        selection = i;
                        mCheckMap.put(getId(list.get(0)), true);
                        break;
                    }
                }
            } else {
                for (T t : list) {
                    mCheckMap.put(getId(t), true);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        if (isDisabled(data.get(position))) {
            return;
        }
        if (isMultiSelect) {
            boolean checked = !mCheckMap.get(getId(data.get(position)));
            mCheckMap.put(getId(data.get(position)), checked);
            v.setSelected(checked);
            if (onItemSelectListener != null) {
                if (checked) {
                    onItemSelectListener.onSelectItem(data.get(position));
                } else {
                    onItemSelectListener.onUnSelectItem(data.get(position));
                }
            }
        } else {
            // Single-select keeps at most one true entry; after this clear, the other ids have no
            // entry at all, which getSelectedItems treats as unselected.
            mCheckMap.clear();
            if (position == selection) {
                //点击的是当前选中项
                if (isEnableUnselect) {
                    //允许取消时，再次点击取消选中
                    selection = -1;
                    if (lastSelectView != null) {
                        lastSelectView.setSelected(false);
                    }
                    if (onItemSelectListener != null) {
                        onItemSelectListener.onUnSelectItem(data.get(position));
                    }
                } else {
                    //不可取消选中
                    mCheckMap.put(getId(data.get(position)), true);
                }
            } else {
                // The previous index is kept so the before-select listener can be given the old
                // item. For example, with selection 2 and a click on 5: tag 2 is deselected, tag 5
                // is selected, then onSelectToUnSelect gets data[2] and onSelectItem gets data[5].
                // Both listeners run after the state has changed.
                int temp = selection;
                selection = position;
                if (lastSelectView != null) {
                    lastSelectView.setSelected(false);
                }

                lastSelectView = v;
                mCheckMap.put(getId(data.get(position)), true);
                v.setSelected(true);
                if (temp != -1) {
                    if (onItemBeforeSelectListener != null) {
                        onItemBeforeSelectListener.onSelectToUnSelect(data.get(temp));
                    }

                }
                if (onItemSelectListener != null) {
                    onItemSelectListener.onSelectItem(data.get(position));
                }
            }

        }
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    public void setOnItemBeforeSelectListener(OnItemBeforeSelectListener onItemBeforeSelectListener) {
        this.onItemBeforeSelectListener = onItemBeforeSelectListener;
    }

    /**
     * Returns items in data order, not in click order.
     */
    public List<T> getSelectedItems() {
        List<T> selectedList = new ArrayList<>();
        if (data != null) {
            for (T t : data) {
                Boolean select = mCheckMap.get(getId(t));
                if (select != null && select) {
                    selectedList.add(t);
                }
            }
        }

        return selectedList;
    }

    /**
     * Returns null when nothing is selected (-1), when the index is outside the data, or when the
     * item is disabled.
     */
    public T getSelectedItem() {
        if (selection >= 0 && selection < getCount() && !isDisabled(data.get(selection))) {
            return data.get(selection);
        }else{
            return null;
        }
    }

    public interface OnItemSelectListener<T> {
        void onSelectItem(T t);

        void onUnSelectItem(T t);
    }

    public interface OnItemBeforeSelectListener<T> {
        void onSelectToUnSelect(T t);
    }
}
