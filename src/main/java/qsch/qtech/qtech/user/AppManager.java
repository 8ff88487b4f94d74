/*
 * Keeps process-wide static state: the application, a list of live activities and a weak reference
 * to the latest started or resumed one. The lifecycle callbacks that init registers fill both.
 * init must run first, because getApplication and installApk read fields that are set only there.
 * The rest are static helpers for share and community URLs, APK installs, touch hit-testing, arrow
 * animations, duration text and closing the activities above MainActivity. A single
 * AppStateListener is told when the top activity stops.
 */
package qsch.qtech.qtech.user;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.main.helper.InstallHelper;
import com.dalsalor.yiyuan.main.home.activity.MainActivity;
import com.dalsalor.yiyuan.manager.NimManager;
import com.dalsalor.yiyuan.provider.YYFileProvider;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

import qsch.qtech.qtech.for_.download.DownloadTaskManager;
import app.core.common.module.download.task.handler.DownloadAction;
import app.core.common.module.event.DownloadErrorEvent;
import qsch.qtech.sq.analytics.ZipCommentUtil;
import qsch.qtech.sq.analytics.ToastUtils2;
import sdk.core.common.module.download.report.DownloadReporter;

/**
 * 管理Activity与设置界面切换相关
 */
public final class AppManager {

    /**
     * 存储所有的activity
     */
    public static List<Activity>          activities       = new LinkedList<>();
    /**
     * 百科id，为0时链接附带团队tid
     */
    public static int                     encyclopediaId;
    @SuppressLint("StaticFieldLeak")
    public static Context                 appContext;
    /**
     * 栈顶
     */
    public static WeakReference<Activity> topActivity;

    public static Application         application;
    /**
     * Only one listener is kept; setListener replaces the old one, and null turns off background
     * notifications.
     */
    public static AppStateListener    listener;

    public static void setListener(AppStateListener value) {
        listener = value;
    }

    public static AppStateListener getListener() {
        return listener;
    }

