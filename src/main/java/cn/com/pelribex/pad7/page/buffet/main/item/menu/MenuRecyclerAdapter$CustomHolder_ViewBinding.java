/*
 * Binds the menu_view view of a MenuRecyclerAdapter.CustomHolder to its menuView field when
 * constructed, and nulls that field again on unbind, holding the target only until then.
 */
package cn.com.pelribex.pad7.page.buffet.main.item.menu;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

import com.dalvalio.view.dragonmenu.style.StylePageView;

public class MenuRecyclerAdapter$CustomHolder_ViewBinding implements Unbinder {
  private MenuRecyclerAdapter.CustomHolder target;

  public MenuRecyclerAdapter$CustomHolder_ViewBinding(MenuRecyclerAdapter.CustomHolder target,
      View source) {
    this.target = target;

    target.menuView = Utils.findRequiredViewAsType(source, R.id.menu_view, "field 'menuView'", StylePageView.class);
  }

  @Override
  public void unbind() {
    MenuRecyclerAdapter.CustomHolder target = this.target;
    // The first unbind sets target to null, so a second unbind throws and each binding can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuView = null;
  }
}
