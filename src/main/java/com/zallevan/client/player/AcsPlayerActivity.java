/*
 * A full-screen activity that hosts the player fragment for a streaming session and routes input,
 * UI messages and exit flows around it. Key and motion events go first to the gamepad handler.
 * After that they go to the player fragment when no view has focus, or to normal dispatch
 * otherwise. A Handler backed by handleMessage is shared with the loading view and auth layout and
 * drives loading completion, orientation, stats and countdown display, slot user lists, and
 * termination with optional retry. onCreate reads launch flags, builds the views, applies
 * orientation and starts loading. loadUserInfo then polls once a second until slot info with a
 * user id exists. Every exit path ends in stopAndFinish or finish.
 */
package com.zallevan.client.player;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zallevan.client.api.CloudAppClient;
import com.zallevan.client.utils.Utils;
import com.zallevan.client.utils.notch.NotchScreenManager;
import com.zallevan.client.widget.AuthLayout;
import com.zallevan.client.widget.CloudAppLoadingView;
import com.zallevan.client.widget.HorizontalControlLayout;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cylara.acsdk.adapter.AcsInputEx;
import com.cylara.acsdk.core.Slot;
import com.cylara.acsdk.widget.PlayerFragment;
import com.cylara.utils.BSLog;
import com.sq.sdk.zennorio.R;
import com.sqtech.client.playerextra.gamepad.GamepadHandler;

import org.json.JSONObject;

import zennorio.monitor.perf.PlatformHelper;
import qsch.for_.sq.sq.PlayerBackend;
import app.common.util.AppContext;
import app.common.util.Logs;
import cloud.braretro.client.helper.CommonDialog;
import cloud.braretro.client.helper.PlayerService;

/**
 * <p>
 * Activity shows user interface in fragment and do some key event process.
 **/

