/*
 * Wires an ItemHolder's eight view fields to the views found by id in its row layout, and clears
 * them again on unbind. The constructor must run on the UI thread with the inflated row as source.
 * unbind may be called only once, because the held target also marks that the bindings are still
 * live.
 */
package cn.com.pelribex.pad7.page.waiter.order.push;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class PushItemAdapter$ItemHolder_ViewBinding implements Unbinder {
  private PushItemAdapter.ItemHolder target;

  @UiThread
  public PushItemAdapter$ItemHolder_ViewBinding(PushItemAdapter.ItemHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has another type, so a row layout lacking any of these ids cannot be bound.
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvPushTimes = Utils.findRequiredViewAsType(source, R.id.tv_push_times, "field 'tvPushTimes'", TextView.class);
    target.tvLastTime = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'tvLastTime'", TextView.class);
    target.tvMethod = Utils.findRequiredViewAsType(source, R.id.tv_method, "field 'tvMethod'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushItemAdapter.ItemHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the row's views so the holder no longer references them after
    // unbinding.
    target.ivCheck = null;
    target.tvName = null;
    target.tvNumber = null;
    target.tvOrderTime = null;
    target.tvPushTimes = null;
    target.tvLastTime = null;
    target.tvMethod = null;
    target.tvTag = null;
  }
}
