/*
 * Looks up the single title TextView of an OrderItemAdapter.TitleHolder by id and clears it again
 * on unbind.
 */
package cn.com.pelribex.pad7.page.waiter.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class OrderItemAdapter$TitleHolder_ViewBinding implements Unbinder {
  private OrderItemAdapter.TitleHolder target;

  public OrderItemAdapter$TitleHolder_ViewBinding(OrderItemAdapter.TitleHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderItemAdapter.TitleHolder target = this.target;
    // Guards against clearing twice; target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
