/*
 * Binds the fragment's rvWays to the R.id.rv_ways RecyclerView, failing at bind time if it is
 * missing or of another type. unbind clears it and throws if called a second time.
 */
package cn.com.pelribex.pad7.page.buffet.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class ServeWayFragment_ViewBinding implements Unbinder {
  private ServeWayFragment target;

  public ServeWayFragment_ViewBinding(ServeWayFragment target, View source) {
    this.target = target;

    target.rvWays = Utils.findRequiredViewAsType(source, R.id.rv_ways, "field 'rvWays'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ServeWayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWays = null;
  }
}
