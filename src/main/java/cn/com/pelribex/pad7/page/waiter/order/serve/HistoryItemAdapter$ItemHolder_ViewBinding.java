/*
 * Connects a history row holder to its layout. The constructor looks up the count text, time text
 * and cancel icon by id in the row view and assigns them to the holder, failing if a view is
 * missing or of the wrong type. unbind clears those fields and may run only once; a second call
 * throws.
 */
package cn.com.pelribex.pad7.page.waiter.order.serve;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class HistoryItemAdapter$ItemHolder_ViewBinding implements Unbinder {
  private HistoryItemAdapter.ItemHolder target;

  public HistoryItemAdapter$ItemHolder_ViewBinding(HistoryItemAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
  }

  @Override
  public void unbind() {
    HistoryItemAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
    target.tvTime = null;
    target.ivCancel = null;
  }
}
