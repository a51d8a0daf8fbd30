/*
 * Connects an OrderConfirmItemAdapter.ItemHolder to the views of one inflated main-item row. The
 * constructor looks up fourteen child views in the source view by resource id and stores them in
 * the holder's fields, and unbind clears those same fields again. The constructor must run before
 * the holder's fields are read, and unbind may be called only once per binding.
 */
package cn.com.pelribex.pad7.page.buffet.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.rc.RCImageView;
import cn.com.pelribex.pad7.view.widget.flow.FlowLayout;

public class OrderConfirmItemAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind call is detected.
   */
  private OrderConfirmItemAdapter.ItemHolder target;

  @UiThread
  public OrderConfirmItemAdapter$ItemHolder_ViewBinding(OrderConfirmItemAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when the id is absent from
    // the layout. The typed variants also throw when the view found is not of the given class, so
    // a mismatched layout fails here, at construction.
    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", RCImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAssist = Utils.findRequiredViewAsType(source, R.id.tv_assist, "field 'tvAssist'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.flowMethod = Utils.findRequiredViewAsType(source, R.id.flow_method, "field 'flowMethod'", FlowLayout.class);
    target.llSub = Utils.findRequiredViewAsType(source, R.id.ll_sub, "field 'llSub'", LinearLayout.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvServe = Utils.findRequiredViewAsType(source, R.id.tv_serve, "field 'tvServe'", TextView.class);
    target.groupServe = Utils.findRequiredViewAsType(source, R.id.group_serve, "field 'groupServe'", LinearLayout.class);
    target.clGroup = Utils.findRequiredViewAsType(source, R.id.cl_group, "field 'clGroup'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderConfirmItemAdapter.ItemHolder target = this.target;
    // On a second call the target is already null, so the call throws instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the holder's hold on the row's views, even while the holder
    // object itself stays referenced.
    target.bg = null;
    target.ivImage = null;
    target.tvName = null;
    target.tvAssist = null;
    target.tvWeight = null;
    target.flowMethod = null;
    target.llSub = null;
    target.ivTag = null;
    target.tvVip = null;
    target.tvPrice = null;
    target.tvCount = null;
    target.tvServe = null;
    target.groupServe = null;
    target.clGroup = null;
  }
}
