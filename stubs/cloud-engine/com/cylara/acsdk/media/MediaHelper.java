package com.cylara.acsdk.media;

import android.graphics.Matrix;
import android.os.Bundle;

import com.cylara.acsdk.core.MediaInfo;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * Stand-in for the engine's media helper: ADTS headers, orientation names and option copying in Java;
 * the native orientation maths is absent, so rotations stay as given.
 */
public class MediaHelper {
    private static final int[] ADTS_RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};

    public static void nativeClassInit() {}

    /** ADTS sampling-frequency index of a sample rate; 15 (explicit) when none matches. */
    public static int ste(int sampleRate) {
        for (int i = 0; i < ADTS_RATES.length; i++) {
            if (ADTS_RATES[i] == sampleRate) return i;
        }
        return 15;
    }

    /** Writes a 7-byte ADTS header for an AAC frame of frameLength bytes, header included. */
    public static void qsech(byte[] header, int profile, int rateIndex, int channels, int frameLength) {
        header[0] = (byte) 0xFF;
        header[1] = (byte) 0xF1;
        header[2] = (byte) (((profile & 0x3) << 6) | ((rateIndex & 0xF) << 2) | ((channels >> 2) & 0x1));
        header[3] = (byte) (((channels & 0x3) << 6) | ((frameLength >> 11) & 0x3));
        header[4] = (byte) ((frameLength >> 3) & 0xFF);
        header[5] = (byte) (((frameLength & 0x7) << 5) | 0x1F);
        header[6] = (byte) 0xFC;
    }

    /** Copies a JSON object's values into a bundle. */
    public static void tsch(JSONObject data, Bundle options) {
        final Iterator<String> keys = data.keys();
        while (keys.hasNext()) {
            final String key = keys.next();
            final Object value = data.opt(key);
            if (value instanceof Integer) options.putInt(key, (Integer) value);
            else if (value instanceof Long) options.putLong(key, (Long) value);
            else if (value instanceof Boolean) options.putBoolean(key, (Boolean) value);
            else if (value instanceof Double) options.putDouble(key, (Double) value);
            else if (value != null && value != JSONObject.NULL) options.putString(key, String.valueOf(value));
        }
    }

    public static int nativeGetTexRotation(MediaInfo info, int rotation, int orientation) {
        return rotation;
    }

    public static int nativeGetActivityOrientation(int consumer, int producer) {
        return consumer;
    }

    public static Matrix getTextureTransform(MediaInfo info, boolean autoRotate, int width, int height) {
        return new Matrix();
    }

    /** Name of a frame orientation: 1 portrait, 2 landscape. */
    public static String sqtech(int orientation) {
        return orientation == 1 ? "portrait" : orientation == 2 ? "landscape" : "unknown";
    }

    /** Name of a rotation flag. */
    public static String qtech(int rotation) {
        return "rotation(" + rotation + ")";
    }

    /** Name of a texture rotation. */
    public static String sq(int rotation) {
        return (rotation * 90) + "deg";
    }

    public static String consumerOrientationName(int orientation) {
        return sqtech(orientation);
    }

    public static String producerOrientationName(int orientation) {
        return sqtech(orientation);
    }

    public static String activityOrientationName(int orientation) {
        return "screenOrientation(" + orientation + ")";
    }

    /**
     * Rotation code (1 = 90, 2 = 180, 4 = 270 degrees) the decoder applies to the peer's display
     * rotation; none when the activity rotates itself.
     */
    public static int nativeGetCodecRotation(MediaInfo info, int rotation, boolean autoRotate) {
        return autoRotate ? 0 : rotation;
    }

    /** Configures the decoder for the surface (the engine's native hook does no more here). */
    public static void nativeConfigVideoDecoder(android.media.MediaCodec codec, android.media.MediaFormat format,
                                                android.view.Surface surface, int flags) {
        codec.configure(format, surface, null, flags);
    }
}