    /**
     * Call once at startup: registering lifecycleCallbacks here is what fills activities and
     * topActivity, so an activity created before this call never enters the list.
     */
    public static void init(@NonNull Application context) {
        appContext = context;
        application = context;
        SessionUtils.init(context);
        //管理Activity
        context.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public static Application getApplication() {
        if (application != null)
            return application;
        throw new NullPointerException("u should init first");
    }

    /**
     * Id 0 gives the path ending in /0 plus a tid query that carries the team id from NimManager;
     * any other id, e.g. 12, gives only the path ending in /12.
     */
    public static String getEncyclopediaUrl() {
        String url;
        if (encyclopediaId == 0) {
            url = "https://share.app.example/game/encyclopedia/" + encyclopediaId + "?tid="
                + NimManager.Companion.getInstance().getTeamId();
        } else {
            url = "https://share.app.example/game/encyclopedia/" + encyclopediaId;
        }

        return url.trim();
    }

    /**
     * Adds the post's community, game and circle to its detail url as query parameters.
     */
    public static String buildJumpUrl(String url, String communityId, String gameId, int circleId, String circleTid) {
        // Uri.Builder encodes each value and appends it after any existing query, so a key that is
        // already present is added a second time rather than replaced.
        return android.net.Uri.parse(url).buildUpon()
                .appendQueryParameter("communityId", communityId)
                .appendQueryParameter("gameId", gameId)
                .appendQueryParameter("circleId", String.valueOf(circleId))
                .appendQueryParameter("circleTid", circleTid)
                .build().toString();
    }

    public static boolean isEmptyString(String url) {
        return url == null || TextUtils.isEmpty(url.trim());
    }

    /**
     * Keeps activities in creation order, oldest first, which finishOtherActivities relies on, and
     * points topActivity at the last activity created, started or resumed.
     */
    public static Application.ActivityLifecycleCallbacks lifecycleCallbacks =
        new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(@NonNull Activity activity, Bundle bundle) {
                activities.add(activity);
                trackActivity(activity);
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                trackActivity(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                trackActivity(activity);
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                // Only the stop of the current top activity counts as going to the background:
                // when one activity opens another, the new one starts and becomes top before the
                // old one stops, so that stop is ignored.
                if (topActivity.get() == activity) {
                    if (getCurrentListener() != null) {
                        getCurrentListener().onBackground();
                    }
                }
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, Bundle bundle) {

            }
        };

    public static AppStateListener getCurrentListener() {
        return listener;
    }

    public static void trackActivity(Activity activity) {
        setTopActivity(activity);
    }

    /**
     * A new weak reference is made only when a different activity becomes top; because it is weak,
     * a destroyed activity can be collected, after which getTopActivity returns null.
     */
    public static void setTopActivity(Activity activity) {
        if (topActivity == null || !activity.equals(topActivity.get())) {
            topActivity = new WeakReference<>(activity);
        }
    }

    /**
     * Text that is not a plain integer, null included, falls back to 0 and so to the tid form of
     * the URL; "12" gives 12 and "abc" gives 0.
     */
    public static void setEncyclopediaId(String encyclopediaId) {
        try {
            AppManager.encyclopediaId = Integer.parseInt(encyclopediaId);
        } catch (Exception e) {
            AppManager.encyclopediaId = 0;
        }
    }

    public static String buildEncyclopediaUrl(int encyclopediaId) {
        String url;
        if (encyclopediaId == 0) {
            url = "https://share.app.example/game/encyclopedia/" + encyclopediaId + "?tid="
                + NimManager.Companion.getInstance().getTeamId();
        } else {
            url = "https://share.app.example/game/encyclopedia/" + encyclopediaId;
        }

        return url.trim();
    }

    public static Activity getTopActivity() {
        return topActivity.get();
    }

    public static void installApk(File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed because the installer is started from the application context, not
        // from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            /** 7.0以上要通过FileProvider将File转化为Uri*/
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = YYFileProvider.getUriForFile(appContext.getApplicationContext(), apkFile);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        appContext.startActivity(intent);
    }

    /**
     * Updates the stored download record for path, then either launches the app if its package is
     * already installed or installs the APK after size and zip comment checks. Checked failures
     * end in a toast plus an error report; exceptions are only logged, and the caller gets no
     * result.
     */
    public static void installFromPath(String path, Context context, boolean isMail, DownloadEntity downloadEntity) {
        try {
            Logger2.log("", "install==path==" + path);
            File apkFile = new File(path);
            // With no record for this path, the package checks are skipped and only the existence
            // and size checks guard the install.
            DownloadEntity storedEntity = DownloadTaskManager.getInstance(context).findByPath(path);
            if (storedEntity != null) {
                Logger2.log("", "install==url==" + storedEntity.getUrl());
                // The record is saved before parsing, so it is updated even when parsing then
                // fails or the app is only launched.
                storedEntity.setShowInstalled(true);
                storedEntity.setStatus(2);
                DownloadTaskManager.getInstance(context).saveTask(storedEntity);
                // Parses the record's stored path, not the path argument; a null result means the
                // file is not a readable package.
                PackageInfo info =
                    getApplication().getPackageManager().getPackageArchiveInfo(storedEntity.getPath(), 1);
                if (info == null) {
                    ToastUtils2.showToastWithContext(context.getApplicationContext(), "文件有误,请重新下载-5");
                    DownloadErrorEvent.postDownloadError(storedEntity.getGameId(), storedEntity.getGameName(),
                        "文件有误,请重新下载-5,包解析异常" + AppUtils.getDeviceInfo(), storedEntity.getUrl());
                    return;

                }

                if (AppUtils.isAppInstalled(getApplication().getApplicationContext(), info.packageName)) {
                    AppUtils.launchAppSilently(info.packageName);
                    return;
                }

                if (!isMail && storedEntity != null) {
                    DownloadAction reportDownloadInfo =
                        new DownloadAction(storedEntity.getUrl(), DownloadAction.ACTION_FINISH);
                    DownloadReporter.getInstance(context).report(storedEntity, reportDownloadInfo);
                }
            }

            boolean exists = apkFile.exists();
            // A size of 10240 or less from FileUtils.getFileSize counts as a broken download:
            // 10240 fails and 10241 passes.
            boolean isInstall = FileUtils.getFileSize(apkFile) > 10240;
            if (exists && isInstall) {
                // A non-empty zip comment sends the file through InstallHelper first; installApk
                // then runs in both cases.
                if (StringUtils2.isNotEmpty(ZipCommentUtil.getZipComment(apkFile.getAbsolutePath()))) {
                    InstallHelper.getInstance().prepareAndInstall(apkFile);
                }
                installApk(apkFile);

            } else {
                ToastUtils2.showToastWithContext(context.getApplicationContext(), "文件有误,请重新下载-6");
                DownloadEntity task = storedEntity != null ? storedEntity : downloadEntity;
                if (task != null) {
                    DownloadErrorEvent.postDownloadError(task.getGameId(), task.getGameName(),
                        "文件有误,请重新下载-6,包解析异常 " + exists + AppUtils.getDeviceInfo() + "  " + isInstall,
                        task.getUrl());
                }
            }
        } catch (Exception e) {
            Logger2.log("", "install22==" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * x and y must be screen coordinates to match getLocationOnScreen, and the edges count as
     * inside: with left 100 and measured width 50, x 150 is a hit. A view that has not been
     * measured has zero size.
     */
    public static boolean isTouchInView(View view, int x, int y) {
        if (view == null) {
            return false;
        }
        //获取控件在屏幕上的坐标
        int location[] = new int[2];
        view.getLocationOnScreen(location);
        //控件在x轴上左边的位置
        int left = location[0];
        //控件在y轴上上边的位置
        int top = location[1];
        //控件在x轴最右的位置
        int right = left + view.getMeasuredWidth();
        //控件在y轴最下的位置
        int bottom = top + view.getMeasuredHeight();
        if (y >= top && y <= bottom && x >= left && x <= right) {
            //如果点击控件区域后就返回true
            return true;
        }
        return false;
    }

    /**
     * Rotates from 45 to 0 degrees over 200 ms and tags the view false; expandArrow does the
     * reverse and tags it true, so callers can read the tag to learn the arrow's state.
     */
    public static void collapseArrow(ImageView arrowImg) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(arrowImg, "rotation", 45, 0);
        animator.setDuration(200);
        animator.start();
        arrowImg.setTag(false);
    }

    public static void expandArrow(ImageView arrowImg) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(arrowImg, "rotation", 0, 45);
        animator.setDuration(200);
        animator.start();
        arrowImg.setTag(true);
    }

    /**
     * Takes milliseconds: 125000 is 2 minutes and 5 seconds, written "2.05min" with the seconds
     * padded to two digits. Input under 100 gives "", while 100 to 999 gives "0.00min".
     */
    public static String formatDuration(long duration) {
        if (duration < 100) {
            return "";
        }
        long min = duration / 60000;
        long sec = (duration % 60000) / 1000;
        String times = min + ".";
        if (sec < 10) {
            times += "0";
        }
        times += sec;
        times += "min";
        return times;
    }

    /**
     * openid is added only when it is not already a query key, so a url that mentions openid only
     * in its path still gets the parameter. openId is appended without encoding.
     */
    public static String appendOpenId(String url, String openId) {
        if (isEmptyString(url)) {
            return "";
        }
        if (!url.contains("openid") || !StringUtils2.parseParams(url).containsKey("openid")) {
            if (url.contains("?")) {
                return url + "&openid=" + openId;
            } else {
                return url + "?openid=" + openId;
            }
        } else {
            return url;
        }
    }

    /**
     * circleId and circleTid are each added when non-empty and their key= text is absent, with the
     * check for ? repeated because the first addition may create the query. objId is added,
     * together with communityId when that is non-empty, only if communityId is not yet a query
     * key: "a" with communityId 5, objId 9 and empty circle values gives
     * "a?communityId=5&objId=9".
     */
    public static String appendCommunityParams(
        String url, String communityId, String objId, String circleId, String circleTid) {
        if (isEmptyString(url)) {
            return "";
        }
        if (!url.contains("circleId=") && !isEmptyString(circleId)) {
            if (url.contains("?")) {
                url = url + "&circleId=" + circleId;
            } else {
                url = url + "?circleId=" + circleId;
            }
        }

        if (!url.contains("circleTid=") && !isEmptyString(circleTid)) {
            if (url.contains("?")) {
                url = url + "&circleTid=" + circleTid;
            } else {
                url = url + "?circleTid=" + circleTid;
            }
        }

        if (url.contains("communityId") && StringUtils2.parseParams(url).containsKey("communityId")) {
            return url;
        } else {
            if (!isEmptyString(communityId)) {
                if (url.contains("?")) {
                    return url + "&communityId=" + communityId + "&objId=" + objId;
                } else {
                    return url + "?communityId=" + communityId + "&objId=" + objId;
                }
            } else {
                if (url.contains("?")) {
                    return url + "&objId=" + objId;
                } else {
                    return url + "?objId=" + objId;
                }
            }
        }
    }

    public interface AppStateListener {
        /**
         * 栈顶Activity进入stopped时回调
         */
        void onBackground();

        void onForeground();
    }

    public static List<Activity> getActivities() {
        return activities;
    }

    /**
     * Fullscreen gives 2 whatever bg is; otherwise bg 2 gives 4, bg 1 gives 1, and any other bg,
     * e.g. 0, gives 3.
     */
    public static int resolveStatusBarStyle(boolean isFullscreen, int bg) {
        if (isFullscreen) {
            return 2;
        }
        if (bg == 2) {
            return 4;
        }
        if (bg == 1) {
            return 1;
        }
        return 3;
    }

    /**
     * 从栈顶开始关闭Activity，遇到MainActivity时停止
     */
    public static void finishOtherActivities() {
        // Walks from the newest entry down to index 1 and finishes each one until it meets a
        // MainActivity, so index 0 is never finished. finish only starts teardown and
        // onActivityDestroyed removes the entries later, so the indexes stay valid during the
        // loop.
        if (activities.size() > 1) {
            for (int i = activities.size() - 1; i > 0; i--) {
                Activity activity = activities.get(i);
                if (!(activity instanceof MainActivity)) {
                    activities.get(i).finish();
                } else {
                    break;
                }
            }
        }
    }
}
