/*
 * Binds each view field of ItemAdapter.BaseHolder to its view in an inflated menu cell layout, and
 * clears those fields again. The constructor looks up every id under the source view, casts each
 * view to the field's declared type and stores it straight into the holder's public field. unbind
 * later nulls the same fields. ButterKnife.bind in the holder's constructor reaches this binding,
 * and unbind may succeed only once per instance.
 */
package cn.com.pelribex.pad7.page.buffet.main.item.menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.video.PadJzvd;
import cn.com.pelribex.pad7.view.widget.NumGroup;
import cn.com.pelribex.pad7.view.widget.PepperView;

import com.dalvalio.view.dragonmenu.style.ScaleImageView;

/**
 * Holds one reference to the filled holder. That reference doubles as the "still bound" marker for
 * unbind.
 */
public class ItemAdapter$BaseHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind call. A null here makes any further unbind
     * throw.
     */
    private ItemAdapter.BaseHolder target;

    /**
     * Every one of the 27 lookups is required. Utils.findRequiredViewAsType throws
     * IllegalStateException, naming the quoted field, when the id is absent under source or the
     * view is of another type. Every layout ItemAdapter inflates must therefore contain all these
     * ids with matching view classes.
     */
    @UiThread
    public ItemAdapter$BaseHolder_ViewBinding(ItemAdapter.BaseHolder target, View source) {
        // The holder is stored before any lookup, so unbind can find it later and clear exactly
        // this holder.
        this.target = target;

        target.clNotSupport = Utils.findRequiredViewAsType(source, R.id.cl_not_support, "field 'clNotSupport'", ConstraintLayout.class);
        target.clContent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'clContent'", ConstraintLayout.class);
        target.clInfo = Utils.findRequiredViewAsType(source, R.id.cl_info, "field 'clInfo'", ConstraintLayout.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvMemberPrice = Utils.findRequiredViewAsType(source, R.id.tv_member_price, "field 'tvMemberPrice'", TextView.class);
        target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvNameEng = Utils.findRequiredViewAsType(source, R.id.tv_name_eng, "field 'tvNameEng'", TextView.class);
        // All three image fields expect ScaleImageView. A layout that declares any of these ids as
        // a plain ImageView fails the cast here.
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ScaleImageView.class);
        target.ivImage2 = Utils.findRequiredViewAsType(source, R.id.iv_image2, "field 'ivImage2'", ScaleImageView.class);
        target.ivImage3 = Utils.findRequiredViewAsType(source, R.id.iv_image3, "field 'ivImage3'", ScaleImageView.class);
        target.groupSoldOut = Utils.findRequiredViewAsType(source, R.id.group_sold_out, "field 'groupSoldOut'", ViewGroup.class);
        target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
        target.tvLimitContent = Utils.findRequiredViewAsType(source, R.id.tv_limit_content, "field 'tvLimitContent'", TextView.class);
        target.groupLimit = Utils.findRequiredViewAsType(source, R.id.group_limit, "field 'groupLimit'", LinearLayout.class);
        target.ivRecommend = Utils.findRequiredViewAsType(source, R.id.iv_recommend, "field 'ivRecommend'", ImageView.class);
        target.ivTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", ImageView.class);
        target.ivPlayable = Utils.findRequiredViewAsType(source, R.id.iv_playable, "field 'ivPlayable'", ImageView.class);
        target.ivPlayable2 = Utils.findRequiredViewAsType(source, R.id.iv_playable2, "field 'ivPlayable2'", ImageView.class);
        target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
        target.ivHalf = Utils.findRequiredViewAsType(source, R.id.iv_half, "field 'ivHalf'", ImageView.class);
        // This id is written without underscores, unlike the others, so the layout must declare
        // exactly R.id.pepperView.
        target.pepperView = Utils.findRequiredViewAsType(source, R.id.pepperView, "field 'pepperView'", PepperView.class);
        target.groupNum = Utils.findRequiredViewAsType(source, R.id.group_num, "field 'groupNum'", NumGroup.class);
        target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
        target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", ImageView.class);
        target.tvChineseName = Utils.findRequiredViewAsType(source, R.id.tv_chinese_name, "field 'tvChineseName'", TextView.class);
        // The video view is required even in layouts that never play video. ItemAdapter only
        // drives it for play-scene items.
        target.videoLeft = Utils.findRequiredViewAsType(source, R.id.video_left, "field 'videoLeft'", PadJzvd.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field cleared first. A second unbind call then
        // hits the null check and throws instead of clearing twice.
        ItemAdapter.BaseHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this block every view field of the holder is null. Any later use of those fields
        // by ItemAdapter would throw NullPointerException.
        target.clNotSupport = null;
        target.clContent = null;
        target.clInfo = null;
        target.tvPrice = null;
        target.tvMemberPrice = null;
        target.tvOriginPrice = null;
        target.tvName = null;
        target.tvNameEng = null;
        target.ivImage = null;
        target.ivImage2 = null;
        target.ivImage3 = null;
        target.groupSoldOut = null;
        target.tvLimit = null;
        target.tvLimitContent = null;
        target.groupLimit = null;
        target.ivRecommend = null;
        target.ivTime = null;
        target.ivPlayable = null;
        target.ivPlayable2 = null;
        target.ivEdit = null;
        target.ivHalf = null;
        target.pepperView = null;
        target.groupNum = null;
        target.rvOrder = null;
        target.imgVip = null;
        target.tvChineseName = null;
        target.videoLeft = null;
    }
}
