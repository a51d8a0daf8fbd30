/*
 * Connects MessageWhiteFragment's title and message fields to its inflated layout and routes taps
 * on the close view to the fragment's onClick. unbind clears the fields and the listener.
 */
package cn.com.pelribex.pad7.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class MessageWhiteFragment_ViewBinding implements Unbinder {
  private MessageWhiteFragment target;

  private View ivCloseView;

  public MessageWhiteFragment_ViewBinding(final MessageWhiteFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    // The close view is bound only as a click target, not as a field, so the binding keeps its own
    // reference for unbind.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    // Rapid repeated taps are dropped by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageWhiteFragment target = this.target;
    // A second unbind throws; target is cleared first so the check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMessage = null;

    // Clearing the listener drops the anonymous listener that captures the fragment.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
