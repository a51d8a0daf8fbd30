/*
 * Binds system-class menu item cells through data binding. Each cell shows the name, English name,
 * code, price, member price, sold-out overlay, remaining limit, ordered count, recommend badge and
 * time or promotion icon. The count and the edit button's visibility come from the DetailHooker,
 * so it must be set before any bind. Payload binds carrying RefreshEnum.NUMBER refresh only those
 * two parts. notifyItemChanged(ItemBean) locates positions by item id. Taps go to
 * OnSystemItemListener and OnEditListener.
 */
package cn.com.pelribex.pad7.page.buffet.main.item.system;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.databinding.AdapterBuffetItemSystemBinding;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.page.buffet.main.item.DetailHooker;
import cn.com.pelribex.pad7.utils.ClickUtil;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean;
import cn.com.pelribex.pad7.view.viewbean.RefreshEnum;

import com.dalvalio.view.dragonmenu.DragonMenuBindingAdapter;

import java.util.List;

public class SystemItemAdapter extends DragonMenuBindingAdapter<AdapterBuffetItemSystemBinding, ItemViewBean> {

    private OnSystemItemListener onSystemItemListener;
    private OnEditListener onEditListener;
    /**
     * When true, both the sold-out overlay and the limit group are hidden.
     */
    protected boolean isAllowSell;//开台部分
    /**
     * Both this flag and the threshold below are read once at construction; low-remainder mode
     * needs the setting and the protocol check to both hold.
     */
    private boolean isLowCountShowLimit = SettingPreference.isCountLowerShowLimitState() && ProtocalVersion.isBeyond42();
    /**
     * An empty setting becomes 0.0, and low-remainder mode then shows only limits of exactly 0.
     */
    private double getLowerLimitCount = Double.parseDouble(TextUtils.isEmpty(SettingPreference.getLowerLimitCount()) ? "0.0" : SettingPreference.getLowerLimitCount());

    protected int orderOperateIndex;

    private DetailHooker detailHooker;
    private boolean disableSoldOut;
    private boolean disableLimit;

    public void setDisableSoldOut(boolean disableSoldOut) {
        this.disableSoldOut = disableSoldOut;
    }

    public void setDisableLimit(boolean disableLimit) {
        this.disableLimit = disableLimit;
    }

    public void setOrderOperateIndex(int orderOperateIndex) {
        this.orderOperateIndex = orderOperateIndex;
    }

    public void setDetailHooker(DetailHooker detailHooker) {
        this.detailHooker = detailHooker;
    }

    public void setOnSystemItemListener(OnSystemItemListener onSystemItemListener) {
        this.onSystemItemListener = onSystemItemListener;
    }

    public void setOnEditListener(OnEditListener onEditListener) {
        this.onEditListener = onEditListener;
    }

    public void setAllowSell(boolean allowSell) {
        isAllowSell = allowSell;
    }

