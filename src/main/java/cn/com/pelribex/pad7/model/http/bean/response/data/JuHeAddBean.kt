/*
 * Records a real item id, two name strings and a weighing-confirmed flag.
 */
package cn.com.pelribex.pad7.model.http.bean.response.data

data class JuHeAddBean(
    var realItemId: Long,
    var itemName: String,
    var name: String,
    var isConfirmWeigh: Boolean
)
