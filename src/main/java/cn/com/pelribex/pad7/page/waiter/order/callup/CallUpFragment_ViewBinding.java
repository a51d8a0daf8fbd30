/*
 * Connects CallUpFragment's annotated view fields and its onViewClicked handler to the inflated
 * layout, and undoes this on unbind. The constructor looks up each required view, keeps the
 * clickable ones in its own fields and attaches debouncing click listeners that all forward to
 * onViewClicked. unbind nulls the fragment's fields and detaches those listeners.
 */
package cn.com.pelribex.pad7.page.waiter.order.callup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class CallUpFragment_ViewBinding implements Unbinder {
  private CallUpFragment target;

  private View btnBatchView;

  private View callUpView;

  private View groupSelectAllView;

  @UiThread
  public CallUpFragment_ViewBinding(final CallUpFragment target, View source) {
    this.target = target;

    View view;
    target.ivSelectAll = Utils.findRequiredViewAsType(source, R.id.iv_select_all, "field 'ivSelectAll'", ImageView.class);
    target.rvClass = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'rvClass'", RecyclerView.class);
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'rvItems'", RecyclerView.class);
    target.tvCallUp = Utils.findRequiredViewAsType(source, R.id.tv_call_up, "field 'tvCallUp'", TextView.class);
    target.clCall = Utils.findRequiredViewAsType(source, R.id.cl_call, "field 'clCall'", ConstraintLayout.class);
    // btn_batch is both a bound field and a click source, so it is looked up once and then cast,
    // and the error description names both uses.
    view = Utils.findRequiredView(source, R.id.btn_batch, "field 'btnBatch' and method 'onViewClicked'");
    target.btnBatch = Utils.castView(view, R.id.btn_batch, "field 'btnBatch'", Button.class);
    btnBatchView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is only a click source: it is not stored on the fragment and is kept here only so
    // unbind can clear its listener.
    view = Utils.findRequiredView(source, 2131231806, "method 'onViewClicked'");
    callUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_select_all, "method 'onViewClicked'");
    groupSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CallUpFragment target = this.target;
    // Setting target to null before clearing the fields makes a second unbind throw instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelectAll = null;
    target.rvClass = null;
    target.rvItems = null;
    target.tvCallUp = null;
    target.clCall = null;
    target.btnBatch = null;

    // Detaching the listeners releases the anonymous classes, which hold the fragment as target.
    btnBatchView.setOnClickListener(null);
    btnBatchView = null;
    callUpView.setOnClickListener(null);
    callUpView = null;
    groupSelectAllView.setOnClickListener(null);
    groupSelectAllView = null;
  }
}
