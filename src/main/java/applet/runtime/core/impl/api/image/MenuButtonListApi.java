/*
 * Handles menuButtonList by resolving an image for the request, then forwarding the request
 * through appConfigHolder.invokeService as onRegisteredMoreMenuItemClicked. Network image URLs
 * skip loading and pass a null bitmap. Other sources go through loadBitmap, whose ImageCallback
 * hops to the UI thread before calling invokeMenuTask. Where an image cannot be read, a screenshot
 * of the current page is used instead, and the call fails only when that is missing too.
 */
package applet.runtime.core.impl.api.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;

import com.syvonix.lib.applet.api.BaseApi;
import com.syvonix.lib.applet.client.FinAppInfo;
import com.syvonix.lib.applet.interfaces.FinCallback;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.syvonix.lib.applet.main.FinAppHomeActivity;
import com.syvonix.lib.applet.modules.imageloader.BitmapCallback;
import com.syvonix.lib.applet.modules.imageloader.ImageLoader;
import com.syvonix.lib.applet.modules.log.FLog;
import com.syvonix.lib.applet.page.e;
import com.syvonix.lib.applet.page.view.moremenu.d;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

import com.syvonix.lib.applet.listener.ApiListener;

import kotlin.jvm.functions.Function5;
import kotlin.Unit;

public class MenuButtonListApi extends BaseApi {
    public final ApiListener appConfigHolder;
    /**
     * Kept separately because handleMenuButtonList casts it to FinAppHomeActivity, so the API must
     * be created with that activity or the cast throws ClassCastException.
     */
    public final Context context;

    public MenuButtonListApi(Context context, @NonNull ApiListener appConfigHolder) {
        super(context);
        this.context = context;
        this.appConfigHolder = appConfigHolder;
    }

    @Override
    public String[] apis() {
        return new String[]{"menuButtonList"};
    }

