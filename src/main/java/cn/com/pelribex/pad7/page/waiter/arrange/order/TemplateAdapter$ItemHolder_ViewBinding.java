/*
 * Attaches TemplateAdapter.ItemHolder's tvName field to the TextView with ID tv_name under the
 * row's root, and clears it again on unbind. findRequiredViewAsType fails when that view is
 * missing or has another type.
 */
package cn.com.pelribex.pad7.page.waiter.arrange.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class TemplateAdapter$ItemHolder_ViewBinding implements Unbinder {
  private TemplateAdapter.ItemHolder target;

  public TemplateAdapter$ItemHolder_ViewBinding(TemplateAdapter.ItemHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    TemplateAdapter.ItemHolder target = this.target;
    // Target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
