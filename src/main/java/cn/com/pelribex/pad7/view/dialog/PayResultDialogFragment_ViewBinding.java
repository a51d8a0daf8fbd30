/*
 * Connects PayResultDialogFragment's icon, message and confirm fields to its inflated layout and
 * routes taps on the confirm view to the fragment's onClick. unbind clears every field and the
 * listener.
 */
package cn.com.pelribex.pad7.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class PayResultDialogFragment_ViewBinding implements Unbinder {
  private PayResultDialogFragment target;

  private View tvConfirmView;

  public PayResultDialogFragment_ViewBinding(final PayResultDialogFragment target, View source) {
    this.target = target;

    View view;
    target.ivResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'ivResult'", ImageView.class);
    target.tvMessageMain = Utils.findRequiredViewAsType(source, R.id.tv_message_main, "field 'tvMessageMain'", TextView.class);
    target.tvMessageSub = Utils.findRequiredViewAsType(source, R.id.tv_message_sub, "field 'tvMessageSub'", TextView.class);
    // The confirm view is both the tvConfirm field that the countdown relabels and the click
    // target, so it is looked up once, cast, and kept in tvConfirmView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // Rapid repeated taps are dropped by the debouncing listener; the fragment's own isConfirmed
    // guard still covers a tap racing the countdown.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayResultDialogFragment target = this.target;
    // A second unbind throws; target is cleared first so the check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivResult = null;
    target.tvMessageMain = null;
    target.tvMessageSub = null;
    target.tvConfirm = null;

    // Clearing the listener drops the anonymous listener that captures the fragment.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
