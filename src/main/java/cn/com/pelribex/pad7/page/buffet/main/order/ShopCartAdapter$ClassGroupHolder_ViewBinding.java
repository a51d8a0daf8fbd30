/*
 * Connects a class-group row holder to its one name view and releases it again. The constructor
 * looks the view up in the inflated row, and unbind clears both the holder reference and the view
 * field.
 */
package cn.com.pelribex.pad7.page.buffet.main.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class ShopCartAdapter$ClassGroupHolder_ViewBinding implements Unbinder {
  private ShopCartAdapter.ClassGroupHolder target;

  public ShopCartAdapter$ClassGroupHolder_ViewBinding(ShopCartAdapter.ClassGroupHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopCartAdapter.ClassGroupHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
