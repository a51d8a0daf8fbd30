/*
 * Connects a ChangeTableFragment to its inflated layout. The constructor looks up the
 * current-table label, the table input and the OK button by id, and sends debounced OK clicks to
 * onViewClicked. unbind clears the fields and the listener.
 */
package cn.com.pelribex.pad7.page.waiter.order.popup;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class ChangeTableFragment_ViewBinding implements Unbinder {
  private ChangeTableFragment target;

  private View okView;

  public ChangeTableFragment_ViewBinding(final ChangeTableFragment target, View source) {
    this.target = target;

    View view;
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tvCurrent'", TextView.class);
    target.etTable = Utils.findRequiredViewAsType(source, R.id.et_table, "field 'etTable'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeTableFragment target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrent = null;
    target.etTable = null;

    okView.setOnClickListener(null);
    okView = null;
  }
}
