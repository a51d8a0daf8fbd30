/*
 * Adds a self-service flag, false by default, to the fields inherited from BaseUserParamsRequest.
 */
package cn.com.pelribex.pad7.model.http.bean.request;

/**
 * 会员获取请求体
 */
public class GetCrmRequest extends BaseUserParamsRequest {
    private boolean isSelfService;

    public boolean isSelfService() {
        return isSelfService;
    }

    public void setSelfService(boolean selfService) {
        isSelfService = selfService;
    }
}
