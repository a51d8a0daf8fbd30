/*
 * Looks up the five row views of PayedAdapter.ItemHolder by resource id and stores them in the
 * holder's fields, and unbind() drops those references again so the holder no longer points at the
 * views.
 */
package cn.com.pelribex.pad7.page.waiter.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class PayedAdapter$ItemHolder_ViewBinding implements Unbinder {
  private PayedAdapter.ItemHolder target;

  public PayedAdapter$ItemHolder_ViewBinding(PayedAdapter.ItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception quoting the given field text if the id is missing
    // or the view has another type, so the row layout must contain all five ids with these types.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvWay = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'tvWay'", TextView.class);
    target.ivRemove = Utils.findRequiredViewAsType(source, R.id.iv_remove, "field 'ivRemove'", ImageView.class);
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    PayedAdapter.ItemHolder target = this.target;
    // A second unbind() throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvWay = null;
    target.ivRemove = null;
    target.llPay = null;
    target.tvNumber = null;
  }
}
