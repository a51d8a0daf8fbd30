/*
 * Binds the four views of one group row to the holder's fields when constructed, and sets them
 * back to null in unbind, which may run only once per binding.
 */
package cn.com.pelribex.pad7.page.buffet.deal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class DealGroupAdapter$ItemClassHolder_ViewBinding implements Unbinder {
  private DealGroupAdapter.ItemClassHolder target;

  public DealGroupAdapter$ItemClassHolder_ViewBinding(DealGroupAdapter.ItemClassHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is missing or the view
    // has another type.
    target.groupClass = Utils.findRequiredViewAsType(source, R.id.group_class, "field 'groupClass'", ViewGroup.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    // tvLine is looked up as a plain View, so any view type fits there.
    target.tvLine = Utils.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
  }

  @Override
  public void unbind() {
    DealGroupAdapter.ItemClassHolder target = this.target;
    // target is cleared by the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupClass = null;
    target.tvName = null;
    target.tvNumber = null;
    target.tvLine = null;
  }
}
