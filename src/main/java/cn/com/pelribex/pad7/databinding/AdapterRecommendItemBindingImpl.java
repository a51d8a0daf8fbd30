/*
 * Binds adapter_recommend_item to a RecommendItem. setBean, called directly or through setVariable
 * with BR.bean, stores the item, raises dirty bit 0x1 and requests a rebind. executeBindings later
 * reads name, price and imgUrl from the stored item and writes them to tvName, tvPrice and ivImg.
 * Other views in the layout are only located, never written. The dirty bits shared by these
 * methods are guarded by locking on this binding.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.com.pelribex.pad7.R;

public class AdapterRecommendItemBindingImpl extends AdapterRecommendItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Numbering starts at 4 because slots 1 to 3 hold the image and two text views bound by
        // expressions, which mapping finds by tag rather than by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flow_method, 4);
        sViewsWithIds.put(R.id.group_img, 5);
        sViewsWithIds.put(R.id.group_limit, 6);
        sViewsWithIds.put(R.id.group_num, 7);
        sViewsWithIds.put(R.id.iv_limit_bg, 8);
        sViewsWithIds.put(R.id.tv_limit, 9);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public AdapterRecommendItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root plus three expression-bound views plus six id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AdapterRecommendItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.com.pelribex.pad7.view.widget.flow.FlowLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.support.constraint.ConstraintLayout) bindings[6]
            , (cn.com.pelribex.pad7.view.widget.NumGroup) bindings[7]
            , (cn.com.pelribex.pad7.view.rc.RCImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags by which mapping found the three bound views.
        this.ivImg.setTag(null);
        this.tvName.setTag(null);
        this.tvPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, kept apart from the bean bit 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.bean is left unset and reported false.
        if (cn.com.pelribex.pad7.BR.bean == variableId) {
            setBean((cn.com.pelribex.pad7.model.bean.RecommendItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable cn.com.pelribex.pad7.model.bean.RecommendItem Bean) {
        // The field is written before the flag is raised, so the next pass reads this item.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of bean, then schedules the rebind.
        notifyPropertyChanged(cn.com.pelribex.pad7.BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanName = null;
        java.lang.String beanPrice = null;
        java.lang.String beanImgUrl = null;
        cn.com.pelribex.pad7.model.bean.RecommendItem bean = mBean;

        // Mask 0x3 covers both bits, so a new bean (0x1) or invalidateAll (0x2) each cause the
        // values to be read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean all three values stay null and are still applied below, so the
                // views receive null text and a null image URL.
                if (bean != null) {
                    // read bean.name
                    beanName = bean.getName();
                    // read bean.price
                    beanPrice = bean.getPrice();
                    // read bean.imgUrl
                    beanImgUrl = bean.getImgUrl();
                }
        }
        // Views are written only when some bit was dirty: flags 0x2 after construction pass this
        // check, and flags 0 skip it.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, beanName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, beanPrice);
            cn.com.pelribex.pad7.model.image.ImageBindingAdapter.setItemImage(this.ivImg, beanImgUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
