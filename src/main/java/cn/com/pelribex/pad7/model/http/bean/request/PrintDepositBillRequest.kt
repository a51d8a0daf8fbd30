/*
 * Print request holding a required Long id and a nullable detailType.
 */
package cn.com.pelribex.pad7.model.http.bean.request

import androidx.annotation.Keep

@Keep
data class PrintDepositBillRequest(
    var id: Long,
    var detailType: Int?
)
