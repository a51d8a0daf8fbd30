/*
 * Looks up each child view of one gallery row by id and assigns it to the matching
 * GalleryAdapter.ItemHolder field, then sets all of those fields back to null on unbind. Every
 * lookup is required. The row layout must therefore contain each id with a compatible view type,
 * or constructing the holder fails.
 */
package cn.com.pelribex.pad7.page.buffet.main.gallery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class GalleryAdapter$ItemHolder_ViewBinding implements Unbinder {
  private GalleryAdapter.ItemHolder target;

  /**
   * source is the row's root view, so ids are resolved only inside that one row and never across
   * rows.
   */
  @UiThread
  public GalleryAdapter$ItemHolder_ViewBinding(GalleryAdapter.ItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view cannot be cast. The string
    // names the field so the failure points to the right one.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNameEng = Utils.findRequiredViewAsType(source, R.id.tv_name_eng, "field 'tvNameEng'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvMemberPrice = Utils.findRequiredViewAsType(source, R.id.tv_member_price, "field 'tvMemberPrice'", TextView.class);
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", TextView.class);
    // NumGroup is the plus and minus quantity control; the adapter later attaches its
    // OnNumListener to this instance.
    target.groupNum = Utils.findRequiredViewAsType(source, R.id.group_num, "field 'groupNum'", NumGroup.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.ivDescMore = Utils.findRequiredViewAsType(source, R.id.iv_desc_more, "field 'ivDescMore'", ImageView.class);
    target.groupSoldOut = Utils.findRequiredViewAsType(source, R.id.group_sold_out, "field 'groupSoldOut'", ViewGroup.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
    target.groupLimit = Utils.findRequiredViewAsType(source, R.id.group_limit, "field 'groupLimit'", LinearLayout.class);
    target.tvLimitContent = Utils.findRequiredViewAsType(source, R.id.tv_limit_content, "field 'tvLimitContent'", TextView.class);
    target.ivRecommend = Utils.findRequiredViewAsType(source, R.id.iv_recommend, "field 'ivRecommend'", ImageView.class);
    target.ivHalf = Utils.findRequiredViewAsType(source, R.id.iv_half, "field 'ivHalf'", ImageView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.pepperView = Utils.findRequiredViewAsType(source, R.id.pepperView, "field 'pepperView'", PepperView.class);
    // Must be a PadJzvd, because the adapter calls its video methods and reads its thumbImageView.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", PadJzvd.class);
    // The last required lookup; if any earlier one fails, the fields after it stay unset.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryAdapter.ItemHolder target = this.target;
    // The target is cleared before its fields are, so a repeated call throws here instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views, so the holder no
    // longer keeps them alive once unbound.
    target.ivImage = null;
    target.tvName = null;
    target.tvNameEng = null;
    target.tvPrice = null;
    target.tvMemberPrice = null;
    target.tvOriginPrice = null;
    target.groupNum = null;
    target.tvDesc = null;
    target.ivDescMore = null;
    target.groupSoldOut = null;
    target.tvLimit = null;
    target.groupLimit = null;
    target.tvLimitContent = null;
    target.ivRecommend = null;
    target.ivHalf = null;
    target.ivEdit = null;
    target.pepperView = null;
    target.videoView = null;
    target.ivClose = null;
  }
}
