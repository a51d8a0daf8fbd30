/*
 * Binds the four text views of a VIP ticket row to the holder's fields when constructed, and
 * clears those fields again on unbind so the holder no longer references the row's views.
 */
package cn.com.pelribex.pad7.page.buffet.main.vip;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class VipTicketAdapter$VipTicketViewHolder_ViewBinding implements Unbinder {
  private VipTicketAdapter.VipTicketViewHolder target;

  public VipTicketAdapter$VipTicketViewHolder_ViewBinding(VipTicketAdapter.VipTicketViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view is not a TextView, and the
    // quoted field name appears in that error.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    VipTicketAdapter.VipTicketViewHolder target = this.target;
    // unbind may run only once, because the first call nulls target and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvCount = null;
  }
}
