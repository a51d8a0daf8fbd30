// Stand-in for the SPush client library (not served here): a terminal of the push service; signs in over SPushWSClient and dispatches what comes in through the tree's WSManager.
package cn.com.pelribex.spush.terminalclient;

import cn.com.pelribex.netcomm.ws.framework.AbstractWSClientListener;
import cn.com.pelribex.netcomm.ws.framework.WSManager;
import cn.com.pelribex.netcomm.ws.framework.WSMapping;
import cn.com.pelribex.netcomm.ws.framework.WSPacket;
import cn.com.pelribex.spush.SPushClient;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

public class SPushTerminalClient extends WSManager {
    private SPushClient sPushClient;
    private SPushWSClient sPushWSClient;
    private String terminalId;
    private String mobileUuid;
    private String mobileTag;
    private WSMapping systemMessage;

    public SPushClient getsPushClient() {
        return sPushClient;
    }

    public void setsPushClient(SPushClient sPushClient) {
        this.sPushClient = sPushClient;
    }

    public SPushWSClient getsPushWSClient() {
        return sPushWSClient;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public void setMobileUuid(String mobileUuid) {
        this.mobileUuid = mobileUuid;
    }

    public void setMobileTag(String mobileTag) {
        this.mobileTag = mobileTag;
    }

    /** Handles the server's system messages (plain text, e.g. WSCode.LOGIN_SUCCESS_S). */
    public void setSystemMessage(WSMapping systemMessage) {
        this.systemMessage = systemMessage;
    }

    /** Starts the dispatch threads, connects (blocking until the handshake is done) and signs in. */
    @Override
    public void init() throws Exception {
        if (systemMessage != null) {
            wsMappingMap.put(WSCode.SYSTEM, systemMessage);
        }
        super.init();
        sPushWSClient = new SPushWSClient(this);
        for (WSMapping mapping : wsMappingMap.values()) {
            if (mapping.getIwsListener() instanceof AbstractWSClientListener) {
                ((AbstractWSClientListener) mapping.getIwsListener()).setCommonWSClient(sPushWSClient);
            }
        }
        sPushWSClient.connect(sPushClient.getUri());
    }

    /** The sign-in packet, sent on every (re)connection. */
    WSPacket<JSONObject> loginPacket() throws Exception {
        JSONObject data = new JSONObject();
        long timestamp = System.currentTimeMillis();
        data.put("productCode", sPushClient.getProductCode());
        data.put("terminalId", terminalId);
        data.put("mobileUuid", mobileUuid);
        data.put("mobileTag", mobileTag);
        ArrayList<String> topics = new ArrayList<>(wsMappingMap.keySet());
        topics.remove(WSCode.SYSTEM);
        data.put("topics", new JSONArray(new ArrayList<Object>(topics)));
        data.put("timestamp", timestamp);
        data.put("sign", sPushClient.sign(sPushClient.getProductCode() + "|" + terminalId + "|" + mobileUuid + "|" + timestamp));
        return new WSPacket<>(WSCode.LOGIN, data);
    }

    /** Runs a listener with its packet known to the client, so that SPushWSClient.ack can answer it. */
    @Override
    public boolean handleWS(WSPacket wsPacket) {
        SPushWSClient client = sPushWSClient;
        if (client != null) {
            client.setCurrentPacket(wsPacket);
        }
        try {
            return super.handleWS(wsPacket);
        } finally {
            if (client != null) {
                client.setCurrentPacket(null);
            }
        }
    }
}
