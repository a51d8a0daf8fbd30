/*
 * Links the search screen's fields to views in its layout. The constructor looks up each view by
 * id, checks its type and assigns it to SearchActivity. unbind later sets those fields back to
 * null and detaches the binding so it can't be reused.
 */
package cn.com.pelribex.pad7.page.buffet.main.search;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.widget.PageIndicator;

import com.dalvalio.view.dragonmenu.DragonMenuView;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    public SearchActivity_ViewBinding(SearchActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set, or
        // the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is missing from the layout
        // or the view has another type. The quoted field name appears in that message.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'pageIndicator'", PageIndicator.class);
        target.rvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'rvItems'", DragonMenuView.class);
        target.groupParent = Utils.findRequiredViewAsType(source, R.id.group_parent, "field 'groupParent'", ConstraintLayout.class);
        target.groupActionbar = Utils.findRequiredViewAsType(source, R.id.group_actionbar, "field 'groupActionbar'", ConstraintLayout.class);
        target.imgParent = Utils.findRequiredViewAsType(source, R.id.img_parent, "field 'imgParent'", ImageView.class);
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // A second unbind call throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first means any later unbind call hits the check above.
        this.target = null;

        target.ivBack = null;
        target.tvBack = null;
        target.etSearch = null;
        target.pageIndicator = null;
        target.rvItems = null;
        target.groupParent = null;
        target.groupActionbar = null;
        target.imgParent = null;
    }
}
