/*
 * Fills an UpdateAdapter.TitleHolder's check icon and title fields from its row view by id, and
 * nulls both on unbind.
 */
package cn.com.pelribex.pad7.page.waiter.order.update;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class UpdateAdapter$TitleHolder_ViewBinding implements Unbinder {
  private UpdateAdapter.TitleHolder target;

  public UpdateAdapter$TitleHolder_ViewBinding(UpdateAdapter.TitleHolder target, View source) {
    this.target = target;

    // Both views are required; a missing id in the row layout makes the lookup fail.
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdateAdapter.TitleHolder target = this.target;
    // A repeated unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheck = null;
    target.tvTitle = null;
  }
}
