/*
 * Singleton that decides from the device manufacturer whether a home-screen shortcut can be
 * created, and shows one tips dialog for the denied, failed and success cases.
 * checkShortcutPermission stores the activity and the shortcut id. If permission is denied, it
 * shows the permission dialog and reports a failure. If the status is unknown, it creates the
 * shortcut anyway, sets the unknown flag, and after 500 ms checks whether the shortcut exists,
 * showing the failure dialog if it does not. Otherwise it simply creates the shortcut. The delayed
 * runnables on the main looper read the stored fields, so checkShortcutPermission must set them
 * before any poll runs.
 */
package com.game.sdk.helper.shortcut;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.game.sdk.R;
import com.game.sdk.bean.MiniGameInfo;
import com.norteria.webgame.bean.ShortCutTipsDialogBean;
import com.norteria.webgame.dialog.ShortcutTipsDialog;
import com.game.sdk.finclip.helper.GGSMDHelper;
import com.norteria.webgame.domin.ShortcutListener;
import com.norteria.webgame.helper.ShortcutCore;
import com.norteria.webgame.helper.ShortcutPermissionChecker;
import com.game.sdk.manager.FinAppProcessDataManager;
import com.game.sdk.utils.WebConstants;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class ShortcutPermission {
    /**
     * Status codes returned by check. UNKNOWN is the result for any manufacturer that no branch
     * matches.
     */
    public static final int PERMISSION_GRANTED = 0;
    public static final int PERMISSION_ASK = 1;
    public static final int PERMISSION_DENIED = -1;
    public static final int PERMISSION_UNKNOWN = 2;
    /**
     * Bound to the main looper, so the delayed runnables that open dialogs run on the UI thread.
     */
    public static final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Lowercased once per instance so the contains checks in check match regardless of case.
     */
    public final String MARK = Build.MANUFACTURER.toLowerCase();
    public static volatile ShortcutPermission shortcutPermission;
    public String mShortCutId = "";
    public AppCompatActivity mActivity = null;
    public volatile ShortcutTipsDialog shortcutTipsDialog = null;

    /**
     * Double-checked locking on the volatile field gives a single instance across threads.
     */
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

    public void checkShortcutPermission(AppCompatActivity activity, String shortCutId, ShortcutListener shortcutListener) {
        this.mActivity = activity;
        this.mShortCutId = shortCutId;
        int status = check(activity);
        // Sets the report flag. reportDesktopAddResult clears it, so only one failure report
        // follows this click.
        WebConstants.INSTANCE.setReportShortCutClickResult(true);
        if (status == ShortcutPermission.PERMISSION_DENIED) {
            openTipsDialog(activity, shortcutListener, 1);//未授权提示
            reportDesktopAddResult(false);
        } else if (status == ShortcutPermission.PERMISSION_UNKNOWN) {
            WebConstants.INSTANCE.setShortCutPermissionUnknown(true);
            shortcutListener.createShortcut();
            // getInstance returns this same singleton, so the poll reads the activity and id
            // stored above.
            getInstance().pollTipsShortCut(500L);
        } else {
            shortcutListener.createShortcut();
        }
    }

    private int check(Context context) {
        int status = PERMISSION_UNKNOWN;
        // Branches are tried in order and the first manufacturer substring that matches decides
        // which checker is called.
        if (MARK.contains("huawei")) {
            status = ShortcutPermissionChecker.getInstance().checkOnEMUI(context);
        } else if (MARK.contains("xiaomi")) {
            status = ShortcutPermissionChecker.getInstance().checkOnMIUI(context);
        } else if (MARK.contains("oppo")) {
            status = ShortcutPermissionChecker.getInstance().checkOnOPPO(context);
        } else if (MARK.contains("vivo")) {
            status = ShortcutPermissionChecker.getInstance().checkOnVIVO(context);
        } else if (MARK.contains("samsung") || MARK.contains("meizu")) {
            // These two manufacturers are treated as granted without querying anything.
            status = PERMISSION_GRANTED;
        }
        return status;
    }

    private ShortCutTipsDialogBean getTipsBean(AppCompatActivity appCompatActivity, int shortCutType) {
        String title;
        String content;
        String cancel;
        String sure;

        title = appCompatActivity.getString(R.string.web_short_cut_no_permission_title);
        content = appCompatActivity.getString(R.string.web_short_cut_no_permission_content);
        cancel = appCompatActivity.getString(R.string.web_short_cut_no_permission_cancel);
        sure = appCompatActivity.getString(R.string.web_short_cut_no_permission_goto);

        // Type 1 keeps the no-permission strings, type 2 switches to the creation-failure strings,
        // and type 3 builds the success message.
        if (shortCutType == 2) {
            title = appCompatActivity.getString(R.string.web_short_cut_create_fail_title);
            content = appCompatActivity.getString(R.string.web_short_cut_create_fail_content);
            cancel = appCompatActivity.getString(R.string.web_short_cut_create_fail_cancel);
            sure = appCompatActivity.getString(R.string.web_short_cut_create_fail_goto);
        } else if (shortCutType == 3) {
            title = appCompatActivity.getString(R.string.web_short_cut_create_fail_title);
            String gameName = "";
            boolean hasGift = false;
            MiniGameInfo miniGameInfo = FinAppProcessDataManager.INSTANCE.getMiniGameInfo();
            if (miniGameInfo != null) {
                gameName = miniGameInfo.getGameName();
                hasGift = miniGameInfo.getHasGift();
            }
            if (!TextUtils.isEmpty(gameName)) {
                // For example, a 12-character name becomes its first 9 characters plus "...", 12
                // characters in all.
                int maxLength = 9;
                if (gameName.length() > maxLength) {
                    gameName = gameName.substring(0, maxLength) + "...";
                }
            }
            // The gift variant of the success text is chosen when the game info reports a gift.
            // The name fills the format placeholder and is empty when no info exists.
            if (hasGift) {
                content = String.format(appCompatActivity.getString(R.string.web_short_cut_create_success_content_gift), gameName);
            } else {
                content = String.format(appCompatActivity.getString(R.string.web_short_cut_create_success_content), gameName);
            }

            // The success dialog gets an empty cancel label.
            cancel = "";
            sure = appCompatActivity.getString(R.string.web_short_cut_create_success_cancel);
        }
        return new ShortCutTipsDialogBean(title, content, cancel, sure);
    }

    private void openTipsDialog(AppCompatActivity appCompatActivity, ShortcutListener shortcutListener, int shortCutType) {
        // Returns early while an earlier dialog is still showing, so this class shows at most one
        // at a time. A dialog that is no longer showing is replaced.
        if (shortcutTipsDialog != null) {
            if (shortcutTipsDialog.getDialog() != null && shortcutTipsDialog.getDialog().isShowing()) {
                return;
            }
        }

        ShortCutTipsDialogBean shortCutTipsDialogBean = getTipsBean(appCompatActivity, shortCutType);
        shortcutTipsDialog = new ShortcutTipsDialog(shortCutTipsDialogBean, shortcutListener, shortCutType);
        DialogFragment dialogFragment = shortcutTipsDialog;
        FragmentManager fragmentManager = appCompatActivity.getSupportFragmentManager();
        dialogFragment.show(fragmentManager, "shortcutDialog");
        // After the fragment is shown, the analytics agent is notified with the same tag.
        VdsAgent.showDialogFragment(dialogFragment, fragmentManager, "shortcutDialog");
    }

    private void reportDesktopAddResult(boolean result) {
        // Reports when the click flag is set or result is true, then clears the flag. execType is
        // the same fixed value from both callers.
        if (WebConstants.INSTANCE.getReportShortCutClickResult() || result) {
            WebConstants.INSTANCE.setReportShortCutClickResult(false);
            String action = "gio_desktop_results_click";
            String execType = "失败";
            GGSMDHelper.INSTANCE.reportWithGame(action, execType);
        }

    }

    public void cancelTipsShortCut() {
        // Removes a pending existence check, so no failure dialog follows.
        mHandler.removeCallbacks(shortCutRunnable);
    }

    public void pollTipsShortCut(final long delay) {
        mHandler.postDelayed(shortCutRunnable, delay);
    }

    /**
     * Clears the unknown flag first. It then asks ShortcutCore whether the stored id is on the
     * home screen, and proceeds only when both the id and the activity are set.
     */
    public final Runnable shortCutRunnable = () -> {
        WebConstants.INSTANCE.setShortCutPermissionUnknown(false);
        if (!TextUtils.isEmpty(mShortCutId)) {
            if (mActivity != null) {
                ShortcutCore shortcutCore = ShortcutCore.Companion.getINSTANCE();
                boolean isOnHomeScreen = shortcutCore.fetchExitShortcut(mActivity, mShortCutId);
                if (!isOnHomeScreen) {
                    //未找到对应的快捷方式
                    //弹出创建失败的提示：
                    ShortcutListener shortcutListener = () -> {
                    };
                    // Type 2 uses a no-op listener, so the dialog's action does nothing extra
                    // here.
                    openTipsDialog(mActivity, shortcutListener, 2);
                    reportDesktopAddResult(true);
                }
            }
        }
    };

    public void transShowQuickDialogStatus() {
        // Clears the unknown flag after 500 ms unless cancelTransShowQuickStatus removes the
        // runnable first.
        mHandler.postDelayed(shortCutStatusRunnable, 500L);
    }


    public void cancelTransShowQuickStatus() {
        mHandler.removeCallbacks(shortCutStatusRunnable);
    }

    public final Runnable shortCutStatusRunnable = () -> WebConstants.INSTANCE.setShortCutPermissionUnknown(false);

    //显示创建成功的tips
    public void createShortSuccessTips() {
        //弹出创建成功的提示：
        ShortcutListener shortcutListener = () -> {
        };
        if (mActivity != null) {
            // Skips a finishing activity so that no dialog fragment is shown on an activity that
            // is going away.
            if (mActivity.isFinishing()) {
                return;
            }
            openTipsDialog(mActivity, shortcutListener, 3);
        }

    }

    public void dismissTipsDialog() {
        // The flag is cleared even when there is no dialog to dismiss.
        WebConstants.INSTANCE.setShortCutPermissionUnknown(false);
        // Dismisses only when the fragment currently holds a dialog.
        if (shortcutTipsDialog != null && shortcutTipsDialog.getDialog() != null) {
            shortcutTipsDialog.dismiss();
        }
    }

}
