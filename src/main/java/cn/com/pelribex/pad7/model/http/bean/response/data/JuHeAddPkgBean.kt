package cn.com.pelribex.pad7.model.http.bean.response.data

/**
 * Description  套餐附加——套餐基本数据
 */
data class JuHeAddPkgBean(
        var name: String,
        /*FALSE—不跟随购买,每点一次都会在购物车上加一份,
    TRUE—跟随购买,点几次在购物车中只会有一条但数量为几,
    三种选择单选时,如果设置跟随购买 则点击后直接变成第一种按钮可点状态*/
        var isNotFollowAmount: Boolean,
        var includeMethodPrice: Boolean,
        var discFlg: Int
)
