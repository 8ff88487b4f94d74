/*
 * Glide bitmap transformation that rotates an image by a fixed angle and adds that angle to the
 * disk cache key, so each angle is cached separately.
 */
package app.core.common.user.image.transformation

import android.graphics.Bitmap
import android.graphics.Matrix
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * Disk Cache Key增加图片旋转角度
 */
class RotateTransformation(private val angle: Float) : BitmapTransformation() {

    /**
     * The pool and the target size are unused, so rotating a 100x50 bitmap by 90 degrees returns a
     * filtered 50x100 bitmap.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        return Bitmap.createBitmap(toTransform, 0, 0, toTransform.width, toTransform.height, matrix, true)
    }

    /**
     * The key bytes are the ID string plus the angle as four big-endian float bytes.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        messageDigest.update(ByteBuffer.allocate(4).putFloat(angle).array())
    }

    companion object {
        private val ID = "com.dalsalor.yiyuan.utils.image.transformation.RotateTransformation"
        private val ID_BYTES = ID.toByteArray(Charsets.UTF_8)
    }
}
