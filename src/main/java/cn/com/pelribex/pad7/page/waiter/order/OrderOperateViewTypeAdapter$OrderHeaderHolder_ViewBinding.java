/*
 * Wires the header row's title text view into OrderOperateViewTypeAdapter.OrderHeaderHolder when
 * it is constructed, and clears that reference again on unbind.
 */
package cn.com.pelribex.pad7.page.waiter.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class OrderOperateViewTypeAdapter$OrderHeaderHolder_ViewBinding implements Unbinder {
  private OrderOperateViewTypeAdapter.OrderHeaderHolder target;

  @UiThread
  public OrderOperateViewTypeAdapter$OrderHeaderHolder_ViewBinding(
      OrderOperateViewTypeAdapter.OrderHeaderHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no tv_title or it is not a TextView, so a
    // mismatched layout fails at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderOperateViewTypeAdapter.OrderHeaderHolder target = this.target;
    // A second call finds target already null and throws, so unbind can run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
