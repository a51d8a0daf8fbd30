/*
 * Carries one unselected package-part item as a data class, so equals, hashCode, toString and copy
 * come from all constructor properties; only intro and price stay writable.
 */
package cn.com.pelribex.pad7.model.http.bean.response

/**
 * Callers may omit itemSizeId and smallClassId (null), realName and isPincai; the rest are
 * required, and auxiliaryUnitId and pinyin accept null.
 */
data class ItemPkgpartUnSelected(
    val apportionFlg: Boolean,
    val auxiliaryUnitId: Long?,
    val auxiliaryUnitName: String,
    val bigClassId: String,// 分类编号

    /**
     * 菜品编码
     */
    val code: String,

    /**
     * 成本
     */
    val costPrice: Double,

    /**
     * 是否允许快捷下单EasyDiskOrder调整数量
     */
    val enableEasyDiskModifyQty: Boolean,
    val enableMutiSize: Boolean,
    val isConfirmWeigh: Boolean,

    /**
     * 菜品id
     */
    val itemId: String,
    /**
     * BOM规格名称
     */
    val sizeName: String,
    val sizeCode: String,
    /**
     * 菜品简介
     */
    var intro: String,
    val realItemId: Long,
    val itemSizeId: Long? = null,

    /**
     * 菜品名称
     */
    val name: String,
    val realName: String = "",

    val pinyin: String?,

    var price: Double,
    /**
     * 小分类id
     */
    val smallClassId: Long? = null,

    val unitId: String,
    val unitName: String,
    val serveWayId: Long,
    val servewayName: String,
    val isAdvanceWeighing: Boolean,
    val isPincai: Boolean = false,
    val salePrice: Double,
    val promotePrice: Double,
    val priceType: Int
)
