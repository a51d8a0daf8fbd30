/*
 * Binds the method fragment's grid, text input, confirm button and delete icon to its fields when
 * constructed, and clears them on unbind so the fragment stops referencing its views.
 */
package cn.com.pelribex.pad7.page.buffet.method;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class MethodFullFragment_ViewBinding implements Unbinder {
  private MethodFullFragment target;

  @UiThread
  public MethodFullFragment_ViewBinding(MethodFullFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted field
    // name appears in that error.
    target.rvMethod = Utils.findRequiredViewAsType(source, R.id.rv_method, "field 'rvMethod'", RecyclerView.class);
    target.etMethod = Utils.findRequiredViewAsType(source, R.id.et_method, "field 'etMethod'", EditText.class);
    target.btnCustomMethod = Utils.findRequiredViewAsType(source, R.id.btn_custom_method, "field 'btnCustomMethod'", Button.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
  }

  @Override
  public void unbind() {
    MethodFullFragment target = this.target;
    // A second unbind throws, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMethod = null;
    target.etMethod = null;
    target.btnCustomMethod = null;
    target.ivDel = null;
  }
}
