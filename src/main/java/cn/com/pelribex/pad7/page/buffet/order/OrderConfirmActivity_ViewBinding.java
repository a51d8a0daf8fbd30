/*
 * Wires the order-confirmation screen's views and click handlers into an OrderConfirmActivity, and
 * releases them again. The constructor looks up eight views by id and stores them in the
 * activity's fields. It also attaches debounced click listeners to three views, and all three
 * forward to the activity's single onClick. unbind must be called once, after binding; it nulls
 * those fields and detaches the listeners.
 */
package cn.com.pelribex.pad7.page.buffet.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class OrderConfirmActivity_ViewBinding implements Unbinder {
  private OrderConfirmActivity target;

  /**
   * Held only so unbind can remove this view's click listener later; the same applies to
   * groupFullmark and clickView.
   */
  private View ivClose;

  private View groupFullmark;

  private View clickView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set, or the
   * required lookups below fail.
   */
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type; the quoted
    // text names the field in that error.
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.tvMethodItem = Utils.findRequiredViewAsType(source, R.id.tv_method_item, "field 'tvMethodItem'", TextView.class);
    target.tvFullmark = Utils.findRequiredViewAsType(source, R.id.tv_fullmark, "field 'tvFullmark'", TextView.class);
    target.groupServe = Utils.findRequiredViewAsType(source, R.id.group_serve, "field 'groupServe'", ViewGroup.class);
    target.groupMethod = Utils.findRequiredViewAsType(source, R.id.group_method_container, "field 'groupMethod'", ViewGroup.class);
    target.tvMethodTitle = Utils.findRequiredViewAsType(source, R.id.tv_method_title, "field 'tvMethodTitle'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivClose = view;
    // The debouncing listener drops a repeated click that arrives before the pending one is
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three views call the same method, so onClick must tell them apart by the clicked
        // view's id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_fullmark, "method 'onClick'");
    groupFullmark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderConfirmActivity target = this.target;
    // A second unbind call throws here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrder = null;
    target.tvMethodItem = null;
    target.tvFullmark = null;
    target.groupServe = null;
    target.groupMethod = null;
    target.tvMethodTitle = null;
    target.tvTotalPrice = null;
    target.tvOrderNumber = null;

    // Removing the listeners drops their references to the activity, since each anonymous listener
    // captures target.
    ivClose.setOnClickListener(null);
    ivClose = null;
    groupFullmark.setOnClickListener(null);
    groupFullmark = null;
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
