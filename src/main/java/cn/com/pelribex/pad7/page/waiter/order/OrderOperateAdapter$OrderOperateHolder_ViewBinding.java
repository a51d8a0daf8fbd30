/*
 * Fills the tvItem field of an OrderOperateAdapter.OrderOperateHolder by looking up its id under
 * the row view, and nulls it on unbind. A second unbind throws because the first one clears
 * target.
 */
package cn.com.pelribex.pad7.page.waiter.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class OrderOperateAdapter$OrderOperateHolder_ViewBinding implements Unbinder {
  private OrderOperateAdapter.OrderOperateHolder target;

  public OrderOperateAdapter$OrderOperateHolder_ViewBinding(
      OrderOperateAdapter.OrderOperateHolder target, View source) {
    this.target = target;

    // Throws if tv_item is missing or is not a TextView.
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderOperateAdapter.OrderOperateHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItem = null;
  }
}
