/*
 * Fills an UpdateAdapter.ItemHolder's seven view fields from its row view by id, and nulls them on
 * unbind so the holder no longer refers to the views.
 */
package cn.com.pelribex.pad7.page.waiter.order.update;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class UpdateAdapter$ItemHolder_ViewBinding implements Unbinder {
  private UpdateAdapter.ItemHolder target;

  public UpdateAdapter$ItemHolder_ViewBinding(UpdateAdapter.ItemHolder target, View source) {
    this.target = target;

    // Lookups start from the given row view, not the activity window, so ids resolve within that
    // one row.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMethod = Utils.findRequiredViewAsType(source, R.id.tv_method, "field 'tvMethod'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The update background is bound as a plain View, so no type check is made for it.
    target.bgUpdate = Utils.findRequiredView(source, R.id.bg_update, "field 'bgUpdate'");
    target.etUpdate = Utils.findRequiredViewAsType(source, R.id.et_update, "field 'etUpdate'", EditText.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdateAdapter.ItemHolder target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvMethod = null;
    target.tvCount = null;
    target.tvPrice = null;
    target.bgUpdate = null;
    target.etUpdate = null;
    target.tvTotal = null;
  }
}
