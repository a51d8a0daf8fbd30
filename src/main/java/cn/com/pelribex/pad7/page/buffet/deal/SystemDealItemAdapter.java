/*
 * Binds set-meal sub-items into tiles for system-plan deal pages. Each tile shows the name with
 * any size prefix, the code, raise price, change limit, sold-out state and chosen count, which it
 * reads through DealDetailHooker, so setDetailHooker must be called before items bind. Taps on a
 * tile go to OnDealItemListener as full-portion adds, and taps on the edit icon go to
 * OnEditListener. notifyItemChanged finds a tile by object identity, and a RefreshEnum.NUMBER
 * payload rewrites only the count text.
 */
package cn.com.pelribex.pad7.page.buffet.deal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.pelribex.pad7.databinding.AdapterBuffetItemSystemBinding;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.service.LogWriter;
import cn.com.pelribex.pad7.utils.ClickUtil;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.view.viewbean.RefreshEnum;
import cn.com.pelribex.pad7.view.viewbean.SetmealItemExtend;

import com.dalvalio.view.dragonmenu.DragonMenuBindingAdapter;

import java.util.List;

public class SystemDealItemAdapter extends DragonMenuBindingAdapter<AdapterBuffetItemSystemBinding, SetmealItemExtend> {

    private OnDealItemListener onDealItemListener;
    private OnEditListener onEditListener;
    private DealDetailHooker detailHooker;
    /**
     * Decides whether a sold-out flag shows the sold-out mark; it is read at bind time.
     */
    protected boolean isAllowSell;
    private boolean isSupportHalf = SettingPreference.getQueryConfig().getIsShowHalf() == 0;
    private boolean isHidePriceSymbol;

    public void setOnDealItemListener(OnDealItemListener onDealItemListener) {
        this.onDealItemListener = onDealItemListener;
    }

    public void setOnEditListener(OnEditListener onEditListener) {
        this.onEditListener = onEditListener;
    }

    public void setDetailHooker(DealDetailHooker detailHooker) {
        this.detailHooker = detailHooker;
    }

    public void setAllowSell(boolean allowSell) {
        isAllowSell = allowSell;
    }

    @Override
    protected AdapterBuffetItemSystemBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return AdapterBuffetItemSystemBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBindItem(AdapterBuffetItemSystemBinding binding, int i, SetmealItemExtend item) {
        ItemBean itemBean = item.getSetMealItem().getItemBean();
        // If the item record is missing, the tile's text and clicks are cleared, it is logged and the rest of the binding is skipped.
        if (itemBean == null) {
            binding.tvName.setText("");
            binding.tvCode.setText("");
            binding.group.setOnClickListener(null);
            binding.ivEdit.setOnClickListener(null);
            LogWriter.getInstance().log("【DocError】套餐子品项不存在：" + item.getSetMealItem().getItemId());
            return;
        }
        // With a size bean the name gets the size name in brackets, e.g. size "Large" and item
        // "Noodles" give "(Large)Noodles".
        if (item.getSizeBean() == null || item.getSizeBean().getSizeBean() == null) {
            binding.tvName.setText(itemBean.getName());
        } else {
            binding.tvName.setText("(" + item.getSizeBean().getSizeBean().getName() + ")" + itemBean.getName());
        }
        binding.tvCode.setText(itemBean.getCode());
        // A tile tap always reports isHalf false, so this adapter only adds full portions.
        binding.group.setOnClickListener(v -> {
            if (onDealItemListener != null) {
                onDealItemListener.onAddDealItem(binding.group, item, false);
            }
        });
        // A zero raise price hides the price with INVISIBLE, keeping layout space; 5 shows "+"
        // followed by the formatted 5.
        if (item.getSetMealItem().getRaisePrice() == 0) {
            binding.tvPrice.setVisibility(View.INVISIBLE);
        } else {
            binding.tvPrice.setVisibility(View.VISIBLE);
            binding.tvPrice.setText("+" + FormatUtil.formatPrice(item.getSetMealItem().getRaisePrice(),!isHidePriceSymbol));
        }

        // A change limit of 0 removes the limit badge with GONE; any other value is shown as a
        // formatted number.
        if (item.getSetMealItem().getChangeLimitedQty() == 0) {
            binding.groupLimit.setVisibility(View.GONE);
        } else {
            binding.tvLimit.setText(FormatUtil.formatNumber(item.getSetMealItem().getChangeLimitedQty()));
            binding.groupLimit.setVisibility(View.VISIBLE);
        }
        // The sold-out flag is taken from the size when one is attached, otherwise from the item.
        if (item.getSizeBean() == null) {
            binding.groupSoldOut.setVisibility(isSellOut(itemBean.getSelloutFlg()) ? View.VISIBLE : View.GONE);
        } else {
            binding.groupSoldOut.setVisibility(isSellOut(item.getSizeBean().getSelloutFlg()) ? View.VISIBLE : View.GONE);
        }
        updateCount(binding, item);

        binding.ivRecommend.setVisibility(View.GONE);
        binding.ivTime.setVisibility(View.GONE);
        binding.tvMemberPriceTitle.setVisibility(View.GONE);

        binding.ivEdit.setOnClickListener(v -> {
            // Edits fire only when ClickUtil.isSingleClick() allows it and a listener is set.
            if (ClickUtil.isSingleClick() && onEditListener != null) {
                onEditListener.onEdit(v, item);
            }
        });
    }

