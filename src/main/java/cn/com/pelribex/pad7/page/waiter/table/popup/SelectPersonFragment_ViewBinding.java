/*
 * Binds five views of SelectPersonFragment from its content view: the search box, duty strip,
 * staff grid, name label and OK button. Each lookup checks both the id and the view type and
 * throws if either is wrong, so the layout must hold all five. unbind releases the fragment
 * reference first, then clears the fields, and throws IllegalStateException if called again.
 */
package cn.com.pelribex.pad7.page.waiter.table.popup;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class SelectPersonFragment_ViewBinding implements Unbinder {
  private SelectPersonFragment target;

  public SelectPersonFragment_ViewBinding(SelectPersonFragment target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvDuties = Utils.findRequiredViewAsType(source, R.id.rv_duties, "field 'rvDuties'", RecyclerView.class);
    target.rvPerson = Utils.findRequiredViewAsType(source, R.id.rv_person, "field 'rvPerson'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectPersonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rvDuties = null;
    target.rvPerson = null;
    target.tvName = null;
    target.tvOk = null;
  }
}
