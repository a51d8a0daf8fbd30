/*
 * An empty view model that adds nothing to BaseViewModel.
 */
package cn.com.pelribex.pad7.page.waiter.pay

import android.app.Application

import cn.com.pelribex.pad7.base_kt.BaseViewModel

class ServeBillViewModel(application: Application): BaseViewModel(application) {

}
