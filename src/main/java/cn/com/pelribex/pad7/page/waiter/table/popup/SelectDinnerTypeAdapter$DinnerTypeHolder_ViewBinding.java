/*
 * Binds the single tvPerson text view of a SelectDinnerTypeAdapter.DinnerTypeHolder from its item
 * view and clears it on unbind. The lookup throws if the layout lacks that id as a TextView, and a
 * second unbind throws IllegalStateException.
 */
package cn.com.pelribex.pad7.page.waiter.table.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class SelectDinnerTypeAdapter$DinnerTypeHolder_ViewBinding implements Unbinder {
  private SelectDinnerTypeAdapter.DinnerTypeHolder target;

  public SelectDinnerTypeAdapter$DinnerTypeHolder_ViewBinding(
      SelectDinnerTypeAdapter.DinnerTypeHolder target, View source) {
    this.target = target;

    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectDinnerTypeAdapter.DinnerTypeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPerson = null;
  }
}
