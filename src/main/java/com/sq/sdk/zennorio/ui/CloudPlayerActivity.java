/*
 * Runs one cloud streaming screen. onCreate reads the launch extras, builds the views, control
 * panel, player fragment and loading view, and on the first global layout calls handleConnect to
 * pick a launch path. A single Handler built on mCallback, which is also given to the player
 * fragment and the loading view, switches the float menu style, ticks the idle-dialog countdown
 * and closes the loading UI. Key and touch events refresh lastUserActionTime, and idleCheckTask,
 * run between onResume and onPause, raises the idle dialog after idleTimeout seconds without
 * input. Every dialog uses the one alertDialog slot, and each show method dismisses the dialog
 * already in it first.
 */
package com.sq.sdk.zennorio.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.zallevan.client.api.CloudAppClient;
import com.zallevan.client.launch.LaunchCost;
import com.zallevan.client.utils.Utils;
import com.zallevan.client.utils.notch.NotchScreenManager;
import com.zallevan.client.widget.BaseStartLoadingView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cylara.acsdk.widget.PlayerFragment;
import com.sq.sdk.zennorio.FloatUIConfig;
import com.sq.sdk.zennorio.FrameAspectType;
import com.sq.sdk.zennorio.ICloudSdkApi;
import com.sq.sdk.zennorio.Log;
import com.sq.sdk.zennorio.R;
import com.sq.sdk.zennorio.base.BaseActivity;
import com.sq.sdk.zennorio.ui.ctrl.AbsControlPanel;
import com.sq.sdk.zennorio.ui.ctrl.ZennoRioCtlBarMini;
import com.sq.sdk.zennorio.ui.ctrl.TphdControlBar;
import com.sq.sdk.zennorio.widget.CloudPlayLoadingView;
import com.sq.sdk.zennorio.widget.LoadingView;
import com.sq.sdk.zennorio.widget.nav.NavigatorBarWidget;
import com.sq.sdk.zennorio.widget.nav.RotationWidget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

import cloud.torteren.session.AppConfig2;
import cloud.torteren.session.CloudLauncher;
import cloud.torteren.session.CloudPhoneConfig;
import cloud.torteren.session.CloudPreferences;
import cloud.torteren.session.CloudStartParams;
import app.cloud.game.client.ScreenUtils;
import cloud.torteren.session.DeviceFeatures;
import cloud.torteren.session.core.ClickRegistry;
import cloud.torteren.session.core.LifecycleCallback;
import cloud.torteren.session.core.loading.TransferLoadingUtils;
import app.cloud.touch.ChoiceDialog;
import app.cloud.touch.CloudPlayDialog;
import app.cloud.touch.DialogFactory;

/**
 * Implements View.OnClickListener so the activity itself can be registered as the listener for the
 * control panel's menu buttons, the space view and ClickRegistry. All of those clicks then go
 * through onClick.
 */
public class CloudPlayerActivity extends BaseActivity  implements View.OnClickListener {
    /**
     * Static, so it is shared by every instance. onCreate sets it to true once the SDK check
     * passes, and it is cleared only by reset(), which the switch-device click calls before
     * finishing.
     */
    public static AtomicBoolean sIsServiceRunning = new AtomicBoolean(false);
    public static int launchCount = 0;
    private AtomicBoolean mShowingEvt = new AtomicBoolean(false);
    /**
     * The identity hash is added to the tag so that log lines from different instances of this
     * activity can be told apart.
     */
    final String logTag = "CloudPlayerActivity" + hashCode();
    /**
     * The parent of the loading view. releaseLoadingView removes the view from this container.
     */
    private ViewGroup rootView;
    /**
     * The view stays visible only while the control panel's menu is open (see showListener). A
     * click on it collapses the panel, and a touch on it collapses the mini bar when that bar is
     * expanded.
     */
    private View spaceView;
    /**
     * Used for the PHONE float style. The GAME style hides it and shows miniControlBar instead, in
     * both updateFloatButtons and the 5013 message branch.
     */
    AbsControlPanel controlPanel;
    ZennoRioCtlBarMini miniControlBar;
    TphdControlBar tphdControlBar;
    private NavigatorBarWidget navigatorBar;
    private RotationWidget rotationWidget;
    BaseStartLoadingView loadingView;
    private PlayerFragment playerFragment;
    /**
     * Created in onCreate before any view is built, because createLoadingView and
     * initPlayerFragment pass it, or its callback, on. onDestroy clears its queue and sets it to
     * null.
     */
    Handler handler;
    /**
     * onCreate, onDestroy, onNewIntent, onPause and onResume each declare a local variable with
     * this name for the SDK check. Those locals hide this field, which only initControlPanel
     * writes.
     */
    boolean initialized = false;
    /**
     * Holds the requested ActivityInfo orientation, by default SCREEN_ORIENTATION_PORTRAIT (1),
     * and is passed to every dialog's setStyle. adjustSystemBar compares it with
     * Configuration.ORIENTATION_PORTRAIT, which is also 1, so any other value takes the landscape
     * branch.
     */
    int orientation = -1;
    Bundle intentExtras;
    /**
     * Stops showIdleDialog from stacking a second idle dialog. It is set to true after the dialog
     * is shown and cleared by that dialog's dismiss listener.
     */
    private AtomicBoolean isShowingDialog = new AtomicBoolean(false);
    private String pkgName;
    /**
     * Comes from the "method" intent extra. handleConnect maps it to join, share, direct or start.
     */
    private String launchMethod;
    /**
     * Seconds left on the idle dialog. The 5242881 handler branch decrements it once per second,
     * and the dialog's dismiss listener puts it back to 10.
     */
    private AtomicInteger idleCountdown = new AtomicInteger(10);
    /**
     * The progress-bar listener and the idle countdown branch both do nothing while this is false.
     */
    boolean launched = false;
    /**
     * Comes from the "hangUpTime" extra. Every exit path passes it to
     * CloudAppClient.setKeepingTime, but only when the SDK config is in debug mode.
     */
    int hangUpTime;
    /**
     * The per-device key for the saved nav-bar, resolution and mute preferences. onNewIntent
     * compares a new value against it to decide whether to switch devices.
     */
    private String userPhoneId;
    /**
     * Defaults to "cloudphone". The value "cloudapp" makes adjustSystemBar return without touching
     * stretch or margins.
     */
    private String cloudType = "cloudphone";
    /**
     * Taken from the launch config's stream options. It receives onCreate, onResume, onPause and
     * onDestroy in the same order as this activity.
     */
    private LifecycleCallback lifecycleCallback;
    LinearLayout loadingTextContainer;
    /**
     * Set by the switch-device click just before finish. The next releaseAllResources call then
     * only clears it and skips the whole teardown, so the streaming session is not exited.
     */
    private boolean transferringDevice;
    /**
     * The one slot shared by the hold, idle, exit, OK, reboot and error dialogs. Each show method
     * dismisses what is in it before building a new dialog.
     */
    private CloudPlayDialog alertDialog;
    /** When the back key last asked "press again to exit" (ms). */
    long lastIdleCheckTime;

    /**
     * Static, and does nothing unless the flag is currently set, in which case it logs and clears
     * it.
     */
    public static void reset() {
        boolean current = sIsServiceRunning.get();
        if (current) {
            Log.info("CloudPlayerActivity", "=== reset === ");
            sIsServiceRunning.set(false);
        }
    }

    /**
     * Same as notifyListener with no bundle.
     */
    void notifyAction(String action, int status, String msg) {
        notifyListener(action, status, msg, null);
    }

