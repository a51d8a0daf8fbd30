/*
 * Shows a flat list of title rows and method rows in a grid, keeping chosen methods in a
 * caller-owned map from method id to chosen count. setList indexes method rows by parent id, and
 * binding reads the map to draw each row. Label clicks, or the plus/minus control on fee rows,
 * write the map, redraw and report through OnItemSelectListener. Choosing goes through
 * onCheckItem, which applies single-choice replacement, group limits and a caller-supplied
 * fee-conflict check. checkSelection validates required and limited groups when the caller
 * finishes.
 */
package cn.com.pelribex.pad7.page.buffet.popup.item;

import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.db.entity.MethodClass;
import cn.com.pelribex.pad7.model.db.entity.MethodGroup;
import cn.com.pelribex.pad7.model.db.entity.MethodPublic;
import cn.com.pelribex.pad7.model.helper.MethodStatusInstance;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.utils.ScreenUtils;
import cn.com.pelribex.pad7.view.viewbean.MethodFullBean;
import cn.com.pelribex.pad7.view.viewbean.MethodTitle;
import cn.com.pelribex.pad7.view.widget.NumGroup;
import cn.com.pelribex.pad7.view.widget.TagTextView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class MethodGroupItemAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Mixed rows of MethodTitle and MethodFullBean; every row that is not a MethodTitle is cast to
     * MethodFullBean when grouped, bound or clicked.
     */
    private List<Object> list;
    /**
     * Grid span count, returned by getSpanSize for titles.
     */
    private int column;
    /**
     * Method id to chosen count, where a count above 0 means selected. The caller's map is written
     * in place, so it must be set before any row is bound or clicked.
     */
    private Map<Long, Double> sharedCheckMap;

    /**
     * Rebuilt by createMap on every setList, keyed by each method row's parent id.
     */
    private Map<Long, Group> groupMap;
    private List<Long> groupIdList;

    private final int TYPE_TITLE = 1;
    private final int TYPE_ITEM = 0;
    private OnItemSelectListener onItemSelectListener;
    private OnErrorMessageListener onErrorMessageListener;
    private OnMethodCheckableListener onMethodCheckableListener;
    /**
     * Read once here, so a later change to the setting shows only in a new adapter.
     */
    private boolean isHidePriceSymbol;

    public MethodGroupItemAdapter() {
        isHidePriceSymbol = SettingPreference.isHidePriceSymbol();
    }

    public void setSharedCheckMap(Map<Long, Double> sharedCheckMap) {
        this.sharedCheckMap = sharedCheckMap;
    }


    public void setOnMethodCheckableListener(OnMethodCheckableListener onMethodCheckableListener) {
        this.onMethodCheckableListener = onMethodCheckableListener;
    }

    @Override
    public int getItemViewType(int position) {
        if (list.get(position) instanceof MethodTitle) {
            return TYPE_TITLE;
        }
        return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE) {
            return new TitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_method_item_title, parent, false));
        }
        return new MethodHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_method_item_full, parent, false));
    }

    public void setColumn(int column) {
        this.column = column;
    }

    @Override
    public int getItemCount() {
        // Stays 0 until setList is given a non-null list.
        return list == null ? 0 : list.size();
    }

    public void setList(List<Object> list) {
        this.list = list;
        // The group index is a snapshot, so changing the list afterwards needs another setList to
        // keep groupMap in step.
        createMap();
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    public void setOnErrorMessageListener(OnErrorMessageListener onErrorMessageListener) {
        this.onErrorMessageListener = onErrorMessageListener;
    }

    /**
     * Walks rows in order, skips titles and gives each distinct parent id one Group holding its
     * method rows in list order. groupIdList keeps parent ids in order of first appearance.
     */
    private void createMap() {
        groupMap = new HashMap<>();
        groupIdList = new ArrayList<>();
        for (int i = 0; i < getItemCount(); i++) {
            if (list.get(i) instanceof MethodTitle) {
                continue;
            }
            MethodFullBean fullBean = (MethodFullBean) list.get(i);
            long parentId = fullBean.getParentId();
            Group group = groupMap.get(parentId);
            if (group == null) {
                group = new Group();
                // One less than the group's first method row: a first method at position 5 gives
                // 4, the title's position when the title sits directly before its methods.
                group.startIndex = i - 1;//除去标题为 1
                group.groupId = parentId;
                group.items = new ArrayList<>();

                groupIdList.add(parentId);
                groupMap.put(parentId, group);
            }
            group.items.add(fullBean);
        }
    }

    /**
     * A title takes all column spans and a method takes one, so with column 4 a title fills a row
     * and four methods share the next.
     */
    public int getSpanSize(int position) {
        if (getItemViewType(position) == TYPE_TITLE) {
            return column;
        }

        return 1;
    }

    /**
     * Compares by reference and returns the item's place in the group. A missing item or null
     * items also gives 0, so 0 cannot tell first place from absence.
     */
    private int getChildIndexInGroup(Group group, MethodFullBean item) {
        if (group.items == null) {
            return 0;
        }

        for (int i = 0; i < group.items.size(); i++) {
            if (item == group.items.get(i)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Titles get no gap; every method row gets 4dp in pixels, whatever its group.
     */
    public int getTopOffset(int position) {
        if (getItemViewType(position) == TYPE_TITLE) {
            return 0;
        }

        getGroupBy(position);
        return ScreenUtils.dip2px(4f);
    }

    public int getLeftOffset(int position) {
        if (getItemViewType(position) == TYPE_TITLE) {
            return 0;
        }

        getGroupBy(position);
        return ScreenUtils.dip2px(4f);
    }

    /**
     * Valid only for method rows, since a title fails the cast.
     */
    private Group getGroupBy(int position) {
        MethodFullBean fullBean = (MethodFullBean) list.get(position);
        long parentId = fullBean.getParentId();
        return groupMap.get(parentId);
    }

    /**
     * Needs setList first; an id with no group gives a null Group and a NullPointerException.
     */
    public int getGroupStartPosition(long groupId) {
        Group group = groupMap.get(groupId);
        return group.startIndex;
    }

    /**
     * Gives -1 outside 0..count-1, the class id for a title, and the parent group id for a method
     * row.
     */
    public long getGroupId(int position) {
        if (position < 0 || position >= getItemCount()) {
            return -1;
        }

        //标题返回标题ID 做法返回所属组ID
        if (getItemViewType(position) == TYPE_TITLE) {
            return ((MethodTitle) list.get(position)).getMethodClassId();
        }

        Group group = getGroupBy(position);
        return group.groupId;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_TITLE) {
            onBindTitle((TitleHolder) holder, (MethodTitle) list.get(position), position);
        } else {
            onBindMethod((MethodHolder) holder, (MethodFullBean) list.get(position), position);
        }
    }

    private void onBindTitle(TitleHolder holder, MethodTitle item, int position) {
        holder.tvTitle.setText(item.getTitle());
    }

    /**
     * A missing entry or a count of 0 or less means not selected.
     */
    private boolean isSelected(long id) {
        Double count = sharedCheckMap.get(id);
        return count != null && count > 0;
    }

    /**
     * The fee suffix appears when the fee is positive, or when the method needs a fee even at
     * zero. The label is then the name, " +", and the formatted fee, leaving out the price symbol
     * when the setting hides it.
     */
    private void onBindMethod(MethodHolder holder, MethodFullBean bean, int position) {
        MethodPublic item = bean.getPublicMethod();
        long id = item.getId();
        String name;

        if (item.getFee() > 0 || item.getIsNeedFee()) {
            name = item.getName() + " +" + FormatUtil.formatPrice(item.getFee(), !isHidePriceSymbol, false);
        } else {
            name = item.getName();
        }

        //是否被选择了清空状态
        if (MethodStatusInstance.getInstance().isClear(id)) {
            // Recycled holders keep the previous row's state, so both branches set the icon,
            // activation and selectability. A cleared method shows the clear icon and cannot be
            // chosen.
            holder.ivClear.setVisibility(View.VISIBLE);
            holder.tvName.setActivated(false);
            holder.tvName.disableSelect(true);//TODO 怎样改变无法被选择的背景？
        } else {
            holder.ivClear.setVisibility(View.GONE);
            holder.tvName.setActivated(true);
            holder.tvName.disableSelect(false);
        }
        holder.tvName.setText(name);
        // The position rides on the label's tag, so the one shared onClick can find this row's
        // bean.
        holder.tvName.setTag(position);
        holder.tvName.setOnClickListener(this);

        //判断name长度,设置字体大小
        if (name.length() > 12) {
            // Labels over 12 characters, fee suffix included, use the smaller size; pixel units
            // match getDimensionPixelSize, which already converts.
            holder.tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSmall(holder.tvName));
        } else {
            holder.tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextNormal(holder.tvName));
        }

        //需要显示数量的做法
        bindCount(holder, position, bean);
    }

    /**
     * Fee-needing methods show a count instead of a selected state: above 0 the NumGroup appears
     * with the value, otherwise a plus icon marks the row for a first choice. Other methods take
     * their selected state from sharedCheckMap and hide the count.
     */
    private void bindCount(MethodHolder holder, int position, MethodFullBean bean) {
        if (bean.isNeedFee()) {
            holder.tvName.setSelected(false);
            //选中显示数量
            if (bean.getCount() > 0) {
                holder.tvName.setCompoundDrawables(null, null, null, null);
                holder.groupNum.setNum(FormatUtil.formatNumber(bean.getCount()));
                holder.groupNum.setMinusVisible(true);
                holder.groupNum.setNumVisible(true);
                holder.llNum.setVisibility(View.VISIBLE);
                // The listener captures this bean and position. Plus raises the count and writes
                // it under the bean's id; minus lowers it and, at 0, removes the entry and reports
                // the unselect. Each then redraws this row.
                holder.groupNum.setOnNumListener(new NumGroup.OnNumListener() {
                    @Override
                    public void onPlus(View view) {
                        bean.setCount(bean.getCount() + 1);
                        sharedCheckMap.put(bean.getId(), bean.getCount());
                        notifyItemChanged(position);
                    }

                    @Override
                    public void onMinus(View view) {
                        if (bean.getCount() > 0) {
                            bean.setCount(bean.getCount() - 1);

                            sharedCheckMap.put(bean.getId(), bean.getCount());

                            if (bean.getCount() <= 0) {
                                // The count is a double, so a fractional value can pass below
                                // zero, e.g. 0.5 - 1 = -0.5; this pins it to exactly 0.
                                bean.setCount(0);

                                sharedCheckMap.remove(bean.getId());

                                if (onItemSelectListener != null) {
                                    onItemSelectListener.onUnSelectItem(bean);
                                }
                            }
                            notifyItemChanged(position);
                        }
                    }
                });
            } else {
                holder.llNum.setVisibility(View.GONE);
                // The intrinsic-bounds call sizes the plus icon itself, unlike
                // setCompoundDrawables, which needs preset bounds.
                holder.tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, holder.tvName.getResources().getDrawable(R.drawable.ic_plus), null);
            }
        } else {
            holder.tvName.setSelected(isSelected(bean.getPublicMethod().getId()));
            holder.llNum.setVisibility(View.GONE);
            holder.tvName.setCompoundDrawables(null, null, null, null);
        }
    }

    private int getTextNormal(TextView textView) {
        return textView.getResources().getDimensionPixelSize(R.dimen.text_type_18);
    }

    private int getTextSmall(TextView textView) {
        return textView.getResources().getDimensionPixelSize(R.dimen.text_type_14);
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        MethodFullBean item = (MethodFullBean) list.get(position);
        //判断做法组的类型 如果是需要显示数量的 暂时限定一次只能VIEW
        if (item.isNeedFee()) {
            //隐藏状态下 点击分两种类型 如果没有超过限制数量 和组相关 如果有做法数量 那么数量+1  分单做法不一样 肯定是选择
            if (item.getCount() == 0) {
                // Only a fee method at count 0 takes the choose path. Once counted, the NumGroup
                // alone changes it and label clicks do nothing.
                onCheckItem(position, item);
            }

        } else {//普通做法 直接判断即可
            long pId = item.getPublicMethod().getId();
            // A plain method toggles: a second click drops its entry, redraws the row and reports
            // the unselect.
            if (isSelected(pId)) {
                //TODO 清理已有AityItem数量？
                sharedCheckMap.remove(pId);
                notifyItemChanged(position);

                if (onItemSelectListener != null) {
                    onItemSelectListener.onUnSelectItem(item);
                }
            } else {
                onCheckItem(position, item);
            }
        }
    }

    /**
     * Dispatches on what the parent title wraps: MethodClass takes the ungrouped path, MethodGroup
     * the group rules, and any other bean leaves the click without effect.
     */
    private void onCheckItem(int position, MethodFullBean item) {
        Object bean = item.getParent().getBean();

        if (bean instanceof MethodClass) {
            checkPubMethod(position);
        } else if (bean instanceof MethodGroup) {
            checkGroupMethod(position, item);
        }
    }

    /**
     * selectModel 0 is single choice. The first chosen sibling is cleared first, keeping its count
     * and map value so a fee conflict can restore both exactly. Any other value is multi choice,
     * refused at the group limit or on a fee conflict.
     */
    private void checkGroupMethod(int position, MethodFullBean item) {
        MethodTitle title = item.getParent();
        MethodGroup group = (MethodGroup) title.getBean();
        int groupType = group.getSelectModel();
        MethodFullBean oldItem = null;
        if (groupType == 0) {
            //单选 先全部清空
            List<MethodFullBean> list = title.getChildren();
            for (MethodFullBean child : list) {
                if (isSelected(child.getPublicMethod().getId())) {
                    oldItem = child;
                    break;
                }
            }
            //旧的设置为0 清理
            double oldCount = 0;
            Double oldValue = null;
            if (oldItem != null) {
                oldCount = oldItem.getCount();
                oldValue = sharedCheckMap.get(oldItem.getPublicMethod().getId());
                oldItem.setCount(0);
                sharedCheckMap.remove(oldItem.getPublicMethod().getId());
            }

            //判断新的做法是否冲突
            if (onMethodCheckableListener.isFeeConflict(item.getPublicMethod())) {
                //冲突后判断是否有旧条目选中 重新选中旧条目
                if (oldItem != null) {
                    // Restores the saved map value, which for a fee item can be above 1.
                    oldItem.setCount(oldCount);
                    sharedCheckMap.put(oldItem.getPublicMethod().getId(), oldValue);
                }
                return;//TODO 有冲突了还要继续判断数量正常.如果有数量限定超出了不提示？
            } else {

                if (item.isNeedFee()) {
                    item.setCount(1);
                }
                // A new choice always enters the map at 1; only fee items also set the bean count.
                sharedCheckMap.put(item.getPublicMethod().getId(), 1.0);
                // The cleared sibling may be any row in the group, so the whole list is redrawn
                // rather than one position.
                notifyDataSetChanged();//刷新矫正显示错误的问题
            }

        } else {
            //多选 判断是否到上限 超过不选
            if (isOverLimit(title, group)) {
                return;
            }

            //判断新的做法是否冲突
            if (onMethodCheckableListener.isFeeConflict(item.getPublicMethod())) {
                return;
            } else {

                if (item.isNeedFee()) {
                    item.setCount(1);
                }
                sharedCheckMap.put(item.getPublicMethod().getId(), 1.0);
                notifyItemChanged(position);
            }
        }
        // Reached only after a successful choice. oldItem is the replaced sibling in single choice
        // and null in multi choice.
        if (onItemSelectListener != null) {
            onItemSelectListener.onSelectItem(item, oldItem);
        }
    }

    /**
     * 判断是否到了上限了
     *
     * @return true 为超出限制了 不能继续
     */
    private boolean isOverLimit(MethodTitle title, MethodGroup group) {
        // A null limit means no cap. The >= check runs before adding, so limit 2 with two chosen
        // blocks a third and reports through onErrorMessageListener, which must be set.
        Integer limitedQty = group.getLimitedQty();
        if (limitedQty != null) {
            int checkedCount = getSelectedNum(title.getChildren());
            if (checkedCount >= limitedQty) {
                onErrorMessageListener.setError("超出当前做法组限定的数量");
                return true;
            }
        }
        return false;
    }

    /**
     * 计算做法组已经被选择的做法数量
     */
    private int getSelectedNum(List<MethodFullBean> children) {
        int count = 0;
        if (children != null) {
            for (MethodFullBean child : children) {
                if (isSelected(child.getPublicMethod().getId())) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Only a method with a fee, or one marked as needing it, is checked for conflict. Free ones
     * are chosen directly, and no group limit applies here.
     */
    private void checkPubMethod(int position) {
        MethodFullBean item = (MethodFullBean) list.get(position);
        if (item.getPublicMethod().getFee() > 0 || item.getPublicMethod().getIsNeedFee()) {
            //判断新的做法是否冲突
            if (onMethodCheckableListener.isFeeConflict(item.getPublicMethod())) {
                return;
            }
        }

        if (item.isNeedFee()) {
            item.setCount(1);
        }
        sharedCheckMap.put(item.getPublicMethod().getId(), 1.0);
        notifyItemChanged(position);
        if (onItemSelectListener != null) {
            onItemSelectListener.onSelectItem(item, null);
        }
    }

    /**
     * Collects chosen methods in list order and writes each bean's count into its MethodPublic
     * qty. With no scheduler the Observable runs synchronously, so res is full on return.
     */
    public List<MethodPublic> getSelectedItems() {
        List<MethodPublic> res = new ArrayList<>();
        if (list != null) {
            Observable.fromIterable(list)
                    .filter(o -> o instanceof MethodFullBean)
                    .map(o -> ((MethodFullBean) o))
                    .filter(item -> isSelected(item.getPublicMethod().getId()))
                    .subscribe(item -> {
                        item.getPublicMethod().setQty(item.getCount());//带出数量
                        res.add(item.getPublicMethod());
                    });
        }
        return res;
    }

    /**
     * Checks group titles in list order and throws on the first failure; MethodClass titles are
     * skipped. Returns true only when every group passes.
     */
    public boolean checkSelection() throws GroupSelectException {
        for (int i = 0; i < getItemCount(); i++) {
            if (list.get(i) instanceof MethodTitle) {
                MethodTitle title = (MethodTitle) list.get(i);
                Object o = title.getBean();
                if (o instanceof MethodGroup) {
                    MethodGroup group = (MethodGroup) o;
                    checkGroup(title, group);//失败抛异常
                }
            }
        }
        return true;
    }


    /**
     * A required group with nothing chosen fails first. The limit uses >, unlike isOverLimit:
     * limit 2 with exactly two chosen passes and three fails.
     */
    private void checkGroup(MethodTitle title, MethodGroup group) throws GroupSelectException {
        List<MethodFullBean> items = title.getChildren();
        boolean isSelect = false;
        int count = 0;
        for (MethodFullBean item : items) {
            if (isSelected(item.getPublicMethod().getId())) {
                isSelect = true;
                count++;
            }
        }

        //必选判断 没选中抛异常 返回 method
        if (group.getIsNeed() && !isSelect) {
            throw new GroupSelectException(group.getGroupName() + "为必选组");
        }
        //数量限制判断 超出数量抛异常 返回 method
        Integer limitedQty = group.getLimitedQty();
        if (limitedQty != null && count > limitedQty) {
            throw new GroupSelectException(group.getGroupName() + "超出当前做法组限定的数量");
        }
    }

    /**
     * Holds the title row's text view, filled by ButterKnife.bind from the layout.
     */
    public static class TitleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;


        public TitleHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the method row's count area, label and clear icon, filled by ButterKnife.bind.
     */
    public static class MethodHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_num)
        LinearLayout llNum;
        @BindView(R.id.group_num)
        NumGroup groupNum;
        @BindView(R.id.tv_name)
        TagTextView tvName;
        @BindView(R.id.iv_clear)
        ImageView ivClear;


        public MethodHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Index entry per parent id built by createMap. items holds the same references as the list
     * rows, which the reference comparison in getChildIndexInGroup relies on.
     */
    private class Group {
        long groupId;
        List<MethodFullBean> items;
        int startIndex;
    }

    /**
     * onSelectItem receives the replaced sibling for single-choice groups and null otherwise.
     */
    public interface OnItemSelectListener {
        void onSelectItem(MethodFullBean item, MethodFullBean oldItem);

        void onUnSelectItem(MethodFullBean item);
    }

    public interface OnErrorMessageListener {
        void setError(String message);
    }

    /**
     * A true result cancels the choice; in single choice it also restores the sibling that was
     * cleared.
     */
    public interface OnMethodCheckableListener {
        boolean isFeeConflict(MethodPublic methodPublic);
    }


    /**
     * An inner, non-static class, so it is created through an adapter instance. Its message names
     * the failing group.
     */
    public class GroupSelectException extends Exception {
        public GroupSelectException(String msg) {
            super(msg);
        }
    }

}
