/*
 * Finds the name and price text views inside one history row and assigns them to the holder.
 * unbind sets both to null and throws if it is called a second time.
 */
package cn.com.pelribex.pad7.page.buffet.main.temp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class HistoryAdapter$TagHolder_ViewBinding implements Unbinder {
  private HistoryAdapter.TagHolder target;

  public HistoryAdapter$TagHolder_ViewBinding(HistoryAdapter.TagHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryAdapter.TagHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPrice = null;
  }
}
