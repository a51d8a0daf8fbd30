package cn.com.pelribex.pad7.model.bean

import cn.com.pelribex.pad7.model.db.entity.SystemClass
import cn.com.pelribex.pad7.view.viewbean.SideDishViewBean

/**
 * 说明：侧边栏显示的商品分类
 */
data class SideDishClassesBean(

    // 类别名称
    var name: String? = null,

    // 商品类别id
    var index: Int? = null,

    // 商品类别
    var classBean: SystemClass? = null,

    // 被选中
    var isSelected: Boolean = false,

    // 类别所属商品个数
    var classNum: Int? = null,

    // 类别下的商品
    var itemList: MutableList<SideDishViewBean> = mutableListOf()
)
