/*
 * Connects a BuffetActivity's status views, cart group, drawer and two click handlers to the
 * activity, and undoes this in unbind. The one-argument constructor searches the window's decor
 * view, so the activity's content view must already be set. The two-argument form searches any
 * given root. The fields view2131232317 and view2131231101 keep the two clickable views, so unbind
 * can remove their listeners after the activity fields are cleared.
 */
package cn.com.pelribex.pad7.page.buffet.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.widget.MyDrawer;

import de.hdodenhof.circleimageview.CircleImageView;

public class BuffetActivity_ViewBinding implements Unbinder {
  private BuffetActivity target;

  /**
   * This view is kept here only so that unbind can detach its click listener.
   */
  private View view2131232317;

  private View view2131231101;

  @UiThread
  public BuffetActivity_ViewBinding(BuffetActivity target) {
    // The decor view is used as the search root because it contains the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuffetActivity_ViewBinding(BuffetActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the field if its id is missing
    // or has the wrong type. The layout must therefore define every one of these ids.
    target.tvTable = Utils.findRequiredViewAsType(source, R.id.tv_table, "field 'tvTable'", TextView.class);
    target.ivWifi = Utils.findRequiredViewAsType(source, R.id.iv_wifi, "field 'ivWifi'", ImageView.class);
    target.ivBattery = Utils.findRequiredViewAsType(source, R.id.iv_battery, "field 'ivBattery'", ImageView.class);
    target.ivLogin = Utils.findRequiredViewAsType(source, R.id.iv_login, "field 'ivLogin'", ImageView.class);
    target.tvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'tvTemp'", TextView.class);
    target.tvBattery = Utils.findRequiredViewAsType(source, R.id.tv_battery, "field 'tvBattery'", TextView.class);
    target.tvOrderTotal = Utils.findRequiredViewAsType(source, R.id.tv_order_total, "field 'tvOrderTotal'", TextView.class);
    target.ivFake = Utils.findRequiredViewAsType(source, R.id.iv_fake, "field 'ivFake'", CircleImageView.class);
    target.groupShopcart = Utils.findRequiredViewAsType(source, R.id.group_shopcart, "field 'groupShopcart'", ViewGroup.class);
    target.drawerOrder = Utils.findRequiredViewAsType(source, R.id.drawer_order, "field 'drawerOrder'", MyDrawer.class);
    target.tvTableTitle = Utils.findRequiredViewAsType(source, R.id.tv_table_title, "field 'tvTableTitle'", TextView.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
    // The background view is looked up once and used twice: it is stored in viewBg and also given
    // the onClickBg handler.
    view = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg' and method 'onClickBg'");
    target.viewBg = view;
    view2131232317 = view;
    // ButterKnife's debouncing listener drops clicks that arrive before the previous click has
    // been handled, so a quick double tap runs onClickBg once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBg();
      }
    });
    // group_handle is only a click source and has no activity field, so it is held solely in
    // view2131231101.
    view = Utils.findRequiredView(source, R.id.group_handle, "method 'onClickHandle'");
    view2131231101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHandle();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuffetActivity target = this.target;
    // Calling unbind twice throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTable = null;
    target.ivWifi = null;
    target.ivBattery = null;
    target.ivLogin = null;
    target.tvTemp = null;
    target.tvBattery = null;
    target.tvOrderTotal = null;
    target.ivFake = null;
    target.groupShopcart = null;
    target.drawerOrder = null;
    target.tvTableTitle = null;
    target.ivHome = null;
    target.viewBg = null;

    // The listeners are removed through the saved views, which this object holds rather than the
    // activity, and then those references are dropped.
    view2131232317.setOnClickListener(null);
    view2131232317 = null;
    view2131231101.setOnClickListener(null);
    view2131231101 = null;
  }
}
