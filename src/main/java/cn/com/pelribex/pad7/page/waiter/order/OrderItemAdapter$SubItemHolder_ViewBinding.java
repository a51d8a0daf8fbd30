/*
 * Fills the four fields of an OrderItemAdapter.SubItemHolder from a set-meal detail row found
 * under the given root view, and nulls them again on unbind.
 */
package cn.com.pelribex.pad7.page.waiter.order;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class OrderItemAdapter$SubItemHolder_ViewBinding implements Unbinder {
  private OrderItemAdapter.SubItemHolder target;

  public OrderItemAdapter$SubItemHolder_ViewBinding(OrderItemAdapter.SubItemHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not the stated class, so a layout
    // lacking sp_image fails here rather than at bind time.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.spImage = Utils.findRequiredViewAsType(source, R.id.sp_image, "field 'spImage'", Space.class);
  }

  @Override
  public void unbind() {
    OrderItemAdapter.SubItemHolder target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCount = null;
    target.tvWeight = null;
    target.spImage = null;
  }
}
