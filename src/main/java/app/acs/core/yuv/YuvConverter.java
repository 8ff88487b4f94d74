/*
 * Turns a raw frame from the source format and size into the target format and size. The frame is
 * first brought to I420, then rotated when source and target differ in orientation, then scaled
 * when the dimensions still differ, and last written in the target format into a buffer the caller
 * supplies. setSource and setTarget must run before convert, because both the choice of steps and
 * the scratch-buffer sizes read those fields. The scratch buffers are instance fields reused on
 * every call, so concurrent calls on one converter would share them.
 */
package app.acs.core.yuv;

import android.graphics.ImageFormat;

import com.cylara.acsdk.libyuv.LibYUV;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class YuvConverter {
    /**
     * convertBuffer holds the I420 copy of the source frame when its format needs converting;
     * otherwise it stays unused.
     */
    public int srcFormat;
    public int srcWidth;
    public int srcHeight;
    public ByteBuffer convertBuffer;

    public int dstFormat;
    public int dstWidth;
    public int dstHeight;
    /**
     * Intermediate I420 frames between the steps of convert; each is allocated on first need and
     * reused afterwards.
     */
    public ByteBuffer rotateBuffer;
    public ByteBuffer scaleBuffer;

    public void setSource(int format, int width, int height) {
        this.srcFormat = format;
        this.srcWidth = width;
        this.srcHeight = height;
    }

    public void setTarget(int format, int width, int height) {
        this.dstFormat = format;
        this.dstWidth = width;
        this.dstHeight = height;
    }

    /**
     * Returns outDirect, filled in dstFormat. orientation goes straight to I420Rotate and matters
     * only when the rotate step runs.
     */
    public ByteBuffer convert(ByteBuffer buffer, ByteBuffer outDirect, int orientation) {
        int inW = this.srcWidth;
        int inH = this.srcHeight;
        int outW = this.dstWidth;
        int outH = this.dstHeight;
        ByteBuffer tBuffer;
        int t;

        // From here on buffer holds I420 data at srcWidth x srcHeight, and it may be convertBuffer
        // rather than the caller's buffer.
        buffer = toI420(buffer, srcFormat, this.srcWidth, this.srcHeight);
        // Rotates only when one end is landscape and the other portrait. For example, a 640x480
        // source with a 720x1280 target rotates to 480x640 and swaps inW and inH. A square frame
        // at either end never rotates.
        if ((inW > inH && outW < outH) || (inW < inH && outW > outH)) {
            rotateBuffer = ensureBuffer(rotateBuffer);
            LibYUV.I420Rotate(buffer, inW, inH, 0, rotateBuffer, inH, inW, 0, orientation);
            tBuffer = rotateBuffer;
            t = inW;
            inW = inH;
            inH = t;
        } else {
            tBuffer = buffer;
        }

        // Compares after any swap, so the 640x480 to 720x1280 example goes to 480x640 and is then
        // scaled. Equal sizes skip this copy.
        if (inW != outW || inH != outH) {
            scaleBuffer = ensureBuffer(scaleBuffer);
            LibYUV.ste(tBuffer, inW, inH, scaleBuffer, outW, outH);
            tBuffer = scaleBuffer;
            inW = outW;
            inH = outH;
        }

        return convertFormat(tBuffer, outDirect, dstFormat, inW, inH);
    }

    /**
     * Returns an I420 frame with position 0 and limit width*height*3/2. If the format matches none
     * of the three branches, the input buffer itself comes back with only its limit and position
     * reset.
     */
    public final ByteBuffer toI420(ByteBuffer buffer, int format, int width, int height) {
        ByteBuffer out = buffer;
        // For 640x480, Y is 307200 bytes and chromaSize is 153600, made of two 76800-byte planes,
        // so totalSize is 460800.
        int chromaSize = (width * height) >> 1;
        int totalSize = width * height + chromaSize;

        // Y is copied as it is, then the chroma planes. For 640x480 the source ranges taken are
        // [0,307200), then [384000,460800), then [307200,384000).
        if (format == LibYUV.stech) {
            out = ensureBuffer(convertBuffer);
            // Stored back in the field so that later frames reuse the same direct buffer.
            convertBuffer = out;
            ((Buffer) buffer).limit(width * height).position(0);
            out.put(buffer);
            // copy the two chroma planes in swapped order
            ((Buffer) buffer).limit(width * height + (chromaSize >> 1) * 2).position(width * height + (chromaSize >> 1));
            out.put(buffer);
            ((Buffer) buffer).limit(width * height + (chromaSize >> 1)).position(width * height);
            out.put(buffer);
        } else if (format == LibYUV.qtech) {
            out = ensureBuffer(convertBuffer);
            convertBuffer = out;
            LibYUV.qtech(buffer, out, width, height);
        } else if (format == LibYUV.sqtech) {
            out = ensureBuffer(convertBuffer);
            convertBuffer = out;
            LibYUV.ech(buffer, out, width, height);
        }

        ((Buffer) buffer).limit(totalSize).position(0);
        ((Buffer) out).limit(totalSize).position(0);
        return out;
    }

    /**
     * Allocates a direct buffer only when none exists yet, sized by the larger of LibYUV.sq for
     * the source and target dimensions. An existing buffer is reused as it is. clear() resets
     * position to 0 and limit to capacity before each use.
     */
    public final ByteBuffer ensureBuffer(ByteBuffer buffer) {
        if (buffer == null) {
            buffer = ByteBuffer.allocateDirect(Math.max(LibYUV.sq(srcWidth, srcHeight), LibYUV.sq(dstWidth, dstHeight)));
        }
        return (ByteBuffer) ((Buffer) buffer).clear();
    }

    /**
     * Writes an I420 frame of width x height into out in toFormat and returns out with position 0
     * and limit width*height*3/2. out is cleared first. If toFormat matches no branch, nothing is
     * written, but the limits are still set.
     */
    public static ByteBuffer convertFormat(ByteBuffer buffer, ByteBuffer out, int toFormat, int width, int height) {
        int size = (width * height) >> 1;
        size += width * height;

        ((Buffer) out).clear();
        if (toFormat == LibYUV.sq) {
            ((Buffer) buffer).limit(size).position(0);
            out.put(buffer);
        } else if (toFormat == LibYUV.stech) {
            // planarSize is one chroma plane, a quarter of the luma size. The + 0 terms leave the
            // offsets unchanged.
            int planarSize = (width * height) >> 2;
            ((Buffer) buffer).limit(width * height + 0).position(0);
            out.put(buffer);
            // copy the two chroma planes in swapped order
            ((Buffer) buffer).limit(width * height + planarSize * 2 + 0).position(width * height + planarSize + 0);
            out.put(buffer);
            ((Buffer) buffer).limit(width * height + planarSize + 0).position(width * height + 0);
            out.put(buffer);
        } else if (toFormat == LibYUV.qtech) {
            LibYUV.sqch(buffer, out, width, height);
        } else if (toFormat == LibYUV.sqtech) {
            LibYUV.qech(buffer, out, width, height);
        }

        ((Buffer) buffer).limit(size).position(0);
        ((Buffer) out).limit(size).position(0);
        return out;
    }

    /**
     * Any format other than the two handled cases throws RuntimeException.
     */
    public static int toLibYuvFormat(int format) {
        switch (format) {
            case 17:
                return LibYUV.sqtech;
            case ImageFormat.YV12:
                return LibYUV.stech;
            default:
                throw new RuntimeException("Not match any format");
        }
    }

    /**
     * Maps codec color format values in the same way, and unmatched values throw.
     */
    public static int codecFormatToLibYuv(int format) {
        switch (format) {
            case 19:
                return LibYUV.sq;
            case 21:
                return LibYUV.qtech;
            default:
                throw new RuntimeException("Not match any format");
        }
    }
}
