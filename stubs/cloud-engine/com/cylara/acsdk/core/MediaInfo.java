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

    public void reset() {
        width = height = fps = bitrate = codec = profile = orientation = frameOrientation = 0;
        iframeInterval = sampleRate = channels = qmax = 0;
    }
}
