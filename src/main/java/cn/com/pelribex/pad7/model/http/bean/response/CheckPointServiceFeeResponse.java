/*
 * Carries one boolean, same, read through isSame and false when the response omits it.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

public class CheckPointServiceFeeResponse {

    private boolean same;

    public boolean isSame() {
        return same;
    }

    public void setSame(boolean same) {
        this.same = same;
    }
}
