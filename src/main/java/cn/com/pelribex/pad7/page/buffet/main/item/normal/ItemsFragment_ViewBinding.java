/*
 * Binds the fragment's grid, search icon and divider after the base class has bound its own views,
 * and on unbind clears them before the base class clears its own.
 */
package cn.com.pelribex.pad7.page.buffet.main.item.normal;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.page.buffet.main.item.BaseItemFragment_ViewBinding;

import com.dalvalio.view.dragonmenu.DragonMenuView;

public class ItemsFragment_ViewBinding extends BaseItemFragment_ViewBinding {
  private ItemsFragment target;

  public ItemsFragment_ViewBinding(ItemsFragment target, View source) {
    super(target, source);
    this.target = target;

    // Each lookup throws if its id is missing from source, naming the field in the message.
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'rvItems'", DragonMenuView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    ItemsFragment target = this.target;
    // A second unbind throws here before the base class is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItems = null;
    target.ivSearch = null;
    target.viewLine = null;

    // The inherited bindings are released last, after this class's fields are nulled.
    super.unbind();
  }
}
