/*
 * Shows a set meal's contents as one flat list that mixes group header rows with selectable dish
 * rows. The rows come from a DealViewBean, which must be supplied with setData before the list is
 * laid out. Each row's type is chosen by the class of its list entry. Dish rows read their chosen
 * quantity from the bean's group check map, using the item's string key. Plus, minus and row taps
 * are passed on to DealPresenter and the click listener, and notifyDealItemUpdate redraws a single
 * dish.
 */
package cn.com.pelribex.pad7.page.buffet.deal;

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
import cn.com.pelribex.pad7.model.db.entity.SetMealGroup;
import cn.com.pelribex.pad7.model.order.MemoryOrder;
import cn.com.pelribex.pad7.model.order.OrderHelperKt;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.view.viewbean.DealViewBean;
import cn.com.pelribex.pad7.view.viewbean.SetmealItemExtend;

public class DealOrderAdapter extends RecyclerView.Adapter {

    private DealViewBean data;
    private DealPresenter dealPresenter;
    /**
     * Read once in the constructor, so a later change of the setting only shows up in a new
     * adapter.
     */
    private boolean isHidePriceSymbol;
    /**
     * Only takes effect for rows bound after the change; rows already on screen keep their
     * controls until they are redrawn.
     */
    private boolean isNotShowOperate;

    private final int TYPE_GROUP = 1;
    private final int TYPE_ITEM = 0;

    public void setNotShowOperate(boolean notShowOperate) {
        isNotShowOperate = notShowOperate;
    }

    public DealOrderAdapter() {
        isHidePriceSymbol = SettingPreference.isHidePriceSymbol();
    }

