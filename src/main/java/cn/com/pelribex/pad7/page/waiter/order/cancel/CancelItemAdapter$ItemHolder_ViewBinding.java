/*
 * Wires a CancelItemAdapter.ItemHolder to its row view. The constructor looks up each of the
 * holder's fifteen view fields by id under the given view and assigns it. unbind clears them
 * again, after which this object cannot be reused.
 */
package cn.com.pelribex.pad7.page.waiter.order.cancel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class CancelItemAdapter$ItemHolder_ViewBinding implements Unbinder {
  private CancelItemAdapter.ItemHolder target;

  /**
   * Each id must resolve under source to a view of the stated type, or ButterKnife raises an error
   * that quotes the field name in the description string. So the layout inflated for item rows has
   * to contain all fifteen ids.
   */
  @UiThread
  public CancelItemAdapter$ItemHolder_ViewBinding(CancelItemAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMax = Utils.findRequiredViewAsType(source, R.id.tv_max, "field 'tvMax'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.ivMinus = Utils.findRequiredViewAsType(source, R.id.iv_minus, "field 'ivMinus'", ImageView.class);
    target.ivPlus = Utils.findRequiredViewAsType(source, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
    target.tvMethod = Utils.findRequiredViewAsType(source, R.id.tv_method, "field 'tvMethod'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvAssistMax = Utils.findRequiredViewAsType(source, R.id.tv_assist_max, "field 'tvAssistMax'", TextView.class);
    target.llAssistNum = Utils.findRequiredViewAsType(source, R.id.ll_assist_num, "field 'llAssistNum'", LinearLayout.class);
    target.tvAssistCancel = Utils.findRequiredViewAsType(source, R.id.tv_assist_cancel, "field 'tvAssistCancel'", TextView.class);
    target.ivAssistPlus = Utils.findRequiredViewAsType(source, R.id.iv_assist_plus, "field 'ivAssistPlus'", ImageView.class);
    target.ivAssistMinus = Utils.findRequiredViewAsType(source, R.id.iv_assist_minus, "field 'ivAssistMinus'", ImageView.class);
    target.tvMainUnit = Utils.findRequiredViewAsType(source, R.id.tv_main_unit, "field 'tvMainUnit'", TextView.class);
    target.tvAssistUnit = Utils.findRequiredViewAsType(source, R.id.tv_assist_unit, "field 'tvAssistUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and nulling the field first makes a second unbind throw instead
    // of silently passing.
    CancelItemAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the holder with no references to the row's views.
    target.ivCheck = null;
    target.tvName = null;
    target.tvMax = null;
    target.tvCancel = null;
    target.ivMinus = null;
    target.ivPlus = null;
    target.tvMethod = null;
    target.tvTag = null;
    target.tvAssistMax = null;
    target.llAssistNum = null;
    target.tvAssistCancel = null;
    target.ivAssistPlus = null;
    target.ivAssistMinus = null;
    target.tvMainUnit = null;
    target.tvAssistUnit = null;
  }
}
