package cn.com.pelribex.pad7.model.http;

/**
 * 特定错误码提示内容常量
 */
public class ErrorCodes {
    /**
     * 加密串校验不通过 错误码:405
     */
    public static final int ERROR_AUTH_ERROR = 405;

    /**
     * 订单已打印结算，不可再做变更 错误码:412
     */
    public static final int ERROR_SETTLED = 412;

    /**
     * 订单已关闭或不存在 错误码:413
     */
    public static final int ERROR_CLOSED = 413;

    /**
     * 席位已锁台 错误码:416
     */
    public static final int ERROR_ALREADY_LOCKED = 416;

    /**
     * 订单包含称重项目 错误码:417
     */
    public static final int ERROR_CONTAIN_WEIGH = 417;

    /**
     * 聚合券部分撤券 错误码:421
     */
    public static final int ERROR_JUHE_TICKET_REVOKE_PART_CODE = 421;
    /**
     * 券验证正确但站台登录时间与核销时间不一致 错误码:-101
     */
    public static final int ERROR_TICKET_VERIFY_TIME_OUT = -101;
    /**
     * 账单中有已订单项，不允许并台删台、余菜转台 错误码:-102
     */
    public static final int ERROR_BILL_ALREADY_ORDERED = -102;
    /**
     * 所有的餐单项目不可用或者已被取过，不可取餐 错误码:-103
     */
    public static final int ERROR_BILL_ALL_BACK = -103;
}
