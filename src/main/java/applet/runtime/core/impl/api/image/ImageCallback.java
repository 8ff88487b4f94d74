/*
 * Receives the result of loading a menu image and moves it onto the activity's UI thread: a bitmap
 * goes to ImageSuccessRunnable and an error goes to ImageFailRunnable. It holds every value that
 * MenuButtonListApi.invokeMenuTask needs, so the runnables can finish the menuButtonList call
 * later.
 */
package applet.runtime.core.impl.api.image;

import android.graphics.Bitmap;

import com.syvonix.lib.applet.client.FinAppInfo;
import com.syvonix.lib.applet.interfaces.FinCallback;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.syvonix.lib.applet.main.FinAppHomeActivity;

import org.json.JSONObject;

import kotlin.jvm.functions.Function5;

public class ImageCallback implements FinCallback<Bitmap> {
    public final FinAppHomeActivity activity;
    public final FinAppInfo info;
    public final JSONObject param;
    public final ICallback callback;
    public final Function5 localClickHandler;
    public final MenuButtonListApi menuApi;

    public ImageCallback(MenuButtonListApi menuApi, FinAppHomeActivity activity, FinAppInfo info, JSONObject param, ICallback callback, Function5 localClickHandler) {
        this.menuApi = menuApi;
        this.activity = activity;
        this.info = info;
        this.param = param;
        this.callback = callback;
        this.localClickHandler = localClickHandler;
    }

    @Override
    public void onError(int errCode, String errMsg) {
        // The error code and message are dropped, and the fail runnable shows a fixed localized
        // message instead.
        activity.runOnUiThread(new ImageFailRunnable(this));
    }

    /**
     * Progress reports are ignored.
     */
    @Override
    public void onProgress(int progress, String totalSize) {
    }

    @Override
    public void onSuccess(Bitmap result) {
        activity.runOnUiThread(new ImageSuccessRunnable(this, result));
    }
}
