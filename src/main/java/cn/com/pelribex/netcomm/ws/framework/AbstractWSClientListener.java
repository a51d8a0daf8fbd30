package cn.com.pelribex.netcomm.ws.framework;

/**
 * Listener that knows the client connection its packets came in on; the client sets itself here
 * before packets are dispatched.
 */
public abstract class AbstractWSClientListener implements IWSListener {
	private CommonWSClient commonWSClient;

	public CommonWSClient getCommonWSClient() {
		return commonWSClient;
	}

	public void setCommonWSClient(CommonWSClient commonWSClient) {
		this.commonWSClient = commonWSClient;
	}
}
