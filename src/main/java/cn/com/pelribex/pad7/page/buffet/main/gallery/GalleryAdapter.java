/*
 * Binds GalleryItem entries into gallery rows. Each row shows the name, prices, description, an
 * image or a video, quantity controls, a spice level, sold-out and remaining-count badges, and a
 * tag icon. Taps are forwarded to an OnGalleryItemListener, and counts and editability come from a
 * DetailHooker. onBindItem uses the DetailHooker without a null check, so setDetailHooker must run
 * before the first bind. Display settings are read once when the adapter is created, so a settings
 * change only takes effect in a new adapter. For video, playVideo remembers the focused row; when
 * focus moves, it sends a VIDEO payload to the old row, and that partial bind pauses the old
 * video.
 */
package cn.com.pelribex.pad7.page.buffet.main.gallery;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.bean.AppGlide;
import cn.com.pelribex.pad7.model.bean.GlideRequest;
import cn.com.pelribex.pad7.model.image.GlideOptions;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.page.buffet.main.item.DetailHooker;
import cn.com.pelribex.pad7.utils.ClickUtil;
import cn.com.pelribex.pad7.utils.DebugLog;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.view.adapter.BaseRecyclerAdapter;
import cn.com.pelribex.pad7.view.video.PadJzvd;
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean;
import cn.com.pelribex.pad7.view.viewbean.RefreshEnum;
import cn.com.pelribex.pad7.view.widget.NumGroup;
import cn.com.pelribex.pad7.view.widget.PepperView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class GalleryAdapter extends BaseRecyclerAdapter<GalleryAdapter.ItemHolder, GalleryItem> {
    /**
     * Index of the row whose video was last started, with -1 meaning none yet; playVideo uses it
     * to pause the previous row.
     */
    private int focusPosition = -1;
    //是否支持半份
    private boolean isSupportHalf = SettingPreference.getQueryConfig().getIsShowHalf() == 0;
    //下单界面是否隐藏加减号
    private boolean isNotShowOperate = SettingPreference.isNotShowAddSub();
    //开启厂商接口，且是42及以上版本，才支持，显示商品余量
    private boolean isLowCountShowLimit = SettingPreference.isCountLowerShowLimitState() && ProtocalVersion.isBeyond42();
    //厂商接口当前余量 X时，开始显示商品余量（含X）
    private double getLowerLimitCount = Double.parseDouble(TextUtils.isEmpty(SettingPreference.getLowerLimitCount()) ? "0.0" : SettingPreference.getLowerLimitCount());

    private OnGalleryItemListener onGalleryItemListener;
    private DetailHooker detailHooker;
    /**
     * Fetched once in the constructor and reused for every bind rather than rebuilt for each row.
     */
    private RequestOptions itemOptions;

    public GalleryAdapter() {
        itemOptions = GlideOptions.getItemOptions();
    }

    public void setOnGalleryItemListener(OnGalleryItemListener onGalleryItemListener) {
        this.onGalleryItemListener = onGalleryItemListener;
    }

    public void setDetailHooker(DetailHooker detailHooker) {
        this.detailHooker = detailHooker;
    }

    @Override
    protected int getItemLayoutRes() {
        return R.layout.adapter_gallery_item;
    }

    /**
     * Called for full binds only; a bind that carries a payload goes through onBindViewHolder with
     * payloads instead.
     */
    @Override
    protected void onBindItem(ItemHolder holder, final int position, final GalleryItem bean) {
        // Must be set first, because the holder's descObserver reads the intro from this field on
        // each layout pass.
        holder.item = bean;
        holder.tvName.setText(bean.getBean().getName());
        if (TextUtils.isEmpty(bean.getBean().getEngName())) {
            holder.tvNameEng.setVisibility(View.GONE);
        } else {
            holder.tvNameEng.setText(bean.getBean().getEngName());
            holder.tvNameEng.setVisibility(View.VISIBLE);
        }
        // Price and unit are joined with a slash, e.g. price "12" and unit "plate" give
        // "12/plate".
        holder.tvPrice.setText(bean.getPrice() + "/" + bean.getBean().getBean().getUnitName());
        // An empty intro hides the more-arrow here; a non-empty one leaves the arrow's visibility
        // to descObserver, which can only decide after layout.
        if (TextUtils.isEmpty(bean.getBean().getBean().getIntro())) {
            holder.tvDesc.setVisibility(View.GONE);
            holder.ivDescMore.setVisibility(View.GONE);
        } else {
            holder.tvDesc.setVisibility(View.VISIBLE);
            holder.tvDesc.setText(bean.getBean().getBean().getIntro());
        }
        // Reattached on every bind, so the listener always refers to the bean now in this row.
        holder.ivDescMore.setOnClickListener(v -> {
            onGalleryItemListener.onShowDetail(bean);
        });
        // The member price is hidden when there is none or when the item has a promotion (non-zero
        // promoteId); a promoted item shows its original price instead.
        if (TextUtils.isEmpty(bean.getMemberPrice()) || bean.getBean().getPromoteId() != 0) {
            holder.tvMemberPrice.setVisibility(View.GONE);
        } else {
            holder.tvMemberPrice.setVisibility(View.VISIBLE);
            holder.tvMemberPrice.setText(bean.getMemberPrice() + "/" + bean.getBean().getBean().getUnitName());
        }
        if (bean.getBean().getPromoteId() != 0) {
            holder.tvOriginPrice.setVisibility(View.VISIBLE);
            holder.tvOriginPrice.setText(FormatUtil.formatSymbolPriceWithoutSpace(bean.getBean().getItemPrice().getOriginPrice().doubleValue()));
            // The strike-through flag is ORed into the existing paint flags, so other flags are
            // kept.
            holder.tvOriginPrice.setPaintFlags(holder.tvOriginPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.tvOriginPrice.setVisibility(View.GONE);
        }
        Glide.with(holder.ivImage.getContext()).load(bean.getImageUrl()).apply(itemOptions).into(holder.ivImage);

        // This request is only built here; it runs at into() below, targeting either the video
        // thumbnail or ivImage. A signature is applied only when the item supplies a key.
        GlideRequest<Drawable> builder = AppGlide.with(holder.ivImage.getContext()).load(bean.getImageUrl());
        if (bean.getBean().getFileSignatureKey() != null) {
            builder.signature(bean.getBean().getFileSignatureKey());
        }
        builder.placeholder(R.drawable.ic_item_def).error(R.drawable.ic_item_def);
        // Video mode is used only when the item is playable and does not need to be played as a
        // scene. The thumbnail goes into the player, and the video URL is passed through the
        // application's proxy before setUp.
        if (bean.getBean().isPlayable() && !bean.getBean().isNeedToPlayScene()) {
            holder.videoView.setVisibility(View.VISIBLE);
            builder.into(holder.videoView.thumbImageView);
            String url = PadApplication.getProxy(holder.videoView.getContext()).getProxyUrl(bean.getBean().getBean().getVideoUrl());
            DebugLog.e("getProxyUrl " + url);
            holder.videoView.setUp(url, "");
        } else {
            holder.videoView.setVisibility(View.GONE);
            builder.into(holder.ivImage);
        }

        // INVISIBLE rather than GONE keeps the layout space. The controls are hidden only when the
        // setting hides them and the item is not a package, so packages always keep them.
        holder.groupNum.setVisibility(isNotShowOperate && (bean.getBean().getBean().getIsPackage() == 0) ? View.INVISIBLE : View.VISIBLE);
        // The plus button adds a full portion (isHalf false). Both callbacks capture the position
        // and bean of this bind.
        holder.groupNum.setOnNumListener(new NumGroup.OnNumListener() {
            @Override
            public void onPlus(View view) {
                onGalleryItemListener.onAddItem(position, bean, false);
            }

            @Override
            public void onMinus(View view) {
                onGalleryItemListener.onMinusItem(position, bean);
            }
        });
        // The half button appears only when all four hold: the quantity controls are not hidden,
        // half portions are enabled in the config, the item has enableHalf == 1, and it is not a
        // package.
        if (!isNotShowOperate && isSupportHalf && (bean.getBean().getBean().getEnableHalf() == 1) && bean.getBean().getBean().getIsPackage() != 1) {
            holder.ivHalf.setVisibility(View.VISIBLE);
            holder.ivHalf.setOnClickListener(v -> {
                // A tap adds a half portion only when ClickUtil.isSingleClick accepts it.
                if (ClickUtil.isSingleClick())
                    onGalleryItemListener.onAddItem(position, bean, true);
            });
        } else {
            holder.ivHalf.setVisibility(View.GONE);
        }
        // Image and close taps check for a listener first, so these two do nothing when none is
        // set.
        holder.ivImage.setOnClickListener(v -> {
            if (onGalleryItemListener != null) {
                onGalleryItemListener.onClickImage(position);
            }
        });
        holder.ivClose.setOnClickListener(v -> {
            if (onGalleryItemListener != null) {
                onGalleryItemListener.onClose();
            }
        });

        ItemViewBean itemViewBean = bean.getBean();
        // The count comes from the DetailHooker, not from the bean. A count of 0 hides the number
        // and the minus button, while any positive count shows both with the formatted number.
        double count = detailHooker.getCount(itemViewBean);
        holder.groupNum.setNumVisible(count > 0);
        holder.groupNum.setMinusVisible(count > 0);
        holder.groupNum.setNum(FormatUtil.formatNumber(count));
        // The pepper icon shows only for a degree above 0; 0 or below hides it.
        if (itemViewBean.getBean().getPungencyDegree() > 0) {
            holder.pepperView.setPepperLevel(itemViewBean.getBean().getPungencyDegree());
            holder.pepperView.setVisibility(View.VISIBLE);
        } else {
            holder.pepperView.setVisibility(View.GONE);
        }
        // Sold out hides the remaining-count badge in both branches below.
        holder.groupSoldOut.setVisibility(itemViewBean.isSoldOut() ? View.VISIBLE : View.GONE);
        // In low-count mode the badge shows only when 0 <= limit <= threshold. E.g. with a
        // threshold of 5, a limit of 3 shows "余量" plus 3 and the unit, a limit of 8 hides it, and
        // a negative limit hides it.
        if (isLowCountShowLimit) {
            if (itemViewBean.isSoldOut() || itemViewBean.getLimit() < 0d || itemViewBean.getLimit() > getLowerLimitCount)
                holder.groupLimit.setVisibility(View.GONE);
            else {
                holder.tvLimitContent.setText("余量");
                holder.tvLimit.setText(FormatUtil.formatNumber(itemViewBean.getLimit()) + itemViewBean.getBean().getUnitName());
                holder.groupLimit.setVisibility(View.VISIBLE);
            }
        } else {
            // Without low-count mode, any non-negative limit shows the badge, with no upper
            // threshold.
            if (itemViewBean.isSoldOut() || itemViewBean.getLimit() < 0d) {
                holder.groupLimit.setVisibility(View.GONE);
            } else {
                holder.tvLimit.setText(FormatUtil.formatNumber(itemViewBean.getLimit()) + itemViewBean.getBean().getUnitName());
                holder.groupLimit.setVisibility(View.VISIBLE);
            }
        }

        // Types 1, 2 and 3 each pick one badge drawable; any other value hides the badge.
        switch (itemViewBean.getBean().getZxjType()) {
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
                break;
        }
        // Shown only when the hooker reports the item as editable; the tap is forwarded to onEdit
        // with this bind's position and bean.
        holder.ivEdit.setVisibility(detailHooker.isEditable(itemViewBean) ? View.VISIBLE : View.GONE);
        holder.ivEdit.setOnClickListener(v -> onClickEdit(v, position, bean));
    }

    private void onClickEdit(View view, int position, GalleryItem bean) {
        onGalleryItemListener.onEdit(position, bean);
    }

    @Override
    protected ItemHolder newViewHolder(View view) {
        return new ItemHolder(view);
    }

    /**
     * With no payload this does a full bind. With payloads, it only reacts to RefreshEnum.VIDEO
     * and skips the full rebind; any other payload object changes nothing.
     */
    @Override
    public void onBindViewHolder(ItemHolder holder, int position, List<Object> payloads) {
        if (payloads == null || payloads.size() == 0)
            onBindViewHolder(holder, position);
        else {
            for (Object p : payloads) {
                if (p.equals(RefreshEnum.VIDEO)) {
                    updateVideoStatus(holder, position);
                }
            }
        }
    }

    /**
     * position is not used; the call only pauses, and only if the player is playing, so a row that
     * is already paused or idle is left as it is.
     */
    private void updateVideoStatus(ItemHolder holder, int position) {
        if (holder.videoView.isPlaying()) {
            DebugLog.e("pause");
            holder.videoView.pause();
        }
    }

    /**
     * E.g. with focus on 2, playVideo(h, 5) sends a VIDEO payload to row 2, which pauses it, then
     * sets focus to 5. Calling it again for 5 sends nothing. Focus moves even when row 5 has no
     * video. holder must be the ItemHolder bound at position, because it is cast without a check.
     */
    public void playVideo(RecyclerView.ViewHolder holder, int position) {
        DebugLog.e("position=" + position);
        if (focusPosition != -1 && focusPosition != position) {
            notifyItemChanged(focusPosition, RefreshEnum.VIDEO);
        }
        focusPosition = position;
        ItemViewBean itemViewBean = list.get(position).getBean();
        if (itemViewBean.isPlayable() && !itemViewBean.isNeedToPlayScene()) {
            ItemHolder viewHolder = (ItemHolder) holder;
            // A paused player resumes via restore; otherwise startVideo begins playback from the
            // start.
            if (viewHolder.videoView.isPausing()) {
                DebugLog.e("restore");
                viewHolder.videoView.restore();
            } else {
                DebugLog.e("startVideo");
                viewHolder.videoView.startVideo();
            }
        }
    }

    /**
     * Holds the row's views plus the current item. The description observer is created once per
     * holder and reads that item whenever the row lays out.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_name_eng)
        TextView tvNameEng;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_member_price)
        TextView tvMemberPrice;
        @BindView(R.id.tv_origin_price)
        TextView tvOriginPrice;
        @BindView(R.id.group_num)
        NumGroup groupNum;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.iv_desc_more)
        ImageView ivDescMore;
        @BindView(R.id.group_sold_out)
        ViewGroup groupSoldOut;
        @BindView(R.id.tv_limit)
        TextView tvLimit;
        @BindView(R.id.group_limit)
        LinearLayout groupLimit;
        @BindView(R.id.tv_limit_content)
        TextView tvLimitContent;
        @BindView(R.id.iv_recommend)
        ImageView ivRecommend;
        @BindView(R.id.iv_half)
        ImageView ivHalf;
        @BindView(R.id.iv_edit)
        ImageView ivEdit;
        @BindView(R.id.pepperView)
        PepperView pepperView;
        @BindView(R.id.video_view)
        PadJzvd videoView;
        @BindView(R.id.iv_close)
        ImageView ivClose;

        /**
         * Replaced on each bind; descObserver reads it on layout, so it always reflects the latest
         * bind.
         */
        GalleryItem item;
        ViewTreeObserver.OnGlobalLayoutListener descObserver;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // descObserver is always null in a new holder, so the listener is created exactly
            // once; it is registered only while tvDesc is attached to a window.
            if (descObserver == null) {
                // Decides whether text is cut off after layout, when tvDesc has its width. A
                // newline or a single-line text wider than the view shows the arrow (e.g. 420px of
                // text in a 300px view), otherwise it is INVISIBLE to keep its space, and an empty
                // intro gives GONE.
                descObserver = () -> {
                    String s = item.getBean().getBean().getIntro();
                    if (!TextUtils.isEmpty(s)) {
                        if (s.contains("\n")) {
                            ivDescMore.setVisibility(View.VISIBLE);
                        } else if ((int) tvDesc.getPaint().measureText(s) > tvDesc.getWidth()) {
                            ivDescMore.setVisibility(View.VISIBLE);
                        } else {
                            ivDescMore.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        ivDescMore.setVisibility(View.GONE);
                    }
                };
                // Registering on attach and removing on detach ties the listener to the window's
                // observer only while the row is on screen, so recycled rows do not keep reacting
                // to layouts or build up duplicate registrations.
                tvDesc.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        v.getViewTreeObserver().addOnGlobalLayoutListener(descObserver);
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        v.getViewTreeObserver().removeOnGlobalLayoutListener(descObserver);
                    }
                });
            }
        }
    }

    /**
     * Callbacks for row actions. onAddItem's isHalf is true only for the half-portion button.
     */
    public interface OnGalleryItemListener {
        void onAddItem(int position, GalleryItem item, boolean isHalf);

        void onMinusItem(int position, GalleryItem item);

        void onClickImage(int position);

        void onEdit(int position, GalleryItem item);

        void onShowDetail(GalleryItem bean);

        void onClose();
    }
}
