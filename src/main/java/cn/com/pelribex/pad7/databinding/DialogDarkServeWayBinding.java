/*
 * Exposes the dialog_dark_serve_way layout's single FlowLayout as a public field and offers static
 * factories that inflate or bind that layout. Each short overload supplies DataBindingUtil's
 * default component and forwards to a deprecated overload taking the component explicitly. Those
 * pass the layout id to inflateInternal or bind and cast the result to this type.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.pad7.view.widget.flow.FlowLayout;

public abstract class DialogDarkServeWayBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final cn.com.pelribex.pad7.view.widget.flow.FlowLayout flowServe;

    /**
     * The subclass passes the flow view it found in the layout; localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected DialogDarkServeWayBinding(Object bindingComponent, View root,
        int localFieldCount, FlowLayout flowServe) {
        super(bindingComponent, root, localFieldCount);
        this.flowServe = flowServe;
    }

    /**
     * Inflates into the given parent; with attachToRoot false the parent only supplies layout
     * parameters.
     */
    @NonNull
    public static DialogDarkServeWayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogDarkServeWayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DialogDarkServeWayBinding)ViewDataBinding.<DialogDarkServeWayBinding>inflateInternal(inflater, cn.com.pelribex.pad7.R.layout.dialog_dark_serve_way, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogDarkServeWayBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes null and false, so the returned root is never attached and the caller must add it to
     * a container.
     */
    @Deprecated
    @NonNull
    public static DialogDarkServeWayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (DialogDarkServeWayBinding)ViewDataBinding.<DialogDarkServeWayBinding>inflateInternal(inflater, cn.com.pelribex.pad7.R.layout.dialog_dark_serve_way, null, false, bindingComponent);
    }
    /**
     * Binds a view that was already inflated from this layout, using the default component.
     */
    @NonNull
    public static DialogDarkServeWayBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogDarkServeWayBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast assumes the binding returned for this view and layout id is of this type.
        return (DialogDarkServeWayBinding)bind(bindingComponent, view, cn.com.pelribex.pad7.R.layout.dialog_dark_serve_way);
    }
}
