/*
 * Looks up each of the twelve views of AddTempActivity by id under a root view and assigns them to
 * the activity's fields. unbind sets those fields to null. A binding can be cleared only once,
 * because unbind drops its target reference and throws if that reference is already gone.
 */
package cn.com.pelribex.pad7.page.buffet.main.temp;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class AddTempActivity_ViewBinding implements Unbinder {
  private AddTempActivity target;

  /**
   * Uses the window's decor view as the root, so the whole activity hierarchy is searched.
   */
  public AddTempActivity_ViewBinding(AddTempActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddTempActivity_ViewBinding(AddTempActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is missing or
    // the view has a different type. The quoted string is only used in that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.rvClass = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'rvClass'", RecyclerView.class);
    target.rvUnit = Utils.findRequiredViewAsType(source, R.id.rv_unit, "field 'rvUnit'", RecyclerView.class);
    target.rlUnit = Utils.findRequiredViewAsType(source, R.id.rl_unit, "field 'rlUnit'", RelativeLayout.class);
    target.clWeigh = Utils.findRequiredViewAsType(source, R.id.cl_weigh, "field 'clWeigh'", ConstraintLayout.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddTempActivity target = this.target;
    // A second unbind call lands here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields are, so the binding no longer holds the
    // activity after this call.
    this.target = null;

    target.ivBack = null;
    target.tvOk = null;
    target.rvHistory = null;
    target.etName = null;
    target.etPrice = null;
    target.tvClass = null;
    target.tvUnit = null;
    target.rvClass = null;
    target.rvUnit = null;
    target.rlUnit = null;
    target.clWeigh = null;
    target.ivCheck = null;
  }
}
