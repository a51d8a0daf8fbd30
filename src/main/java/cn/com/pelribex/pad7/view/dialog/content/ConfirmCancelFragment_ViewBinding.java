/*
 * Connects ConfirmCancelFragment's message and button fields to its inflated layout and routes
 * taps on both buttons to the fragment's onClick. unbind clears the fields and both listeners.
 */
package cn.com.pelribex.pad7.view.dialog.content;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class ConfirmCancelFragment_ViewBinding implements Unbinder {
  private ConfirmCancelFragment target;

  private View tvConfirmView;
  private View tvCancelView;

  public ConfirmCancelFragment_ViewBinding(final ConfirmCancelFragment target, View source) {
    this.target = target;

    View view;
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    // Each button is both a field, which onInitView relabels and marks selected, and a click
    // target, so it is looked up once, cast, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // Rapid repeated taps are dropped by the debouncing listener; both buttons call the same
    // onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmCancelFragment target = this.target;
    // A second unbind throws; target is cleared first so the check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;
    target.tvConfirm = null;
    target.tvCancel = null;

    // Clearing the listeners drops the anonymous listeners that capture the fragment.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
