package cn.com.pelribex.sign;

import java.util.Map;

public interface ISignClientManager extends ISignManager{
	/**
	 * 请求发送者校验签名
	 * @param resPara
	 * @param sign
	 * @return
	 */
	public boolean getSignVeryfy(Map<String,Object> resPara,String sign);
}
