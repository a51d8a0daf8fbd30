package cn.com.pelribex.pad7.model.jpush

import cn.jpush.android.service.JCommonService

/**
 * 极光推送服务
 */
class JPushService : JCommonService()
