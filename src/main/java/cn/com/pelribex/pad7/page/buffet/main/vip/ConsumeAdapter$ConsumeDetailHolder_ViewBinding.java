/*
 * Looks up the four views of a consume detail row in source by id, stores them in the holder's
 * fields, and sets them back to null on unbind. The constructor has to run before unbind, and
 * unbind works only once.
 */
package cn.com.pelribex.pad7.page.buffet.main.vip;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class ConsumeAdapter$ConsumeDetailHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views. unbind sets it to null, and that is how a second unbind is
   * detected.
   */
  private ConsumeAdapter.ConsumeDetailHolder target;

  @UiThread
  public ConsumeAdapter$ConsumeDetailHolder_ViewBinding(ConsumeAdapter.ConsumeDetailHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and the message names the field.
    target.clDetail = Utils.findRequiredViewAsType(source, R.id.cl_detail, "field 'clDetail'", ConstraintLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    ConsumeAdapter.ConsumeDetailHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clDetail = null;
    target.tvName = null;
    target.tvCount = null;
    target.tvPrice = null;
  }
}
