/*
 * Callback that MemoryOrder calls through postOrderChanged when its order changes.
 */
package cn.com.pelribex.pad7.model.order;

public interface OrderChangeObserver {
    void postOrderChanged();
}
