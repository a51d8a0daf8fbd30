/*
 * Looks up the five views of a consume group row by id, including the arrow image, and stores them
 * in the holder's fields. unbind sets them back to null. The constructor runs first, and a second
 * unbind throws instead of clearing again.
 */
package cn.com.pelribex.pad7.page.buffet.main.vip;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class ConsumeAdapter$ConsumeGroupHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views. It is null only after unbind.
   */
  private ConsumeAdapter.ConsumeGroupHolder target;

  @UiThread
  public ConsumeAdapter$ConsumeGroupHolder_ViewBinding(ConsumeAdapter.ConsumeGroupHolder target,
      View source) {
    this.target = target;

    target.clGroup = Utils.findRequiredViewAsType(source, R.id.cl_group, "field 'clGroup'", ConstraintLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The arrow is bound as an ImageView, so the adapter can toggle its selected state.
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    ConsumeAdapter.ConsumeGroupHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind stops at the null check above.
    this.target = null;

    target.clGroup = null;
    target.tvTime = null;
    target.tvName = null;
    target.tvPrice = null;
    target.imgRight = null;
  }
}
