/*
 * Holds one small category's name, id and total count, listed in CallUpClass.
 */
package cn.com.pelribex.pad7.view.viewbean

data class CallUpClassList(
    val smallClassName: String,// 类别名称
    val count: Double,// 总数
    val smallClassId: String // 类别id
)
