/*
 * A Butter Knife binding that fills MenuItemFragment's four view fields from the inflated layout
 * and clears them again. The constructor runs the base binding first, then looks up each id, and
 * the lookup throws if a view is missing or has the wrong type. unbind nulls these fields before
 * the base unbind runs.
 */
package cn.com.pelribex.pad7.page.buffet.main.item.menu;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.page.buffet.main.item.BaseItemFragment_ViewBinding;
import cn.com.pelribex.pad7.view.widget.PageIndicator;

import com.dalvalio.view.dragonmenu.style.StyleMenuView;

public class MenuItemFragment_ViewBinding extends BaseItemFragment_ViewBinding {
  /**
   * Set to null by unbind, which marks this binding as cleared.
   */
  private MenuItemFragment target;

  public MenuItemFragment_ViewBinding(MenuItemFragment target, View source) {
    super(target, source);

    this.target = target;

    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.pageIndicator, "field 'pageIndicator'", PageIndicator.class);
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'rvItems'", StyleMenuView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    MenuItemFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageIndicator = null;
    target.rvItems = null;
    target.ivSearch = null;
    target.viewLine = null;

    super.unbind();
  }
}
