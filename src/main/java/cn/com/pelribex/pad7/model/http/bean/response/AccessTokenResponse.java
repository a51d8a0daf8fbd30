/*
 * Receives a single access token string for internal calls; the token is null until set.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

/**
 * 内部调用的 accessToken
 */
public class AccessTokenResponse {

    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
