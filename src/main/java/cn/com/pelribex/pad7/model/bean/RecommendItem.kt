package cn.com.pelribex.pad7.model.bean

import cn.com.pelribex.pad7.model.db.entity.ItemBean
import cn.com.pelribex.pad7.model.db.entity.ItemMethod
import cn.com.pelribex.pad7.model.db.entity.MethodPublic
import cn.com.pelribex.pad7.model.db.entity.SizeRelations
import cn.com.pelribex.pad7.view.viewbean.AssistUnitBean
import cn.com.pelribex.pad7.view.viewbean.TempMethodBean

/**
 * 主推item bean
 */

data class RecommendItem(var itemBean: ItemBean,//item信息
                         var sizeBean: SizeRelations? = null,//规格信息
                         var count: Double = 0.0,//此item的数量
                         var imgUrl: String? = null,//图片地址
                         var name: String? = null,//item名称
                         var price: String? = null,//item价格
                         var limit: String = "",//限制信息
                         var methodTextList: MutableList<String> = mutableListOf(),//做法信息
                         var pubMethods: MutableList<MethodPublic> = mutableListOf(),
                         var spMethods: MutableList<ItemMethod> = mutableListOf(),
                         var tempMethod: TempMethodBean = TempMethodBean(-1, null, 0.0, false),//临时做法
                         var assistUnitBean: AssistUnitBean = AssistUnitBean(-1, 0.0, null)//辅助单位

)
