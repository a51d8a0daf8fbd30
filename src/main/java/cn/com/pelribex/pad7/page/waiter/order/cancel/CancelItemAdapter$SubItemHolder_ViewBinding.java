/*
 * Wires a CancelItemAdapter.SubItemHolder to its row view by looking up its name and tag text
 * views by id, and clears both again on unbind.
 */
package cn.com.pelribex.pad7.page.waiter.order.cancel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class CancelItemAdapter$SubItemHolder_ViewBinding implements Unbinder {
  private CancelItemAdapter.SubItemHolder target;

  @UiThread
  public CancelItemAdapter$SubItemHolder_ViewBinding(CancelItemAdapter.SubItemHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call finds target already null and throws, so each binding is unbound at most once.
    CancelItemAdapter.SubItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTag = null;
  }
}
