/*
 * Connects WeighConfirmActivity's six view fields to their views by id. The constructor fills the
 * fields, and unbind clears them again. Each instance serves a single target between those two
 * calls.
 */
package cn.com.pelribex.pad7.page.waiter.order.weigh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class WeighConfirmActivity_ViewBinding implements Unbinder {
  private WeighConfirmActivity target;

  @UiThread
  public WeighConfirmActivity_ViewBinding(WeighConfirmActivity target) {
    // Uses the window's decor view as the search root, so the ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeighConfirmActivity_ViewBinding(WeighConfirmActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the expected type, so a layout
    // change fails here rather than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'rvItems'", RecyclerView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.groupAll = Utils.findRequiredViewAsType(source, R.id.group_select_all, "field 'groupAll'", LinearLayout.class);
    target.ivAll = Utils.findRequiredViewAsType(source, R.id.iv_select_all, "field 'ivAll'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeighConfirmActivity target = this.target;
    // A second unbind throws. The first one nulls both the target reference and its fields, so the
    // views are no longer held through either.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvItems = null;
    target.tvConfirm = null;
    target.ivBack = null;
    target.groupAll = null;
    target.ivAll = null;
  }
}
