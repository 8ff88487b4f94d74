/*
 * Hosts a cloud-streamed game session that the user either starts or joins, with a live chat, a
 * member avatar row and scrolling danmaku overlaid on the video. onCreate reads the launch extras,
 * builds the views, binds the player fragment and shows the loading view; each onResume registers
 * this activity as the client callback and, one second later, starts or joins depending on the
 * "method" extra. Client callbacks drive the rest: success reveals the control panel, failure
 * stops the client and shows an error dialog, and status events go to the launch config's event
 * handler as JSON. Chat messages and member lists arrive through EventBus on the main thread and
 * update shared adapters. A click toggles between a 210 dp portrait layout and a landscape
 * fullscreen layout whose bottom bar is shown and then hidden through the handler.
 */
package com.sq.sdk.zennorio.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.FragmentTransaction;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallevan.client.api.CloudAppClient;
import com.zallevan.client.widget.CloudAppLoadingView;
import com.king.zxing.util.CodeUtils;
import com.cylara.acsdk.adapter.AcsPlayer;
import com.cylara.acsdk.widget.PlayerFragment;
import com.sq.sdk.zennorio.Log;
import com.sq.sdk.zennorio.R;
import com.sq.sdk.zennorio.live.LiveImMsgListAdapter;
import com.sq.sdk.zennorio.live.LiveImUserAvatarListAdapter;
import com.sq.sdk.zennorio.live.bean.LiveImMsgBean;
import com.sq.sdk.zennorio.live.bean.MemberBean;
import com.sq.sdk.zennorio.ui.ctrl.AbsControlPanel;
import com.sq.sdk.zennorio.ui.ctrl.TphdControlBar;
import com.sq.sdk.zennorio.ui.input.RightIconEditText;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.ui.widget.DanmakuView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import cloud.torteren.session.AppConfig2;
import cloud.torteren.session.CloudPhoneConfig;
import app.cloud.game.client.ScreenUtils;
import cloud.torteren.session.core.event.im.ImMemberListEvent;
import cloud.torteren.session.core.event.im.ImMessageEvent;
import app.cloud.touch.CloudPlayDialog;
import app.cloud.touch.DanmakuController;

/**
 * Acts as the client callback, the handler callback for bottom-bar show/hide messages, and the
 * click listener passed to the control panel's menu buttons.
 */
