/*
 * Binds the four row views of a ReserveItemAdapter.ItemHolder from its inflated item layout and
 * releases them again. The constructor looks each view up by id and stores it in the holder's
 * field. unbind nulls those fields and may be called only once per binding.
 */
package cn.com.pelribex.pad7.page.waiter.table.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class ReserveItemAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ReserveItemAdapter.ItemHolder target;

  public ReserveItemAdapter$ItemHolder_ViewBinding(ReserveItemAdapter.ItemHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view has a different
    // type, so the item layout must contain all four.
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvTable = Utils.findRequiredViewAsType(source, R.id.tv_table, "field 'tvTable'", TextView.class);
  }

  @Override
  public void unbind() {
    ReserveItemAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheck = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvTable = null;
  }
}
