/*
 * Binds the reason row's tvName field to the tv_name TextView in a ReasonHolder's item view, and
 * clears it again in unbind. Calling unbind a second time throws, because the target has already
 * been set to null.
 */
package cn.com.pelribex.pad7.page.waiter.order.cancel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class ReasonAdapter$ReasonHolder_ViewBinding implements Unbinder {
  private ReasonAdapter.ReasonHolder target;

  @UiThread
  public ReasonAdapter$ReasonHolder_ViewBinding(ReasonAdapter.ReasonHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReasonAdapter.ReasonHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
