/*
 * Looks up the title TextView of a TitleHolder by id when built and clears it on unbind; a
 * repeated unbind throws, as the method holder binding does.
 */
package cn.com.pelribex.pad7.page.buffet.method;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class MethodGridAdapter$TitleHolder_ViewBinding implements Unbinder {
  private MethodGridAdapter.TitleHolder target;

  public MethodGridAdapter$TitleHolder_ViewBinding(MethodGridAdapter.TitleHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MethodGridAdapter.TitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first lets a repeated unbind be detected.
    this.target = null;

    target.tvTitle = null;
  }
}
