package cn.com.pelribex.pad7.model.socket

data class PushWuuOrder(
  var `data`: Data?,
  var method: String?
)
