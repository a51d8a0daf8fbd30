/*
 * Turns received text, with its source channel, into a packet.
 */
package cn.com.pelribex.netcomm.ws.framework.codec;

import cn.com.pelribex.netcomm.ws.framework.WSPacket;

import io.netty.channel.Channel;

public interface IWSDecode {
	WSPacket decode( String data, Channel session );
}
