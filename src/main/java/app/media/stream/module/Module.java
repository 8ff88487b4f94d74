/*
 * Contract for pipeline modules: an acceptance test, a configure/start/pause/cancel/stop
 * lifecycle, and named event dispatch.
 */
package app.media.stream.module;

import android.os.Bundle;

public interface Module {

    boolean accepts(Object what);

    void configure(Bundle arguments);

    void cancel();

    void start();

    void setPaused(boolean paused);

    void stop();

    void dispatchEvent(String event, Object data);
}
