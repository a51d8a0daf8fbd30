package cn.com.pelribex.pushlib;

import cn.com.pelribex.netcomm.ws.framework.WSMapping;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pushlib.handlers.PushLogHandler;
import cn.com.pelribex.pushlib.listener.ListenerPool;
import cn.com.pelribex.pushlib.listener.PushLogListener;
import cn.com.pelribex.pushlib.socket.SlSocket;

import java.util.HashMap;
import java.util.Map;

/**
 * Entry of the push library: initWith names this terminal and its topics, officialEnv points it
 * at the push server, start connects. A log-upload request pushed by the server reaches the
 * listener given to observePushLog.
 */
public class TcslPush {
    private static final String PRODUCT_CODE = "pad7";
    private static final String PUSH_PATH = "/spush";

    private static PushLogListener pushLogListener;

    public interface Logger {
        void log(String message);
    }

    /**
     * @param terminalId the shop
     * @param mobileUuid this device
     * @param mobileTag  device details (JSON) the server keeps with the terminal
     * @param topics     the topics to receive; each is handled as a log-upload request
     */
    public static void initWith(String terminalId, String mobileUuid, String mobileTag, String[] topics) {
        Map<String, WSMapping> mappings = new HashMap<>();
        for (String topic : topics) {
            mappings.put(topic, new WSMapping("", new PushLogHandler()));
        }
        DataProvider.getInstance().setTerminal(terminalId, mobileUuid, mobileTag, mappings);
    }

    /**
     * The push server is the one the app's POS server address names (ws://ip:port/spush).
     */
    public static void officialEnv() {
        DataProvider.LoginData loginData = DataProvider.getInstance().getLoginData();
        loginData.url = SettingPreference.getFullBaseUrl().replaceFirst("^http", "ws") + PUSH_PATH;
        loginData.productCode = PRODUCT_CODE;
    }

    public static void setLogger(Logger logger) {
        PushLogger.setLogger(logger);
    }

    /**
     * Replaces the listener set before.
     */
    public static void observePushLog(PushLogListener listener) {
        if (pushLogListener != null) {
            ListenerPool.getInstance().removeListener(pushLogListener);
        }
        pushLogListener = listener;
        ListenerPool.getInstance().addListener(listener);
    }

    /**
     * Connects in the background; close the returned socket to end the connection.
     */
    public static SlSocket start() {
        SlSocket socket = new SlSocket();
        socket.connect();
        return socket;
    }
}
