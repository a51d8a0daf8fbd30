/*
 * Finds the fifteen views of one TableHolder row inside its item view, stores them in the holder's
 * fields, and clears those fields again on unbind. ButterKnife.bind in the holder's constructor
 * creates this binding, so every id used below must exist in the row layout.
 */
package cn.com.pelribex.pad7.page.waiter.table;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class TableAdapter$TableHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. unbind sets it to null, which marks the bindings as cleared.
   */
  private TableAdapter.TableHolder target;

  @UiThread
  public TableAdapter$TableHolder_ViewBinding(TableAdapter.TableHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type, so a layout mismatch fails when the row is created rather than
    // later during binding.
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    // ivCheckBg is declared as a plain View, so no type check or cast is requested.
    target.ivCheckBg = Utils.findRequiredView(source, R.id.iv_check_bg, "field 'ivCheckBg'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvServeA = Utils.findRequiredViewAsType(source, R.id.tv_serve_A, "field 'tvServeA'", TextView.class);
    target.tvServeB = Utils.findRequiredViewAsType(source, R.id.tv_serve_B, "field 'tvServeB'", TextView.class);
    target.tvServeC = Utils.findRequiredViewAsType(source, R.id.tv_serve_C, "field 'tvServeC'", TextView.class);
    target.imgA = Utils.findRequiredViewAsType(source, R.id.img_A, "field 'imgA'", ImageView.class);
    target.imgB = Utils.findRequiredViewAsType(source, R.id.img_B, "field 'imgB'", ImageView.class);
    target.imgC = Utils.findRequiredViewAsType(source, R.id.img_C, "field 'imgC'", ImageView.class);
    target.tvReserveD = Utils.findRequiredViewAsType(source, R.id.tv_reserve_D, "field 'tvReserveD'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TableAdapter.TableHolder target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the row views be released while the holder object itself
    // lives on.
    target.ivCheck = null;
    target.ivCheckBg = null;
    target.tvName = null;
    target.ivAdd = null;
    target.tvPerson = null;
    target.tvTime = null;
    target.tvMoney = null;
    target.ivVip = null;
    target.tvServeA = null;
    target.tvServeB = null;
    target.tvServeC = null;
    target.imgA = null;
    target.imgB = null;
    target.imgC = null;
    target.tvReserveD = null;
  }
}
