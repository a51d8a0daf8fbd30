/*
 * Connects PersonFragment's RecyclerView field to the rv_persons view and releases that reference
 * on unbind.
 */
package cn.com.pelribex.pad7.page.wait;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class PersonFragment_ViewBinding implements Unbinder {
  private PersonFragment target;

  public PersonFragment_ViewBinding(PersonFragment target, View source) {
    this.target = target;

    // Throws if source has no rv_persons view of type RecyclerView.
    target.rvPersons = Utils.findRequiredViewAsType(source, R.id.rv_persons, "field 'rvPersons'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PersonFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPersons = null;
  }
}
