/*
 * Carries the print mode; deviceType defaults to 0, ordinary printing.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter

data class PrintSellOutItemsRequest(
    var deviceType: Int = 0//0 普通打印和 1 smt打印
)