    @Override
    protected AdapterBuffetItemSystemBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return AdapterBuffetItemSystemBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBindItem(AdapterBuffetItemSystemBinding binding, int position, ItemViewBean bean) {
        // Prefers the display name and falls back to the plain name when it is null.
        binding.tvName.setText(bean.getShowName() == null ? bean.getName() : bean.getShowName());
        if (TextUtils.isEmpty(bean.getBean().getEnglishName())) {
            binding.tvNameEng.setVisibility(View.GONE);
        } else {
            binding.tvNameEng.setText(bean.getBean().getEnglishName());
            binding.tvNameEng.setVisibility(View.VISIBLE);
        }

        // This layout never shows the original price.
        binding.tvOriginPrice.setVisibility(View.GONE);
        binding.tvCode.setText(bean.getBean().getCode());
        binding.tvPrice.setText(bean.getPriceText());
        binding.tvUnit.setText("/" + bean.getBean().getUnitName());

        if (TextUtils.isEmpty(bean.getMemPriceText())) {
            binding.tvMemberPriceTitle.setVisibility(View.GONE);
            binding.tvMemberPrice.setVisibility(View.GONE);
            binding.tvMemberPriceUnit.setVisibility(View.GONE);
        } else {
            binding.tvMemberPriceTitle.setVisibility(View.VISIBLE);
            binding.tvMemberPrice.setVisibility(View.VISIBLE);
            binding.tvMemberPriceUnit.setVisibility(View.VISIBLE);
            binding.tvMemberPrice.setText(bean.getMemPriceTextNoExtra());
            binding.tvMemberPriceUnit.setText("/" + bean.getBean().getUnitName());
        }

        // The listener is looked up when the click happens, so it can be set after binding. This
        // adapter always passes isHalf as false.
        binding.group.setOnClickListener((v) -> {
            if (onSystemItemListener != null) {
                onSystemItemListener.onClickItem(binding.group, position, bean, false);
            }
        });

        // The overlay shows only when it is not disabled, the table is not open for selling and
        // the bean is sold out.
        binding.groupSoldOut.setVisibility(!disableSoldOut && !isAllowSell && bean.isSoldOut() ? View.VISIBLE : View.GONE);

        //--====================限量开始===============
        //开启低余量显示时，仅在限量不超过设定余量时显示
        if (isLowCountShowLimit) {
            //点餐模式限量为正直并且小于剩余量
            if (!disableLimit && bean.getLimit() >= 0 && bean.getLimit() <= getLowerLimitCount) {
                // Worked case with a threshold of 5: a limit of 3 shows the remainder label and
                // "3" plus the unit; a limit of 7 or -1 hides the group.
                binding.tvLimitContent.setText("余量");
                binding.tvLimit.setText(FormatUtil.formatNumber(bean.getLimit()) + bean.getBean().getUnitName());
                binding.groupLimit.setVisibility(View.VISIBLE);
            } else {
                binding.groupLimit.setVisibility(View.GONE);
            }
        } else {
            // 限量显示（只有限量大于等于零才显示）
            if (!disableLimit && bean.getLimit() >= 0) {
                // A negative limit hides the group; 0 and above are shown.
                binding.tvLimit.setText(FormatUtil.formatNumber(bean.getLimit()) + bean.getBean().getUnitName());
                binding.groupLimit.setVisibility(View.VISIBLE);
            } else {
                binding.groupLimit.setVisibility(View.GONE);
            }
        }

        //开台则隐藏限量
        if (isAllowSell) {
            // Overrides both branches above, whatever the limit.
            binding.groupLimit.setVisibility(View.GONE);
        }
        //--====================限量结束===============

        updateCount(binding, bean);

        //区域列表显示推荐图标
        switch (bean.getBean().getZxjType()) {
            // zxjType 1, 2 and 3 each pick their own badge; any other value hides it.
            case 1:
                binding.ivRecommend.setVisibility(View.VISIBLE);
                binding.ivRecommend.setImageResource(R.drawable.ic_new_sys_zhao);
                break;
            case 2:
                binding.ivRecommend.setVisibility(View.VISIBLE);
                binding.ivRecommend.setImageResource(R.drawable.ic_new_sys_xin);
                break;
            case 3:
                binding.ivRecommend.setVisibility(View.VISIBLE);
                binding.ivRecommend.setImageResource(R.drawable.ic_new_sys_recommend);
                break;
            default:
                binding.ivRecommend.setVisibility(View.GONE);
                break;
        }

        //显示时段图标
        if (bean.getItemPrice().getPriceType() == 3) {
            //活动变价优先于时段售价
            binding.ivTime.setVisibility(View.VISIBLE);
            // Price type 3 takes precedence over the time flag, so a promoted item never shows the
            // time icon.
            binding.ivTime.setImageResource(R.drawable.ic_new_sys_promote);
        } else if (bean.getItemPrice().getTimeFlg()) {
            binding.ivTime.setVisibility(View.VISIBLE);
            binding.ivTime.setImageResource(R.drawable.ic_new_sys_time);
        } else {
            binding.ivTime.setVisibility(View.GONE);
        }

        binding.ivEdit.setOnClickListener(v -> {
            // Only single clicks pass. The edit listener is called without a null check, so it
            // must be set whenever the edit icon can be visible.
            if (ClickUtil.isSingleClick()) {
                onEditListener.onEdit(v, bean);
            }
        });
    }


    public ItemViewBean getItemViewBean(long itemViewId) {
        // Skips entries that are not ItemViewBean and returns the first one whose item id matches,
        // or null.
        for (Object o : itemList) {
            if (o instanceof ItemViewBean) {
                ItemViewBean bean = (ItemViewBean) o;
                if (bean.getBean().getId() == itemViewId) {
                    return bean;
                }
            }
        }

        return null;
    }

    private void updateCount(AdapterBuffetItemSystemBinding binding, ItemViewBean bean) {
        // A count above 0 is shown and written back onto the bean. A count of 0 or less hides the
        // label and leaves the bean's stored count as it was.
        double count = detailHooker.getCount(bean);
        if (count > 0) {
            binding.tvCount.setVisibility(View.VISIBLE);
            bean.setCount(count);
            binding.tvCount.setText(FormatUtil.formatNumber(count));
        } else {
            binding.tvCount.setVisibility(View.GONE);
        }

        binding.ivEdit.setVisibility(detailHooker.isEditable(bean) ? View.VISIBLE : View.GONE);
    }


    @Override
    protected void onBindItem(AdapterBuffetItemSystemBinding binding, int position, ItemViewBean bean, List payloads) {
        // Only NUMBER payloads act; any other payload leaves the cell unchanged, since this path
        // never does a full rebind.
        for (Object o : payloads) {
            if (o.equals(RefreshEnum.NUMBER)) {
                updateCount(binding, bean);
            }
        }
    }

    public void notifyItemChanged(ItemBean bean) {
        notifyItemChanged(bean, null);
    }

    public void notifyItemChanged(ItemBean bean, Object refreshObj) {
        // Notifies every position holding the same item id, not just the first. A null refreshObj
        // triggers a full rebind, while any other value triggers a payload bind.
        for (int i = 0; i < getItemCount(); i++) {
            if (itemList.get(i) instanceof ItemViewBean && bean.getId() == ((ItemViewBean) itemList.get(i)).getBean().getId()) {
                if (refreshObj == null)
                    notifyItemChanged(i);
                else
                    notifyItemChanged(i, refreshObj);
            }
        }
    }

    public interface OnSystemItemListener {

        /**
         * This adapter always passes isHalf as false.
         */
        void onClickItem(View itemView, int position, ItemViewBean bean, boolean isHalf);

    }

    public interface OnEditListener {

        void onEdit(View view, ItemViewBean bean);
    }
}
