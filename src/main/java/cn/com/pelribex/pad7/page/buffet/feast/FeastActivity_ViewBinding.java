/*
 * Finds every view FeastActivity needs inside a root view and stores each one in the activity's
 * matching field, then sets all of those fields back to null in unbind. The one-argument
 * constructor uses the activity window's decor view as the root, so the lookups search the whole
 * window. The binder holds the activity only between construction and unbind, and unbind can run
 * once.
 */
package cn.com.pelribex.pad7.page.buffet.feast;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.widget.PageIndicator;

import com.dalvalio.view.dragonmenu.DragonMenuView;

public class FeastActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind; a null value here is how unbind detects that
   * it has already run.
   */
  private FeastActivity target;

  public FeastActivity_ViewBinding(FeastActivity target) {
    // Delegates with the decor view so that views anywhere in the activity window can be found,
    // not only those inside the content layout.
    this(target, target.getWindow().getDecorView());
  }

  public FeastActivity_ViewBinding(FeastActivity target, View source) {
    this.target = target;

    // Each lookup searches source by id and casts the view to the field's type; if the id is
    // missing the call throws, and the message names the field, so the layout must hold every id
    // below before the activity can use any field.
    target.tvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'tvTemp'", TextView.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'", TextView.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.ivCountPlus = Utils.findRequiredViewAsType(source, R.id.iv_count_plus, "field 'ivCountPlus'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.ivCountMinus = Utils.findRequiredViewAsType(source, R.id.iv_count_minus, "field 'ivCountMinus'", ImageView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvAddPrice = Utils.findRequiredViewAsType(source, R.id.tv_add_price, "field 'tvAddPrice'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.tvFeastTitle = Utils.findRequiredViewAsType(source, R.id.tv_feast_title, "field 'tvFeastTitle'", TextView.class);
    target.rvClasses = Utils.findRequiredViewAsType(source, R.id.rv_classes, "field 'rvClasses'", RecyclerView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.pageIndicator, "field 'pageIndicator'", PageIndicator.class);
    // The field is bound as a DragonMenuView, so the view with id rv_items must be of that type
    // even though the other rv fields hold RecyclerViews.
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'rvItems'", DragonMenuView.class);
    target.llClass = Utils.findRequiredViewAsType(source, R.id.ll_class, "field 'llClass'", LinearLayout.class);
    target.clParent = Utils.findRequiredViewAsType(source, R.id.cl_parent, "field 'clParent'", ConstraintLayout.class);
    target.imgParent = Utils.findRequiredViewAsType(source, R.id.img_parent, "field 'imgParent'", ImageView.class);
    // Bound without a type, so this field only needs to be a plain View.
    target.bgSelectTitle = Utils.findRequiredView(source, R.id.bg_select_title, "field 'bgSelectTitle'");
  }

  @Override
  public void unbind() {
    FeastActivity target = this.target;
    // A second unbind reaches this line with target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binder drops its own reference to the activity even while
    // the fields are being reset.
    this.target = null;

    // Setting each field to null drops the activity's references to views it no longer uses; any
    // later access to these fields gets null.
    target.tvTemp = null;
    target.tvClear = null;
    target.rvOrder = null;
    target.etPrice = null;
    target.ivCountPlus = null;
    target.tvCount = null;
    target.ivCountMinus = null;
    target.tvTotalPrice = null;
    target.tvAddPrice = null;
    target.tvCancel = null;
    target.tvOk = null;
    target.tvFeastTitle = null;
    target.rvClasses = null;
    target.ivSearch = null;
    target.pageIndicator = null;
    target.rvItems = null;
    target.llClass = null;
    target.clParent = null;
    target.imgParent = null;
    target.bgSelectTitle = null;
  }
}
