/*
 * Extends the MenuItemFragment binding for MenuDarkFragment by wiring a debounced click on
 * iv_search to onSearch. The parent's view bindings are made before this listener is attached, and
 * they are released after it is removed.
 */
package cn.com.pelribex.pad7.page.buffet.main.item.dark;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.page.buffet.main.item.menu.MenuItemFragment_ViewBinding;

public final class MenuDarkFragment_ViewBinding extends MenuItemFragment_ViewBinding {
  private MenuDarkFragment target;

  private View viewSearch;

  @UiThread
  public MenuDarkFragment_ViewBinding(final MenuDarkFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the layout has no iv_search view; the view is kept in viewSearch so unbind can
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onSearch'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws at this point, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewSearch.setOnClickListener(null);
    viewSearch = null;

    // Delegating last lets the parent clear its own fields after this class's listener is gone.
    super.unbind();
  }
}
