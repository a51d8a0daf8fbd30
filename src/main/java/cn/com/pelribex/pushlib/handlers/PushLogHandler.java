/*
 * Handles a pushed log-upload command. It unwraps the packet's JSON "data" string into a PushBean,
 * and if a PushLogListener is registered in ListenerPool, the command is recent and its action
 * type is 1, it passes the bean's upload URL to that listener. The server is acknowledged
 * afterwards whether or not an upload was requested, and also when the JSON parse failed.
 */
package cn.com.pelribex.pushlib.handlers;

import cn.com.pelribex.netcomm.ws.framework.AbstractWSClientListener;
import cn.com.pelribex.netcomm.ws.framework.WSPacket;
import cn.com.pelribex.pushlib.PushLogger;
import cn.com.pelribex.pushlib.listener.ListenerPool;
import cn.com.pelribex.pushlib.listener.PushLogListener;
import cn.com.pelribex.pushlib.socket.PushBean;
import cn.com.pelribex.spush.terminalclient.SPushWSClient;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志上传推送处理
 */
public class PushLogHandler extends AbstractWSClientListener {
    @Override
    public void handler(WSPacket wsPacket) {
        PushLogger.logPush("handler " + wsPacket.getData());
        try {
            JSONObject jsObj = new JSONObject(wsPacket.getData().toString());
            String data = jsObj.getString("data");
            PushLogger.e("data="+data);
            // The "data" field is itself a JSON string, so it is parsed a second time with Gson.
            PushBean bean = new Gson().fromJson(data, PushBean.class);
            PushLogListener pushLogListener = ListenerPool.getInstance().getListener(PushLogListener.class);
            if (pushLogListener != null && isAvailablePush(bean.getModifyTime()) && bean.getActionType() == 1) {
                pushLogListener.uploadLog(bean.getUploadUrl());
            }
        } catch (JSONException e) {
            // A JSONException is only printed, so control still reaches the acknowledgement below.
            e.printStackTrace();
        }
        //回复服务器已接收到该数据
        PushLogger.e("处理派发的test业务" + Thread.currentThread().getName());
        ((SPushWSClient)getCommonWSClient()).ack(true);
    }

    private boolean isAvailablePush(long serverTime) {
        long curTime = System.currentTimeMillis();
        // The absolute gap is used, so a modifyTime ahead of the device clock is judged the same
        // way as one behind it.
        long minusTime = Math.abs(curTime - serverTime);
        // 600000 ms is ten minutes; for example, a command stamped 11 minutes ago is rejected and
        // logged.
        if (minusTime < 600000) {
            return true;
        } else {
            PushLogger.logPush("isAvailablePush false curTime=" + curTime + ", serverTime=" + serverTime);
            return false;
        }
    }

}
