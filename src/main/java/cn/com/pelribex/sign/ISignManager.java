/*
 * Shared contract that ISignClientManager and ISignServerManager extend, each adding its own
 * getSignVeryfy.
 */
package cn.com.pelribex.sign;

import java.util.Map;

public interface ISignManager {
	public Map<String,Object> buildRequestPara(Map<String,Object> sParaTemp);
	public String getSignTypeName();
	public String getSignName();
}
