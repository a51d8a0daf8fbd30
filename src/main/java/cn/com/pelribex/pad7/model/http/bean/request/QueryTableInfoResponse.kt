/*
 * Data class holding one required Int count, tableQty, under @Keep.
 */
package cn.com.pelribex.pad7.model.http.bean.request

import androidx.annotation.Keep

@Keep
data class QueryTableInfoResponse(
        var tableQty:Int
)