public final class AcsPlayerActivity extends Activity
        implements Handler.Callback, View.OnClickListener, GamepadHandler.Callback {

    public Slot userSlot;
    public PlayerFragment playerFragment;

    public Handler handler;

    public View spaceView;

    public HorizontalControlLayout controlLayout; // 横向控制条
    public TextView countdownView;  // 倒计时

    public AuthLayout authLayout;
    public FrameLayout userListFrame;  // 授权用户列表布局
    public LinearLayout userListLayout;  // 授权用户列表详情布局
    public LinearLayout loadingTextContainer;
    public CloudAppLoadingView loadingView;
    public TextView exitButton;
    public TextView shareButton;
    public long lastBackPressTime = 0;
    public int orientation = -1;
    public CommonDialog errorDialog;
    public CommonDialog exitDialog;

    public boolean fastLaunch = false;
    public boolean showMenu;
    public boolean showProfile;

    public TextView profileInfo;

    public GamepadHandler gamepadHandler = null;
    public String packageName;

    /**
     * These static wrappers are called from anonymous inner classes and simply forward to the
     * instance.
     */
    public static void exitActivity(AcsPlayerActivity activity, int code) {
        activity.stopAndFinish(code);
    }

    public static void refreshLayout(AcsPlayerActivity activity) {
        activity.refreshOrientation();
    }

    public static HorizontalControlLayout getControlLayout(AcsPlayerActivity activity) {
        return activity.controlLayout;
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent motion) {
        if (gamepadHandler != null &&
                gamepadHandler.dispatchGenericMotionEvent(motion)) {
            return true;
        }
        return super.dispatchGenericMotionEvent(motion);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back and volume keys get default handling but are always reported as unhandled. The
        // gamepad and player never see them, while onBackPressed and system volume still run.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                || event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP
                || event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN) {
            super.dispatchKeyEvent(event);
            return false;
        }
        View view = getCurrentFocus();
        if (gamepadHandler != null &&
                gamepadHandler.dispatchKeyEvent(event)) {
            return true;
        }
        // With nothing focused, keys go to the player fragment.
        if (view == null) {
            return dispatchToPlayer(event);
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    /**
     * Always reports the event as consumed, whatever the fragment did with it.
     */
    public boolean dispatchToPlayer(KeyEvent event) {
        playerFragment.dispatchKeyEvent(event);
        return true;
    }

    public void bindButtons() {
        shareButton = (TextView) findViewById(R.id.anchor_share);
        exitButton = (TextView) findViewById(R.id.anchor_exit);
        shareButton.setOnClickListener(this);
        exitButton.setOnClickListener(this);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Each call resets the shared Resources to a default Configuration. This includes calls made
     * inside handleMessage and when building dialogs, so values such as font scale revert to their
     * defaults on this screen.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // For the termination case, arg1 carries the result code; for the orientation case, it
        // carries the orientation value.
        int code = msg.arg1;
        Logs.debug("AcsPlayerActivity",
                "==== handleMessage =====" + msg.what + " code is " + code);
        switch (msg.what) {
            // These message codes only end the loading animation.
            case 5:
            case 32:
            case 1202:
                loadingView.finishLoading();
                break;
            case 1200:
                Logs.debug("AcsPlayerActivity", "MSGID_UI_EXIT");
                stopAndFinish(0);
                break;
            case 1210:
                Logs.debug("MSGID_UI_ORIENTATION", "" + msg.arg1);
                setOrientation(msg.arg1);
                break;
            case 1208:
                CloudAppCallbackDispatcher.parseResolution(msg.obj.toString());
                break;
            case 1201:
                String errorMessage = (String) msg.obj;
                // A retry is considered if either the last retry code or this code is retryable.
                // It is taken only while RetryHelper still allows another attempt.
                boolean retrying = RetryHelper.getInstance().isRetryableError(RetryHelper.getInstance().getLastRetryCode()) || RetryHelper.getInstance().isRetryableError(msg.arg1);
                retrying = retrying && RetryHelper.getInstance().canRetry();
                Logs.debug("AcsPlayerActivity", String.format("===handleTermination code is %s , message is %s== retrying is %s  setup state is %s ", code, errorMessage, RetryHelper.getInstance().isRetrying(), PlayerService.getInstance().isStateReady()));
                if (retrying) {//如果重试就不回调
                    // During a retry, the failure callback is skipped. Termination is only posted
                    // when isPlayingFlagSet is false.
                    if (!PlayerService.getInstance().isPlayingFlagSet()) {
                        PlayerService.getInstance().uiPostTermination(code, !TextUtils.isEmpty(errorMessage) ? errorMessage + "" : "");
                        PlayerService.getInstance().onTerminatedAll(false);
                    }
                    Logs.debug("AcsPlayerActivity", String.format(" retrying , no handle "));
                    // Returning false marks the message unhandled and skips the failure callback,
                    // the loading error and the terminate dialog.
                    return false;
                }
                // The failure callback fires even when the message is empty. Only the loading
                // error and the terminate dialog need text.
                CloudAppCallbackDispatcher.callbackFailure(code, errorMessage);
                Logs.debug("AcsPlayerActivity", "MSGID_UI_TERMINATE" + msg.obj);
                if (TextUtils.isEmpty(errorMessage)) {
                    Logs.debug("AcsPlayerActivity", "errorMessage is null" + msg.obj);
                    return false;
                }
                loadingView.onError(errorMessage);
                terminateWithMessage(errorMessage);
                break;
            case 10003:
                try {
                    // obj is a JSON string. When from.permissions.control equals 1, the sender's
                    // token is audited for control rights. A missing from or permissions object
                    // throws, and the exception is only printed.
                    JSONObject data = new JSONObject((String) msg.obj);
                    JSONObject from = data.optJSONObject("from");
                    String user = from.optString("token");
                    if (from.optJSONObject("permissions").optInt("control") == 1) {
                        CloudAppClient.rightsAudit("control", user, 1, "AUDITOR");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1206:
                String messageData = (String) msg.obj;
                // The same parsed stats feed both the on-screen profile text and the control bar.
                JSONObject profileJson = CloudAppCallbackDispatcher.parseStats(messageData);
                CloudAppCallbackDispatcher.parseAndNotifyProfile(messageData);
                profileInfo.setText(profileJson.toString());
                controlLayout.setProfile(profileJson.toString());
                break;
            case 5014:
                Logs.debug("AcsPlayerActivity", "waiting reconnect");
                break;
            case 1209:
                Logs.debug("MSGID_UI_SLOTS_INFO", "" + msg.obj);
                // Unlike the string payloads, obj here must already be a JSONObject.
                authLayout.addUsers((JSONObject) msg.obj);
                break;
            case 11:
                CloudAppCallbackDispatcher.dispatchMessage(this, msg.obj.toString());
                break;
            case 1217:
                stopAndFinish(0);
                break;
            case 5012:
                // obj must be a boxed Long holding the remaining time. It is formatted into the
                // expired-time string and rendered as HTML.
                final long leftTime = (Long) msg.obj;
                CloudAppCallbackDispatcher.notifyExpiredTick(this, leftTime);
                countdownView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(countdownView, View.VISIBLE);
                String htmlText = String.format(getString(R.string.expired_time_text), Utils.formatDuration(leftTime));
                countdownView.setText(Html.fromHtml(htmlText));
                break;
            case 5021006:
                String string = getResources().getString(R.string.expired_end);
                // Because this code is not -1, confirming the dialog finishes and then reports the
                // failure instead of stopping the client.
                showTerminateDialog(5021006, string);
                break;
            case 5009:
                if (countdownView != null) {
                    countdownView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(countdownView, View.GONE);
                }
                break;
            case 5013:
                showControlLayout();
                break;
            default:
                break;
        }
        // Every case that breaks out of the switch, including unknown codes, reports the message
        // as handled.
        return true;
    }

    @Override
    public void onBackPressed() {
        // While playing, back is forwarded to the remote session as a key tap. Otherwise the
        // double-press exit rule applies.
        if (CloudAppClient.isPlaying()) {
            AcsInputEx.sendKeyTap(KeyEvent.KEYCODE_BACK);
        } else {
            handleBackPress();
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        CloudAppClient.Callback callback = CloudAppCallbackDispatcher.getCallback();
        // The share and hold-streaming buttons are delegated to the registered callback with menu
        // ids 2000 and 2001. Nothing happens if no callback is set.
        if (id == R.id.anchor_share || id == R.id.float_share) {
            if (callback != null) {
                callback.onMenuOnClick(this, 2000);
            }
        } else if (id == R.id.float_holdstreaming) {
            if (callback != null) {
                callback.onMenuOnClick(this, 2001);
            }
        } else if (id == R.id.anchor_exit || id == R.id.audience_exit || id == R.id.float_quit) {
            requestExit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acsplayer);
        NotchScreenManager.getInstance().setDisplayInNotch(this);
        Bundle intent = getIntent().getExtras();
        // These flags must be read before initViews, which uses fastLaunch and showProfile.
        // showMenu is checked later by showControlLayout.
        fastLaunch = intent.getBoolean("fastLaunch", false);
        showMenu = intent.getBoolean("show_menu", false);
        showProfile = intent.getBoolean("show_profile", false);
        Logs.debug("AcsPlayerActivity", "========mFastLaunch=====" + fastLaunch);
        BSLog.init();
        // The handler must exist before initViews, which passes it to the loading view.
        // refreshOrientation may also post a delayed retry on it.
        handler = new Handler(this);
        Logs.debug("AcsPlayerActivity", "AcsPlayerActivity onCreate ");
        initViews();
        refreshOrientation();
        startLoading();
        Bundle extras = intent;
        packageName = extras.getString("pkgName", "");
        // The gamepad handler is created last. Until then, the null checks route events straight
        // to normal or player dispatch.
        gamepadHandler = new GamepadHandler(AppContext.getContext(), packageName, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing pending messages also cancels the delayed loadUserInfo retry, so neither runs
        // against destroyed views.
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        if (null != loadingView) {
            loadingView.onDetached();
        }

        if (null != exitDialog) {
            exitDialog.dismiss();
            exitDialog = null;
        }
    }

    @Override
    public void onInputEvent(byte[] data, int length) {
        AcsInputEx.handleInputBytes(data, length);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flags are reapplied on every resume. Immersive mode is posted so it runs on a later
        // pass of the main loop.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        handler.post(new Runnable() {
            @Override
            public void run() {
                Utils.setImmersiveMode(getWindow());
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void showTerminateDialog(final int code, final String message) {
        // errorDialog is assigned only here and never cleared, so after the first terminate dialog
        // every later call is ignored.
        if (errorDialog != null) {
            Logs.warn("AcsPlayerActivity", "Already pop exit dialog!");
            return;
        }
        if (!isFinishing() && !isDestroyed()) {
            Logs.warn("AcsPlayerActivity", "Activity is not active, no handle");
            CommonDialog.Builder builder = new CommonDialog.Builder(this);
            builder.setPositiveText(getResources().getString(R.string.dialog_know));
            builder.setPositiveListener(new CommonDialog.OnDialogClickListener() {
                @Override
                public void onClick(AlertDialog dialog) {
                    // -1 comes from terminateWithMessage and stops the client before finishing.
                    // Any other code finishes first and then reports the failure to the callback.
                    if (-1 == code) {
                        exitActivity(AcsPlayerActivity.this, 0);
                    } else {
                        AcsPlayerActivity.this.finish();
                        CloudAppCallbackDispatcher.callbackFailure(code, message);
                    }
                }
            });
            builder.setMessage(message);
            builder.setCancelable(false);
            errorDialog = builder.create();
            errorDialog.show();
        } else {
            Logs.warn("AcsPlayerActivity", "Activity is not active, no handle");
        }
    }

    /**
     * 根据 orientation 设置界面，并加载用户信息
     */
    public void refreshOrientation() {
        // The orientation comes from the player service's media info. Each refresh also re-runs
        // the user-info load.
        setOrientation(PlayerService.getInstance().getMediaInfo().orientation);
        loadUserInfo();
    }

    public void initViews() {
        controlLayout = (HorizontalControlLayout) findViewById(R.id.menu_control_container);

        //点击悬浮窗以外的区域，收回悬浮
        spaceView = findViewById(R.id.space_view);
        countdownView = (TextView) findViewById(R.id.time_countdown);

        spaceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // When the control bar reports collapsed, a touch on the space view calls
                // clickControl and is consumed. Other touches pass through.
                if (getControlLayout(AcsPlayerActivity.this).isCollapsed()) {
                    getControlLayout(AcsPlayerActivity.this).clickControl();
                    return true;
                }
                return false;
            }
        });

        playerFragment = (PlayerFragment) getFragmentManager()
                .findFragmentById(R.id.fragment_player);
        // The fragment is bound to the player service and given this activity as its callback
        // before the transaction shows it.
        playerFragment.bindPlayer(PlayerService.getInstance());
        playerFragment.setCallback(this);
        playerFragment.setFragmentListener(new PlayerFragment.FragmentListener() {
            @Override
            public void onPause() {
                // 切到后台应静音，onResume 时候恢复状态
                Utils.setMuteVoice(true);
            }

            @Override
            public void onResume() {
                Utils.setMuteVoice(false);
            }
        });

        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        FragmentTransaction fragmentTransaction1 = fragmentTransaction.show(playerFragment);
        VdsAgent.onFragmentShow(fragmentTransaction, playerFragment, fragmentTransaction1);
        fragmentTransaction1.commit();

        authLayout = (AuthLayout) findViewById(R.id.user_list_portrait);

        // The user list frame is inflated without a parent. Only its inner list is handed to
        // authLayout in loadUserInfo.
        userListFrame = (FrameLayout) View.inflate(this, R.layout.view_user_list, null);
        userListLayout = (LinearLayout) userListFrame.findViewById(R.id.user_list);

        loadingView = (CloudAppLoadingView) findViewById(R.id.loading_container);
        loadingView.setFastLaunch(fastLaunch);
        Logs.debug("AcsPlayerActivity", " ======setHandler===== ");
        // The loading view gets this activity's handler, so the messages it sends arrive in
        // handleMessage.
        loadingView.setHandler(handler);
        loadingTextContainer = (LinearLayout) findViewById(R.id.loading_progress_text_container);

        profileInfo = (TextView) findViewById(R.id.profile_info);
        int visibility = showProfile ? View.VISIBLE : View.GONE;
        profileInfo.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(profileInfo, visibility);
        //刘海屏
        NotchScreenManager.getInstance().adjustDrawRect(profileInfo);
    }

    public void requestExit() {
        showExitDialog(null);
    }

    /**
     * 弹出终止提示框，确认后退出
     */
    public void terminateWithMessage(final String message) {
        showTerminateDialog(-1, message);
    }

    /**
     * 加载用户信息，未就绪时一秒后重试
     */
    public void loadUserInfo() {
        // Without slot info or with an empty user id, refreshLayout is scheduled one second later.
        // That reapplies orientation and calls this method again, repeating until a user id
        // appears. Binding the auth layout, slots and buttons happens only once that succeeds.
        userSlot = PlayerBackend.getInstance().getSlotInfo();
        Logs.debug("AcsPlayerActivity", String.format(" userinfo = %s begin ", userSlot));
        if (userSlot != null && !TextUtils.isEmpty(userSlot.userId)) {
            Logs.debug("AcsPlayerActivity", String.format(" userinfo = %s end ", userSlot));
            authLayout.bindViews(handler, userListLayout, userSlot, null);
            loadSlotsInfo();
            bindButtons();
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshLayout(AcsPlayerActivity.this);
                }
            }, 1000);
        }
    }

    /**
     * 加载缓存的 slots 信息
     */
    public void loadSlotsInfo() {
        String info = PlatformHelper.getPreferences()
                .getString("slots_info", "");
        String infoOld = PlatformHelper.getPreferences()
                .getString("slots_info_old", "");

        // Nothing is done when both cached values are empty. Each value is Base64-encoded JSON. A
        // value that fails to decode or parse keeps its raw string, is then tried as JSON again
        // below, and any failure is only printed.
        if (TextUtils.isEmpty(info) && TextUtils.isEmpty(infoOld)) {
            return;
        }

        try {
            info = new JSONObject(new String(Base64.decode(info.getBytes(), Base64.DEFAULT))).toString();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        try {
            infoOld = new JSONObject(new String(Base64.decode(infoOld.getBytes(), Base64.DEFAULT))).toString();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        Logs.debug("AcsPlayerActivity", "AuthLayout slotsInfo == " + info);
        Logs.debug("AcsPlayerActivity", "AuthLayout slotsInfoOld == " + infoOld);
        try {
            if (!TextUtils.isEmpty(info)) {
                Logs.debug("AcsPlayerActivity", "AuthLayout slotsInfo  addUsers");
                // Current slots are added as users, while the old slots are sent through
                // sendOldSlotMessage. The two are tried independently, so one failing does not
                // block the other.
                authLayout.addUsers(new JSONObject(info));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (!TextUtils.isEmpty(infoOld)) {
                Logs.debug("AcsPlayerActivity", "AuthLayout slotsInfoOld  addUsersOld");
                authLayout.sendOldSlotMessage(new JSONObject(infoOld));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showExitDialog(final String message) {
        String title;
        String description;

        // An existing exit dialog is dismissed and replaced, so repeated requests leave only one
        // on screen.
        if (exitDialog != null) {
            exitDialog.dismiss();
        }

        CommonDialog.Builder builder;
        title = getResources().getString(R.string.dialog_title);
        description = getResources().getString(R.string.exit_tip);

        // A null or empty message, as from requestExit, keeps the default exit tip.
        if (!TextUtils.isEmpty(message)) {
            description = message;
        }

        builder = new CommonDialog.Builder(this);
        builder.setIcon(R.drawable.ic_bell_white);
        builder.setTitle(title);
        builder.setMessage(description);
        builder.setNegativeText(getResources().getString(R.string.dialog_cancel));
        builder.setPositiveText(getResources().getString(R.string.dialog_confirm));
        builder.setPositiveListener(new CommonDialog.OnDialogClickListener() {
            @Override
            public void onClick(AlertDialog dialog) {
                exitActivity(AcsPlayerActivity.this, 0);
            }
        });
        // The dialog receives the current orientation, which is still -1 until setOrientation
        // first applies a value.
        builder.setOrientation(orientation);
        exitDialog = builder.create();
        exitDialog.show();
    }

    public void setOrientation(int orientation) {
        // Repeated values are ignored. The initial -1 lets the first different value apply.
        if (orientation == this.orientation) {
            return;
        }
        this.orientation = orientation;
        Logs.debug("AcsPlayerActivity", "mOrientation == " + this.orientation);
        // The loading text is hidden in portrait and shown for every other orientation value.
        if (this.orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            if (null != loadingTextContainer) {
                loadingTextContainer.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(loadingTextContainer, View.GONE);
            }
        } else {
            if (null != loadingTextContainer) {
                loadingTextContainer.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(loadingTextContainer, View.VISIBLE);
            }
        }

        // Centers the control bar vertically using the menu drawable's intrinsic height and shifts
        // it 20 dp past the left edge. Example: a screen height of 1080 and a drawable height of
        // 200 give y = 540 - 100 = 440, using integer division.
        controlLayout.setY(Utils.getScreenHeight(this) / 2 -
                getResources().getDrawable(R.drawable.float_menu_control).getIntrinsicHeight() / 2);
        controlLayout.setX(-Utils.dp2px(this, 20));
    }

    /**
     * 显示启动Loading
     */
    public void startLoading() {
        loadingView.startLoading();
    }

    public void stopAndFinish(int code) {
        // Stops the client session first, then finishes with the fade transition set in finish.
        CloudAppClient.stop();
        finish();
    }

    public void handleBackPress() {
        long now = System.currentTimeMillis();
        // A second press within 1500 ms exits. Otherwise a toast appears only if more than 2000 ms
        // have passed since the last press, and the press time is recorded. Example: presses at
        // 10000 and 11800 ms show a toast only for the first press. A press at 13000 ms then
        // exits, since only 1200 ms have passed.
        if (lastBackPressTime > 0L && now - (long) lastBackPressTime < 1500L) {
            stopAndFinish(0);
        } else {
            if (now - (long) lastBackPressTime > 2000L) {
                Toast toast =
                        Toast.makeText(this, getResources().getString(R.string.double_click2exit), Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
            lastBackPressTime = now;
        }
    }

    public void showControlLayout() {
        // The control bar appears only when show_menu was set in the launch extras.
        if (!showMenu) {
            return;
        }
        controlLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(controlLayout, View.VISIBLE);
    }

    /**
     * 根据 Bundle 拉起云游
     */
    public static void start(Bundle bundle) {
        Context context = AppContext.getContext();
        Intent intent = new Intent(context, AcsPlayerActivity.class);
        // NEW_TASK is required because the application context is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtras(bundle);
        context.startActivity(intent);
    }
}
