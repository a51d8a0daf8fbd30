/*
 * Wires the views of an ArrangeActivity layout into the activity's fields, using ButterKnife's
 * Unbinder contract. Construction looks up every view by resource id under a root view, casts it
 * to the declared type and assigns it to the matching field on the target. unbind is the
 * counterpart: it drops the target and nulls every field it set, so the activity no longer holds
 * the views. Construction must happen once the layout is in place, and unbind may run only once
 * per binding instance.
 */
package cn.com.pelribex.pad7.page.waiter.arrange.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.widget.PageIndicator;

import com.dalvalio.view.dragonmenu.DragonMenuView;

public class ArrangeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It stays non-null from construction until unbind, and unbind uses the null
   * value to detect a second call.
   */
  private ArrangeActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set. Otherwise the required lookups below fail and throw.
   */
  public ArrangeActivity_ViewBinding(ArrangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup below throws if the id is missing under source or the view is not of the
   * given class. The quoted field name only feeds that error message.
   */
  public ArrangeActivity_ViewBinding(ArrangeActivity target, View source) {
    this.target = target;

    target.tvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'tvOrderTitle'", TextView.class);
    target.tvOrderEdit = Utils.findRequiredViewAsType(source, R.id.tv_order_edit, "field 'tvOrderEdit'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTable = Utils.findRequiredViewAsType(source, R.id.tv_table, "field 'tvTable'", TextView.class);
    target.tvTemplate = Utils.findRequiredViewAsType(source, R.id.tv_template, "field 'tvTemplate'", TextView.class);
    target.groupTemplate = Utils.findRequiredViewAsType(source, R.id.group_template, "field 'groupTemplate'", ViewGroup.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'", TextView.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvGiveMoney = Utils.findRequiredViewAsType(source, R.id.tv_give_money, "field 'tvGiveMoney'", TextView.class);
    target.tvGiveRate = Utils.findRequiredViewAsType(source, R.id.tv_give_rate, "field 'tvGiveRate'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.tvToSave = Utils.findRequiredViewAsType(source, R.id.tv_to_save, "field 'tvToSave'", TextView.class);
    target.tvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'tvTemp'", TextView.class);
    target.rvClasses = Utils.findRequiredViewAsType(source, R.id.rv_classes, "field 'rvClasses'", RecyclerView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'pageIndicator'", PageIndicator.class);
    // The field rvItems is typed as DragonMenuView, so the layout view with id rv_items must be
    // that class or a subclass for the cast check to pass.
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'rvItems'", DragonMenuView.class);
    // Field groupOrderSub is filled from id ll_order_sub. The field name and the id name differ,
    // which matters when searching the layout for this view.
    target.groupOrderSub = Utils.findRequiredViewAsType(source, R.id.ll_order_sub, "field 'groupOrderSub'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the member. The fields below can still be
    // nulled, and a repeated unbind then hits the null check and throws.
    ArrangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor so the activity stops holding references to the
    // view hierarchy after unbinding.
    target.tvOrderTitle = null;
    target.tvOrderEdit = null;
    target.tvPrice = null;
    target.tvTable = null;
    target.tvTemplate = null;
    target.groupTemplate = null;
    target.tvRemark = null;
    target.tvClear = null;
    target.rvOrder = null;
    target.tvOriginPrice = null;
    target.tvNumber = null;
    target.tvGiveMoney = null;
    target.tvGiveRate = null;
    target.tvCancel = null;
    target.tvOk = null;
    target.tvToSave = null;
    target.tvTemp = null;
    target.rvClasses = null;
    target.ivSearch = null;
    target.pageIndicator = null;
    target.rvItems = null;
    target.groupOrderSub = null;
  }
}
