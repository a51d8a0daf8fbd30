/*
 * Wraps the adapter_deposit_shift_item layout, exposing its tvName text view as a final field.
 * Static factories inflate the layout or attach to an existing view. Factories without a component
 * argument fill in DataBindingUtil.getDefaultComponent() and delegate to deprecated overloads,
 * which pass the layout resource to ViewDataBinding and cast the result to this type.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.pad7.R;

public abstract class AdapterDepositShiftItemBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvName;
    /**
     * Takes the one text view that a subclass has found in the layout.
     */
    protected AdapterDepositShiftItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvName
    ) {
        // Superclass setup must come before any field assignment.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
    }
    /**
     * If attachToRoot is false, root only resolves layout parameters; if true, the inflated row is
     * also added to root.
     */
    @NonNull
    public static AdapterDepositShiftItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AdapterDepositShiftItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the fixed shift item layout; the cast holds while that layout maps to this
        // binding type.
        return (AdapterDepositShiftItemBinding) android.databinding.ViewDataBinding.<AdapterDepositShiftItemBinding>inflateInternal(inflater, R.layout.adapter_deposit_shift_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterDepositShiftItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the row is detached on return.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AdapterDepositShiftItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Calls inflateInternal with root null and attachToRoot false.
        return (AdapterDepositShiftItemBinding) android.databinding.ViewDataBinding.<AdapterDepositShiftItemBinding>inflateInternal(inflater, R.layout.adapter_deposit_shift_item, null, false, bindingComponent);
    }
    @NonNull
    public static AdapterDepositShiftItemBinding bind(@NonNull android.view.View view) {
        // Attaches to a view that already exists instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AdapterDepositShiftItemBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The binding is resolved by the shift item layout id, so the view must come from that
        // layout.
        return (AdapterDepositShiftItemBinding)bind(bindingComponent, view, R.layout.adapter_deposit_shift_item);
    }
}
