/*
 * Declares final handles to the views of the dialog_dark_big_menu layout and the static factories
 * that produce them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.dialog_dark_big_menu, and every bind overload ends in ViewDataBinding.bind with the
 * same id, so the layout id picks the concrete binding that fills these fields. Overloads without
 * a component fill it from DataBindingUtil.getDefaultComponent(). Each view field is assigned once
 * in the constructor, so adding a view to the layout needs a field, a constructor parameter and a
 * matching slot in DialogDarkBigMenuBindingImpl.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.rc.RCImageView;
import cn.com.pelribex.pad7.view.video.PadJzvd;
import cn.com.pelribex.pad7.view.widget.NumGroup;
import cn.com.pelribex.pad7.view.widget.PepperView;

public abstract class DialogDarkBigMenuBinding extends ViewDataBinding {

    @NonNull
    public final android.support.constraint.ConstraintLayout clBack;

    @NonNull
    public final android.support.constraint.ConstraintLayout clInfo;

    @NonNull
    public final LinearLayout groupLimit;

    @NonNull
    public final NumGroup groupNum;

    @NonNull
    public final RelativeLayout groupSoldOut;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgDetail;

    @NonNull
    public final ImageView ivEdit;

    @NonNull
    public final ImageView ivHalf;

    /**
     * ivItem and ivItemBlur have the same RCImageView type; DialogDarkBigMenuBindingImpl fills
     * ivItem from slot 2 and ivItemBlur from slot 1, and the compiler would not catch the two
     * being swapped.
     */
    @NonNull
    public final RCImageView ivItem;

    @NonNull
    public final RCImageView ivItemBlur;

    @NonNull
    public final ImageView ivRecommend;

    @NonNull
    public final ImageView ivTime;

    @NonNull
    public final ImageView ivVip;

    @NonNull
    public final PepperView pepperView;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvLimit;

    @NonNull
    public final TextView tvLimitContent;

    /**
     * Filled from slot 14, which DialogDarkBigMenuBindingImpl registers under a literal integer id
     * instead of an R.id constant.
     */
    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNameEng;

    @NonNull
    public final TextView tvOriginPrice;

    /**
     * Filled from slot 23, which is also registered under a literal integer id rather than an R.id
     * constant.
     */
    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvPriceMem;

    @NonNull
    public final PadJzvd videoView;

    /**
     * _localFieldCount is the number of observable fields the binding watches, and the subclass
     * passes 0. The view arguments come in alphabetical field order, not layout order; with ten
     * TextView parameters, a swapped pair would still compile.
     */
    protected DialogDarkBigMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.support.constraint.ConstraintLayout clBack, android.support.constraint.ConstraintLayout clInfo,
        LinearLayout groupLimit, NumGroup groupNum, RelativeLayout groupSoldOut, ImageView imgBack,
        ImageView imgDetail, ImageView ivEdit, ImageView ivHalf, RCImageView ivItem, RCImageView ivItemBlur,
        ImageView ivRecommend, ImageView ivTime, ImageView ivVip, PepperView pepperView, TextView tvBack,
        TextView tvInfo, TextView tvLimit, TextView tvLimitContent, TextView tvName, TextView tvNameEng,
        TextView tvOriginPrice, TextView tvPrice, TextView tvPriceMem, PadJzvd videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clBack = clBack;
        this.clInfo = clInfo;
        this.groupLimit = groupLimit;
        this.groupNum = groupNum;
        this.groupSoldOut = groupSoldOut;
        this.imgBack = imgBack;
        this.imgDetail = imgDetail;
        this.ivEdit = ivEdit;
        this.ivHalf = ivHalf;
        this.ivItem = ivItem;
        this.ivItemBlur = ivItemBlur;
        this.ivRecommend = ivRecommend;
        this.ivTime = ivTime;
        this.ivVip = ivVip;
        this.pepperView = pepperView;
        this.tvBack = tvBack;
        this.tvInfo = tvInfo;
        this.tvLimit = tvLimit;
        this.tvLimitContent = tvLimitContent;
        this.tvName = tvName;
        this.tvNameEng = tvNameEng;
        this.tvOriginPrice = tvOriginPrice;
        this.tvPrice = tvPrice;
        this.tvPriceMem = tvPriceMem;
        this.videoView = videoView;
    }

    @NonNull
    public static DialogDarkBigMenuBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form but uses the default component; attachToRoot true adds
        // the inflated tree under root, while false only takes root's layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogDarkBigMenuBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogDarkBigMenuBinding>inflateInternal(inflater, R.layout.dialog_dark_big_menu, root, attachToRoot, component);
    }

    @NonNull
    public static DialogDarkBigMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root view gets no layout params
        // from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogDarkBigMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogDarkBigMenuBinding>inflateInternal(inflater, R.layout.dialog_dark_big_menu, null, false, component);
    }

    public static DialogDarkBigMenuBinding bind(@NonNull View view) {
        // Expects a view inflated from dialog_dark_big_menu, because the layout id passed on is
        // what selects the binding class.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogDarkBigMenuBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because R.layout.dialog_dark_big_menu maps to this type's concrete
        // subclass.
        return (DialogDarkBigMenuBinding)bind(component, view, R.layout.dialog_dark_big_menu);
    }
}
