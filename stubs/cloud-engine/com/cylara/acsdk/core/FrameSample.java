// Stand-in for the cloud engine's raw-frame record (com.cylara.acsdk.core.FrameSample): one decoded or
// captured PCM/YUV frame; the native engine that fills it is absent.
package com.cylara.acsdk.core;

import java.nio.ByteBuffer;

public class FrameSample {
    public ByteBuffer data;
    public int trackId;
    public int type;
    public int width;
    public int height;
    public int planeWidth;
    public int planeHeight;
    public int colorFormat;
    public int sampleRate;
    public int channels;
    public int samples;
    public final AcsStatistic.AcsPerf perf = new AcsStatistic.AcsPerf();

    public static void nativeClassInit() {
    }

    /** Clears the frame for reuse; the buffer is kept. */
    public void sq() {
        if (data != null) {
            data.clear().limit(0);
        }
        trackId = type = width = height = planeWidth = planeHeight = colorFormat = 0;
        sampleRate = channels = samples = 0;
        perf.sq();
    }

    /** Copies src's remaining bytes into this frame's buffer, growing it when too small. */
    public void copyFrom(ByteBuffer src) {
        int len = src.remaining();
        if (data == null || data.capacity() < len) {
            data = ByteBuffer.allocateDirect(Math.max(len, 2048));
        }
        data.clear();
        data.put(src.duplicate());
        data.flip();
    }

    /** Takes over another frame's description and payload. */
    public void copyFrom(FrameSample other) {
        if (other.data != null) {
            copyFrom(other.data);
        }
        trackId = other.trackId;
        type = other.type;
        width = other.width;
        height = other.height;
        planeWidth = other.planeWidth;
        planeHeight = other.planeHeight;
        colorFormat = other.colorFormat;
        sampleRate = other.sampleRate;
        channels = other.channels;
        samples = other.samples;
        perf.copyFrom(other.perf);
    }

    public void nativeTexAdaptColorFormat(int format) {
        colorFormat = format;
    }
}
