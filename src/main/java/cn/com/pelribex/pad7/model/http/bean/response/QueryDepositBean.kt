package cn.com.pelribex.pad7.model.http.bean.response

/**
 * Entries in detailList use this same type and point back through parentId, where -1 means no
 * parent. As a data class, its equals and hashCode include the selection flags, so toggling them
 * changes equality.
 */
data class QueryDepositBean(
    var id:Long,//主键
    var code:String,//订金编号
    var peopleQty:String,//进店人数
    var payMoney:Double,//支付金额
    var remainingSum: Double,//剩余金额
    var state:Int,
    var shiftId:Long,//班次id
    var shiftName:String,//班次名称
    var depositType:Int?,//订金类型：1巡台 2指台
    var depositTypeName:String,//订金类型名称
    var contactTel:String?,//联系电话
    var relationPointId:Long,//绑定的点单id（入账后有）
    var relationPointName:String?,//绑定的点单编号
    var bsId: Long? = null,//桌位
    var registerTime:String,//登记时间
    var operatorId:Long,//操作人id
    var operatorName:String,//操作人名称
    var operateTime:String,//操作时间（入账时间）
    var cancelTime:String,//取消时间
    var remark:String?,//订金备注
    var depositStatus:Int,//1:入账 2:正常 3:过期 4:报损 5:退订
    var depositLabel:String? = "0",//订金标签，缓存用来区分其是否是入账大厅的订金
    var paywayDTOList:List<PayWayDTO>,//支付方式（入账后有）
    var isSelected:Boolean = false,//是否被选中
    var subSelected:Boolean = false,//是否被选中
    var arrowSelected:Boolean = false,//是否点击箭头
    var detailList:List<QueryDepositBean>,//订金部分操作详情的list
    var parentId: Long = -1,//父级订金id，-1表示无
)
