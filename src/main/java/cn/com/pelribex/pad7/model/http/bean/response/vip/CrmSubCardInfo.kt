package cn.com.pelribex.pad7.model.http.bean.response.vip

/**
 * @用处 卡接口相关参数
 */
data class CrmSubCardInfo(
    var cardId:String,
    var cardNo:String,
    var cardTypeName:String,
    var status:Int,
    var statusName:String,
    var balanceMoney:Double,
    var balanceScore:Double,
    var isSelected:Boolean
)
