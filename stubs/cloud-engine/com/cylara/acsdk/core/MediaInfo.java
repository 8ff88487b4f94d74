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
}
