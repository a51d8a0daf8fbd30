/*
 * Connects each field of a ServeAdapter.ItemHolder to the view with the matching id inside the row
 * view, and clears them again on unbind. The constructor does every lookup at once, so a row
 * layout lacking any of these ids fails when the holder is created rather than later on first use.
 */
package cn.com.pelribex.pad7.page.waiter.order.serve;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class ServeAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ServeAdapter.ItemHolder target;

  /**
   * Each lookup both finds the view and checks its type; the quoted field name is used only in the
   * failure message.
   */
  public ServeAdapter$ItemHolder_ViewBinding(ServeAdapter.ItemHolder target, View source) {
    this.target = target;

    target.groupItem = Utils.findRequiredViewAsType(source, R.id.group_item, "field 'groupItem'", ViewGroup.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOvertime = Utils.findRequiredViewAsType(source, R.id.tv_overtime, "field 'tvOvertime'", TextView.class);
    target.tvMethod = Utils.findRequiredViewAsType(source, R.id.tv_method, "field 'tvMethod'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivOperation = Utils.findRequiredViewAsType(source, R.id.iv_operation, "field 'ivOperation'", ImageView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
  }

  @Override
  public void unbind() {
    ServeAdapter.ItemHolder target = this.target;
    // A second unbind is rejected, because the null target marks the binding as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupItem = null;
    target.tvName = null;
    target.tvOvertime = null;
    target.tvMethod = null;
    target.tvCount = null;
    target.tvTime = null;
    target.ivOperation = null;
    target.ivEdit = null;
  }
}
