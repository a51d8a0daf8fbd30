package cn.com.pelribex.pushlib;

import cn.com.pelribex.netcomm.ws.framework.WSMapping;

import java.util.HashMap;
import java.util.Map;

/**
 * What the push connection signs in with: the server and account (LoginData), this terminal's
 * ids and tag, and the handler of each topic it subscribes to.
 */
public class DataProvider {
    private static final DataProvider INSTANCE = new DataProvider();

    private final LoginData loginData = new LoginData();
    private String terminalId;
    private String mobileUuid;
    private String mobileTag;
    private Map<String, WSMapping> wsMappingMap = new HashMap<>();

    public static DataProvider getInstance() {
        return INSTANCE;
    }

    public LoginData getLoginData() {
        return loginData;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public String getMobileUuid() {
        return mobileUuid;
    }

    public String getMobileTag() {
        return mobileTag;
    }

    public Map<String, WSMapping> getWsMappingMap() {
        return wsMappingMap;
    }

    void setTerminal(String terminalId, String mobileUuid, String mobileTag, Map<String, WSMapping> wsMappingMap) {
        this.terminalId = terminalId;
        this.mobileUuid = mobileUuid;
        this.mobileTag = mobileTag;
        this.wsMappingMap = wsMappingMap;
    }

    /**
     * The push server's WebSocket address and the app's account on it.
     */
    public static class LoginData {
        public String url;
        public String productCode;
        public String pubKey;
        public String privateKey;
    }
}
