/*
 * Wraps Glide to load a URL into an ImageView, using the resource id from PlaceholderRes as both
 * the loading and the error image. Two methods decode a full bitmap into a custom target and then
 * resize the view themselves: one fits the height to a near screen-wide width, the other derives
 * the width from a given size. The other two methods hand the request straight to the view. The
 * class keeps no state, so the shared instance is only a common entry point.
 */
package com.dalsalor.common.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import qsch.qtech.qtech.user.DensityUtils
import qsch.qtech.qtech.user.Logger2
import qsch.qtech.sq.analytics.PlaceholderRes

class GlideErrorLoadEngine {

    companion object {
        /**
         * Created once on first access under a lock; later reads return the same object.
         */
        val instance: GlideErrorLoadEngine by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            GlideErrorLoadEngine()
        }
    }

    fun loadImage(context: Context, imageUrl: String, placeholderType: Int, imageView: ImageView) {
        val placeholder = PlaceholderRes.getPlaceholderDrawable(placeholderType)
        Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .override(Target.SIZE_ORIGINAL)
                .placeholder(placeholder)
                .error(placeholder)
                .into(object : CustomViewTarget<ImageView, Bitmap>(imageView) {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        val bitmapWidth = resource.width.toFloat()
                        val bitmapHeight = resource.height.toFloat()
                        val width = DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 34)
                        // Height keeps the image's aspect ratio: with a 1080 px screen and
                        // dp2px(34) = 102, width is 978, and a 2000 x 1000 bitmap gives 978 / 2 =
                        // 489 px.
                        val height = width / (bitmapWidth / bitmapHeight)
                        val layoutParams = imageView.layoutParams
                        layoutParams.height = height.toInt()
                        imageView.layoutParams = layoutParams
                        imageView.setImageBitmap(resource)
                    }

                    // On failure the view gets a fixed 183 dp height, so the placeholder still
                    // takes up space.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        val layoutParams = imageView.layoutParams
                        layoutParams.height = DensityUtils.dp2px(context, 183)
                        imageView.layoutParams = layoutParams
                        imageView.setImageResource(placeholder)
                    }

                    // The cleared bitmap goes back to Glide's pool, so the view must stop showing it.
                    override fun onResourceCleared(placeholder: Drawable?) {
                        imageView.setImageDrawable(placeholder)
                    }
                })
    }

    fun loadImageWithWidth(context: Context, imageUrl: String, width: Int, placeholderType: Int, imageView: ImageView) {
        val placeholder = PlaceholderRes.getPlaceholderDrawable(placeholderType)
        Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .placeholder(placeholder)
                .error(placeholder)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        val bitmapWidth = resource.width.toFloat()
                        val bitmapHeight = resource.height.toFloat()
                        // The width argument in pixels is scaled by the bitmap's width-to-height
                        // ratio, and the view height is left as it is. With dp2px(width) = 200 and
                        // a 300 x 150 bitmap, the view width becomes 400 px.
                        val mImgWidth: Float = DensityUtils.dp2px(context, width) * (bitmapWidth / bitmapHeight)
                        val layoutParams = imageView.layoutParams
                        layoutParams.width = mImgWidth.toInt()
                        imageView.layoutParams = layoutParams
                        imageView.setImageBitmap(resource)
                        Logger2.log("获取图片的宽度","imgWidth.toInt() =" + mImgWidth.toInt())
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        val layoutParams = imageView.layoutParams
                        // This failure path fixes the width, not the height, at 183 dp.
                        layoutParams.width = DensityUtils.dp2px(context, 183)
                        imageView.layoutParams = layoutParams
                        imageView.setImageResource(placeholder)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
    }



    /**
     * Loads the image with its corners rounded by radius dp.
     */
    fun loadCornerImage(context: Context, imageUrl: String, radius: Int, placeholderType: Int, imageView: ImageView) {
        val placeholder = PlaceholderRes.getPlaceholderDrawable(placeholderType)
        // With no custom target, Glide sizes, transforms and clears the request through the view
        // itself; the radius is converted to pixels before rounding.
        Glide.with(context)
                .load(imageUrl)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(DensityUtils.dp2px(context, radius))))
                .placeholder(placeholder)
                .error(placeholder)
                .into(imageView)
    }

    fun loadImageWithOptions(context: Context, imageUrl: String, options: RequestOptions?, placeholderType: Int, imageView: ImageView) {
        val placeholder = PlaceholderRes.getPlaceholderDrawable(placeholderType)
        // The two checks exclude each other, so exactly one request starts; null options only skip
        // apply.
        if (options!=null) {
            Glide.with(context).asBitmap().load(imageUrl).apply(options).placeholder(placeholder).error(placeholder).into(imageView)
        }

        if (options==null) {
            Glide.with(context).asBitmap().load(imageUrl).placeholder(placeholder).error(placeholder).into(imageView)
        }
    }
}
