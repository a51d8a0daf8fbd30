/*
 * Connects each BaseItemHolder field to its view in the item layout and later clears those links.
 * The constructor looks up every view by resource id and assigns it straight into the holder, so
 * it must run before holder code reads any field. unbind nulls them all and can succeed only once.
 */
package cn.com.pelribex.pad7.page.buffet.main.item.normal;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.widget.NumGroup;
import cn.com.pelribex.pad7.view.widget.PepperView;

import com.dalvalio.view.dragonmenu.style.ScaleImageView;

public class BaseItemHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings were already released.
   */
  private BaseItemHolder target;

  public BaseItemHolder_ViewBinding(BaseItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // type, and the quoted field name goes into that error, so a layout missing any of these ids
    // fails here instead of later with a null field.
    target.pepperView = Utils.findRequiredViewAsType(source, R.id.pepperView, "field 'pepperView'", PepperView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ScaleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNameEng = Utils.findRequiredViewAsType(source, R.id.tv_name_eng, "field 'tvNameEng'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvMemberPrice = Utils.findRequiredViewAsType(source, R.id.tv_member_price, "field 'tvMemberPrice'", TextView.class);
    target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", ImageView.class);
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", TextView.class);
    target.groupSoldOut = Utils.findRequiredViewAsType(source, R.id.group_sold_out, "field 'groupSoldOut'", RelativeLayout.class);
    target.tvLimitContent = Utils.findRequiredViewAsType(source, R.id.tv_limit_content, "field 'tvLimitContent'", TextView.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
    target.groupLimit = Utils.findRequiredViewAsType(source, R.id.group_limit, "field 'groupLimit'", LinearLayout.class);
    target.ivRecommend = Utils.findRequiredViewAsType(source, R.id.iv_recommend, "field 'ivRecommend'", ImageView.class);
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", ImageView.class);
    target.ivPlayable = Utils.findRequiredViewAsType(source, R.id.iv_playable, "field 'ivPlayable'", ImageView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.ivHalf = Utils.findRequiredViewAsType(source, R.id.iv_half, "field 'ivHalf'", ImageView.class);
    target.clContent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'clContent'", ConstraintLayout.class);
    target.groupNum = Utils.findRequiredViewAsType(source, R.id.group_num, "field 'groupNum'", NumGroup.class);
    target.tvChineseName = Utils.findRequiredViewAsType(source, R.id.tv_chinese_name, "field 'tvChineseName'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseItemHolder target = this.target;
    // A second unbind call arrives here with target already null and throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, then every holder field is set to null, so the holder keeps no view
    // references after unbinding and any later read sees null.
    this.target = null;

    target.pepperView = null;
    target.ivImage = null;
    target.tvName = null;
    target.tvNameEng = null;
    target.tvPrice = null;
    target.tvMemberPrice = null;
    target.imgVip = null;
    target.tvOriginPrice = null;
    target.groupSoldOut = null;
    target.tvLimitContent = null;
    target.tvLimit = null;
    target.groupLimit = null;
    target.ivRecommend = null;
    target.ivTime = null;
    target.ivPlayable = null;
    target.ivEdit = null;
    target.ivHalf = null;
    target.clContent = null;
    target.groupNum = null;
    target.tvChineseName = null;
  }
}
