package cn.com.pelribex.pad7.view.viewbean

/**
 * 呼叫上菜
 *
 * @property pointId 课台id
 * @property isTeamSc true 按团队排菜 false 按序号
 * */
data class CallUpParam(
    val pointId: Long,
    val isTeamSc: Boolean
)
