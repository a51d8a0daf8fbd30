package cn.com.pelribex.pad7.model.http.bean.response

/**
 * 套餐已选信息
 *
 * @property apportionFlg Boolean 是否加价分摊
 * @property costPrice Double 加价
 * @property defaultQty Double 默认数量
 * @property enableEasyDiskModifyQty Boolean 批量点餐
 * @property enableMutiSize Boolean 是否多规格
 * @property isConfirmWeigh Boolean 是否已确认称重
 * @property isSellout Boolean 是否沽清
 * @property itemCode String 商品编码
 * @property intro String 商品介绍
 * @property itemId String 商品编号
 * @property name String 商品名称
 * @property itemName String 商品名称
 * @property itemSizeId Long 商品规格ID，当商品开启多规格时，选择规格后保存
 * @property sizeName String 规格名,当开启多规格时
 * @property itemType Int 商品类型 1.常规商品2.套餐3.可选套餐4.商品规格
 * @property itemUnit String 单位名称
 * @property realItemId Long 套餐sc_id
 * @property scId String 套餐项ID
 * @property smallClassId Long PLU
 * @property stdPrice Double 价格
 * @property unitId String 单位id
 * //套餐所需
 * @property serveWayId 出品方案id
 * @property servewayName 出品方案名称
 * @property isAdvanceWeighing Boolean //支持预估称重
 * @property isPincai  是否是加料
 *
 * 计量单位为重量单位时
 * auxiliaryUnitId 计量单位
 * auxiliaryUnitName 计量名称
 * salePrice
 * promotePrice
 * priceType
 * {@link UnitType }
 */
data class ItemPkgpartSelected(
        val apportionFlg: Boolean,
        val costPrice:Double,
        val defaultQty: Double,
        val enableEasyDiskModifyQty: Boolean,
        val enableMutiSize: Boolean,
        val isConfirmWeigh: Boolean,
        val isSellout: Boolean,
        val itemCode: String,
        var intro: String,
        val itemId: String,
        val name: String,
        val itemName: String,
        val itemSizeId: Long,
        val sizeName: String,
        val itemType: Int,
        val itemUnit: String,
        val realItemId: Long,
        val scId: String,
        val smallClassId: Long,
        var stdPrice: Double,
        val unitId: String,
        val serveWayId: Long,
        val servewayName: String,
        val isAdvanceWeighing: Boolean,
        val isPincai: Boolean = false,
        val auxiliaryUnitId: String?//unitId
        , val auxiliaryUnitName: String//服务端配置的单位名称
        , val salePrice: Double//原价
        , val promotePrice: Double//当前价格
        , val priceType: Int //计量单位   0 x/千克 1x/斤 2x/两
,

        var methodList:List<MethodOnline>// 做法列表
)
