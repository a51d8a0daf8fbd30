/*
 * Connects PayActivity's annotated fields to its views and wires the back button. The one-argument
 * constructor searches the activity's decor view. The two-argument one looks up each field with
 * findRequiredViewAsType, which throws when a view is missing or has another type. It also routes
 * iv_back clicks through a DebouncingOnClickListener to onBackClicked. unbind clears the fields
 * and removes that listener.
 */
package cn.com.pelribex.pad7.page.buffet.pay.online;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  /**
   * Holds the iv_back view so unbind can remove its click listener.
   */
  private View view2131231216;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", TextView.class);
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    target.tvHand = Utils.findRequiredViewAsType(source, R.id.tv_hand, "field 'tvHand'", TextView.class);
    target.tvForce = Utils.findRequiredViewAsType(source, R.id.tv_force, "field 'tvForce'", TextView.class);
    // Only the view is needed here, not its type, because the binding just attaches a click
    // listener to it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
    view2131231216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrder = null;
    target.tvMoney = null;
    target.ivQrCode = null;
    target.tvOption = null;
    target.llCheck = null;
    target.tvHand = null;
    target.tvForce = null;

    view2131231216.setOnClickListener(null);
    view2131231216 = null;
  }
}
