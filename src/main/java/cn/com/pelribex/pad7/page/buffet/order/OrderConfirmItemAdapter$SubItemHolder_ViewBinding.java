/*
 * Connects an OrderConfirmItemAdapter.SubItemHolder to the eight child views of an inflated
 * sub-item row. The constructor looks each one up by resource id and stores it in the holder, and
 * unbind clears the same fields again. Construct the binding once and unbind it at most once.
 */
package cn.com.pelribex.pad7.page.buffet.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class OrderConfirmItemAdapter$SubItemHolder_ViewBinding implements Unbinder {
  private OrderConfirmItemAdapter.SubItemHolder target;

  @UiThread
  public OrderConfirmItemAdapter$SubItemHolder_ViewBinding(OrderConfirmItemAdapter.SubItemHolder target,
      View source) {
    this.target = target;

    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
    // spImage is typed as Space, so the sub row's layout must declare sp_image as that class, or
    // the typed lookup throws IllegalStateException.
    target.spImage = Utils.findRequiredViewAsType(source, R.id.sp_image, "field 'spImage'", Space.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvServe = Utils.findRequiredViewAsType(source, R.id.tv_serve, "field 'tvServe'", TextView.class);
    target.groupServe = Utils.findRequiredViewAsType(source, R.id.group_serve, "field 'groupServe'", LinearLayout.class);
    target.clGroup = Utils.findRequiredViewAsType(source, R.id.cl_group, "field 'clGroup'", ConstraintLayout.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderConfirmItemAdapter.SubItemHolder target = this.target;
    // A repeated unbind finds the target already cleared and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bg = null;
    target.spImage = null;
    target.tvName = null;
    target.tvCount = null;
    target.tvServe = null;
    target.groupServe = null;
    target.clGroup = null;
    target.tvWeight = null;
  }
}
