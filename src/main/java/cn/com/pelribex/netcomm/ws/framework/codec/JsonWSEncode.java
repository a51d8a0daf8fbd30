/*
 * Serialises a packet as a JSON object using the same key names the decoder reads.
 */
package cn.com.pelribex.netcomm.ws.framework.codec;

import cn.com.pelribex.netcomm.ws.framework.WSPacket;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class JsonWSEncode implements IWSEncode {

	@Override
	public String encode( WSPacket wsPacket ) {
		JSONObject jo = new JSONObject();
		jo.put(JsonWSKeyword.wsCodeName, wsPacket.getWsCode());
		jo.put(JsonWSKeyword.wsDataName, wsPacket.getData());
		// The id key is written only when set, so a packet without one decodes back with a null
		// id.
		if( wsPacket.getUniqueId() != null ){
			jo.put(JsonWSKeyword.wsUniqueId, wsPacket.getUniqueId() );
		}
		
		return JSON.toJSONString(jo);
	}

}
