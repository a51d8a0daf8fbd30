/*
 * Connects a MethodHolder to the four views of its item layout and later releases them. The
 * constructor looks up each id in the source view and stores it in the matching holder field,
 * failing if a view is missing or has the wrong type. unbind nulls those fields.
 */
package cn.com.pelribex.pad7.page.buffet.popup.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.widget.NumGroup;
import cn.com.pelribex.pad7.view.widget.TagTextView;

public class MethodGroupItemAdapter$MethodHolder_ViewBinding implements Unbinder {
  private MethodGroupItemAdapter.MethodHolder target;

  public MethodGroupItemAdapter$MethodHolder_ViewBinding(MethodGroupItemAdapter.MethodHolder target,
      View source) {
    this.target = target;

    target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
    target.groupNum = Utils.findRequiredViewAsType(source, R.id.group_num, "field 'groupNum'", NumGroup.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TagTextView.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
  }

  @Override
  public void unbind() {
    MethodGroupItemAdapter.MethodHolder target = this.target;
    // A second unbind finds the target already nulled and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNum = null;
    target.groupNum = null;
    target.tvName = null;
    target.ivClear = null;
  }
}
