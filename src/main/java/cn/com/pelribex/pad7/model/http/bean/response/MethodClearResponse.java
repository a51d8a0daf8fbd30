/*
 * Lists the cooking methods reported as sold out, each wrapped in a MethodItem that carries only a
 * methodId.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

import java.util.List;

/**
 * 做法估清
 */
public class MethodClearResponse {

    /**
     * Null until set, which callers must tell apart from an empty list meaning no method is sold
     * out.
     */
    private List<MethodItem> methodSelloutList;

    public List<MethodItem> getMethodSelloutList() {
        return methodSelloutList;
    }

    public void setMethodSelloutList(List<MethodItem> methodSelloutList) {
        this.methodSelloutList = methodSelloutList;
    }

    /**
     * 估清的做法
     */
    public static class MethodItem {

        /**
         * Defaults to 0 when never set, because long fields start at zero.
         */
        private long methodId;

        public long getMethodId() {
            return methodId;
        }

        public void setMethodId(long methodId) {
            this.methodId = methodId;
        }
    }
}
