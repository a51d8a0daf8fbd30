/*
 * Bundles item package classes, part data, and selected and unselected part lists, and only the
 * two part lists can be reassigned.
 */
package cn.com.pelribex.pad7.model.http.bean.response

data class FeastOnlineResponse(
        val itemPkgClassList: List<ItemPkgClass>,
        val itemPkgPartData: ItemPkgPartData,
        var itemPkgpartListSelected: List<ItemPkgpartSelected>,
        var itemPkgpartListUnSelected: List<ItemPkgpartUnSelected>
)
