/*
 * Binds the name text and the underline view of a ServeClassAdapter.ClassHolder from the row view,
 * failing at once if either id is missing, and nulls both on unbind.
 */
package cn.com.pelribex.pad7.page.waiter.order.serve;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class ServeClassAdapter$ClassHolder_ViewBinding implements Unbinder {
  private ServeClassAdapter.ClassHolder target;

  public ServeClassAdapter$ClassHolder_ViewBinding(ServeClassAdapter.ClassHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // No type check is needed here because the holder declares tvLine as a plain View.
    target.tvLine = Utils.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
  }

  @Override
  public void unbind() {
    ServeClassAdapter.ClassHolder target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvLine = null;
  }
}
