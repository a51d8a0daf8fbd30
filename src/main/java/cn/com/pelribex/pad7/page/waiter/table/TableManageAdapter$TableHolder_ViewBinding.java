/*
 * Holds a table row holder's child views, found by id in the row's view, and clears them again.
 * The constructor assigns each field with Butter Knife's required-view lookup, which throws when
 * an id is missing from the layout. unbind() may be called only once: it drops the holder
 * reference first and then nulls every field.
 */
package cn.com.pelribex.pad7.page.waiter.table;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class TableManageAdapter$TableHolder_ViewBinding implements Unbinder {
  private TableManageAdapter.TableHolder target;

  public TableManageAdapter$TableHolder_ViewBinding(TableManageAdapter.TableHolder target,
      View source) {
    this.target = target;

    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    // ivCheckBg is fetched as a plain View with no type check, so the layout may use any view type
    // for it.
    target.ivCheckBg = Utils.findRequiredView(source, R.id.iv_check_bg, "field 'ivCheckBg'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
  }

  @Override
  public void unbind() {
    TableManageAdapter.TableHolder target = this.target;
    // A null target means unbind() already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheck = null;
    target.ivCheckBg = null;
    target.tvName = null;
    target.ivAdd = null;
    target.tvPerson = null;
    target.tvTime = null;
    target.tvMoney = null;
    target.ivVip = null;
  }
}
