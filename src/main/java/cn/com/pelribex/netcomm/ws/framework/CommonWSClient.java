package cn.com.pelribex.netcomm.ws.framework;

import io.netty.handler.codec.http.websocketx.WebSocketFrame;

/**
 * A WebSocket client connection whose packets a WSManager dispatches.
 */
public interface CommonWSClient {
	void sendData( WebSocketFrame frame );

	void close();
}
