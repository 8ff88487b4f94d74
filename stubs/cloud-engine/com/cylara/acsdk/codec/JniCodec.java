package com.cylara.acsdk.codec;

import com.cylara.acsdk.core.FrameSample;
import com.cylara.acsdk.core.MediaInfo;
import com.cylara.acsdk.core.StreamSample;

/**
 * Stand-in for the engine's software codec: no native engine here, so open fails and no sample is coded.
 */
public class JniCodec {
    public final int type;
    public final boolean encoder;

    public JniCodec(int type, boolean encoder) {
        this.type = type;
        this.encoder = encoder;
    }

    public boolean open(MediaInfo src, MediaInfo dst, int flags) {
        return false;
    }

    public boolean decode(StreamSample sample) {
        return false;
    }

    public boolean encode(FrameSample frame) {
        return false;
    }

    public void close(boolean flush) {}

    /** Called with each decoded frame. */
    public void onFrame(FrameSample frame) {}

    /** Called with each encoded sample. */
    public void onStream(StreamSample sample) {}
}
