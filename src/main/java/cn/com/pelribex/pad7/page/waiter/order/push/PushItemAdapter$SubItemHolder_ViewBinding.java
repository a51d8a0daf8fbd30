/*
 * Binds the five view fields of a SubItemHolder to views looked up by id in the sub-item row, and
 * nulls them on unbind. It keeps the same contract as the main row binding: it is built on the UI
 * thread from the inflated row and unbound once.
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

public class PushItemAdapter$SubItemHolder_ViewBinding implements Unbinder {
  private PushItemAdapter.SubItemHolder target;

  @UiThread
  public PushItemAdapter$SubItemHolder_ViewBinding(PushItemAdapter.SubItemHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type raises an exception that names the field, so the
    // sub-item layout must contain all five ids.
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvPushTimes = Utils.findRequiredViewAsType(source, R.id.tv_push_times, "field 'tvPushTimes'", TextView.class);
    target.tvLastTime = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'tvLastTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushItemAdapter.SubItemHolder target = this.target;
    // Clearing the target before the fields makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheck = null;
    target.tvName = null;
    target.tvTag = null;
    target.tvPushTimes = null;
    target.tvLastTime = null;
  }
}
