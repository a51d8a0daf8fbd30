/*
 * Connects a group header holder's title and check icon to their views inside the row view passed
 * in, and clears both fields again on unbind. The adapter's header holder creates this binding
 * when ButterKnife binds it.
 */
package cn.com.pelribex.pad7.page.waiter.order.weigh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class WeighConfirmAdapter$WeighConfirmGroupViewHolder_ViewBinding implements Unbinder {
  private WeighConfirmAdapter.WeighConfirmGroupViewHolder target;

  @UiThread
  public WeighConfirmAdapter$WeighConfirmGroupViewHolder_ViewBinding(WeighConfirmAdapter.WeighConfirmGroupViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeighConfirmAdapter.WeighConfirmGroupViewHolder target = this.target;
    // Calling unbind twice throws. The target reference is cleared before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivCheck = null;
  }
}
