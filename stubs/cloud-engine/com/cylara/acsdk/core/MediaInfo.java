// Stand-in for the cloud engine's stream description (com.cylara.acsdk.core.MediaInfo): size, rate and codec
// of an audio or video track; the native engine that fills it is absent.
package com.cylara.acsdk.core;

public class MediaInfo {
    public int width;
    public int height;
    public int fps;
    public int bitrate;
    public int codec;
    public int profile;
    public int orientation;
    public int frameOrientation;
    public int iframeInterval;
    public int sampleRate;
    public int channels;
    public int qmax;

    /** Reads the track's settings from a config bundle, keyed by field name; type 1 is audio, anything else video. */
    public void load(int type, android.os.Bundle config) {
        codec = config.getInt("codec", codec);
        bitrate = config.getInt("bitrate", bitrate);
        if (type == 1) {
            sampleRate = config.getInt("sampleRate", sampleRate);
            channels = config.getInt("channels", channels);
        } else {
            width = config.getInt("width", width);
            height = config.getInt("height", height);
            fps = config.getInt("fps", fps);
            profile = config.getInt("profile", profile);
            orientation = config.getInt("orientation", orientation);
            frameOrientation = config.getInt("frameOrientation", frameOrientation);
            iframeInterval = config.getInt("iframeInterval", iframeInterval);
            qmax = config.getInt("qmax", qmax);
        }
    }

    /** Copies the track's settings of the given type from another description. */
    public void copyFrom(int type, MediaInfo src) {
        codec = src.codec;
        bitrate = src.bitrate;
        if (type == 1) {
            sampleRate = src.sampleRate;
            channels = src.channels;
        } else {
            width = src.width;
            height = src.height;
            fps = src.fps;
            profile = src.profile;
            orientation = src.orientation;
            frameOrientation = src.frameOrientation;
            iframeInterval = src.iframeInterval;
            qmax = src.qmax;
        }
    }

    public static void nativeClassInit() {}

    /** Writes the track's settings into a config bundle, keyed by field name (the reverse of load). */
    public void save(int type, android.os.Bundle config) {
        config.putInt("codec", codec);
        config.putInt("bitrate", bitrate);
        if (type == 1) {
            config.putInt("sampleRate", sampleRate);
            config.putInt("channels", channels);
        } else {
            config.putInt("width", width);
            config.putInt("height", height);
            config.putInt("fps", fps);
            config.putInt("profile", profile);
            config.putInt("orientation", orientation);
            config.putInt("frameOrientation", frameOrientation);
            config.putInt("iframeInterval", iframeInterval);
            config.putInt("qmax", qmax);
        }
    }

    /** Whether the track's settings differ from another description's. */
    public boolean differs(int type, MediaInfo other) {
        return !describe(type).equals(other.describe(type));
    }

    public String describe(int type) {
        return type == 1
                ? "codec=" + codec + ",bitrate=" + bitrate + ",sampleRate=" + sampleRate + ",channels=" + channels
                : "codec=" + codec + ",bitrate=" + bitrate + "," + width + "x" + height + "@" + fps
                  + ",profile=" + profile + ",orientation=" + orientation + "/" + frameOrientation
                  + ",iframeInterval=" + iframeInterval;
    }

    /**
     * Frame aspect codes: 1 is 16:9, 2 is 18:9, 3 is 20:9, 4 is 1:1; any other positive value is the long
     * side over the short side times ten (19 is 1.9:1). 0 means no fixed aspect.
     */
    private static final String[] ASPECT_NAMES = {"", "16:9", "18:9", "20:9", "1:1"};
    private static final float[] ASPECT_RATIOS = {0f, 16f / 9f, 2f, 20f / 9f, 1f};

    public static String frameAspectToString(int aspect) {
        if (aspect > 0 && aspect < ASPECT_NAMES.length) {
            return ASPECT_NAMES[aspect];
        }
        return String.valueOf(aspect);
    }

    /** The reverse of frameAspectToString; text it cannot read gives 0. */
    public static int parseFrameAspect(String value) {
        if (value == null) {
            return 0;
        }
        for (int i = 1; i < ASPECT_NAMES.length; i++) {
            if (ASPECT_NAMES[i].equals(value.trim())) {
                return i;
            }
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The aspect code of a frame size: a known ratio's code, else the ratio times ten. */
    public static int frameAspectOf(int width, int height) {
        int longSide = Math.max(width, height);
        int shortSide = Math.min(width, height);
        if (shortSide <= 0) {
            return 0;
        }
        float ratio = (float) longSide / shortSide;
        for (int i = 1; i < ASPECT_RATIOS.length; i++) {
            if (Math.abs(ratio - ASPECT_RATIOS[i]) < 0.01f) {
                return i;
            }
        }
        return Math.round(ratio * 10);
    }

    private static float aspectRatio(int aspect) {
        if (aspect > 0 && aspect < ASPECT_RATIOS.length) {
            return ASPECT_RATIOS[aspect];
        }
        return aspect / 10f;
    }

    /**
     * The largest size of the given aspect inside the container, long side along the container's long side.
     * No aspect (0 or less) fills the container. mode is the engine's fit mode; only fitting inside is done here.
     */
    public static android.graphics.Point fitAspect(int aspect, int containerWidth, int containerHeight, int mode) {
        float ratio = aspectRatio(aspect);
        if (aspect <= 0 || ratio <= 0f || containerWidth <= 0 || containerHeight <= 0) {
            return new android.graphics.Point(containerWidth, containerHeight);
        }
        int longSide = Math.max(containerWidth, containerHeight);
        int shortSide = Math.min(containerWidth, containerHeight);
        int fitLong;
        int fitShort;
        if ((float) longSide / shortSide > ratio) {
            fitShort = shortSide;
            fitLong = Math.round(shortSide * ratio);
        } else {
            fitLong = longSide;
            fitShort = Math.round(longSide / ratio);
        }
        return containerWidth >= containerHeight
                ? new android.graphics.Point(fitLong, fitShort)
                : new android.graphics.Point(fitShort, fitLong);
    }

    public void reset() {
        width = height = fps = bitrate = codec = profile = orientation = frameOrientation = 0;
        iframeInterval = sampleRate = channels = qmax = 0;
    }

    /** Opus identification header ("OpusHead", version 1) used as csd-0 of an Opus decoder. */
    public static java.nio.ByteBuffer buildOpusCsd0(int sampleRate, int channels) {
        java.nio.ByteBuffer buf = java.nio.ByteBuffer.allocate(19).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        buf.put("OpusHead".getBytes(java.nio.charset.StandardCharsets.US_ASCII));
        buf.put((byte) 1);
        buf.put((byte) channels);
        buf.putShort((short) OPUS_PRE_SKIP);
        buf.putInt(sampleRate);
        buf.putShort((short) 0);
        buf.put((byte) 0);
        buf.flip();
        return buf;
    }

    /** csd-1 of an Opus decoder: the codec delay (pre-skip at 48 kHz) in nanoseconds. */
    public static java.nio.ByteBuffer buildOpusCsd1() {
        java.nio.ByteBuffer buf = java.nio.ByteBuffer.allocate(8).order(java.nio.ByteOrder.nativeOrder());
        buf.putLong(OPUS_PRE_SKIP * 1000000000L / 48000);
        buf.flip();
        return buf;
    }

    private static final int OPUS_PRE_SKIP = 312;
}
