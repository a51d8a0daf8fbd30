/*
 * Looks up the thirteen views of ServerFeeFragment by resource id and assigns them to the
 * fragment's fields, and unbind() clears those fields again. The fragment's code dereferences
 * these fields from onInitView on, so they must be bound before that runs, and after unbind()
 * every one of them is null.
 */
package cn.com.pelribex.pad7.page.waiter.pay;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class ServerFeeFragment_ViewBinding implements Unbinder {
  private ServerFeeFragment target;

  /**
   * source must contain every id looked up below, each with the view type given.
   */
  public ServerFeeFragment_ViewBinding(ServerFeeFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception quoting the field text when the id is missing or the view
    // has another type, so a layout lacking any of these ids fails here rather than later in the
    // fragment's code.
    target.tvFeeType = Utils.findRequiredViewAsType(source, R.id.tv_fee_type, "field 'tvFeeType'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.tvAvoid = Utils.findRequiredViewAsType(source, R.id.tv_avoid, "field 'tvAvoid'", TextView.class);
    target.tvRecovery = Utils.findRequiredViewAsType(source, R.id.tv_recovery, "field 'tvRecovery'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.etAuthor = Utils.findRequiredViewAsType(source, R.id.et_author, "field 'etAuthor'", EditText.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.etPercent = Utils.findRequiredViewAsType(source, R.id.et_percent, "field 'etPercent'", EditText.class);
    target.etModify = Utils.findRequiredViewAsType(source, R.id.et_modify, "field 'etModify'", EditText.class);
    target.tvFeePercentText = Utils.findRequiredViewAsType(source, R.id.tv_fee_percent_text, "field 'tvFeePercentText'", TextView.class);
    target.tvFeeModifyText = Utils.findRequiredViewAsType(source, R.id.tv_fee_modify_text, "field 'tvFeeModifyText'", TextView.class);
    target.rlFeePercent = Utils.findRequiredViewAsType(source, R.id.rl_fee_percent, "field 'rlFeePercent'", RelativeLayout.class);
    target.rlFeeModify = Utils.findRequiredViewAsType(source, R.id.rl_fee_modify, "field 'rlFeeModify'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ServerFeeFragment target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views while the fragment object
    // itself may live on.
    target.tvFeeType = null;
    target.tvFee = null;
    target.tvAvoid = null;
    target.tvRecovery = null;
    target.tvConfirm = null;
    target.etAuthor = null;
    target.tvOk = null;
    target.etPercent = null;
    target.etModify = null;
    target.tvFeePercentText = null;
    target.tvFeeModifyText = null;
    target.rlFeePercent = null;
    target.rlFeeModify = null;
  }
}
