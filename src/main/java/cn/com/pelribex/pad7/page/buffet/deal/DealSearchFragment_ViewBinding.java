/*
 * ButterKnife binding that copies each required view from the inflated layout into the fragment's
 * fields and clears them again on unbind.
 */
package cn.com.pelribex.pad7.page.buffet.deal;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.widget.PageIndicator;

import com.dalvalio.view.dragonmenu.DragonMenuView;

public class DealSearchFragment_ViewBinding implements Unbinder {
  private DealSearchFragment target;

  public DealSearchFragment_ViewBinding(DealSearchFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type; the quoted
    // field name is used in that error.
    target.groupParent = Utils.findRequiredViewAsType(source, R.id.group_parent, "field 'groupParent'", ViewGroup.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'etSearch'", EditText.class);
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'pageIndicator'", PageIndicator.class);
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItems'", DragonMenuView.class);
    target.groupActionbar = Utils.findRequiredViewAsType(source, R.id.group_actionbar, "field 'groupActionbar'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    DealSearchFragment target = this.target;
    // The target is cleared first, so a second unbind throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the destroyed views.
    target.groupParent = null;
    target.ivBack = null;
    target.tvBack = null;
    target.etSearch = null;
    target.pageIndicator = null;
    target.rvItems = null;
    target.groupActionbar = null;
  }
}