    /**
     * Builds {"action","status","message","bundle"} and hands it to the config's event handler
     * with code 200. With a null bundle, org.json drops the "bundle" key. Any exception from
     * building the JSON or from the handler is caught and printed, so the caller never sees it.
     * Nothing is sent when the config or its handler is missing.
     */
    void notifyListener(String action, int status, String msg, Bundle data) {
        try {
            CloudPhoneConfig startConfig = ((AppConfig2) AppConfig2.getInstance()).getLaunchParamsField();
            if (startConfig != null && startConfig.getEventHandler() != null) {
                JSONObject evt = new JSONObject();
                evt.put("action", action);
                evt.put("status", status);
                evt.put("message", msg);
                evt.put("bundle", data);
                startConfig.getEventHandler().handleCode(200, evt.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The GAME float style hides the panel and brings the mini bar to the front. Every other
     * style, or a missing config, hides the mini bar, shows the panel and passes isFirst on to
     * onFirstFrame and to the in-streaming menu button. The isShown checks avoid bringing a view
     * to the front again when it is already visible. The first global layout calls this with
     * false.
     */
    void updateFloatButtons(boolean isFirst) {
        Log.info(logTag, " openFloatButton Begin ");
        CloudPhoneConfig startConfig = ((AppConfig2) AppConfig2.getInstance()).getLaunchParamsField();
        if (startConfig != null && startConfig.getFloatUiConfig() != null &&
                startConfig.getFloatUiConfig().style == FloatUIConfig.FloatStyle.GAME) {
            if (controlPanel != null) {
                controlPanel.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(controlPanel, View.GONE);
            }
            if (miniControlBar != null && !miniControlBar.isShown()) {
                Log.info(logTag, " openFloatButton for GAME");
                miniControlBar.bringToFront();
                miniControlBar.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(miniControlBar, View.VISIBLE);
            }
        } else {
            if (miniControlBar != null) {
                miniControlBar.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(miniControlBar, View.GONE);
            }
            if (controlPanel != null && !controlPanel.isShown()) {
                Log.info(logTag, " openFloatButton for PHONE");
                controlPanel.bringToFront();
                controlPanel.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(controlPanel, View.VISIBLE);
            }
            if (controlPanel != null) {
                controlPanel.onFirstFrame(startConfig, isFirst);
                controlPanel.setEnableInStreamingMenuButton(isFirst);
            }
        }
    }

    /**
     * A saved nav-bar state wins over the config. -1 means nothing is saved, 0 means visible, and
     * any other value means hidden; for example, state 1 hides the rotation widget and sets
     * display mode GONE. With nothing saved, the bar is set up only if the config marks it
     * visible, and otherwise it is left alone.
     */
    private void updateSystemNavigatorBar() {
        CloudPhoneConfig startConfig = ((AppConfig2) AppConfig2.getInstance()).getLaunchParamsField();
        if (startConfig == null) {
            return;
        }
        int state;
        state = CloudPreferences.getNavBarState(getApplicationContext(), startConfig.getTitle());
        if (state != -1) {
            Log.info(logTag, "openSysNavigatorBar from local state " + state);
            int visbility = state == 0 ? View.VISIBLE : View.GONE;
            rotationWidget.setVisibility(visbility);
            VdsAgent.onSetViewVisibility(rotationWidget, visbility);
            if (visbility == View.VISIBLE) {
                navigatorBar.setDisplayMode(View.VISIBLE);
            } else {
                navigatorBar.setDisplayMode(View.GONE);
            }
            // Posted rather than called directly, so that adjustSystemBar runs after the
            // visibility change has been laid out and navigatorBar.getHeight() matches it.
            navigatorBar.post(() ->
                    adjustSystemBar()
            );

            if (navigatorBar != null) {
                // Reads isShown right after the mode change and saves 0 when the bar is shown, 1
                // otherwise.
                CloudPreferences.putNavBarState(getApplicationContext(), userPhoneId, navigatorBar.isShown() ? 0 : 1);
            }
            return;
        }

        // There is no saved state here. Display mode -1 is passed instead of VISIBLE or GONE, so
        // the widget itself decides, and the outcome is read back through isShown below.
        if (startConfig.isNavBarVisible()) {
            Log.info(logTag, "openSysNavigatorBar In Default ");
            rotationWidget.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rotationWidget, View.VISIBLE);
            navigatorBar.setDisplayMode(-1);
            navigatorBar.post(() ->
                    adjustSystemBar()
            );

            if (navigatorBar != null) {
                CloudPreferences.putNavBarState(getApplicationContext(), userPhoneId, navigatorBar.isShown() ? 0 : 1);
            }
        }

    }

    /**
     * Compared against the current time by idleCheckTask. It only moves forward when idle
     * detection is enabled.
     */
    private long lastUserActionTime = System.currentTimeMillis();

    /**
     * idleCheckTask calls this at most once per idle stretch, because it checks the foregroundIdle
     * flag first. It shows the idle dialog, then sends {"action":"onUserIdle"} with code 200 to
     * the event handler, if there is one.
     */
    void onUserIdle() {
        if (isActivityGone()) {
            return;
        }
        showIdleDialog(getString(R.string.sq_cloudplay_idle_dialog_tips));
        CloudPhoneConfig startConfig = ((AppConfig2) AppConfig2.getInstance()).getLaunchParamsField();
        if (startConfig != null && startConfig.getEventHandler() != null) {
            JSONObject evt = new JSONObject();
            try {
                evt.putOpt("action", "onUserIdle");
            } catch (Exception e) {
                e.printStackTrace();
            }
            startConfig.getEventHandler().handleCode(200, evt.toString());
        } else {
            Log.debug(logTag, " === onUserIdle startConfig is null or listener is null== ");
        }
    }

    /**
     * Seeds the saved profile level only on first use. If the stored value is -1 and the config
     * names a level, that level's ordinal is saved (for example 2) and the panel is asked to
     * select its default profile. A level already saved is never overwritten here.
     */
    private void loadFloatUiLevelConfig() {
        CloudPhoneConfig startConfig = ((AppConfig2) AppConfig2.getInstance()).getLaunchParamsField();
        if (startConfig != null && startConfig.getFloatUiConfig() != null) {
            ICloudSdkApi.QualityLevel level = startConfig.getFloatUiConfig().qualityLevel;
            Log.info(logTag, "readFloatUIProfileLevelConfig level " + level);
            int his = CloudPreferences.getProfileSelState(getApplicationContext(), startConfig.getTitle());
            Log.info(logTag, "readFloatUIProfileLevelConfig historyLevel" + his);
            if (his == -1) {
                if (level != null) {
                    CloudPreferences.putProfileSelState(getApplicationContext(), startConfig.getTitle(), level.ordinal());

                    if (controlPanel != null) {
                        controlPanel.selectDefaultProfile();
                    }
                }
            }
        }
    }

    /**
     * While a device transfer is pending, this only clears the flag, so the transfer keeps its
     * session. Otherwise it closes the loading UI, unhooks the fragment callback, destroys the
     * panel, clears the ClickRegistry listener and exits streaming, in that order.
     */
    void releaseAllResources() {
        Log.info(logTag, "=======> releaseAllResource mIsDoingTransferDevice " + transferringDevice);
        if (transferringDevice) {
            transferringDevice = false;
        } else {
            closeLoadingUI();

            Log.info(logTag, " unregisterListener ");

            if (playerFragment != null) {
                playerFragment.setCallback((Handler.Callback) null);
            }
            if (controlPanel != null) {
                controlPanel.onDestroy();
            }
            ClickRegistry.getInstance().onClickedListener(null);
            ((AppConfig2) AppConfig2.getInstance()).exitStreaming();
        }
    }

    /**
     * The check is on rootView, not on loadingView. onDestroy calls this only after checking that
     * loadingView is not null.
     */
    private void releaseLoadingView() {
        if (rootView != null) {
            loadingView.setHandler(null);
            rootView.removeView(loadingView);
            loadingView = null;
        }
    }

    private void openSharedDevice() {
        CloudAppClient.openSharedDevice(playerFragment, intentExtras);
    }

    /**
     * The button wired through the confirm listener only dismisses the dialog. The one wired
     * through the cancel listener stops the cloud session and finishes the activity.
     */
    private void showHoldStreamingDialog(String text) {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        CloudPlayDialog.Builder builder = new CloudPlayDialog.Builder(this);
        builder.setMessage(text);
        builder.setCancelText(getResources().getString(R.string.sq_cloudplay_cancel));
        builder.setConfirmListener(new CloudPlayDialog.ButtonListener() {
            @Override
            public void onClick(AlertDialog dialog) {
                dialog.dismiss();
                alertDialog = null;
            }
        });

        builder.setConfirmText(getString(R.string.sq_cloudplay_confirm));
        builder.setCancelListener(new CloudPlayDialog.ButtonListener() {
            @Override
            public void onClick(AlertDialog dialog) {
                if (((AppConfig2) AppConfig2.getInstance()).getSdkConfig().isDebugMode()) {
                    CloudAppClient.setKeepingTime(hangUpTime);
                }
                CloudAppClient.stop();
                finish();
            }
        });
        builder.setStyle(orientation);
        alertDialog = builder.build();
        alertDialog.show();
    }

    /**
     * Makes the panel's float button visible again only when it is GONE; an INVISIBLE button is
     * left as it is.
     */
    protected void showFloatButton() {
        if (controlPanel != null && controlPanel.getFloatButton() != null) {
            if (controlPanel.getFloatButton().getVisibility() == View.GONE) {
                View floatButton = controlPanel.getFloatButton();
                floatButton.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(floatButton, View.VISIBLE);
            }
        }
    }

    /**
     * Does nothing when the activity is gone or an idle dialog is already up. It pauses the player
     * fragment while the dialog is shown and starts one-second countdown ticks. The confirm
     * listener resets the idle state, and the cancel listener finishes the activity.
     */
    private void showIdleDialog(String text) {
        if (isActivityGone()) {
            return;
        }
        boolean isShowing = isShowingDialog.get();
        if (isShowing) {
            Log.debug(logTag, "===== showing not handle=====");
            return;
        }

        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        CloudPlayDialog.Builder builder = new CloudPlayDialog.Builder(this);
        builder.setMessage(text);
        builder.setCancelText(getString(R.string.sq_cloudplay_continue_play));
        builder.setConfirmListener(new CloudPlayDialog.ButtonListener() {
            @Override
            public void onClick(AlertDialog dialog) {
                dialog.dismiss();
                alertDialog = null;
                resetForegroundIdleState();
            }
        });
        builder.setConfirmText(getString(R.string.sq_cloudplay_back));
        builder.setCancelListener(new CloudPlayDialog.ButtonListener() {
            @Override
            public void onClick(AlertDialog dialog) {
                if (((AppConfig2) AppConfig2.getInstance()).getSdkConfig().isDebugMode()) {
                    CloudAppClient.setKeepingTime(hangUpTime);
                }
                finish();
            }
        });
        builder.setStyle(orientation);
        builder.setCancelable(true);
        // Runs on any dismissal, whether by a button, by cancelling or by clickConfirm. It clears
        // the showing flag, resumes the fragment unless the activity is ending, resets the
        // countdown to 10 and drops any queued tick, so a stale tick cannot run down the next
        // dialog.
        builder.setDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isShowingDialog.set(false);
                if (!CloudPlayerActivity.this.isFinishing() && !CloudPlayerActivity.this.isDestroyed() && playerFragment != null) {
                    playerFragment.onResume();
                }

                idleCountdown.set(10);
                if (handler != null) {
                    handler.removeMessages(5242881);
                }
            }
        });
        alertDialog = builder.build();
        alertDialog.show();
        // Playback stays paused until the dismiss listener calls onResume.
        if (playerFragment != null) {
            playerFragment.onPause();
        }
        isShowingDialog.set(true);

        // The first tick comes after 1 s. The countdown shows 9 down to 0 over ten ticks, and the
        // eleventh tick finds 0 and calls clickConfirm, about 11 s after the dialog appears.
        if (handler != null) {
            handler.sendEmptyMessageDelayed(5242881, 1000);
        }
    }

