package cn.com.pelribex.netcomm.ws.framework;

/**
 * Handles the packets of one wsCode (see WSMapping); WSManager calls it on the mapping's thread.
 */
public interface IWSListener {
	void handler( WSPacket wsPacket );
}
