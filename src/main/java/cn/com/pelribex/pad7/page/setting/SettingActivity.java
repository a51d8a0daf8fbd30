/*
 * Settings screen. onSubCreate attaches the network-settings fragment and shows the pad mode and
 * the bound point code. It then asks the presenter for bottom-bar and demo state, sets every
 * switch from its stored preference, and routes later toggles to the presenter. Clicks on the
 * mode, bind, upload, clear and back views arrive through onViewClicked. Presenter answers come
 * back through the FuncView methods at the end, which update the switches.
 */
package cn.com.pelribex.pad7.page.setting;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.pelribex.pad7.BaseActivity;
import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.conf.Constants;
import cn.com.pelribex.pad7.model.db.entity.Point;
import cn.com.pelribex.pad7.model.db.entity.PointDao;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.page.setting.func.FuncPresenterImpl;
import cn.com.pelribex.pad7.page.setting.func.FuncView;
import cn.com.pelribex.pad7.page.setting.func.PadModeSelector;
import cn.com.pelribex.pad7.page.setting.net.NetSettingFragment;
import cn.com.pelribex.pad7.page.update.ImageUpgradeDialog;
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment;

/**
 * 设置页面：网络设置（设备注册）、平板模式、功能开关、自助绑定桌台
 */
public class SettingActivity extends BaseActivity<FuncPresenterImpl> implements FuncView {

