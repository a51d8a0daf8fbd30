/*
 * Describes one feast by id, name and price, with flags for price editing, amount following,
 * selection and method price inclusion.
 */
package cn.com.pelribex.pad7.model.http.bean.response.waiter

data class FeastInfo(var id: Long,
                     var name: String,
                     var canModifyPrice: Boolean,
                     var price: Double,
                     var isNotFollowAmount: Boolean,
                     var isSelected: Boolean,
                     var includeMethodPrice: Boolean)
