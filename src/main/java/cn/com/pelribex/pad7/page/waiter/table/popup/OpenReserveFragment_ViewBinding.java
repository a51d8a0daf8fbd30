/*
 * Binds the fragment's annotated fields to views in the inflated layout and routes taps on
 * tv_open_table to onViewClicked. unbind reverses this and is valid once per binding.
 */
package cn.com.pelribex.pad7.page.waiter.table.popup;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class OpenReserveFragment_ViewBinding implements Unbinder {
  private OpenReserveFragment target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View openTableView;

  public OpenReserveFragment_ViewBinding(final OpenReserveFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing or has the wrong type, so the layout must
    // contain all of these views.
    target.etPerson = Utils.findRequiredViewAsType(source, R.id.et_person, "field 'etPerson'", EditText.class);
    target.etWaiter = Utils.findRequiredViewAsType(source, R.id.et_waiter, "field 'etWaiter'", EditText.class);
    target.etSalesman = Utils.findRequiredViewAsType(source, R.id.et_salesman, "field 'etSalesman'", EditText.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.tvSalesman = Utils.findRequiredViewAsType(source, R.id.tv_salesman, "field 'tvSalesman'", TextView.class);
    target.tvWaiter = Utils.findRequiredViewAsType(source, R.id.tv_waiter, "field 'tvWaiter'", TextView.class);
    target.swRenewOrder = Utils.findRequiredViewAsType(source, R.id.switch_renew_order, "field 'swRenewOrder'", Switch.class);
    target.llRenewOrder = Utils.findRequiredViewAsType(source, R.id.ll_renew_order, "field 'llRenewOrder'", LinearLayout.class);
    target.clDinerType = Utils.findRequiredViewAsType(source, R.id.cl_dinner_type, "field 'clDinerType'", ConstraintLayout.class);
    target.tvDinnerType = Utils.findRequiredViewAsType(source, R.id.tv_dinner_type, "field 'tvDinnerType'", TextView.class);
    target.ivDinnerType = Utils.findRequiredViewAsType(source, R.id.iv_dinner_type, "field 'ivDinnerType'", ImageView.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.llTableNum = Utils.findRequiredViewAsType(source, R.id.ll_table_num, "field 'llTableNum'", LinearLayout.class);
    target.swFeast = Utils.findRequiredViewAsType(source, R.id.switch_feast, "field 'swFeast'", Switch.class);
    target.etTableNum = Utils.findRequiredViewAsType(source, R.id.et_table_num, "field 'etTableNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_open_table, "method 'onViewClicked'");
    openTableView = view;
    // ButterKnife's debouncing listener ignores further taps until the main thread has handled the
    // first, which stops a double tap from opening the table twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OpenReserveFragment target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPerson = null;
    target.etWaiter = null;
    target.etSalesman = null;
    target.rvOrder = null;
    target.tvSalesman = null;
    target.tvWaiter = null;
    target.swRenewOrder = null;
    target.llRenewOrder = null;
    target.clDinerType = null;
    target.tvDinnerType = null;
    target.ivDinnerType = null;
    target.llType = null;
    target.llTableNum = null;
    target.swFeast = null;
    target.etTableNum = null;

    // Removing the listener stops the view from keeping a reference to the fragment after
    // unbinding.
    openTableView.setOnClickListener(null);
    openTableView = null;
  }
}
