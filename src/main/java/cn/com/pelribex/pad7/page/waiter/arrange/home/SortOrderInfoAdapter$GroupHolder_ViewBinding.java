/*
 * Fills the three text views of a group header row in SortOrderInfoAdapter.GroupHolder from the
 * inflated view and clears them on unbind. A missing or mistyped id fails when the holder is
 * built, and a second unbind throws.
 */
package cn.com.pelribex.pad7.page.waiter.arrange.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class SortOrderInfoAdapter$GroupHolder_ViewBinding implements Unbinder {
  private SortOrderInfoAdapter.GroupHolder target;

  public SortOrderInfoAdapter$GroupHolder_ViewBinding(SortOrderInfoAdapter.GroupHolder target,
      View source) {
    this.target = target;

    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.tvGroupCount = Utils.findRequiredViewAsType(source, R.id.tv_group_count, "field 'tvGroupCount'", TextView.class);
    target.tvGroupTotal = Utils.findRequiredViewAsType(source, R.id.tv_group_total, "field 'tvGroupTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    SortOrderInfoAdapter.GroupHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so a failure below cannot leave the
    // binding looking active.
    this.target = null;

    target.tvGroupName = null;
    target.tvGroupCount = null;
    target.tvGroupTotal = null;
  }
}
