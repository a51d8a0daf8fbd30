/*
 * Binds the four view fields of a MethodHolder to the views under a root, finding each by id and
 * type, and clears them again. A second unbind call throws IllegalStateException.
 */
package cn.com.pelribex.pad7.page.buffet.method;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.widget.NumGroup;
import cn.com.pelribex.pad7.view.widget.TagTextView;

public class MethodGridAdapter$MethodHolder_ViewBinding implements Unbinder {
  private MethodGridAdapter.MethodHolder target;

  public MethodGridAdapter$MethodHolder_ViewBinding(MethodGridAdapter.MethodHolder target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is absent or the view has another
    // type, so the layout must hold all four views.
    target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
    target.groupNum = Utils.findRequiredViewAsType(source, R.id.group_num, "field 'groupNum'", NumGroup.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TagTextView.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
  }

  @Override
  public void unbind() {
    MethodGridAdapter.MethodHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields are cleared makes any later unbind call fail the check
    // above.
    this.target = null;

    target.llNum = null;
    target.groupNum = null;
    target.tvName = null;
    target.ivClear = null;
  }
}
