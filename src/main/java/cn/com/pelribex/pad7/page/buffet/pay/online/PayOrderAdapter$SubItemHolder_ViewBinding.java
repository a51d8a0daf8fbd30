/*
 * Fills SubItemHolder's text views from a sub row and sets them back to null on unbind. Each
 * lookup throws when the view is missing or is not a TextView.
 */
package cn.com.pelribex.pad7.page.buffet.pay.online;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class PayOrderAdapter$SubItemHolder_ViewBinding implements Unbinder {
  private PayOrderAdapter.SubItemHolder target;

  @UiThread
  public PayOrderAdapter$SubItemHolder_ViewBinding(PayOrderAdapter.SubItemHolder target,
      View source) {
    this.target = target;

    // tv_index is not looked up, so sub rows keep the index view as inflated. The adapter never
    // writes to it for these rows.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvSinglePrice = Utils.findRequiredViewAsType(source, R.id.tv_single_price, "field 'tvSinglePrice'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
  }

  @Override
  public void unbind() {
    PayOrderAdapter.SubItemHolder target = this.target;
    // A second unbind throws because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCount = null;
    target.tvSinglePrice = null;
    target.tvTotalPrice = null;
    target.tvMark = null;
  }
}
