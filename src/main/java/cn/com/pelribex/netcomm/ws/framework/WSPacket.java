/*
 * Carries one message: its routing code, a typed payload, the Netty channel it came from or goes
 * to, an optional id used in the JSON form, and an ack flag. Every constructor funnels into the
 * four-argument one and leaves any omitted channel or id null.
 */
package cn.com.pelribex.netcomm.ws.framework;

import io.netty.channel.Channel;

public class WSPacket<T> {
	private String wsCode;
	private T data;
	/**
	 * Also public, so it can be read or replaced without the accessors.
	 */
	public Channel session;
	/**
	 * Starts false and changes only through setAckResult.
	 */
	private boolean ackResult = false;
	private String uniqueId;

	public WSPacket( String wsCode, T data, Channel session, String uniqueId ){
		this.wsCode = wsCode;
		this.data = data;
		this.session = session;
		this.uniqueId = uniqueId;
	}
	
	public WSPacket( String wsCode, T data ){
		this( wsCode, data, (Channel)null, null );
	}
	
	public WSPacket( String wsCode, T data, String uniqueId ) {
		this( wsCode, data, null, uniqueId );
	}
	
	public WSPacket( String wsCode, T data, Channel session ){
		this( wsCode, data, session, null );
	}
	public String getWsCode() {
		return wsCode;
	}

	public void setWsCode(String wsCode) {
		this.wsCode = wsCode;
	}

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}

	public Channel getSession() {
		return session;
	}

	public void setSession(Channel session) {
		this.session = session;
	}

	public String getUniqueId() {
		return uniqueId;
	}

	public void setUniqueId(String uniqueId) {
		this.uniqueId = uniqueId;
	}

	public boolean isAckResult() {
		return ackResult;
	}

	public void setAckResult(boolean ackResult) {
		this.ackResult = ackResult;
	}

	
}
