/*
 * Static helpers for a cloud-app player client. They cover localized message lookup from JSON
 * configs held in static fields, screen aspect detection, an install blacklist kept in
 * preferences, restore-file download, and assorted device, window, bitmap and file utilities. Text
 * lookups run from getErrorMessage or getMessage into getI18nText, which picks the English or Cn
 * branch by the default locale; each branch prefers serverConfig or memberCnConfig over the
 * default config its setter installed. Aspect detection runs getAspectRatio, then
 * calRealSupportAspect, getRealDisplayMetrics and calculateAspect, unless setAspectSpecify has
 * stored a positive override. isInstallBlocked only finds a list after requestInstallBlackList has
 * saved one into the play-config preferences. All shared state lives in public static fields with
 * no locking.
 */
package com.zallevan.client.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Keep;
import androidx.annotation.RequiresApi;

import com.zallevan.client.api.CloudAppClient;
import com.zallevan.client.api.IRequestListener;
import com.zallevan.client.exception.AcsPlayerException;
import com.zallevan.client.player.CloudAppCallbackDispatcher;
import com.zallevan.client.request.IRequest;
import com.zallevan.client.trace.AcsTracer;
import com.cylara.acsdk.widget.PlayerFragment;
import com.cylara.utils.BSLog;
import com.sq.sdk.zennorio.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

import app.common.util.AppContext;
import app.common.util.HttpHelper;
import app.common.util.Logs;
import app.common.util.TaskExecutor;
import qsch.for_.sq.sq.ConfigSetters;
import qsch.for_.sq.sq.PlayerBackend;
import cloudsdk.client.internal.helper.ArchiveHelper;
import cloudsdk.client.internal.helper.ClientReportInfo;
import internal.client.core.queue.QueueManager;
import qsch.ste.sq.ste.CloudRequests;
import qsch.ste.sq.ste.PlayerRequests;
import cloud.braretro.client.helper.PlayerService;
import cloudsdk.client.internal.view.TipDialog;
import zennorio.monitor.perf.PlatformHelper;

public class Utils {

    /**
     * Holds the dialog last built by showDialog so the next call can dismiss it; at most one
     * dialog opened through showDialog stays visible.
     */
    public static TipDialog currentDialog;
    /**
     * Aspect code forced by setAspectSpecify; getAspectRatio uses it only when it is above 0, so
     * the default 0 means measure the screen.
     */
    public static int aspectSpecify;
    /**
     * The i18n configs share one shape: an object with "server" and "client" sub-objects mapping
     * message keys (such as error codes as strings) to text.
     */
    public static JSONObject defaultEnConfig;
    public static JSONObject defaultCnConfig;
    /**
     * Cn override set by setMemberCnConfig; while non-null it replaces defaultCnConfig entirely,
     * even for keys it lacks.
     */
    public static JSONObject memberCnConfig;
    /**
     * English override set by setServerConfig; while non-null getI18nEnString ignores
     * defaultEnConfig.
     */
    public static JSONObject serverConfig;
    /**
     * Null until the first isHevcSupported call, then caches the probe result for the rest of the
     * process.
     */
    public static AtomicBoolean hevcSupported;

