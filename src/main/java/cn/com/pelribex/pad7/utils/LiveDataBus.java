/*
 * Keeps one registry of MutableLiveData channels keyed by string, so every caller of with(key)
 * gets the same channel and its posts and observers meet there.
 */
package cn.com.pelribex.pad7.utils;

import android.arch.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * Named LiveData channels: with(key) gives the same MutableLiveData for the same key.
 */
public class LiveDataBus {

    private static final LiveDataBus INSTANCE = new LiveDataBus();

    private final Map<String, MutableLiveData<Object>> bus = new HashMap<>();

    public static LiveDataBus get() {
        return INSTANCE;
    }

    /**
     * Synchronized so two threads asking for a new key at once cannot each create their own
     * channel.
     */
    public synchronized MutableLiveData<Object> with(String key) {
        if (!bus.containsKey(key)) {
            bus.put(key, new MutableLiveData<>());
        }
        return bus.get(key);
    }
}
