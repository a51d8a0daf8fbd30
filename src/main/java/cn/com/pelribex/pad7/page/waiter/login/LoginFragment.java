/*
 * Login dialog content: it checks the username and password typed into the two bound fields and
 * passes them to LoginPresenter. The presenter reports back through loginSuccess, where the dialog
 * closes and any registered OnLoginListener is told. A user and password given to setQuickLogin
 * before the view is set up are logged in automatically. A saved login code is put into the user
 * field when the setting allows it.
 */
package cn.com.pelribex.pad7.page.waiter.login;

import android.text.TextUtils;
import android.widget.EditText;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment;

public class LoginFragment extends CommonDialogFragment.ContentFragment<LoginPresenter> implements LoginView{

    EditText etUser;
    EditText etPwd;

    private OnLoginListener onLoginListener;
    private String mTestQuickUser;
    private String mTestQuickPwd;

    @Override
    protected int getContentRes() {
        return R.layout.fragment_dialog_login;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void onInitView() {
        // Runs only if setQuickLogin was called before the view was set up; the password passed on
        // may still be null.
        if (mTestQuickUser != null) {
            presenter.login(mTestQuickUser, mTestQuickPwd);
        }

        if (SettingPreference.isSaveWaiterUsername()) {
            // The login code is written by LoginPresenter after each successful login, so this
            // shows the name last used to log in.
            etUser.setText(SettingPreference.getLoginCode());
        }
    }

    public void setOnLoginListener(OnLoginListener onLoginListener) {
        this.onLoginListener = onLoginListener;
    }

    @Override
    public boolean onConfirm() {
        String user = etUser.getText().toString();
        // An empty user returns before the password is read, so only one field error shows at a
        // time.
        if (TextUtils.isEmpty(user)) {
            etUser.setError("用户名不能为空");
            return false;
        }

        String pwd = etPwd.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            etPwd.setError("密码不能为空");
            return false;
        }

        presenter.login(user, pwd);
        // The dialog is not dismissed here; loginSuccess dismisses it once the presenter reports
        // success.
        return false;
    }

    @Override
    public void loginSuccess() {
        dismissAllowingStateLoss();
        if (onLoginListener != null)
            onLoginListener.loginSuccess();
    }

    public interface OnLoginListener {
        void loginSuccess();
    }

    public void setQuickLogin(String user, String pwd) {
        mTestQuickUser = user;
        mTestQuickPwd = pwd;
    }
}
