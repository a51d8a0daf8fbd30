package cn.com.pelribex.pad7.model.bean

/**
 * 推荐做法model
 */

data class RecommendMethod(var id: Long, var name: String)
