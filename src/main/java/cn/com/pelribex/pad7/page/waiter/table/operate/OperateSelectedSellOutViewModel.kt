/*
 * Holds no state of its own and only passes the Application to BaseViewModel.
 */
package cn.com.pelribex.pad7.page.waiter.table.operate

import android.app.Application
import cn.com.pelribex.pad7.base_kt.BaseViewModel

class OperateSelectedSellOutViewModel : BaseViewModel {

    constructor(application: Application) : super(application)
}
