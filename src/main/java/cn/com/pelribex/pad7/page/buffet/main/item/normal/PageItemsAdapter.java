/*
 * Base adapter for buffet item pages. The full bindItem fills one cell from an ItemViewBean:
 * names, prices, image, sold-out and remaining-quantity marks, count controls, badges and click
 * handlers. The payload form only redraws counts. Counts and editability come from detailHooker,
 * and user actions go to onItemListener, so both must be set before the first bind and click. Some
 * display switches are read from settings once when the adapter is built, and callers set the rest
 * through the setters.
 */
package cn.com.pelribex.pad7.page.buffet.main.item.normal;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.bean.AppGlide;
import cn.com.pelribex.pad7.model.bean.GlideRequest;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.page.buffet.main.item.DetailHooker;
import cn.com.pelribex.pad7.page.buffet.main.item.dark.OnNameSelectedListener;
import cn.com.pelribex.pad7.utils.ClickUtil;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean;
import cn.com.pelribex.pad7.view.viewbean.RefreshEnum;
import cn.com.pelribex.pad7.view.widget.NumGroup;

import com.dalvalio.view.dragonmenu.DragonMenuAdapter;

import java.util.List;

public abstract class PageItemsAdapter<V extends BaseItemHolder> extends DragonMenuAdapter<ItemViewBean, V> {
    protected OnItemListener onItemListener;
    protected DetailHooker detailHooker;
    /**
     * 是否不显示沽清标记
     */
    protected boolean disableSoldOut;
    protected boolean disableLimit;
    protected boolean isArrangeOrder;//一键排单
    protected boolean isAllowSell;//沽清允许售卖
    /**
     * True when the query config's isShowHalf is 0.
     */
    protected boolean isSupportHalf=(SettingPreference.getQueryConfig().getIsShowHalf() == 0);  //半份商品的标识
    protected boolean isNotShowOperate=SettingPreference.isNotShowAddSub();//不显示加减
    /**
     * Low-count mode needs both the setting and a protocol beyond 42.
     */
    protected boolean isLowCountShowLimit= SettingPreference.isCountLowerShowLimitState() && ProtocalVersion.isBeyond42();
    /**
     * Threshold for low-count mode, parsed once at construction; an empty setting counts as 0.0.
     */
    protected double getLowerLimitCount=Double.parseDouble(TextUtils.isEmpty(SettingPreference.getLowerLimitCount())?"0.0":SettingPreference.getLowerLimitCount());

    protected OnNameSelectedListener onNameSelectedListener;

    public void setDetailHooker(DetailHooker detailHooker) {
        this.detailHooker = detailHooker;
    }

    public void setDisableSoldOut(boolean disableSoldOut) {
        this.disableSoldOut = disableSoldOut;
    }

    public void setDisableLimit(boolean disableLimit) {
        this.disableLimit = disableLimit;
    }

    public void setArrangeOrder(boolean arrangeOrder) {
        isArrangeOrder = arrangeOrder;
    }

