/*
 * Binds WaitActivity's view fields to the views in its layout and sends clicks on four views to
 * WaitActivity.onClick. The constructor looks up each view by id, fails when a required id is
 * missing and attaches DebouncingOnClickListener instances, which let only one click through at a
 * time. unbind reverses all of this: it clears the target's fields and detaches the listeners, and
 * it can be called only once.
 */
package cn.com.pelribex.pad7.page.wait;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

import com.youth.banner.Banner;

public class WaitActivity_ViewBinding implements Unbinder {
  private WaitActivity target;

  /**
   * These four views are kept here so unbind can remove their listeners; group_setting and
   * group_waiter exist only here and never appear on the activity.
   */
  private View viewGroupTable;

  private View viewGroupBuffet;

  private View viewGroupSetting;

  private View viewGroupWaiter;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set when
   * this runs.
   */
  public WaitActivity_ViewBinding(WaitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WaitActivity_ViewBinding(final WaitActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when the id is absent from source, and the quoted text names the
    // missing field in the error.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.lmbanner = Utils.findRequiredViewAsType(source, R.id.lmbanner, "field 'lmbanner'", Banner.class);
    target.ivWifi = Utils.findRequiredViewAsType(source, R.id.iv_wifi, "field 'ivWifi'", ImageView.class);
    target.ivBattery = Utils.findRequiredViewAsType(source, R.id.iv_battery, "field 'ivBattery'", ImageView.class);
    target.tvBattery = Utils.findRequiredViewAsType(source, R.id.tv_battery, "field 'tvBattery'", TextView.class);
    target.tvTable = Utils.findRequiredViewAsType(source, R.id.tv_table, "field 'tvTable'", TextView.class);
    target.tvDemoMode = Utils.findRequiredViewAsType(source, R.id.tv_demo_mode, "field 'tvDemoMode'", TextView.class);
    // view is reused: the same lookup feeds both the cast field and the stored listener holder.
    view = Utils.findRequiredView(source, R.id.group_table, "field 'groupTable' and method 'onClick'");
    target.groupTable = Utils.castView(view, R.id.group_table, "field 'groupTable'", ViewGroup.class);
    viewGroupTable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.btnNoMenu = Utils.findRequiredViewAsType(source, R.id.btn_no_menu, "field 'btnNoMenu'", Button.class);
    target.btnSettingQuick = Utils.findRequiredViewAsType(source, R.id.btn_setting_quick, "field 'btnSettingQuick'", Button.class);
    target.btnLoginQuick = Utils.findRequiredViewAsType(source, R.id.btn_login_quick, "field 'btnLoginQuick'", Button.class);
    target.btnLoad = Utils.findRequiredViewAsType(source, R.id.btn_load, "field 'btnLoad'", Button.class);
    target.btnCode = Utils.findRequiredViewAsType(source, R.id.btn_code, "field 'btnCode'", Button.class);
    view = Utils.findRequiredView(source, R.id.group_buffet, "field 'groupBuffet' and method 'onClick'");
    target.groupBuffet = Utils.castView(view, R.id.group_buffet, "field 'groupBuffet'", LinearLayout.class);
    viewGroupBuffet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_setting, "method 'onClick'");
    viewGroupSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_waiter, "method 'onClick'");
    viewGroupWaiter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WaitActivity target = this.target;
    // target is set to null before the fields are cleared, so a second unbind call throws at this
    // check instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.lmbanner = null;
    target.ivWifi = null;
    target.ivBattery = null;
    target.tvBattery = null;
    target.tvTable = null;
    target.tvDemoMode = null;
    target.groupTable = null;
    target.btnNoMenu = null;
    target.btnSettingQuick = null;
    target.btnLoginQuick = null;
    target.btnLoad = null;
    target.btnCode = null;
    target.groupBuffet = null;

    // The listeners are removed as well, so the views no longer reference the activity through
    // their click handlers.
    viewGroupTable.setOnClickListener(null);
    viewGroupTable = null;
    viewGroupBuffet.setOnClickListener(null);
    viewGroupBuffet = null;
    viewGroupSetting.setOnClickListener(null);
    viewGroupSetting = null;
    viewGroupWaiter.setOnClickListener(null);
    viewGroupWaiter = null;
  }
}
