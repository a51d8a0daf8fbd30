package cn.com.pelribex.netcomm.ws.framework;

/**
 * A listener that can answer on the client connection its packets came from; the client sets
 * itself here when it registers the listener.
 */
public abstract class AbstractWSClientListener implements IWSListener {
	private volatile CommonWSClient commonWSClient;

	public CommonWSClient getCommonWSClient() {
		return commonWSClient;
	}

	public void setCommonWSClient( CommonWSClient commonWSClient ) {
		this.commonWSClient = commonWSClient;
	}
}
