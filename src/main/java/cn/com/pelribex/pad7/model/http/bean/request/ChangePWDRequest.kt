package cn.com.pelribex.pad7.model.http.bean.request

/**
 * 修改密码
 */

data class ChangePWDRequest(
        // 原密码
        var origPwd : String,
        // 新密码
        var newPwd : String,
        // 确认密码
        var confirmPwd : String


)
