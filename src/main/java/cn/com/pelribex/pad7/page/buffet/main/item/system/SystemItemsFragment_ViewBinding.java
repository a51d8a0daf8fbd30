/*
 * Binds the fragment's item grid and search icon by id from the source view, after the base
 * binding has bound the shared views. unbind clears both fields and then the base bindings; the
 * target reference is dropped first, so a second unbind throws instead of clearing again.
 */
package cn.com.pelribex.pad7.page.buffet.main.item.system;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.page.buffet.main.item.BaseItemFragment_ViewBinding;

import com.dalvalio.view.dragonmenu.DragonMenuView;

public class SystemItemsFragment_ViewBinding extends BaseItemFragment_ViewBinding {
  private SystemItemsFragment target;

  public SystemItemsFragment_ViewBinding(SystemItemsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'rvItems'", DragonMenuView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
  }

  @Override
  public void unbind() {
    SystemItemsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItems = null;
    target.ivSearch = null;

    super.unbind();
  }
}
