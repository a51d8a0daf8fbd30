/*
 * Shows the side order list in a RecyclerView as a flat sequence of three row kinds:
 * ClassGroupBean entries become category headers, and OrderSideItem entries become either full
 * dish rows or one-line sub-dish rows. getItemViewType picks the kind, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder dispatches on the holder class to one bind method per
 * kind. The caller owns the list through setList and getList.
 */
package cn.com.pelribex.pad7.page.buffet.main.order;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.view.viewbean.ClassGroupBean;
import cn.com.pelribex.pad7.view.viewbean.OrderSideItem;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter {
    /**
     * 主菜品
     */
    private final int TYPE_MAIN = 0;
    /**
     * 子菜品
     */
    private final int TYPE_SUB = 1;
    /**
     * 分类分组 ClassGroupBean
     */
    private final int TYPE_GROUP = 2;
    /**
     * 订单数据
     */
    protected List<Object> list;

    /**
     * Any element that is not a ClassGroupBean must be an OrderSideItem, or the cast below throws;
     * type 2 gives a sub row and every other type, including unknown ones, a main row.
     */
    @Override
    public int getItemViewType(int position) {
        if (list.get(position) instanceof ClassGroupBean) {
            return TYPE_GROUP;
        } else {
            OrderSideItem item = (OrderSideItem) list.get(position);
            if (item.getType() == 2)
                return TYPE_SUB;
            else
                return TYPE_MAIN;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The main layout is the fallback, so any view type other than the group and sub constants
        // inflates a full dish row.
        if (viewType == TYPE_GROUP) {
            return new ClassGroupHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_order_side_item_group, parent, false));
        } else if (viewType == TYPE_SUB) {
            return new SubItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_order_side_item_sub, parent, false));
        } else
            return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_order_side_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Dispatching on the holder class works because each holder class is only created for its
        // own view type.
        if (viewHolder instanceof ClassGroupHolder) {
            onBindClassGroupHolder((ClassGroupHolder) viewHolder, position);
        } else if (viewHolder instanceof SubItemHolder)
            onBindSubItemHolder((SubItemHolder) viewHolder, position);
        else
            onBindItemHolder((ItemHolder) viewHolder, position);
    }


    protected void onBindClassGroupHolder(ClassGroupHolder holder, int position) {
        ClassGroupBean obj = (ClassGroupBean) list.get(position);
        holder.tvName.setText(obj.getItemClassName());

    }

    /**
     * Builds one text line: an optional bracketed assist quantity and unit, the name, the size
     * methods in full-width parentheses when present, then two spaces, X and the formatted count.
     * With no assist unit and no size methods, an item named Soup comes out as Soup, two spaces, X
     * and its formatted count.
     */
    protected void onBindSubItemHolder(SubItemHolder holder, int position) {
        OrderSideItem model = (OrderSideItem) list.get(position);
        String name = "";
        String unit = model.getAssistUnitBean().getAssistUnitName();
        double qty = model.getAssistUnitBean().getAssistUnitQty();
        // A zero quantity or a null unit drops the bracket entirely; an empty but non-null unit
        // still yields brackets around the quantity alone.
        if (unit != null && qty != 0) {
            String count = FormatUtil.pointCountInfo(qty);
            name = "[" + count + unit + "]";

        }
        if (TextUtils.isEmpty(model.getSizeMethods())) {
            name = name + model.getName();
        } else {
            name = name + model.getName() + "（" + model.getSizeMethods() + "）";
        }
        name = name + "  X" + FormatUtil.formatNumber(model.getCount());

        holder.tvName.setText(name);
    }

    /**
     * Each branch below sets visibility both ways because holders are reused for other positions,
     * so a view hidden for one item would otherwise stay hidden for the next.
     */
    protected void onBindItemHolder(ItemHolder holder, int position) {
        OrderSideItem model = (OrderSideItem) list.get(position);
        // Only the unit name decides whether the assist label shows; unlike sub rows, a zero
        // quantity is still displayed.
        if (model.getAssistUnitBean().getAssistUnitName() != null && !TextUtils.isEmpty(model.getAssistUnitBean().getAssistUnitName())) {
            holder.tvAssist.setVisibility(View.VISIBLE);
            String qty = FormatUtil.pointCountInfo(model.getAssistUnitBean().getAssistUnitQty());
            String name = model.getAssistUnitBean().getAssistUnitName();
            holder.tvAssist.setText("[" + qty + name + "]");
        } else {//没有辅助单位，隐藏控件即可
            holder.tvAssist.setVisibility(View.GONE);
        }
        if (model.getServeWay() != null) {
            holder.tvServeName.setText(model.getServeWay().getName());
        } else {
            holder.tvServeName.setText("");
        }
        holder.tvIndex.setText(String.valueOf(model.getIndex()));
        holder.tvName.setText(model.getName());
        holder.tvPrice.setText(model.getPrice());
        // The unit, when present, is appended straight after the formatted count with no space.
        if (model.getUnit() == null) {
            holder.tvCount.setText(FormatUtil.formatNumber(model.getCount()));
        } else {
            holder.tvCount.setText(FormatUtil.formatNumber(model.getCount()).concat(model.getUnit()));
        }

        if (TextUtils.isEmpty(model.getSizeMethods())) {
            holder.tvSizeMethod.setVisibility(View.GONE);
        } else {
            holder.tvSizeMethod.setVisibility(View.VISIBLE);
            holder.tvSizeMethod.setText(model.getSizeMethods());
        }

        // INVISIBLE keeps the buttons' space in the layout, unlike the GONE used for other views
        // in this method.
        if (model.isOrdered()) {
            //已下单的菜品隐藏增减按钮
            holder.ivMinus.setVisibility(View.INVISIBLE);
            holder.ivPlus.setVisibility(View.INVISIBLE);
        } else {
            holder.ivMinus.setVisibility(View.VISIBLE);
            holder.ivPlus.setVisibility(View.VISIBLE);
        }
        // Only the first row of the whole list drops its divider, so a main row right after a
        // group header at a later position still shows one.
        if (position == 0)
            holder.vDivider.setVisibility(View.GONE);
        else {
            holder.vDivider.setVisibility(View.VISIBLE);
        }
        //餐牌变价，显示图标
        if (model.getChangedPrice() == -1) {
            holder.ivTag.setVisibility(View.GONE);
        } else {
            holder.ivTag.setVisibility(View.VISIBLE);
            holder.ivTag.setImageResource(R.drawable.ic_tag_change);
        }
        //餐牌变价赠送最高优先级。显示赠送。
        if (model.getGiftReasonId() != 0) {
            holder.ivTag.setVisibility(View.VISIBLE);
            holder.ivTag.setImageResource(R.drawable.ic_tag_gift);
            holder.tvPrice.setText("¥0");
        }
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty, so the adapter can be attached before
        // setList.
        return null == list ? 0 : list.size();
    }


    /**
     * Only swaps the reference; callers must notify the adapter themselves for the new rows to
     * appear.
     */
    public void setList(List<Object> orders) {
        this.list = orders;
    }

    public List<Object> getList() {
        return list;
    }

    /**
     * Matches by reference, not equals, and refreshes only the first position holding that exact
     * object; an item not in the list triggers no update.
     */
    public void notifyItemChanged(OrderSideItem item) {
        for (int i = 0; i < getItemCount(); i++) {
            if (list.get(i) == item) {
                notifyItemChanged(i);

                break;
            }
        }
    }


    /**
     * ButterKnife.bind in each holder's constructor fills the annotated fields through the
     * matching _ViewBinding class, so the fields and ids here must stay in step with it.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_index)
        public TextView tvIndex;
        @BindView(R.id.tv_assist)
        public TextView tvAssist;
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.tv_price)
        public TextView tvPrice;
        @BindView(R.id.tv_count)
        public TextView tvCount;
        @BindView(R.id.tv_size_method)
        public TextView tvSizeMethod;
        @BindView(R.id.iv_minus)
        public ImageView ivMinus;
        @BindView(R.id.iv_plus)
        public ImageView ivPlus;
        @BindView(R.id.v_divider)
        public View vDivider;
        @BindView(R.id.bg_disable)
        public View bgDisable;
        @BindView(R.id.iv_tag)
        public ImageView ivTag;
        @BindView(R.id.tv_serveway_name)
        public TextView tvServeName;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class ClassGroupHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;

        public ClassGroupHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class SubItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;

        public SubItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
