package core.base.util.user.image

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads the image at url (a web address or a local path/uri) into imageView; an empty url clears
 * it.
 */
fun displayImage(imageView: ImageView, url: String?) {
    if (url.isNullOrEmpty()) {
        Glide.with(imageView).clear(imageView)
        imageView.setImageDrawable(null)
        return
    }
    Glide.with(imageView).load(url).into(imageView)
}
