/*
 * Looks up the four views of an ItemsBigClassAdapter.ItemClassHolder inside its row view and
 * stores them into the holder's fields, and unbind later sets those same fields back to null. The
 * holder is kept in target only until unbind, which can run just once.
 */
package cn.com.pelribex.pad7.page.buffet.main.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class ItemsBigClassAdapter$ItemClassHolder_ViewBinding implements Unbinder {
  private ItemsBigClassAdapter.ItemClassHolder target;

  @UiThread
  public ItemsBigClassAdapter$ItemClassHolder_ViewBinding(ItemsBigClassAdapter.ItemClassHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source, and findRequiredViewAsType also throws
    // if the view is not of the given class; tvLine is taken as a plain View.
    target.groupClass = Utils.findRequiredViewAsType(source, R.id.group_class, "field 'groupClass'", ViewGroup.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvLine = Utils.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemsBigClassAdapter.ItemClassHolder target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupClass = null;
    target.tvName = null;
    target.tvNumber = null;
    target.tvLine = null;
  }
}
