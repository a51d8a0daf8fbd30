/*
 * Start-screen callbacks for launching services, showing status text and leaving for the wait
 * screen.
 */
package cn.com.pelribex.pad7.page.start;

import cn.com.pelribex.pad7.BaseView;

/**
 * 启动页
 */

public interface IStartView extends BaseView {
    void startServices();

    void postMessage(String message);

    void goToWait();
}
