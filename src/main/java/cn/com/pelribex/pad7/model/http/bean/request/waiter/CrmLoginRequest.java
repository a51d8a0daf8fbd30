package cn.com.pelribex.pad7.model.http.bean.request.waiter;

/**
 * 会员扫码登录地址: 没有业务参数, 员工由外层的 userId 给出
 */
public class CrmLoginRequest {
}
