package com.dalsalor.yiyuan.main.game.fragment

import android.graphics.drawable.BitmapDrawable
import androidx.annotation.ColorInt
import androidx.palette.graphics.Palette
import androidx.palette.graphics.Target
import coil.imageLoader
import coil.request.ImageRequest

/**
 * 取图片的深色鲜艳色作为主题色，取不到时返回默认色
 */
internal suspend fun GameInfoBannerFragment.getTune(
    imgUrl: String,
    @ColorInt defaultColor: Int,
): Int {


    val imageLoader = requireContext().imageLoader
    // Hardware bitmaps are turned off because Palette has to read pixels from the bitmap.
    val request = ImageRequest
        .Builder(requireContext())
        .allowHardware(false)
        .data(imgUrl)
        .build()
    // A failed load or a drawable that is not a bitmap gives null here, which falls back to
    // defaultColor.
    val bitmap = (imageLoader.enqueue(request).job.await().drawable as? BitmapDrawable)?.bitmap
    // If the image has no dark vibrant swatch, defaultColor is used as well.
    val tuneColor =
        bitmap?.let { Palette.from(it).generate().getSwatchForTarget(Target.DARK_VIBRANT)?.rgb }
            ?: defaultColor
    return tuneColor
}
