/*
 * Fills GroupHolder's name view from the row passed as source and sets it back to null on unbind.
 */
package cn.com.pelribex.pad7.page.buffet.pay.online;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class PayOrderAdapter$GroupHolder_ViewBinding implements Unbinder {
  private PayOrderAdapter.GroupHolder target;

  @UiThread
  public PayOrderAdapter$GroupHolder_ViewBinding(PayOrderAdapter.GroupHolder target, View source) {
    this.target = target;

    // The group row layout must contain tv_name as a TextView, or this lookup throws.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    PayOrderAdapter.GroupHolder target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
