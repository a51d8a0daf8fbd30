/*
 * Binds 23 views of PayFragment by id and clears all of them on unbind. These are the amount and
 * fee texts, the deposit views, the two pay recyclers, the page indicator, the OK and print
 * buttons, and several containers. Every lookup is required, so a missing id fails at binding time
 * instead of leaving a field null.
 */
package cn.com.pelribex.pad7.page.waiter.pay;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.widget.PageIndicator;

public class PayFragment_ViewBinding implements Unbinder {
  private PayFragment target;

  @UiThread
  public PayFragment_ViewBinding(PayFragment target, View source) {
    this.target = target;

    // The amount texts (actual, to pay, paid, change) are bound first.
    target.tvActual = Utils.findRequiredViewAsType(source, R.id.tv_actual, "field 'tvActual'", TextView.class);
    target.tvTo = Utils.findRequiredViewAsType(source, R.id.tv_to, "field 'tvTo'", TextView.class);
    target.tvPayed = Utils.findRequiredViewAsType(source, R.id.tv_payed, "field 'tvPayed'", TextView.class);
    target.tvSmall = Utils.findRequiredViewAsType(source, R.id.tv_small, "field 'tvSmall'", TextView.class);
    // Ids do not always match the field names: tv_serve is bound to tvServer, and tv_serve_title
    // is bound to tvServerTitle below.
    target.tvServer = Utils.findRequiredViewAsType(source, R.id.tv_serve, "field 'tvServer'", TextView.class);
    target.tvPref = Utils.findRequiredViewAsType(source, R.id.tv_pref, "field 'tvPref'", TextView.class);
    target.tvOffFee = Utils.findRequiredViewAsType(source, R.id.tv_off_fee, "field 'tvOffFee'", TextView.class);
    target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
    target.tvDepositTitle = Utils.findRequiredViewAsType(source, R.id.tv_deposit_title, "field 'tvDepositTitle'", TextView.class);
    target.tvDepositRegister = Utils.findRequiredViewAsType(source, R.id.tv_deposit_register, "field 'tvDepositRegister'", TextView.class);
    target.tvServerTitle = Utils.findRequiredViewAsType(source, R.id.tv_serve_title, "field 'tvServerTitle'", TextView.class);
    // Bound as a plain View with no type check, unlike the other fields.
    target.viewService = Utils.findRequiredView(source, R.id.view_service, "field 'viewService'");
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.tvLow = Utils.findRequiredViewAsType(source, R.id.tv_low, "field 'tvLow'", TextView.class);
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'pageIndicator'", PageIndicator.class);
    // rvPay and rvPayed are two separate RecyclerViews.
    target.rvPay = Utils.findRequiredViewAsType(source, R.id.rv_pay, "field 'rvPay'", RecyclerView.class);
    target.rvPayed = Utils.findRequiredViewAsType(source, R.id.rv_payed, "field 'rvPayed'", RecyclerView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    // groupPref is typed only as ViewGroup, and clMai must be a ConstraintLayout in the layout.
    target.groupPref = Utils.findRequiredViewAsType(source, R.id.group_pref, "field 'groupPref'", ViewGroup.class);
    target.clMai = Utils.findRequiredViewAsType(source, R.id.cl_mai, "field 'clMai'", ConstraintLayout.class);
    target.tvMai = Utils.findRequiredViewAsType(source, R.id.tv_mai, "field 'tvMai'", TextView.class);
    target.imgRevert = Utils.findRequiredViewAsType(source, R.id.img_revert, "field 'imgRevert'", ImageView.class);
    target.tvPrint = Utils.findRequiredViewAsType(source, R.id.tv_print, "field 'tvPrint'", TextView.class);
  }

  @Override
  public void unbind() {
    // Once unbind has run, calling it again throws; every field bound above is set to null below.
    PayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActual = null;
    target.tvTo = null;
    target.tvPayed = null;
    target.tvSmall = null;
    target.tvServer = null;
    target.tvPref = null;
    target.tvOffFee = null;
    target.tvDeposit = null;
    target.tvDepositTitle = null;
    target.tvDepositRegister = null;
    target.tvServerTitle = null;
    target.viewService = null;
    target.imgRight = null;
    target.tvLow = null;
    target.pageIndicator = null;
    target.rvPay = null;
    target.rvPayed = null;
    target.tvOk = null;
    target.groupPref = null;
    target.clMai = null;
    target.tvMai = null;
    target.imgRevert = null;
    target.tvPrint = null;
  }
}
