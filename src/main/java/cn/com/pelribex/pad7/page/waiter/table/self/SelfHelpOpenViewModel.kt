/*
 * An empty BaseViewModel subclass that adds no state or behaviour.
 */
package cn.com.pelribex.pad7.page.waiter.table.self

import android.app.Application

import cn.com.pelribex.pad7.base_kt.BaseViewModel

class SelfHelpOpenViewModel(application: Application) : BaseViewModel(application) {

}
