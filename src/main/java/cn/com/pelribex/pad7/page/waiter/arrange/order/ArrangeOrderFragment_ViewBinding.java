/*
 * Binds the twelve view fields of ArrangeOrderFragment from a given root view and clears them
 * again on unbind, using ButterKnife's Unbinder contract.
 */
package cn.com.pelribex.pad7.page.waiter.arrange.order;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class ArrangeOrderFragment_ViewBinding implements Unbinder {
  private ArrangeOrderFragment target;

  /**
   * There is only a two-argument constructor, so the caller must pass the inflated root. Each
   * required lookup throws if its id is missing or has the wrong type.
   */
  public ArrangeOrderFragment_ViewBinding(ArrangeOrderFragment target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.ivMinus = Utils.findRequiredViewAsType(source, R.id.iv_minus, "field 'ivMinus'", ImageView.class);
    target.etTable = Utils.findRequiredViewAsType(source, R.id.et_table, "field 'etTable'", EditText.class);
    target.ivPlus = Utils.findRequiredViewAsType(source, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
    target.tvFeast = Utils.findRequiredViewAsType(source, R.id.tv_feast, "field 'tvFeast'", TextView.class);
    target.groupFeast = Utils.findRequiredViewAsType(source, R.id.group_feast, "field 'groupFeast'", ViewGroup.class);
    target.tvFeastName = Utils.findRequiredViewAsType(source, R.id.tv_feast_name, "field 'tvFeastName'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'tvSkip'", TextView.class);
  }

  @Override
  public void unbind() {
    // Takes the target before clearing it, so a second unbind finds null and throws instead of
    // silently running again.
    ArrangeOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the fragment no longer holds its views after
    // unbinding.
    target.etName = null;
    target.tvPrice = null;
    target.etPrice = null;
    target.ivMinus = null;
    target.etTable = null;
    target.ivPlus = null;
    target.tvFeast = null;
    target.groupFeast = null;
    target.tvFeastName = null;
    target.etRemark = null;
    target.tvOk = null;
    target.tvSkip = null;
  }
}
