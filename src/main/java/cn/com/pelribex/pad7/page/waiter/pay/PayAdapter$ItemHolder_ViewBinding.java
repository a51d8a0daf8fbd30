/*
 * Binds the name text and the icon image of one pay list row by id, and clears them on unbind.
 * Both lookups are required and typed.
 */
package cn.com.pelribex.pad7.page.waiter.pay;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class PayAdapter$ItemHolder_ViewBinding implements Unbinder {
  private PayAdapter.ItemHolder target;

  @UiThread
  public PayAdapter$ItemHolder_ViewBinding(PayAdapter.ItemHolder target, View source) {
    this.target = target;

    // The field names passed here describe the field in the error raised when a view is missing.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivPay = Utils.findRequiredViewAsType(source, R.id.iv_pay, "field 'ivPay'", ImageView.class);
  }

  @Override
  public void unbind() {
    PayAdapter.ItemHolder target = this.target;
    // The second call fails because target is set to null on the line below during the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivPay = null;
  }
}
