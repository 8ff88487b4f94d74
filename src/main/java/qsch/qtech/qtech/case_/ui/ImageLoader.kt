package qsch.qtech.qtech.case_.ui

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Passes the optional drawable through to ImageLoader.load unchanged.
 */
fun ImageView.loadImage(url : String, drawable: Drawable? = null){
    ImageLoader.load(this, url, drawable)
}

/**
 * Loads an image url into an ImageView with Glide; the drawable, when given, shows while loading and on error.
 */
object ImageLoader {
    fun load(view: ImageView, url: String?, placeholder: Drawable?) {
        val request = Glide.with(view).load(url)
        if (placeholder != null) {
            request.placeholder(placeholder).error(placeholder).into(view)
        } else {
            request.into(view)
        }
    }
}
