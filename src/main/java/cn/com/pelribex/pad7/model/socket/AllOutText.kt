/*
 * One allOutText entry of a pushed message: a count, a position id and a push type.
 */
package cn.com.pelribex.pad7.model.socket

data class AllOutText(
  var count: Int,
  var posId: String,
  var pushType: Int
)
