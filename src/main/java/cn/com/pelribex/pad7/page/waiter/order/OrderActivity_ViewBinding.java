/*
 * Connects OrderActivity's view fields to the views found by id under a source view, and sends
 * clicks on five of them to OrderActivity.onViewClicked. The constructor does all the lookups and
 * sets up the listeners. unbind undoes this by nulling the activity's fields and removing each
 * listener through the view references kept here. Every view is looked up as required, so a layout
 * that lacks one of these ids fails as soon as the binding is built.
 */
package cn.com.pelribex.pad7.page.waiter.order;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  /**
   * Kept only so unbind can remove the click listener from tv_team_add; the four view fields below
   * do the same for image_back, tv_pay, tv_add_order and tv_add_order_no_menu.
   */
  private View tvTeamAddView;
  private View view2131231216;
  private View view2131232044;
  private View view2131231723;
  private View view2131231724;

  public OrderActivity_ViewBinding(OrderActivity target) {
    // For an activity, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn, so each one is copied into its own field before the
    // next lookup overwrites it.
    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.rvOrderOperate = Utils.findRequiredViewAsType(source, R.id.rv_order_operate, "field 'rvOrderOperate'", RecyclerView.class);
    target.rvGuestOperate = Utils.findRequiredViewAsType(source, R.id.rv_guest_operate, "field 'rvGuestOperate'", RecyclerView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.clOpen = Utils.findRequiredViewAsType(source, R.id.cl_open, "field 'clOpen'", ConstraintLayout.class);
    target.tvOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tvOpenTime'", TextView.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
    target.tvWaiter = Utils.findRequiredViewAsType(source, R.id.tv_waiter, "field 'tvWaiter'", TextView.class);
    target.tvMarket = Utils.findRequiredViewAsType(source, R.id.tv_market, "field 'tvMarket'", TextView.class);
    target.llOrderItem = Utils.findRequiredViewAsType(source, R.id.ll_order_item, "field 'llOrderItem'", LinearLayout.class);
    target.rlNoAuth = Utils.findRequiredViewAsType(source, R.id.rl_no_auth, "field 'rlNoAuth'", RelativeLayout.class);
    // tv_team_add is both an activity field and a click target, so it is first found as a plain
    // View and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_team_add, "field 'tvTeamAdd' and method 'onViewClicked'");
    target.tvTeamAdd = Utils.castView(view, R.id.tv_team_add, "field 'tvTeamAdd'", TextView.class);
    tvTeamAddView = view;
    // Butterknife's debouncing listener drops a click that comes too soon after another, then
    // passes the clicked view to the shared handler; onViewClicked has to tell the five views
    // apart by that argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The modify image is bound as a field only and gets no click listener.
    target.imgModify = Utils.findRequiredViewAsType(source, R.id.img_modify, "field 'imgModify'", ImageView.class);
    // The back image has no field on the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.image_back, "method 'onViewClicked'");
    view2131231216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    view2131232044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_order, "method 'onViewClicked'");
    view2131231723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_order_no_menu, "method 'onViewClicked'");
    view2131231724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    // Calling unbind a second time throws here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.rvOrder = null;
    target.tvTitle = null;
    target.tvTotalPrice = null;
    target.rvOrderOperate = null;
    target.rvGuestOperate = null;
    target.tvRemark = null;
    target.clOpen = null;
    target.tvOpenTime = null;
    target.tvPeople = null;
    target.tvWaiter = null;
    target.tvMarket = null;
    target.llOrderItem = null;
    target.rlNoAuth = null;
    target.tvTeamAdd = null;
    target.imgModify = null;

    // Removing the listeners means these views no longer hold the activity through the anonymous
    // listeners, which capture it.
    tvTeamAddView.setOnClickListener(null);
    tvTeamAddView = null;
    view2131231216.setOnClickListener(null);
    view2131231216 = null;
    view2131232044.setOnClickListener(null);
    view2131232044 = null;
    view2131231723.setOnClickListener(null);
    view2131231723 = null;
    view2131231724.setOnClickListener(null);
    view2131231724 = null;
  }
}
