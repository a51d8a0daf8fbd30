/*
 * Binds the views of the open-table popup's layout into the fields of an OpenTableFragment and
 * wires its two confirm buttons to the fragment's click handler. The constructor looks up every
 * view in the given source view, stores it on the fragment and attaches debounced click listeners.
 * unbind must then be called once, at most, to clear the fragment's fields and detach those
 * listeners so the views can be released.
 */
package cn.com.pelribex.pad7.page.waiter.table.popup;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.widget.NumKeyDisplayView;
import cn.com.pelribex.pad7.view.widget.NumKeyboardView;

public class OpenTableFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private OpenTableFragment target;

  /**
   * Holds the tvOk view separately so unbind can still remove its listener after target.tvOk has
   * been set to null.
   */
  private View tvOkView;

  private View tvOk2View;

  /**
   * Each required lookup throws if the id is absent from source or the view has another type, and
   * the quoted string names the field in that error, so a layout lacking any of these ids fails
   * here rather than later.
   */
  public OpenTableFragment_ViewBinding(final OpenTableFragment target, View source) {
    this.target = target;

    target.etPerson = Utils.findRequiredViewAsType(source, R.id.et_person, "field 'etPerson'", NumKeyDisplayView.class);
    target.etWaiter = Utils.findRequiredViewAsType(source, R.id.et_waiter, "field 'etWaiter'", NumKeyDisplayView.class);
    target.etSalesman = Utils.findRequiredViewAsType(source, R.id.et_salesman, "field 'etSalesman'", NumKeyDisplayView.class);
    target.etTableNum = Utils.findRequiredViewAsType(source, R.id.et_table_num, "field 'etTableNum'", NumKeyDisplayView.class);
    target.keyboard = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'keyboard'", NumKeyboardView.class);
    target.tvSalesman = Utils.findRequiredViewAsType(source, R.id.tv_salesman, "field 'tvSalesman'", TextView.class);
    target.tvWaiter = Utils.findRequiredViewAsType(source, R.id.tv_waiter, "field 'tvWaiter'", TextView.class);
    View view;
    // The view is looked up once and reused for the field, the kept reference and the listener.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    // The debouncing listener ignores further clicks that arrive before the first one has been
    // handled, so fast double taps do not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    // tvOk2 calls the same onViewClicked as tvOk, with no argument telling the two apart.
    view = Utils.findRequiredView(source, R.id.tv_ok2, "field 'tvOk2' and method 'onViewClicked'");
    target.tvOk2 = Utils.castView(view, R.id.tv_ok2, "field 'tvOk2'", TextView.class);
    tvOk2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.groupSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'groupSort'", ViewGroup.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", ViewGroup.class);
    target.llTableNum = Utils.findRequiredViewAsType(source, R.id.ll_table_num, "field 'llTableNum'", ViewGroup.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.clRemark = Utils.findRequiredViewAsType(source, R.id.cl_remark, "field 'clRemark'", ConstraintLayout.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.etRemark2 = Utils.findRequiredViewAsType(source, R.id.et_remark2, "field 'etRemark2'", EditText.class);
    target.swRenewOrder = Utils.findRequiredViewAsType(source, R.id.sw_renew_order, "field 'swRenewOrder'", Switch.class);
    target.llRenewOrder = Utils.findRequiredViewAsType(source, R.id.ll_renew_order, "field 'llRenewOrder'", LinearLayout.class);
    target.tvRenewOrder = Utils.findRequiredViewAsType(source, R.id.tv_renew_order, "field 'tvRenewOrder'", TextView.class);
    target.llDinerType = Utils.findRequiredViewAsType(source, R.id.ll_diner_type, "field 'llDinerType'", LinearLayout.class);
    target.tvDinnerType = Utils.findRequiredViewAsType(source, R.id.tv_diner_type_value, "field 'tvDinnerType'", TextView.class);
    target.swFeast = Utils.findRequiredViewAsType(source, R.id.sw_feast, "field 'swFeast'", Switch.class);
  }

  @Override
  public void unbind() {
    OpenTableFragment target = this.target;
    // A second unbind call, or one after a failed clear, lands here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binder no longer refers to the fragment.
    this.target = null;

    // Nulling every bound field drops the fragment's references to the view tree, so a destroyed
    // view hierarchy is not kept alive through the fragment.
    target.etPerson = null;
    target.etWaiter = null;
    target.etSalesman = null;
    target.etTableNum = null;
    target.keyboard = null;
    target.tvSalesman = null;
    target.tvWaiter = null;
    target.tvOk = null;
    target.tvOk2 = null;
    target.groupSort = null;
    target.llType = null;
    target.llTableNum = null;
    target.tvSort = null;
    target.clRemark = null;
    target.etRemark = null;
    target.etRemark2 = null;
    target.swRenewOrder = null;
    target.llRenewOrder = null;
    target.tvRenewOrder = null;
    target.llDinerType = null;
    target.tvDinnerType = null;
    target.swFeast = null;

    // Listeners capture the fragment, so they are removed to break the view-to-fragment reference
    // as well.
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    tvOk2View.setOnClickListener(null);
    tvOk2View = null;
  }
}
