/*
 * Holds the state and defaults shared by pipeline modules: name, a tag derived from type, pause
 * and stop flags, a listener per event name, and the last configuration. Subclasses supply accepts
 * and override the lifecycle hooks.
 */
package app.media.stream.module;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import app.common.util.Logs;

public abstract class BaseModule implements Module {

    public final String name;
    public final String tag;
    public final int type;

    /**
     * One receiver per event name; registering again under the same name replaces the earlier one.
     */
    public final Map<String, Receiver> listeners = new HashMap<>();
    public final Module parent;

    public boolean paused = false;
    public boolean stopped = false;

    public Bundle config = null;

    public BaseModule(String name, int type, Module parent) {
        this.name = name;
        this.type = type;
        this.parent = parent;
        // Type 1 gives "[a]", 2 gives "[v]" and any other value "[m]".
        this.tag = type == 1 ? "[a]" : (type == 2 ? "[v]" : "[m]");
    }

    @Override
    public void configure(Bundle arguments) {
        // Reconfiguring clears both flags, so a module paused or stopped earlier runs again; the
        // arguments are kept in a new Bundle.
        paused = stopped = false;
        config = new Bundle(arguments);
    }

    @Override
    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    @Override
    public void cancel() {
        stopped = true;
    }

    @Override
    public final void dispatchEvent(String event, Object param) {
        // A missing listener is ignored, and anything the receiver throws is logged and swallowed
        // here, so it never reaches the caller.
        try {
            Receiver listener = listeners.get(event);
            if (listener != null) {
                listener.receive(param);
            }
        } catch (Exception e) {
            Logs.error(name, e.toString());
            e.printStackTrace();
        }
    }

    @Override
    public void start() {}

    @Override
    public void stop() {}
}
