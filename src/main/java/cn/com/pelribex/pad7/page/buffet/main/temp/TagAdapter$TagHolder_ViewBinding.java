/*
 * Sets the holder's single name text view from its item view by the tv_name id, and unbind
 * releases it. unbind clears its own target before nulling the field, so a second call finds null
 * and throws instead of running twice.
 */
package cn.com.pelribex.pad7.page.buffet.main.temp;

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

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagAdapter.TagHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
