/*
 * Adds the logged-in waiter's user id to a params request and fills it in by default from the
 * saved login when the object is built.
 */
package cn.com.pelribex.pad7.model.http.bean.request;

import cn.com.pelribex.pad7.model.pref.SettingPreference;

/**
 * 服务员请求基类: 带登录员工id, 默认取当前登录的员工
 */
public class BaseUserParamsRequest<T> extends BaseParamsRequest<T> {

    /**
     * Read once when each instance is created, so a later login change does not reach existing
     * requests; setUserId can override the value.
     */
    private Long userId = SettingPreference.getLoginUserId();

    public BaseUserParamsRequest() {
    }

    public BaseUserParamsRequest(T params) {
        setParams(params);
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
