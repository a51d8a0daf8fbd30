/*
 * Bundles a list of item small classes with a replaceable list of unselected package parts.
 */
package cn.com.pelribex.pad7.model.http.bean.response

data class TempOnlineResponse(
    val itemSmallClassList: List<ItemPkgClass>,
    var items: List<ItemPkgpartUnSelected>
)
