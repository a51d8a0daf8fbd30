/*
 * Connects InputAuthFragment to its layout. The constructor looks up the code display, keyboard
 * and error text by id into the fragment's fields. It routes taps on the tv_auth view to
 * onViewClicked through a debouncing listener, which ignores rapid repeat taps. unbind undoes this
 * once.
 */
package cn.com.pelribex.pad7.page.waiter.order.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.widget.NumKeyDisplayView;
import cn.com.pelribex.pad7.view.widget.NumKeyboardView;

public class InputAuthFragment_ViewBinding implements Unbinder {
  private InputAuthFragment target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View authView;

  public InputAuthFragment_ViewBinding(final InputAuthFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout missing one of these ids fails here rather than later.
    target.etAuth = Utils.findRequiredViewAsType(source, R.id.et_auth, "field 'etAuth'", NumKeyDisplayView.class);
    target.keyboard = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'keyboard'", NumKeyboardView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_auth, "method 'onViewClicked'");
    authView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InputAuthFragment target = this.target;
    // A second unbind fails here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAuth = null;
    target.keyboard = null;
    target.tvError = null;

    authView.setOnClickListener(null);
    authView = null;
  }
}
