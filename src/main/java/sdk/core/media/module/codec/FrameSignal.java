package sdk.core.media.module.codec;

import com.cylara.acsdk.core.Clock;

/**
 * Marks that a raw frame went into the encoder: counts frames and wakes anyone waiting on it.
 */
public final class FrameSignal {
    public long frames;
    public long lastFrameTime;

    public synchronized void signal() {
        frames++;
        lastFrameTime = Clock.now();
        notifyAll();
    }
}
