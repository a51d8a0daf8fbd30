/*
 * Fills each of an ItemHolder's twelve view fields from the row passed to the constructor, and
 * unbind sets all of them back to null so the holder stops referencing that row's views. Each
 * lookup passes a text naming its field, which appears in the error raised when the row has no
 * view with that id.
 */
package cn.com.pelribex.pad7.page.buffet.main.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class OrderAdapter$ItemHolder_ViewBinding implements Unbinder {
  private OrderAdapter.ItemHolder target;

  public OrderAdapter$ItemHolder_ViewBinding(OrderAdapter.ItemHolder target, View source) {
    this.target = target;

    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    target.tvAssist = Utils.findRequiredViewAsType(source, R.id.tv_assist, "field 'tvAssist'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvSizeMethod = Utils.findRequiredViewAsType(source, R.id.tv_size_method, "field 'tvSizeMethod'", TextView.class);
    target.ivMinus = Utils.findRequiredViewAsType(source, R.id.iv_minus, "field 'ivMinus'", ImageView.class);
    target.ivPlus = Utils.findRequiredViewAsType(source, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
    // The divider and the disabled background are plain View fields, so they are looked up without
    // a type check.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.bgDisable = Utils.findRequiredView(source, R.id.bg_disable, "field 'bgDisable'");
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    target.tvServeName = Utils.findRequiredViewAsType(source, R.id.tv_serveway_name, "field 'tvServeName'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderAdapter.ItemHolder target = this.target;
    // The target is cleared before the fields, so a repeated unbind hits this guard instead of
    // touching a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIndex = null;
    target.tvAssist = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvCount = null;
    target.tvSizeMethod = null;
    target.ivMinus = null;
    target.ivPlus = null;
    target.vDivider = null;
    target.bgDisable = null;
    target.ivTag = null;
    target.tvServeName = null;
  }
}
