/*
 * Wires the entry row's text view into OrderOperateViewTypeAdapter.OrderItemHolder when it is
 * constructed, and clears that reference again on unbind.
 */
package cn.com.pelribex.pad7.page.waiter.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class OrderOperateViewTypeAdapter$OrderItemHolder_ViewBinding implements Unbinder {
  private OrderOperateViewTypeAdapter.OrderItemHolder target;

  @UiThread
  public OrderOperateViewTypeAdapter$OrderItemHolder_ViewBinding(
      OrderOperateViewTypeAdapter.OrderItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no tv_item or it is not a TextView, so a
    // mismatched layout fails at bind time.
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderOperateViewTypeAdapter.OrderItemHolder target = this.target;
    // A second call finds target already null and throws, so unbind can run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItem = null;
  }
}
