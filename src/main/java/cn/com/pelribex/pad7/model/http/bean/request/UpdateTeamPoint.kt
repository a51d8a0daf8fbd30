package cn.com.pelribex.pad7.model.http.bean.request

/**
 * Only id, peopleQty and tableQty must be given; the other four fields default to null when
 * omitted.
 */
data class UpdateTeamPoint(var id: String,  // 钟点设置ID
                           var salesmanId: String? = null,  // 促销员编号
                           var waiterId: String? = null,  // 服务员编号
                           var peopleQty: String,  // 上钟人数
                           var tableQty: String,  // 牌房
                           var clearSalesmanFlag: Int? = null,
                           /*促销员是否清空 1.清空 0.不清空*/var clearWaiterFlag: Int? = null //服务员是否清空 1.清空 0.不清空
)
