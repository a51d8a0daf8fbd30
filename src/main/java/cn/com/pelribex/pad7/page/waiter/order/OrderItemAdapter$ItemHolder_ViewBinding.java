/*
 * Connects the view fields of an OrderItemAdapter.ItemHolder to the child views of one bill row
 * and later disconnects them. The constructor finds every view by resource id under the given root
 * in one pass, so the holder is fully populated before any bind code runs. unbind reverses this by
 * nulling each field, and it refuses to run twice.
 */
package cn.com.pelribex.pad7.page.waiter.order;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.rc.RCImageView;
import cn.com.pelribex.pad7.view.widget.flow.FlowLayout;

public class OrderItemAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null afterwards marks the binding as
   * already cleared.
   */
  private OrderItemAdapter.ItemHolder target;

  public OrderItemAdapter$ItemHolder_ViewBinding(OrderItemAdapter.ItemHolder target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent under source, and the quoted field name appears
    // in that error. bg and viewFake are kept as plain View. The other lookups go through
    // findRequiredViewAsType, which also fails when the found view is not of the given class.
    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", RCImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAssist = Utils.findRequiredViewAsType(source, R.id.tv_assist, "field 'tvAssist'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.flowMethod = Utils.findRequiredViewAsType(source, R.id.flow_method, "field 'flowMethod'", FlowLayout.class);
    target.llSub = Utils.findRequiredViewAsType(source, R.id.ll_sub, "field 'llSub'", LinearLayout.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    target.ivDiscount = Utils.findRequiredViewAsType(source, R.id.iv_discount, "field 'ivDiscount'", ImageView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvSingle = Utils.findRequiredViewAsType(source, R.id.tv_single, "field 'tvSingle'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.clModify = Utils.findRequiredViewAsType(source, R.id.cl_modify, "field 'clModify'", ConstraintLayout.class);
    target.clFeast = Utils.findRequiredViewAsType(source, R.id.cl_feast, "field 'clFeast'", ConstraintLayout.class);
    target.viewFake = Utils.findRequiredView(source, R.id.view_fake, "field 'viewFake'");
    target.clGroup = Utils.findRequiredViewAsType(source, R.id.cl_group, "field 'clGroup'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local lets this.target be reset first, so a second unbind hits the guard while
    // the fields below are still cleared through the copy.
    OrderItemAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.bg = null;
    target.ivImage = null;
    target.tvName = null;
    target.tvAssist = null;
    target.tvWeight = null;
    target.flowMethod = null;
    target.llSub = null;
    target.ivTag = null;
    target.ivDiscount = null;
    target.tvVip = null;
    target.tvCount = null;
    target.tvSingle = null;
    target.tvTotal = null;
    target.clModify = null;
    target.clFeast = null;
    target.viewFake = null;
    target.clGroup = null;
  }
}
