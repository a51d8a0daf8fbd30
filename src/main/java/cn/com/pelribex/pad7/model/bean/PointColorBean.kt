package cn.com.pelribex.pad7.model.bean

/**
 * 餐桌各种状态颜色展示
 */

data class PointColorBean(var freePointColor : String? = "FFFFFF",//空闲
                          var occupyPointColor : String? = "f86b4f", //占用
                          var bookPointColor : String? = "5c7ada",//预定
                          var closeAccountPointColor : String? = "9c71d2",//已结账
                          var cleanUpPointColor : String? = "b4c2da",//待清台
                          var lockingPointColor : String? = "566277",//锁台
                          var partPayPointColor : String? = "f1c100",//部分支付
                          var allPayPointColor : String? = "f1c100"//全额支付
)
