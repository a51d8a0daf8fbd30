/*
 * Connects a detail-row holder's thirteen view fields to their views inside the inflated row.
 * These cover the name and check icon, the main-unit count controls, the auxiliary-unit count
 * controls, and the quantity and weigh labels. The adapter's detail holder creates this binding in
 * its constructor, and the adapter then reads these fields in onBindViewHolder.
 */
package cn.com.pelribex.pad7.page.waiter.order.weigh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class WeighConfirmAdapter$WeighConfirmViewHolder_ViewBinding implements Unbinder {
  private WeighConfirmAdapter.WeighConfirmViewHolder target;

  @UiThread
  public WeighConfirmAdapter$WeighConfirmViewHolder_ViewBinding(WeighConfirmAdapter.WeighConfirmViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches only within the row view passed in, and throws if the id is missing or
    // the view has the wrong type. The item layout must therefore contain every id listed here,
    // including the auxiliary-unit views even when they end up hidden.
    target.llAssistNum = Utils.findRequiredViewAsType(source, R.id.ll_assist_num, "field 'llAssistNum'", LinearLayout.class);
    target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.ivPlus = Utils.findRequiredViewAsType(source, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
    target.ivMinus = Utils.findRequiredViewAsType(source, R.id.iv_minus, "field 'ivMinus'", ImageView.class);
    target.tvMainCount = Utils.findRequiredViewAsType(source, R.id.tv_main_count, "field 'tvMainCount'", TextView.class);
    target.ivAssistPlus = Utils.findRequiredViewAsType(source, R.id.iv_assist_plus, "field 'ivAssistPlus'", ImageView.class);
    target.ivAssistMinus = Utils.findRequiredViewAsType(source, R.id.iv_assist_minus, "field 'ivAssistMinus'", ImageView.class);
    target.tvAssistCount = Utils.findRequiredViewAsType(source, R.id.tv_assist_count, "field 'tvAssistCount'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvAssistNumber = Utils.findRequiredViewAsType(source, R.id.tv_assist_number, "field 'tvAssistNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeighConfirmAdapter.WeighConfirmViewHolder target = this.target;
    // A second unbind throws. The first one drops the target reference and nulls every field, so
    // the holder no longer keeps these views reachable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAssistNum = null;
    target.llNum = null;
    target.tvName = null;
    target.ivCheck = null;
    target.ivPlus = null;
    target.ivMinus = null;
    target.tvMainCount = null;
    target.ivAssistPlus = null;
    target.ivAssistMinus = null;
    target.tvAssistCount = null;
    target.tvWeight = null;
    target.tvNumber = null;
    target.tvAssistNumber = null;
  }
}
