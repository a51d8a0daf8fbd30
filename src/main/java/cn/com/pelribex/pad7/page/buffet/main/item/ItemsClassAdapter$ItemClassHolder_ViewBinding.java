/*
 * Finds the four views of an ItemsClassAdapter.ItemClassHolder in the row view and assigns them to
 * the holder's fields, and unbind clears them again. The holder reference lives in target until
 * the first unbind.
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

public class ItemsClassAdapter$ItemClassHolder_ViewBinding implements Unbinder {
  private ItemsClassAdapter.ItemClassHolder target;

  @UiThread
  public ItemsClassAdapter$ItemClassHolder_ViewBinding(ItemsClassAdapter.ItemClassHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing from source, and the typed lookups also throw on a
    // class mismatch; tvLine stays an untyped View.
    target.groupClass = Utils.findRequiredViewAsType(source, R.id.group_class, "field 'groupClass'", ViewGroup.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvLine = Utils.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemsClassAdapter.ItemClassHolder target = this.target;
    // Calling unbind a second time fails here, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupClass = null;
    target.tvName = null;
    target.tvNumber = null;
    target.tvLine = null;
  }
}
