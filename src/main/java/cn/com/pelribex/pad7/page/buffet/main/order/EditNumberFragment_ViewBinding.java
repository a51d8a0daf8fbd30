/*
 * Fills EditNumberFragment's display and keyboard fields from a given root view and clears them
 * again on unbind.
 */
package cn.com.pelribex.pad7.page.buffet.main.order;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.widget.NumKeyDisplayView;
import cn.com.pelribex.pad7.view.widget.NumKeyboardView;

public class EditNumberFragment_ViewBinding implements Unbinder {
  private EditNumberFragment target;

  /**
   * Each lookup throws if the id is absent from the root or the view is not of the named type.
   */
  @UiThread
  public EditNumberFragment_ViewBinding(EditNumberFragment target, View source) {
    this.target = target;

    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", NumKeyDisplayView.class);
    target.keyboard = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'keyboard'", NumKeyboardView.class);
  }

  @Override
  public void unbind() {
    EditNumberFragment target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.keyboard = null;
  }
}