    public interface OnItemClickListener {
        void onClickItem(int position, SetmealItemExtend data);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Any entry that is not a SetMealGroup is treated as a dish row, and onBindViewHolder then
        // casts it to SetmealItemExtend, so the list must hold only these two kinds.
        if (data.getDataList().get(position) instanceof SetMealGroup) { //分组
            return TYPE_GROUP;
        }
        return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_GROUP) {
            return new GroupHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_setmeal_group, parent, false));
        } else {
            holder = new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_setmeal_item, parent, false));
            // Only dish rows are clickable. The position is read when the tap happens rather than
            // captured here, because the holder is recycled across positions.
            holder.itemView.setOnClickListener(view -> onClickItem((ItemHolder) holder));
            return holder;
        }
    }

    protected void onClickItem(ItemHolder holder) {
        if (onItemClickListener != null) {
            onItemClickListener.onClickItem(holder.getLayoutPosition(), (SetmealItemExtend) data.getDataList().get(holder.getLayoutPosition()));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GroupHolder) {
            onBindGroupHolder((GroupHolder) holder, (SetMealGroup) data.getDataList().get(position), position);
        } else {
            onBindItemHolder((ItemHolder) holder, (SetmealItemExtend) data.getDataList().get(position), position);
        }
    }

    private void onBindGroupHolder(GroupHolder holder, SetMealGroup setMealGroup, int pos) {
        holder.tvName.setText(setMealGroup.getPkgClassName());
    }

    private void onBindItemHolder(ItemHolder holder, SetmealItemExtend item, int pos) {
        if (item.getSizeBean() != null && item.getSizeBean().getSizeBean() !=null) {
            // When a size is chosen, its name is put in parentheses before the dish name, e.g.
            // size Large and dish Noodles give (Large)Noodles.
            holder.tvName.setText("(" + item.getSizeBean().getSizeBean().getName() + ")" + item.getSetMealItem().getItemBean().getName());
        } else {
            holder.tvName.setText(item.getSetMealItem().getItemBean().getName());
        }

        holder.tvServeName.setText(item.getServeWay().getName());

        // Null when this dish has no entry in the map; the same value drives both the add price
        // and the count text below.
        Double count = data.getGroupCheckMap().get(item.getStringKey());
        // Rows are recycled, so every branch sets visibility explicitly; otherwise a view hidden
        // for an earlier dish would stay hidden.
        if (item.getSetMealItem().getRaisePrice() > 0.0) {
            holder.tvAddPrice.setVisibility(View.VISIBLE);
            // an item without an entry in the check map counts as zero
            holder.tvAddPrice.setText("+" + FormatUtil.formatPrice(OrderHelperKt.INSTANCE.getDealItemAddPrice(item, count == null ? 0.0 : count.doubleValue()), !isHidePriceSymbol, false));
        } else {
            holder.tvAddPrice.setVisibility(View.GONE);
        }

        String methodText = MemoryOrder.parseMethodText(item.getSelectedMethodList(), item.getSelectedPubMethodList(), item.getTempMethodBean());
        // A null or empty method text hides the line, so no blank row is left.
        if (TextUtils.isEmpty(methodText)) {
            holder.tvMethod.setVisibility(View.GONE);
        } else {
            holder.tvMethod.setVisibility(View.VISIBLE);
            holder.tvMethod.setText(methodText);
        }
        // Items outside a group never get plus or minus controls or a count, whatever
        // isNotShowOperate says.
        if (item.isNotInGroup()) {
            // INVISIBLE rather than GONE keeps the controls' space, so the other views in the row
            // stay where they are.
            holder.ivMinus.setVisibility(View.INVISIBLE);
            holder.ivPlus.setVisibility(View.INVISIBLE);
            holder.tvCount.setVisibility(View.INVISIBLE);
        } else {
            if (isNotShowOperate) {
                holder.ivMinus.setVisibility(View.INVISIBLE);
                holder.ivPlus.setVisibility(View.INVISIBLE);
                holder.tvCount.setVisibility(View.INVISIBLE);
            } else {
                // A missing count and any count of zero or less both display as 0.
                if (count != null && count > 0.0) {
                    holder.tvCount.setText(FormatUtil.formatNumber(count.doubleValue()));
                } else {
                    holder.tvCount.setText("0");
                }

                holder.tvCount.setVisibility(View.VISIBLE);
                holder.ivMinus.setVisibility(View.VISIBLE);
                holder.ivPlus.setVisibility(View.VISIBLE);
                // The bind-time position is stored as a tag so that one shared listener per button
                // can find its dish; the listener reads it back as an Integer on click.
                holder.ivMinus.setTag(pos);
                holder.ivMinus.setOnClickListener(minusListener);
                holder.ivPlus.setTag(pos);
                holder.ivPlus.setOnClickListener(plusListener);
            }
        }
        // An assist unit id of -1 marks a dish with no assist unit.
        if (item.getAssistUnitBean().getAssistUnitId() != -1L){
            holder.tvAssist.setVisibility(View.VISIBLE);
            String assistCount = FormatUtil.pointCountInfo(Double.valueOf(item.getAssistUnitBean().getAssistUnitQty()));
            String assisUnit = item.getAssistUnitBean().getAssistUnitName();
            // Shown as the formatted quantity followed directly by the unit name inside square
            // brackets, with no space between them.
            holder.tvAssist.setText("[" + assistCount + assisUnit + "]");
        }else{
            holder.tvAssist.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null data list counts as an empty list, but data itself must already be set.
        return data.getDataList() == null ? 0 : data.getDataList().size();
    }

    public void setData(DealViewBean data) {
        this.data = data;
    }

    public void setDealPresenter(DealPresenter dealPresenter) {
        this.dealPresenter = dealPresenter;
    }

    /**
     * Each tap passes the dish at the tagged position to the presenter with 1.0 for both amounts,
     * so dealPresenter must be set before the first tap.
     */
    private View.OnClickListener plusListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int pos = (Integer) v.getTag();
            SetmealItemExtend item = (SetmealItemExtend) data.getDataList().get(pos);
            dealPresenter.increaseSubItem(item, 1.0, 1.0);
        }
    };

    /**
     * Decreases the dish at the tagged position through the presenter, with no amount given here.
     */
    private View.OnClickListener minusListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int pos = (Integer) v.getTag();
            SetmealItemExtend item = (SetmealItemExtend) data.getDataList().get(pos);
            dealPresenter.decreaseSubItem(item);
        }
    };

    /**
     * The fields are not private because the binding class assigns them directly; bind in the
     * constructor fills all eight.
     */
    static public class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_add_price)
        TextView tvAddPrice;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_method)
        TextView tvMethod;
        @BindView(R.id.iv_minus)
        ImageView ivMinus;
        @BindView(R.id.iv_plus)
        ImageView ivPlus;
        @BindView(R.id.tv_assist)
        TextView tvAssist;
        @BindView(R.id.tv_serveway_name)
        TextView tvServeName;


        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static public class GroupHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;

        public GroupHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Scans from the top, skips group rows and redraws the dish whose string key equals key.
     * Nothing happens if no dish matches, and key must not be null.
     */
    public void notifyDealItemUpdate(String key) {
        for (int i = 0; i < this.getItemCount(); i++) {
            if (data.getDataList().get(i) instanceof SetmealItemExtend && key.equals(((SetmealItemExtend) data.getDataList().get(i)).getStringKey())) {
                notifyItemChanged(i);
                // Stops at the first match, so a second dish with the same key would not be
                // redrawn.
                break;
            }
        }
    }

}
