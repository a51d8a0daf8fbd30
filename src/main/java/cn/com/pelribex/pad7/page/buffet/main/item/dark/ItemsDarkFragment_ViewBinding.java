/*
 * Adds one handler on top of the ItemsFragment binding for ItemsDarkFragment: a debounced click on
 * iv_search calls onSearch. The parent constructor binds its own views first, and unbind removes
 * this handler before passing control to the parent's unbind.
 */
package cn.com.pelribex.pad7.page.buffet.main.item.dark;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.page.buffet.main.item.normal.ItemsFragment_ViewBinding;

public final class ItemsDarkFragment_ViewBinding extends ItemsFragment_ViewBinding {
  private ItemsDarkFragment target;

  private View viewSearch;

  @UiThread
  public ItemsDarkFragment_ViewBinding(final ItemsDarkFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onSearch'");
    viewSearch = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a fast double tap does not run
    // onSearch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch();
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared before any view is touched, so a repeated unbind throws here and leaves
    // the parent's bindings alone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewSearch.setOnClickListener(null);
    viewSearch = null;

    super.unbind();
  }
}
