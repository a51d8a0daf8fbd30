/*
 * Fills a SubItemHolder's single name field with the tv_name view of the given row; unbind nulls
 * both the field and its target, so a second unbind throws.
 */
package cn.com.pelribex.pad7.page.buffet.main.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class OrderAdapter$SubItemHolder_ViewBinding implements Unbinder {
  private OrderAdapter.SubItemHolder target;

  public OrderAdapter$SubItemHolder_ViewBinding(OrderAdapter.SubItemHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderAdapter.SubItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
