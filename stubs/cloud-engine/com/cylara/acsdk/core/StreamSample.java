// Stand-in for the cloud engine's encoded-sample record (com.cylara.acsdk.core.StreamSample): one encoded
// audio/video unit on a track; the native engine that fills it is absent.
package com.cylara.acsdk.core;

import java.nio.ByteBuffer;

public class StreamSample {
    public static final int SUBTYPE_DELTA = 0;
    public static final int SUBTYPE_KEY = 1;
    public static final int SUBTYPE_CONFIG = 3;

    public ByteBuffer data;
    public int trackId;
    public int type;
    public int subtype;
    public final AcsStatistic.AcsPerf perf = new AcsStatistic.AcsPerf();

    public static void nativeClassInit() {
    }

    public boolean isKeyFrame() {
        return subtype == SUBTYPE_KEY;
    }

    public boolean isDeltaFrame() {
        return subtype == SUBTYPE_DELTA;
    }

    public boolean isConfig() {
        return subtype == SUBTYPE_CONFIG;
    }

    public boolean isCodecConfig() {
        return isConfig();
    }

    /** A sample whose timing was never recorded (no tick set). */
    public boolean isUntracked() {
        for (long t : perf.ticks) {
            if (t != 0) {
                return false;
            }
        }
        return true;
    }

    /** Copies the payload into dst and leaves dst readable from 0 to the payload's length. */
    public void copyTo(ByteBuffer dst) {
        dst.clear();
        if (data != null) {
            dst.put(data.duplicate());
        }
        dst.flip();
    }
}
