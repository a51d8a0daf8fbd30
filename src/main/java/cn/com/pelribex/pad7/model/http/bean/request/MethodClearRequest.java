/*
 * Adds a single method sold-out code, null until set, to BaseRequest's fields.
 */
package cn.com.pelribex.pad7.model.http.bean.request;

public class MethodClearRequest extends BaseRequest {

    private String methodselloutCode;

    public String getMethodselloutCode() {
        return methodselloutCode;
    }

    public void setMethodselloutCode(String methodselloutCode) {
        this.methodselloutCode = methodselloutCode;
    }
}
