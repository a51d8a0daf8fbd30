/*
 * Looks up the six view fields of a sub-item row holder in its inflated row and nulls them on
 * unbind. Both the dark and light sub-item layouts must carry every id here, even ones only one
 * mode shows, because each lookup is required.
 */
package cn.com.pelribex.pad7.page.buffet.main.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class ShopCartAdapter$SubItemHolder_ViewBinding implements Unbinder {
  private ShopCartAdapter.SubItemHolder target;

  public ShopCartAdapter$SubItemHolder_ViewBinding(ShopCartAdapter.SubItemHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    // spImage is the spacer that the adapter hides or shows according to its image-hiding flag.
    target.spImage = Utils.findRequiredViewAsType(source, R.id.sp_image, "field 'spImage'", Space.class);
    target.tvServeWayName = Utils.findRequiredViewAsType(source, R.id.tv_serveway_name, "field 'tvServeWayName'", TextView.class);
    target.ivWeigh = Utils.findRequiredViewAsType(source, R.id.iv_weigh, "field 'ivWeigh'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShopCartAdapter.SubItemHolder target = this.target;
    // A null target means unbind already ran, so calling it again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCount = null;
    target.tvWeight = null;
    target.spImage = null;
    target.tvServeWayName = null;
    target.ivWeigh = null;
  }
}
