/*
 * Looks up the seven views of a detail row by id and assigns them to
 * SortOrderInfoAdapter.DetailHolder, then nulls them again on unbind. Every lookup is required and
 * type-checked. A layout that lacks one of these ids, or holds the wrong widget type under it,
 * therefore fails when the holder is created.
 */
package cn.com.pelribex.pad7.page.waiter.arrange.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class SortOrderInfoAdapter$DetailHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind sets it to null so that a repeated call can be detected.
   */
  private SortOrderInfoAdapter.DetailHolder target;

  public SortOrderInfoAdapter$DetailHolder_ViewBinding(SortOrderInfoAdapter.DetailHolder target,
      View source) {
    this.target = target;

    target.tvDetailName = Utils.findRequiredViewAsType(source, R.id.tv_detail_name, "field 'tvDetailName'", TextView.class);
    target.tvDetailCount = Utils.findRequiredViewAsType(source, R.id.tv_detail_count, "field 'tvDetailCount'", TextView.class);
    target.tvDetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_detail_price, "field 'tvDetailPrice'", TextView.class);
    target.tvDetailTotal = Utils.findRequiredViewAsType(source, R.id.tv_detail_total, "field 'tvDetailTotal'", TextView.class);
    target.tvDetailMethod = Utils.findRequiredViewAsType(source, R.id.tv_detail_method, "field 'tvDetailMethod'", TextView.class);
    // ivTag must be an ImageView in the layout; all the other ids must resolve to TextViews.
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    target.tvAssist = Utils.findRequiredViewAsType(source, R.id.tv_assist, "field 'tvAssist'", TextView.class);
  }

  @Override
  public void unbind() {
    SortOrderInfoAdapter.DetailHolder target = this.target;
    // Rejects a second unbind, because the holder has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDetailName = null;
    target.tvDetailCount = null;
    target.tvDetailPrice = null;
    target.tvDetailTotal = null;
    target.tvDetailMethod = null;
    target.ivTag = null;
    target.tvAssist = null;
  }
}
