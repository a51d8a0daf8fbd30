/*
 * A concrete BaseViewModel with no added members of its own.
 */
package cn.com.pelribex.pad7.base_kt

import android.app.Application

class EmptyViewModel(application: Application) : BaseViewModel(application){
}
