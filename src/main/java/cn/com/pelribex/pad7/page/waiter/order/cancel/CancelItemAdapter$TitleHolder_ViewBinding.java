/*
 * Wires a CancelItemAdapter.TitleHolder to its row view by looking up its check image and title
 * text by id, and clears both on unbind.
 */
package cn.com.pelribex.pad7.page.waiter.order.cancel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class CancelItemAdapter$TitleHolder_ViewBinding implements Unbinder {
  private CancelItemAdapter.TitleHolder target;

  @UiThread
  public CancelItemAdapter$TitleHolder_ViewBinding(CancelItemAdapter.TitleHolder target,
      View source) {
    // Both ids must exist in the class row layout with the stated types, or the lookup raises an
    // error naming the field.
    this.target = target;

    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelItemAdapter.TitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheck = null;
    target.tvTitle = null;
  }
}
