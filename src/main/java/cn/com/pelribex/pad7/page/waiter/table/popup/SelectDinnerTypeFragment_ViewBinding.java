/*
 * Binds the dinner-type grid RecyclerView and the OK TextView of SelectDinnerTypeFragment from its
 * content view and clears both on unbind. Either lookup throws if its id is missing or has another
 * view type, and calling unbind twice throws IllegalStateException.
 */
package cn.com.pelribex.pad7.page.waiter.table.popup;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class SelectDinnerTypeFragment_ViewBinding implements Unbinder {
  private SelectDinnerTypeFragment target;

  public SelectDinnerTypeFragment_ViewBinding(SelectDinnerTypeFragment target, View source) {
    this.target = target;

    target.rvDinnerType = Utils.findRequiredViewAsType(source, R.id.rv_dinner_type, "field 'rvDinnerType'", RecyclerView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectDinnerTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDinnerType = null;
    target.tvOk = null;
  }
}
