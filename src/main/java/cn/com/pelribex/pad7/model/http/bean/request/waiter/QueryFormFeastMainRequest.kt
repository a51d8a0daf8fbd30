package cn.com.pelribex.pad7.model.http.bean.request.waiter

/**
 * No defaults here, so callers must pass bsId and one of the four type codes below.
 */
data class QueryFormFeastMainRequest(
    var bsId: Long,
    // 1:点餐套餐详情  2:点餐自定义套餐详情 3:加菜单品套餐详情 4 网红业务套餐详情
    var type: Int
)
