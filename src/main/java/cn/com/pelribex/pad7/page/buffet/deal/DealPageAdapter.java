/*
 * Shows the sub-items of a set meal (SetmealItemExtend) as grid cells of a DragonMenuAdapter. Each
 * cell shows the name, English name, extra charge, quantity limit, sold-out mask, image, spice
 * level and a plus/minus counter. Three display switches are read from SettingPreference once, in
 * the constructor. Selling mode, the dark layout, the count source (DealDetailHooker) and the
 * click receiver (OnDealItemListener) are set from outside, and the hooker and listener must be
 * set before rows are bound or tapped. Plus, minus, half-portion and edit taps go to the listener
 * with the row's sub-item. The adapter keeps no counts itself, so
 * notifyItemChanged(SetmealItemExtend) finds a row by key and redraws it after a count changes.
 */
package cn.com.pelribex.pad7.page.buffet.deal;

import android.graphics.drawable.Drawable;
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
import cn.com.pelribex.pad7.model.bean.AppGlide;
import cn.com.pelribex.pad7.model.bean.GlideRequest;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.service.LogWriter;
import cn.com.pelribex.pad7.utils.ClickUtil;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.view.viewbean.SetmealItemExtend;
import cn.com.pelribex.pad7.view.widget.NumGroup;
import cn.com.pelribex.pad7.view.widget.PepperView;

import com.dalvalio.view.dragonmenu.DragonMenuAdapter;

import java.util.List;

public class DealPageAdapter extends DragonMenuAdapter<SetmealItemExtend, DealPageAdapter.ItemHolder> {

    /**
     * True when the query config's half flag is 0. The half-portion button appears only when this
     * flag and the item's enable flag are both set and isNotShowOperate is false.
     */
    private boolean isSupportHalf;

    private boolean isHidePriceSymbol;

    /**
     * In selling mode the limit group and the sold-out mask are hidden for every row.
     */
    protected boolean isAllowSell;

    /**
     * When true, both the counter and the half-portion button are hidden.
     */
    private boolean isNotShowOperate;

    private DealDetailHooker detailHooker;

    private boolean isUseDarkMode;

    private OnDealItemListener onDealItemListener;

    public void setOnDealItemListener(OnDealItemListener onDealItemListener) {
        this.onDealItemListener = onDealItemListener;
    }

    public void setDetailHooker(DealDetailHooker detailHooker) {
        this.detailHooker = detailHooker;
    }

    /**
     * The layout is chosen only when a holder is created, so this must be set before the list is
     * filled. isGroupNumHide also reads it on each bind.
     */
    public void setUseDarkMode(boolean isUseDarkMode) {
        this.isUseDarkMode = isUseDarkMode;
    }

    public void setAllowSell(boolean allowSell) {
        isAllowSell = allowSell;
    }

    /**
     * The three settings are read once here, so later changes to them take effect only in a new
     * adapter.
     */
    public DealPageAdapter() {
        isHidePriceSymbol = SettingPreference.isHidePriceSymbol();
        isSupportHalf = SettingPreference.getQueryConfig().getIsShowHalf() == 0;
        isNotShowOperate = SettingPreference.isNotShowAddSub();
    }


