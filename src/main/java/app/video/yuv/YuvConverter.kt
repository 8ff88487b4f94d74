/*
 * Rotates, crops and converts 4:2:0 frames stored as a full-size Y plane followed by one plane of
 * two-byte chroma pairs. Each method returns a new array and only reads its input. The rotations
 * copy Y by columns and chroma by pair columns, keeping each pair's byte order, and the clockwise
 * one finishes with the private 180-degree pass.
 */
package app.video.yuv

object YuvConverter {
    fun rotateYuvCounterClockwise(data: ByteArray, width: Int, height: Int): ByteArray {
        val ySize = width * height
        val dst = ByteArray(ySize * 3 / 2)
        var pos = 0
        // Output row i is source column i read from the bottom row up, so the result is height
        // wide and width tall; with width 4 and height 2 it starts with data[4], then data[0].
        for (i in 0 until width) {
            for (j in height - 1 downTo 0) {
                dst[pos++] = data[i + j * width]
            }
        }
        // UV数据从缓冲区末尾倒序写入
        pos = ySize * 3 / 2 - 1
        // Odd chroma columns are visited right to left, and the byte at i-1 always lands just
        // before the byte at i; with width 4 and height 2, data[10..11] fill dst[10..11], then
        // data[8..9] fill dst[8..9].
        for (i in width - 1 downTo 1 step 2) {
            var offset = ySize
            for (j in 0 until height / 2) {
                dst[pos--] = data[offset + i]
                dst[pos--] = data[offset + i - 1]
                offset += width
            }
        }
        return dst
    }
    // 旋转180度，结果写入新的缓冲区
    private fun rotateYuvBuffer(yuv: ByteArray, width: Int, height: Int): ByteArray {
        val ySize = width * height
        val bufferSize = ySize * 3 / 2
        val dst = ByteArray(bufferSize)
        var index = 0

        // Rotate the Y luma
        for (i in ySize - 1 downTo 0) {
            // Reversing the whole plane moves pixel (r, c) to (height-1-r, width-1-c); only
            // width*height is used, so swapped dimensions give the same result.
            dst[index++] = yuv[i]
        }

        // Rotate the U and V color components
        var i = bufferSize - 1
        // Pairs are taken from the last one backwards, and each is written in its own byte order,
        // so the order of pairs reverses but the two bytes in a pair do not swap.
        while (i >= ySize) {
            dst[index++] = yuv[i - 1]
            dst[index++] = yuv[i]
            i -= 2
        }
        return dst
    }
// 旋转YUV数据
    fun rotateYuvClockwise(data: ByteArray, width: Int, height: Int): ByteArray {
        // Combined with the final 180-degree pass, source Y pixel (row r, column c) ends at row
        // c, column height-1-r.
        val y_len = width * height
        // 交换高宽后的位图大小存储空间
        val dst = ByteArray(y_len * 3 / 2)
        var index = 0
        var i = 0
        // Each source chroma row serves two pixel rows, so there are half as many.
        var uv_height = (if (width == 0 && height == 0) 0 else height) shr 1
        // Rotate the Y luma
// 旋转Y数据，先逆时针旋转90度
        while (i < width) {
            var k = 0
            for (j in 0 until height) {
                // Output row i is source column width-1-i read top to bottom; with width 4, the
                // first output row comes from column 3.
                dst[index++] = data[k + width - 1 - i]
                k += width
            }
            i++
        }
        // Rotate the U and V color components
        i = 0
        while (i < width) {
            var k = y_len
            for (j in 0 until uv_height) {
                // i steps by 2, so pair columns are read from the right edge leftwards; with width
                // 4, i = 0 reads bytes 2 and 3 of each chroma row.
                dst[index++] = data[k + width - 2 - i]
                dst[index++] = data[k + width - 1 - i]
                k += width
            }
            i += 2
        }
        // 逆时针旋转后再整体旋转180度
        return rotateYuvBuffer(dst, width, height)
    }


    //src 数组数据，width,height原始yuv宽高
    fun cropYuv(
        src: ByteArray,
        width: Int,
        height: Int,
        expectX: Int,
        expectY: Int,
        expectWidth: Int,
        expectHeight: Int,
    ): ByteArray? {
        var correctX = expectX
        var correctY = expectY
        var correctWidth = expectWidth
        var correctHeight = expectHeight
        //参数简单校验
        if (correctX > width || correctY > height) {
            return null
        }
        // Bounds are checked before rounding, and rounding only lowers x and width, so an
        // in-bounds rectangle stays in bounds: x 6 with width 10 in a 16-wide frame becomes
        // columns 4 to 11.
        if (correctX + correctWidth > width || correctY + correctHeight > height) {
            return null
        }
        // crop要4个像素对齐
        correctX = correctX / 4 * 4
        correctY = correctY / 4 * 4
        correctWidth = correctWidth / 4 * 4
        correctHeight = correctHeight / 4 * 4
        val resultBytes = ByteArray(correctWidth * correctHeight * 3 / 2)
        //以下计算主要是计算UV部分数据的起始位置
        val offsetUV = width * height + correctX
        // The subtraction cancels the first chroma row index: for an 8x8 crop at y 4 this is 64 -
        // 16, and row i = 4 then writes at 48 + 8*2 = 64, the start of the result's chroma plane.
        val offsetResultUV = correctWidth * correctHeight - correctY / 2 * correctWidth
        for (i in correctY until correctY + correctHeight) {
            //(1) 先处理Y
            System.arraycopy(
                src, width * i + correctX, resultBytes,
                correctWidth * (i - correctY), correctWidth
            )
            //(2) 处理U V
            if (i % 2 == 0) {
                // Only even rows copy chroma, one row of correctWidth bytes for every two pixel
                // rows, correctHeight/2 rows in all.
                System.arraycopy(
                    src, offsetUV + width * (i shr 1), resultBytes,
                    offsetResultUV + correctWidth * (i shr 1), correctWidth
                )
            }
        }
        return resultBytes
    }

    //YUV420SP转换算法，输出RGBA图像
    fun yuv420ToArgb(data: ByteArray, width: Int, height: Int): ByteArray? {
        val frameSize = width * height
        val rgba = ByteArray(frameSize shl 2)
        for (i in 0 until height) for (j in 0 until width) {
            // Masking with 0xff turns the signed byte into 0..255.
            val y = (0xff and data[i * width + j].toInt())
            // Clearing bit 0 of j picks the pair shared by columns j and j+1, and i shr 1 picks
            // the shared chroma row; with a 4x4 frame, pixel (3, 3) reads bytes 22 and 23.
            val u = (0xff and data[frameSize + (i shr 1) * width + (j and 1.inv()) + 0].toInt())
            val v = (0xff and data[frameSize + (i shr 1) * width + (j and 1.inv()) + 1].toInt())
            var r = y + (1.370705f * (u - 128)).toInt()
            var g = y - ((0.698001f * (u - 128)) + (0.337633f * (v - 128))).toInt()
            var b = y + (1.732446f * (v - 128)).toInt()
            r = if (r < 0) 0 else if (r > 255) 255 else r
            g = if (g < 0) 0 else if (g > 255) 255 else g
            b = if (b < 0) 0 else if (b > 255) 255 else b
            // shl binds looser than * and +, so this is (i*width + j)*4, giving four bytes per
            // pixel in R, G, B, A order; pixel 7 starts at byte 28.
            val offset = i * width + j shl 2
            rgba[offset + 0] = r.toByte()
            rgba[offset + 1] = g.toByte()
            rgba[offset + 2] = b.toByte()
            rgba[offset + 3] = 255.toByte()
        }
        return rgba
    }

}