    /**
     * Flag 1 counts as sold out only while selling sold-out items is not allowed.
     */
    private boolean isSellOut(int selloutFlg) {
        return selloutFlg == 1 && !isAllowSell;
    }


    /**
     * The badge shows, and the count is written into the item, only when the hooker returns more
     * than 0; e.g. 2 shows "2", while 0 hides the badge. The edit icon follows isEditable.
     */
    private void updateCount(AdapterBuffetItemSystemBinding binding, SetmealItemExtend item) {
        double count = detailHooker.getCount(item);
        if (count > 0) {
            binding.tvCount.setVisibility(View.VISIBLE);
            item.setCount(count);
            binding.tvCount.setText(FormatUtil.formatNumber(count));
        } else {
            binding.tvCount.setVisibility(View.GONE);
        }
        binding.ivEdit.setVisibility(detailHooker.isEditable(item) ? View.VISIBLE : View.GONE);
    }


    /**
     * Partial bind: for each RefreshEnum.NUMBER payload only the count text is rewritten;
     * visibility, the edit icon and other payloads are left untouched.
     */
    @Override
    protected void onBindItem(AdapterBuffetItemSystemBinding binding, int i, SetmealItemExtend item, List payloads) {
        for (Object object : payloads) {
            if (object.equals(RefreshEnum.NUMBER)) {
                double count = detailHooker.getCount(item);
                binding.tvCount.setText(FormatUtil.formatNumber(count));
            }
        }
    }

    public void notifyItemChanged(SetmealItemExtend item) {
        notifyItemChanged(item, null);
    }

    public void notifyItemChanged(SetmealItemExtend item, Object payload) {
        // Linear scan comparing by reference, so only the exact object in the list is found; an
        // item at index 4 triggers notifyItemChanged(4), and no match means no refresh.
        for (int i = 0; i < getItemCount(); i++) {
            if (itemList.get(i) instanceof SetmealItemExtend) {
                if (item == itemList.get(i)) {
                    if (payload == null) {
                        notifyItemChanged(i);
                    } else {
                        notifyItemChanged(i, payload);
                    }
                }
            }
        }
    }

    /**
     * Receives taps on a tile's edit icon, with the icon view and its item.
     */
    public interface OnEditListener {

        void onEdit(View view, SetmealItemExtend item);
    }
}
