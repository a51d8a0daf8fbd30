/*
 * Looks up the thirteen child views of a deal item row by resource id and stores each in the
 * matching field of DealPageAdapter.ItemHolder. The constructor does every lookup at once. unbind
 * clears the same fields again and can run only once per instance, because a second call throws
 * IllegalStateException.
 */
package cn.com.pelribex.pad7.page.buffet.deal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.widget.NumGroup;
import cn.com.pelribex.pad7.view.widget.PepperView;

public class DealPageAdapter$ItemHolder_ViewBinding implements Unbinder {
  private DealPageAdapter.ItemHolder target;

  /**
   * Each lookup fails at once if the view is missing or has another type, and the message carries
   * the quoted field name. Both the light and the dark item layouts that ItemHolder binds must
   * therefore contain every id listed here.
   */
  public DealPageAdapter$ItemHolder_ViewBinding(DealPageAdapter.ItemHolder target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.ivHalf = Utils.findRequiredViewAsType(source, R.id.iv_half, "field 'ivHalf'", ImageView.class);
    target.groupNum = Utils.findRequiredViewAsType(source, R.id.group_num, "field 'groupNum'", NumGroup.class);
    target.groupLimit = Utils.findRequiredViewAsType(source, R.id.group_limit, "field 'groupLimit'", ViewGroup.class);
    target.tvLimitTitle = Utils.findRequiredViewAsType(source, R.id.tv_limit_title, "field 'tvLimitTitle'", TextView.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.pepperView = Utils.findRequiredViewAsType(source, R.id.pepperView, "field 'pepperView'", PepperView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNameEng = Utils.findRequiredViewAsType(source, R.id.tv_name_eng, "field 'tvNameEng'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.groupSoldOut = Utils.findRequiredViewAsType(source, R.id.group_sold_out, "field 'groupSoldOut'", ViewGroup.class);
    target.clContent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'clContent'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    DealPageAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The kept target is cleared before the fields are, so any later unbind hits the guard above
    // instead of nulling the holder's fields a second time.
    this.target = null;

    target.ivHead = null;
    target.ivHalf = null;
    target.groupNum = null;
    target.groupLimit = null;
    target.tvLimitTitle = null;
    target.tvLimit = null;
    target.tvName = null;
    target.pepperView = null;
    target.tvPrice = null;
    target.tvNameEng = null;
    target.ivEdit = null;
    target.groupSoldOut = null;
    target.clContent = null;
  }
}