    @Override
    public void invoke(String event, JSONObject param, ICallback callback) {
        if ("menuButtonList".equals(event)) {
            handleMenuButtonList(event, param, callback);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public final void handleMenuButtonList(String event, JSONObject param, final ICallback callback) {
        FLog.d("MoreMenuModule", String.format("invoke event:%s", event));
        if (param == null) {
            callback.onFail();
            return;
        }
        // An empty object fails like a null one, so at least one key must be present.
        if (param.length() == 0) {
            callback.onFail();
            return;
        }
        final FinAppInfo finAppInfo = ((FinAppHomeActivity) context).getMFinAppInfo();
        FinAppHomeActivity activity = (FinAppHomeActivity) context;
        final Function5<String, String, String, String, Bitmap, Unit> localClickHandler;
        String miniProgramTypeMenuDataCallbackId = param.optString("miniProgramTypeMenuDataCallbackId");
        // The id is removed from param before forwarding, so it never appears inside the "params"
        // field that MenuTaskFunction builds from param; the handler found under it, if any, runs
        // in place of the remote service.
        if (!miniProgramTypeMenuDataCallbackId.isEmpty()) {
            param.remove("miniProgramTypeMenuDataCallbackId");
            localClickHandler = (Function5<String, String, String, String, Bitmap, Unit>) d.sq().get(miniProgramTypeMenuDataCallbackId);
            //获取完之后，移除数据。
            d.sq().remove(miniProgramTypeMenuDataCallbackId);
        } else {
            localClickHandler = null;
        }
        String imageUrl = param.optString("imageUrl");

        if (URLUtil.isNetworkUrl(imageUrl)) {
            //imageUrl为网络图片，不用加载
            invokeMenuTask(activity, finAppInfo, param, null, callback, localClickHandler);
        } else {
            //imageUrl为本地图片，需加载
            loadBitmap(activity, imageUrl, new ImageCallback(this, activity, finAppInfo, param, callback, localClickHandler));
        }
    }


    public final Bitmap getPageBitmap(e currentPage) {
        if (currentPage == null) {
            return null;
        }
        // Returns whatever extends__2(false) yields for the page; null counts as having no
        // screenshot.
        return currentPage.extends__2(false);
    }

    @SuppressLint("CheckResult")
    public final void loadBitmap(FinAppHomeActivity activity, String imageUrl, FinCallback<Bitmap> callback) {
        // 图片取不到时退回当前页面截图
        Bitmap pageBitmap = getPageBitmap(activity.getCurrentPage());
        // The screenshot is taken before branching so that every branch can fall back to it; each
        // failure reports code -1 with an empty message.
        if (TextUtils.isEmpty(imageUrl)) {
            if (pageBitmap == null) {
                callback.onError(-1, "");
            } else {
                callback.onSuccess(pageBitmap);
            }
        } else if (URLUtil.isNetworkUrl(imageUrl)) {
            // Copied into a final local for the anonymous callback, which may run after this
            // method has returned.
            final Bitmap fallbackBitmap = pageBitmap;
            ImageLoader.Companion.get(activity)
                    .load(imageUrl, new BitmapCallback() {
                        @Override
                        public void onLoadFailure() {
                            if (fallbackBitmap == null) {
                                callback.onError(-1, "");
                            } else {
                                callback.onSuccess(fallbackBitmap);
                            }
                        }

                        @Override
                        public void onLoadSuccess(Bitmap bitmap) {
                            callback.onSuccess(bitmap);
                        }
                    });
        } else if (imageUrl.startsWith("finfile://")) {
            String path = appConfigHolder.getAppConfig().getFinFileAbsolutePath(activity, imageUrl);
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                pageBitmap = bitmap;
            }
            if (pageBitmap == null) {
                callback.onError(-1, "");
            } else {
                callback.onSuccess(pageBitmap);
            }
        } else {
            // Paths are read as relative to the mini-app source directory: with prefix
            // "/data/src/", the URL "/img/a.png" becomes "/data/src/img/a.png".
            if (imageUrl.startsWith("/")) {
                imageUrl = imageUrl.substring(1);
            }
            String pathPrefix = appConfigHolder.getAppConfig().getMiniAppSourcePath(activity);
            String path = pathPrefix + imageUrl;
            // A path that canonicalizes outside the source directory, such as one climbing out
            // with "../", is never decoded and falls back to the screenshot.
            Bitmap bitmap = isInsideFolder(pathPrefix, path) ? BitmapFactory.decodeFile(path) : null;
            if (bitmap != null) {
                pageBitmap = bitmap;
            }
            if (pageBitmap == null) {
                callback.onError(-1, "");
            } else {
                callback.onSuccess(pageBitmap);
            }
        }

    }

    /**
     * Reports whether path canonicalizes to a location under the directory named by pathPrefix.
     * Appending "x" and taking the parent makes a trailing separator matter: "/data/src/" gives
     * "/data/src", while "/data/src" gives "/data". A null prefix has no parent and falls back to
     * the current directory. The added separator stops "/data/src2/a" from matching "/data/src",
     * and an IOException counts as outside.
     */
    private static boolean isInsideFolder(String pathPrefix, String path) {
        try {
            File baseDir = new File((pathPrefix == null ? "" : pathPrefix) + "x").getParentFile();
            String basePath = (baseDir == null ? new File(".") : baseDir).getCanonicalPath();
            String targetPath = new File(path).getCanonicalPath();
            String baseWithSeparator = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return targetPath.startsWith(baseWithSeparator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Wraps all request data in a MenuTaskFunction for invokeService, which supplies the
     * RemoteAppService the function needs; the applet callback is answered inside that function.
     */
    public final void invokeMenuTask(FinAppHomeActivity activity, FinAppInfo finAppInfo, JSONObject param, Bitmap bitmap, ICallback callback, Function5<String, String, String, String, Bitmap, Unit> localClickHandler) {
        String apiName = "onRegisteredMoreMenuItemClicked";
        appConfigHolder.invokeService(apiName, new MenuTaskFunction(this, finAppInfo, param, callback, localClickHandler, bitmap, activity));
    }

}
