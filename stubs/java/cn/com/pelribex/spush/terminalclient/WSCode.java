// Stand-in for the SPush client library (not served here): the codes of the push protocol's own messages.
package cn.com.pelribex.spush.terminalclient;

public class WSCode {
    /** Client to server: sign in (data: productCode, terminalId, mobileUuid, mobileTag, topics, timestamp, sign). */
    public static final String LOGIN = "login";
    /** Client to server: a packet was handled (data: wsCode, result; uniqueId of the packet). */
    public static final String ACK = "ack";
    /** Plain-text (not JSON) frames from the server are system messages, dispatched under this code. */
    public static final String SYSTEM = "system";
    /** The system message after a good sign-in. */
    public static final String LOGIN_SUCCESS_S = "LOGIN_SUCCESS";
}
