/*
 * Binds the dialog's progress text, message text and loading image from the given root view, and
 * nulls all three on unbind.
 */
package cn.com.pelribex.pad7.page.update;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class ImageUpgradeDialog_ViewBinding implements Unbinder {
  private ImageUpgradeDialog target;

  public ImageUpgradeDialog_ViewBinding(ImageUpgradeDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view id is missing or the view has another type.
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress_text, "field 'mProgress'", TextView.class);
    target.mUpdateMsg = Utils.findRequiredViewAsType(source, R.id.tv_update_msg, "field 'mUpdateMsg'", TextView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.image_loading, "field 'mLoading'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageUpgradeDialog target = this.target;
    // unbind works only once: the target is cleared first, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgress = null;
    target.mUpdateMsg = null;
    target.mLoading = null;
  }
}
