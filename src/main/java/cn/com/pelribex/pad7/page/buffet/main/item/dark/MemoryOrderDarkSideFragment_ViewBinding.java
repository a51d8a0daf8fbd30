/*
 * Extends the MemoryOrderSideFragment binding for MemoryOrderDarkSideFragment with four debounced
 * click handlers. These route cl_batch, cl_change, cl_form and cl_clear to onBatch, onChange,
 * onFormFeast and onClear. The parent binds its views before these handlers are attached. Each
 * clicked view is kept in a field so that unbind can remove its listener, and the parent's unbind
 * runs last.
 */
package cn.com.pelribex.pad7.page.buffet.main.item.dark;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.page.buffet.main.order.MemoryOrderSideFragment_ViewBinding;

public final class MemoryOrderDarkSideFragment_ViewBinding extends MemoryOrderSideFragment_ViewBinding {
  private MemoryOrderDarkSideFragment target;

  private View viewBatch;

  private View viewChange;

  private View viewFormFeast;

  private View viewClear;

  @UiThread
  public MemoryOrderDarkSideFragment_ViewBinding(final MemoryOrderDarkSideFragment target,
      View source) {
    // The parent constructor runs first, so its fields are bound before any of these listeners can
    // fire.
    super(target, source);

    this.target = target;

    View view;
    // Each of the four lookups throws if its id is missing from source, so the layout must contain
    // all four views.
    view = Utils.findRequiredView(source, R.id.cl_batch, "method 'onBatch'");
    viewBatch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBatch();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_change, "method 'onChange'");
    viewChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChange();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_form, "method 'onFormFeast'");
    viewFormFeast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFormFeast();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_clear, "method 'onClear'");
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw before any listener or parent field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBatch.setOnClickListener(null);
    viewBatch = null;
    viewChange.setOnClickListener(null);
    viewChange = null;
    viewFormFeast.setOnClickListener(null);
    viewFormFeast = null;
    viewClear.setOnClickListener(null);
    viewClear = null;

    // The parent's unbind runs only after all four listeners here are removed.
    super.unbind();
  }
}
