/*
 * Request body with three flags, all true by default, plus BaseRequest's members.
 */
package cn.com.pelribex.pad7.model.http.bean.request

import androidx.annotation.Keep

@Keep
data class PaywayRequest (
        var isHasMt: Boolean = true,
        var YZP: Boolean = true,
        var YSF: Boolean = true
) : BaseRequest()
