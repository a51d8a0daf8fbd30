/*
 * Adds a ViewModel to BaseActivityKt. The model is created and observed before super.onCreate, so
 * the observers exist before setContentView and onSubCreate run, and its onDestroy runs after the
 * activity's onDestroy.
 */
package cn.com.pelribex.pad7.base_kt

import android.arch.lifecycle.Observer
import android.os.Bundle
import cn.com.pelribex.pad7.ext.showMessage

abstract class BaseVMActivityKt<VM:BaseViewModel> :BaseActivityKt(){

    lateinit var mModel:VM

    override fun onCreate(savedInstanceState: Bundle?) {
        mModel = createViewModel()

        mModel.getMessageObserver().observe(this, Observer{
            showMessage(it?:"")
        })

        mModel.getLoadingObserver().observe(this, Observer{
            // The loading value is forced non-null, so the model must post only true or false.
            if (it!!) showLoading()
            else dismissLoading()
        })

        super.onCreate(savedInstanceState)

    }

    abstract fun createViewModel():VM

    override fun onDestroy() {
        super.onDestroy()
        mModel.onDestroy()
    }

}
