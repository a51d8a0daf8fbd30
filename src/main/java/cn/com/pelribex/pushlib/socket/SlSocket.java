/*
 * Owns one push connection. connect first tears down any previous connection, then on a new
 * background thread builds an SPushClient from the DataProvider login data, wraps it in an
 * SPushTerminalClient carrying the device identity and message mappings, and starts it. System
 * messages go to TestSystemHandler. sendMessage and close act on the terminal client that the
 * thread stored, so while that field is still null, sendMessage does nothing. Setup errors are
 * logged, and the connection stays down until connect is called again.
 */
package cn.com.pelribex.pushlib.socket;

import cn.com.pelribex.netcomm.ws.framework.WSMapping;
import cn.com.pelribex.pushlib.DataProvider;
import cn.com.pelribex.pushlib.PushLogger;
import cn.com.pelribex.spush.SPushClient;
import cn.com.pelribex.spush.terminalclient.SPushTerminalClient;

import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;

/**
 * 使用全双工Socket 提供实时推送
 * 基于SPush框架
 */
public class SlSocket {
    private Thread socketThread;
    private SPushTerminalClient sPushTerminalClient;
    private DataProvider dataProvider = DataProvider.getInstance(); //数据提供

    public void connect() {
        // Closing first drops any earlier client and thread before a new one is made.
        close();
        // Login data is read once here on the caller's thread and captured for the worker.
        final DataProvider.LoginData loginData = dataProvider.getLoginData();
        PushLogger.logPush("connect " + loginData.url);
        socketThread = new Thread() {
            @Override
            public void run() {
                try {
                    SPushClient sPushClient = new SPushClient();
                    sPushClient.setRsaPrivateKey(loginData.privateKey); //私钥,RSA安全传输非对称加密
                    sPushClient.setRsaServerPublicKey(loginData.pubKey); //公钥
                    sPushClient.setProductCode(loginData.productCode);//产品代码，不同APP的标识
                    sPushClient.setSpushUrl(loginData.url);
                    sPushClient.init();
                    //签到初始化
                    sPushTerminalClient = new SPushTerminalClient();
                    sPushTerminalClient.setsPushClient(sPushClient);
                    sPushTerminalClient.setnThreads(5);
                    sPushTerminalClient.setNamePrefix("ws-client");
                    sPushTerminalClient.setTerminalId(dataProvider.getTerminalId());
                    sPushTerminalClient.setMobileUuid(dataProvider.getMobileUuid());
                    sPushTerminalClient.setMobileTag(dataProvider.getMobileTag());
                    PushLogger.logPush("shopId=" + dataProvider.getTerminalId()
                            + ", MobileUuid=" + dataProvider.getMobileUuid());
                    PushLogger.logPush("mobileTag=" + dataProvider.getMobileTag());
                    // Mappings from DataProvider decide which listener gets each pushed business
                    // message; system messages use the separate mapping set just below.
                    sPushTerminalClient.setWsMappingMap(dataProvider.getWsMappingMap());
                    WSMapping wsMapping = new WSMapping();
                    wsMapping.setIwsListener(new TestSystemHandler());
                    sPushTerminalClient.setSystemMessage(wsMapping);
                    sPushTerminalClient.init();
                } catch (Exception e) {
                    e.printStackTrace();
                    PushLogger.logPush("connect exception: " + e.getMessage());
                }
            }
        };
        socketThread.start();
    }

    public void sendMessage(String msg) {
        if (sPushTerminalClient != null) {
            TextWebSocketFrame textFrame = new TextWebSocketFrame(msg);
            sPushTerminalClient.getsPushWSClient().sendData(textFrame);
        }
    }

    public void close() {
        PushLogger.logPush("close");
        if (sPushTerminalClient != null && sPushTerminalClient.getsPushClient() != null) {
            sPushTerminalClient.getsPushWSClient().close();
            // Clearing the field makes later sendMessage calls no-ops until the next connect.
            sPushTerminalClient = null;
        }
        if (socketThread != null) {
            socketThread.interrupt();
            // The reference is dropped so the next connect starts a fresh thread.
            socketThread = null;
        }
    }
}
