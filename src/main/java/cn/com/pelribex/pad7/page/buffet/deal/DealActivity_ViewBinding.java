/*
 * Binds DealActivity's search overlay container, background image view and the item and order
 * container layouts to views found by id under a root view, and clears those fields on unbind.
 * Without an explicit root, the activity window's decor view is used. Each lookup is required and
 * type-checked, so a missing id or a wrong class fails at binding time.
 */
package cn.com.pelribex.pad7.page.buffet.deal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class DealActivity_ViewBinding implements Unbinder {
  private DealActivity target;

  public DealActivity_ViewBinding(DealActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DealActivity_ViewBinding(DealActivity target, View source) {
    this.target = target;

    target.groupSearch = Utils.findRequiredViewAsType(source, R.id.group_search, "field 'groupSearch'", ViewGroup.class);
    target.imgParent = Utils.findRequiredViewAsType(source, R.id.img_parent, "field 'imgParent'", ImageView.class);
    target.groupItemContainer = Utils.findRequiredViewAsType(source, R.id.group_item_container, "field 'groupItemContainer'", RelativeLayout.class);
    target.groupOrderContainer = Utils.findRequiredViewAsType(source, R.id.group_order_container, "field 'groupOrderContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DealActivity target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupSearch = null;
    target.imgParent = null;
    target.groupItemContainer = null;
    target.groupOrderContainer = null;
  }
}
