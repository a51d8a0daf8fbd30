/*
 * Android service that keeps the push connection running in the background. Each start command
 * reconnects its single SlSocket, and destroying the service closes it.
 */
package cn.com.pelribex.pushlib.socket;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cn.com.pelribex.pushlib.PushLogger;

/**
 * Socket服务
 * 通过后台默默连接Socket，接受推送
 */
public class SocketService extends Service {
    //点菜机连接服务器的长连接对象
    private SlSocket socket = new SlSocket();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushLogger.logPush("onStartCommand");
        // Every start command, including repeated ones, closes and rebuilds the connection through
        // connect.
        connectServer();
        return super.onStartCommand(intent, flags, startId);
    }

    //socket 连接
    private void connectServer() {
        socket.connect();
    }

    @Override
    public void onDestroy() {
        PushLogger.logPush("onDestroy");
        //关闭socket长连接
        socket.close();
        super.onDestroy();
    }


    private void uploadLog(String uploadUrl) {
        PushLogger.logPush("uploadLog");
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is only started.
        return null;
    }

}
