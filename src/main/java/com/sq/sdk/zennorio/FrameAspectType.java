package com.sq.sdk.zennorio;

/**
 * Frame aspect of the streamed picture. The ordinal is what is stored and sent.
 */
public enum FrameAspectType {
    FRAME_ASPECT_NON,
    FRAME_ASPECT_16_9
}
