/*
 * Drives a RecyclerView on the order-confirm page whose single list of Objects mixes three row
 * kinds: class titles (ClassGroupBean), main dishes and sub items (both OrderConfirmItem).
 * getItemViewType picks the kind for each entry, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder hands the row to one of three bind methods that fill texts, tags, serve-way
 * labels and visibility. The adapter keeps one selected position. Row clicks go through clickItem,
 * which asks the OnItemClickListener for permission, moves the selection, redraws every row and
 * reports the chosen item. The setters only store state, which takes effect on the next bind.
 */
package cn.com.pelribex.pad7.page.buffet.order;

import android.annotation.SuppressLint;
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
import cn.com.pelribex.pad7.model.bean.AppGlide;
import cn.com.pelribex.pad7.model.db.entity.ServeWay;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.page.buffet.main.order.ShopCartMethodAdapter;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.utils.ListUtil;
import cn.com.pelribex.pad7.utils.ScreenUtils;
import cn.com.pelribex.pad7.view.rc.RCImageView;
import cn.com.pelribex.pad7.view.viewbean.ClassGroupBean;
import cn.com.pelribex.pad7.view.viewbean.OrderConfirmItem;
import cn.com.pelribex.pad7.view.widget.flow.FlowLayout;

import java.util.List;

public class OrderConfirmItemAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * View-type codes returned by getItemViewType. onCreateViewHolder compares against the
     * literals 1 and 2, so changing these values means changing it too.
     */
    private int TYPE_TITLE = 2;
    private int TYPE_MAIN = 0;
    private int TYPE_SUB = 1;

    /**
     * Every entry must be an OrderConfirmItem or a ClassGroupBean. Any other object is typed as a
     * title row and then fails the ClassGroupBean cast in onBindViewHolder.
     */
    protected List<Object> list;
    private OnItemClickListener onItemClickListener;
    /**
     * Adapter position of the selected row, or -1 while nothing is selected. Each bind compares
     * its position with this value to draw the highlight.
     */
    private int selection = -1;
    private boolean mShowServeWay;
    /**
     * Serve way written into any item that has none when its row is bound. It may be null, in
     * which case the serve label stays empty.
     */
    private ServeWay mDefaultServe;
    private boolean isHideImage;

    public void setDefaultServe(ServeWay serve) {
        mDefaultServe = serve;
    }

    public void setHideImage(boolean isHideImage) {
        this.isHideImage = isHideImage;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: an OrderConfirmItem whose order item has type 2 yields TYPE_SUB (1), one with
        // type 0 or 1 yields TYPE_MAIN (0), and a ClassGroupBean yields TYPE_TITLE (2).
        if (list.get(position) instanceof OrderConfirmItem) {
            OrderConfirmItem item = (OrderConfirmItem) list.get(position);
            // type 2 marks a sub item shown under its main dish
            if (item.getMemoryOrderItem().getType() == 2) {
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
        // Literal 1 is TYPE_SUB and 2 is TYPE_TITLE. Every other view type, TYPE_MAIN included,
        // falls through to the main-item layout.
        if (viewType == 1) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_order_confirm_sub,
                    parent, false);
            return new SubItemHolder(itemView);
        } else if (viewType == 2) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_order_confirm_class,
                    parent, false);
            return new TitleHolder(itemView);
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_order_confirm,
                parent, false);
        return new ItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class, not view type. Each holder class is built from exactly
        // one layout, so the two stay consistent.
        if (holder instanceof SubItemHolder) {
            onBindSubItemHolder((SubItemHolder) holder, position);
        } else if (holder instanceof TitleHolder) {
            ClassGroupBean bean = (ClassGroupBean) list.get(position);
            onBindTitleHolder((TitleHolder) holder, bean);
        } else {
            onBindItemHolder((ItemHolder) holder, position);
        }

    }


    private void onBindTitleHolder(TitleHolder holder, ClassGroupBean bean) {
        // Example: class name Soup with item count 3 shows Soup(3).
        String text = bean.getItemClassName() + "(" + bean.getItemCount() + ")";
        holder.tvTitle.setText(text);

        if (mShowServeWay) {
            holder.groupServe.setVisibility(View.VISIBLE);
            // The listener is reset on every bind; otherwise a recycled row would keep a lambda
            // holding the previous row's bean.
            holder.groupServe.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onEditClassServeWay(bean);
                }
            });
        } else {
            // INVISIBLE rather than GONE keeps the group's space in the layout.
            holder.groupServe.setVisibility(View.INVISIBLE);
            holder.groupServe.setOnClickListener(null);
        }
    }

    @SuppressLint("SetTextI18n")
    protected void onBindSubItemHolder(SubItemHolder holder, int position) {
        OrderConfirmItem bean = (OrderConfirmItem) list.get(position);
        String name;
        String count;

        // getAssistUnitBean is dereferenced without a null check here and in onBindItemHolder, so
        // every order item must carry an assist-unit bean.
        String assistUnitName = bean.getMemoryOrderItem().getAssistUnitBean().getAssistUnitName();
        String pre = "";
        // The prefix is added only when a unit name exists and the quantity is non-zero. It is
        // built as [, the formatted quantity, the unit name, then ].
        if (assistUnitName != null && bean.getMemoryOrderItem().getAssistUnitBean().getAssistUnitQty() != 0) {
            pre = "["
                    + (FormatUtil.pointCountInfo(bean.getMemoryOrderItem().getAssistUnitBean().getAssistUnitQty()))
                    + bean.getMemoryOrderItem().getAssistUnitBean().getAssistUnitName()
                    + "]";
        }
        String methods = bean.getMemoryOrderItem().getSizeMethods();
        if (TextUtils.isEmpty(methods)) {
            name = pre
                    + bean.getMemoryOrderItem().getName();
        } else {
            // Size methods go in full-width parentheses after the name. Example: name Rice with
            // methods Large becomes Rice（Large）, and any assist prefix comes before the name.
            name = pre
                    + bean.getMemoryOrderItem().getName()
                    + "（"
                    + bean.getMemoryOrderItem().getSizeMethods()
                    + "）";
        }

        count = FormatUtil.formatNumber(bean.getMemoryOrderItem().getCount());

        // Sub rows begin with a dot and a space instead of a name index, so Rice（Large） is shown
        // as . Rice（Large）.
        String index = ".";
        name = index + " " + name;

        holder.tvName.setText(name);
        holder.tvCount.setText("x" + count);

        // Sub rows paint the highlight directly as a background colour, whereas main rows use the
        // selected state of bg.
        if (position == selection) {
            holder.bg.setBackgroundColor(holder.bg.getResources().getColor(R.color.sub_red));
        } else {
            holder.bg.setBackgroundColor(holder.bg.getResources().getColor(R.color.white));
        }

        // onClick reads this position tag back, so it has to be refreshed on every bind of a
        // recycled row.
        holder.clGroup.setTag(position);
        holder.clGroup.setOnClickListener(this);

        if (mShowServeWay) {
            holder.groupServe.setVisibility(View.VISIBLE);
            holder.groupServe.setOnClickListener(v -> {
                if (onItemClickListener != null)
                    onItemClickListener.onEditServeType(bean);
            });
        } else {
            holder.groupServe.setVisibility(View.INVISIBLE);
            holder.groupServe.setOnClickListener(null);
        }
        // Binding has a side effect. An item without a serve way gets mDefaultServe stored into
        // it, so later binds and the listener see the default as the item's own serve way.
        ServeWay way = bean.getMemoryOrderItem().getServeWay();
        if (way == null) {
            bean.getMemoryOrderItem().setServeWay(mDefaultServe);
            holder.tvServe.setText(mDefaultServe == null ? "" : mDefaultServe.getName());
        } else {
            holder.tvServe.setText(way.getName());
        }

        // The weight label needs all three conditions: isBeyond28 returning true, an item flagged
        // as confirm-weigh, and a buffet page type other than 0.
        if (ProtocalVersion.isBeyond28() && bean.getMemoryOrderItem().isConfirmWeigh() && SettingPreference.getBuffetPageType() != 0) {
            holder.tvWeight.setVisibility(View.VISIBLE);
        } else {
            holder.tvWeight.setVisibility(View.GONE);
        }

    }

    @SuppressLint("SetTextI18n")
    protected void onBindItemHolder(ItemHolder holder, int position) {
        OrderConfirmItem bean = (OrderConfirmItem) list.get(position);

        // Order type 1 puts the name index and the literal (配) before the name. Type 2 shows the
        // bare name, and any other type shows the index followed by the name.
        if (bean.getMemoryOrderItem().getOrderType() == 1) {
            holder.tvName.setText(
                    bean.getMemoryOrderItem().getNameIndex()
                            .concat("(配)")
                            .concat(bean.getMemoryOrderItem().getName())
            );
        } else if (bean.getMemoryOrderItem().getOrderType() == 2) {
            holder.tvName.setText(bean.getMemoryOrderItem().getName());
        } else {
            holder.tvName.setText(bean.getMemoryOrderItem().getNameIndex().concat(bean.getMemoryOrderItem().getName()));
        }

        // Gift items always display a formatted zero price, whatever price is stored.
        if (bean.getMemoryOrderItem().isGift()) {
            String price = FormatUtil.formatPrice(0.00d, true);
            holder.tvPrice.setText(price);
        } else {
            holder.tvPrice.setText(bean.getMemoryOrderItem().getPrice());
        }
        holder.tvCount.setText("x" + FormatUtil.formatNumber(bean.getMemoryOrderItem().getCount()));

        // An assist unit id of -1 means there is no assist unit. Otherwise the quantity and unit
        // name are shown together without the brackets used in sub rows.
        if (bean.getMemoryOrderItem().getAssistUnitBean().getAssistUnitId() != -1L) {
            holder.tvAssist.setVisibility(View.VISIBLE);
            String qty = (FormatUtil.pointCountInfo(bean.getMemoryOrderItem().getAssistUnitBean().getAssistUnitQty()));
            String name = bean.getMemoryOrderItem().getAssistUnitBean().getAssistUnitName();
            holder.tvAssist.setText(qty + name);

        } else {
            holder.tvAssist.setVisibility(View.GONE);
        }

        {
            // This holder may be recycled, so chips from the previously bound item are removed
            // first. A new ShopCartMethodAdapter then rebuilds them from the method texts.
            holder.flowMethod.removeAllViews();
            if (ListUtil.isEmpty(bean.getMemoryOrderItem().getMethodTextList())) {
                holder.flowMethod.setVisibility(View.INVISIBLE);
            } else {
                ShopCartMethodAdapter adapter = new ShopCartMethodAdapter();
                adapter.setData(bean.getMemoryOrderItem().getMethodTextList());
                adapter.bindFlowLayout(holder.flowMethod);
                holder.flowMethod.setVisibility(View.VISIBLE);
            }
        }

        // Main rows mark selection through the selected state of bg.
        holder.bg.setSelected(position == selection);
        holder.clGroup.setTag(position);
        holder.clGroup.setOnClickListener(this);

        // Items of type 1 never show the serve-way control, whatever mShowServeWay says.
        if (bean.getMemoryOrderItem().getType() != 1 && mShowServeWay) {
            holder.groupServe.setVisibility(View.VISIBLE);
            holder.groupServe.setOnClickListener(v -> {
                if (onItemClickListener != null)
                    onItemClickListener.onEditServeType(bean);
            });
        } else {
            holder.groupServe.setVisibility(View.INVISIBLE);
            holder.groupServe.setOnClickListener(null);
        }

        // Same write-back as in sub rows: a missing serve way is replaced by mDefaultServe in the
        // item itself.
        ServeWay way = bean.getMemoryOrderItem().getServeWay();
        if (way == null) {
            bean.getMemoryOrderItem().setServeWay(mDefaultServe);
            holder.tvServe.setText(mDefaultServe == null ? "" : mDefaultServe.getName());
        } else {
            holder.tvServe.setText(way.getName());
        }

        // A changed price (anything but -1) takes priority over the gift tag, so a gift item with
        // a changed price shows the change tag.
        if (bean.getMemoryOrderItem().getChangedPrice() != -1) {
            updateTag(holder.ivTag, MEMBER_CHANGE_TYPE_PRICE);
        } else if (bean.getMemoryOrderItem().isGift()) {
            updateTag(holder.ivTag, MEMBER_CHANGE_TYPE_GIFT);
        } else {
            updateTag(holder.ivTag, MEMBER_CHANGE_TYPE_NONE);
        }

        // The VIP label is suppressed once the price has been changed, even for VIP-priced items.
        if (bean.getMemoryOrderItem().isVipPrice() && bean.getMemoryOrderItem().getChangedPrice() == -1) {
            holder.tvVip.setVisibility(View.VISIBLE);
        } else {
            holder.tvVip.setVisibility(View.GONE);
        }
        if (ProtocalVersion.isBeyond28() && bean.getMemoryOrderItem().isConfirmWeigh() && SettingPreference.getBuffetPageType() != 0) {
            holder.tvWeight.setVisibility(View.VISIBLE);
        } else {
            holder.tvWeight.setVisibility(View.GONE);
        }
        // When images are hidden the view is GONE and gives up its space. Otherwise AppGlide loads
        // the item's image URL and falls back to ic_item_def on error.
        if (isHideImage) {
            holder.ivImage.setVisibility(View.GONE);
        } else {
            holder.ivImage.setVisibility(View.VISIBLE);
            AppGlide.with(holder.ivImage.getContext())
                    .load(bean.getMemoryOrderItem().getImageUrl())
                    .error(R.drawable.ic_item_def)
                    .into(holder.ivImage);
        }
        // Rows of order type 1 or 2 get a 0dp top margin; all others get 2dp.
        updateSideDishTopMargin(holder,bean.getMemoryOrderItem().getOrderType() == 1 ||
                bean.getMemoryOrderItem().getOrderType() == 2);


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setList is called.
        return list == null ? 0 : list.size();
    }

    /**
     * Only the reference is stored and nothing is notified, so the caller must trigger a refresh.
     * Later changes to the same list appear on the next bind.
     */
    public void setList(List<Object> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void updateSideDishTopMargin(ItemHolder holder,boolean isTop) {
        // These new params replace whatever clGroup had, so every constraint it needs is set here:
        // pinned to all four parent edges, with 12dp side margins and a 0dp or 2dp top margin.
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.leftMargin = ScreenUtils.dip2px(12);
        lp.rightMargin = ScreenUtils.dip2px(12);
        lp.topMargin = ScreenUtils.dip2px(isTop?0:2);
        holder.clGroup.setLayoutParams(lp);
    }

    @Override
    public void onClick(View v) {
        // Only clGroup views register this listener, and each carries its bound position as an
        // Integer tag, so the cast holds.
        int position = (int) v.getTag();
        clickItem(position);
    }

    /**
     * Selects the first main row, skipping titles and sub rows. Does nothing if there is no main
     * row.
     */
    public void clickFirstItem() {
        for (int i = 0; i < getItemCount(); i++) {
            if (getItemViewType(i) == TYPE_MAIN) {
                clickItem(i);
                return;
            }
        }
    }

    private void clickItem(int i) {
        // Clicking the row that is already selected is ignored, so the listener hears only real
        // changes.
        if (selection == i) return;
        // onItemClickListener is called without a null check, so it must be set before any click
        // or clickFirstItem. oldPosition is -1 on the first selection.
        if (onItemClickListener.permitClickItem(selection, i)) {
            selection = i;
            // A full refresh redraws both the old and the new row's highlight.
            notifyDataSetChanged();
            // The selected position must hold an OrderConfirmItem. onClick and clickFirstItem only
            // pass positions of item rows, since title rows never get the click tag.
            onItemClickListener.onClickItem((OrderConfirmItem) list.get(selection));
        }
    }

    public void notifyDataChanged(OrderConfirmItem bean) {
        // Finds the row by reference identity, not equals, and refreshes only the first match. A
        // bean that is not in the list is ignored.
        for (int i = 0; i < getItemCount(); i++) {
            if (bean == list.get(i)) {
                notifyItemChanged(i);
                return;
            }
        }
    }

    public void setShowServeWay(boolean mShowServeWay) {
        this.mShowServeWay = mShowServeWay;
    }

    /**
     * permitClickItem can veto a selection change before it happens. The other callbacks report
     * the newly selected item or a tap on a serve-way control, either for one item or for a whole
     * class.
     */
    public interface OnItemClickListener {
        boolean permitClickItem(int oldPosition, int newPosition);

        void onClickItem(OrderConfirmItem bean);

        void onEditServeType(OrderConfirmItem bean);

        void onEditClassServeWay(ClassGroupBean bean);
    }

    /**
     * Tag kinds for updateTag. NONE and any unknown value hide the tag while keeping its space.
     */
    private static final int MEMBER_CHANGE_TYPE_NONE = 0;
    private static final int MEMBER_CHANGE_TYPE_GIFT = 1;
    private static final int MEMBER_CHANGE_TYPE_PRICE = 3;

    private void updateTag(ImageView imageView, int type) {
        switch (type) {
            case MEMBER_CHANGE_TYPE_GIFT:
                imageView.setImageResource(R.drawable.ic_tag_gift);
                imageView.setVisibility(View.VISIBLE);
                break;
            case MEMBER_CHANGE_TYPE_PRICE:
                imageView.setImageResource(R.drawable.ic_tag_change);
                imageView.setVisibility(View.VISIBLE);
                break;
            case MEMBER_CHANGE_TYPE_NONE:
            default:
                imageView.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * ButterKnife.bind fills these fields from the row view as soon as the holder is constructed,
     * so they are set before any bind method reads them.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.tv_vip)
        TextView tvVip;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_serve)
        TextView tvServe;

        @BindView(R.id.group_serve)
        LinearLayout groupServe;
        @BindView(R.id.cl_group)
        ConstraintLayout clGroup;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * A sub row has no image, price or tag views, only a Space in place of the image.
     */
    public static class SubItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bg)
        View bg;
        @BindView(R.id.sp_image)
        Space spImage;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.group_serve)
        LinearLayout groupServe;
        @BindView(R.id.cl_group)
        ConstraintLayout clGroup;
        @BindView(R.id.tv_serve)
        TextView tvServe;
        @BindView(R.id.tv_weight)
        TextView tvWeight;

        public SubItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class TitleHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.group_serve)
        LinearLayout groupServe;

        public TitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
