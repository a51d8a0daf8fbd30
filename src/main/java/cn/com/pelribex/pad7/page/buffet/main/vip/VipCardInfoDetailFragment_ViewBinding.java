/*
 * Binds VipCardInfoDetailFragment's two web views and back image by id and clears them on unbind;
 * a second unbind throws.
 */
package cn.com.pelribex.pad7.page.buffet.main.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.utils.X5WebView;

import com.tencent.smtt.sdk.WebView;

public class VipCardInfoDetailFragment_ViewBinding implements Unbinder {
  private VipCardInfoDetailFragment target;

  @UiThread
  public VipCardInfoDetailFragment_ViewBinding(VipCardInfoDetailFragment target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.x5WebView = Utils.findRequiredViewAsType(source, R.id.x5_webview, "field 'x5WebView'", X5WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipCardInfoDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.imgBack = null;
    target.x5WebView = null;
  }
}
