package cn.com.pelribex.pad7.model.http.bean.response.data

/**
 * Every field is required; equals and hashCode cover all seven, lastQty included.
 */
data class JuHeUsePkgItem(
    var itemId: String,//单品id
    var itemName: String,//单品名称
    var itemUnitName: String,//单位
    var unitId: String,//单位
    var itemSizeId: String,//规格id
    var itemSizeName: String,//规格名称
    var lastQty: Double//剩余
)
