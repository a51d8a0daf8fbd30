package cn.com.pelribex.pad7.model.bean

/**
 * 载出自助点餐页面的押金信息
 */

data class SelfServiceDepositBean(var depositSetFlg: Int = 0,//押金设置
                                  var depositSetMoney: Double = 0.0,//押金金额
                                  var depositEdit: Int = 0//是否修改
)
