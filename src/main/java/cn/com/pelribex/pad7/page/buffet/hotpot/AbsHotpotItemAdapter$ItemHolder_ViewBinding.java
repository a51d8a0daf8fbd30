/*
 * Wires the nine view fields of AbsHotpotItemAdapter.ItemHolder to views found by id under a row's
 * root view, and clears them again on unbind. ButterKnife.bind in the ItemHolder constructor
 * reaches this class, so the lookups run once for each holder created. Unbind may run only once
 * after construction.
 */
package cn.com.pelribex.pad7.page.buffet.hotpot;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class AbsHotpotItemAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind and null afterwards, which is how a second unbind is detected.
   */
  private AbsHotpotItemAdapter.ItemHolder target;

  public AbsHotpotItemAdapter$ItemHolder_ViewBinding(AbsHotpotItemAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong type makes the constructor
    // fail with an exception naming the field, so the row layout must contain all nine ids.
    target.ivItem = Utils.findRequiredViewAsType(source, R.id.iv_item, "field 'ivItem'", ImageView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceMem = Utils.findRequiredViewAsType(source, R.id.tv_price_mem, "field 'tvPriceMem'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.groupSoldOut = Utils.findRequiredViewAsType(source, R.id.group_sold_out, "field 'groupSoldOut'", RelativeLayout.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
    target.groupLimit = Utils.findRequiredViewAsType(source, R.id.group_limit, "field 'groupLimit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AbsHotpotItemAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so a repeated unbind hits the null
    // check above and throws instead of clearing twice.
    this.target = null;

    target.ivItem = null;
    target.ivAdd = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvPriceMem = null;
    target.tvCount = null;
    target.groupSoldOut = null;
    target.tvLimit = null;
    target.groupLimit = null;
  }
}
