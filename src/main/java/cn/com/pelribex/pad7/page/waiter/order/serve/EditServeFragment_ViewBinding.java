/*
 * Connects an EditServeFragment to its inflated layout. The quantity label, the number display and
 * the numeric keyboard are looked up by id and assigned to the fragment's fields, and the OK
 * button's debounced click calls onViewClicked. unbind undoes this once and throws if the target
 * was already cleared.
 */
package cn.com.pelribex.pad7.page.waiter.order.serve;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.widget.NumKeyDisplayView;
import cn.com.pelribex.pad7.view.widget.NumKeyboardView;

public class EditServeFragment_ViewBinding implements Unbinder {
  private EditServeFragment target;

  private View okView;

  public EditServeFragment_ViewBinding(final EditServeFragment target, View source) {
    this.target = target;

    View view;
    target.tvMax = Utils.findRequiredViewAsType(source, R.id.tv_max, "field 'tvMax'", TextView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", NumKeyDisplayView.class);
    target.keyboard = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'keyboard'", NumKeyboardView.class);
    // A required lookup throws when the id is absent, so a layout without tv_ok fails at bind time
    // instead of leaving OK unwired.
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
    EditServeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMax = null;
    target.etNumber = null;
    target.keyboard = null;

    // The listener is removed before the reference is dropped, so a late click cannot reach a
    // fragment whose view fields are now null.
    okView.setOnClickListener(null);
    okView = null;
  }
}
