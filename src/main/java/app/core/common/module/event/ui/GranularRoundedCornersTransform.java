/*
 * Glide bitmap transformation that rounds each of the four corners with its own radius. transform
 * hands the radii to TransformationUtils.roundedCorners in top-left, top-right, bottom-right,
 * bottom-left order. equals, hashCode and updateDiskCacheKey are all built from the same four
 * values, so Glide reuses a cached result only when all four radii match.
 */
package app.core.common.module.event.ui;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * 四个角分别设置圆角半径的图片变换
 */
public final class GranularRoundedCornersTransform extends BitmapTransformation {

    /**
     * Written first into the disk cache key, ahead of the radius bytes, to mark results produced
     * by this transformation.
     */
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners".getBytes(Key.CHARSET);

    public final float topLeft;
    public final float topRight;
    public final float bottomRight;
    public final float bottomLeft;

    /**
     * Radii are taken as ints and stored as floats, then applied exactly as given.
     */
    public GranularRoundedCornersTransform(int topLeft,int topRight,int bottomRight,int bottomLeft){
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof GranularRoundedCornersTransform) {
            GranularRoundedCornersTransform other = (GranularRoundedCornersTransform) o;
            return topLeft == other.topLeft
                    && topRight == other.topRight
                    && bottomRight == other.bottomRight
                    && bottomLeft == other.bottomLeft;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts from a fixed seed and folds in each radius in field order. This matches equals,
        // so equal transforms produce the same memory cache key.
        int hash = Util.hashCode(-2013597734, Util.hashCode(topLeft));
        hash = Util.hashCode(topRight, hash);
        hash = Util.hashCode(bottomRight, hash);
        hash = Util.hashCode(bottomLeft, hash);
        return hash;
    }

    @Override
    public Bitmap transform(
            @NonNull BitmapPool pool, @NonNull Bitmap bitmap, int outWidth, int outHeight) {
        // outWidth and outHeight are not used; the result keeps the input bitmap's size and only
        // its corners are clipped.
        return TransformationUtils.roundedCorners(
                pool, bitmap, topLeft, topRight, bottomRight, bottomLeft);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);

        // Four floats at 4 bytes each fill exactly 16 bytes. ByteBuffer writes them big-endian in
        // field order, so radii (8,8,0,0) and (0,0,8,8) give different keys.
        byte[] radiusData =
                ByteBuffer.allocate(16)
                        .putFloat(topLeft)
                        .putFloat(topRight)
                        .putFloat(bottomRight)
                        .putFloat(bottomLeft)
                        .array();
        messageDigest.update(radiusData);
    }
}
