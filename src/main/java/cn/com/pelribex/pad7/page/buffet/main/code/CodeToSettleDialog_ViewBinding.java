/*
 * ButterKnife-generated binder. The constructor looks up tv_msg_sub and ll_settle in the dialog's
 * root view and assigns them to the dialog's fields, throwing if either is missing or of the wrong
 * type; unbind clears them.
 */
package cn.com.pelribex.pad7.page.buffet.main.code;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

@UiThread
public class CodeToSettleDialog_ViewBinding implements Unbinder {
  private CodeToSettleDialog target;

  @UiThread
  public CodeToSettleDialog_ViewBinding(CodeToSettleDialog target, View source) {
    this.target = target;

    target.tvMsgSub = Utils.findRequiredViewAsType(source, R.id.tv_msg_sub, "field 'tvMsgSub'", TextView.class);
    target.llSettle = Utils.findRequiredViewAsType(source, R.id.ll_settle, "field 'llSettle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CodeToSettleDialog target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsgSub = null;
    target.llSettle = null;
  }
}
