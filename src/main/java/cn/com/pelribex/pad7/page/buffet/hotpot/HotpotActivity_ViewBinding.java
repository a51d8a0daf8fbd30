/*
 * Finds the fifteen view fields of HotpotActivity by id and clears them again on unbind. Every
 * lookup needs its view to exist, so the activity layout must be in place before binding. Unbind
 * may run only once; a second call throws.
 */
package cn.com.pelribex.pad7.page.buffet.hotpot;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class HotpotActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null marks the bindings as cleared.
   */
  private HotpotActivity target;

  public HotpotActivity_ViewBinding(HotpotActivity target) {
    // Searches the whole window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public HotpotActivity_ViewBinding(HotpotActivity target, View source) {
    this.target = target;

    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.ivHotpot = Utils.findRequiredViewAsType(source, R.id.iv_hotpot, "field 'ivHotpot'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.rvPots = Utils.findRequiredViewAsType(source, R.id.rv_pots, "field 'rvPots'", RecyclerView.class);
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'rvItems'", RecyclerView.class);
    target.tvSelected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tvSelected'", TextView.class);
    // Ids and field names differ here: ll_clear and cl_cart are bound as plain ViewGroup fields.
    target.groupClear = Utils.findRequiredViewAsType(source, R.id.ll_clear, "field 'groupClear'", ViewGroup.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.groupCart = Utils.findRequiredViewAsType(source, R.id.cl_cart, "field 'groupCart'", ViewGroup.class);
    // Found as a plain View with no type check, under the id bg_total.
    target.btTotal = Utils.findRequiredView(source, R.id.bg_total, "field 'btTotal'");
  }

  @Override
  public void unbind() {
    HotpotActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so a repeated unbind sees null and throws.
    this.target = null;

    target.tvConfirm = null;
    target.tvSelect = null;
    target.ivIcon = null;
    target.ivHotpot = null;
    target.ivBack = null;
    target.tvCount = null;
    target.tvTotal = null;
    target.tvPrice = null;
    target.rvPots = null;
    target.rvItems = null;
    target.tvSelected = null;
    target.groupClear = null;
    target.rvOrder = null;
    target.groupCart = null;
    target.btTotal = null;
  }
}
