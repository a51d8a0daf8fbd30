/*
 * Looks up VipLoginDialog's fourteen views by id in the inflated layout and assigns them to the
 * dialog's package-private fields, which onInitView and the other callbacks then use directly.
 * These assignments have to finish before onInitView touches any of those fields. unbind clears
 * the target reference first and then nulls every field, so the dialog must not use its views
 * after unbinding. Each lookup fails fast with an error that names the field if the layout lacks
 * the id or declares a different view class.
 */
package cn.com.pelribex.pad7.page.vip;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.widget.NumKeyDisplayView;
import cn.com.pelribex.pad7.view.widget.NumKeyboardView;

public class VipLoginDialog_ViewBinding implements Unbinder {
  private VipLoginDialog target;

  /**
   * Fills all fields in one pass, so the dialog either gets every view or the constructor throws
   * on the first missing one.
   */
  public VipLoginDialog_ViewBinding(VipLoginDialog target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a TextView. The quoted string names the field
    // in that error.
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
    target.imgLogin = Utils.findRequiredViewAsType(source, R.id.img_login, "field 'imgLogin'", ImageView.class);
    target.imgRegister = Utils.findRequiredViewAsType(source, R.id.img_register, "field 'imgRegister'", ImageView.class);
    // The layout must declare et_phone and et_code as NumKeyDisplayView. The keyboard setup in the
    // dialog depends on that class.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", NumKeyDisplayView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", NumKeyDisplayView.class);
    // Must be a NumKeyboardView, because the dialog calls setFocusDisplayView and setDisplayViews
    // on it.
    target.keyboard = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'keyboard'", NumKeyboardView.class);
    target.tvWarn = Utils.findRequiredViewAsType(source, R.id.tv_warn, "field 'tvWarn'", TextView.class);
    // Must be a Button. The countdown in the dialog changes its text and its enabled and clickable
    // state.
    target.btnTime = Utils.findRequiredViewAsType(source, R.id.btn_time, "field 'btnTime'", Button.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.imgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'imgCode'", ImageView.class);
    target.tvPlease = Utils.findRequiredViewAsType(source, R.id.tv_please, "field 'tvPlease'", TextView.class);
    target.tvJump = Utils.findRequiredViewAsType(source, R.id.tv_jump, "field 'tvJump'", TextView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    VipLoginDialog target = this.target;
    // A second call throws instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, before the fields are nulled.
    this.target = null;

    // After this, any dialog code that reads these fields gets null.
    target.tvLogin = null;
    target.tvRegister = null;
    target.imgLogin = null;
    target.imgRegister = null;
    target.etPhone = null;
    target.etCode = null;
    target.keyboard = null;
    target.tvWarn = null;
    target.btnTime = null;
    target.tvOk = null;
    target.imgCode = null;
    target.tvPlease = null;
    target.tvJump = null;
    target.imgClose = null;
  }
}
