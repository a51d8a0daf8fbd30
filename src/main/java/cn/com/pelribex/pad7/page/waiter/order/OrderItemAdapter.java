/*
 * Feeds a RecyclerView with one flat list that mixes category headers and the dishes of a waiter's
 * bill. getItemViewType picks the row kind from each element, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder dispatches by holder class to one bind method. Permission
 * flags set through the setters decide which edit controls a main row shows, and two listeners
 * receive taps on those controls. Each dish bound is also appended to itemList, which getItemList
 * hands out.
 */
package cn.com.pelribex.pad7.page.waiter.order;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.conf.Constants;
import cn.com.pelribex.pad7.model.bean.AppGlide;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.page.buffet.main.order.ShopCartMethodAdapter;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.utils.ListUtil;
import cn.com.pelribex.pad7.utils.ScreenUtils;
import cn.com.pelribex.pad7.view.rc.RCImageView;
import cn.com.pelribex.pad7.view.viewbean.ClassGroupBean;
import cn.com.pelribex.pad7.view.viewbean.WaiterOrderItem;
import cn.com.pelribex.pad7.view.widget.flow.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderItemAdapter extends RecyclerView.Adapter {

    /**
     * Holds WaiterOrderItem and ClassGroupBean elements. Any other type is treated as a title and
     * then fails the ClassGroupBean cast in onBindViewHolder. Until setList is called,
     * getItemCount reports 0.
     */
    protected List<Object> list;
    /**
     * TYPE_MAIN also serves as the fallback in onCreateViewHolder for any view type that is
     * neither SUB nor TITLE.
     */
    private final int TYPE_TITLE = 2;
    private final int TYPE_MAIN = 0;
    private final int TYPE_SUB = 1;
    /**
     * These flags are read only inside onBindItemHolder, so a change reaches a row only when that
     * row is bound again.
     */
    private boolean canModifyMethod;
    private boolean canModifyFeast;
    private boolean canModifyDeal;
    /**
     * Enables or disables clModify. Visibility is decided separately by canModifyMethod.
     */
    private boolean isModifyMethodCanClick;
    /**
     * Hides both the main-row image and the sub-row spacer.
     */
    private boolean hideImage;
    /**
     * Filled in bind order, not list order, as rows are bound.
     */
    private List<WaiterOrderItem> itemList;

    public OrderItemAdapter() {
        itemList=new ArrayList<>();
    }

    public void setCanModifyMethod(boolean canModifyMethod) {
        this.canModifyMethod = canModifyMethod;
    }

    public void setModifyMethodCanClick(boolean modifyMethodCanClick) {
        isModifyMethodCanClick = modifyMethodCanClick;
    }

    public void setCanModifyFeast(boolean canModifyFeast) {
        this.canModifyFeast = canModifyFeast;
    }

    public void setCanModifyDeal(boolean canModifyDeal) {
        this.canModifyDeal = canModifyDeal;
    }

    public void setHideImage(boolean hideImage) {
        this.hideImage = hideImage;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: an item with setmeal type 2 (a set-meal detail line, per the type list in
        // isModifyPkg) gives TYPE_SUB. Type 1, a set-meal main record, gives TYPE_MAIN.
        if (list.get(position) instanceof WaiterOrderItem) {
            WaiterOrderItem item = (WaiterOrderItem) list.get(position);
            if (item.getSetmealType() == 2) {
                return TYPE_SUB;
            } else {
                return TYPE_MAIN;
            }
        } else {
            return TYPE_TITLE;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type inflates its own row layout without attaching it, as RecyclerView
        // requires.
        if (viewType == TYPE_SUB) {
            return new SubItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_waiter_bill_sub, parent, false));
        } else if (viewType == TYPE_TITLE) {
            return new TitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_waiter_bill_class, parent, false));
        }

        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_waiter_bill_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class. That class always matches the type getItemViewType
        // returned for the same position.
        if (holder instanceof SubItemHolder) {
            onBindSubItemHolder((SubItemHolder) holder, position);
        } else if (holder instanceof TitleHolder) {
            // Title rows are every non-WaiterOrderItem element, so this cast assumes the list's
            // only other element type is ClassGroupBean.
            onBindTitleHolder((TitleHolder) holder, (ClassGroupBean) list.get(position));
        } else {
            onBindItemHolder((ItemHolder) holder, position);
        }
    }

    private void onBindTitleHolder(TitleHolder holder, ClassGroupBean clazz) {
        // Shows the class name followed by the count in ASCII parentheses; for example, a count of
        // 5 yields "Name(5)".
        holder.tvTitle.setText(clazz.getItemClassName() + "(" + clazz.getItemCount() + ")");
    }

    /**
     * Builds the detail line text as an optional bracketed auxiliary quantity, then the name, then
     * any method text in full-width parentheses. If pointCountInfo returns "2" and the unit is
     * "kg", the result is "[2kg]Name（method）".
     */
    protected void onBindSubItemHolder(SubItemHolder holder, int position) {
        WaiterOrderItem item = (WaiterOrderItem) list.get(position);
        itemList.add(item);
        holder.tvCount.setText(item.getNum());
        // Stays empty when the protocol is not beyond 27 or the auxiliary unit name is null, so
        // the name is shown without a prefix.
        String assist="";
        if (ProtocalVersion.isBeyond27()) {
            //辅助数据
            if (item.getSubBean().getAuxiliaryUnitName() != null) {
                assist="[" + FormatUtil.pointCountInfo(item.getSubBean().getAuxiliaryUnitQty()) + item.getSubBean().getAuxiliaryUnitName() + "]";
            }

        }
        if (TextUtils.isEmpty(item.getMethodText())) {
            holder.tvName.setText(assist+item.getName());
        } else {
            holder.tvName.setText(assist+item.getName() + "（" + item.getMethodText() + "）");
        }
        // The weigh badge appears only when the protocol is beyond 28 and the detail requires
        // weighing confirmation.
        if (ProtocalVersion.isBeyond28()) {
            if (item.getSubBean().isConfirmWeigh()) {
                holder.tvWeight.setVisibility(View.VISIBLE);
            } else {
                holder.tvWeight.setVisibility(View.GONE);
            }
        } else {
            holder.tvWeight.setVisibility(View.GONE);
        }
        // The selected state is set even when the badge is hidden, so it already reflects whether
        // the weight has been confirmed.
        holder.tvWeight.setSelected(item.getSubBean().isHasConfirmWeigh());
        if (hideImage) {
            holder.spImage.setVisibility(View.GONE);
        } else {
            holder.spImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds a main dish row: name, method chips, auxiliary unit, count and prices, tags, weigh
     * badge, image, and the edit controls allowed by the permission flags.
     */
    protected void onBindItemHolder(ItemHolder holder, int position) {
        WaiterOrderItem item = (WaiterOrderItem) list.get(position);
        itemList.add(item);
        if (isSideDish(item)) {
            // The "(配)" prefix is added only when isSideDish holds.
            holder.tvName.setText("(配)" + item.getName());
        } else {
            holder.tvName.setText(item.getName());
        }
        if (ListUtil.isEmpty(item.getMethodList())) {
            holder.flowMethod.setVisibility(View.GONE);
        } else {
            // Clears chips left from whichever item this recycled holder showed before, then a
            // fresh ShopCartMethodAdapter fills the layout.
            holder.flowMethod.removeAllViews();
            ShopCartMethodAdapter adapter = new ShopCartMethodAdapter();
            adapter.setData(item.getMethodList());
            adapter.bindFlowLayout(holder.flowMethod);
            holder.flowMethod.setVisibility(View.VISIBLE);
        }
        if (ProtocalVersion.isBeyond27()) {
            //辅助单位数量
            String assistPlus = null;
            // Unlike sub rows, the main row puts the quantity and unit in their own view, without
            // brackets.
            if (item.getBean().getAuxiliaryUnitName() != null) {
                holder.tvAssist.setVisibility(View.VISIBLE);
                assistPlus = FormatUtil.pointCountInfo(item.getBean().getAuxiliaryUnitQty());
                String unitAssist = item.getBean().getAuxiliaryUnitName();
                holder.tvAssist.setText(assistPlus + unitAssist);
            } else {
                holder.tvAssist.setVisibility(View.GONE);
            }
        } else {
            holder.tvAssist.setVisibility(View.GONE);
        }

        holder.tvCount.setText(item.getNum());
        holder.tvSingle.setText(item.getSingle());
        holder.tvTotal.setText(item.getTotal());
        // Tags come from the item's bean: discFlg picks the corner tag, and scaleFlg toggles the
        // discount icon.
        updateTag(holder.ivTag, holder.ivDiscount, item.getBean().getDiscFlg(), item.getBean().isScaleFlg());

        // Same weigh-badge rule as sub rows, read from the main bean instead of the sub bean.
        if (ProtocalVersion.isBeyond28()) {
            if (item.getBean().isConfirmWeigh()) {
                holder.tvWeight.setVisibility(View.VISIBLE);
            } else {
                holder.tvWeight.setVisibility(View.GONE);
            }
        } else {
            holder.tvWeight.setVisibility(View.GONE);
        }

        holder.tvWeight.setSelected(item.getBean().isHasConfirmWeigh());
        if (hideImage) {
            holder.ivImage.setVisibility(View.GONE);
        } else {
            holder.ivImage.setVisibility(View.VISIBLE);
            // Loads the item's image through Glide and falls back to ic_item_def when loading
            // fails.
            AppGlide.with(holder.ivImage.getContext())
                    .load(item.getImageUrl())
                    .error(R.drawable.ic_item_def)
                    .into(holder.ivImage);
        }
        holder.tvVip.setVisibility(item.isVipPrice() ? View.VISIBLE : View.GONE);
        // The spacer view appears when any one of the three modify permissions is granted.
        holder.viewFake.setVisibility(canModifyMethod || canModifyFeast || canModifyDeal ? View.VISIBLE : View.GONE);
        // Method editing is offered only on plain dishes, meaning setmeal type 0.
        holder.clModify.setVisibility(canModifyMethod && item.getSetmealType() == 0 ? View.VISIBLE : View.GONE);
        holder.clFeast.setVisibility(isModifyPkg(item.getSetmealType(), item.getPkgType()) ? View.VISIBLE : View.GONE);
        // The lambda captures the position and item of this bind. onModifyFeastListener is called
        // without a null check, so it must be set before the user can tap.
        holder.clFeast.setOnClickListener(v -> onModifyFeastListener.onModifyItem(item.getPkgType(),position, item));
        // A disabled clModify stays visible, but touches on it do not fire the click listener
        // below.
        holder.clModify.setEnabled(isModifyMethodCanClick);
        holder.clModify.setOnClickListener(v -> onItemClickListener.onClickItem(position, item));
        // Replaces the group's layout params on every bind, so recycled rows never keep another
        // item's top margin.
        updateSideDishTopMargin(holder, item.isSecondOrder());
    }

    public List<WaiterOrderItem> getItemList() {
        // Returns the live list, not a copy.
        return itemList;
    }


    //配菜
    private boolean isSideDish(WaiterOrderItem item) {
        // Both the busi type and a non-null mergeScId are needed; a side-dish type with no merge
        // id shows no prefix.
        return item.getBusiType() == Constants.BUSI_TYPE_SIDE_DISH && item.getMergeScId() != null;
    }

    //多吃
    private boolean isMoreEat(WaiterOrderItem item) {
        // Same test as isSideDish, applied to the more-eat busi type.
        return item.getBusiType() == Constants.BUSI_TYPE_MORE_EAT && item.getMergeScId() != null;
    }

    /**
     * Example: pkgType 1 with setmealType 1 returns canModifyFeast, and pkgType 0 with setmealType
     * 1 returns canModifyDeal. Any other pkgType, or any setmealType other than 1, returns false.
     */
    private boolean isModifyPkg(int setmealType, int pkgType) {
        //点菜标识类型（pkg_type） 0=减法点菜 1=加法点菜
        //套餐类型（SETMEAL_TYPE）：0=非套餐(普通菜) 1 =套餐商品主记录 2-套餐商品明细 3-单(普通)品加料 4-推送特殊项目 5-自助餐商品明细 6-补吐送单品
        if (pkgType == 1) {
            return canModifyFeast && setmealType == 1;
        } else if (pkgType == 0) {
            return canModifyDeal && setmealType == 1;
        } else {
            return false;
        }
    }

    private void updateSideDishTopMargin(ItemHolder holder, boolean isSecondOrder) {
        // Pins the group to all four parent edges with 12 dp side margins. The top margin is 0 dp
        // for a second order and 2 dp otherwise.
        android.support.constraint.ConstraintLayout.LayoutParams params = new android.support.constraint.ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        params.leftMargin = ScreenUtils.dip2px(12);
        params.rightMargin = ScreenUtils.dip2px(12);
        int topMargin = isSecondOrder ? 0 : 2;
        params.topMargin = ScreenUtils.dip2px(topMargin);
        holder.clGroup.setLayoutParams(params);
    }

    private void updateTag(ImageView ivTag, ImageView ivDiscount, int discFlg, boolean scaleFlg) {
        // discFlg 1 shows the gift tag and 3 shows the changed-price tag. Every other value hides
        // the tag. The discount icon is decided independently below.
        switch (discFlg) {
            case 1: {
                //赠送
                ivTag.setImageResource(R.drawable.ic_tag_gift);
                ivTag.setVisibility(View.VISIBLE);
            }
            break;
            case 3: {
                //改价
                ivTag.setImageResource(R.drawable.ic_tag_change);
                ivTag.setVisibility(View.VISIBLE);
            }
            break;
            default: {
                ivTag.setVisibility(View.GONE);
            }
        }
        if (scaleFlg) {
            //会员折扣
            ivDiscount.setImageResource(R.drawable.ic_discount);
            ivDiscount.setVisibility(View.VISIBLE);
        } else {
            ivDiscount.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before data arrives.
        return list == null ? 0 : list.size();
    }

    public void setList(List<Object> list) {
        // Only stores the reference; the caller must notify the adapter to redraw.
        this.list = list;
    }

    /**
     * Receives taps on clModify. It is invoked without a null check.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {

        /**
         * The position is the adapter position captured when the row was bound.
         */
        void onClickItem(int position, WaiterOrderItem item);

    }

    private OnModifyFeastListener onModifyFeastListener;

    public void setOnModifyFeastListener(OnModifyFeastListener onModifyFeastListener) {
        this.onModifyFeastListener = onModifyFeastListener;
    }

    public interface OnModifyFeastListener {

        /**
         * type carries the item's pkgType, which is 0 or 1 whenever clFeast is visible.
         */
        void onModifyItem(int type,int position, WaiterOrderItem item);

    }

    public static class TitleHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;

        public TitleHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields through the matching _ViewBinding class.
            ButterKnife.bind(this, itemView);
        }

    }

    public static class SubItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_weight)
        TextView tvWeight;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.sp_image)
        Space spImage;

        public SubItemHolder(View itemView) {
            super(itemView);
            // Resolves the four @BindView fields through
            // OrderItemAdapter$SubItemHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }

    }

    public static class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cl_group)
        ConstraintLayout clGroup;
        @BindView(R.id.bg)
        View bg;
        @BindView(R.id.iv_image)
        RCImageView ivImage;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_assist)
        TextView tvAssist;
        @BindView(R.id.tv_weight)
        TextView tvWeight;
        @BindView(R.id.flow_method)
        FlowLayout flowMethod;
        @BindView(R.id.ll_sub)
        LinearLayout llSub;
        @BindView(R.id.iv_tag)
        ImageView ivTag;
        @BindView(R.id.iv_discount)
        ImageView ivDiscount;
        @BindView(R.id.tv_vip)
        TextView tvVip;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_single)
        TextView tvSingle;
        @BindView(R.id.tv_total)
        TextView tvTotal;
        @BindView(R.id.cl_modify)
        ConstraintLayout clModify;
        @BindView(R.id.cl_feast)
        ConstraintLayout clFeast;
        @BindView(R.id.view_fake)
        View viewFake;

        public ItemHolder(View itemView) {
            super(itemView);
            // All annotated fields must exist in adapter_waiter_bill_item, or binding throws here.
            ButterKnife.bind(this, itemView);
        }

    }

}