    /**
     * The default launch path, also taken for an unknown method in handleConnect.
     */
    private void startCloudApp() {
        CloudAppClient.start(playerFragment, intentExtras);
    }

    /**
     * Called from onResume. It treats the resume as fresh input and schedules the first check one
     * full timeout later, for example 300 s → 300000 ms.
     */
    protected void startForegroundIdleDetect() {
        if (isIdleDetectEnabled()) {
            Log.info(logTag, "startForegroundIdleDetect");
            updateUserActionIdleTime();
            resetForegroundIdleState();
            handler.postDelayed(idleCheckTask, idleTimeout * 1000L);
        }
    }

    /**
     * Called from every dispatched key, shortcut and touch event.
     */
    public void updateUserActionIdleTime() {
        if (isIdleDetectEnabled()) {
            lastUserActionTime = System.currentTimeMillis();
        }
    }

    /**
     * Only possible when createLoadingView ran, which initViews does before this call in onCreate.
     */
    private void startLoadingAnimation() {
        if (loadingView != null) {
            loadingView.startLoading();
        }
    }

    private long eventTimestamp;

    /**
     * Called from onPause. Removing idleCheckTask means no idle dialog can appear while the
     * activity is paused.
     */
    protected void stopForegroundIdleDetect() {
        if (isIdleDetectEnabled()) {
            Log.info(logTag, "stopForegroundIdleDetect");
            resetForegroundIdleState();
            handler.removeCallbacks(idleCheckTask);
        }
    }

