/*
 * Looks up the seven views of the label editing screen by id, stores them in EditLabelFragment's
 * fields, and sets them back to null on unbind. The fragment's listeners rely on these fields, so
 * the constructor has to run before onInitView attaches them. After unbind the fields are null,
 * and a second unbind throws.
 */
package cn.com.pelribex.pad7.page.buffet.main.vip;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class EditLabelFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. It is null once unbind has run.
   */
  private EditLabelFragment target;

  @UiThread
  public EditLabelFragment_ViewBinding(EditLabelFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong class throws, and the message
    // names the field.
    target.rvSelected = Utils.findRequiredViewAsType(source, R.id.rv_selected, "field 'rvSelected'", RecyclerView.class);
    target.rvLabelGroup = Utils.findRequiredViewAsType(source, R.id.rv_label_group, "field 'rvLabelGroup'", RecyclerView.class);
    target.rvLabelDetail = Utils.findRequiredViewAsType(source, R.id.rv_label_detail, "field 'rvLabelDetail'", RecyclerView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTie = Utils.findRequiredViewAsType(source, R.id.tv_tie, "field 'tvTie'", TextView.class);
    target.etLabel = Utils.findRequiredViewAsType(source, R.id.et_label, "field 'etLabel'", EditText.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
  }

  @Override
  public void unbind() {
    EditLabelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind fail at the check above.
    this.target = null;

    target.rvSelected = null;
    target.rvLabelGroup = null;
    target.rvLabelDetail = null;
    target.imgBack = null;
    target.tvTie = null;
    target.etLabel = null;
    target.tvOk = null;
  }
}
