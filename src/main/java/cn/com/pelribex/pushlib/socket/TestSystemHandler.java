/*
 * Receives system messages from the push connection and logs them, noting a login success when the
 * packet text equals WSCode.LOGIN_SUCCESS_S, ignoring case.
 */
package cn.com.pelribex.pushlib.socket;

import cn.com.pelribex.netcomm.ws.framework.AbstractWSClientListener;
import cn.com.pelribex.netcomm.ws.framework.WSPacket;
import cn.com.pelribex.pushlib.PushLogger;
import cn.com.pelribex.spush.terminalclient.WSCode;

public class TestSystemHandler extends AbstractWSClientListener {
    @Override
    public void handler(WSPacket wsPacket) {
        PushLogger.logPush("接收到数据："+wsPacket.getData());
        //这里可以检测是否登陆
        if(wsPacket.getData() !=null  && WSCode.LOGIN_SUCCESS_S.equalsIgnoreCase(wsPacket.getData().toString())) {
            PushLogger.logPush("我登陆了~~");
        }
    }
}
