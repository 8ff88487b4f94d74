/*
 * Keeps one UnsupportedProvider on a lazily created shared instance and calls it when dispatch is
 * invoked.
 */
package qsch.qtech.qtech.user;

import app.core.logic.web.UnsupportedProvider;

public class ListenerHolder {
    public UnsupportedProvider listener;
    public volatile static ListenerHolder instance;

    public static ListenerHolder getInstance() {
        if (instance == null) {
            synchronized (ListenerHolder.class) {
                if (instance == null) {
                    instance = new ListenerHolder();
                }
            }
        }
        return instance;
    }

    public void setListener(UnsupportedProvider listener) {
        this.listener = listener;
    }

    /**
     * Does nothing while no listener is set. If listener.get() returns, throw null raises a
     * NullPointerException, so with a listener set dispatch never returns normally.
     */
    public void dispatch() {
        if (listener != null) {
            listener.get();
            // the provider call is not expected to return normally
            throw null;
        }
    }
}
