/*
 * Holds typed references to the named views of the dialog_item_tag_more layout and offers static
 * factories that inflate that layout or attach to a view already inflated from it. Each factory
 * funnels into ViewDataBinding.inflateInternal or bind with the layout's resource id. The variants
 * without a component argument supply DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated ones. The protected constructor assigns every field once, and a concrete subclass
 * calls it after locating the views.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class DialogItemTagMoreBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clEmpty;
    @NonNull
    public final ConstraintLayout clLeft;
    @NonNull
    public final ConstraintLayout clRight;
    @NonNull
    public final ConstraintLayout clSearch;
    @NonNull
    public final TextView etKey;
    @NonNull
    public final ImageView imgClear;
    @NonNull
    public final ImageView imgEmpty;
    @NonNull
    public final ImageView imgSearch;
    @NonNull
    public final RecyclerView rvLeft;
    @NonNull
    public final RecyclerView rvMoreEat;
    @NonNull
    public final RecyclerView rvMoreType;
    @NonNull
    public final View viewLine;
    /**
     * Parameters are positional, and neighbours share types (four ConstraintLayouts, three
     * ImageViews, three RecyclerViews). A subclass that swaps two of them still compiles but wires
     * the wrong view to a field.
     */
    protected DialogItemTagMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clEmpty
        , ConstraintLayout clLeft
        , ConstraintLayout clRight
        , ConstraintLayout clSearch
        , TextView etKey
        , ImageView imgClear
        , ImageView imgEmpty
        , ImageView imgSearch
        , RecyclerView rvLeft
        , RecyclerView rvMoreEat
        , RecyclerView rvMoreType
        , View viewLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clEmpty = clEmpty;
        this.clLeft = clLeft;
        this.clRight = clRight;
        this.clSearch = clSearch;
        this.etKey = etKey;
        this.imgClear = imgClear;
        this.imgEmpty = imgEmpty;
        this.imgSearch = imgSearch;
        this.rvLeft = rvLeft;
        this.rvMoreEat = rvMoreEat;
        this.rvMoreType = rvMoreType;
        this.viewLine = viewLine;
    }
    @NonNull
    public static DialogItemTagMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogItemTagMoreBinding inflate(@NonNull LayoutInflater inflater, Object bindingComponent) {
        // The cast holds only because inflateInternal builds the binding registered for this
        // layout id.
        return (DialogItemTagMoreBinding) ViewDataBinding.inflateInternal(inflater, cn.com.pelribex.pad7.R.layout.dialog_item_tag_more, null, false, bindingComponent);
    }
    @NonNull
    public static DialogItemTagMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogItemTagMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (DialogItemTagMoreBinding) ViewDataBinding.inflateInternal(inflater, cn.com.pelribex.pad7.R.layout.dialog_item_tag_more, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogItemTagMoreBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogItemTagMoreBinding bind(@NonNull View view, Object bindingComponent) {
        // Delegates to ViewDataBinding.bind with this layout's id, and the result is cast to this
        // type.
        return (DialogItemTagMoreBinding) bind(bindingComponent, view, cn.com.pelribex.pad7.R.layout.dialog_item_tag_more);
    }
}
