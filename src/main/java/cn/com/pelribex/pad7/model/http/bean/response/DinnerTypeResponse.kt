package cn.com.pelribex.pad7.model.http.bean.response

import cn.com.pelribex.pad7.model.db.entity.DinnerTypeBean

/**
 * 就餐方式返回值
 * @property dinnerTypeList List<DinnerTypeBean>
 */
data class DinnerTypeResponse(val dinnerTypeList : List<DinnerTypeBean>)
