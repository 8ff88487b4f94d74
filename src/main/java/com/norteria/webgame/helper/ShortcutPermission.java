/*
 * Decides, from the device manufacturer, whether adding a home-screen shortcut needs a permission
 * prompt, then either shows a tips dialog or asks the listener to create the shortcut. A single
 * process-wide instance keeps the activity, shortcut id and gift status from
 * checkShortcutPermission so that later delayed callbacks can use them. When the permission state
 * is unknown, the shortcut is created first, and a runnable posted on the main-looper handler
 * checks 500 ms later whether it exists, showing the failure dialog and reporting the failure if
 * not. The unknown flag in WebConstants is cleared by that runnable, by dismissTipsDialog or by
 * the separate status runnable.
 */
package com.norteria.webgame.helper;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.norteria.webgame.R;
import com.norteria.webgame.bean.ShortCutTipsDialogBean;
import com.norteria.webgame.dialog.ShortcutTipsDialog;
import com.norteria.webgame.domin.ShortcutListener;
import com.norteria.webgame.util.GIOUtils;
import com.norteria.webgame.util.WebConstants;

public class ShortcutPermission {

    /**
     * Results of check(); openTipsDialog reuses 1 and 2 as dialog types, with 3 meaning the
     * success dialog.
     */
    public static final int PERMISSION_DENIED = -1;
    public static final int PERMISSION_GRANTED = 0;
    public static final int PERMISSION_ASK = 1;
    public static final int PERMISSION_UNKNOWN = 2;
    // 获取手机厂商
    public final String MARK = Build.MANUFACTURER.toLowerCase();
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    public static volatile ShortcutPermission shortcutPermission = null;
    /**
     * Bound to the main looper, so posted runnables run on the UI thread, where dialogs can be
     * shown.
     */
    public static final Handler mHandler = new Handler(Looper.getMainLooper());
    public int giftStatus = 0;
    public String mShortCutId = "";
    public AppCompatActivity mActivity = null;

    /**
     * The first matching brand wins; Samsung and Meizu count as granted, and any other
     * manufacturer returns PERMISSION_UNKNOWN.
     */
    private int check(Context context) {
        int result = PERMISSION_UNKNOWN;

        // 需要动态检测权限的系统如下：

        if (MARK.contains("huawei")) {
            // emui系统
            result = ShortcutPermissionChecker.getInstance().checkOnEMUI(context);
        } else if (MARK.contains("xiaomi")) {
            // miui系统
            result = ShortcutPermissionChecker.getInstance().checkOnMIUI(context);
        } else if (MARK.contains("oppo")) {
            // oppo系统
            result = ShortcutPermissionChecker.getInstance().checkOnOPPO(context);
        } else if (MARK.contains("vivo")) {
            // vivo系统
            result = ShortcutPermissionChecker.getInstance().checkOnVIVO(context);
        } else if (MARK.contains("samsung") || MARK.contains("meizu")) {
            // 三星系统或魅族系统
            result = PERMISSION_GRANTED;
        }

        // 其他系统：权限未知

        return result;
    }


    public static ShortcutPermission getInstance() {
        if (shortcutPermission == null) {
            synchronized (ShortcutPermission.class) {
                if (shortcutPermission == null) {
                    shortcutPermission = new ShortcutPermission();
                }
            }
        }
        return shortcutPermission;
    }

    /**
     * Clears the unknown flag first, then shows the failure dialog (type 2) only if an id and a
     * live activity remain and the shortcut is not found; passing true forces the failure report
     * whatever the report flag holds.
     */
    public final Runnable shortCutRunnable = () -> {
        WebConstants.INSTANCE.setShortCutPermissionUnknown(false);
        if (!TextUtils.isEmpty(mShortCutId)) {
            if (mActivity != null) {
                if (!ShortcutCore.Companion.getINSTANCE().fetchExitShortcut(mActivity, mShortCutId)) {
                    openTipsDialog(mActivity, () -> {

                    }, 2);
                    reportDesktopAddResult(true);
                }
            }
        }
    };

    public final Runnable shortCutStatusRunnable = () -> WebConstants.INSTANCE.setShortCutPermissionUnknown(false);

    /**
     * The same runnable instance is posted each time, which is what lets cancelTipsShortCut remove
     * it.
     */
    public void pollTipsShortCut(long delay) {
        mHandler.postDelayed(shortCutRunnable, delay);
    }

    public void cancelTipsShortCut() {
        mHandler.removeCallbacks(shortCutRunnable);
    }

    /**
     * Holds the last dialog shown; openTipsDialog uses it to avoid stacking a second dialog.
     */
    public volatile ShortcutTipsDialog shortcutTipsDialog = null;

