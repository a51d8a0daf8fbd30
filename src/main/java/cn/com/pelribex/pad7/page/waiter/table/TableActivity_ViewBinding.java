/*
 * Binds a TableActivity's views to its fields and routes taps on the status groups and back area
 * to its handlers. The constructor looks up each view under the source root and fails if a
 * required one is missing or has the wrong type. It wraps every click target in a debouncing
 * listener. Clicked views are kept in this object, not the activity, because unbind needs them to
 * detach listeners after the activity's fields are cleared. unbind may run once per binding: it
 * clears the activity's fields, then removes each listener.
 */
package cn.com.pelribex.pad7.page.waiter.table;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class TableActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; it is null afterwards, which is how a second unbind is
   * detected.
   */
  private TableActivity target;

  /**
   * Views that carry a click listener, kept so unbind can remove it; of these, only the three pay
   * groups are also stored on the activity.
   */
  private View prePayGroupView;
  private View partPayGroupView;
  private View allPayGroupView;
  private View backView;
  private View statusAllView;
  private View statusEmptyView;
  private View statusOccupyView;
  private View statusToPayView;
  private View statusOrderedView;
  private View statusLockView;
  private View statusCleanView;
  private View manageThreeView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set
   * when this runs.
   */
  public TableActivity_ViewBinding(TableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TableActivity_ViewBinding(final TableActivity target, View source) {
    this.target = target;

    View view;
    // Each description string names the field in the error thrown when the id is absent or the
    // view has another type.
    target.rvAreas = Utils.findRequiredViewAsType(source, R.id.rv_areas, "field 'rvAreas'", RecyclerView.class);
    target.rvTables = Utils.findRequiredViewAsType(source, R.id.rv_tables, "field 'rvTables'", RecyclerView.class);
    target.tvStatusAll = Utils.findRequiredViewAsType(source, R.id.tv_status_all, "field 'tvStatusAll'", TextView.class);
    target.tvStatusEmpty = Utils.findRequiredViewAsType(source, R.id.tv_status_empty, "field 'tvStatusEmpty'", TextView.class);
    target.tvStatusOccupy = Utils.findRequiredViewAsType(source, R.id.tv_status_occupy, "field 'tvStatusOccupy'", TextView.class);
    target.tvStatusToPay = Utils.findRequiredViewAsType(source, R.id.tv_status_to_pay, "field 'tvStatusToPay'", TextView.class);
    target.tvStatusOrdered = Utils.findRequiredViewAsType(source, R.id.tv_status_ordered, "field 'tvStatusOrdered'", TextView.class);
    target.tvStatusLock = Utils.findRequiredViewAsType(source, R.id.tv_status_lock, "field 'tvStatusLock'", TextView.class);
    target.tvStatusPrePay = Utils.findRequiredViewAsType(source, R.id.tv_status_pre_pay, "field 'tvStatusPrePay'", TextView.class);
    target.tvStatusPartPay = Utils.findRequiredViewAsType(source, R.id.tv_status_part_pay, "field 'tvStatusPartPay'", TextView.class);
    target.tvStatusAllPay = Utils.findRequiredViewAsType(source, R.id.tv_status_all_pay, "field 'tvStatusAllPay'", TextView.class);
    target.tvStatusClean = Utils.findRequiredViewAsType(source, R.id.tv_status_clean, "field 'tvStatusClean'", TextView.class);
    target.groupManage = Utils.findRequiredViewAsType(source, R.id.ll_manage, "field 'groupManage'", ViewGroup.class);
    target.tvWaiterName = Utils.findRequiredViewAsType(source, R.id.tv_waiter_name, "field 'tvWaiterName'", TextView.class);
    target.groupWaiter = Utils.findRequiredViewAsType(source, R.id.ll_waiter, "field 'groupWaiter'", ViewGroup.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // The pay groups are both stored on the activity as LinearLayout and made clickable, so the
    // message names the field and the handler.
    view = Utils.findRequiredView(source, R.id.group_status_pre_pay, "field 'llPrePay' and method 'onViewClicked'");
    target.llPrePay = Utils.castView(view, R.id.group_status_pre_pay, "field 'llPrePay'", LinearLayout.class);
    prePayGroupView = view;
    // Every status group sends its view to the same onViewClicked, so the handler can only tell
    // the groups apart by the view it gets; debouncing drops repeated taps that come in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_status_part_pay, "field 'llPartPay' and method 'onViewClicked'");
    target.llPartPay = Utils.castView(view, R.id.group_status_part_pay, "field 'llPartPay'", LinearLayout.class);
    partPayGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_status_all_pay, "field 'llAllPay' and method 'onViewClicked'");
    target.llAllPay = Utils.castView(view, R.id.group_status_all_pay, "field 'llAllPay'", LinearLayout.class);
    allPayGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back area is only a click target, with its own handler and no activity field.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    // From here on the status groups are click-only: they reach onViewClicked but are not stored
    // on the activity.
    view = Utils.findRequiredView(source, 2131231131, "method 'onViewClicked'");
    statusAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_status_empty, "method 'onViewClicked'");
    statusEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231136, "method 'onViewClicked'");
    statusOccupyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_status_to_pay, "method 'onViewClicked'");
    statusToPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_status_ordered, "method 'onViewClicked'");
    statusOrderedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_status_lock, "method 'onViewClicked'");
    statusLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_status_clean, "method 'onViewClicked'");
    statusCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231274, "method 'onViewClicked'");
    manageThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target into a local and nulling the field first makes a second call throw
    // IllegalStateException instead of touching cleared views.
    TableActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity no longer holds any bound view.
    target.rvAreas = null;
    target.rvTables = null;
    target.tvStatusAll = null;
    target.tvStatusEmpty = null;
    target.tvStatusOccupy = null;
    target.tvStatusToPay = null;
    target.tvStatusOrdered = null;
    target.tvStatusLock = null;
    target.tvStatusPrePay = null;
    target.tvStatusPartPay = null;
    target.tvStatusAllPay = null;
    target.tvStatusClean = null;
    target.groupManage = null;
    target.tvWaiterName = null;
    target.groupWaiter = null;
    target.viewLine = null;
    target.llPrePay = null;
    target.llPartPay = null;
    target.llAllPay = null;

    // Each listener captures the activity, so it is removed before its view reference is dropped;
    // otherwise a view that outlives unbind could still call into the activity.
    prePayGroupView.setOnClickListener(null);
    prePayGroupView = null;
    partPayGroupView.setOnClickListener(null);
    partPayGroupView = null;
    allPayGroupView.setOnClickListener(null);
    allPayGroupView = null;
    backView.setOnClickListener(null);
    backView = null;
    statusAllView.setOnClickListener(null);
    statusAllView = null;
    statusEmptyView.setOnClickListener(null);
    statusEmptyView = null;
    statusOccupyView.setOnClickListener(null);
    statusOccupyView = null;
    statusToPayView.setOnClickListener(null);
    statusToPayView = null;
    statusOrderedView.setOnClickListener(null);
    statusOrderedView = null;
    statusLockView.setOnClickListener(null);
    statusLockView = null;
    statusCleanView.setOnClickListener(null);
    statusCleanView = null;
    manageThreeView.setOnClickListener(null);
    manageThreeView = null;
  }
}
