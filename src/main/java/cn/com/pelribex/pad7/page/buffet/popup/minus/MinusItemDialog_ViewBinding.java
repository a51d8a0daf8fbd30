/*
 * Looks up the dialog's list view by id and assigns it to rvList, failing if the view is absent or
 * not a RecyclerView. unbind clears the field, and throws if it was already cleared.
 */
package cn.com.pelribex.pad7.page.buffet.popup.minus;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class MinusItemDialog_ViewBinding implements Unbinder {
  private MinusItemDialog target;

  @UiThread
  public MinusItemDialog_ViewBinding(MinusItemDialog target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MinusItemDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
