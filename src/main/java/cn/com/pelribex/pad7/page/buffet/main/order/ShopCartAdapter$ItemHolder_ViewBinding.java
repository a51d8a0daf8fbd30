/*
 * Fills the item-row holder's view fields from an inflated row and clears them again on unbind.
 * The constructor must run once per holder before any binding code touches these fields. unbind
 * may run only once: a second call finds the target already cleared and throws.
 */
package cn.com.pelribex.pad7.page.buffet.main.order;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.widget.flow.FlowLayout;

public class ShopCartAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private ShopCartAdapter.ItemHolder target;

  public ShopCartAdapter$ItemHolder_ViewBinding(ShopCartAdapter.ItemHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type. So every item layout
    // used with this holder, dark or light, must contain all eighteen ids, even for views one mode
    // always hides.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.llSub = Utils.findRequiredViewAsType(source, R.id.ll_sub, "field 'llSub'", LinearLayout.class);
    target.tvAssist = Utils.findRequiredViewAsType(source, R.id.tv_assist, "field 'tvAssist'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.ivWeigh = Utils.findRequiredViewAsType(source, R.id.iv_weigh, "field 'ivWeigh'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_method, "field 'flowLayout'", FlowLayout.class);
    target.ivMinus = Utils.findRequiredViewAsType(source, R.id.iv_minus, "field 'ivMinus'", ImageView.class);
    target.ivPlus = Utils.findRequiredViewAsType(source, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.cbItem = Utils.findRequiredViewAsType(source, R.id.cb_item, "field 'cbItem'", CheckBox.class);
    target.tvServeWayName = Utils.findRequiredViewAsType(source, R.id.tv_serveway_name, "field 'tvServeWayName'", TextView.class);
    target.clGroup = Utils.findRequiredViewAsType(source, R.id.cl_group, "field 'clGroup'", ConstraintLayout.class);
    target.tvMethod = Utils.findRequiredViewAsType(source, R.id.tv_method, "field 'tvMethod'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopCartAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind fail at the check above instead of nulling
    // the fields twice.
    this.target = null;

    // Dropping every view reference lets the row's view tree be collected while the holder object
    // lives on.
    target.ivImage = null;
    target.llSub = null;
    target.tvAssist = null;
    target.tvWeight = null;
    target.ivWeigh = null;
    target.tvName = null;
    target.tvVip = null;
    target.tvPrice = null;
    target.tvCount = null;
    target.flowLayout = null;
    target.ivMinus = null;
    target.ivPlus = null;
    target.ivTag = null;
    target.ivVip = null;
    target.cbItem = null;
    target.tvServeWayName = null;
    target.clGroup = null;
    target.tvMethod = null;
  }
}
