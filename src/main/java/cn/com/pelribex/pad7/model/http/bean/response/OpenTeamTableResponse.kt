/*
 * Carries two lists of Long identifiers, pointIds and bsIds, both non-null and mutable.
 */
package cn.com.pelribex.pad7.model.http.bean.response

data class OpenTeamTableResponse(var pointIds:List<Long> ,var bsIds:List<Long> )
