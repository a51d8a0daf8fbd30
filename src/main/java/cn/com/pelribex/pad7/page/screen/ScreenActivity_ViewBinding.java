/*
 * Binds the banner, background image and video view of a ScreenActivity from a root view, and
 * nulls them on unbind. The one-argument constructor uses the window's decor view as root, so the
 * activity's content must already be set. Each lookup throws if its id is absent or the view has
 * another type.
 */
package cn.com.pelribex.pad7.page.screen;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.video.PadJzvd;

import com.youth.banner.Banner;

public class ScreenActivity_ViewBinding implements Unbinder {
  private ScreenActivity target;

  @UiThread
  public ScreenActivity_ViewBinding(ScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScreenActivity_ViewBinding(ScreenActivity target, View source) {
    this.target = target;

    target.lmbanner = Utils.findRequiredViewAsType(source, R.id.lmbanner, "field 'lmbanner'", Banner.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", PadJzvd.class);
  }

  @Override
  public void unbind() {
    ScreenActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lmbanner = null;
    target.ivBg = null;
    target.videoView = null;
  }
}
