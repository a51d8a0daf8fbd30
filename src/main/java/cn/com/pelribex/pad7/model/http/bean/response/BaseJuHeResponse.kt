package cn.com.pelribex.pad7.model.http.bean.response

//返回类 包含接口返回的公共字段

class BaseJuHeResponse<T> (
        var result: Int? = -1,
        var errorCode: Int? = 0,
        var msg: String? = null,
        var data: T? = null
)
