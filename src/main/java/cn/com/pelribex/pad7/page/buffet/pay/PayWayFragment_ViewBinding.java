/*
 * Wires PayWayFragment to its layout. groupCrm is stored on the fragment, and the CRM, WeChat and
 * Alipay groups all route clicks to the fragment's onClick through DebouncingOnClickListener. The
 * three group views are kept here so unbind can detach their listeners; unbind throws if called
 * twice.
 */
package cn.com.pelribex.pad7.page.buffet.pay;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class PayWayFragment_ViewBinding implements Unbinder {
  private PayWayFragment target;

  /**
   * Held only so unbind can remove the click listeners from the same views.
   */
  private View groupCrmView;
  private View groupWechatView;
  private View groupAlipayView;

  public PayWayFragment_ViewBinding(PayWayFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.group_crm, "field 'groupCrm' and method 'onClick'");
    // groupCrm is cast to ViewGroup, so a view of another type fails here.
    target.groupCrm = Utils.castView(view, R.id.group_crm, "field 'groupCrm'", ViewGroup.class);
    groupCrmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    PayWayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupCrm = null;

    // Listeners are removed so the views no longer call into the fragment after unbind.
    groupCrmView.setOnClickListener(null);
    groupCrmView = null;
    groupWechatView.setOnClickListener(null);
    groupWechatView = null;
    groupAlipayView.setOnClickListener(null);
    groupAlipayView = null;
  }
}