    public void setAllowSell(boolean isAllowSell) {
        this.isAllowSell = isAllowSell;
    }
    /**
     * 绑定菜品（整部分内容
     */
    protected void bindItem(BaseItemHolder holder, int position, final ItemViewBean item) {
        // Falls back to the plain name only when showName is null.
        holder.tvName.setText(item.getShowName() == null ? item.getName() : item.getShowName());
        holder.tvNameEng.setText(item.getEngName());
        holder.tvPrice.setText(item.getPriceText() + "/" + item.getBean().getUnitName());
        // The member price is hidden for promoted items even when its text exists.
        if (TextUtils.isEmpty(item.getMemPriceText()) || item.getPromoteId() != 0) {
            holder.tvMemberPrice.setVisibility(View.GONE);
        } else {
            holder.tvMemberPrice.setVisibility(View.VISIBLE);
            holder.tvMemberPrice.setText(item.getMemPriceText() + "/" + item.getBean().getUnitName());
        }
        //原价
        if (item.getPromoteId() != 0 && item.getItemPrice().getOriginPrice() != null) {
            // The struck-through original price appears only for promoted items that carry one.
            holder.tvOriginPrice.setVisibility(View.VISIBLE);
            holder.tvOriginPrice.setText(FormatUtil.formatSymbolPriceWithoutSpace(item.getItemPrice().getOriginPrice().doubleValue()));
            holder.tvOriginPrice.setPaintFlags(holder.tvOriginPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.tvOriginPrice.setVisibility(View.GONE);
        }
        GlideRequest<Drawable> glideRequest=  AppGlide.with(holder.ivImage.getContext()).load(item.getImageUrl());
        // A file signature, when present, lets a changed image at the same URL replace the cached
        // one.
        if(item.getFileSignatureKey() != null){
            glideRequest.signature(item.getFileSignatureKey());
        }
        glideRequest.placeholder(R.drawable.ic_item_def)
                .error(R.drawable.ic_item_def)
                .into(holder.ivImage);
        // disableSoldOut or isAllowSell hides the sold-out overlay outright; otherwise the overlay
        // follows isSoldOut.
        holder.groupSoldOut.setVisibility(disableSoldOut || isAllowSell ? View.GONE : (item.isSoldOut() ? View.VISIBLE : View.GONE));
        // In low-count mode the remainder shows only when 0 ≤ limit ≤ threshold, labelled "余量".
        // For example, with threshold 5 a limit of 3 shows "3" plus the unit, while a limit of 8
        // hides it. A negative limit hides it in both modes.
        if (isLowCountShowLimit) {
            if (item.isSoldOut() || disableLimit || item.getLimit() < 0 || item.getLimit() > getLowerLimitCount) {
                holder.groupLimit.setVisibility(View.GONE);
            } else {
                holder.tvLimitContent.setText("余量");
                holder.tvLimit.setText(FormatUtil.formatNumber(item.getLimit()) + item.getBean().getUnitName());
                holder.groupLimit.setVisibility(View.VISIBLE);
            }
        } else {
            if (item.isSoldOut() || disableLimit || item.getLimit() < 0) {
                holder.groupLimit.setVisibility(View.GONE);
            } else {
                holder.tvLimit.setText(FormatUtil.formatNumber(item.getLimit()) + item.getBean().getUnitName());
                holder.groupLimit.setVisibility(View.VISIBLE);
            }
        }
        // isAllowSell overrides both branches above and always hides the remainder.
        if (isAllowSell) {
            holder.groupLimit.setVisibility(View.GONE);
        }
        updateCount(holder, item);
        // A non-positive pungency is drawn as level 0.
        if (item.getBean().getPungencyDegree() > 0) {
            holder.pepperView.setPepperLevel(item.getBean().getPungencyDegree());
        } else {
            holder.pepperView.setPepperLevel(0);
        }
        // Click handlers drop rapid repeats through ClickUtil.isSingleClick.
        holder.ivImage.setOnClickListener(view -> {
            if (ClickUtil.isSingleClick()) {
                onItemListener.onClickImage(view, item);
            }
        });
        holder.ivImage.setOnLongClickListener(view -> {
            if (ClickUtil.isSingleClick()) {
                // A filtered long click returns false, so the event is not consumed.
                return onItemListener.onLongClickImage(view, item);
            }
            return false;
        });
        holder.ivEdit.setVisibility(detailHooker.isEditable(item) ? View.VISIBLE : View.GONE);
        holder.ivEdit.setOnClickListener(view -> {
            if (ClickUtil.isSingleClick()) {
                onItemListener.onEdit(view, item);
            }
        });
        // INVISIBLE keeps the space taken; packages keep their controls even when add and subtract
        // are hidden.
        holder.groupNum.setVisibility(isNotShowOperate&&item.getBean().getIsPackage()==0? View.INVISIBLE:View.VISIBLE);
        holder.groupNum.setOnNumListener(new NumGroup.OnNumListener() {
            @Override
            public void onPlus(View view) {
                // Plus and minus look the item up by the bound position at click time, not through
                // the captured item.
                onItemListener.onClickAdd(view, (ItemViewBean) itemList.get(position),false);
            }

            @Override
            public void onMinus(View view) {
                onItemListener.onClickMinus(view, (ItemViewBean) itemList.get(position));
            }
        });

        // The half button needs the operate controls shown, half support on, the item enabling
        // half and the item not being a package; it adds with half set to true.
        if(!isNotShowOperate&&isSupportHalf&&item.getBean().getEnableHalf()==1&&item.getBean().getIsPackage()!=1){
            holder.ivHalf.setVisibility(View.VISIBLE);
            holder.ivHalf.setOnClickListener(v-> {
                if (ClickUtil.isSingleClick()) {
                    onItemListener.onClickAdd(v, (ItemViewBean) itemList.get(position),true);
                }
            });
        }else {
            holder.ivHalf.setVisibility(View.GONE);
        }

        // zxjType values 1, 2 and 3 each pick a badge image; any other value hides the badge.
        switch (item.getBean().getZxjType()) {
            case 1:
                holder.ivRecommend.setVisibility(View.VISIBLE);
                holder.ivRecommend.setImageResource(R.drawable.ic_best);
                break;
            case 2:
                holder.ivRecommend.setVisibility(View.VISIBLE);
                holder.ivRecommend.setImageResource(R.drawable.ic_new);
                break;
            case 3:
                holder.ivRecommend.setVisibility(View.VISIBLE);
                holder.ivRecommend.setImageResource(R.drawable.ic_recommend);
                break;
            default:
                holder.ivRecommend.setVisibility(View.GONE);
        }
        //时价、促销图标
        if(item.getItemPrice().getPriceType() == 3){
            // Price type 3 takes the promotion icon even if the time flag is also set.
            holder.ivTime.setVisibility(View.VISIBLE);
            holder.ivTime.setImageResource(R.drawable.ic_promote);
        }else if(item.getItemPrice().getTimeFlg()){
            holder.ivTime.setVisibility(View.VISIBLE);
            holder.ivTime.setImageResource(R.drawable.ic_time_price);
        }else {
            holder.ivTime.setVisibility(View.GONE);
        }

        // The video icon needs both hooker support and a playable item.
        holder.ivPlayable.setVisibility(!detailHooker.isSupportVideoIcon() || !item.isPlayable() ? View.GONE : View.VISIBLE);
    }

    public ItemViewBean getItemViewBean(long itemId) {
        // itemList may hold entries that are not items, and these are skipped; returns the first
        // id match, or null.
        for (Object object : itemList) {
            if (object instanceof ItemViewBean) {
                ItemViewBean itemViewBean = (ItemViewBean) object;
                if (itemViewBean.getBean().getId() == itemId) {
                    return itemViewBean;
                }
            }
        }
        return null;
    }

    protected boolean isEnableHalf(ItemViewBean item) {
        // Applies the same item-level test bindItem uses for the half button, without the settings
        // switches.
        return item.getBean().getEnableHalf() == 1&&item.getBean().getIsPackage()!=1;
    }
    /**
     * 更新数量显示
     */
    protected void updateCount(BaseItemHolder holder, ItemViewBean item) {
        // The hooker's count is written back into the item. The number and the minus button show
        // only for a count above 0.
        double count = detailHooker.getCount(item);
        item.setCount(count);
        holder.groupNum.setNumVisible(count > 0);
        holder.groupNum.setMinusVisible(count > 0);
        holder.groupNum.setNum(FormatUtil.formatNumber(count));
        holder.ivEdit.setVisibility(detailHooker.isEditable(item) ? View.VISIBLE : View.GONE);

    }

    //按payload局部更新单个项目
    protected void bindItem(BaseItemHolder holder, int position, final ItemViewBean item, List<Object> payloads) {
        // Only NUMBER payloads are handled, once per occurrence; other payloads change nothing.
        for (Object payload : payloads) {
            if (payload.equals(RefreshEnum.NUMBER)) {
                updateCount(holder, item);
            }
        }
    }

    //获取动画View
    public View getAnimView(View rootView) {
        // Returns null when the root has no view with that id.
        return rootView.findViewById(R.id.iv_head);
    }


    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public void setOnNameSelectedListener(OnNameSelectedListener onNameSelectedListener) {
        this.onNameSelectedListener = onNameSelectedListener;
    }

    public void notifyItemChanged(ItemBean bean) {
        notifyItemChanged(bean, null);
    }

    public void notifyItemChanged(ItemBean bean, Object payload) {
        // Notifies every position whose item id matches, so duplicates all refresh, and a null
        // bean notifies nothing. A null payload requests a full rebind.
        for (int i = 0; i < getItemCount(); i++) {
            if (bean != null && itemList.get(i) instanceof ItemViewBean && bean.getId() == ((ItemViewBean) itemList.get(i)).getBean().getId()) {
                if (payload == null) {
                    notifyItemChanged(i);
                } else {
                    notifyItemChanged(i, payload);
                }
            }

        }
    }

    /**
     * Callbacks for user actions on a cell; the half flag of onClickAdd is true only when it comes
     * from the half button.
     */
    public interface OnItemListener {
        boolean onLongClickImage(View view, ItemViewBean item);

        void onClickAdd(View view, ItemViewBean item,boolean half);

        void onClickMinus(View view, ItemViewBean item);

        void onClickImage(View view, ItemViewBean item);

        void onEdit(View view, ItemViewBean item);

    }


}
