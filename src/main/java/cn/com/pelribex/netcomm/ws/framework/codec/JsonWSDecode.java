/*
 * Parses JSON text into a packet bound to the given channel, reading the code, the object payload
 * and an optional id under the JsonWSKeyword names.
 */
package cn.com.pelribex.netcomm.ws.framework.codec;

import cn.com.pelribex.netcomm.ws.framework.WSPacket;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.netty.channel.Channel;

public class JsonWSDecode implements IWSDecode {
	@Override
	public WSPacket decode( String data, Channel session ) {
		WSPacket wsPacket = null;
		JSONObject jsonObject = JSON.parseObject(data);
		// Both the code and data keys must be present; otherwise the method returns null.
		if( jsonObject != null && jsonObject.containsKey( JsonWSKeyword.wsCodeName ) && jsonObject.containsKey( JsonWSKeyword.wsDataName ) ){
			String wsCode = jsonObject.getString( JsonWSKeyword.wsCodeName );
			JSONObject data1 = jsonObject.getJSONObject( JsonWSKeyword.wsDataName );
			String uniqueId = null;
			if( jsonObject.containsKey(JsonWSKeyword.wsUniqueId) ){
				uniqueId = jsonObject.getString(JsonWSKeyword.wsUniqueId);
			}
			wsPacket = new WSPacket( wsCode, data1, session, uniqueId );
		}
		return wsPacket;
	}

}
