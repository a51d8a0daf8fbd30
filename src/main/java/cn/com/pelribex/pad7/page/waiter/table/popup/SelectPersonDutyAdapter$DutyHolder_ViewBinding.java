/*
 * Binds the name TextView and the vFocus marker view of a SelectPersonDutyAdapter.DutyHolder from
 * its item view and clears both on unbind. vFocus is looked up as a plain View with no type check,
 * while tvName must be a TextView. A second unbind throws IllegalStateException.
 */
package cn.com.pelribex.pad7.page.waiter.table.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class SelectPersonDutyAdapter$DutyHolder_ViewBinding implements Unbinder {
  private SelectPersonDutyAdapter.DutyHolder target;

  public SelectPersonDutyAdapter$DutyHolder_ViewBinding(SelectPersonDutyAdapter.DutyHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.vFocus = Utils.findRequiredView(source, R.id.v_focus, "field 'vFocus'");
  }

  @Override
  public void unbind() {
    SelectPersonDutyAdapter.DutyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.vFocus = null;
  }
}