    /**
     * Filled from the layout by SettingActivity_ViewBinding and set back to null by its unbind.
     */
    CompoundButton swX5, swHideBar, swDemo, swRotate, swManageTable, swArrange, swSysKeyboard,
            swCartAutoShow, swSalePlan, swOnlineOrder, swHideClear, swWaiterHelp,
            swHideOrderEntrance, swSaveUsername, swHideAddSub, swAutoPay, swDark;
    TextView tvPadMode;
    EditText etPointCode;
    EditText etLogText;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_setting;
    }

    @Override
    protected FuncPresenterImpl createPresenter() {
        return new FuncPresenterImpl();
    }

    @Override
    protected void onSubCreate() {
        // commitNow runs the transaction synchronously, so the fragment is attached before the
        // rest of setup.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_net_setting, new NetSettingFragment())
                .commitNow();
        showPadMode();
        etPointCode.setText(SettingPreference.getPointCode());
        // Answers come back through showBottomBar and showModel; one that arrives before the
        // bindSwitch calls below is replaced by the stored preference those calls apply.
        presenter.getBottomBarState();
        presenter.getModel();
        // Only this switch writes its preference here; each other switch hands the new state to
        // the presenter alone.
        bindSwitch(swX5, SettingPreference.isEnableTxx5(), (b, c) -> {
            SettingPreference.setEnableTxx5(c);
            presenter.enableTxX5(c);
        });
        bindSwitch(swHideBar, SettingPreference.isHideBottombar(), (b, c) -> presenter.hideBottomBar(c));
        bindSwitch(swDemo, SettingPreference.getShowModel(), (b, c) -> presenter.showModel(c));
        bindSwitch(swRotate, SettingPreference.isEnableRotate(), (b, c) -> presenter.enableRotate(c));
        bindSwitch(swManageTable, SettingPreference.isEnableManageTable(), (b, c) -> presenter.enableMangeTable(c));
        bindSwitch(swArrange, SettingPreference.isEnableArrange(), (b, c) -> presenter.enableArrange(c));
        bindSwitch(swSysKeyboard, SettingPreference.isUseSysKeyboard(), (b, c) -> presenter.enableKeyboard(c));
        bindSwitch(swCartAutoShow, SettingPreference.isShopCartAutoShow(), (b, c) -> presenter.enableShopCartAutoShow(c));
        bindSwitch(swSalePlan, SettingPreference.isEnableSalesPlan(), (b, c) -> presenter.enableSalePlan(c));
        bindSwitch(swOnlineOrder, SettingPreference.isUseOnlineOrder(), (b, c) -> presenter.enableOnlineOrder(c));
        bindSwitch(swHideClear, SettingPreference.isHideClear(), (b, c) -> presenter.enableHideClear(c));
        bindSwitch(swWaiterHelp, SettingPreference.isNeedWaiterHelp(), (b, c) -> presenter.enableWaiterHelp(c));
        bindSwitch(swHideOrderEntrance, SettingPreference.isHideGoOrderEntrance(), (b, c) -> presenter.enableHideGoOrderEntrance(c));
        bindSwitch(swSaveUsername, SettingPreference.isSaveWaiterUsername(), (b, c) -> presenter.enableSaveUsername(c));
        bindSwitch(swHideAddSub, SettingPreference.isNotShowAddSub(), (b, c) -> presenter.enableNotShowAddSub(c));
        bindSwitch(swAutoPay, SettingPreference.isOrderedAutoPay(), (b, c) -> presenter.enableAutoPay(c));
        bindSwitch(swDark, SettingPreference.isUseDarkModel(), (b, c) -> presenter.enableUseDarkModel(c));
    }

    private void bindSwitch(CompoundButton button, boolean checked, CompoundButton.OnCheckedChangeListener listener) {
        // Checked is set before the listener is attached, so applying the stored state on first
        // bind triggers no presenter call.
        button.setChecked(checked);
        button.setOnCheckedChangeListener(listener);
    }

    private void showPadMode() {
        // Any mode other than USE_MODE_BUFFET shows the waiter label.
        tvPadMode.setText(SettingPreference.getUseMode() == Constants.USE_MODE_BUFFET ? R.string.setting_mode_self : R.string.setting_mode_waiter);
    }

    public void onViewClicked(View view) {
        // Ids without a case are ignored.
        switch (view.getId()) {
            case R.id.tv_pad_mode:
                PadModeSelector selector = new PadModeSelector();
                // The new mode value is unused; showPadMode rereads it from the preference.
                selector.setOnPadModeChangedListener(newMode -> showPadMode());
                CommonDialogFragment dialog = new CommonDialogFragment();
                dialog.setTitle(getString(R.string.setting_pad_mode));
                dialog.setContentFragment(selector);
                dialog.setShowConfirm(true);
                dialog.show(getSupportFragmentManager(), "PadModeSelector");
                break;
            case R.id.tv_bind_point:
                // Text is trimmed, so whitespace-only input clears the binding.
                bindPoint(etPointCode.getText().toString().trim());
                break;
            case R.id.tv_upload_log:
                // Log text is passed untrimmed and may be empty.
                presenter.uploadLog(etLogText.getText().toString());
                break;
            case R.id.tv_clear_images:
                presenter.clearImages();
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }

    /** 自助模式绑定的桌台：须是数据更新后本地已有的桌台 */
    private void bindPoint(String code) {
        // Empty input clears both code and name together.
        if (TextUtils.isEmpty(code)) {
            SettingPreference.setPointCode(null);
            SettingPreference.setPointName(null);
            showMessage(getString(R.string.setting_point_unbound));
            return;
        }
        // unique() yields null when no point has this code.
        Point point = PadApplication.getInstance().getDaoSession().getPointDao().queryBuilder()
                .where(PointDao.Properties.Code.eq(code)).unique();
        // Unknown codes leave the earlier binding untouched.
        if (point == null) {
            showMessage(getString(R.string.setting_point_not_found, code));
            return;
        }
        // Code and name are both taken from the same matched row.
        SettingPreference.setPointCode(point.getCode());
        SettingPreference.setPointName(point.getName());
        showMessage(getString(R.string.setting_point_bound, point.getCode()));
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showBottomBar(boolean enable) {
        // The listener is removed around setChecked so that showing the presenter's state does not
        // call hideBottomBar back.
        swHideBar.setOnCheckedChangeListener(null);
        swHideBar.setChecked(enable);
        swHideBar.setOnCheckedChangeListener((b, c) -> presenter.hideBottomBar(c));
    }

    @Override
    public void showModel(boolean show) {
        // Unlike showBottomBar, the listener stays attached, so a change here calls
        // presenter.showModel again.
        swDemo.setChecked(show);
    }

    @Override
    public void startUpdateImage() {
        // A new dialog instance is shown on every call.
        new ImageUpgradeDialog().show(getSupportFragmentManager(), "ImageUpgradeDialog");
    }
}
