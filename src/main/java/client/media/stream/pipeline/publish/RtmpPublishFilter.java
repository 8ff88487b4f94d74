/*
 * Forwards stream samples to one process-wide RtmpPublisher when the configuration carries an
 * rtmp_push_url key, then lets the parent module decide whether the sample is accepted. Every
 * filter instance shares the static SharedPublisher. Its synchronized start and stop use the
 * started flag, so configure and start run once until stop is called. A filter built with type 2
 * installs a setCallback listener that stores the callback in the shared holder, and the
 * publisher's overridden hooks relay events to it; stop clears that callback.
 */
package client.media.stream.pipeline.publish;

import android.os.Bundle;

import com.cylara.acsdk.core.StreamSample;
import com.cylara.acsdk.rtmp.RTMP;

import java.nio.Buffer;

import app.media.stream.module.BaseModule;
import app.media.stream.module.Module;
import app.media.stream.module.Receiver;
import qsch.for_.rtmp.RtmpPublisher;

public class RtmpPublishFilter extends BaseModule {

    public static class SharedPublisher {
        /**
         * Created once when the holder class loads. Its sendHeaders override does not call the
         * superclass; it only notifies onStopped. State changes reach the superclass first and
         * then the callback.
         */
        public static final RtmpPublisher pipeline =
                new RtmpPublisher() {
            @Override
            public void sendHeaders(RTMP rtmp) {
                if (SharedPublisher.getCallback() != null) {
                    SharedPublisher.getCallback().onStopped();
                }
            }

            @Override
            public void onStateChanged(String streamId, int type, String what) {
                super.onStateChanged(streamId, type, what);
                if (SharedPublisher.getCallback() != null) {
                    SharedPublisher.getCallback().onStateChanged(streamId, type, what);
                }
            }
        };
        public static RtmpPublisher getPipeline() { return pipeline; }

        /**
         * Within this code it changes only inside the synchronized start and stop, so a second
         * start before stop keeps the running publisher and its first configuration.
         */
        public static boolean started = false;
        public static synchronized void start(Bundle config) {
            if (!started) {
                started = true;
                RtmpPublisher pipeline = getPipeline();
                pipeline.configure(config);
                pipeline.start();
            }
        }

        public static synchronized void stop() {
            if (started) {
                started = false;
                // The callback is cleared before the publisher is cancelled and stopped, so any
                // hook that runs afterwards finds null and notifies nobody.
                callback = null;

                RtmpPublisher pipeline = getPipeline();
                pipeline.cancel();
                pipeline.stop();
            }
        }

        public static Callback callback = null;
        public static Callback getCallback() { return callback; }
        public static Callback setCallback(Callback callback) {
            SharedPublisher.callback = callback; return callback;
        }
    }

    public RtmpPublishFilter(int type, Module parent) {
        super("RtmpPublishFilter", type, parent);

        if (type == 2) {
            registerCallbacks();
        }
    }

    @Override
    public void configure(Bundle config) {
        super.configure(config);

        // Recomputed on every configure, so a later config without the key stops forwarding from
        // this filter while the shared publisher keeps running until stop.
        pushing = config.containsKey("rtmp_push_url");
        if (pushing) {
            SharedPublisher.start(config);
        }
    }

    @Override
    public boolean accepts(Object packet) {
        if (!stopped && !paused && pushing) {
            StreamSample sample = (StreamSample)packet;
            // Position and limit are saved and restored in the finally block, so the parent sees
            // the same bytes even if the publisher reads the buffer or throws.
            final int pos = sample.data.position(), limit = sample.data.limit();
            try {
                SharedPublisher.getPipeline().accepts(packet);
            } finally {
                ((Buffer) sample.data).position(pos).limit(limit);
            }
        }

        // The publisher's result is ignored; acceptance comes from the parent, or is true when
        // there is no parent.
        return (parent != null) ? parent.accepts(packet) : true;
    }

    public static interface Callback {
        void onStopped();
        void onStateChanged(String streamId, int type, String what);
    }

    public boolean pushing = false;

    public final void registerCallbacks() {
        listeners.put("setCallback", new Receiver() {
            @Override
            public void receive(Object arg) {
                SharedPublisher.setCallback(arg instanceof Callback ? (Callback)arg : null);
            }
        });
    }

    @Override
    public void stop() {
        // Stops the shared publisher, which affects every filter instance, not only this one.
        SharedPublisher.stop();
    }

    @Override
    public void setPaused(boolean paused) {
        super.setPaused(paused);
        // Pause and cancel go straight to the shared publisher whether or not this filter is
        // pushing.
        SharedPublisher.getPipeline().setPaused(paused);
    }

    @Override
    public void cancel() {
        super.cancel();
        SharedPublisher.getPipeline().cancel();
    }
}
