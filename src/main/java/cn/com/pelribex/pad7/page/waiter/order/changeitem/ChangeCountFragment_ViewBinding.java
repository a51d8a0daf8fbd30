/*
 * Binds each annotated view field of ChangeCountFragment by id from the given root view, and later
 * nulls them all out. Utils.findRequiredViewAsType fails with an exception naming the field if an
 * id is missing from the layout or has the wrong view type. The fragment's code can use its view
 * fields only between construction of this binder and unbind.
 */
package cn.com.pelribex.pad7.page.waiter.order.changeitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.widget.NumKeyDisplayView;
import cn.com.pelribex.pad7.view.widget.NumKeyboardView;

public class ChangeCountFragment_ViewBinding implements Unbinder {
  private ChangeCountFragment target;

  /**
   * Every field is required; one missing id fails the whole bind, so the layout must contain all
   * fifteen ids.
   */
  public ChangeCountFragment_ViewBinding(ChangeCountFragment target, View source) {
    this.target = target;

    target.tvMainNum = Utils.findRequiredViewAsType(source, R.id.tv_main_num, "field 'tvMainNum'", NumKeyDisplayView.class);
    target.tvAssistNum = Utils.findRequiredViewAsType(source, R.id.tv_assist_num, "field 'tvAssistNum'", NumKeyDisplayView.class);
    target.keyboard = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'keyboard'", NumKeyboardView.class);
    target.ivMainPlus = Utils.findRequiredViewAsType(source, R.id.iv_main_plus, "field 'ivMainPlus'", ImageView.class);
    target.ivMainMinus = Utils.findRequiredViewAsType(source, R.id.iv_main_minus, "field 'ivMainMinus'", ImageView.class);
    target.ivAssistPlus = Utils.findRequiredViewAsType(source, R.id.iv_assist_plus, "field 'ivAssistPlus'", ImageView.class);
    target.ivAssistMinus = Utils.findRequiredViewAsType(source, R.id.iv_assist_minus, "field 'ivAssistMinus'", ImageView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.tvMainUnit = Utils.findRequiredViewAsType(source, R.id.tv_main_unit, "field 'tvMainUnit'", TextView.class);
    target.tvAssistUnit = Utils.findRequiredViewAsType(source, R.id.tv_assist_unit, "field 'tvAssistUnit'", TextView.class);
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tvCurrent'", TextView.class);
    target.tvAssistCurrent = Utils.findRequiredViewAsType(source, R.id.tv_assist_current, "field 'tvAssistCurrent'", TextView.class);
    target.tvTarget = Utils.findRequiredViewAsType(source, R.id.tv_target, "field 'tvTarget'", TextView.class);
    target.tvAssistCount = Utils.findRequiredViewAsType(source, R.id.tv_assist_count, "field 'tvAssistCount'", TextView.class);
    // The LinearLayout field is bound to the id assist_num; the field name and id differ.
    target.llAssistNum = Utils.findRequiredViewAsType(source, R.id.assist_num, "field 'llAssistNum'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChangeCountFragment target = this.target;
    // A second unbind call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the fragment reference first, so this binder no longer keeps the fragment alive.
    this.target = null;

    target.tvMainNum = null;
    target.tvAssistNum = null;
    target.keyboard = null;
    target.ivMainPlus = null;
    target.ivMainMinus = null;
    target.ivAssistPlus = null;
    target.ivAssistMinus = null;
    target.tvOk = null;
    target.tvMainUnit = null;
    target.tvAssistUnit = null;
    target.tvCurrent = null;
    target.tvAssistCurrent = null;
    target.tvTarget = null;
    target.tvAssistCount = null;
    target.llAssistNum = null;
  }
}
