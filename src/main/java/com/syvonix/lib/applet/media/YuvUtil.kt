/*
 * Converts and transforms raw YUV frame buffers. The external functions are implemented in a
 * native library, and nv21ToRgba is a plain Kotlin per-pixel conversion. In every function the
 * caller supplies both the source and destination arrays.
 */
package com.syvonix.lib.applet.media

object YuvUtil {
    init {
        // Runs once, on first access to YuvUtil, so the library is loaded before any external
        // function is called.
        System.loadLibrary("fin-yuvutil")
    }


    external fun yuvCropI420(
        i420Src: ByteArray?,
        width: Int,
        height: Int,
        i420Dst: ByteArray?,
        dst_width: Int,
        dst_height: Int,
        left: Int,
        top: Int
    )

    external fun yuvNV12ToI420(nv12Src: ByteArray?, width: Int, height: Int, i420Dst: ByteArray?)

    external fun yuvRotateI420(i420Src: ByteArray?, width: Int, height: Int, i420Dst: ByteArray?, degree: Int)

    external fun yuvScaleI420(
        i420Src: ByteArray?,
        width: Int,
        height: Int,
        i420Dst: ByteArray?,
        dstWidth: Int,
        dstHeight: Int,
        mode: Int
    )

    external fun yuvMirrorI420LeftRight(i420Src: ByteArray?, width: Int, height: Int, i420Dst: ByteArray?)

    external fun yuvI420ToNV21(i420Src: ByteArray?, width: Int, height: Int, nv21Dst: ByteArray?)

    fun nv21ToRgba(inputNv21: ByteArray, outputRGBA: ByteArray, width: Int, height: Int) {
        // NV21 holds a full Y plane followed by interleaved V/U bytes at quarter resolution, so
        // 640x480 needs 460800 bytes.
        if (inputNv21.size != width * height / 2 * 3) {
            throw IllegalArgumentException("Invalid inputNv21.size and width, height")
        }
        if (outputRGBA.size != width * height * 4) {
            throw IllegalArgumentException("Invalid outputRGBA.size and width, height")
        }

        // Truncates toward zero and clamps to 0..255; values above 127 become negative Bytes with
        // the same bit pattern.
        fun clip(num: Double): Byte {
            return num.toInt().coerceIn(0, 255).toByte()
        }

        for (y in 0 until height) {
            for (x in 0 until width) {
                val yIndex = x + y * width
                // Each 2x2 pixel block shares one V/U pair. For width 4, height 2 and pixel (3,1):
                // 8 + 0*4 + 1*2 = 10, so V is at 10 and U is at 11.
                val uvIndex = width * height + (y / 2) * width + x / 2 * 2
                val yByte = inputNv21[yIndex].toInt() and 0xFF
                val vByte: Int = inputNv21[uvIndex].toInt() and 0xFF
                val uByte: Int = inputNv21[uvIndex + 1].toInt() and 0xFF
                // Four output bytes per pixel in R, G, B, A order; alpha is always 0xFF.
                val index = (yIndex * 4)
                val indexR = index
                val indexG = index + 1
                val indexB = index + 2
                outputRGBA[indexR] = (yByte + 1.370705 * (vByte - 128)).let(::clip)
                outputRGBA[indexG] = ((yByte - 0.337633 * (uByte - 128)) - 0.703125 * (vByte - 128)).let(::clip)
                outputRGBA[indexB] = (yByte + 1.732446 * (uByte - 128)).let(::clip)
                outputRGBA[indexB + 1] = 0xFF.toByte()
            }
        }
    }

}
