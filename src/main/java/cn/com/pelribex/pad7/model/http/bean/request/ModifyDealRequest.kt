package cn.com.pelribex.pad7.model.http.bean.request

/**
 * @param tokenId 餐桌ID
 * @param scId 用餐人数
 * @param isTeamAdd 是否团建加菜
 * @param skipKitchenPrint 是否跳过厨打
 * @param items 菜品集合
 */
data class ModifyDealRequest(
    var tokenId: Long? = null,
    var scId: Long? = null,
    var pointId: Long? = null,
    var skipKitchenPrint: Boolean? = null,
    var isTeamAdd: Boolean? = null,
    var items: ModifyItem? = null
)
