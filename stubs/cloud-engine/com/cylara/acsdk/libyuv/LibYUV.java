package com.cylara.acsdk.libyuv;

import java.nio.ByteBuffer;

/**
 * Stand-in for the engine's libyuv binding: the same 4:2:0 conversions, rotation and scaling done in Java.
 */
public final class LibYUV {
    /** I420 (planar Y, U, V). */
    public static final int sq = 0;
    /** YV12 (planar Y, V, U). */
    public static final int stech = 1;
    /** NV12 (Y, interleaved UV). */
    public static final int qtech = 2;
    /** NV21 (Y, interleaved VU). */
    public static final int sqtech = 3;

    private LibYUV() {}

    public static int sq(int width, int height) {
        return width * height + ((width * height) >> 1);
    }

    public static int getFrameSize(int width, int height) {
        return sq(width, height);
    }

    public static String formatName(int format) {
        switch (format) {
            case sq: return "I420";
            case stech: return "YV12";
            case qtech: return "NV12";
            case sqtech: return "NV21";
            default: return "unknown(" + format + ")";
        }
    }

    public static String getFormatName(int format) {
        return formatName(format);
    }

    /** NV12 to I420. */
    public static void qtech(ByteBuffer src, ByteBuffer dst, int width, int height) {
        semiPlanarToPlanar(src, dst, width, height, false);
    }

    /** NV21 to I420. */
    public static void ech(ByteBuffer src, ByteBuffer dst, int width, int height) {
        semiPlanarToPlanar(src, dst, width, height, true);
    }

    /** I420 to NV12. */
    public static void sqch(ByteBuffer src, ByteBuffer dst, int width, int height) {
        planarToSemiPlanar(src, dst, width, height, false);
    }

    /** I420 to NV21. */
    public static void qech(ByteBuffer src, ByteBuffer dst, int width, int height) {
        planarToSemiPlanar(src, dst, width, height, true);
    }

    private static void semiPlanarToPlanar(ByteBuffer src, ByteBuffer dst, int width, int height, boolean vu) {
        final int ySize = width * height;
        final int q = ySize >> 2;
        for (int i = 0; i < ySize; i++) dst.put(i, src.get(i));
        for (int i = 0; i < q; i++) {
            final byte a = src.get(ySize + 2 * i);
            final byte b = src.get(ySize + 2 * i + 1);
            dst.put(ySize + i, vu ? b : a);
            dst.put(ySize + q + i, vu ? a : b);
        }
    }

    private static void planarToSemiPlanar(ByteBuffer src, ByteBuffer dst, int width, int height, boolean vu) {
        final int ySize = width * height;
        final int q = ySize >> 2;
        for (int i = 0; i < ySize; i++) dst.put(i, src.get(i));
        for (int i = 0; i < q; i++) {
            final byte u = src.get(ySize + i);
            final byte v = src.get(ySize + q + i);
            dst.put(ySize + 2 * i, vu ? v : u);
            dst.put(ySize + 2 * i + 1, vu ? u : v);
        }
    }

    /** I420 scale, nearest sample. */
    public static void ste(ByteBuffer src, int srcWidth, int srcHeight, ByteBuffer dst, int dstWidth, int dstHeight) {
        scalePlane(src, 0, srcWidth, srcHeight, dst, 0, dstWidth, dstHeight);
        final int sy = srcWidth * srcHeight, dy = dstWidth * dstHeight;
        scalePlane(src, sy, srcWidth / 2, srcHeight / 2, dst, dy, dstWidth / 2, dstHeight / 2);
        scalePlane(src, sy + sy / 4, srcWidth / 2, srcHeight / 2, dst, dy + dy / 4, dstWidth / 2, dstHeight / 2);
    }

    private static void scalePlane(ByteBuffer src, int so, int sw, int sh, ByteBuffer dst, int d0, int dw, int dh) {
        for (int y = 0; y < dh; y++) {
            final int srow = so + (y * sh / dh) * sw;
            for (int x = 0; x < dw; x++) {
                dst.put(d0 + y * dw + x, src.get(srow + x * sw / dw));
            }
        }
    }

    /** I420 rotation by 0, 90, 180 or 270 degrees; strides of 0 mean the plane widths. */
    public static void I420Rotate(ByteBuffer src, int srcWidth, int srcHeight, int srcStride,
                                  ByteBuffer dst, int dstWidth, int dstHeight, int dstStride, int degrees) {
        rotatePlane(src, 0, srcWidth, srcHeight, dst, 0, degrees);
        final int sy = srcWidth * srcHeight;
        rotatePlane(src, sy, srcWidth / 2, srcHeight / 2, dst, sy, degrees);
        rotatePlane(src, sy + sy / 4, srcWidth / 2, srcHeight / 2, dst, sy + sy / 4, degrees);
    }

    private static void rotatePlane(ByteBuffer src, int so, int w, int h, ByteBuffer dst, int d0, int degrees) {
        final int r = ((degrees % 360) + 360) % 360;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                final int d;
                if (r == 90) d = x * h + (h - 1 - y);
                else if (r == 180) d = (h - 1 - y) * w + (w - 1 - x);
                else if (r == 270) d = (w - 1 - x) * h + y;
                else d = y * w + x;
                dst.put(d0 + d, src.get(so + y * w + x));
            }
        }
    }
}
