/*
 * Callback that receives the upload URL from a log-upload push.
 */
package cn.com.pelribex.pushlib.listener;

public interface PushLogListener extends AbsListener {
    void uploadLog(String uploadUrl);
}
