/*
 * Looks up each view of a menu item row in the row's layout and stores it in the matching
 * ItemHolder field, then clears those fields again on unbind. The constructor does every lookup at
 * once, so all fields are set before the holder is used. Each binding can be unbound only once,
 * because unbind drops its target reference and rejects a second call.
 */
package cn.com.pelribex.pad7.page.buffet.main.item.menu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.widget.PepperView;

public class ItemListAdapter$ItemHolder_ViewBinding implements Unbinder {

    private ItemListAdapter.ItemHolder target;

    /**
     * Each lookup throws if the id is missing or the view is not of the given type, and the quoted
     * field name goes into the message, so a layout lacking any of these views fails as soon as
     * the holder is created.
     */
    public ItemListAdapter$ItemHolder_ViewBinding(ItemListAdapter.ItemHolder target, View source) {
        this.target = target;

        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvMemberPrice = Utils.findRequiredViewAsType(source, R.id.tv_member_price, "field 'tvMemberPrice'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, 2131232069, "field 'tvPrice'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, 2131231993, "field 'tvName'", TextView.class);
        target.tvNameEng = Utils.findRequiredViewAsType(source, R.id.tv_name_eng, "field 'tvNameEng'", TextView.class);
        target.groupSoldOut = Utils.findRequiredViewAsType(source, R.id.group_sold_out, "field 'groupSoldOut'", ViewGroup.class);
        target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
        target.ivHalf = Utils.findRequiredViewAsType(source, R.id.iv_half, "field 'ivHalf'", ImageView.class);
        target.groupLimit = Utils.findRequiredViewAsType(source, R.id.group_limit, "field 'groupLimit'", LinearLayout.class);
        target.pepperView = Utils.findRequiredViewAsType(source, R.id.pepperView, "field 'pepperView'", PepperView.class);
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    }

    @Override
    public void unbind() {
        ItemListAdapter.ItemHolder target = this.target;
        // The target is nulled before the fields are cleared, so a second unbind finds null here
        // and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNumber = null;
        target.tvMemberPrice = null;
        target.tvPrice = null;
        target.tvName = null;
        target.tvNameEng = null;
        target.groupSoldOut = null;
        target.tvLimit = null;
        target.ivHalf = null;
        target.groupLimit = null;
        target.pepperView = null;
        target.ivVip = null;
    }
}
