/*
 * Looks up each ItemHolder view by its id in the row and stores it in the holder's package-private
 * field. Utils.findRequiredViewAsType throws, naming the field, if an id is missing or the view
 * has another type. ButterKnife.bind in the holder's constructor finds this class from the
 * holder's binary name plus _ViewBinding, so the name must stay as it is. unbind nulls the target
 * and every field it set.
 */
package cn.com.pelribex.pad7.page.waiter.order.callup;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class ItemAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ItemAdapter.ItemHolder target;

  public ItemAdapter$ItemHolder_ViewBinding(ItemAdapter.ItemHolder target, View source) {
    this.target = target;

    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    target.imgEdit = Utils.findRequiredViewAsType(source, R.id.img_edit, "field 'imgEdit'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCallUpTime = Utils.findRequiredViewAsType(source, R.id.tv_call_up_time, "field 'tvCallUpTime'", TextView.class);
    target.clCallUp = Utils.findRequiredViewAsType(source, R.id.cl_call_up, "field 'clCallUp'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ItemAdapter.ItemHolder target = this.target;
    // A second unbind finds target already null and fails here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelect = null;
    target.imgDelete = null;
    target.imgEdit = null;
    target.tvNum = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvCallUpTime = null;
    target.clCallUp = null;
  }
}
