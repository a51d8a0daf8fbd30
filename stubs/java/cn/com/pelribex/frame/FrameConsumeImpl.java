// Stand-in for the cn.com.pelribex.frame thread utility (not served here): one queued task, a call of method on target with the packet.
package cn.com.pelribex.frame;

import java.lang.reflect.Method;

public class FrameConsumeImpl implements Runnable {
    private final Object packet;
    private final Method method;
    private final Object target;

    public FrameConsumeImpl(Object packet, Method method, Object target) {
        this.packet = packet;
        this.method = method;
        this.target = target;
    }

    @Override
    public void run() {
        try {
            method.invoke(target, packet);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("frame task " + method + " failed", e.getCause() != null ? e.getCause() : e);
        }
    }
}
