/*
 * Fills ItemHolder's text views from a main bill row and sets them back to null on unbind.
 * findRequiredViewAsType throws when the row lacks a view or the view is not a TextView.
 */
package cn.com.pelribex.pad7.page.buffet.pay.online;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class PayOrderAdapter$ItemHolder_ViewBinding implements Unbinder {
  private PayOrderAdapter.ItemHolder target;

  @UiThread
  public PayOrderAdapter$ItemHolder_ViewBinding(PayOrderAdapter.ItemHolder target, View source) {
    this.target = target;

    // Only the main row looks up tv_index. SubItemHolder inflates the same adapter_order_pay
    // layout but skips it, so that layout must hold every id listed here.
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvSinglePrice = Utils.findRequiredViewAsType(source, R.id.tv_single_price, "field 'tvSinglePrice'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
  }

  @Override
  public void unbind() {
    PayOrderAdapter.ItemHolder target = this.target;
    // A second unbind throws because the first one set target to null, so each binding is released
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIndex = null;
    target.tvName = null;
    target.tvCount = null;
    target.tvSinglePrice = null;
    target.tvTotalPrice = null;
    target.tvMark = null;
  }
}
