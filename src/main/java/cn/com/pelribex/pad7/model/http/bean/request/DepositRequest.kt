/*
 * Pairs a deposit type with a creator id; neither field accepts null.
 */
package cn.com.pelribex.pad7.model.http.bean.request

data class DepositRequest(
  var depositType: Int,
  var creatorId: Long
)
