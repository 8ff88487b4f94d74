package qsch.qtech.qtech.case_.ui

import android.graphics.drawable.Drawable
import android.widget.ImageView
import qsch.qtech.qtech.case_.ui.ImageLoader

/**
 * Passes the optional drawable through to ImageLoader.load unchanged.
 */
fun ImageView.loadImage(url : String, drawable: Drawable? = null){
    ImageLoader.load(this, url, drawable)
}
