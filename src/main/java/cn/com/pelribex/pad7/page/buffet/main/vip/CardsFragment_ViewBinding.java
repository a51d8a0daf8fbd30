/*
 * Looks up the card list and the back button in the fragment's view by id and assigns them to its
 * fields. unbind nulls both after clearing its own target.
 */
package cn.com.pelribex.pad7.page.buffet.main.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class CardsFragment_ViewBinding implements Unbinder {
  private CardsFragment target;

  @UiThread
  public CardsFragment_ViewBinding(CardsFragment target, View source) {
    this.target = target;

    target.rvChange = Utils.findRequiredViewAsType(source, R.id.rv_change, "field 'rvChange'", RecyclerView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardsFragment target = this.target;
    // A second unbind finds the target already cleared and throws rather than nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvChange = null;
    target.imgBack = null;
  }
}
