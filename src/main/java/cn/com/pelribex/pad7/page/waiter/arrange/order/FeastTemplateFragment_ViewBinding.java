/*
 * Attaches FeastTemplateFragment's rvList field to the RecyclerView with ID rv_list under the
 * given root, and clears it again on unbind. findRequiredViewAsType fails when that view is
 * missing or has another type.
 */
package cn.com.pelribex.pad7.page.waiter.arrange.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class FeastTemplateFragment_ViewBinding implements Unbinder {
  private FeastTemplateFragment target;

  public FeastTemplateFragment_ViewBinding(FeastTemplateFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FeastTemplateFragment target = this.target;
    // Target is cleared on the first unbind, so a second call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
