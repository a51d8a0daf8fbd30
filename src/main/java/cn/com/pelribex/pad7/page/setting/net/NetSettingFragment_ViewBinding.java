/*
 * Connects NetSettingFragment's annotated fields to views in the inflated layout by id, and routes
 * taps on the test-connect view to clickTestConnect through a debouncing listener. unbind reverses
 * this: it nulls every bound field and removes the listener, so the fragment holds no views
 * afterwards.
 */
package cn.com.pelribex.pad7.page.setting.net;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class NetSettingFragment_ViewBinding implements Unbinder {
  private NetSettingFragment target;

  private View testConnectView;

  public NetSettingFragment_ViewBinding(final NetSettingFragment target, View source) {
    this.target = target;

    target.mInputIp = Utils.findRequiredViewAsType(source, R.id.edit_input_ip, "field 'mInputIp'", EditText.class);
    target.mInputPort = Utils.findRequiredViewAsType(source, R.id.edit_input_port, "field 'mInputPort'", EditText.class);
    View view;
    // This view serves both as the mTestConnect field and as the click source. It is kept in
    // testConnectView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_test_connect, "field 'mTestConnect' and method 'clickTestConnect'");
    target.mTestConnect = Utils.castView(view, R.id.tv_test_connect, "field 'mTestConnect'", TextView.class);
    testConnectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickTestConnect(clicked);
      }
    });
    target.mTimeOut = Utils.findRequiredViewAsType(source, R.id.edit_input_time_out, "field 'mTimeOut'", EditText.class);
    target.mDeviceId = Utils.findRequiredViewAsType(source, R.id.tv_device_id, "field 'mDeviceId'", TextView.class);
    target.mDeviceCode = Utils.findRequiredViewAsType(source, R.id.tv_device_code, "field 'mDeviceCode'", TextView.class);
    target.mDeviceCodeLable = Utils.findRequiredViewAsType(source, R.id.tv_device_code_lable, "field 'mDeviceCodeLable'", TextView.class);
  }

  @Override
  public void unbind() {
    NetSettingFragment target = this.target;
    // A second unbind call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputIp = null;
    target.mInputPort = null;
    target.mTestConnect = null;
    target.mTimeOut = null;
    target.mDeviceId = null;
    target.mDeviceCode = null;
    target.mDeviceCodeLable = null;

    testConnectView.setOnClickListener(null);
    testConnectView = null;
  }
}
