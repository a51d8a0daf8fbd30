package cn.com.pelribex.netcomm.ws.framework;

/**
 * Handles the WebSocket packets of one mapping (see WSMapping, WSManager.handleWS).
 */
public interface IWSListener {
	void handler(WSPacket wsPacket);
}
