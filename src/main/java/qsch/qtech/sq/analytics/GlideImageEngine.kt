/*
 * Implements the picture selector library's ImageEngine with Glide, loading album covers, grid
 * thumbnails and full images into ImageViews. One shared instance is reached through instance,
 * which reads the HOLDER object, so it is created on first use. Each load method first asks
 * ActivityCompatHelper whether the context can take a request and returns silently when it cannot.
 * pauseRequests and resumeRequests skip that check.
 */
package qsch.qtech.sq.analytics

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.welvezo.youxiaofugdtyz01.R

class GlideImageEngine : ImageEngine {
    override fun loadAlbumCover(
        context: Context,
        url: String,
        imageView: ImageView
    ) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // Album covers are decoded as bitmaps with a 180x180 target scaled by 0.5, so about 90x90,
        // then center-cropped with 8-pixel rounded corners.
        Glide.with(context)
            .asBitmap()
            .load(url)
            .override(180, 180)
            .sizeMultiplier(0.5F)
            .transform(CenterCrop(), RoundedCorners(8))
            .placeholder(R.drawable.ic_loading_placeholder)
            .into(imageView)
    }

    override fun loadGridImage(
        context: Context,
        url: String,
        imageView: ImageView
    ) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // Grid cells request 200x200 and are center-cropped, with no size multiplier.
        Glide.with(context)
            .load(url)
            .override(200, 200)
            .centerCrop()
            .placeholder(com.luck.picture.lib.R.drawable.ps_image_placeholder)
            .into(imageView)
    }

    override fun loadImage(
        context: Context,
        url: String,
        imageView: ImageView
    ) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        Glide.with(context)
            .load(url)
            .into(imageView)
    }

    /**
     * 加载图片
     * 调用Glide加载图片方法
     *
     * @param context  上下文
     * @param view   ImageView实例
     * @param s    图片路径
     * @param width    目标宽度
     * @param height    目标高度
     */
    override fun loadImage(
        context: Context?,
        view: ImageView?,
        s: String?,
        width: Int,
        height: Int
    ) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // The context and view are force-unwrapped after the validity check, so a null view throws
        // here.
        val glide = Glide.with(context!!).load(s).override(width, height)
        glide.into(view!!)
    }

    override fun pauseRequests(context: Context) {
        Glide.with(context).pauseRequests()
    }

    override fun resumeRequests(context: Context) {
        Glide.with(context).resumeRequests()
    }

    /**
     * 加载图片
     * 调用Glide加载图片方法,并实现占位符
     *
     * @param context  上下文
     * @param imageView   ImageView实例
     * @param url    图片路径
     */
    fun loadPlaceholderImage(
        context: Context, url: String, imageView: ImageView
    ) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // Unlike loadImage, this shows the library placeholder while loading, and it does not
        // resize.
        Glide.with(context).load(url)
            .placeholder(com.luck.picture.lib.R.drawable.ps_image_placeholder)
            .into(imageView)
    }

    companion object {
        /**
         * JvmStatic lets Java callers use GlideImageEngine.getInstance() directly.
         */
        @JvmStatic
        val instance: GlideImageEngine
            get() = HOLDER.engine
    }

    object HOLDER {
        val engine = GlideImageEngine()
    }
}
