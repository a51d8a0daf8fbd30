/*
 * Fills an ItemHolder's five view fields from its row view, and clears them again on unbind so the
 * holder no longer references those views.
 */
package cn.com.pelribex.pad7.page.buffet.popup.minus;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.widget.NumGroup;

public class MinusItemDialog$ItemHolder_ViewBinding implements Unbinder {
  private MinusItemDialog.ItemHolder target;

  @UiThread
  public MinusItemDialog$ItemHolder_ViewBinding(MinusItemDialog.ItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is absent from the row or
    // the view found is not of the given class.
    target.groupNum = Utils.findRequiredViewAsType(source, R.id.group_num, "field 'groupNum'", NumGroup.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMethod = Utils.findRequiredViewAsType(source, R.id.tv_method, "field 'tvMethod'", TextView.class);
    target.tvAssist = Utils.findRequiredViewAsType(source, R.id.tv_assist, "field 'tvAssist'", TextView.class);
  }

  @Override
  public void unbind() {
    MinusItemDialog.ItemHolder target = this.target;
    // A second unbind throws here, because the first one set target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupNum = null;
    target.tvPrice = null;
    target.tvName = null;
    target.tvMethod = null;
    target.tvAssist = null;
  }
}
