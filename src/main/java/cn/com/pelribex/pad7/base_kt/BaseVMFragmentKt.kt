/*
 * Adds a ViewModel to BaseFragmentKt. After the binding is inflated, it creates the model and
 * routes loading values to the dialog and messages to showMessage. onDestroyView calls the model's
 * onDestroy before the view is torn down.
 */
package cn.com.pelribex.pad7.base_kt

import android.arch.lifecycle.Observer
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.pelribex.pad7.ext.showMessage

abstract class BaseVMFragmentKt<T:ViewDataBinding,VM:BaseViewModel> : BaseFragmentKt<T>(){

    lateinit var mModel:VM

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container,savedInstanceState)
        mModel = createViewModel()

        mModel.getLoadingObserver().observe(this, Observer{
            if(it!!) showLoading()
            else dismissLoading()
        })
        mModel.getMessageObserver().observe(this, Observer{
            // Both observed values are forced non-null here, unlike the activity base, which maps
            // a null message to an empty string.
            showMessage(it!!)
        })

        return mBinding.root
    }

    protected abstract fun createViewModel(): VM

    override fun onDestroyView() {
        mModel.onDestroy()
        super.onDestroyView()
    }

}
