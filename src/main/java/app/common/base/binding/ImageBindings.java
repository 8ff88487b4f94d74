/*
 * Data-binding adapters that pass image URLs, drawables and corner radii from layout attributes to
 * ImageViews and CardViews, returning early on a null view and handing URL loading to
 * ImageLoader.INSTANCE with an optional placeholder.
 */
package app.common.base.binding;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.BindingAdapter;

import qsch.qtech.qtech.case_.ui.ImageLoader;

public class ImageBindings {

    /**
     * With requireAll false the adapter also runs when only one attribute is set, and the missing
     * one arrives as null, so a URL with no placeholder is loaded with a null placeholder.
     */
    @BindingAdapter(value = {"img_url", "placeholder"}, requireAll = false)
    public static void loadImage(ImageView view, String url, Drawable placeholder) {
        if (view == null) {
            return;
        }
        ImageLoader.INSTANCE.load(view, url, placeholder);
    }

    /**
     * Behaves the same as img_url_not_place: both load the URL with a null placeholder.
     */
    @BindingAdapter(value = "img_url2")
    public static void loadImageWithContext(ImageView view, String url) {
        if (view == null) {
            return;
        }
        ImageLoader.INSTANCE.load(view, url, null);
    }

    @BindingAdapter(value = "img_url_not_place", requireAll = false)
    public static void loadImageNotPlaceholder(ImageView view, String url) {
        if (view == null) {
            return;
        }
        ImageLoader.INSTANCE.load(view, url, null);
    }

    @BindingAdapter(value = "set_src_img", requireAll = false)
    public static void setSrcImage(ImageView view, Drawable image) {
        if (view == null) {
            return;
        }
        view.setImageDrawable(image);
    }

    @BindingAdapter(value = "set_cardView_radius", requireAll = false)
    public static void setCardRadius(CardView cardView, Float radius) {
        if (cardView == null) {
            return;
        }
        cardView.setRadius(radius != 0 ? radius : 0f);
    }
}