    @Override
    protected ItemHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        View view;
        if (isUseDarkMode){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_deal_item_dark, parent, false);
            return new ItemHolder(view, itemWidth, itemHeight);
        }else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_deal_item, parent, false);
            return new ItemHolder(view, itemWidth, itemHeight);
        }
    }

    @Override
    protected void onBindItemHolder(ItemHolder holder, int position, SetmealItemExtend dealItem, List payloads) {

    }

    /**
     * Holders are recycled, so most views get their visibility set in both branches below.
     * Otherwise a value left over from a previous row could show.
     */
    @Override
    protected void onBindItemHolder(ItemHolder holder, final int position, SetmealItemExtend dealItem) {

        ItemBean itemBean = dealItem.getSetMealItem().getItemBean();

        // A sub-item whose item record is missing is logged and its row is hidden.
        if (itemBean == null) {
            LogWriter.getInstance().log("【DocError】套餐子品项不存在：" + dealItem.getSetMealItem().getItemId());
            holder.itemView.setVisibility(View.INVISIBLE);
            return;
        }
        // This is needed because a recycled holder may have been hidden by the branch above while
        // it showed another row.
        holder.itemView.setVisibility(View.VISIBLE);

        //套餐子品项名称
        if (dealItem.getSizeBean() != null && dealItem.getSizeBean().getSizeBean() != null) {
            holder.tvName.setText("(" + dealItem.getSizeBean().getSizeBean().getName() + ")" + itemBean.getName());
        } else {
            holder.tvName.setText(itemBean.getName());
        }

        if (TextUtils.isEmpty(itemBean.getEnglishName())) {
            holder.tvNameEng.setVisibility(View.GONE);
        } else {
            holder.tvNameEng.setText(itemBean.getEnglishName());
            holder.tvNameEng.setVisibility(View.VISIBLE);
        }

        //套餐子品项是否要加钱
        if (dealItem.getSetMealItem().getRaisePrice() == 0) {
            holder.tvPrice.setVisibility(View.INVISIBLE);
        } else {
            holder.tvPrice.setVisibility(View.VISIBLE);
            holder.tvPrice.setText("+" + FormatUtil.formatPrice(dealItem.getSetMealItem().getRaisePrice(), !isHidePriceSymbol));
        }

        //套餐子品项限定数量
        if (dealItem.getSetMealItem().getChangeLimitedQty() == 0) {
            if (dealItem.getSizeBean() == null) {
                if (itemBean.getLimitQuantity() == -1) {
                    holder.groupLimit.setVisibility(View.GONE);
                } else {
                    holder.groupLimit.setVisibility(View.VISIBLE);
                    holder.tvLimit.setText(FormatUtil.formatNumber(itemBean.getLimitQuantity()) + itemBean.getUnitName());
                    holder.tvLimit.setVisibility(View.VISIBLE);
                }
            } else {
                if (dealItem.getSizeBean().getLimitQuantity() > -1) {
                    holder.tvLimit.setText(FormatUtil.formatNumber(dealItem.getSizeBean().getLimitQuantity()) + itemBean.getUnitName());
                    holder.groupLimit.setVisibility(View.VISIBLE);
                } else {
                    holder.groupLimit.setVisibility(View.GONE);
                }
            }

        } else {
            holder.tvLimitTitle.setText("限定");
            holder.tvLimit.setText(FormatUtil.formatNumber(dealItem.getSetMealItem().getChangeLimitedQty()) + itemBean.getUnitName());
            holder.groupLimit.setVisibility(View.VISIBLE);
        }

        // This runs after the limit branches so that it overrides whatever they chose.
        if (isAllowSell) {
            holder.groupLimit.setVisibility(View.GONE);
        }


        //套餐子品项是否为估清商品
        if (dealItem.getSizeBean() == null) {
            holder.groupSoldOut.setVisibility(isSellOut(itemBean.getSelloutFlg()) ? View.VISIBLE : View.GONE);
        } else {
            holder.groupSoldOut.setVisibility(isSellOut(dealItem.getSizeBean().getSelloutFlg()) ? View.VISIBLE : View.GONE);
        }

        GlideRequest<Drawable> request = AppGlide.with(holder.ivHead.getContext())
                .load(dealItem.getImageUrl());
        // When a signature key is present, Glide treats the image as a new cache entry even at the
        // same URL.
        if (dealItem.getFileSignatureKey() != null) {
            request.signature(dealItem.getFileSignatureKey());
        }
        request.placeholder(R.drawable.ic_item_def)
                .error(R.drawable.ic_item_def)
                .into(holder.ivHead);
        if (isGroupNumHide(dealItem)) {
            holder.groupNum.setVisibility(View.INVISIBLE);
        } else {
            holder.groupNum.setVisibility(View.VISIBLE);
        }

        // The count comes from the hooker, not from the row data. After the hooker's count
        // changes, notifyItemChanged must be called for the new number to show. At 0 or below, the
        // minus button and the number are hidden.
        double count = detailHooker.getCount(dealItem);
        if (count > 0) {
            holder.groupNum.setMinusVisible(true);
            holder.groupNum.setNumVisible(true);
            holder.groupNum.setNum(FormatUtil.formatNumber(count));
        }else {
            holder.groupNum.setMinusVisible(false);
            holder.groupNum.setNumVisible(false);
        }

        // The listener is replaced on each bind, so the captured position and dealItem always
        // belong to the row now shown.
        holder.groupNum.setOnNumListener(new NumGroup.OnNumListener() {
            @Override
            public void onPlus(View view) {
                onAddItem(view, position, dealItem, false);

            }

            @Override
            public void onMinus(View view) {
                onMinusItem(view, position, dealItem);
            }
        });

        // A negative or zero degree is shown as level 0.
        if (itemBean.getPungencyDegree() > 0) {
            holder.pepperView.setPepperLevel(itemBean.getPungencyDegree());
        } else {
            holder.pepperView.setPepperLevel(0);
        }

        //是否支持半份
        if (!isNotShowOperate && isSupportHalf && itemBean.getEnableHalf() == 1) {
            holder.ivHalf.setVisibility(View.VISIBLE);
            holder.ivHalf.setOnClickListener((v)->{
                if (ClickUtil.isSingleClick()){
                    onAddItem(holder.ivHead, position, dealItem, true);
                }
            });
        } else {
            holder.ivHalf.setVisibility(View.GONE);
        }

        holder.ivEdit.setVisibility(detailHooker.isEditable(dealItem)? View.VISIBLE :View.GONE);

        holder.ivEdit.setOnClickListener((view)-> onClickEdit(view, position, dealItem));
    }

    private void onClickEdit(View view, int position, SetmealItemExtend dealItem) {
        onDealItemListener.onEdit(position,dealItem);
    }

    public View getAnimView(View holderView) {
        return holderView.findViewById(R.id.iv_head);
    }

    /**
     * A row counts as sold out only when the flag is 1 and selling mode is off; any other flag
     * value counts as available.
     */
    private boolean isSellOut(int flg) {
        return flg == 1 && !isAllowSell;
    }

    /**
     * The counter is hidden when operations are disabled. In dark mode it is also hidden when the
     * size, or the item if no size is chosen, is flagged sold out, regardless of selling mode. In
     * the light layout it is otherwise always shown.
     */
    private boolean isGroupNumHide(SetmealItemExtend dealItem){

        if (isNotShowOperate) return true;

        if (isUseDarkMode){
            ItemBean itemBean = dealItem.getSetMealItem().getItemBean();
            if (dealItem.getSizeBean() == null) {
                return itemBean.getSelloutFlg() == 1;
            }else {
                return dealItem.getSizeBean().getSelloutFlg() == 1;
            }
        }else {
            return false;
        }
    }

    /**
     * A linear scan over the inherited itemList skips entries that are not SetmealItemExtend and
     * compares string keys. It redraws only the first match, and nothing is notified if no key
     * matches. equals is called on dealItem's key, so that key must be non-null.
     */
    public void notifyItemChanged(SetmealItemExtend dealItem){
        for(int i = 0; i< getItemCount(); i++){

            Object obj = itemList.get(i);

            if (obj instanceof SetmealItemExtend){

                SetmealItemExtend dealItemTmp = (SetmealItemExtend) obj;

                if (dealItem.getStringKey().equals(dealItemTmp.getStringKey())){
                    notifyItemChanged(i);
                    break;
                }
            }
        }
    }


    private void onAddItem(View view, int position, SetmealItemExtend dealItem, boolean isHalf) {
        onDealItemListener.onAddDealItem(view,dealItem,isHalf);
    }


    private void onMinusItem(View view,int position, SetmealItemExtend dealItem){
        onDealItemListener.onMinusDealItem(view,dealItem);
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_head)
        ImageView ivHead;

        @BindView(R.id.iv_half)
        ImageView ivHalf;

        @BindView(R.id.group_num)
        NumGroup groupNum;

        @BindView(R.id.group_limit)
        ViewGroup groupLimit;

        @BindView(R.id.tv_limit_title)
        TextView tvLimitTitle;

        @BindView(R.id.tv_limit)
        TextView tvLimit;

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.pepperView)
        PepperView pepperView;

        @BindView(R.id.tv_price)
        TextView tvPrice;

        @BindView(R.id.tv_name_eng)
        TextView tvNameEng;

        @BindView(R.id.iv_edit)
        ImageView ivEdit;

        @BindView(R.id.group_sold_out)
        ViewGroup groupSoldOut;

        @BindView(R.id.cl_content)
        ViewGroup clContent;

        /**
         * The image takes the full cell width at a 4:3 ratio, and the content area gets exactly
         * the width and height passed in.
         */
        public ItemHolder(View itemView,int width,int height) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ViewGroup.LayoutParams layoutParams = ivHead.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = getScaleValue(width);
            ivHead.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams layoutPar = clContent.getLayoutParams();
            layoutPar.width = width;
            layoutPar.height = height;
            clContent.setLayoutParams(layoutPar);
        }

        // image height is 3/4 of its width
        private int getScaleValue(int width) {
            // Integer math truncates, e.g. width 400 gives 300 and width 401 also gives 300 (1203
            // / 4).
            return width * 3 / 4;
        }
    }

}
