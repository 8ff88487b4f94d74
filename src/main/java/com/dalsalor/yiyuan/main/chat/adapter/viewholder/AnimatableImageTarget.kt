/*
 * Glide target for an ImageView that starts an Animatable drawable, such as an animated image,
 * before the standard drawable target displays it.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition

class AnimatableImageTarget(view: ImageView) : DrawableImageViewTarget(view, true) {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        if (resource is Animatable) {
            // Non-animatable drawables skip this step and are only displayed.
            resource.start()
        }
        super.onResourceReady(resource, transition)
    }
}
