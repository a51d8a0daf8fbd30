/*
 * Empty marker type that lets any listener be stored in ListenerPool and looked up from it.
 */
package cn.com.pelribex.pushlib.listener;

public interface AbsListener {
}
