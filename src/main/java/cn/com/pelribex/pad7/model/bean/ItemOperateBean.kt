package cn.com.pelribex.pad7.model.bean

/**
 * 商品售罄操作 bean
 */
data class ItemOperateBean(
        //商品唯一key
        var uniqueKey: String? = null,
        var itemId: Long? = null,
        var itemSizeId: Long? = null,
        //商品名称
        var showName: String? = null,
        //商品管理操作类型
        var type: Int? = null,
        /**
         * 状态是否为自动恢复可售
         */
        var isAutoRestore: Boolean? = null,
        /**
         * 商品已售数量
         */
        var salesQuantity: Double? = null,
        /**
         * 商品剩余数量
         */
        var restQuantity: Double? = null,
        /**
         * 限售数量
         */
        var limitQuantity: Double? = null,
        /**
         * 是否是套餐
         */
        var isPackage: Boolean? = null,
        /**
         * 是否是售罄状态
         */
        var isSellOut: Boolean? = null,
        /**
         * 售罄类型
         */
        var sellOutType: Int = 0
)
