/*
 * Binds tvToPay and tvCrm from the layout and routes clicks on the WeChat and Alipay groups to the
 * fragment's onClick through DebouncingOnClickListener; missing ids fail at bind time. unbind
 * clears the text views, detaches both listeners and throws if called twice.
 */
package cn.com.pelribex.pad7.page.buffet.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class PayWayToPayFragment_ViewBinding implements Unbinder {
  private PayWayToPayFragment target;

  /**
   * Kept so unbind can detach the listeners from the same views.
   */
  private View groupWechatView;
  private View groupAlipayView;

  public PayWayToPayFragment_ViewBinding(PayWayToPayFragment target, View source) {
    this.target = target;

    View view;
    target.tvToPay = Utils.findRequiredViewAsType(source, R.id.tv_to_pay, "field 'tvToPay'", TextView.class);
    target.tvCrm = Utils.findRequiredViewAsType(source, R.id.tv_crm, "field 'tvCrm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.group_wechat, "method 'onClick'");
    groupWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_alipay, "method 'onClick'");
    groupAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayWayToPayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToPay = null;
    target.tvCrm = null;

    // Detaching stops later clicks from reaching a fragment whose fields have been cleared.
    groupWechatView.setOnClickListener(null);
    groupWechatView = null;
    groupAlipayView.setOnClickListener(null);
    groupAlipayView = null;
  }
}