public class CloudJoinLivePlayActivity extends Activity
        implements CloudAppClient.Callback, Handler.Callback, View.OnClickListener {

    private static final String TAG = "CloudJoinLivePlayActivity";

    /**
     * Request code matched in onActivityResult, where a result carrying SCAN_RESULT is only
     * logged.
     */
    private static final int QRCODE_REQUEST_CODE = 238;
    private static final String SCAN_RESULT = "SCAN_RESULT";

    /**
     * Message.what values handled in handleMessage; the show code is sent at once and the hide
     * code five seconds later from applyScreenMode.
     */
    private static final int ACS_MSG_HIDE_MENU_BAR = 90001;
    private static final int ACS_MSG_SHOW_MENU_BAR = 90002;

    public FrameLayout videoContainer;

    public AbsControlPanel controlPanel;

    public TphdControlBar tphdControlBar;

    public CloudAppLoadingView loadingView;

    public PlayerFragment playerFragment;

    /**
     * Passed to the loading view during initPlayerViews; nothing here sets it to true.
     */
    public boolean fastLaunch = false;
    public Bundle extras;
    public String pkgName;
    public String method;
    /**
     * Last orientation reported by the client, -1 until the first report; used as the style of
     * both dialogs, not as the requested screen orientation.
     */
    public int orientation = -1;

    /**
     * Created in onCreate before the views, because initPlayerViews hands it to the loading view;
     * cleared in onDestroy, after which delayed posts are skipped.
     */
    public Handler handler;

    /**
     * Shared by the confirm and exit dialogs, so only one of them can be showing at a time.
     */
    public CloudPlayDialog confirmDialog;
    /**
     * Read from the extras and passed to the client as keeping time only when the SDK is in debug
     * mode.
     */
    public int hangUpTime;

    public RecyclerView messageListView;
    public RecyclerView messageListFullscreen;
    public RecyclerView avatarListView;
    public TextView msgSwitchView;
    public ImageView expandButton;
    public ImageView expandButtonFullscreen;
    public ViewGroup bottomBarFullscreen;

    public LiveImUserAvatarListAdapter avatarAdapter;
    /**
     * One adapter feeds both the half-screen and the fullscreen message lists, so a single notify
     * refreshes both.
     */
    public LiveImMsgListAdapter messageAdapter;

    public RightIconEditText inputText;
    public RightIconEditText fullscreenInputText;

    public DanmakuController danmakuController;

    // whether the fullscreen message list is shown
    public boolean messageVisible;

    /**
     * Flipped by orientationClickListener; true means landscape fullscreen was last requested.
     */
    public boolean fullscreen = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.debug(TAG, "onCreate");
        // The layout must be set before any findViewById call in the init methods below.
        setContentView(R.layout.activity_cloud_live_player);

        // getExtras() can return null when the intent has no extras; the lines that follow read
        // from it directly.
        extras = getIntent().getExtras();
        pkgName = extras.getString("pkgName");
        method = getIntent().getStringExtra("method");
        hangUpTime = extras.getInt("hangUpTime");


        final String userId = extras.getString("userId");
        // Defaults to 1 when the extra is absent; this requests the screen orientation but does
        // not update the orientation field.
        int orien = extras.getInt("orientation",1);
        setRequestedOrientation(orien);
        // Order matters: the views need the handler, initControlPanel needs the chat views found
        // in initPlayerViews, and the fragment is bound before loading starts.
        handler = new Handler(this);
        initPlayerViews();
        initControlPanel();
        initPlayerFragment();
        showLoading();

        // register the event bus.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onProfileReceived(String profile) {
        Log.info(TAG, "onProfileReceived ");
        if (controlPanel != null){
            // Passes the raw profile string to the control panel as RTT info.
            controlPanel.setRttInfo(profile);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the result code and the request code must match; other results are ignored.
        if (RESULT_OK == resultCode ) {
            if (requestCode == QRCODE_REQUEST_CODE) {
                String result = data.getStringExtra(SCAN_RESULT);
                Log.debug(TAG, "result ==" + result );
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.info(TAG, "onStop ");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.info(TAG, "onStart ");
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration configuration) {
        Log.info(TAG, "onConfigurationChanged " + configuration.orientation);
        super.onConfigurationChanged(configuration);
    }

    public final void initPlayerViews() {
        // Also finds the chat views and creates the danmaku controller, so initMessageLists can
        // run only after this.
        videoContainer = findViewById(R.id.sq_cloudplay_video_container);
        loadingView = findViewById(R.id.cloud_player_loading_container);
        loadingView.setFastLaunch(fastLaunch);
        loadingView.setHandler(handler);

        controlPanel = findViewById(R.id.cloud_player_control_bar);
        LinearLayout progressTextContainer = findViewById(R.id.loading_progress_text_container);
        // The user avatar inside this bar is turned off; avatars are shown by the separate avatar
        // list instead.
        tphdControlBar = (TphdControlBar) findViewById(R.id.cloud_player_tphd_ctrl_bar);
        tphdControlBar.setIsShowUserAvatar(false);

        initChatViews();

    }

    public final void initMessageLists() {
        // Avatars scroll horizontally, messages vertically; each RecyclerView gets its own layout
        // manager even though the two message lists share an adapter.
        avatarListView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        avatarAdapter = new LiveImUserAvatarListAdapter(this);
        avatarListView.setAdapter(avatarAdapter);

        messageListView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        messageListFullscreen.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // set up at one welcome message.
        List<LiveImMsgBean> msgBeans = new ArrayList<>(1);
        LiveImMsgBean msgBean = new LiveImMsgBean();
        msgBean.setMsgImageResId(R.mipmap.sq_ic_live_heart);
        msgBean.setMessage("欢迎加入一起玩! Enjoy the game together!");
        msgBeans.add(msgBean);
        // The list starts with this one welcome entry, which uses an image resource and has no
        // sender.
        messageAdapter = new LiveImMsgListAdapter(this, msgBeans);
        messageListView.setAdapter(messageAdapter);
        messageListFullscreen.setAdapter(messageAdapter);

        if (danmakuController != null) {
            // The welcome text is also sent to the danmaku controller so the overlay starts with
            // the same message.
            danmakuController.addMessage(msgBean.getMessage());
        }
        setupInputField(inputText);
        setupInputField(fullscreenInputText);
        // Both expand buttons share one listener, so either toggles the same fullscreen state.
        expandButton.setOnClickListener(orientationClickListener);
        expandButtonFullscreen.setOnClickListener(orientationClickListener);
    }

    public final void initPlayerFragment() {
        playerFragment = (PlayerFragment) getFragmentManager()
                .findFragmentById(R.id.cloud_player_fragment_player);
        // The fragment is bound to the client before the later start or join call in
        // runPendingAction uses it.
        CloudAppClient.bindFragment(playerFragment,null);

        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.show(playerFragment).commit();
    }

    public final void initControlPanel() {
        // The menu buttons report their clicks to this activity's onClick; the message lists are
        // set up here as well, after the chat views exist.
        controlPanel.bindMenuButtons(((AppConfig2) AppConfig2.getInstance()).getLaunchParamsField(), this);
        initMessageLists();
    }

    public final void showLoading() {
            loadingView.startLoading();
    }

    @Override
    public void onActionMessage(String params) {
        Log.debug(TAG, "onActionMessage   " + params);
    }


    @Override
    public void onScreenshotUpdate(String fileId, String appId) {
    }

    @Override
    public void onScreenshotAuthFailed(String message) {

    }

    @Override
    public void onScreenshotFailed(String message) {

    }

    @Override
    public void onApkInstalled(String packageName) {

    }

    @Override
    public void onApkInstallFailed(String url, String errorMsg) {

    }

    @Override
    public void onHttpResponse(String message) {

    }

    @Override
    public void onRestoreFilesDownloadComplete(String filePath) {

    }

    @Override
    public void onRestoreFilesDownloadFailure(Bundle bundle, String restoreStage, String errorCode) {

    }

    @Override
    public void onRebootSuccess() {

    }

    @Override
    public void onRebootFailed(String errMsg) {

    }

    @Override
    public void onPermissionRequest(String message) {

    }

    @Override
    public void onPermissionResult(String message) {

    }

    @Override
    public void onSuccess() {
        Log.info(TAG, "onSuccess ");
        CloudPhoneConfig config = ((AppConfig2) AppConfig2.getInstance()).getLaunchParamsField();
        if (config != null) {
            // Reports onLaunchSuccess with status 0 and the launch extras as the bundle, only when
            // a launch config exists.
            sendStatusToJs("onLaunchSuccess", 0,
                    "start success", extras);
        }
        if (null != handler) {
            // If onDestroy already cleared the handler, this reveal step is skipped and the
            // loading view stays.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // After one second the control panel gets the first-frame notice with the
                    // launch config, becomes visible, and both loading indicators are cleared.
                    controlPanel.onFirstFrame(config, true);
                    controlPanel.setVisibility(View.VISIBLE);
                    loadingView.finishLoading();
                    // the player's own 加载中… goes too once the game plays, as in cloud play
                    playerFragment.showProgressBar(false, 0);

                }
            }, 1000);
        }


    }

    @Override
    public void onFailure(final int code, final String message) {
        Log.info(TAG, "onFailure code " + code + ", message " + message);
        // The client is stopped before the finishing check, so it stops even when no dialog will
        // be shown.
        CloudAppClient.stop();
        if (isFinishing()) {
            return;
        }
        // The callback may arrive off the main thread; view changes and the dialog are posted to
        // the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingView != null) {
                    loadingView.onError(message);
                }
                // For example code 1001 with message "timeout" shows "1001 : timeout"; confirming
                // the dialog finishes the activity.
                showExitDialog(code + " : " + message);
            }
        });
        reportStatus("onFailureConnect", code, message);
    }

    @Override
    public void onTerminated() {
        // Stops the client and reports status 0 with an empty message; the activity itself stays
        // open.
        CloudAppClient.stop();
        Log.info(TAG, "onTerminated ");
        reportStatus("onTerminal", 0, "");
    }

    @Override
    public void onRetry(int time) {
        Log.debug(TAG, "onRetry errCode  " + time);
    }

    @Override
    public void onUserIdle() {
    }

    @Override
    public void onUserExit() {
        Log.info(TAG, "onUserExit");
    }

    @Override
    public void onAcquireCtrl(String msg) {

    }

    @Override
    public void onRoomInfoUpdate(String value) {
        Log.info(TAG, "onRoomInfoUpdate value is " + value);
        try {
            // Invalid JSON throws here and is caught below, so a bad payload is only printed.
            JSONObject object = new JSONObject(value);
            // Only the "roomUpdateInfo" action reaches the control bar; other actions are ignored.
            if ("roomUpdateInfo".equals(object.optString("action"))) {
                if (null != tphdControlBar) {
                    tphdControlBar.addUsers(object);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSlotsInfo(String value) {
        Log.info(TAG, "onSlotsInfo value " + value);
    }

    @Override
    public void onExtMessageReceived(Activity currentActivity, String message) {
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public void onPayment(Activity activity, String uid) {

    }

    @Override
    public void onMenuOnClick(Activity curActivity, int eventCode) {
        Log.debug(TAG, String.format("menu code is %s  ", eventCode));
    }

    @Override
    public void onOrientationChange(int orientation) {
        Log.debug(TAG, String.format(" onOrientationChange  orientation = %s ", orientation));
        // A repeat of the stored orientation is ignored, so only actual changes are logged and
        // stored.
        if (orientation == this.orientation) {
            return;
        } else {
            this.orientation = orientation;
        }
        Log.info(TAG, "mOrientation == " + this.orientation);
    }

    @Override
    public void onExpiredTick(Activity activity, long seconds) {
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.debug(TAG, "onResume");
        // Reapplied on every resume, since system bars can come back while the activity is in the
        // background.
        setImmersiveMode(getWindow());

        // The callback is registered before the delayed start so that the client's results reach
        // this activity.
        CloudAppClient.setCallBack(this);
        // start or join the session a moment after the activity is shown
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                runPendingAction();
            }
        }, 1000);

        if (danmakuController != null) {
            // Danmaku scrolling follows the activity lifecycle: resumed here, paused in onPause,
            // released in onDestroy.
            danmakuController.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (danmakuController != null) {
            danmakuController.pause();
        }
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        return super.onRetainNonConfigurationInstance();
    }

    /**
     * Hides the status and navigation bars.
     */
    public final void setImmersiveMode(Window window) {

        if (null == window) return;

        // The window flag hides the status bar; the decor flags below also hide navigation, and
        // the sticky flag keeps bars from staying visible after a swipe.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View decorView = window.getDecorView();
        if (null == decorView) return;
        int uiOption = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View
                .SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View
                .SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;

        decorView.setSystemUiVisibility(uiOption);
        // Clearing FLAG_NOT_FOCUSABLE lets the window take key and touch focus for the player.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every non-BACK key goes to the remote player and is still dispatched locally by super;
        // BACK then reaches onBackPressed.
        if (KeyEvent.KEYCODE_BACK != event.getKeyCode()) {
            // forward every key except BACK to the remote player
            playerFragment.dispatchKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.debug(TAG, "onDestroy");
        if (danmakuController != null) {
            // Released before unregistering and clearing the handler, so pending danmaku work ends
            // with the activity.
            danmakuController.release();
        }
        // unregister eventbus
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        if (handler != null) {
            // Removes all pending messages and runnables, including the delayed start and the
            // menu-bar hide.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (loadingView != null) {
            loadingView.onDetached();
        }
    }

    /**
     * Shows or hides the fullscreen bottom bar.
     */
    @Override
    public boolean handleMessage(@NonNull Message msg) {
        if (msg == null) return false;
        // arg1 is only logged; the result depends on what alone.
        int code = msg.arg1;
        Log.info(TAG, "==== handleMessage =====" + msg.what + " code is " + code);
        switch (msg.what) {
            case ACS_MSG_HIDE_MENU_BAR:
                if (bottomBarFullscreen != null) {
                    bottomBarFullscreen.setVisibility(View.GONE);
                }
                break;
            case ACS_MSG_SHOW_MENU_BAR:
                if (bottomBarFullscreen != null) {
                    bottomBarFullscreen.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
        // Returns true for every message, including unknown codes, so none fall through to other
        // handling.
        return true;
    }

    @Override
    public void onBackPressed() {
        // While the client reports playing, BACK does nothing; otherwise default behavior finishes
        // the activity.
        if (CloudAppClient.isPlaying()) {
            // back is ignored while streaming
        } else {
            super.onBackPressed();
        }
    }

    public final void reportStatus(String event, int code, String message) {
        // Passes a null bundle; Android's JSONObject removes a key when put with null, so the JSON
        // has no "bundle" field.
        sendStatusToJs(event, code, message, null);
    }

    /**
     * Passes a status event to the page's event handler.
     */
    public final void sendStatusToJs(String event, int code, String message, Bundle data) {
        try {
            CloudPhoneConfig config = ((AppConfig2) AppConfig2.getInstance()).getLaunchParamsField();
            if (config != null) {
                // Nothing is sent when there is no launch config or it has no event handler.
                if (config.getEventHandler() != null) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("action", event);
                    jsonObject.put("status", code);
                    jsonObject.put("message", message);
                    jsonObject.put("bundle", data);
                    if (config.getEventHandler() != null) {
                        // Always uses code 200; the payload for reportStatus("onTerminal", 0, "")
                        // is {"action":"onTerminal","status":0,"message":""}.
                        config.getEventHandler().handleCode(200, jsonObject.toString());
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        if (view == null) return;
        if (controlPanel != null) {
            // Every click, whatever its view, is first reported to the control panel, then matched
            // below.
            controlPanel.notifyMenuItemClicked(view);
        }
        if (view.getId() == R.id.sq_cloudplay_ctrl_panel_btn_exit) {
            Log.debug(TAG, "click exit");
            onExitConfirm();
        } else if (view.getId() == R.id.sq_cloudplay_ctrl_panel_btn_holdstreaming) {
            Log.debug(TAG, "click holdStreaming");
            if (null != confirmDialog) {
                confirmDialog.dismiss();
            }
            AppConfig2 config = (AppConfig2) AppConfig2.getInstance();
            if (config.getSdkConfig().isDebugMode()) {
                CloudAppClient.setKeepingTime(hangUpTime);
            }
            finish();
        } else if (view.getId() == R.id.sq_cloudplay_ctrl_panel_btn_showrtt) {
            Log.debug(TAG, "click show rtt");
        } else if (view.getId() == R.id.sq_cloudplay_ctrl_panel_btn_desktop) {
            Log.debug(TAG, "click back desktop");
            // Sends a HOME key to the remote device; the local activity stays open.
            CloudAppClient.sendKeyHomeEvent();
        } else if (view.getId() == R.id.sq_cloudplay_ctrl_panel_btn_modifydevicename) {
            Log.debug(TAG, "click modify device name");
        } else if (view.getId() == R.id.sq_cloudplay_ctrl_panel_btn_samescreen) {
            Log.debug(TAG, "click same screen");
            showShareDialog(view.getContext());
        } else if (controlPanel != null && controlPanel.getFloatButton().equals(view)) {
            Log.debug(TAG, "click the float button show/hide " + controlPanel.isMenuExpanded());
            // When the menu is expanded the fullscreen bottom bar is hidden, otherwise it is
            // shown.
            if (controlPanel.isMenuExpanded()) {
                if (bottomBarFullscreen != null) {
                    bottomBarFullscreen.setVisibility(View.GONE);
                }
            } else {
                if (bottomBarFullscreen != null) {
                    bottomBarFullscreen.setVisibility(View.VISIBLE);
                }
            }
        }

    }


    @Override
    public void onExitConfirm() {
        // Routes the exit request to the confirmation dialog instead of leaving directly.
        showConfirmDialog("确定要退出吗？");
    }

    /**
     * Asks the user to confirm leaving the session.
     */
    public final void showConfirmDialog(String message) {
        // Returns without building a new dialog while the confirm or exit dialog is showing, so
        // repeated clicks open at most one.
        if (null != confirmDialog && confirmDialog.isShowing()) return;
        CloudPlayDialog.Builder builder = new CloudPlayDialog.Builder(CloudJoinLivePlayActivity.this);
        builder.setMessage(message);
        builder.setCancelText("点错了");
        builder.setCancelListener(new CloudPlayDialog.ButtonListener() {
            @Override
            public void onClick(AlertDialog dialog) {
                dialog.dismiss();
                // Clearing the field lets the next exit request build a fresh dialog.
                confirmDialog = null;
            }
        });
        builder.setConfirmText("确定");
        builder.setConfirmListener(new CloudPlayDialog.ButtonListener() {
            @Override
            public void onClick(AlertDialog dialog) {
                // Confirming stops the client and finishes; code 0 is passed but the exit path
                // here does not read it.
                exitWithCode(0);
            }
        });
        // Styled with the last client-reported orientation, which may still be -1 when no report
        // has arrived.
        builder.setStyle(orientation);
        confirmDialog = builder.build();
        confirmDialog.show();
    }

    /**
     * Shows an error message and closes the activity on confirm.
     */
    public final void showExitDialog(String message) {
        // Skipped when a dialog is already showing, so a failure during the exit prompt shows no
        // error dialog.
        if (null != confirmDialog && confirmDialog.isShowing()) {
            return;
        }
        CloudPlayDialog.Builder builder = new CloudPlayDialog.Builder(CloudJoinLivePlayActivity.this);
        builder.setMessage(message);
        builder.setConfirmText("OK");
        builder.setConfirmListener(new CloudPlayDialog.ButtonListener() {
            @Override
            public void onClick(AlertDialog dialog) {
                // Only finishes; onFailure has already stopped the client before this dialog
                // appears.
                CloudJoinLivePlayActivity.this.finish();
            }
        });
        builder.setStyle(orientation);
        confirmDialog = builder.build();
        confirmDialog.show();
    }

    public final void exitWithCode(int code) {
        // Stops the client first so the session ends before the activity closes.
        CloudAppClient.stop();
        finish();
    }

    public final void runPendingAction() {
        // "join" joins an existing room; "start" and any other value start a new session with the
        // same fragment and extras.
        switch (method) {
            case "join":
                joinRoom();
                break;

            case "start":
            default:
                startZennoRio();
                break;
        }
    }

    public final void startZennoRio() {
        CloudAppClient.start(playerFragment, extras);
    }

    public final void joinRoom() {
        CloudAppClient.join(playerFragment, extras);

    }

    @Override
    public Resources getResources() {
        // Each call overwrites the shared Resources configuration with default values, so system
        // settings such as font scale are not applied.
        Resources resources = super.getResources();
        // keep the default configuration, e.g. ignore the system font scale
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }


    @Override
    public void finish() {
        super.finish();
        Log.debug(TAG, "finish");
        // Applied after super.finish so the close uses the fade animations instead of the default
        // transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    public final void initChatViews() {
        messageListView = findViewById(R.id.sq_live_im_message_list);
        messageListFullscreen = findViewById(R.id.sq_live_im_message_list_fullscreen);
        avatarListView = findViewById(R.id.sq_live_im_consumer_avatar_list);
        // Created only once, so calling this again reattaches the existing controller to the view
        // rather than replacing it.
        if (danmakuController == null) {
            danmakuController = new DanmakuController();
        }
        danmakuController.attach((DanmakuView) findViewById(R.id.sq_live_im_message_danmaku_view));

        bottomBarFullscreen = findViewById(R.id.sq_live_im_bottom_bar_fullscreen);
        inputText = findViewById(R.id.sq_live_im_input_text);
        fullscreenInputText = findViewById(R.id.sq_live_im_input_text_fullscreen);
        expandButton = findViewById(R.id.sq_live_im_expend_btn);
        expandButtonFullscreen = findViewById(R.id.sq_live_im_expend_btn_fullscreen);
        // Captured by the click listener below, so it must be effectively final.
        final FrameLayout messageListContainer = findViewById(R.id.sq_live_im_message_list_container_fullscreen);
        msgSwitchView = findViewById(R.id.sq_live_im_msg_switch_fullscreen);
        msgSwitchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // toggle the fullscreen message list and the danmaku together
                messageVisible = !messageVisible;
                if (messageVisible) {
                    messageListContainer.setVisibility(View.VISIBLE);
                    view.setBackgroundResource(R.drawable.sq_shape_circle_white);
                } else {
                    messageListContainer.setVisibility(View.GONE);
                    view.setBackgroundResource(R.mipmap.sq_ic_damu_msg_disable);
                }
                if (danmakuController != null) {
                    if (messageVisible) {
                        danmakuController.show();
                    } else {
                        danmakuController.hide();
                    }
                }
            }
        });
    }


    /**
     * Switches between portrait half screen and landscape full screen.
     */
    public View.OnClickListener orientationClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Log.info(TAG, "clicked ");
            if (fullscreen) {
                // The orientation request and applyScreenMode run together so the layout matches
                // the new orientation without waiting for a configuration change.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                fullscreen = false;
                applyScreenMode(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                expandButton.setVisibility(View.VISIBLE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                fullscreen = true;
                applyScreenMode(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                // Only the half-screen expand button is hidden; the fullscreen one stays as the
                // way back to portrait.
                expandButton.setVisibility(View.GONE);
            }
        }
    };

    public final void setupInputField(EditText editText) {
        editText.setSingleLine(true);
        // SEND is the action shown on the keyboard; the listener below also accepts DONE.
        editText.setImeOptions(EditorInfo.IME_FLAG_NO_FULLSCREEN | EditorInfo.IME_ACTION_SEND);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_SEND) {
                    // The keyboard is hidden before the text is read and cleared.
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(
                            editText.getApplicationWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    Log.info(TAG, "etHkInput returns input: " + editText.getText().toString());
                    // Input is trimmed, so "  hi  " sends "hi"; whitespace-only input clears the
                    // field and sends nothing.
                    final String input = editText.getText().toString().trim();
                    editText.setText("");
                    if (!TextUtils.isEmpty(input)) {
                        // The chat text is sent through the player's native room chat; it appears
                        // locally only when the matching message event comes back.
                        AcsPlayer.nativeRoomChatText(input);
                    }
                }
                // Returns true for any action, so the field consumes all editor actions, not only
                // send.
                return true;
            }
        });
    }


    public final void applyScreenMode(int screenOrientation) {
        // The container's existing layout params are changed in place and set back at the end so
        // the new height takes effect.
        ViewGroup.LayoutParams layoutParams = videoContainer.getLayoutParams();
        if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            // Portrait fixes the video at 210 dp, converted to pixels for the current density.
            layoutParams.height = ScreenUtils.dpToPx(this, 210);
            findViewById(R.id.sq_cloudplay_live_halfscreen).setVisibility(View.VISIBLE);
            findViewById(R.id.sq_cloudplay_live_fullscreen).setVisibility(View.GONE);
            if (messageAdapter != null) {
                // Portrait message items get a background; landscape sets resource 0 so items over
                // the video have none.
                messageAdapter.setItemBackgroundRes(R.drawable.sq_live_im_message_item_bg);
            }
        } else {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            findViewById(R.id.sq_cloudplay_live_halfscreen).setVisibility(View.GONE);
            findViewById(R.id.sq_cloudplay_live_fullscreen).setVisibility(View.VISIBLE);
            if (messageAdapter != null) {
                messageAdapter.setItemBackgroundRes(0);
            }
            if (danmakuController != null) {
                // Landscape always shows the danmaku, whatever the message toggle last chose.
                danmakuController.show();
            }
            // show the bottom bar, then hide it again after five seconds
            if (handler != null) {
                handler.sendEmptyMessage(ACS_MSG_SHOW_MENU_BAR);
                // The hide message is sent with a delay of 5 * 1000 = 5000 ms after the immediate
                // show.
                handler.sendEmptyMessageDelayed(ACS_MSG_HIDE_MENU_BAR, 5 * 1000);
            }
        }
        videoContainer.setLayoutParams(layoutParams);
    }

    /**
     * Shows the share link as a QR code with a copy button.
     */
    public final void showShareDialog(final Context context) {
        CloudPhoneConfig config = ((AppConfig2) AppConfig2.getInstance()).getLaunchParamsField();
        // Without a launch config no dialog is shown.
        if (config == null) {
            return;
        }
        // The share token comes from the client; it is placed as the s parameter after the fixed
        // prefix.
        String token = CloudAppClient.share();
        final String pkg = pkgName;
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The link goes to other people, so it carries the session's share token and none of this
        // user's keys.
        final String shareMessage = String.format("%ss=%s" + "&p=%s&k=%s&t=%s",
                "https://zennorio.example/fastcloud_h5/game.html?" + "sqcloudsample://open/params?", token,
                pkg, "", "");
        intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        final Dialog dialog = new Dialog(context, R.style.AcsDialog);
        View view = View.inflate(context, R.layout.sq_view_qrcode, null);
        dialog.setContentView(view);

        Window dialogWindow = dialog.getWindow();
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The dialog window is made not focusable, so it does not take focus from the activity.
        dialog.getWindow()
                .setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        ImageView ivClose = view.findViewById(R.id.close);
        final ImageView ivQRCode = view.findViewById(R.id.sq_qr_code);
        TextView tvCopy = view.findViewById(R.id.sq_copy_address);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The QR code is a 300-pixel bitmap of the same text that the copy button puts on the
        // clipboard.
        Bitmap codeBitmap = CodeUtils.createQRCode(shareMessage, 300);
        ivQRCode.setImageBitmap(codeBitmap);
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip is labeled with the share-link string resource and holds the whole
                // share text.
                ClipData mClipData = ClipData.newPlainText(context.getResources()
                        .getString(R.string.sq_cloudplay_share_link), shareMessage);
                cm.setPrimaryClip(mClipData);
                Toast.makeText(context, context.getResources()
                        .getString(R.string.sq_cloudplay_share_link_copied), Toast.LENGTH_SHORT)
                        .show();
            }
        });
        dialog.show();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusImMessageReceivedEvent(ImMessageEvent event) {
        Log.info(TAG, "onEventBusImMessageReceivedEvent senderId " + event.senderId + ", message " + event.message);
        // event.senderId and event.message are read in the log line above before this null check
        // runs.
        if (event == null) return;
        LiveImMsgBean msgBean;
        if (messageAdapter != null) {
            msgBean = new LiveImMsgBean();
            msgBean.setSenderUid(event.senderId);
            msgBean.setMessage(event.message);
            messageAdapter.addData(msgBean);
            // The shared adapter refreshes both message lists; only the half-screen list scrolls
            // to the newest item, index count - 1.
            messageAdapter.notifyDataSetChanged();
            if (messageListView != null) {
                messageListView.smoothScrollToPosition(messageAdapter.getItemCount() - 1);
            }
        }

        if (danmakuController != null) {
            // Each chat message also becomes a danmaku item, whether or not the overlay is
            // currently shown.
            danmakuController.addMessage(event.message);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusImMemberListEvent(ImMemberListEvent event) {
        Log.info(TAG, "onEventBusImMessageEvent " + event.info);
        // Incremental events carry one new member in the first slot; the others replace the whole
        // avatar list.
        if (event.incremental) {
            try {
                // An empty member list throws here and is caught below, so the event is ignored.
                MemberBean member = event.members.get(0);
                List<MemberBean> data = avatarAdapter.getDataList();
                for (int i = 0, size = data.size(); i < size; i++) {
                    if (TextUtils.equals(data.get(i).getUserID(), member.getUserID())) {
                        // A member whose user ID is already in the list is dropped, so duplicate
                        // join events change nothing.
                        return;
                    }
                }
                // take the first empty seat, or append when all seats are taken
                List<MemberBean> updated = new ArrayList<>(data);
                // seat starts one past the end; for example, with six entries where index 2 has a
                // null user ID, member goes to index 2 and the list stays six long, while with no
                // null IDs it is appended as the seventh.
                int seat = updated.size();
                for (int i = 0; i < updated.size(); i++) {
                    if (updated.get(i).getUserID() == null) {
                        seat = i;
                        break;
                    }
                }
                if (seat < updated.size()) {
                    updated.set(seat, member);
                } else {
                    updated.add(member);
                }
                avatarAdapter.setData(updated);
                avatarAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        // A null or empty full list leaves the current avatars and header unchanged.
        if (event.members != null && event.members.size() > 0) {
            List<MemberBean> avatarList = new ArrayList<>(6);
            // the host (role 400) goes to the header, everyone else to the avatar list
            for (MemberBean member : event.members) {
                if (member.getRole() == 400) {
                    String nick = member.getUserID();
                    if (!TextUtils.isEmpty(member.getNickname())) {
                        nick = member.getNickname();
                    }
                    // Names longer than six characters are cut to six and given "***", so
                    // "abcdefgh" becomes "abcdef***"; an empty name falls back to a fixed label.
                    if (!TextUtils.isEmpty(nick) && nick.length() > 6) {
                        nick = nick.substring(0, 6) + "***";
                    }
                    ((TextView) findViewById(R.id.sq_live_im_master_nick)).setText(TextUtils.isEmpty(nick) ? "主播" : nick);
                    TextView focusView = findViewById(R.id.sq_live_im_master_focus);
                    // The click listener is set again on each full update; a click only changes
                    // the label text.
                    focusView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            focusView.setText("已关注");
                        }
                    });
                } else {
                    avatarList.add(member);
                }
            }
            int memberCount = avatarList.size();
            // fill up to six seats with empty placeholders
            if (memberCount < 6) {
                while (memberCount < 6) {
                    MemberBean block = new MemberBean();
                    block.setNickname("麦位" + (++memberCount));
                    // Placeholders are marked empty and given only a nickname, so the adapter can
                    // tell them from real members.
                    block.setEmpty(true);
                    avatarList.add(block);
                }
            }
            // If the adapter is missing the built list is discarded, though the header was already
            // updated.
            if (avatarAdapter != null) {
                avatarAdapter.setData(avatarList);
                avatarAdapter.notifyDataSetChanged();
            }
        }
    }

}
