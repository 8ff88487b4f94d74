package com.cylara.acsdk.gles;

import android.view.Surface;

import java.nio.ByteBuffer;

/**
 * Stand-in for the engine's EGL renderer: no native GL engine here, so it gives no input surface and draws nothing.
 */
public class EglRender {
    public Surface output;
    public int width;
    public int height;

    /** Sets the surface to draw on and its size. */
    public void sqch(Surface surface, int width, int height) {
        this.output = surface;
        this.width = width;
        this.height = height;
    }

    /** The decoder's input surface; null without an engine. */
    public Surface ste(boolean oes) {
        return null;
    }

    /** Sets the frame type. */
    public void stech(int type) {}

    /** Sets the frame size and plane size. */
    public void ech(int width, int height, int planeWidth, int planeHeight) {}

    /** Draws a frame buffer. */
    public void tsch(ByteBuffer buffer, int rotation) {}

    /** Draws the last frame again. */
    public void qtech() {}

    /** Releases the renderer. */
    public void sq() {
        output = null;
    }
}
