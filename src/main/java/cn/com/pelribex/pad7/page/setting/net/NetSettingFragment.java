/*
 * Shows the network settings screen: it fills the IP, port, timeout, device id and device code
 * fields from SettingPreference, binds BuffetSocketService while the view exists, and passes the
 * typed IP to NetSettingPresenter when the test-connect button is tapped. The presenter answers
 * through the NetSettingView methods. These show messages, update the device code and, when the
 * shop id changes, ask the bound service to reconnect. On teardown the fragment records whether
 * the stored IP changed and unbinds the service.
 */
package cn.com.pelribex.pad7.page.setting.net;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.com.pelribex.pad7.BaseFragment;
import cn.com.pelribex.pad7.IFragmentHolder;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.service.BuffetSocketService;
import cn.com.pelribex.pad7.utils.ClickUtil;

public class NetSettingFragment extends BaseFragment<NetSettingPresenter> implements NetSettingView {

    @BindView(R.id.edit_input_ip)
    EditText mInputIp;
    @BindView(R.id.edit_input_port)
    EditText mInputPort;
    @BindView(R.id.edit_input_time_out)
    EditText mTimeOut;
    @BindView(R.id.tv_device_id)
    TextView mDeviceId;
    @BindView(R.id.tv_test_connect)
    TextView mTestConnect;
    @BindView(R.id.tv_device_code)
    TextView mDeviceCode;
    @BindView(R.id.tv_device_code_lable)
    TextView mDeviceCodeLable;

    private BuffetSocketService buffetSocketService;
    private String mInitIp;

    @Override
    protected NetSettingPresenter createPresenter() {
        return new NetSettingPresenter();
    }

    @Override
    protected void onBindFragmentHolder(IFragmentHolder holder) {

    }

    @Override
    protected int getContentRes() {
        return R.layout.fragment_net_setting;
    }

    @Override
    protected void onInitView() {
        // Binding is undone in onDestroyView. The service reference only arrives later, in the
        // connection callback, so buffetSocketService stays null until then.
        getActivity().bindService(new Intent(getActivity(), BuffetSocketService.class), connection, Context.BIND_AUTO_CREATE);

        // Snapshot of the stored IP, compared in onDestroyView to decide whether the address
        // changed during this visit.
        mInitIp = SettingPreference.getIP();

        mInputIp.setSelectAllOnFocus(true);
        mTimeOut.setSelectAllOnFocus(true);
        mDeviceId.setText(SettingPreference.getDevId());
        if(!TextUtils.isEmpty(SettingPreference.getDevCode())){
            showDeviceCode(SettingPreference.getDevCode());
        }
        if(!TextUtils.isEmpty(String.valueOf(SettingPreference.getTimeOut()))){
            mTimeOut.setText(String.valueOf(SettingPreference.getTimeOut()));
        }
        mInputIp.setText(SettingPreference.getIP());
        mInputPort.setText(SettingPreference.getPort());
    }


    @Override
    public void showDeviceCode(String code) {
        if (TextUtils.isEmpty(code)) {
            mDeviceCodeLable.setVisibility(View.VISIBLE);
            mDeviceCode.setText("");
        } else {
            mDeviceCodeLable.setVisibility(View.GONE);
            mDeviceCode.setText(code);
        }
    }

    @Override
    public void showMessage(String err) {
        showMessageShort(err);
    }

    @OnClick({R.id.tv_test_connect})
    public void clickTestConnect(View view) {
        // ClickUtil filters repeated taps, and an empty IP or timeout field stops with a message.
        // Only the IP text is passed on, and the presenter builds the full address from it.
        if (ClickUtil.isSingleClick()) {
            if (TextUtils.isEmpty(mInputIp.getText())) {
                showMessage(getString(R.string.ip_empty));
                return;
            }
            if (TextUtils.isEmpty(mTimeOut.getText())) {
                showMessage(getString(R.string.time_out_empty));
                return;
            }
            presenter.testConnect(mInputIp.getText().toString());
        }

    }

    @Override
    public void onDestroyView() {
        // The presenter stores a new IP only after a successful test, so the flag is true only
        // when such a test saved an address different from mInitIp.
        SettingPreference.setIpChanged(!TextUtils.equals(SettingPreference.getIP(), mInitIp));
        // unbindService throws if the service is not bound; catching it lets the view teardown
        // still complete.
        try {
            getActivity().unbindService(connection);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    @Override
    public void onShopChanged() {
        // Still null if onServiceConnected has not run yet, in which case no reconnect happens.
        if (buffetSocketService != null) {
            buffetSocketService.reconnect();
        }
    }

    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            buffetSocketService = ((BuffetSocketService.PushBinder) service).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };
}
