/*
 * Connects GiftActivity's annotated fields and click handler to views in its layout, and undoes
 * this in unbind. The constructor finds every required view by id and stores it into the
 * activity's package-visible fields. It then sends taps on the back button and the confirm button
 * to onViewClicked. It keeps those two views so that unbind can remove their listeners.
 */
package cn.com.pelribex.pad7.page.waiter.order.cancel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class GiftActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second unbind call sees the null and throws.
   */
  private GiftActivity target;

  /**
   * view2131231216 holds the back button and view2131231806 holds the confirm button, kept only
   * for unbind.
   */
  private View view2131231216;
  private View view2131231806;

  @UiThread
  public GiftActivity_ViewBinding(GiftActivity target) {
    // With no root given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftActivity_ViewBinding(final GiftActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name if the id is missing or the view is
    // not of the given type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.groupTitle = Utils.findRequiredViewAsType(source, R.id.group_title, "field 'groupTitle'", ViewGroup.class);
    target.rvReasons = Utils.findRequiredViewAsType(source, R.id.rv_reasons, "field 'rvReasons'", RecyclerView.class);
    target.rlCan = Utils.findRequiredViewAsType(source, R.id.rl_can, "field 'rlCan'", RelativeLayout.class);
    target.rlAlready = Utils.findRequiredViewAsType(source, R.id.rl_already, "field 'rlAlready'", RelativeLayout.class);
    target.tvCanGift = Utils.findRequiredViewAsType(source, R.id.tv_can_gift, "field 'tvCanGift'", TextView.class);
    target.tvAlreadyGift = Utils.findRequiredViewAsType(source, R.id.tv_already_gift, "field 'tvAlreadyGift'", TextView.class);
    target.viewCan = Utils.findRequiredView(source, R.id.view_can, "field 'viewCan'");
    target.viewAlready = Utils.findRequiredView(source, R.id.view_already, "field 'viewAlready'");
    target.etAuth = Utils.findRequiredViewAsType(source, R.id.et_auth, "field 'etAuth'", EditText.class);
    target.groupSelectAll = Utils.findRequiredViewAsType(source, R.id.group_select_all, "field 'groupSelectAll'", ViewGroup.class);
    target.ivSelectAll = Utils.findRequiredViewAsType(source, R.id.iv_select_all, "field 'ivSelectAll'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131231216 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive close together, so one tap on back
    // or confirm runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view2131231806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftActivity target = this.target;
    // Takes the target and clears it first, so a second call fails instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.groupTitle = null;
    target.rvReasons = null;
    target.rlCan = null;
    target.rlAlready = null;
    target.tvCanGift = null;
    target.tvAlreadyGift = null;
    target.viewCan = null;
    target.viewAlready = null;
    target.etAuth = null;
    target.groupSelectAll = null;
    target.ivSelectAll = null;

    // Removing the listeners breaks the link from the views back to the activity.
    view2131231216.setOnClickListener(null);
    view2131231216 = null;
    view2131231806.setOnClickListener(null);
    view2131231806 = null;
  }
}
