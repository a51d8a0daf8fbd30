/*
 * Attaches the single name text view of a tag row to a TagHolder and clears it again on unbind.
 */
package cn.com.pelribex.pad7.page.buffet.hotpot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class TagAdapter$TagHolder_ViewBinding implements Unbinder {
  private TagAdapter.TagHolder target;

  @UiThread
  public TagAdapter$TagHolder_ViewBinding(TagAdapter.TagHolder target, View source) {
    this.target = target;

    // Throws an IllegalStateException if the layout lacks tv_name or that view is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagAdapter.TagHolder target = this.target;
    // Unbinding twice fails here, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
