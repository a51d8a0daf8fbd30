/*
 * Fills the two fields of an OrderConfirmItemAdapter.TitleHolder, the title text and the serve-way
 * group, from an inflated class-title row. unbind clears them again and throws if it is called a
 * second time.
 */
package cn.com.pelribex.pad7.page.buffet.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class OrderConfirmItemAdapter$TitleHolder_ViewBinding implements Unbinder {
  private OrderConfirmItemAdapter.TitleHolder target;

  @UiThread
  public OrderConfirmItemAdapter$TitleHolder_ViewBinding(OrderConfirmItemAdapter.TitleHolder target,
      View source) {
    this.target = target;

    // Both ids must exist in the title layout with these types, or the constructor throws
    // IllegalStateException.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.groupServe = Utils.findRequiredViewAsType(source, R.id.group_serve, "field 'groupServe'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderConfirmItemAdapter.TitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.groupServe = null;
  }
}
