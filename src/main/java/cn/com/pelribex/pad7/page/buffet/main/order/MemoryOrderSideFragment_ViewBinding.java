/*
 * Connects MemoryOrderSideFragment to its inflated layout with Butter Knife. The constructor looks
 * up each view in source by id and stores it in the fragment's field. For clickable views it also
 * installs a DebouncingOnClickListener that calls the fragment's handler method. Views that got
 * listeners are kept in this object's own fields, because unbind needs them to detach the
 * listeners after it has cleared the fragment's references. Build it once per layout root and call
 * unbind exactly once; a second call throws.
 */
package cn.com.pelribex.pad7.page.buffet.main.order;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class MemoryOrderSideFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private MemoryOrderSideFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the other View fields below serve
   * the same purpose for their views.
   */
  private View tvOkView;

  private View tvSaveView;

  private View tvPartOkView;

  private View tvCancelPartView;

  private View tvClearView;

  private View ivClearView;

  private View imgOperateView;

  private View groupPageView;

  public MemoryOrderSideFragment_ViewBinding(final MemoryOrderSideFragment target,
      View source) {
    // Every lookup is required. findRequiredView throws IllegalStateException, with the
    // description string naming the field or method, when the id is absent from source, and
    // castView throws if the view is not of the requested class.
    this.target = target;

    target.groupPrice = Utils.findRequiredViewAsType(source, R.id.group_price, "field 'groupPrice'", ViewGroup.class);
    // Holder reused for each click-wired view; it must be copied into its matching View field
    // before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClickOk'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    // Rapid repeated clicks are filtered before onClickOk runs; every handler below is wired the
    // same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOk();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClickSave'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_part_ok, "field 'tvPartOk' and method 'onClickPartOk'");
    target.tvPartOk = Utils.castView(view, R.id.tv_part_ok, "field 'tvPartOk'", TextView.class);
    tvPartOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPartOk();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_part, "field 'tvCancelPart' and method 'onClickCancelPartOk'");
    target.tvCancelPart = Utils.castView(view, R.id.tv_cancel_part, "field 'tvCancelPart'", TextView.class);
    tvCancelPartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancelPartOk();
      }
    });
    // Display-only views are looked up and cast in one call and get no listener, so unbind only
    // has to null them.
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.rvOrdered = Utils.findRequiredViewAsType(source, R.id.rv_ordered, "field 'rvOrdered'", RecyclerView.class);
    target.groupOrdered = Utils.findRequiredViewAsType(source, R.id.group_ordered, "field 'groupOrdered'", LinearLayout.class);
    target.rvToorder = Utils.findRequiredViewAsType(source, R.id.rv_toorder, "field 'rvToorder'", RecyclerView.class);
    target.groupToorder = Utils.findRequiredViewAsType(source, R.id.group_toorder, "field 'groupToorder'", LinearLayout.class);
    target.tvContentTotal = Utils.findRequiredViewAsType(source, R.id.tv_content_total, "field 'tvContentTotal'", TextView.class);
    target.tvContentOrdered = Utils.findRequiredViewAsType(source, R.id.tv_content_ordered, "field 'tvContentOrdered'", TextView.class);
    target.tvContentToOrder = Utils.findRequiredViewAsType(source, R.id.tv_content_toorder, "field 'tvContentToOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClickClear'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClear();
      }
    });
    // tv_clear and iv_clear both lead to onClickClear, so either control triggers the same action,
    // while each keeps its own View field for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClickClear'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClear();
      }
    });
    // These two fields are typed as plain View, so no cast is needed.
    target.viewContentToOrder = Utils.findRequiredView(source, R.id.view_content_to_order, "field 'viewContentToOrder'");
    target.viewContentOrdered = Utils.findRequiredView(source, R.id.view_content_ordered, "field 'viewContentOrdered'");
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.img_operate, "field 'imgOperate' and method 'onClickOperate'");
    target.imgOperate = Utils.castView(view, R.id.img_operate, "field 'imgOperate'", ImageView.class);
    imgOperateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOperate();
      }
    });
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.clChange = Utils.findRequiredViewAsType(source, R.id.cl_change, "field 'clChange'", ConstraintLayout.class);
    target.clForm = Utils.findRequiredViewAsType(source, R.id.cl_form, "field 'clForm'", ConstraintLayout.class);
    target.clBatch = Utils.findRequiredViewAsType(source, R.id.cl_batch, "field 'clBatch'", ConstraintLayout.class);
    target.clClear = Utils.findRequiredViewAsType(source, R.id.cl_clear, "field 'clClear'", ConstraintLayout.class);
    target.tvBatch = Utils.findRequiredViewAsType(source, R.id.tv_batch, "field 'tvBatch'", TextView.class);
    target.ivBatch = Utils.findRequiredViewAsType(source, R.id.iv_batch, "field 'ivBatch'", ImageView.class);
    // group_page is bound only for its click handler; the fragment gets no field for it, so unbind
    // just detaches its listener.
    view = Utils.findRequiredView(source, R.id.group_page, "method 'onClickTotalPage'");
    groupPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTotalPage();
      }
    });
  }

  @Override
  public void unbind() {
    MemoryOrderSideFragment target = this.target;
    // Target is read and then nulled before anything else, so a second call fails here without
    // touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's references to views of the old layout lets those views be collected
    // once the layout is gone, even while the fragment lives on.
    target.groupPrice = null;
    target.tvOk = null;
    target.tvSave = null;
    target.tvPartOk = null;
    target.tvCancelPart = null;
    target.tvTotalPrice = null;
    target.rvOrdered = null;
    target.groupOrdered = null;
    target.rvToorder = null;
    target.groupToorder = null;
    target.tvContentTotal = null;
    target.tvContentOrdered = null;
    target.tvContentToOrder = null;
    target.tvClear = null;
    target.ivClear = null;
    target.viewContentToOrder = null;
    target.viewContentOrdered = null;
    target.cbAll = null;
    target.imgOperate = null;
    target.tvOrderNumber = null;
    target.clChange = null;
    target.clForm = null;
    target.clBatch = null;
    target.clClear = null;
    target.tvBatch = null;
    target.ivBatch = null;

    // Each anonymous listener holds the fragment through target, so removing the listeners cuts
    // the link from these views back to the fragment before the holder fields are cleared.
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvPartOkView.setOnClickListener(null);
    tvPartOkView = null;
    tvCancelPartView.setOnClickListener(null);
    tvCancelPartView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    imgOperateView.setOnClickListener(null);
    imgOperateView = null;
    groupPageView.setOnClickListener(null);
    groupPageView = null;
  }
}
