/*
 * Assigns the seven views of a card row from the row's view by id: the number, balance, state,
 * score and type texts, the group layout and the card image. Each view is checked for its expected
 * type, and unbind nulls them all.
 */
package cn.com.pelribex.pad7.page.buffet.main.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class ChangeCardAdapter$ChangeCardHolder_ViewBinding implements Unbinder {
  private ChangeCardAdapter.ChangeCardHolder target;

  @UiThread
  public ChangeCardAdapter$ChangeCardHolder_ViewBinding(ChangeCardAdapter.ChangeCardHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once when its id is missing from the layout or holds another view type.
    // A layout change therefore surfaces when the holder is built, not in onBindItem.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.clGroup = Utils.findRequiredViewAsType(source, R.id.cl_group, "field 'clGroup'", ConstraintLayout.class);
    target.imgCard = Utils.findRequiredViewAsType(source, R.id.img_card, "field 'imgCard'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeCardAdapter.ChangeCardHolder target = this.target;
    // A repeat unbind throws because the target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.tvBalance = null;
    target.tvState = null;
    target.tvScore = null;
    target.tvType = null;
    target.clGroup = null;
    target.imgCard = null;
  }
}
