/*
 * Binds each annotated view field of SortOrderActivity by looking its id up under a root view and
 * casting it to the field's type, and clears them all again on unbind. The activity's code reads
 * these fields, so they hold views only between construction and unbind, and unbind may run once.
 */
package cn.com.pelribex.pad7.page.waiter.arrange.home;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.widget.DragFloatActionButton;

import com.blcodes.views.refresh.BounceLayout;

public class SortOrderActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind so it can null the fields and detect a second call.
     */
    private SortOrderActivity target;

    public SortOrderActivity_ViewBinding(SortOrderActivity target) {
        // Without a given root, the window's decor view is searched, so the layout must already be
        // set on the window.
        this(target, target.getWindow().getDecorView());
    }

    public SortOrderActivity_ViewBinding(SortOrderActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field when the id is missing under source
        // or the view has another type; the description string is used only in that message.
        target.flBounce = Utils.findRequiredViewAsType(source, R.id.fl_bounce, "field 'flBounce'", FrameLayout.class);
        target.bounceLayout = Utils.findRequiredViewAsType(source, R.id.bl, "field 'bounceLayout'", BounceLayout.class);
        target.rvShow = Utils.findRequiredViewAsType(source, R.id.rv_show, "field 'rvShow'", RecyclerView.class);
        target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'rvDetail'", RecyclerView.class);
        target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
        target.rlTang = Utils.findRequiredViewAsType(source, R.id.rl_tang, "field 'rlTang'", RelativeLayout.class);
        target.rlYu = Utils.findRequiredViewAsType(source, R.id.rl_yu, "field 'rlYu'", RelativeLayout.class);
        target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
        target.tvTang = Utils.findRequiredViewAsType(source, R.id.tv_tang, "field 'tvTang'", TextView.class);
        target.tvYu = Utils.findRequiredViewAsType(source, R.id.tv_yu, "field 'tvYu'", TextView.class);
        target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
        target.llOk = Utils.findRequiredViewAsType(source, R.id.ll_ok, "field 'llOk'", LinearLayout.class);
        // The tab indicators need no cast and are bound as plain View.
        target.tabAll = Utils.findRequiredView(source, R.id.tab_all, "field 'tabAll'");
        target.tabTang = Utils.findRequiredView(source, R.id.tab_tang, "field 'tabTang'");
        target.tabYu = Utils.findRequiredView(source, R.id.tab_yu, "field 'tabYu'");
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
        target.tvDetailCount = Utils.findRequiredViewAsType(source, R.id.tv_detail_count, "field 'tvDetailCount'", TextView.class);
        target.tvDetailTotal = Utils.findRequiredViewAsType(source, R.id.tv_detail_total, "field 'tvDetailTotal'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
        target.tvContentPkg = Utils.findRequiredViewAsType(source, R.id.tv_content_pkg, "field 'tvContentPkg'", TextView.class);
        target.fbOk = Utils.findRequiredViewAsType(source, R.id.fb_ok, "field 'fbOk'", DragFloatActionButton.class);
        target.clSum = Utils.findRequiredViewAsType(source, R.id.cl_sum, "field 'clSum'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        SortOrderActivity target = this.target;
        // A second unbind throws, since target was set to null by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling each field drops the view references the activity holds.
        target.flBounce = null;
        target.bounceLayout = null;
        target.rvShow = null;
        target.rvDetail = null;
        target.rlAll = null;
        target.rlTang = null;
        target.rlYu = null;
        target.tvAll = null;
        target.tvTang = null;
        target.tvYu = null;
        target.tvOk = null;
        target.llOk = null;
        target.tabAll = null;
        target.tabTang = null;
        target.tabYu = null;
        target.ivBack = null;
        target.ivRefresh = null;
        target.tvDetailCount = null;
        target.tvDetailTotal = null;
        target.tvName = null;
        target.tvSelect = null;
        target.tvContentPkg = null;
        target.fbOk = null;
        target.clSum = null;
    }
}
