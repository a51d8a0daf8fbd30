package cn.com.pelribex.pad7.model.http.bean.request

/**
 * @Description 查询桌台点菜状态信息
 *
 */
data class PointStatusListRequest(
    var dddVirtualPointFlg:Boolean? = null
)
