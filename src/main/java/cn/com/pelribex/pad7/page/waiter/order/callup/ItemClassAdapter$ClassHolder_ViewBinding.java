/*
 * Stores ClassHolder's name TextView and the tv_line view, typed only as View, from the row. It
 * throws, naming the field, if either id is missing, and unbind clears both and fails if called
 * twice.
 */
package cn.com.pelribex.pad7.page.waiter.order.callup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class ItemClassAdapter$ClassHolder_ViewBinding implements Unbinder {
  private ItemClassAdapter.ClassHolder target;

  public ItemClassAdapter$ClassHolder_ViewBinding(ItemClassAdapter.ClassHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLine = Utils.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
  }

  @Override
  public void unbind() {
    ItemClassAdapter.ClassHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvLine = null;
  }
}