    /**
     * Each call overwrites the shared state from any earlier call and adds a new lifecycle
     * observer.
     */
    public void checkShortcutPermission(AppCompatActivity activity, String shortCutId, int giftStatus, ShortcutListener shortCutListener) {
        this.giftStatus = giftStatus;
        mActivity = activity;
        activity.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            // The identity check keeps a newer activity from a later call from being cleared when
            // an older one is destroyed.
            if (event == Lifecycle.Event.ON_DESTROY && mActivity == source) {
                mActivity = null;
            }
        });
        mShortCutId = shortCutId;
        int result = check(activity);
        // Set before branching so that the first failure report of this click goes through.
        WebConstants.INSTANCE.setReportShortCutClickResult(true);
        if (result == PERMISSION_DENIED) {
            openTipsDialog(mActivity, shortCutListener, 1);
            reportDesktopAddResult(false);
        } else if (result == PERMISSION_UNKNOWN) {
            // 权限未知：先尝试创建，500毫秒后检查快捷方式是否存在，不存在则弹窗提示
            WebConstants.INSTANCE.setShortCutPermissionUnknown(true);
            shortCutListener.createShortcut();
            ShortcutPermission.getInstance().pollTipsShortCut(500);
        } else {
            shortCutListener.createShortcut();
        }
    }

    /**
     * Types 1 and other values get the no-permission texts, 2 gets the create-failed texts, and 3
     * gets the success texts.
     */
    private ShortCutTipsDialogBean getTipsBean(AppCompatActivity mActivity, int check) {
        String title = mActivity.getString(R.string.web_short_cut_no_permission_title);
        String describe = mActivity.getString(R.string.web_short_cut_no_permission_content);
        String left = mActivity.getString(R.string.web_short_cut_no_permission_cancel);
        String right = mActivity.getString(R.string.web_short_cut_no_permission_goto);
        // 根据弹窗类型选择提示文案
        if (check == PERMISSION_UNKNOWN) {
            title = mActivity.getString(R.string.web_short_cut_create_fail_title);
            describe = mActivity.getString(R.string.web_short_cut_create_fail_content);
            left = mActivity.getString(R.string.web_short_cut_create_fail_cancel);
            right = mActivity.getString(R.string.web_short_cut_create_fail_goto);
        } else if (check == 3) {
            title = mActivity.getString(R.string.web_short_cut_create_fail_title);
            //判断游戏长度
            String name = WebConstants.INSTANCE.getGameName();
            if (!TextUtils.isEmpty(name)) {
                // A 12-character name becomes its first 9 characters plus "...", while a
                // 9-character name is kept as is.
                if (name.length() > 9) {
                    name = name.substring(0, 9) + "...";
                }
            }
            String content = mActivity.getString(R.string.web_short_cut_create_success_content);
            // A gift status of 1 adds a line telling the player a reward comes on the first launch
            // from the desktop.
            if (giftStatus == 1) {
                describe = String.format(content, name) + "\n在桌面首次打开游戏领取奖励礼包";
            } else {
                describe = String.format(content, name);
            }
            right = mActivity.getString(R.string.web_short_cut_create_success_cancel);
            // The success dialog gets an empty left text and only the right one.
            left = "";
        }
        return new ShortCutTipsDialogBean(title, describe, left, right);
    }

    private void openTipsDialog(AppCompatActivity mActivity, ShortcutListener shortCutListener, int check) {
        // A request made while a dialog is showing is dropped, not queued.
        if (shortcutTipsDialog != null && shortcutTipsDialog.getDialog() != null && shortcutTipsDialog.getDialog().isShowing()) {
            return;
        }
        ShortCutTipsDialogBean bean = getTipsBean(mActivity, check);
        shortcutTipsDialog = new ShortcutTipsDialog(bean, shortCutListener, check);
        FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
        shortcutTipsDialog.show(fragmentManager, "shortcutDialog");
        VdsAgent.showDialogFragment(shortcutTipsDialog, fragmentManager, "shortcutDialog");
    }

    public void dismissTipsDialog() {
        // The flag is cleared even when no dialog exists to dismiss.
        WebConstants.INSTANCE.setShortCutPermissionUnknown(false);
        if (shortcutTipsDialog != null && shortcutTipsDialog.getDialog() != null) {
            shortcutTipsDialog.dismiss();
        }
    }

    /**
     * 弹窗提示快捷方式已创建
     */
    public void createShortSuccessTips() {
        // Showing a DialogFragment on a finishing or destroyed activity would fail, so the request
        // is skipped.
        if (mActivity != null && !mActivity.isFinishing()) {
            openTipsDialog(mActivity, () -> {

            }, 3);
        }
    }

    /**
     * Uses a separate runnable, so cancelling this one leaves any pending shortcut check in place.
     */
    public void transShowQuickDialogStatus() {
        //延时500毫秒恢复状态
        mHandler.postDelayed(shortCutStatusRunnable, 500);
    }

    public void cancelTransShowQuickStatus() {
        mHandler.removeCallbacks(shortCutStatusRunnable);
    }

    /**
     * Reports at most once per click unless forced, because the flag is cleared here; the category
     * is always the failure string.
     */
    private void reportDesktopAddResult(boolean type) {
        if (WebConstants.INSTANCE.getReportShortCutClickResult() || type) {
            WebConstants.INSTANCE.setReportShortCutClickResult(false);
            String fCategory = "失败";
            GIOUtils.getInstance().h5game_desktop_results_click(fCategory, WebConstants.INSTANCE.getGameId(), WebConstants.INSTANCE.getGameName());
        }
    }
}
