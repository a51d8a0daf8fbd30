/*
 * Table-info query carrying two required Long ids, bsId and pointId.
 */
package cn.com.pelribex.pad7.model.http.bean.request

import androidx.annotation.Keep

@Keep
data class QueryTableInfoRequest(
        var bsId: Long,
        var pointId: Long
)
