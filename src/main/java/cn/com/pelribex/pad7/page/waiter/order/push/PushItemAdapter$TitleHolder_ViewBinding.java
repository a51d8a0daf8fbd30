/*
 * Binds a TitleHolder's check icon and title text to views in its row by id, and releases both on
 * unbind. Unbinding twice throws because the target reference is already cleared.
 */
package cn.com.pelribex.pad7.page.waiter.order.push;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class PushItemAdapter$TitleHolder_ViewBinding implements Unbinder {
  private PushItemAdapter.TitleHolder target;

  @UiThread
  public PushItemAdapter$TitleHolder_ViewBinding(PushItemAdapter.TitleHolder target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, when the id is absent or the view has another
    // type.
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushItemAdapter.TitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheck = null;
    target.tvTitle = null;
  }
}
