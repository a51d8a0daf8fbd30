/*
 * Gives typed access to the views of the window_more layout: a bubble-shaped background with four
 * rows, each a constraint layout holding an image and a text view, separated by three divider
 * views. Callers obtain an instance from an inflate overload, which inflates and binds together,
 * or from bind, which wraps a view already inflated from that layout. The overloads without a
 * component delegate with DataBindingUtil's default component. The overloads that take one call
 * the ViewDataBinding helper for window_more and cast the result to this type.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.widget.bubble.BubbleLayout;

@SuppressWarnings("deprecation")
abstract public class WindowMoreBinding extends ViewDataBinding {

    /**
     * Parameters are grouped by view type and then by name, not by position on screen; the
     * subclass maps each one to the right view, and each is stored once in a final field.
     */
    protected WindowMoreBinding(Object $component, View $root, int $localFieldCount, BubbleLayout blBg, ImageView imgDelete, ImageView imgEdit, ImageView imgKitchen, ImageView imgPrint, View line1, View line2, View line3, ConstraintLayout rlDelete, ConstraintLayout rlEdit, ConstraintLayout rlKitchen, ConstraintLayout rlPrint, TextView tvDelete, TextView tvEdit, TextView tvKitchen, TextView tvPrint) {
        super($component, $root, $localFieldCount);
        this.blBg = blBg;
        this.imgDelete = imgDelete;
        this.imgEdit = imgEdit;
        this.imgKitchen = imgKitchen;
        this.imgPrint = imgPrint;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.rlDelete = rlDelete;
        this.rlEdit = rlEdit;
        this.rlKitchen = rlKitchen;
        this.rlPrint = rlPrint;
        this.tvDelete = tvDelete;
        this.tvEdit = tvEdit;
        this.tvKitchen = tvKitchen;
        this.tvPrint = tvPrint;
    }

    @NonNull
    public final BubbleLayout blBg;

    @NonNull
    public final ImageView imgDelete;

    @NonNull
    public final ImageView imgEdit;

    @NonNull
    public final ImageView imgKitchen;

    @NonNull
    public final ImageView imgPrint;

    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final View line3;

    @NonNull
    public final ConstraintLayout rlDelete;

    @NonNull
    public final ConstraintLayout rlEdit;

    @NonNull
    public final ConstraintLayout rlKitchen;

    @NonNull
    public final ConstraintLayout rlPrint;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final TextView tvKitchen;

    @NonNull
    public final TextView tvPrint;

    /**
     * Inflates the view and binds the layout.
     */
    @NonNull
    public static WindowMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, @NonNull boolean attachToRoot) {
        // Keeps the caller's parent and attach choice and adds the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view and binds the layout.
     */
    @Deprecated
    @NonNull
    public static WindowMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, @NonNull boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // provides layout parameters and may be null.
        return (WindowMoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.window_more, root, attachToRoot, component);
    }

    /**
     * Inflates the view and binds the layout.
     */
    @NonNull
    public static WindowMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component overload, which inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view and binds the layout.
     */
    @Deprecated
    @NonNull
    public static WindowMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the returned root view has no container
        // layout parameters until the caller adds it.
        return (WindowMoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.window_more, null, false, component);
    }

    /**
     * Binds the layout.
     */
    @NonNull
    public static WindowMoreBinding bind(@NonNull View view) {
        // Uses the default component so callers need not supply one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the layout.
     */
    @Deprecated
    @NonNull
    public static WindowMoreBinding bind(@NonNull View view, @Nullable Object component) {
        // The window_more resource id picks which binding class wraps the view, so the view must
        // come from that layout for the cast to hold.
        return (WindowMoreBinding)bind(component, view, R.layout.window_more);
    }
}
