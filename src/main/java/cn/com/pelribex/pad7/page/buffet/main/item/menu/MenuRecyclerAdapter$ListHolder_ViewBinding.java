/*
 * Binds the rv_list1 and rv_list2 RecyclerViews of a MenuRecyclerAdapter.ListHolder to its two
 * fields when constructed, and nulls both fields and the held target on unbind.
 */
package cn.com.pelribex.pad7.page.buffet.main.item.menu;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class MenuRecyclerAdapter$ListHolder_ViewBinding implements Unbinder {
  private MenuRecyclerAdapter.ListHolder target;

  public MenuRecyclerAdapter$ListHolder_ViewBinding(MenuRecyclerAdapter.ListHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or is not a RecyclerView,
    // so construction fails rather than leaving a field null.
    target.rvList1 = Utils.findRequiredViewAsType(source, R.id.rv_list1, "field 'rvList1'", RecyclerView.class);
    target.rvList2 = Utils.findRequiredViewAsType(source, R.id.rv_list2, "field 'rvList2'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MenuRecyclerAdapter.ListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList1 = null;
    target.rvList2 = null;
  }
}
