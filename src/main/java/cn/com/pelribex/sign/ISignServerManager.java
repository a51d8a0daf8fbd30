package cn.com.pelribex.sign;

import java.util.Map;

public interface ISignServerManager extends ISignManager{
	/**
	 * 服务器应答方校验签名
	 * @param resPara
	 * @param sign
	 * @param resKey
	 * @return
	 */
	public boolean getSignVeryfy(Map<String,Object> resPara,String sign, String resKey);
}
