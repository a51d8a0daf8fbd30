/*
 * Connects ServeActivity to its layout: it finds the three RecyclerViews by id and stores them in
 * the activity's fields. It also wires the back button to onViewClicked through Butter Knife's
 * DebouncingOnClickListener. unbind reverses this and works only once.
 */
package cn.com.pelribex.pad7.page.waiter.order.serve;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class ServeActivity_ViewBinding implements Unbinder {
  private ServeActivity target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View view2131231216;

  public ServeActivity_ViewBinding(ServeActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public ServeActivity_ViewBinding(final ServeActivity target, View source) {
    this.target = target;

    View view;
    target.rvClass = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'rvClass'", RecyclerView.class);
    target.rvItemsFrom = Utils.findRequiredViewAsType(source, R.id.rv_items_from, "field 'rvItemsFrom'", RecyclerView.class);
    target.rvItemsTo = Utils.findRequiredViewAsType(source, R.id.rv_items_to, "field 'rvItemsTo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view2131231216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ServeActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvClass = null;
    target.rvItemsFrom = null;
    target.rvItemsTo = null;

    view2131231216.setOnClickListener(null);
    view2131231216 = null;
  }
}
