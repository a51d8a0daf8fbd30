/*
 * Holds a response's SingleItem entries in one bsItems list.
 */
package cn.com.pelribex.pad7.model.http.bean.response

data class QuerySingleDiscListResponse (
    var bsItems: List<SingleItem>,
)
