/*
 * Looks up the activity's eight annotated views by ID, assigns them to its fields, and clears them
 * again on unbind. The one-argument constructor searches from the window's decor view, so it can
 * only find views after the content view has been set. findRequiredViewAsType throws an exception
 * naming the field if an ID is missing or the view has another type.
 */
package cn.com.pelribex.pad7.page.buffet.main.code;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.widget.MyDrawer;

public class CodeOrderActivity_ViewBinding implements Unbinder {
  private CodeOrderActivity target;

  @UiThread
  public CodeOrderActivity_ViewBinding(CodeOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeOrderActivity_ViewBinding(CodeOrderActivity target, View source) {
    this.target = target;

    // Each of these IDs must exist in the layout with the listed view type, or construction fails
    // at that lookup.
    target.drawerOrder = Utils.findRequiredViewAsType(source, R.id.drawer_order, "field 'drawerOrder'", MyDrawer.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
    target.tvOrderTotal = Utils.findRequiredViewAsType(source, R.id.tv_order_total, "field 'tvOrderTotal'", TextView.class);
    target.ivLogin = Utils.findRequiredViewAsType(source, R.id.iv_login, "field 'ivLogin'", ImageView.class);
    target.btnRefresh = Utils.findRequiredViewAsType(source, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
    target.tvTable = Utils.findRequiredViewAsType(source, R.id.tv_table, "field 'tvTable'", TextView.class);
    target.tvTableTitle = Utils.findRequiredViewAsType(source, R.id.tv_table_title, "field 'tvTableTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeOrderActivity target = this.target;
    // A second unbind throws. After unbind these fields are null, so any later view callback that
    // touches them would dereference null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerOrder = null;
    target.rlContent = null;
    target.ivHome = null;
    target.tvOrderTotal = null;
    target.ivLogin = null;
    target.btnRefresh = null;
    target.tvTable = null;
    target.tvTableTitle = null;
  }
}
