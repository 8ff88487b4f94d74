package com.cylara.acsdk.core;

/**
 * Stand-in for the engine's track-type helpers: type 1 is audio, 2 video; the track mask has bit 1 for audio, bit 2 for video.
 */
public final class AcsCore {
    private AcsCore() {}

    public static boolean isAudio(int type) {
        return type == 1;
    }

    public static boolean isVideo(int type) {
        return type == 2;
    }

    public static boolean isAudioEnabled(int tracks) {
        return (tracks & 1) != 0;
    }

    public static boolean isVideoEnabled(int tracks) {
        return (tracks & 2) != 0;
    }
}
