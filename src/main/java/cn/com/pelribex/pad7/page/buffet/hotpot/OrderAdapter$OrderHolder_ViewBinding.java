/*
 * Attaches the four text views of a hotpot order row to an OrderHolder and detaches them again.
 * The constructor looks up each view under the given root and assigns it to the holder. unbind
 * clears those fields and drops the holder.
 */
package cn.com.pelribex.pad7.page.buffet.hotpot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class OrderAdapter$OrderHolder_ViewBinding implements Unbinder {
  private OrderAdapter.OrderHolder target;

  @UiThread
  public OrderAdapter$OrderHolder_ViewBinding(OrderAdapter.OrderHolder target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException if the id is absent or the view is not a
    // TextView. The row layout must therefore contain all four ids.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMethod = Utils.findRequiredViewAsType(source, R.id.tv_method, "field 'tvMethod'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAdapter.OrderHolder target = this.target;
    // A second call to unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvMethod = null;
    target.tvDelete = null;
    target.tvPrice = null;
  }
}
