/*
 * Fills TitleHolder's tvTitle from the source view, failing if the view is missing or is not a
 * TextView. unbind nulls both the field and the stored target, so a second unbind throws.
 */
package cn.com.pelribex.pad7.page.buffet.popup.item;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class MethodGroupItemAdapter$TitleHolder_ViewBinding implements Unbinder {
  private MethodGroupItemAdapter.TitleHolder target;

  public MethodGroupItemAdapter$TitleHolder_ViewBinding(MethodGroupItemAdapter.TitleHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MethodGroupItemAdapter.TitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
