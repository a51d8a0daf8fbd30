/*
 * Payload body of a pushed message, holding its allOutText entries.
 */
package cn.com.pelribex.pad7.model.socket

data class Data(
  var allOutText: List<AllOutText>
)
