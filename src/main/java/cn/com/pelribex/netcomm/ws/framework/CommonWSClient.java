package cn.com.pelribex.netcomm.ws.framework;

import io.netty.handler.codec.http.websocketx.WebSocketFrame;

/**
 * The WebSocket connection a listener answers through.
 */
public interface CommonWSClient {
	void sendData(WebSocketFrame frame);

	void close();
}
