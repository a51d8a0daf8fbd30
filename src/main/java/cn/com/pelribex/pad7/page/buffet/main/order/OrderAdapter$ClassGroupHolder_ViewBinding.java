/*
 * Fills a ClassGroupHolder's name field with the tv_name view found in the given row, and unbind
 * sets that field back to null. Unbind also drops its own target, so a second call throws.
 */
package cn.com.pelribex.pad7.page.buffet.main.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class OrderAdapter$ClassGroupHolder_ViewBinding implements Unbinder {
  private OrderAdapter.ClassGroupHolder target;

  public OrderAdapter$ClassGroupHolder_ViewBinding(OrderAdapter.ClassGroupHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderAdapter.ClassGroupHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
