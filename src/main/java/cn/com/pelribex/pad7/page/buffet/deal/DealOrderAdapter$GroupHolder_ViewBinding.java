/*
 * Binds and releases the single name TextView of a group row. The constructor looks up
 * R.id.tv_name in the row view and stores it on the holder, and unbind clears it again.
 */
package cn.com.pelribex.pad7.page.buffet.deal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class DealOrderAdapter$GroupHolder_ViewBinding implements Unbinder {
  private DealOrderAdapter.GroupHolder target;

  @UiThread
  public DealOrderAdapter$GroupHolder_ViewBinding(DealOrderAdapter.GroupHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealOrderAdapter.GroupHolder target = this.target;
    // Unbinding works only once, because the first call nulls target and any later call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
