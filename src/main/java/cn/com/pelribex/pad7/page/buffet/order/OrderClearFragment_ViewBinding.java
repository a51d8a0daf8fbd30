package cn.com.pelribex.pad7.page.buffet.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

/**
 * Uses ButterKnife to assign the fragment's buffet button, order button and message text views
 * from the inflated view by id. unbind nulls them again and may be called only once.
 */
public class OrderClearFragment_ViewBinding implements Unbinder {
  private OrderClearFragment target;

  public OrderClearFragment_ViewBinding(OrderClearFragment target, View source) {
    this.target = target;

    // Throws if a required id is missing or is not a TextView; the quoted string names the field
    // in that error.
    target.tvBuffet = Utils.findRequiredViewAsType(source, R.id.tv_buffet, "field 'tvBuffet'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderClearFragment target = this.target;
    // Because target is nulled next, a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBuffet = null;
    target.tvOrder = null;
    target.tvMsg = null;
  }
}
