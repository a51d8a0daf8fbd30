/*
 * Gives callers typed access to the views of the single-order fragment layout. These are rows for
 * person, waiter, salesman, sort, renew order, dinner type and remark, plus an OK text and a
 * numeric keyboard. Static factories either inflate that layout or wrap a view already inflated
 * from it. The overloads without a component parameter fetch the default component and forward to
 * the overload that takes one. That overload passes the layout id to the binding library and casts
 * the returned binding to this type. The fields are filled once by the protected constructor and
 * stay fixed for the life of the binding.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.widget.NumKeyDisplayView;
import cn.com.pelribex.pad7.view.widget.NumKeyboardView;

/**
 * Abstract and holds no binding logic of its own; the concrete subclass maps the inflated views
 * and passes them to the constructor.
 */
public abstract class FragmentSingleOrderBinding extends ViewDataBinding {
    @NonNull
    public final NumKeyDisplayView etPerson;
    @NonNull
    public final EditText etRemark;
    @NonNull
    public final NumKeyDisplayView etSalesman;
    @NonNull
    public final NumKeyDisplayView etWaiter;
    @NonNull
    public final NumKeyboardView keyboard;
    @NonNull
    public final LinearLayout llDinnerType;
    @NonNull
    public final ConstraintLayout llPerson;
    @NonNull
    public final ConstraintLayout llRemark;
    @NonNull
    public final LinearLayout llRenewOrder;
    @NonNull
    public final ConstraintLayout llSalesman;
    @NonNull
    public final LinearLayout llSort;
    @NonNull
    public final ConstraintLayout llWaiter;
    @NonNull
    public final Switch swRenewOrder;
    @NonNull
    public final TextView tvDinnerType;
    @NonNull
    public final TextView tvOk;
    @NonNull
    public final TextView tvSalesman;
    @NonNull
    public final TextView tvSort;
    @NonNull
    public final TextView tvTextNum;
    @NonNull
    public final TextView tvTextRemark;
    @NonNull
    public final TextView tvTextSale;
    @NonNull
    public final TextView tvTextWaiter;
    @NonNull
    public final TextView tvWaiter;
    @NonNull
    public final TextView tvXing;

    /**
     * Copies 23 view references into the same-named fields by position. Many neighbours share a
     * type: ten TextView, three NumKeyDisplayView, four ConstraintLayout and three LinearLayout. A
     * swapped argument therefore still compiles but binds a field to the wrong view.
     */
    protected FragmentSingleOrderBinding(Object _bindingComponent,
                                         @NonNull View _root, int _localFieldCount, NumKeyDisplayView etPerson,
                                         EditText etRemark, NumKeyDisplayView etSalesman, NumKeyDisplayView etWaiter,
                                         NumKeyboardView keyboard, LinearLayout llDinnerType, ConstraintLayout llPerson,
                                         ConstraintLayout llRemark, LinearLayout llRenewOrder, ConstraintLayout llSalesman,
                                         LinearLayout llSort, ConstraintLayout llWaiter, Switch swRenewOrder,
                                         TextView tvDinnerType, TextView tvOk, TextView tvSalesman, TextView tvSort,
                                         TextView tvTextNum, TextView tvTextRemark, TextView tvTextSale,
                                         TextView tvTextWaiter, TextView tvWaiter, TextView tvXing) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPerson = etPerson;
        this.etRemark = etRemark;
        this.etSalesman = etSalesman;
        this.etWaiter = etWaiter;
        this.keyboard = keyboard;
        this.llDinnerType = llDinnerType;
        this.llPerson = llPerson;
        this.llRemark = llRemark;
        this.llRenewOrder = llRenewOrder;
        this.llSalesman = llSalesman;
        this.llSort = llSort;
        this.llWaiter = llWaiter;
        this.swRenewOrder = swRenewOrder;
        this.tvDinnerType = tvDinnerType;
        this.tvOk = tvOk;
        this.tvSalesman = tvSalesman;
        this.tvSort = tvSort;
        this.tvTextNum = tvTextNum;
        this.tvTextRemark = tvTextRemark;
        this.tvTextSale = tvTextSale;
        this.tvTextWaiter = tvTextWaiter;
        this.tvWaiter = tvWaiter;
        this.tvXing = tvXing;
    }

    /**
     * Uses the default component. root gives layout parameters, and it also becomes the parent of
     * the inflated view when attachToRoot is true.
     */
    public static FragmentSingleOrderBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Overload that accepts an explicit component. The cast relies on the binding created for
     * fragment_single_order being of this type.
     */
    @Deprecated
    public static FragmentSingleOrderBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentSingleOrderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_single_order, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, since the component overload fixes a null root and false
     * attachment. The caller must add the returned root view to a container itself.
     */
    public static FragmentSingleOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSingleOrderBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        return (FragmentSingleOrderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_single_order, null, false, component);
    }

    /**
     * Wraps an existing view with the default component instead of inflating. The view must have
     * been inflated from fragment_single_order for the cast to hold.
     */
    public static FragmentSingleOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as bind(View) but with an explicit component; the one-argument overload supplies the
     * default component here.
     */
    @Deprecated
    public static FragmentSingleOrderBinding bind(@NonNull View view,
                                                  @Nullable Object component) {
        return (FragmentSingleOrderBinding)bind(component, view, R.layout.fragment_single_order);
    }
}
