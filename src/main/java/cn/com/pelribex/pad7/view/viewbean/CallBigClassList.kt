/*
 * Holds one big category's name, id and total count, listed in CallUpClass.
 */
package cn.com.pelribex.pad7.view.viewbean

data class CallBigClassList(
    val bigClassName: String,// 类别名称
    val bigClassCount: Double,// 总数
    val bigClassId: String // 类别id
)
