/*
 * Links SelectTableActivity's confirm button, placeholder row and status legend layouts to their
 * views and sets click handlers on the two back controls, after TableActivity_ViewBinding has made
 * its own bindings. The one-argument constructor uses the window's decor view as the root for
 * lookups. unbind reverses this: it nulls the fields, removes both listeners, then lets the
 * superclass clear its bindings.
 */
package cn.com.pelribex.pad7.page.waiter.table;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class SelectTableActivity_ViewBinding extends TableActivity_ViewBinding {
  private SelectTableActivity target;

  private View viewBtnBack;

  private View viewTvBack;

  @UiThread
  public SelectTableActivity_ViewBinding(SelectTableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTableActivity_ViewBinding(final SelectTableActivity target, View source) {
    // The superclass binds first, so TableActivity's fields are set before these.
    super(target, source);

    this.target = target;

    View view;
    target.tvSelectOk = Utils.findRequiredViewAsType(source, R.id.tv_select_ok, "field 'tvSelectOk'", TextView.class);
    target.groupFake = Utils.findRequiredView(source, R.id.group_fake, "field 'groupFake'");
    target.groupStatusEmpty = Utils.findRequiredViewAsType(source, R.id.group_status_empty, "field 'groupStatusEmpty'", LinearLayout.class);
    target.groupStatusToPay = Utils.findRequiredViewAsType(source, R.id.group_status_to_pay, "field 'groupStatusToPay'", LinearLayout.class);
    target.groupStatusPartPay = Utils.findRequiredViewAsType(source, R.id.group_status_part_pay, "field 'groupStatusPartPay'", LinearLayout.class);
    target.groupStatusAllPay = Utils.findRequiredViewAsType(source, R.id.group_status_all_pay, "field 'groupStatusAllPay'", LinearLayout.class);
    target.groupStatusOrdered = Utils.findRequiredViewAsType(source, R.id.group_status_ordered, "field 'groupStatusOrdered'", LinearLayout.class);
    target.groupStatusLock = Utils.findRequiredViewAsType(source, R.id.group_status_lock, "field 'groupStatusLock'", LinearLayout.class);
    target.groupStatusOccupy = Utils.findRequiredViewAsType(source, R.id.group_status_occupy, "field 'groupStatusOccupy'", LinearLayout.class);
    target.groupStatusPrePay = Utils.findRequiredViewAsType(source, R.id.group_status_pre_pay, "field 'groupStatusPrePay'", LinearLayout.class);
    target.groupStatusClean = Utils.findRequiredViewAsType(source, R.id.group_status_clean, "field 'groupStatusClean'", LinearLayout.class);
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so rapid taps on either back control reach onClickBack once.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    // The back views are kept in fields only so unbind can detach their listeners.
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBack(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClickBack'");
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBack(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SelectTableActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectOk = null;
    target.groupFake = null;
    target.groupStatusEmpty = null;
    target.groupStatusToPay = null;
    target.groupStatusPartPay = null;
    target.groupStatusAllPay = null;
    target.groupStatusOrdered = null;
    target.groupStatusLock = null;
    target.groupStatusOccupy = null;
    target.groupStatusPrePay = null;
    target.groupStatusClean = null;

    // Clearing the listeners drops the anonymous handlers' reference to the Activity.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;

    // The superclass unbinds last, after this class's fields and listeners are cleared.
    super.unbind();
  }
}