    /**
     * Each entry has the form "package,label,sourceDir", and only the label is shown. For example,
     * "com.a.b,Notes,/data/app/x/base.apk" lists "Notes". A tap reports an INSTALL event mapping
     * "com.a.b" to "/data/app/x/base.apk", closes the popup and shows a toast. An empty or null
     * list only shows the toast that says no apps exist.
     */
    private void showAppUploadList(View anchorView) {
        final List<String> apps = getInstalledApps();
        if (apps != null && !apps.isEmpty()) {
            FrameLayout content = new FrameLayout(this);
            content.setBackgroundColor(0x4fced1ce);
            Log.debug(logTag, "=======strings=======" + apps.toString());
            ListView listView = new ListView(this);
            listView.setBackgroundColor(Color.WHITE);
            listView.setAdapter(new BaseAdapter() {

                public int getCount() {
                    return apps.size();
                }

                public Object getItem(int position) {
                    return apps.get(position);
                }

                public long getItemId(int position) {
                    return position;
                }

                public View getView(int position, View convertView, ViewGroup parent) {
                    TextView tv_item = (TextView) View.inflate(CloudPlayerActivity.this,
                            android.R.layout.simple_list_item_1, null);
                    String span = apps.get(position);
                    String[] spans = span.split(",");
                    tv_item.setText(spans[1]);
                    return tv_item;
                }
            });

            content.addView(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            Button closeBtn = new Button(this);
            closeBtn.setBackgroundResource(R.mipmap.sq_ic_input_close_dark);
            // A 60 dp close button pinned to the bottom-right of the popup content.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ScreenUtils.dpToPx(
                    this, 60),
                    ScreenUtils.dpToPx(this, 60));
            lp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            closeBtn.setPadding(0, 0, ScreenUtils.dpToPx(this, 100),
                    ScreenUtils.dpToPx(this, 100));
            closeBtn.setLayoutParams(lp);
            content.addView(closeBtn);

            // The popup is full-width and as tall as its content. It is closed by an item tap or
            // by the close button.
            final PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Instrumented
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    VdsAgent.onItemClick(this, adapterView, view, i, l);
                    Map<String, String> customs = new HashMap<>();
                    String span = apps.get(i);
                    String[] spans = span.split(",");
                    customs.put(spans[0], spans[2]);
                    AppConfig2.getInstance().reportEvent("INSTALL", customs);
                    if (popup != null && popup.isShowing()) {
                        popup.dismiss();
                    }
                    Toast toast =Toast.makeText(CloudPlayerActivity.this,
                            getString(R.string.sq_cloudplay_upload_app_begin) + spans[1],
                            Toast.LENGTH_SHORT);
                    toast.show();
                            VdsAgent.showToast(toast);

                }
            });
            // Centered in the anchor view's window.
            popup.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
                    VdsAgent.showAtLocation(popup, anchorView, Gravity.CENTER, 0, 0);

            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    if (popup != null) {
                        popup.dismiss();
                    }
                }
            });

        } else {
            Toast toast = Toast.makeText(this, R.string.sq_cloudplay_not_exist_app_list, Toast.LENGTH_SHORT);
            toast.show();
                    VdsAgent.showToast(toast);

        }
    }

    /**
     * Clears the idle flag and restarts the inactivity clock. Both the idle dialog's confirm and
     * startForegroundIdleDetect rely on this.
     */
    private void resetForegroundIdleState() {
        Log.info(logTag, "resetForegroundIdleState");
        foregroundIdle = false;
        updateUserActionIdleTime();
    }

    /**
     * 根据导航条显示状态调整画面边距
     */
    void adjustSystemBar() {
        if ("cloudapp".equals(cloudType)) {
            return;
        }
        if (playerFragment == null) {
            return;
        }

        View ctx = playerFragment.getView();
        if (ctx == null) {
            return;
        }
        Log.info(logTag, "adjust sysbar");
        int aspectType = CloudPreferences.getResolutionState(getApplicationContext(), userPhoneId);
        // Out-of-range values, including the -1 that means nothing is saved, fall back to
        // FRAME_ASPECT_NON.
        if ((aspectType >= 0) && (aspectType < FrameAspectType.values().length)) {
            applyFrameAspect(FrameAspectType.values()[aspectType]);
        } else {
            applyFrameAspect(FrameAspectType.FRAME_ASPECT_NON);
        }
        ViewGroup.LayoutParams params = ctx.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            if (Configuration.ORIENTATION_PORTRAIT == orientation) {
                ((ViewGroup.MarginLayoutParams) params).bottomMargin = navigatorBar
                        .isShown() ? navigatorBar.getHeight() : 0;
                ((ViewGroup.MarginLayoutParams) params).rightMargin = 0;
            } else {
                ((ViewGroup.MarginLayoutParams) params).bottomMargin = 0;
                ((ViewGroup.MarginLayoutParams) params).rightMargin = navigatorBar
                        .isShown() ? navigatorBar.getHeight() : 0;
            }
        }
        playerFragment.getView().setLayoutParams(params);
    }

    /**
     * Uses the default reopen and cancel button texts.
     */
    void showErrorMessage(String msg) {
        showErrorDialog(msg, null, null);
    }

    /**
     * Built the same way as the hold-streaming dialog: the confirm listener dismisses, and the
     * cancel listener stops the session and finishes.
     */
    void showExitConfirm(String text) {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        CloudPlayDialog.Builder builder = new CloudPlayDialog.Builder(this);
        builder.setMessage(text);
        builder.setCancelText(getResources().getString(R.string.sq_cloudplay_cancel));
        builder.setConfirmListener(new CloudPlayDialog.ButtonListener() {
            @Override
            public void onClick(AlertDialog dialog) {
                dialog.dismiss();
                alertDialog = null;
            }
        });

        builder.setConfirmText(getString(R.string.sq_cloudplay_confirm));
        builder.setCancelListener(new CloudPlayDialog.ButtonListener() {
            @Override
            public void onClick(AlertDialog dialog) {
                if (((AppConfig2) AppConfig2.getInstance()).getSdkConfig().isDebugMode()) {
                    CloudAppClient.setKeepingTime(hangUpTime);
                }
                CloudAppClient.stop();
                finish();
            }
        });
        builder.setStyle(orientation);
        alertDialog = builder.build();
        alertDialog.show();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Log.debug(logTag, "dispatchKeyEvent " + event.getKeyCode());

        // Keys but BACK go to the player fragment and still continue through the normal dispatch
        // (BACK reaches the cloud device once, from onBackPressed). Every key or touch also resets
        // the idle timer.
        if (playerFragment != null && event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
            playerFragment.dispatchKeyEvent(event);
        }

        updateUserActionIdleTime();
        return super.dispatchKeyEvent(event);
    }

    /**
     * Counts keyboard shortcuts as user activity, like keys and touches.
     */
    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        updateUserActionIdleTime();
        return super.dispatchKeyShortcutEvent(event);
    }

    /**
     * Every touch counts as user activity, whatever view ends up handling it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        updateUserActionIdleTime();
        return super.dispatchTouchEvent(ev);
    }


    /**
     * Only the cancel listener is wired, and it finishes the activity. There is no confirm
     * listener.
     */
    void showOkDialog(String text) {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        CloudPlayDialog.Builder builder = new CloudPlayDialog.Builder(this);
        builder.setMessage(text);
        builder.setConfirmText(getString(R.string.sq_cloudplay_ok));
        builder.setCancelListener(new CloudPlayDialog.ButtonListener() {
            @Override
            public void onClick(AlertDialog dialog) {
                finish();
            }
        });
        builder.setStyle(orientation);
        alertDialog = builder.build();
        alertDialog.show();
    }

    /**
     * Uses its own layout. The confirm listener dismisses the dialog and finishes. The cancel
     * listener shows a "rebooting" toast and calls reboot without dismissing the dialog.
     */
    void showRebootDialog(String text) {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        CloudPlayDialog.Builder builder = new CloudPlayDialog.Builder(this);
        builder.setLayoutRes(R.layout.custom_view_dialog_tip_reboot_ok_button);
        builder.setMessage(text);

        builder.setConfirmText(getString(R.string.sq_cloudplay_reboot));
        builder.setCancelText(getString(R.string.sq_cloudplay_back));
        builder.setConfirmListener(new CloudPlayDialog.ButtonListener() {
            @Override
            public void onClick(AlertDialog dialog) {
                dialog.dismiss();
                finish();
            }
        });
        builder.setCancelListener(new CloudPlayDialog.ButtonListener() {
            @Override
            public void onClick(AlertDialog dialog) {
                Toast toast =Toast.makeText(dialog.getContext(), "正在重启云机中，请稍等再试！",
                        Toast.LENGTH_SHORT);
                toast.show();
                        VdsAgent.showToast(toast);

                CloudAppClient.reboot();
            }
        });

        builder.setStyle(orientation);
        alertDialog = builder.build();
        alertDialog.show();
    }

    /**
     * overridePendingTransition is called after super.finish() so the activity closes with no exit
     * animation.
     */
    @Override
    public void finish() {
        super.finish();
        Log.debug(logTag, "finish");
        overridePendingTransition(0, 0);
    }

    /**
     * The cancel listener reboots the cloud device but does not dismiss the dialog. The confirm
     * listener only dismisses it.
     */
    private void showRebootConfirm(String text) {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        CloudPlayDialog.Builder builder = new CloudPlayDialog.Builder(this);
        builder.setMessage(text);
        builder.setCancelText(getResources().getString(R.string.sq_cloudplay_cancel));
        builder.setConfirmListener(new CloudPlayDialog.ButtonListener() {
            @Override
            public void onClick(AlertDialog dialog) {
                dialog.dismiss();
                alertDialog = null;
            }
        });

        builder.setConfirmText(getString(R.string.sq_cloudplay_confirm));
        builder.setCancelListener(new CloudPlayDialog.ButtonListener() {
            @Override
            public void onClick(AlertDialog dialog) {
                CloudAppClient.reboot();
            }
        });
        builder.setStyle(orientation);
        alertDialog = builder.build();
        alertDialog.show();
    }

    /**
     * Every call resets the configuration to defaults, which include fontScale 1, before returning
     * the resources. The strings and sizes loaded through it in this file therefore do not follow
     * the system font-scale setting.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * Closes the loading UI first so the dialog is not hidden behind it. Null or empty button
     * texts fall back to the default cancel and reopen strings. The confirm listener finishes the
     * activity. The cancel listener reconnects through handleConnect and shows the transfer
     * loading screen if it is not already shown.
     */
    void showErrorDialog(String text, String confirmText, String cancelText) {
        long now = System.currentTimeMillis();
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }

        closeLoadingUI();

        CloudPlayDialog.Builder builder = new CloudPlayDialog.Builder(this);
        builder.setMessage(text);

        builder.setCancelText(TextUtils.isEmpty(cancelText) ? getResources().getString(R.string.cancel) : cancelText);
        builder.setConfirmListener(new CloudPlayDialog.ButtonListener() {
            @Override
            public void onClick(AlertDialog dialog) {
                dialog.dismiss();
                alertDialog = null;
                finish();
            }
        });

        builder.setConfirmText(TextUtils.isEmpty(confirmText) ? getString(R.string.sq_cloudplay_reopen) : confirmText);
        builder.setCancelListener(new CloudPlayDialog.ButtonListener() {
            @Override
            public void onClick(AlertDialog dialog) {
                Log.info(logTag, "click reopen");
                dialog.dismiss();
                alertDialog = null;
                handleConnect();
                boolean show = TransferLoadingUtils.isTransferLoading();
                if (!show) {
                    Log.info(logTag, "alertReconnectDialog  show loadingUi  ");
                    TransferLoadingUtils.showTransferLoading(
                            CloudPlayerActivity.this,
                            ((AppConfig2) AppConfig2.getInstance()).getLaunchParamsField(),
                            true);
                }
            }
        });

        builder.setStyle(orientation);
        alertDialog = builder.build();
        alertDialog.show();
    }

    /**
     * Safe to call repeatedly: each step runs only when its loading UI is actually showing. The
     * 5242882 message and every error or exit path end up here.
     */
    void closeLoadingUI() {
        Log.debug(logTag, "----- closeLoadingUI ----- ");
        if (loadingView != null && loadingView.isLoading()) {
            loadingView.finishLoading();
        }
        boolean transferLoading = TransferLoadingUtils.isTransferLoading();
        if (transferLoading) {
            TransferLoadingUtils.dismissTransferLoading();
        }
    }

    /**
     * The profile's custom view comes first. Next is a CloudPlayLoadingView styled from the
     * profile, where a value of 0 or an empty text means not set, so that field keeps its default.
     * With no profile, an experimental device gets LoadingView, and with no config the plain
     * CloudPlayLoadingView is used. The view is given the handler and added to the container at
     * full size.
     */
    private void createLoadingView(ViewGroup container) {
        Log.debug(logTag, "createLoadingView");
        CloudPhoneConfig startConfig = ((AppConfig2) AppConfig2.getInstance()).getLaunchParamsField();
        if (startConfig != null) {
            CloudStartParams params = startConfig.getProfile();
            if (params != null) {
                if (params.customLoadingView != null) {
                    loadingView = params.customLoadingView;
                } else {
                    loadingView = new CloudPlayLoadingView(this);
                    if (params.loadingBackground != 0) {
                        ((CloudPlayLoadingView) loadingView).setBackgroundResource(params.loadingBackground);
                    }
                    if (params.loadingGifIcon != 0) {
                        ((CloudPlayLoadingView) loadingView).setLoadingGifIcon(params.loadingGifIcon);
                    }
                    if (params.loadingPngIcon != 0) {
                        ((CloudPlayLoadingView) loadingView).setLoadingPngIcon(params.loadingPngIcon);
                    }
                    if (!TextUtils.isEmpty(params.loadingText)) {
                        ((CloudPlayLoadingView) loadingView).setLoadingText(params.loadingText);
                    }
                    if (params.progressGifThumb != 0) {
                        ((CloudPlayLoadingView) loadingView).setLoadingProgressGifThumb(params.progressGifThumb);
                    }
                    if (params.progressPngThumb != 0) {
                        ((CloudPlayLoadingView) loadingView).setLoadingProgressPngThumb(params.progressPngThumb);
                    }
                    if (params.loadingTextColor != 0) {
                        ((CloudPlayLoadingView) loadingView).setLoadingTextColor(params.loadingTextColor);
                    }
                    if (params.loadingTextSize != 0) {
                        ((CloudPlayLoadingView) loadingView).setLoadingTextSize(params.loadingTextSize);
                    }
                }
            } else {
                if (DeviceFeatures.isExperimental()) {
                    loadingView = new LoadingView(this);
                } else {
                    loadingView = new CloudPlayLoadingView(this);
                }
            }
        } else {
            loadingView = new CloudPlayLoadingView(this);
        }
        loadingView.setHandler(handler);
        if (container != null) {
            container.addView(loadingView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Returns null when there is no launch config. Otherwise the format fills in the base URL, the
     * share token and pkgName, and leaves k and t empty, which gives
     * "...params?s=<token>&p=<pkg>&k=&t=".
     */
    String buildShareUrl() {
        CloudPhoneConfig profile = ((AppConfig2) AppConfig2.getInstance()).getLaunchParamsField();
        if (profile == null) {
            return null;
        }
        String url = "https://h5.example/fastcloud_h5/game.html?";
        url += "sqcloudsample://open/params?";
        String format = "%ss=%s&p=%s&k=%s&t=%s";
        // The link goes to other people, so it carries the session's share token and none of this
        // user's keys.
        return String.format(format, url, CloudAppClient.share(), pkgName, "", "");
    }

    /**
     * Launches straight into the session with the intent extras, for the "direct" method.
     */
    private void directLaunch() {
        CloudAppClient.directLaunch(playerFragment, intentExtras);
    }

    /**
     * 16:9 always turns stretch off. Any other aspect changes stretch only when the config marks
     * the nav bar visible and the bar exists: stretch is on exactly while the bar is VISIBLE. In
     * every other case the current stretch setting is kept.
     */
    private void applyFrameAspect(final FrameAspectType aspect) {
        if (FrameAspectType.FRAME_ASPECT_16_9 == aspect) {
            Log.debug(logTag, "enableStretch" + " false");
            playerFragment.enableStretch(false);
        } else {
            CloudPhoneConfig startConfig = ((AppConfig2) AppConfig2.getInstance()).getLaunchParamsField();
            if (startConfig != null && startConfig.isNavBarVisible()) {
                if (navigatorBar != null) {
                    if (navigatorBar.getVisibility() == View.VISIBLE) {
                        Log.debug(logTag, "enableStretch" + " true");
                        playerFragment.enableStretch(true);
                    } else {
                        Log.debug(logTag, "enableStretch" + " false");
                        playerFragment.enableStretch(false);
                    }
                }
            }
        }
    }

    /**
     * The nav bar is restored before the saved profile level is seeded.
     */
    void updateNavigationState() {
        updateSystemNavigatorBar();
        loadFloatUiLevelConfig();
    }

    /**
     * True once the activity is finishing or destroyed. showIdleDialog and onUserIdle return early
     * in that case.
     */
    boolean isActivityGone() {
        return this.isDestroyed() || this.isFinishing();
    }

    /**
     * Makes onUserIdle fire once per idle stretch. It is cleared when recent input is seen or the
     * idle state is reset.
     */
    private boolean foregroundIdle;

    /**
     * idleTimeout comes from the "idleTime" extra, which defaults to 0, and 0 turns detection off.
     * A non-zero timeout also needs the device to support foreground idle, otherwise detection
     * stays off.
     */
    protected boolean isIdleDetectEnabled() {
        if (idleTimeout == 0) {
            Log.info(logTag, "mIdleForegroundTimeout = " + idleTimeout);
            return false;
        }
        if (DeviceFeatures.isForegroundIdleSupported()) {
            return true;
        }
        return false;
    }

    /**
     * For request code 238, a RESULT_OK result only logs the "SCAN_RESULT" extra. It expects data
     * to be non-null in that case.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 扫描二维码/条码回传
        if (requestCode == 238 && Activity.RESULT_OK == resultCode) {
            String result = data.getStringExtra("SCAN_RESULT");
            Log.debug(logTag, "result ==" + result);
        }
    }

    /**
     * Back is ignored while the loading view is running. While playing, it is sent to the cloud
     * device instead of closing the activity. Only otherwise does the default back handling finish
     * the activity.
     */
    @Override
    public void onBackPressed() {
        Log.debug(logTag, "onBackPressed ");
        if (loadingView != null && loadingView.isLoading()) {
            Log.debug(logTag, "in-loading wait ...");
        } else {
            if (CloudAppClient.isPlaying()) {
                CloudAppClient.sendKeyBackEvent();
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * The panel is told about every click first. An external event handler may then consume the
     * click, and only clicks it leaves are matched against the built-in button ids below.
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);

        if (v == null) {
            return;
        }
        if (controlPanel != null) {
            controlPanel.notifyMenuItemClicked(v);
        }
        AppConfig2 config2 = (AppConfig2) AppConfig2.getInstance();
        CloudPhoneConfig startConfig = config2.getLaunchParamsField();
        boolean handleClickEvent = false;
        if (startConfig != null && startConfig.getEventHandler() != null) {
            handleClickEvent = startConfig.getEventHandler().onViewClick(this, v);
        }
        Log.debug(logTag, "======== handleClickEvent =======" + handleClickEvent);
        if (handleClickEvent) {
            return;
        }
        int viewId = v.getId();
        // Exit closes the loading UI before stopping, so no loading overlay is left while the
        // activity finishes.
        if (viewId == R.id.sq_cloudplay_ctrl_panel_btn_exit) {
            Log.debug(logTag, "click exit");
            if (((AppConfig2) AppConfig2.getInstance()).getSdkConfig().isDebugMode()) {
                CloudAppClient.setKeepingTime(hangUpTime);
            }
            closeLoadingUI();
            CloudAppClient.stop();
            finish();
        } else if (viewId == R.id.sq_cloudplay_ctrl_panel_btn_holdstreaming) {
            Log.debug(logTag, "click holdStreaming");
            showHoldStreamingDialog(getString(R.string.sq_cloudplay_holdstreaming_exit_tips));
        } else if (viewId == R.id.sq_cloudplay_ctrl_panel_btn_showrtt) {
            Log.debug(logTag, "click show rtt");
        } else if (viewId == R.id.sq_cloudplay_ctrl_panel_btn_reboot) {
            Log.debug(logTag, "click show rtt");
            showRebootConfirm(getString(R.string.sq_cloudplay_reboot));
        } else if (viewId == R.id.sq_cloudplay_ctrl_panel_btn_desktop) {
            Log.debug(logTag, "click back desktop");
            CloudAppClient.sendKeyHomeEvent();
            hideFloatPanel();
            showFloatButton();
        } else if (viewId == R.id.sq_cloudplay_ctrl_switch_device_clicked) {
            Log.debug(logTag, "click selected switch device ");
            transferringDevice = true;
            reset();
            finish();
        } else if (viewId == R.id.sq_cloudplay_ctrl_panel_btn_modifydevicename) {
            Log.debug(logTag, "click modify device name");
        } else if (viewId == R.id.sq_cloudplay_ctrl_panel_btn_samescreen) {
            Log.debug(logTag, "click same screen");
            TphdControlBar.showShareQrDialog(v.getContext());
            hideFloatPanel();
            showFloatButton();
        } else if (viewId == R.id.sq_cloudplay_ctrl_panel_btn_upload) {
            // When isShowFloatWindow is set, the device's app list is shown in a local popup.
            // Otherwise {"action":"onUploadLocalApps","userPhoneId":<title>} is sent to the event
            // handler.
            if (startConfig == null) {
                return;
            }
            Log.debug(logTag, "click upload app - isEnableUploadAppTest " + startConfig.isShowFloatWindow());
            if (startConfig.isShowFloatWindow()) {
                showAppUploadList(v);
            } else {
                if (startConfig.getEventHandler() != null) {
                    JSONObject evt = new JSONObject();
                    try {
                        evt.putOpt("action", "onUploadLocalApps");
                        evt.putOpt("userPhoneId", startConfig.getTitle());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    startConfig.getEventHandler().handleCode(200, evt.toString());
                } else {
                    Log.debug(logTag, " onclick btn_upload onUploadLocalApps startConfig is null or listener is null");
                }
            }
        } else if (viewId == R.id.cloud_player_space_view) {
            Log.debug(logTag, "click nothing then hide float pannel ");
            hideFloatPanel();
            showFloatButton();
        } else if (viewId == R.id.sq_cloudplay_ctrl_panel_btn_sys_nav_bar) {
            // If the rotation widget is already shown, the button is only deselected and the
            // widget is not hidden. Otherwise the widget is shown and the button selected. Either
            // way the nav bar gets display mode -1, the margins are adjusted after layout and the
            // new state is saved.
            Log.debug(logTag, "click btn sys_nav_bar ");
            if (rotationWidget != null) {
                if (rotationWidget.isShown()) {
                    v.setSelected(false);
                } else {
                    int visbility = View.VISIBLE;
                    rotationWidget.setVisibility(visbility);
                    VdsAgent.onSetViewVisibility(rotationWidget, visbility);
                    v.setSelected(true);
                }
            } else {
                v.setSelected(false);
            }

            if (navigatorBar != null) {
                navigatorBar.setDisplayMode(-1);

                navigatorBar.post(() ->
                        adjustSystemBar()
                );

                if (navigatorBar != null) {
                    CloudPreferences.putNavBarState(getApplicationContext(), userPhoneId, navigatorBar.isShown() ? 0 : 1);
                }
            }
            hideFloatPanel();
            showFloatButton();
        } else if (viewId == R.id.sq_cloudplay_ctrl_panel_btn_mute) {
            // The button's selected state is the mute flag. It is toggled, applied to the cloud
            // session and saved for this device.
            boolean targetSelected = !v.isSelected();
            v.setSelected(targetSelected);
            Log.info(logTag, "mute voice " + targetSelected);
            CloudAppClient.muteVoice(targetSelected);

            CloudPreferences.putMuteState(getApplicationContext(), userPhoneId, targetSelected);
            hideFloatPanel();
            showFloatButton();
        } else if (viewId == R.id.sq_cloudplay_ctrl_sys_nav_bar_home) {
            CloudAppClient.sendKeyHomeEvent();
        } else if (viewId == R.id.sq_cloudplay_ctrl_sys_nav_bar_back) {
            CloudAppClient.sendKeyBackEvent();
        } else if (viewId == R.id.sq_cloudplay_ctrl_sys_nav_bar_tasks) {
            CloudAppClient.sendKeyTasksEvent();
        } else if (viewId == R.id.sq_cloudplay_ctrl_panel_btn_resolution) {
            // The dialog opens with "720" preselected when the saved state equals the 16:9
            // ordinal, and with "full" in every other case, including -1.
            int activeId = CloudPreferences.getResolutionState(getApplicationContext(), userPhoneId)
                    == FrameAspectType.FRAME_ASPECT_16_9.ordinal()
                    ? R.id.sq_cloudplay_ctrl_dialog_rs_type_720 : R.id.sq_cloudplay_ctrl_dialog_rs_type_full;
            DialogFactory.showChoiceDialog(this, R.layout.sq_dialog_select, activeId,
                    new ChoiceDialog.OnChoiceListener() {
                        @Override
                        public void onSelected(int selectedId) {
                            // "720" turns stretch off only when the config marks the nav bar
                            // visible. It then requests a 16:9 frame and saves the 16:9 ordinal.
                            if (selectedId == R.id.sq_cloudplay_ctrl_dialog_rs_type_720) {
                                if (startConfig != null && startConfig.isNavBarVisible() && playerFragment != null) {
                                    Log.debug(logTag, "enableStretch" + " false");
                                    playerFragment.enableStretch(false);
                                }
                                int type = FrameAspectType.FRAME_ASPECT_16_9.ordinal();
                                Log.info(logTag, " choose 720 " + type);
                                CloudAppClient.setSpecifyFrameAspect(true, type);
                                CloudPreferences.putResolutionState(v.getContext(), userPhoneId, type);
                            } else {
                                // "full" saves the value from Utils.calRealSupportAspect.
                                // adjustSystemBar later reads that value as a FrameAspectType
                                // index, and anything out of range falls back to NON.
                                applyFrameAspect(FrameAspectType.FRAME_ASPECT_NON);
                                int aspect = Utils.calRealSupportAspect();
                                Log.info(logTag, " choose full " + aspect);
                                CloudAppClient.setSpecifyFrameAspect(true, aspect);
                                CloudPreferences.putResolutionState(v.getContext(), userPhoneId, aspect);
                            }
                        }
                    });
        } else {
            // For any other id, the panel collapses only when the id is listed in the float UI
            // config's positions; an empty or missing list collapses nothing.
            boolean isOtherTap = false;
            FloatUIConfig floatUiConfig = startConfig != null ? startConfig.getFloatUiConfig() : null;
            if (floatUiConfig != null) {
                int[] positions = floatUiConfig.positions;
                if (positions != null && positions.length > 0) {
                    for (int position : positions) {
                        if (position == viewId) {
                            isOtherTap = true;
                            break;
                        }
                    }
                }
            }
            if (isOtherTap) {
                hideFloatPanel();
                showFloatButton();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // If the SDK is not initialized, the app's launcher intent is started with CLEAR_TOP and
        // the activity finishes. onDestroy then kills the process on the same check.
        super.onCreate(savedInstanceState);
        Log.debug(logTag, "[trace] ========= onCreate ========= ");
        boolean initialized = ((AppConfig2) AppConfig2.getInstance()).isInitialized();
        if (!initialized) {
            android.util.Log.e(logTag, "Has not initial, finish and restart app ");
            Intent intent = getPackageManager()
                    .getLaunchIntentForPackage(getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return;
        }
        sIsServiceRunning.set(true);
        setContentView(R.layout.activity_cloud_player);
        NotchScreenManager.getInstance().setDisplayInNotch(this);
        intentExtras = getIntent().getExtras();
        // intentExtras must not be null here. Missing string keys give null, and a missing
        // "hangUpTime" gives 0.
        pkgName = intentExtras.getString("pkgName");
        launchMethod = getIntent().getStringExtra("method");
        hangUpTime = intentExtras.getInt("hangUpTime");
        userPhoneId = intentExtras.getString("userPhoneId");
        cloudType = intentExtras.getString("cloud_type", "cloudphone");
        // Defaults to portrait. The value is used both for setRequestedOrientation and for the
        // dialogs' style.
        orientation = getIntent().getExtras().getInt("orientation",
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The idle timeout in seconds. 0 disables idle detection.
        idleTimeout = getIntent().getExtras().getInt("idleTime", 0);
        Log.debug(logTag, "onCreate orientation = " + orientation);
        Utils.initBSLog();
        this.setRequestedOrientation(orientation);
        // Must come before initViews, because createLoadingView hands this handler to the loading
        // view.
        handler = new Handler(mCallback);

        // Order matters: initViews finds controlPanel and spaceView, which initControlPanel uses,
        // and it creates the loading view that startLoadingAnimation starts.
        initViews();
        initControlPanel();
        initPlayerFragment();
        startLoadingAnimation();

        // The connection starts on the first global layout, once the views have been measured. The
        // listener removes itself, so handleConnect runs only once from here.
        final View decorRoot = getWindow().getDecorView().getRootView();
        decorRoot.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Log.debug(logTag, "[trace] onGlobalLayout " + "entry ");
                        LaunchCost.traceCostInPartKey(intentExtras, "UI_call_activity_end");

                        decorRoot.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        updateFloatButtons(false);
                        handleConnect();
                    }
                });

        // The lifecycle callback is captured last, so its onCreate runs after the activity's own
        // setup.
        CloudPhoneConfig cloudPhoneConfig = ((AppConfig2) AppConfig2.getInstance()).getLaunchParamsField();
        if (cloudPhoneConfig != null) {
            this.lifecycleCallback = cloudPhoneConfig.getStreamOptions();
            if (lifecycleCallback != null) {
                lifecycleCallback.onCreate();
            }
        }
    }

    /**
     * Mirrors onCreate's early exit: if the SDK is not initialized, the whole process is killed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.debug(logTag, "onDestroy");

        boolean initialized = ((AppConfig2) AppConfig2.getInstance()).isInitialized();
        if (!initialized) {
            android.os.Process.killProcess(android.os.Process.myPid());
            return;
        }

        // removeCallbacksAndMessages(null) drops the queued countdown ticks, the loading-close
        // messages and idleCheckTask together.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (loadingView != null) {
            loadingView.onDetached();
            releaseLoadingView();
        }

        if (lifecycleCallback != null) {
            lifecycleCallback.onDestroy();
        }
    }

    /**
     * Acts only when the new intent carries a non-empty userPhoneId that differs from the current
     * one. It then switches devices using the "position" extra, which is 0 when missing.
     */
    @Instrumented
    @Override
    public void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        Log.info(logTag, " onNewIntent begin ");
        boolean initialized = ((AppConfig2) AppConfig2.getInstance()).isInitialized();
        if (!initialized) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            Log.info(logTag, " onNewIntent begin " + bundle.toString());
            String tmpUserPhoneId = bundle.getString("userPhoneId");
            int roomId = bundle.getInt("position");
            if (TextUtils.isEmpty(tmpUserPhoneId)) {
                return;
            }
            if (!tmpUserPhoneId.equals(userPhoneId)) {
                Log.info(logTag, "********** onNewIntent need change device ************* position = " + roomId);
                CloudPhoneConfig config = ((AppConfig2) AppConfig2.getInstance()).getLaunchParamsField();
                if (config != null) {
                    CloudLauncher.switchDevice(this, config, roomId, this);
                }
            }
        }
    }

    /**
     * Idle checks stop while paused. The transfer loading screen is shown unless the activity is
     * finishing or that screen is already up.
     */
    @Override
    public void onPause() {
        super.onPause();
        Log.debug(logTag, "onPause");
        boolean initialized = ((AppConfig2) AppConfig2.getInstance()).isInitialized();
        if (!initialized) {
            return;
        }
        if (controlPanel != null) {
            controlPanel.onPostInit();
        }
        stopForegroundIdleDetect();
        boolean showing = TransferLoadingUtils.isTransferLoading();
        Log.info(logTag,
                "isFinishing " + isFinishing() + ", isShowingTransDeviceLoading " + showing);
        if (!isFinishing() && !showing) {
            TransferLoadingUtils.showTransferLoading(this,
                    ((AppConfig2) AppConfig2.getInstance()).getLaunchParamsField(),
                    true);
        }

        if (lifecycleCallback != null) {
            lifecycleCallback.onPause();
        }
    }

    /**
     * Re-registers cloudCallback and restarts idle detection on each resume, after putting the
     * window back into immersive mode.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.debug(logTag, "onResume");
        boolean initialized = ((AppConfig2) AppConfig2.getInstance()).isInitialized();
        if (!initialized) {
            return;
        }
        Utils.setImmersiveMode(getWindow());

        CloudAppClient.setCallBack(cloudCallback);
        startForegroundIdleDetect();

        if (controlPanel != null) {
            controlPanel.onResume();
        }

        if (lifecycleCallback != null) {
            lifecycleCallback.onResume();
        }
    }

    /**
     * Turns the method string into a case number. For example, "share" becomes 1 and calls
     * openSharedDevice, and any other value, -1, falls to the default and starts the app. Called
     * from the first global layout and from the error dialog's reconnect button.
     */
    private void handleConnect() {
        Log.debug(logTag, "[trace] handleConnect method " + launchMethod);
        int method = -1;
        switch (launchMethod) {
            case "join":
                method = 0;
                break;
            case "share":
                method = 1;
                break;
            case "direct":
                method = 2;
                break;
            case "start":
                method = 3;
                break;
        }
        switch (method) {
            case 0:
                joinCloud();
                break;
            case 1:
                openSharedDevice();
                break;
            case 2:
                directLaunch();
                break;
            case 3:
            default:
                startCloudApp();
                break;
        }

    }

    // 模拟点击悬浮球以收起浮窗面板
    private void hideFloatPanel() {
        if (controlPanel != null && controlPanel.getFloatButton() != null) {
            Log.debug(logTag, " hideFloatPanel click float ball ");
            controlPanel.getFloatButton().callOnClick();
        }
    }

    /**
     * The fragment is the one declared in the layout. It gets the same mCallback as the handler,
     * so its messages go through the same switch, and it is bound to CloudAppClient before being
     * shown.
     */
    private void initPlayerFragment() {
        FragmentManager fm = getFragmentManager();
        playerFragment = (PlayerFragment) fm.findFragmentById(R.id.cloud_player_fragment_player);
        playerFragment.setCallback(mCallback);
        CloudAppClient.bindFragment(playerFragment, null);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        FragmentTransaction showTransaction = transaction.show(playerFragment);
        VdsAgent.onFragmentShow(transaction, playerFragment, showTransaction);
        showTransaction.commit();
        playerFragment.setProgressBar(getResources().getString(R.string.loading_text), new PlayerFragment.OnProgressBarListener() {
            @Override
            public void onProgressBarVisible(int visible) {
                // Progress changes before launch are ignored.
                if (!launched) {
                    Log.info(logTag, " OnProgressBarVisible has not launched return " + visible);
                    return;
                }
                Log.info(logTag, " OnProgressBarVisible " + (visible == 0));
                // 0 means visible. Unless a dialog is showing, any pending close is cancelled and
                // the transfer loading screen is shown if it is not already up.
                if (visible == 0) {
                    if (alertDialog != null && alertDialog.isShowing()) {
                        Log.info(logTag, " OnProgressBarVisible has alert dialog return ");
                        return;
                    }
                    if (handler != null && handler.hasMessages(5242882)) {
                        handler.removeMessages(5242882);
                    }
                    boolean transLoading = TransferLoadingUtils.isTransferLoading();
                    if (!transLoading) {
                        Log.info(logTag, " show loading view ");
                        TransferLoadingUtils.showTransferLoading(CloudPlayerActivity.this, ((AppConfig2) AppConfig2.getInstance()).getLaunchParamsField(), true);
                    }
                } else {
                    // Any other value replaces a pending close message with an immediate one, so
                    // the loading UI closes once.
                    if (handler != null) {
                        handler.removeMessages(5242882);
                        handler.sendEmptyMessage(5242882);
                    }
                }
            }
        });
    }

    /**
     * Shows the space view while the panel menu is open, so a tap outside the menu reaches onClick
     * and collapses it. The view becomes INVISIBLE rather than GONE when the menu closes.
     */
    private AbsControlPanel.OnMenuShownListener showListener = new AbsControlPanel.OnMenuShownListener() {

        @Override
        public void onMenuShown(boolean show) {
            if (spaceView != null) {
                int visibility = show ? View.VISIBLE : View.INVISIBLE;
                spaceView.setVisibility(visibility);
                VdsAgent.onSetViewVisibility(spaceView, visibility);
            }
        }
    };

    /**
     * Needs initViews to have run first, because it uses controlPanel and spaceView. The panel's
     * buttons and the ClickRegistry both report to this activity's onClick.
     */
    private void initControlPanel() {
        initialized = false;
        controlPanel.bindMenuButtons(((AppConfig2) AppConfig2.getInstance()).getLaunchParamsField(), this);
        controlPanel.setShownListener(showListener);
        spaceView.setOnClickListener(this);
        ClickRegistry.getInstance().onClickedListener(this);
    }

    /**
     * The loading view is added last, which puts it above the other children of the root.
     */
    private void initViews() {
        rootView = findViewById(R.id.cloud_player_root);
        spaceView = findViewById(R.id.cloud_player_space_view);
        controlPanel = findViewById(R.id.cloud_player_control_bar);
        miniControlBar = findViewById(R.id.cloud_game_control_bar_mini);
        loadingTextContainer = findViewById(R.id.loading_progress_text_container);
        tphdControlBar = findViewById(R.id.cloud_player_tphd_ctrl_bar);
        navigatorBar = findViewById(R.id.cloud_player_nav_widget);
        rotationWidget = findViewById(R.id.cloud_player_rotation_widget);

        spaceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch is consumed only to collapse an expanded mini bar. Otherwise it returns
                // false, so the click listener still fires.
                if (miniControlBar.isExpanded()) {
                    miniControlBar.collapse();
                    return true;
                }
                return false;
            }
        });

        createLoadingView(rootView);
    }

    /**
     * Every branch returns false except the countdown's auto-confirm, so the Handler's own
     * handleMessage also runs for the other messages.
     */
    private Handler.Callback mCallback = new Handler.Callback() {

        @Override
        public boolean handleMessage(@NonNull Message msg) {

            Log.debug(logTag, "handleMessage " + msg.what);
            switch (msg.what) {
                // The style defaults to PHONE when there is no config or no float UI config. GAME
                // shows the mini bar and hides the panel, and any other style does the reverse.
                case 5013:
                    FloatUIConfig.FloatStyle style = FloatUIConfig.FloatStyle.PHONE;
                    CloudPhoneConfig startConfig = ((AppConfig2) AppConfig2.getInstance()).getLaunchParamsField();
                    if (startConfig != null && startConfig.getFloatUiConfig() != null) {
                        FloatUIConfig uiConfig = startConfig.getFloatUiConfig();
                        style = uiConfig.style;
                    }
                    if (style == FloatUIConfig.FloatStyle.GAME) {
                        Log.debug(logTag, "CLOUD_APP_MSG_SHOW_FLOAT_MENU for game ");
                        if (miniControlBar != null) {
                            miniControlBar.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(miniControlBar, View.VISIBLE);
                        }

                        if (controlPanel != null) {
                            controlPanel.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(controlPanel, View.GONE);
                        }

                    } else {
                        if (miniControlBar != null) {
                            miniControlBar.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(miniControlBar, View.GONE);
                        }
                        if (controlPanel != null && !controlPanel.isShown()) {
                            Log.debug(logTag, "CLOUD_APP_MSG_SHOW_FLOAT_MENU for phone");
                            controlPanel.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(controlPanel, View.VISIBLE);
                        }
                    }
                    break;
                case 5242881:
                    // 空闲弹窗倒计时，归零后自动确认
                    Log.debug(logTag, "isLaunched = " + launched);
                    // A tick counts down only while launched and while the idle dialog is actually
                    // showing. Otherwise it stops without rescheduling.
                    if (launched && alertDialog != null && alertDialog.isShowing()
                            && isShowingDialog.get() && alertDialog instanceof CloudPlayDialog) {
                        if (idleCountdown.get() <= 0) {
                            Log.info(logTag, "idle count down <=0 auto holdstreaming and exit ");
                            alertDialog.clickConfirm();
                            return true;
                        }
                        alertDialog.updateCountDown(idleCountdown.decrementAndGet());
                        handler.sendEmptyMessageDelayed(5242881, 1000L);
                    }
                    break;
                // Sent by the progress-bar listener when the bar is no longer visible.
                case 5242882:
                    closeLoadingUI();
                    break;
            }

            return false;
        }
    };

    /**
     * Seconds, taken from the "idleTime" extra. Both the idle threshold and the check interval use
     * it.
     */
    private int idleTimeout;

    protected boolean isSystemPackage(PackageInfo pi) {
        // FLAG_SYSTEM is bit 0, so the == 1 test matches it. Apps that are updates of system apps
        // are also counted as system apps.
        boolean isSysApp = (pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1;
        boolean isSysUpd = (pi.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0;
        return isSysApp || isSysUpd;
    }

    /**
     * A live game is joined in its co-play room, which joins the session itself.
     */
    private void joinCloud() {
        // The current extras are copied with "method" forced to "join". This activity then
        // finishes.
        Intent room = new Intent(this, CloudJoinLivePlayActivity.class);
        room.putExtras(intentExtras);
        room.putExtra("method", "join");
        startActivity(room);
        finish();
    }

    /**
     * A non-empty list is cached in installableApps and returned as is on later calls. Each entry
     * is "package,label,sourceDir", and system and updated-system apps are skipped. Any failure is
     * printed and leaves whatever entries were already added.
     */
    public java.util.List<String> getInstalledApps() {

        if (this.installableApps != null && !this.installableApps.isEmpty()) {
            return this.installableApps;
        }

        try {
            List<PackageInfo> packets = getPackageManager().getInstalledPackages(
                    PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES);
            for (PackageInfo pi : packets) {
                String apk = String.format("%s,%s,%s", pi.packageName,
                        pi.applicationInfo.loadLabel(getPackageManager()).toString(),
                        pi.applicationInfo.sourceDir);
                if (isSystemPackage(pi)) {
                    continue;
                }
                this.installableApps.add(apk);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return this.installableApps;
    }

    private List<String> installableApps = new ArrayList<String>();
    /**
     * Runs every idleTimeout seconds until removed. For example, with a 300 s timeout and input 10
     * s after start, the check at 300 s sees 290 s and does nothing, and the check at 600 s sees
     * 590 s and raises idle. Detection can therefore take up to twice the timeout.
     */
    private Runnable idleCheckTask = new Runnable() {
        @Override
        public void run() {

            long timePeriod = System.currentTimeMillis() - lastUserActionTime;

            int timePeriodSecond = (int) timePeriod / 1000;
            Log.info(logTag, "timePeriod = " + timePeriod + ", timePeriodSecond " + timePeriodSecond);
            if (timePeriodSecond >= idleTimeout) {
                Log.info(logTag, "isEntryForegroundIdle = " + foregroundIdle);
                if (!foregroundIdle) {
                    foregroundIdle = true;
                    onUserIdle();
                }
            } else {
                foregroundIdle = false;
            }
            handler.postDelayed(idleCheckTask, idleTimeout * 1000L);
        }
    };

    /**
     * Registered with CloudAppClient on every onResume.
     */
    private final CloudAppClient.Callback cloudCallback = new CloudCallback(this);
}
