/*
 * Base websocket subscriber that logs connection lifecycle events and parses incoming text frames
 * into PushWuuOrder objects with Gson. Frames whose method is homewuuorder go to
 * onReceiveWuuOrder, which subclasses override, but only when ClickUtil.isFastDoubleClick(2000)
 * returns false, so frames arriving in quick succession can be dropped. keepAlive frames are not
 * logged. Every other frame, including unparsable ones, is logged as raw text. Binary frames are
 * only noted, not decoded.
 */
package cn.com.pelribex.pad7.model.socket

import cn.com.pelribex.pad7.utils.ClickUtil
import cn.com.pelribex.pad7.utils.PadLogger

import com.dhh.websocket.WebSocketSubscriber
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import okhttp3.WebSocket

import okio.ByteString

abstract class MessageSubscriber : WebSocketSubscriber() {
    override fun onOpen(webSocket: WebSocket) {
        PadLogger.logAndDebug("Socket", "onOpen")
    }

    override fun onReconnect() {
        PadLogger.logAndDebug("Socket", "onReconnect")
    }

    override fun onClose() {
        PadLogger.logAndDebug("Socket", "onClose")
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        PadLogger.logAndDebug("Socket", "onError " + e.message)
    }

    override fun onMessage(text: String) {
        // Set to true only for keepAlive, so the check at the end logs every other frame.
        var messageLogged = false
        try {
            val pushWuuOrder = Gson().fromJson(text, PushWuuOrder::class.java)
            // Gson returns null for empty input, and the method field may be absent, so both are
            // checked.
            if (pushWuuOrder != null && pushWuuOrder.method != null) {
                val method = pushWuuOrder.method
                when (method) {
                    "homewuuorder" -> dispatchWuuOrder(pushWuuOrder)
                    "keepAlive" -> messageLogged = true
                }
            }
        } catch (e: JsonSyntaxException) {
            PadLogger.logAndDebug("Socket", text)
            e.printStackTrace()
        }
        if (!messageLogged) {
            PadLogger.logAndDebug("Socket", "onMessage[String] $text")
        }
    }

    override fun onMessage(byteString: ByteString) {
        PadLogger.logAndDebug("Socket", "onMessage[ByteString]")
    }

    private fun dispatchWuuOrder(pushWuuOrder: PushWuuOrder) {
        if (!ClickUtil.isFastDoubleClick(2000)) {
            onReceiveWuuOrder(pushWuuOrder)
        }
    }

    open fun onReceiveWuuOrder(pushWuuOrder: PushWuuOrder) {}

}
