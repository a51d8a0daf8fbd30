/*
 * Binds GalleryFragment's carousel view. The constructor requires the view and sets the field, and
 * unbind clears it.
 */
package cn.com.pelribex.pad7.page.buffet.main.gallery;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.widget.discrete.DiscreteScrollView;

public class GalleryFragment_ViewBinding implements Unbinder {
  private GalleryFragment target;

  public GalleryFragment_ViewBinding(GalleryFragment target, View source) {
    this.target = target;

    target.rvGallery = Utils.findRequiredViewAsType(source, R.id.rv_gallery, "field 'rvGallery'", DiscreteScrollView.class);
  }

  @Override
  public void unbind() {
    GalleryFragment target = this.target;
    // A second unbind fails, because the target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGallery = null;
  }
}
