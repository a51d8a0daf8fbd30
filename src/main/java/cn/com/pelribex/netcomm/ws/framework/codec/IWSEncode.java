/*
 * Turns a packet into the text sent over the socket.
 */
package cn.com.pelribex.netcomm.ws.framework.codec;

import cn.com.pelribex.netcomm.ws.framework.WSPacket;

public interface IWSEncode {
	String encode( WSPacket wsPacket );
}
