/*
 * Connects the eight views of a dish row to its holder fields and later releases them. The
 * constructor looks each view up by id in the row view and fails at once if one is missing or has
 * the wrong type. Unbind nulls the same fields so the holder no longer references the views.
 */
package cn.com.pelribex.pad7.page.buffet.deal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class DealOrderAdapter$ItemHolder_ViewBinding implements Unbinder {
  private DealOrderAdapter.ItemHolder target;

  @UiThread
  public DealOrderAdapter$ItemHolder_ViewBinding(DealOrderAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // The id tv_name is also used by the group row, but each binding looks it up only inside its
    // own row view.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddPrice = Utils.findRequiredViewAsType(source, R.id.tv_add_price, "field 'tvAddPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvMethod = Utils.findRequiredViewAsType(source, R.id.tv_method, "field 'tvMethod'", TextView.class);
    target.ivMinus = Utils.findRequiredViewAsType(source, R.id.iv_minus, "field 'ivMinus'", ImageView.class);
    target.ivPlus = Utils.findRequiredViewAsType(source, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
    target.tvAssist = Utils.findRequiredViewAsType(source, R.id.tv_assist, "field 'tvAssist'", TextView.class);
    target.tvServeName = Utils.findRequiredViewAsType(source, R.id.tv_serveway_name, "field 'tvServeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealOrderAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw instead of running twice.
    this.target = null;

    target.tvName = null;
    target.tvAddPrice = null;
    target.tvCount = null;
    target.tvMethod = null;
    target.ivMinus = null;
    target.ivPlus = null;
    target.tvAssist = null;
    target.tvServeName = null;
  }
}
