package cn.com.pelribex.pad7.model.http.bean.request.waiter

/**
 * Element type of ChangedFeastSubBean.methodList. Every field defaults to null, so an unset fee,
 * price or qty is null, not zero, and needs checking before arithmetic.
 */
data class ChangedMethodBean(
        /*
     * description : 做法附加费ID
     */
    var id: Long? = null,

    /*
     * description : 做法附加费名称
     */
    var name: String? = null,

    /*
     * description : 做法附加费金额
     */
    var fee: Double? = null,

    /*
     * description : 做法附加费金额 原价
     */
    var price: Double? = null,

    /*
     * description : 做法附加费关联菜品数量
     */
    var isRelaCount: Boolean? = null,

    /*
     * description : 做法附加费关联菜品数量 实际下单数
     */
    var qty: Double? = null,
    /*
   * description : 做法附加费是否收费
   */
    var isNeedFee: Boolean? = null,

    /*
     * description : 做法附加费计费方式
     */
    var feeType: Int? = null,

    /*
     * description : 做法附加费抽成比例
     */
    var feePercentage: Double? = null,

    /*
     * description : 做法附加费 变价
     */
    var vPrice: Double? = null,
)
