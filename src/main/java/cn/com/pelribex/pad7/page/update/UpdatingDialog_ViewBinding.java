/*
 * Looks up UpdatingDialog's progress text, message text and loading image in the inflated layout,
 * assigns them to the dialog's fields, and clears them again on unbind.
 */
package cn.com.pelribex.pad7.page.update;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class UpdatingDialog_ViewBinding implements Unbinder {
  private UpdatingDialog target;

  public UpdatingDialog_ViewBinding(UpdatingDialog target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the given class. The quoted text names the
    // field in that error.
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress_text, "field 'mProgress'", TextView.class);
    target.mUpdateMsg = Utils.findRequiredViewAsType(source, R.id.tv_update_msg, "field 'mUpdateMsg'", TextView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.image_loading, "field 'mLoading'", ImageView.class);
  }

  @Override
  public void unbind() {
    UpdatingDialog target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgress = null;
    target.mUpdateMsg = null;
    target.mLoading = null;
  }
}
