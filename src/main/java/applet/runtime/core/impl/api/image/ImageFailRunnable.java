/*
 * Runs on the UI thread after an image could not be loaded: it shows the localized failure text
 * through SettingsFragment.showMessage, then fails the stored callback without details.
 */
package applet.runtime.core.impl.api.image;

import com.syvonix.lib.applet.R;

import applet.runtime.core.impl.ui.widget.SettingsFragment;

public class ImageFailRunnable implements Runnable {
    public final ImageCallback imageCallback;

    public ImageFailRunnable(ImageCallback imageCallback) {
        this.imageCallback = imageCallback;
    }

    @Override
    public void run() {
        SettingsFragment.showMessage(imageCallback.activity, imageCallback.activity.getString(R.string.fin_applet_get_image_info_failed));
        imageCallback.callback.onFail();
    }
}
