package cn.com.pelribex.pad7.model.http.bean.response.data

/**
 * Only originalLastTotal may be omitted, defaulting to 0.0; copy() shares one pkgDetails list
 * between copies.
 */
data class JuHeUseItem(
    var lastQty: Double,//剩余总数
    var id: String,//下单id
    var itemSizeId: String,//单品规格id
    var lastSubtotal: Double,//剩余总金额
    var originalLastTotal: Double = 0.0,//原来剩余总数
    var unitId: String,//单位id
    var itemUnitName: String,//单位名称
    var pkgRaisePrice: Double,//价格
    var lastMakeFee: Double,//制作费
    var pkgFlg: Int,//类型 1 普通 0 自由
    var itemId: String,//单品id
    var itemName: String,//单品名称
    var smallClassId: String,//子类id
    var itemSizeName: String,//规格名称
    var pkgDetails: MutableList<JuHeUsePkgItem>//套餐明细
)
