/*
 * Adds nothing to AndroidViewModelFactory, which passes the given Application to AndroidViewModel
 * constructors.
 */
package cn.com.pelribex.pad7.base_kt

import android.app.Application
import android.arch.lifecycle.ViewModelProvider

class ViewModelFactory(application: Application):ViewModelProvider.AndroidViewModelFactory(application){
}
