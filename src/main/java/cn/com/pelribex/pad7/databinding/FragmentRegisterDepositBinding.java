/*
 * Declares the view references of the deposit-registration layout and the static methods that
 * inflate it or bind an existing view. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to a deprecated overload. That overload calls into the
 * base class with the layout id and casts the result to this type. The protected constructor is
 * the only place the final view fields are set, so a concrete subclass must resolve every view
 * first.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.pelribex.pad7.view.widget.NumKeyDisplayView;
import cn.com.pelribex.pad7.view.widget.NumKeyboardView;

public abstract class FragmentRegisterDepositBinding extends ViewDataBinding {

    public final ConstraintLayout clLeft;
    public final ConstraintLayout clRight;
    public final EditText etRemark;
    public final NumKeyboardView keyboard;
    public final RecyclerView rvPay;
    public final TextView tvConfirm;
    public final TextView tvDepositSerialTitle;
    public final TextView tvDepositTitle;
    public final NumKeyDisplayView tvPay;
    public final TextView tvPayTitle;
    public final TextView tvPerson;
    public final TextView tvRemarkTitle;
    public final TextView tvToPay;
    public final TextView tvToPayTitle;

    /**
     * Arguments arrive in the same order the fields are declared; a subclass that swaps two
     * arguments of the same type, such as two text views, would still compile but wire the wrong
     * views.
     */
    protected FragmentRegisterDepositBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout clLeft, ConstraintLayout clRight,
        EditText etRemark, NumKeyboardView keyboard, RecyclerView rvPay, TextView tvConfirm,
        TextView tvDepositSerialTitle, TextView tvDepositTitle, NumKeyDisplayView tvPay,
        TextView tvPayTitle, TextView tvPerson, TextView tvRemarkTitle, TextView tvToPay,
        TextView tvToPayTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clLeft = clLeft;
        this.clRight = clRight;
        this.etRemark = etRemark;
        this.keyboard = keyboard;
        this.rvPay = rvPay;
        this.tvConfirm = tvConfirm;
        this.tvDepositSerialTitle = tvDepositSerialTitle;
        this.tvDepositTitle = tvDepositTitle;
        this.tvPay = tvPay;
        this.tvPayTitle = tvPayTitle;
        this.tvPerson = tvPerson;
        this.tvRemarkTitle = tvRemarkTitle;
        this.tvToPay = tvToPay;
        this.tvToPayTitle = tvToPayTitle;
    }

    
    
    /**
     * Forwards with the default component; root and attachToRoot pass through unchanged.
     */
    public static FragmentRegisterDepositBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRegisterDepositBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        return (FragmentRegisterDepositBinding)ViewDataBinding.<FragmentRegisterDepositBinding>inflateInternal(inflater,
            cn.com.pelribex.pad7.R.layout.fragment_register_deposit, root, attachToRoot, component);
    }

    /**
     * Builds the layout with no parent, so the caller adds the returned root view.
     */
    public static FragmentRegisterDepositBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRegisterDepositBinding inflate(LayoutInflater inflater,
        Object component) {
        return (FragmentRegisterDepositBinding)ViewDataBinding.<FragmentRegisterDepositBinding>inflateInternal(inflater,
            cn.com.pelribex.pad7.R.layout.fragment_register_deposit, null, false, component);
    }

    /**
     * Returns a binding for a view already inflated from this layout instead of creating new
     * views.
     */
    public static FragmentRegisterDepositBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRegisterDepositBinding bind(View view, Object component) {
        // Passes the layout id so the base class creates the binding for this layout.
        return (FragmentRegisterDepositBinding)bind(component, view, cn.com.pelribex.pad7.R.layout.fragment_register_deposit);
    }
}