    /**
     * Looks up an English text by key in the chosen section, using serverConfig when set and
     * defaultEnConfig otherwise. If the key is missing, optString yields defaultMessage.
     */
    public static String getI18nEnString(String key, String defaultMessage, boolean isServer) {
        if (serverConfig != null) {

            try {
                // When the config has no such section, optJSONObject returns null and the call on
                // it throws; the catch then falls through to returning defaultMessage.
                return serverConfig.optJSONObject(isServer ? "server" : "client").optString(key, defaultMessage);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Logs.info("Utils", "======= escapeENString return defaultMessage ======" + defaultMessage);
            return defaultMessage;
        } else {

            // Created lazily so lookups before setDefaultEnConfig still work; an empty object has
            // no sections, so every key resolves to defaultMessage.
            if (defaultEnConfig == null) {
                defaultEnConfig = new JSONObject();
            }
            try {

                return defaultEnConfig.optJSONObject(isServer ? "server" : "client").optString(key, defaultMessage);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Logs.info("Utils", "======= escapeENString return defaultMessage ======" + defaultMessage);
            return defaultMessage;

        }


    }

    public static boolean isCustomize(Bundle bundle) {
        return bundle.getBoolean("customize", false);
    }

    /**
     * Measures the real screen, reports both the real size and the resource display metrics to the
     * tracer, then turns width and height into an aspect code with calculateAspect. Runs again on
     * every getAspectRatio call that lacks an override; nothing is cached.
     */
    public static int calRealSupportAspect() {
        Context mContext = AppContext.getContext();
        if (mContext != null) {
            int screenWidth = Utils.getScreenWidth(mContext);
            int screenHeight = Utils.getScreenHeight(mContext);
            AcsTracer.getInstance().setScreenSize(screenWidth, screenHeight);
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            if (dm != null) {
                AcsTracer.getInstance().setDisplaySize(dm.widthPixels, dm.heightPixels);
            }
            return Utils.calculateAspect(screenWidth, screenHeight);
        } else {
            // With no application context the size is reported as -1 by -1 and aspect code 1,
            // which getAspectRatioString maps to "16:9".
            AcsTracer.getInstance().setScreenSize(-1, -1);
            Logs.info("Utils", " appContext is null , return default aspect");
            return 1;
        }
    }

    /**
     * Null or empty input installs an empty object rather than null, so lookups then use
     * defaultMessage. Malformed JSON is caught and leaves the previous config in place.
     */
    public static void setDefaultEnConfig(String enConfig) {

        try {
            defaultEnConfig = TextUtils.isEmpty(enConfig) ? new JSONObject() : new JSONObject(enConfig);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Reports whether an HEVC decoder can be created and configured, probing the codec only on the
     * first call and answering from the cached AtomicBoolean afterwards.
     */
    public static boolean isHevcSupported() {
        if (null != hevcSupported) {
            Logs.info("Utils", "=====supportHevcDecode cache ====" + hevcSupported.get());
            return hevcSupported.get();
        }
        // The cache is set to false before probing, so any exception below leaves a cached false
        // that later calls return without retrying.
        hevcSupported = new AtomicBoolean(false);
        try {
            MediaCodec mediaCodec = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_VIDEO_HEVC);
            try {
                // Configuring at 1920x1080 checks that the decoder accepts a real format, not just
                // that one exists for the MIME type.
                MediaFormat mediaFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_HEVC, 1920, 1080);
                mediaCodec.configure(mediaFormat, null, null, 0);
            } finally {
                // Released in finally so the codec is freed whether or not configure throws.
                mediaCodec.release();
            }
            hevcSupported.set(true);

        } catch (Exception e) {
            e.printStackTrace();


        }
        Logs.info("Utils", "=====supportHevcDecode ====" + hevcSupported.get());
        return hevcSupported.get();
    }


    /**
     * Decides by prefix match against the JSON list saved by requestInstallBlackList. A non-empty
     * "installBlacklist" alone decides the result; only if it is absent or empty does a non-empty
     * "installWhitelist" decide. With neither list, with nothing stored, or with unparsable JSON,
     * the result is false. Example: blacklist ["com.foo"] blocks "com.foo.bar" and also
     * "com.foobar", since startsWith compares raw prefixes.
     */
    public static boolean isInstallBlocked(String packageName) {

        String blackList = getPlayConfigPreferences().getString("cloud_talrolor_sp_install_black_list", "");
        Logs.info("Utils", " blackList = " + blackList);
        if (TextUtils.isEmpty(blackList)) {
            return false;
        }

        try {
            JSONObject blackListJSONObject = new JSONObject(blackList);
            JSONArray blackListArray = blackListJSONObject.optJSONArray("installBlacklist");
            // Empty entries are skipped so that an empty prefix cannot match every package.
            if (blackListArray != null && blackListArray.length() > 0) {
                int arraySize = blackListArray.length();
                for (int i = 0; i < arraySize; i++) {
                    String pkName = blackListArray.optString(i);
                    if (!TextUtils.isEmpty(pkName) && packageName.startsWith(pkName)) {
                        Logs.info("Utils", String.format(" black package %s  start with %s ", packageName, pkName));
                        return true;
                    }
                }
                // Returning here means the whitelist is never consulted once a non-empty blacklist
                // exists.
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The same stored string is parsed again because the first block may have fallen through
        // without returning.
        try {
            JSONObject whiteListJSONObject = new JSONObject(blackList);
            JSONArray whiteListArray = whiteListJSONObject.optJSONArray("installWhitelist");
            if (whiteListArray != null && whiteListArray.length() > 0) {
                int arraySize = whiteListArray.length();
                for (int i = 0; i < arraySize; i++) {
                    String pkName = whiteListArray.optString(i);
                    if (!TextUtils.isEmpty(pkName) && packageName.startsWith(pkName)) {
                        Logs.info("Utils", String.format(" white package %s  start with %s ", packageName, pkName));
                        return false;
                    }
                }
                // With a whitelist present, any package matching none of its prefixes is blocked.
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Returns -1 for a null context. Otherwise it returns the real width, or 0 if the
     * getRealMetrics reflection failed. getScreenHeight below follows the same rules.
     */
    public static int getScreenWidth(Context context) {
        if (context == null) {
            return -1;
        }
        DisplayMetrics realDisplayMetrics = getRealDisplayMetrics(context);
        return realDisplayMetrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        if (context == null) {
            return -1;
        }
        DisplayMetrics realDisplayMetrics = getRealDisplayMetrics(context);
        return realDisplayMetrics.heightPixels;

    }

    /**
     * Shows a non-cancelable tip dialog with a bell icon and a confirm button, replacing any
     * dialog from an earlier call still on screen. Call it on the UI thread with a live activity,
     * since the builder and resources come from it.
     */
    public static void showDialog(Activity activity,
                                  String title,
                                  String content,
                                  TipDialog.Listener listener) {
        // Dismissing first keeps currentDialog as the only tip dialog showDialog has open before
        // the field is overwritten.
        if (null != currentDialog && currentDialog.isShowing()) {
            currentDialog.dismiss();
        }
        TipDialog.Builder builder = new TipDialog.Builder(activity);
        builder.setIcon(R.drawable.ic_bell_white);
        builder.setTitle(title);
        builder.setMessage(content);
        builder.setConfirmText(activity.getResources().getString(R.string.dialog_confirm));
        builder.setListener(listener);
        builder.setCancelable(false);
        currentDialog = builder.build();
        currentDialog.show();
    }

    /**
     * Returns the private preferences file named after the package plus ".playConfig"; it needs
     * AppContext to be set, because the context is used without a null check.
     */
    public static SharedPreferences getPlayConfigPreferences() {
        Context context = AppContext.getContext();
        return context.getSharedPreferences(context.getPackageName() + ".playConfig", Context.MODE_PRIVATE);
    }

    /**
     * Fills a DisplayMetrics with the display's real size, which includes areas taken by system
     * bars. It returns null only for a null context.
     */
    public static final DisplayMetrics getRealDisplayMetrics(
            final Context context) {
        if (context == null) {
            return null;
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        Display mDisplay = windowManager.getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        try {
            // Display.getRealMetrics is called through reflection, so a lookup or invoke failure
            // is caught instead of aborting the caller.
            Class<?> displayClass = Class.forName("android.view.Display");
            Method getRealMetrics = displayClass.getMethod("getRealMetrics", DisplayMetrics.class);
            getRealMetrics.invoke(mDisplay, realDisplayMetrics);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On reflection failure the metrics stay at their zero defaults; calculateAspect then
        // divides 0 by 0, gets NaN, fails every comparison and returns 1.
        return realDisplayMetrics;
    }


    /**
     * Maps the codes produced by calculateAspect: 3 to "20:9", 2 to "18:9", 4 to "1:1", and 1 or
     * any other value to "16:9".
     */
    public static String getAspectRatioString() {
        int aspectRatio = getAspectRatio();
        if (3 == aspectRatio) {
            return "20:9";
        } else if (2 == aspectRatio) {
            return "18:9";
        } else if (4 == aspectRatio) {
            return "1:1";
        }
        return "16:9";
    }


    /**
     * Puts the window into fullscreen sticky-immersive mode, hiding the status and navigation bars
     * while laying content out behind them. A null window or decor view makes it return without
     * changes, and exceptions are caught.
     */
    public static void setImmersiveMode(Window window) {
        if (null == window) {
            return;
        }
        try {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            final View decorView = window.getDecorView();
            if (decorView == null) return;
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            // Clearing FLAG_NOT_FOCUSABLE lets the window take input focus, and translucent
            // navigation is requested in addition to the hidden bars.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the whole string to filePath, creating parent directories and replacing any earlier
     * contents. It returns true on success; any failure is rethrown as is instead of returning
     * false.
     */
    public static boolean writeStringToFile(String context, String filePath) {
        try {
            File file = new File(filePath);
            // If filePath names an empty directory, that directory is removed first so a file can
            // be created in its place; a non-empty directory is left alone.
            deleteEmptyDir(file);
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            // FileOutputStream opened without append truncates the file, and OutputStreamWriter
            // with no charset argument encodes with the platform default charset.
            OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(filePath));
            try {
                out.write(context);
            } finally {
                out.close();
            }
            return true;
        } catch (Throwable e) {
            // I/O failures propagate unchanged to the caller
            throw sneakyThrow(e);
        }
    }

    /**
     * Deletes a file or a whole directory tree depth-first; a missing path is a no-op.
     */
    public static void deleteRecursively(File f) {
        if (!f.exists()) {
            return;
        }
        if (f.isDirectory()) {
            for (File child : f.listFiles()) {
                deleteRecursively(child);
            }
        }
        // The parent is deleted last because File.delete fails on a directory that still has
        // children.
        f.delete();
    }

    /**
     * Returns a copy of the shared request's bundle, so callers can add or remove keys without
     * changing the request's own bundle.
     */
    public static Bundle getBaseBundle() {
        return new Bundle(PlayerRequests.getRequest().getBundle());
    }

    @Keep
    public static String getLocation() {
        return ClientReportInfo.getLocation();
    }

    /**
     * Compares only the language of the default locale, so "en" in any region counts as English
     * and every other language takes the Cn branch in getI18nText.
     */
    public static boolean isEnglish() {
        String lang = Locale.getDefault().getLanguage();
        return "en".equals(lang);
    }

    /**
     * Fetches a backup archive for restoring app files on an AsyncTask. Success ends in the
     * callback's onRestoreFilesDownloadComplete with the saved path; each failure goes to
     * onRestoreFilesDownloadFailure with a code and a message. params must carry "roomSession" and
     * "appBackupFileRestorePath".
     */
    public static void downloadRestoreFiles(Bundle params) {
        new AsyncTask<Object, Object, String>() {

            // Runs on the main thread for each publishProgress call from doInBackground, which
            // this task uses only to report failures; values[0] is the code and values[1] the
            // message.
            @Override
            public void onProgressUpdate(Object... values) {
                super.onProgressUpdate(values);
                CloudAppClient.Callback callback = CloudAppCallbackDispatcher.getCallback();
                if (null != callback) {
                    Bundle callBackBundle = new Bundle();
                    callBackBundle.putAll(params);
                    // The failure callback gets a copy of params without "roomSession", while the
                    // caller's bundle is left unchanged.
                    callBackBundle.remove("roomSession");
                    callback.onRestoreFilesDownloadFailure(callBackBundle, String.valueOf(values[0]), (String) values[1]);
                }
            }

            // Runs on a worker thread. It returns the saved path on success and null on any
            // failure, after publishing that failure.
            @Override
            public String doInBackground(Object... objects) {
                IRequest request = PlayerRequests.getRequest();
                // The parameters are merged into the shared request object before the calls below,
                // which read from that request.
                request.putBundle(params);

                try {
                    boolean isPause = PlayerService.getInstance().isPaused();
                    Context context = AppContext.getContext();
                    String roomSession = params.getString("roomSession");
                    // When the player is paused, a backup is started first and the download waits
                    // for it.
                    if (isPause) {
                        request.batchStorage(context, roomSession,params);
                        // Busy-polls the backup state with no sleep or timeout, holding this
                        // worker thread until getBackupSate returns true.
                        while (!request.getBackupSate(context, roomSession, params)) {
                            //wait backup finish and download
                        }
                    }
                    String res = request.getDownloadUrl(AppContext.getContext(), params);
                    JSONObject resObject = new JSONObject(res);
                    String code = resObject.optString("code");
                    // The server reply is JSON; only code "1" counts as success, and in that case
                    // "data" holds the download URL.
                    if (!"1".equals(code)) {
                        this.publishProgress(code, resObject.optString("message"));
                    } else {
                        String downloadUrl = resObject.optString("data");
                        String savePath = params.getString("appBackupFileRestorePath");
                        // An empty header map is passed, so the download sends no extra headers.
                        HttpHelper.Result result = downloadFile(downloadUrl, savePath, new HashMap<>());
                        Logs.info("Utils", result.code + "");
                        // Only HTTP 200 counts as a successful download; any other status is
                        // published as a failure carrying the HTTP code.
                        if (HttpURLConnection.HTTP_OK == result.code) {
                            File file = new File(savePath);
                            if (!file.exists() && file.mkdirs()) {
                                file.createNewFile();
                            }
                            if (file.exists()) {
                                // The archive is unpacked into an "unCompress_tmp" directory
                                // beside it, which is created if missing.
                                String compressDir = file.getParent() + "/unCompress_tmp";
                                File compressDirFile = new File(compressDir);
                                if (!compressDirFile.exists()) {
                                    compressDirFile.mkdirs();
                                }
                                // The archive is unzipped, its "data/local" subtree is dropped,
                                // and the rest is zipped back over the same path, so the returned
                                // file lacks that subtree. The temporary directory is then
                                // removed.
                                ArchiveHelper.unzip(file.getAbsolutePath(), compressDirFile);
                                //  remove data/local
                                deleteRecursively(new File(compressDir + "/data/local"));
                                ArchiveHelper.zip(file.getAbsolutePath(), new File(compressDir).listFiles());
                                deleteRecursively(new File(compressDir));
                            }
                            Logs.info("Utils", "return path " + savePath);
                            return savePath;
                        } else {
                            this.publishProgress(result.code, "http download request failure");
                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // An AcsPlayerException contributes its own code; any other exception is
                    // reported with the fixed code 5021000 and its message.
                    this.publishProgress(e instanceof AcsPlayerException ? ((AcsPlayerException) e).getCode() : 5021000, e.getMessage());
                }
                return null;

            }

            // A null or empty path means doInBackground already reported a failure, so nothing
            // more is sent.
            @Override
            public void onPostExecute(String path) {
                if (TextUtils.isEmpty(path)) {
                    Logs.info("Utils", "path is null");
                    return;
                }
                CloudAppClient.Callback callback = CloudAppCallbackDispatcher.getCallback();
                if (null != callback) {
                    callback.onRestoreFilesDownloadComplete(path);
                } else {
                    Logs.info("Utils", "callback is null");
                }
            }
        }.execute();

    }

    /**
     * Asks the server for the install blacklist of an app group, for the current member, with a
     * page size of 100. A successful reply's "data" string is stored in the play-config
     * preferences for isInstallBlocked to read.
     */
    public static void requestInstallBlackList(String appGroupCode) {
        Bundle params = new Bundle();
        params.putString("appGroupCode", appGroupCode);
        params.putString("fkMemberId", PlayerRequests.getRequest().getMemId());
        params.putString("pageSize", "100");
        CloudRequests.queryInstallBlackList(params, new IRequestListener() {
            @Override
            public void onError(String res) {
                Logs.info("Utils", " ===requestInstallBlackList== " + res);
            }

            @Override
            public void onSuccess(String res) {
                Logs.info("Utils", " ===requestInstallBlackList== " + res);
                try {
                    String blackList = new JSONObject(res).optString("data");
                    // A missing "data" comes back from optString as "", and a JSON null as the
                    // text "null"; both are skipped so an earlier stored list survives.
                    if (!TextUtils.isEmpty(blackList) && !"null".equals(blackList)) {
                        Logs.info("Utils", " ===== save black list ====== " + blackList);
                        // commit writes synchronously, so the list is on disk before the listener
                        // returns.
                        getPlayConfigPreferences().edit().putString("cloud_talrolor_sp_install_black_list", blackList).commit();
                    } else {
                        Logs.info("Utils", " =====  black list is null ====== ");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * Scales dp by the screen density and rounds half up; for example, 10 dp at density 2.75 gives
     * 27.5 + 0.5 = 28.0, which truncates to 28 px.
     */
    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    public static void initBSLog() {
        BSLog.init();
    }

    /**
     * Unlike setDefaultCnConfig, empty input sets null, which sends getCnString back to
     * defaultCnConfig. Malformed JSON keeps the previous value.
     */
    public static void setMemberCnConfig(String cnConfig) {
        try {
            memberCnConfig = TextUtils.isEmpty(cnConfig) ? null : new JSONObject(cnConfig);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Looks the name up as a drawable first and falls back to mipmap; the result is 0 when neither
     * exists or the name is empty.
     */
    public static int getImageResId(Context context, String name) {
        int resId = getResourceId(context, name, "drawable");
        if (resId == 0) {
            resId = getResourceId(context, name, "mipmap");
        }
        return resId;
    }

    /**
     * A positive value from setAspectSpecify wins; otherwise the screen is measured again on each
     * call.
     */
    public static int getAspectRatio() {

        if (aspectSpecify > 0) {
            Logs.info("Utils", " use mAspectSpecify " + aspectSpecify);
            return aspectSpecify;
        }
        return calRealSupportAspect();
    }

    /**
     * Looks up the code in the "client" section of the active locale's config, returning
     * defaultMessage if the code is absent.
     */
    public static String getMessage(String code, String defaultMessage) {

        return getI18nText(code, defaultMessage, false);
    }

    public static int getStringResId(Context context, String name) {
        return getResourceId(context, name, "string");
    }

    public static int getDefaultAvatarResId(Context context) {
        return getImageResId(context, "user_default_avatar");
    }

    /**
     * getIdentifier returns 0 when no resource of that name and type exists in this package; an
     * empty name returns 0 without a lookup.
     */
    public static int getResourceId(Context context, String name, String defType) {
        if (TextUtils.isEmpty(name)) {
            return 0;
        }
        return context.getResources().getIdentifier(name, defType, context.getPackageName());
    }

    /**
     * Finds the MAC of the network interface whose first address equals the Wi-Fi IP. It returns
     * colon-separated hex, or "" when no interface matches or anything throws.
     */
    public static String getMacAddress() {

        try {
            WifiManager wifiManager = PlatformHelper.getWifiManager();
            WifiInfo info = wifiManager.getConnectionInfo();
            int ipAddress = info.getIpAddress();
            String ipString = String.format(Locale.US, "%d.%d.%d.%d", ipAddress & 0xFF, (ipAddress >> 8) & 0xFF,
                    (ipAddress >> 16) & 0xFF, (ipAddress >> 24) & 0xFF);
            List<NetworkInterface> networkInterfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            StringBuilder macAddress;
            for (NetworkInterface networkInterface : networkInterfaces) {
                byte[] macBytes = networkInterface.getHardwareAddress();
                // Only the first address of each interface is compared, and interfaces without a
                // hardware address or without addresses are skipped.
                if (macBytes != null && networkInterface.getInetAddresses().hasMoreElements()) {
                    if (networkInterface.getInetAddresses().nextElement().getHostAddress().equals(ipString)) {
                        macAddress = new StringBuilder();
                        for (byte b : macBytes) {
                            // Each byte is masked to 0..255 and printed without zero padding, so
                            // 0x0A appears as "a" rather than "0a".
                            macAddress.append(Integer.toHexString(b & 0xFF) + ":");
                        }
                        if (macAddress.length() > 0) {
                            macAddress.deleteCharAt(macAddress.length() - 1);
                        }
                        String macStr = macAddress.toString();
                        Logs.info("Utils", "MAC Address: " + macStr);
                        return macStr;
                    }
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";


    }

    /**
     * Reads a system property through the hidden SystemProperties.get(String) via reflection. It
     * returns defaultValue when the property is unset or empty, or when reflection fails.
     */
    public static String getSystemProperty(String key, String defaultValue) {

        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getDeclaredMethod("get", String.class);
            String value = (String) get.invoke(clazz, key);
            return TextUtils.isEmpty(value) ? defaultValue : value;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return defaultValue;

    }


    /**
     * Returns whatever the telephony manager gives, possibly null; when the call throws, for
     * example without permission, the initial empty string is returned.
     */
    public static String getDeviceId() {

        String deviceId = "";
        try {
            TelephonyManager telManager = PlatformHelper.getTelephonyManager();
            deviceId = telManager.getDeviceId();
            Logs.info("Utils", "deviceId = " + deviceId);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceId;
    }


    /**
     * Builds the user-facing text for an error code. It looks up the code as a key in the
     * localized "client" config. If absent, it falls back to errorMessage when non-empty, else to
     * a built-in string resource chosen per code. Several codes share one resource.
     */
    public static String getErrorMessage(int code, String errorMessage) {
        String message = "";

        Context mContext = AppContext.getContext();
        switch (code) {
            case -999:
                // Example: code 2 with an empty errorMessage looks up key "2" and, when that key
                // is absent, returns the conn_broken resource text.
                message = Utils.getMessage(String.valueOf(code),
                        TextUtils.isEmpty(errorMessage) ? mContext.getResources().getString(R.string.network_not_available) : errorMessage);
                break;


            case 14:
                message = Utils.getMessage(String.valueOf(code),
                        TextUtils.isEmpty(errorMessage) ? mContext.getResources().getString(R.string.terminate_session) : errorMessage);
                break;


            case 6:

                message = Utils.getMessage(String.valueOf(code),
                        TextUtils.isEmpty(errorMessage) ? mContext.getResources().getString(R.string.stop_streaming) : errorMessage);
                break;

            case 2:
                message = Utils.getMessage(String.valueOf(code),
                        TextUtils.isEmpty(errorMessage) ? mContext.getResources().getString(R.string.conn_broken) : errorMessage);
                break;
            case -998:
                message = Utils.getMessage(String.valueOf(code),
                        TextUtils.isEmpty(errorMessage) ? mContext.getResources().getString(R.string.service_error) : errorMessage);
                break;

            case 19:
            case 1007:
            case 1008:
                message = Utils.getMessage(String.valueOf(code),
                        TextUtils.isEmpty(errorMessage) ? mContext.getResources().getString(R.string.unknown_error) : errorMessage);
                break;

            case 12:
                message = Utils.getMessage(String.valueOf(code),
                        TextUtils.isEmpty(errorMessage) ? mContext.getResources().getString(R.string.network_so_bad) : errorMessage);
                break;

            case -993:
                message = Utils.getMessage(String.valueOf(code),
                        TextUtils.isEmpty(errorMessage) ? mContext.getResources().getString(R.string.probe_fail) : errorMessage);
                break;

            case -992:
                message = Utils.getMessage(String.valueOf(code),
                        TextUtils.isEmpty(errorMessage) ? mContext.getResources().getString(R.string.network_so_poor) : errorMessage);
                break;

            case -991:
                message = Utils.getMessage(String.valueOf(code),
                        TextUtils.isEmpty(errorMessage) ? mContext.getResources().getString(R.string.core_fatal) : errorMessage);
                break;

            case 1003:
            case 1004:
                message = Utils.getMessage(String.valueOf(code),
                        TextUtils.isEmpty(errorMessage) ? mContext.getResources().getString(R.string.app_not_found) : errorMessage);
                break;

            case -995:
            case -994:
                message = Utils.getMessage(String.valueOf(code),
                        TextUtils.isEmpty(errorMessage) ? mContext.getResources().getString(R.string.connection_heartbeat_timeout) : errorMessage);
                break;


            case 1001:
                message = Utils.getMessage(String.valueOf(code),
                        TextUtils.isEmpty(errorMessage) ? mContext.getResources().getString(R.string.invalid_version) : errorMessage);
                break;


            case 1006:
                message = Utils.getMessage(String.valueOf(code),
                        TextUtils.isEmpty(errorMessage) ? mContext.getResources().getString(R.string.invalid_token) : errorMessage);
                break;


            case 1002:
                message = Utils.getMessage(String.valueOf(code),
                        TextUtils.isEmpty(errorMessage) ? mContext.getResources().getString(R.string.invalid_request) : errorMessage);
                break;

            case 60110014:
                message = Utils.getMessage(String.valueOf(code),
                        TextUtils.isEmpty(errorMessage) ? mContext.getResources().getString(R.string.invalid_connection) : errorMessage);
                break;
            case 60110013:
                message = Utils.getMessage(String.valueOf(code),
                        TextUtils.isEmpty(errorMessage) ? mContext.getResources().getString(R.string.afk_finish) : errorMessage);
                break;

            case 1005:
                message = Utils.getMessage(String.valueOf(code),
                        TextUtils.isEmpty(errorMessage) ? mContext.getResources().getString(R.string.invalid_resource_file) : errorMessage);
                break;
            case 60110017:
                // For this code the base text is always the maintenance resource, and a non-empty
                // errorMessage is appended after " code : " rather than replacing it.
                message = Utils.getMessage(String.valueOf(code),
                        mContext.getResources().getString(R.string.game_inn_maintenance) + (!TextUtils.isEmpty(errorMessage) ? " code : " + errorMessage : ""));
                break;
            case 1010:
                message = Utils.getMessage(String.valueOf(code),
                        TextUtils.isEmpty(errorMessage) ? mContext.getResources().getString(R.string.enter_maintenance) : errorMessage);
                break;
            case 60110015:
                message = Utils.getMessage(String.valueOf(code),
                        TextUtils.isEmpty(errorMessage) ? mContext.getResources().getString(R.string.game_take_down) : errorMessage);
                break;
            case 1011:
                message = Utils.getMessage(String.valueOf(code),
                        TextUtils.isEmpty(errorMessage) ? mContext.getResources().getString(R.string.duplicated_user) : errorMessage);
                break;

        }

        // Codes not listed in the switch return an empty string.
        return message;
    }


    /**
     * Returns the first activity whose ActivityThread record is not paused, found by reading
     * private framework fields through reflection. It returns null when every record is paused or
     * when any reflective lookup fails. Which activity comes first depends on the iteration order
     * of the framework's map.
     */
    public static Activity getCurrentActivity() {
        try {
            @SuppressLint("PrivateApi") Class<?> activityThreadClass =
                    Class.forName("android.app.ActivityThread");
            // currentActivityThread is static, so invoking it with a null receiver yields the
            // process's ActivityThread.
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map<Object, Object> activities = (Map<Object, Object>) activitiesField.get(activityThread);
            // The first record that is not paused holds the foreground activity
            for (Object activityRecord : activities.values()) {
                Class<?> activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    return (Activity) activityField.get(activityRecord);
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns a blurred copy of src made with the RenderScript intrinsic blur, leaving src
     * unchanged. It returns null for a null source.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static Bitmap blurBitmap(Context context, Bitmap src, float radius) {
        if (src == null) {
            return null;
        }
        Bitmap newBitmap;
        RenderScript renderScript = RenderScript.create(context);
        final Allocation input = Allocation.createFromBitmap(renderScript, src);
        final Allocation output = Allocation.createTyped(renderScript, input.getType());
        final ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        script.setInput(input);
        // ScriptIntrinsicBlur accepts a radius above 0 and up to 25; other values make setRadius
        // throw.
        script.setRadius(radius);
        script.forEach(output);
        // The result is always ARGB_8888 at the source size, matching the U8_4 element the script
        // runs on.
        newBitmap = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        output.copyTo(newBitmap);
        // The allocations, the script and the context are each destroyed to free native
        // RenderScript memory; this only happens when no step above threw.
        input.destroy();
        output.destroy();
        script.destroy();
        renderScript.destroy();
        return newBitmap;
    }

    public static String getSdkVersion() {
        return ConfigSetters.getBoxId();
    }

    /**
     * Reads the player fragment from the queue manager singleton by reflection; it returns null if
     * the field is missing or the read fails.
     */
    public static PlayerFragment getPlayerFragment() {
        PlayerFragment playerFragment = null;
        try {
            // The fragment is kept in a private field of the queue manager
            Field field = QueueManager.class.getDeclaredField("fragment");
            field.setAccessible(true);
            playerFragment = (PlayerFragment) field.get(QueueManager.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return playerFragment;
    }

    /**
     * Empty input clears the override to null so English lookups fall back to defaultEnConfig;
     * malformed JSON keeps the previous value.
     */
    public static void setServerConfig(String configString) {
        try {
            serverConfig = TextUtils.isEmpty(configString) ? null : new JSONObject(configString);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Converts any drawable into a bitmap, returning null when that is not possible.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            // A BitmapDrawable hands back its own bitmap rather than a copy, so changes to the
            // result show in the drawable.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        try {
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();

            // Drawables with no intrinsic size report -1, which makes createBitmap throw; the
            // catch then returns null. A null drawable ends the same way.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * True only when an access token is present and no secret key is given; a bundle holding both,
     * for example, returns false.
     */
    public static final boolean isUseAuthToken(Bundle bundle) {
        String accessToken = bundle.getString("accessToken", "");
        String secretKey = bundle.getString("secretKey", "");
        boolean useAuthToken = !TextUtils.isEmpty(accessToken) && TextUtils.isEmpty(secretKey);
        Logs.info("Utils", " useAuthToken = " + useAuthToken);
        return useAuthToken;
    }

    /**
     * Pass a code from 1 to 4 to force that aspect; 0 or a negative value returns to measuring the
     * screen.
     */
    public static void setAspectSpecify(int aspectSpecify) {
        Utils.aspectSpecify = aspectSpecify;
    }

    /**
     * An empty key is ignored, so the previously set signing key stays in effect.
     */
    public static void setSecretKey(String secretKey) {
        if (!TextUtils.isEmpty(secretKey)) {
            Logs.info("Utils", "===========setSecretKey=========");
            HttpHelper.setSignKey(secretKey);
        }
    }

    /**
     * Classifies the ratio of the long side to the short side, so orientation does not matter.
     * From 20:9 up the code is 3; above 16:9 and below 20:9 it is 2; up to 1.3 it is 4; anything
     * else is 1.
     */
    public static int calculateAspect(int screenWidth, int screenHeight) {
        float screenMinNumber = Math.min(screenWidth, screenHeight);
        float screenMaxNumber = Math.max(screenWidth, screenHeight);
        float scale = screenMaxNumber / screenMinNumber;
        Log.i("Utils", "screenWidth=" + screenWidth + "   screenHeight==" + screenHeight + "   scale==" + scale);
        int aspect;
        // Examples: 2340x1080 gives 2.17 and code 2; 1280x1024 gives 1.25 and code 4; 1600x1200
        // gives 1.33, which fits no earlier band, so code 1.
        if (scale >= 2.2222223f) {
            aspect = 3;
        } else if (scale > 1.7777778f && scale < 2.2222223f) {
            aspect = 2;

        } else if (scale <= 1.3f) {
            aspect = 4;

        } else {
            aspect = 1;
        }
        Log.i("Utils", "aspect is  " + aspect);
        return aspect;
    }


    /**
     * Splits a millisecond count into days, hours, minutes and seconds, each zero-padded to two
     * digits. For example, 90061000 ms gives "01", the day label, then "01 : 01 : 01". When days
     * are 0 only the "hh : mm : ss" part appears. Any exception yields "".
     */
    public static String formatDuration(long duration) {
        try {
            // The divisors are day, hour, minute and second in milliseconds; each later field
            // first takes the remainder of the larger units.
            int day = (int) (duration / (1000 * 60 * 60 * 24));
            int hour = (int) (duration % (1000 * 60 * 60 * 24) / (1000 * 60 * 60));
            int min = (int) (duration % (1000 * 60 * 60 * 24) % (1000 * 60 * 60) / (1000 * 60));
            int sec = (int) (duration % (1000 * 60 * 60 * 24) % (1000 * 60 * 60) % (1000 * 60) / (1000));
            Logs.info("Utils", "=======sec=========" + sec);

            StringBuffer sb = new StringBuffer();
            // The day label comes from string resources, so this branch needs AppContext to be
            // set.
            if (day != 0) {
                sb.append(String.format("%s", String.format("%02d", day))).append(String.format("  %s  ", AppContext.getContext().getString(R.string.label_day)));
            }
            sb.append(String.format("%s : %s : %s", String.format("%02d", hour), String.format("%02d", min), String.format("%02d", sec)));
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();

        }
        return "";

    }


    /**
     * Wraps the save path in a File and passes a fixed 10000 to the helper, which returns the
     * status in the result's code.
     */
    public static HttpHelper.Result downloadFile(String url, String savePath, Map<String, String> headerParams) {
        return HttpHelper.downloadFile(url, 10000, new File(savePath), headerParams);
    }


    /**
     * Maps the mute flag onto one of two track values for the player backend: 2 when muted, 3
     * otherwise.
     */
    public static void setMuteVoice(boolean isMute) {


        Logs.info("Utils", "muteVoice " + isMute);
        if (isMute) {
            PlayerBackend.getInstance().setPlayTracks(2);
        } else {
            PlayerBackend.getInstance().setPlayTracks(3);
        }
    }

    /**
     * Reads the OS brand through a vendor class by reflection; the result is true only when the
     * brand is exactly "harmony", and false when the class is missing.
     */
    public static boolean isHarmonyOs() {
        try {
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            Method getOsBrandMethod = buildExClass.getMethod("getOsBrand");
            String osBrand = (String) getOsBrandMethod.invoke(buildExClass);
            return "harmony".equals(osBrand);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Hands the runnable to the shared task executor instead of running it on the caller's thread.
     */
    public static void threadWork(Runnable runnable) {
        TaskExecutor.getInstance().execute(runnable);
    }


    /**
     * Picks the English config chain when the default language is "en" and the Cn chain otherwise,
     * then looks up code in the "server" or "client" section.
     */
    public static String getI18nText(String code, String defaultMessage, boolean isServer) {
        if (isEnglish()) {
            return getI18nEnString(code, defaultMessage, isServer);
        }
        return getCnString(code, defaultMessage, isServer);
    }

    /**
     * Looks up a Cn text by key, using memberCnConfig when set and defaultCnConfig otherwise. It
     * returns defaultMessage when the key or section is missing.
     */
    public static String getCnString(String key, String defaultMessage, boolean isServer) {
        if (memberCnConfig != null) {

            try {
                return memberCnConfig.optJSONObject(isServer ? "server" : "client").optString(key, defaultMessage);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Logs.info("Utils", "======= escapeCNString mI18MemberCNConfig return defaultMessage ======" + defaultMessage);
            return defaultMessage;

        } else {

            // Created lazily for the same reason as in the English lookup: an empty object sends
            // every key to defaultMessage.
            if (defaultCnConfig == null) {
                defaultCnConfig = new JSONObject();
            }
            try {
                return defaultCnConfig.optJSONObject(isServer ? "server" : "client").optString(key, defaultMessage);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Logs.info("Utils", "======= escapeCNString  mDefaultI18CNConfig return defaultMessage ======" + defaultMessage);
            return defaultMessage;
        }
    }

    public static boolean isFastLaunch(Bundle bundle) {
        return bundle.getBoolean("fastLaunch", false);
    }

    /**
     * Null or empty input installs an empty object; malformed JSON is caught and keeps the
     * previous config.
     */
    public static void setDefaultCnConfig(String cnConfig) {
        try {
            defaultCnConfig = TextUtils.isEmpty(cnConfig) ? new JSONObject() : new JSONObject(cnConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads a vendor platform version property, or "" when the property is unset or cannot be
     * read.
     */
    public static String getPlatformVersion() {
        return Utils.getSystemProperty("hw_sc.build.platform.version", "");
    }


    /**
     * File.delete only succeeds on an empty directory, so this removes an empty directory at the
     * path and leaves files and non-empty directories untouched.
     */
    public static void deleteEmptyDir(File file) {
        if (file.exists() && file.isDirectory()) {
            try {
                file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * getPackageInfo throws when the package is not installed; the catch turns that into false.
     */
    public static boolean isPackageInstalled(Context context, String pkgName) {
        if (TextUtils.isEmpty(pkgName)) {
            return false;
        }
        try {
            return context.getPackageManager().getPackageInfo(pkgName, 0) != null;
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The cast to T is erased at runtime, so the original throwable is rethrown unchanged without
     * being wrapped. The RuntimeException return type only lets callers write "throw
     * sneakyThrow(e)" so the compiler sees the method end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
