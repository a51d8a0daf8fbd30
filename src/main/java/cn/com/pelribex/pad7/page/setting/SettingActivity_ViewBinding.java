/*
 * Connects SettingActivity's switches, text fields and mode label to views under a root, and makes
 * five views call onViewClicked through debounced click listeners. unbind reverses both steps: it
 * clears the activity's fields, then removes the listeners and drops the stored views.
 */
package cn.com.pelribex.pad7.page.setting;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind, which is how a second unbind is detected.
   */
  private SettingActivity target;
  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View viewtv_pad_mode;
  private View viewtv_bind_point;
  private View viewtv_upload_log;
  private View viewtv_clear_images;
  private View viewtv_back;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the root or the view has another type.
    target.swX5 = Utils.findRequiredViewAsType(source, R.id.sw_x5, "field 'swX5'", CompoundButton.class);
    target.swHideBar = Utils.findRequiredViewAsType(source, R.id.sw_hide_bar, "field 'swHideBar'", CompoundButton.class);
    target.swDemo = Utils.findRequiredViewAsType(source, R.id.sw_demo, "field 'swDemo'", CompoundButton.class);
    target.swRotate = Utils.findRequiredViewAsType(source, R.id.sw_rotate, "field 'swRotate'", CompoundButton.class);
    target.swManageTable = Utils.findRequiredViewAsType(source, R.id.sw_manage_table, "field 'swManageTable'", CompoundButton.class);
    target.swArrange = Utils.findRequiredViewAsType(source, R.id.sw_arrange, "field 'swArrange'", CompoundButton.class);
    target.swSysKeyboard = Utils.findRequiredViewAsType(source, R.id.sw_sys_keyboard, "field 'swSysKeyboard'", CompoundButton.class);
    target.swCartAutoShow = Utils.findRequiredViewAsType(source, R.id.sw_cart_auto_show, "field 'swCartAutoShow'", CompoundButton.class);
    target.swSalePlan = Utils.findRequiredViewAsType(source, R.id.sw_sale_plan, "field 'swSalePlan'", CompoundButton.class);
    target.swOnlineOrder = Utils.findRequiredViewAsType(source, R.id.sw_online_order, "field 'swOnlineOrder'", CompoundButton.class);
    target.swHideClear = Utils.findRequiredViewAsType(source, R.id.sw_hide_clear, "field 'swHideClear'", CompoundButton.class);
    target.swWaiterHelp = Utils.findRequiredViewAsType(source, R.id.sw_waiter_help, "field 'swWaiterHelp'", CompoundButton.class);
    target.swHideOrderEntrance = Utils.findRequiredViewAsType(source, R.id.sw_hide_order_entrance, "field 'swHideOrderEntrance'", CompoundButton.class);
    target.swSaveUsername = Utils.findRequiredViewAsType(source, R.id.sw_save_username, "field 'swSaveUsername'", CompoundButton.class);
    target.swHideAddSub = Utils.findRequiredViewAsType(source, R.id.sw_hide_add_sub, "field 'swHideAddSub'", CompoundButton.class);
    target.swAutoPay = Utils.findRequiredViewAsType(source, R.id.sw_auto_pay, "field 'swAutoPay'", CompoundButton.class);
    target.swDark = Utils.findRequiredViewAsType(source, R.id.sw_dark, "field 'swDark'", CompoundButton.class);
    target.etPointCode = Utils.findRequiredViewAsType(source, R.id.et_point_code, "field 'etPointCode'", EditText.class);
    target.etLogText = Utils.findRequiredViewAsType(source, R.id.et_log_text, "field 'etLogText'", EditText.class);
    // tv_pad_mode is both the tvPadMode field and a click source, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_pad_mode, "field 'tvPadMode' and method 'onViewClicked'");
    target.tvPadMode = Utils.castView(view, R.id.tv_pad_mode, "field 'tvPadMode'", TextView.class);
    viewtv_pad_mode = view;
    // Debounced, so rapid repeated taps do not each reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, whose id onViewClicked switches on.
        target.onViewClicked(p0);
      }
    });
    // The remaining four views are click sources only and have no field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_bind_point, "method 'onViewClicked'");
    viewtv_bind_point = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload_log, "method 'onViewClicked'");
    viewtv_upload_log = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_images, "method 'onViewClicked'");
    viewtv_clear_images = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    viewtv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor, tvPadMode included, is cleared.
    target.swX5 = null;
    target.swHideBar = null;
    target.swDemo = null;
    target.swRotate = null;
    target.swManageTable = null;
    target.swArrange = null;
    target.swSysKeyboard = null;
    target.swCartAutoShow = null;
    target.swSalePlan = null;
    target.swOnlineOrder = null;
    target.swHideClear = null;
    target.swWaiterHelp = null;
    target.swHideOrderEntrance = null;
    target.swSaveUsername = null;
    target.swHideAddSub = null;
    target.swAutoPay = null;
    target.swDark = null;
    target.etPointCode = null;
    target.etLogText = null;
    target.tvPadMode = null;

    // The anonymous listeners hold the activity, so removing them stops the views from keeping it
    // reachable.
    viewtv_pad_mode.setOnClickListener(null);
    viewtv_pad_mode = null;
    viewtv_bind_point.setOnClickListener(null);
    viewtv_bind_point = null;
    viewtv_upload_log.setOnClickListener(null);
    viewtv_upload_log = null;
    viewtv_clear_images.setOnClickListener(null);
    viewtv_clear_images = null;
    viewtv_back.setOnClickListener(null);
    viewtv_back = null;
  }
}
