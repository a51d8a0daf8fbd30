package cn.com.pelribex.pad7.view.viewbean

import cn.com.pelribex.pad7.model.http.bean.response.waiter.QueryCallUpItems

/**
 *
 * ProjectName:     pad7
 * PackageName:     cn.com.pelribex.pad7.view.viewbean
 */
data class CallUpClass(
    val callUpList: List<QueryCallUpItems>,// 呼叫上菜信息
    val pointName: String,// 坐席名称
    val peopleQty: Int,// 就餐人数
    val pointId: Long,// 桌码
    val openTime: String,// 开台时间
    val bsId: Long,// 课台id
    val callBigClassList: List<CallBigClassList>, // 呼叫上菜大类别
    val callUpClassList: List<CallUpClassList> // 呼叫上菜小类别
)
