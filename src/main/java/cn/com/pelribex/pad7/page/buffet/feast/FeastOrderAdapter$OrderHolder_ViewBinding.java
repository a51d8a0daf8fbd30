/*
 * Binds the views of one feast order row to the fields of a FeastOrderAdapter.OrderHolder, and
 * sets those fields back to null in unbind. Each view is found by id inside the row's own view, so
 * the lookups stay within that row.
 */
package cn.com.pelribex.pad7.page.buffet.feast;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class FeastOrderAdapter$OrderHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which makes a second unbind throw.
   */
  private FeastOrderAdapter.OrderHolder target;

  public FeastOrderAdapter$OrderHolder_ViewBinding(FeastOrderAdapter.OrderHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw with the field name in its
    // message, so the row layout must hold all nine ids.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMethod = Utils.findRequiredViewAsType(source, R.id.tv_method, "field 'tvMethod'", TextView.class);
    target.ivMinus = Utils.findRequiredViewAsType(source, R.id.iv_minus, "field 'ivMinus'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.ivPlus = Utils.findRequiredViewAsType(source, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
    target.tvAssist = Utils.findRequiredViewAsType(source, R.id.tv_assist, "field 'tvAssist'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.clChange = Utils.findRequiredViewAsType(source, R.id.cl_change, "field 'clChange'", ConstraintLayout.class);
    target.tvServeName = Utils.findRequiredViewAsType(source, R.id.tv_serve_name, "field 'tvServeName'", TextView.class);
  }

  @Override
  public void unbind() {
    FeastOrderAdapter.OrderHolder target = this.target;
    // Keeps unbind to one call per binder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvMethod = null;
    target.ivMinus = null;
    target.tvCount = null;
    target.ivPlus = null;
    target.tvAssist = null;
    target.tvWeight = null;
    target.clChange = null;
    target.tvServeName = null;
  }
}
