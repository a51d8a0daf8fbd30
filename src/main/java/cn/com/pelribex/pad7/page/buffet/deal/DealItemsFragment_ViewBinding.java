package cn.com.pelribex.pad7.page.buffet.deal;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.widget.PageIndicator;

import com.dalvalio.view.dragonmenu.DragonMenuView;

/**
 * Looks up the fragment's six views in the inflated layout and stores them in its fields when
 * constructed, and sets all six back to null in unbind. The fragment never assigns these fields
 * itself, so its onInitView depends on this binding having run first. A second unbind throws
 * IllegalStateException, because the first one clears the target.
 */
public class DealItemsFragment_ViewBinding implements Unbinder {
  private DealItemsFragment target;

  public DealItemsFragment_ViewBinding(DealItemsFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view is of
    // another type, so a layout without one of these views fails here rather than later.
    target.rvGroups = Utils.findRequiredViewAsType(source, R.id.rv_groups, "field 'rvGroups'", RecyclerView.class);
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'rvItems'", DragonMenuView.class);
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'pageIndicator'", PageIndicator.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.clClass = Utils.findRequiredViewAsType(source, R.id.cl_class, "field 'clClass'", ConstraintLayout.class);
    target.groupParent = Utils.findRequiredViewAsType(source, R.id.group_parent, "field 'groupParent'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    DealItemsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the check above.
    this.target = null;

    target.rvGroups = null;
    target.rvItems = null;
    target.pageIndicator = null;
    target.ivSearch = null;
    target.clClass = null;
    target.groupParent = null;
  }
}
