/*
 * Runs on the UI thread once a menu image has loaded, and hands the bitmap together with the
 * values kept by ImageCallback to MenuButtonListApi.invokeMenuTask.
 */
package applet.runtime.core.impl.api.image;

import android.graphics.Bitmap;

public class ImageSuccessRunnable implements Runnable {
    public final Bitmap bitmap;
    public final ImageCallback imageCallback;

    public ImageSuccessRunnable(ImageCallback imageCallback, Bitmap bitmap) {
        this.imageCallback = imageCallback;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        imageCallback.menuApi.invokeMenuTask(imageCallback.activity, imageCallback.info, imageCallback.param, bitmap, imageCallback.callback, imageCallback.localClickHandler);
    }
}
