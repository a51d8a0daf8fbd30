/*
 * Callbacks a presenter can make on its screen: messages, a loading indicator and confirmation.
 */
package cn.com.pelribex.pad7;

public interface BaseView {
    void postMessage(String message);
    void showMessage(String message);
    void showLoading();
    void dismissLoading();
    void confirmMessage(String message);
}
