/*
 * Attaches the video player and jump area of a VideoAdActivity and clears them on unbind. The
 * one-argument constructor searches the activity's decor view, so its layout must already be set.
 */
package cn.com.pelribex.pad7.page.buffet.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.video.PadJzvd;

public class VideoAdActivity_ViewBinding implements Unbinder {
  private VideoAdActivity target;

  @UiThread
  public VideoAdActivity_ViewBinding(VideoAdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoAdActivity_ViewBinding(VideoAdActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException if its id is missing, or if video_show is not a
    // PadJzvd or rl_jump is not a RelativeLayout.
    target.videoShow = Utils.findRequiredViewAsType(source, R.id.video_show, "field 'videoShow'", PadJzvd.class);
    target.rlJump = Utils.findRequiredViewAsType(source, R.id.rl_jump, "field 'rlJump'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoAdActivity target = this.target;
    // A second unbind fails here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoShow = null;
    target.rlJump = null;
  }
}
