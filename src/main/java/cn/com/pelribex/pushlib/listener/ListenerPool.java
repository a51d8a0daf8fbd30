/*
 * Process-wide registry of listeners, created lazily by getInstance. Handlers look up a listener
 * by interface type, and registration order decides which match wins.
 */
package cn.com.pelribex.pushlib.listener;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class ListenerPool {
	private static ListenerPool instance;

	public static ListenerPool getInstance() {
		if (instance == null) {
			instance = new ListenerPool();
		}
		return instance;
	}

	private List<AbsListener> pool;

	private ListenerPool() {
		pool = new ArrayList<AbsListener>();
	}

	public void addListener(AbsListener listener) {
		Log.e("Push","addListener "+listener.getClass().getName());
		// Duplicates are allowed; removeListener drops only the first equal entry.
		pool.add(listener);
	}

	public void removeListener(AbsListener listener) {
		Log.e("Push","removeListener "+listener.getClass().getName());
		pool.remove(listener);
	}

	@SuppressWarnings("unchecked")
	public <T extends AbsListener> T getListener(Class<T> clazz) {
		try {
			for (AbsListener tmp : pool) {
				// isAssignableFrom also matches implementations and subclasses, so the first
				// registered listener of the requested type is returned, and null is returned when
				// none matches.
				if (clazz.isAssignableFrom(tmp.getClass())) {
					return (T) tmp;
				}
			}
		} catch (Exception e) {
		}
		return null;
	}

	public void destroy() {
		pool.clear();
	}
}
