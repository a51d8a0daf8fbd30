/*
 * Binds an ItemHolder's tvName to the R.id.tv_name TextView in the item view, failing at bind time
 * if the layout lacks it. unbind clears the field, and a second unbind throws
 * IllegalStateException.
 */
package cn.com.pelribex.pad7.page.buffet.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class ServeWayFragment$ItemHolder_ViewBinding implements Unbinder {
  private ServeWayFragment.ItemHolder target;

  public ServeWayFragment$ItemHolder_ViewBinding(ServeWayFragment.ItemHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    ServeWayFragment.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
