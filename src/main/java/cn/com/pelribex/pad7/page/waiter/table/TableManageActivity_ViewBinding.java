/*
 * Finds the back button, both lists and the select-all checkbox for TableManageActivity, and
 * clears them on unbind. A missing or wrongly typed id throws IllegalStateException at bind time.
 */
package cn.com.pelribex.pad7.page.waiter.table;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class TableManageActivity_ViewBinding implements Unbinder {
  private TableManageActivity target;

  @UiThread
  public TableManageActivity_ViewBinding(TableManageActivity target) {
    // Without an explicit root, views are searched from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TableManageActivity_ViewBinding(TableManageActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rvAreas = Utils.findRequiredViewAsType(source, R.id.rv_areas, "field 'rvAreas'", RecyclerView.class);
    target.rvTables = Utils.findRequiredViewAsType(source, R.id.rv_tables, "field 'rvTables'", RecyclerView.class);
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TableManageActivity target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rvAreas = null;
    target.rvTables = null;
    target.cbAll = null;
  }
}
