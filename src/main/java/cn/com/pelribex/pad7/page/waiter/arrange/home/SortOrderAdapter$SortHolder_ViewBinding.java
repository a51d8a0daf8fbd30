/*
 * Looks up each view of a sort-order row by resource id and stores it in the matching field of
 * SortOrderAdapter.SortHolder, then clears those fields again on unbind. The constructor does all
 * lookups at once. A layout that lacks one of these ids, or holds another widget type under it,
 * therefore fails when the holder is created rather than when the field is first used. unbind may
 * run only once; after it, the binding keeps no reference to the holder.
 */
package cn.com.pelribex.pad7.page.waiter.arrange.home;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class SortOrderAdapter$SortHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; the null value afterwards is what marks the
   * binding as cleared.
   */
  private SortOrderAdapter.SortHolder target;

  public SortOrderAdapter$SortHolder_ViewBinding(SortOrderAdapter.SortHolder target, View source) {
    this.target = target;

    // The quoted text names the field in the exception Butterknife raises when the id is absent or
    // the view has a different type.
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvPkg = Utils.findRequiredViewAsType(source, R.id.tv_pkg, "field 'tvPkg'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.clOrder = Utils.findRequiredViewAsType(source, R.id.cl_order, "field 'clOrder'", ConstraintLayout.class);
    target.cbTake = Utils.findRequiredViewAsType(source, R.id.cb_take, "field 'cbTake'", CheckBox.class);
  }

  @Override
  public void unbind() {
    SortOrderAdapter.SortHolder target = this.target;
    // A second unbind fails here instead of nulling the holder's fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMore = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvCount = null;
    target.tvPkg = null;
    target.tvRemark = null;
    target.tvInfo = null;
    target.clOrder = null;
    target.cbTake = null;
  }
}
