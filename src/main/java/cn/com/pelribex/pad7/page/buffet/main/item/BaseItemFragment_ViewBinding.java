/*
 * ButterKnife binding that fills the fragment's view fields from the inflated layout in its
 * constructor and clears them all in unbind. Each lookup goes through findRequiredViewAsType, so a
 * missing id or a wrong view type fails at bind time with the field name in the message.
 */
package cn.com.pelribex.pad7.page.buffet.main.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.widget.PageIndicator;

public class BaseItemFragment_ViewBinding implements Unbinder {
  private BaseItemFragment target;

  @UiThread
  public BaseItemFragment_ViewBinding(BaseItemFragment target, View source) {
    // The fragment is kept so unbind can null the same fields later.
    this.target = target;

    target.rvClasses = Utils.findRequiredViewAsType(source, R.id.rv_classes, "field 'rvClasses'", RecyclerView.class);
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'pageIndicator'", PageIndicator.class);
    target.rl_vip = Utils.findRequiredViewAsType(source, R.id.rl_vip, "field 'rl_vip'", RelativeLayout.class);
    target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", ImageView.class);
    target.tv_vip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tv_vip'", TextView.class);
    target.imgParent = Utils.findRequiredViewAsType(source, R.id.img_parent, "field 'imgParent'", ImageView.class);
    target.groupActionBar = Utils.findRequiredViewAsType(source, R.id.group_actionbar, "field 'groupActionBar'", ConstraintLayout.class);
    target.ivTicket = Utils.findRequiredViewAsType(source, R.id.iv_ticket, "field 'ivTicket'", ImageView.class);
    target.btnTestClear = Utils.findRequiredViewAsType(source, R.id.btn_test_clear, "field 'btnTestClear'", Button.class);
    target.btnTestRestore = Utils.findRequiredViewAsType(source, R.id.btn_test_restore, "field 'btnTestRestore'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseItemFragment target = this.target;
    // Unbinding is allowed once; a second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // fragment.
    this.target = null;

    target.rvClasses = null;
    target.pageIndicator = null;
    target.rl_vip = null;
    target.imgVip = null;
    target.tv_vip = null;
    target.imgParent = null;
    target.groupActionBar = null;
    target.ivTicket = null;
    target.btnTestClear = null;
    target.btnTestRestore = null;
  }
}
