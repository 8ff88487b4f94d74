/*
 * Singleton playback service, built on a player daemon, that turns native engine events,
 * stream-session errors and room-channel traffic into UI handler messages and callback dispatcher
 * calls. Errors flow from onError or handleAcsEvent into postTermination, then changeState, which
 * records the code for tracing, resolves a message, and hands it to uiPostTermination to be mapped
 * to a public failure code. Termination goes through onTerminatedAll and onTerminatedRetrying,
 * which either stops for good or hands off to the retry helper; a scheduled retry runs
 * retryRunnable on the main-looper handler, which refreshes lastBundle and relaunches through
 * doRetry. Room rights actions (grant, apply, audit, cancel, kick, close) each run on the task
 * executor and report one JSON object with action, params, result and message. The static playing
 * and stopRequested flags, lastBundle and roomChannel are the state these paths share.
 */
package cloud.braretro.client.helper;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;

import com.zallevan.client.api.CloudAppClient;
import com.zallevan.client.api.FileMimeType;
import com.zallevan.client.api.IRequestListener;
import com.zallevan.client.exception.AcsPlayerException;
import com.zallevan.client.launch.LaunchCost;
import com.zallevan.client.player.AcsPlayerActivity;
import com.zallevan.client.player.RebootHelper;
import com.zallevan.client.player.CloudAppCallbackDispatcher;
import com.zallevan.client.player.RetryHelper;
import com.zallevan.client.request.IRequestV2;
import com.zallevan.client.trace.AcsTracer;
import com.zallevan.client.utils.Utils;
import com.cylara.acsdk.adapter.AcsInputEx;
import com.cylara.acsdk.adapter.AcsPlayer;
import com.cylara.acsdk.core.Slot;
import com.cylara.acsdk.core.StreamSample;
import com.sq.sdk.zennorio.R;

import zennorio.monitor.perf.MessageDispatcher;
import zennorio.monitor.perf.PlatformHelper;
import zennorio.sdk.core.player.PlayerDaemon;
import cloud.dortavo.session.media.StreamSessionListener;
import cloud.dortavo.session.media.StreamStatus;
import client.player.license.cache.LicenseCache;
import cloudsdk.room.control.rights.RoomChannel;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sq.sdk.zennorio.live.bean.MemberBean;
import org.greenrobot.eventbus.EventBus;
import cloud.torteren.session.core.event.im.ImMemberListEvent;
import cloud.torteren.session.core.event.im.ImMessageEvent;

import org.json.JSONArray;
import org.json.JSONObject;

import app.media.stream.module.Receiver;
import qsch.for_.callback.ArgsListener;
import qsch.for_.sq.sq.PlayerBackend;
import app.common.util.AppContext;
import app.common.util.Logs;
import app.common.util.TaskExecutor;
import zennorio.player.core.api.client.CloudAppApi;
import internal.client.core.queue.QueueManager;
import qsch.ste.sq.ste.PlayerRequests;
import zennorio.player.core.request.RequestStore;
import cloud.player.core.session.SessionManager;
import zennorio.player.core.stats.PauseTracker;
import zennorio.player.core.stats.StatsReporter;

/**
 * Stream-session listener calls (onError, onTerminated, onStatsUpdate and the rest) and
 * room-channel callbacks both land on this one instance, so every path below works on the same
 * handlers and flags.
 */
public final class PlayerService extends PlayerDaemon implements StreamSessionListener, RoomChannel.Callback {
    /**
     * Static, so it is shared by every caller of the singleton. Native code 13 sets it true;
     * handlePlayerLaunch and onTerminatedAll set it false, so it is only true between a "playing"
     * event and the next launch or termination.
     */
    public static volatile AtomicBoolean playing = new AtomicBoolean(false);
    /**
     * Static stop flag. stopRetry sets it, and setStopFlag writes either value; while it is set,
     * retryRunnable and doRetry stop playback instead of relaunching.
     */
    public static volatile AtomicBoolean stopRequested = new AtomicBoolean(false);
    /**
     * Fallback launch parameters for doRetry when the current request bundle is null or empty. It
     * stays null until retryRunnable or setLastBundle fills it, and retryRunnable refreshes it
     * from the request bundle before each retry.
     */
    public Bundle lastBundle;
    /**
     * Receives expiry ticks and extension messages in customize mode, in place of the UI handler
     * messages used otherwise.
     */
    public final CloudAppCallbackDispatcher notifier = new CloudAppCallbackDispatcher();
    /**
     * Main-looper handler. It stands in when no real uiHandler is set, hosts retryRunnable and
     * creates roomChannel on the main thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Written by native codes 13 (false) and 14 (true) in handleAcsEvent.
     */
    public AtomicBoolean paused = new AtomicBoolean(false);
    /**
     * Created lazily on the main thread by initHandlers and reconnected by scheduleUiReset. It is
     * null until the first initHandlers post has run, so readers check for null.
     */
    public RoomChannel roomChannel = null;
    /**
     * Within this class it is only written by onTerminatedAll, which resets it to false.
     */
    public AtomicBoolean terminated = new AtomicBoolean(false);
    /**
     * Written through setFailureNotified.
     */
    public AtomicBoolean failureNotified = new AtomicBoolean(false);
    /**
     * Retry task posted on mainHandler. The guard order matters: paused skips silently, a last code
     * of -1 means there is nothing to retry, and a set stop flag stops playback instead of
     * retrying.
     */
    public Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            if (PlayerService.this.isPaused()) {
                Logs.info("AcsPlayerService", " retry paused ");
                return;
            }
            int errCode = RetryHelper.getInstance().getLastRetryCode();
            if (-1 == errCode) {
                Logs.info("AcsPlayerService", " lastRetryCode  is -1 , no handle  ");
                return;
            }
            if (PlayerService.getStopFlag().get()) {
                Logs.info("AcsPlayerService", " stop , no handle  ");
                PlayerService.this.stopPlayback();
                return;
            }
            // The current request bundle is read first so that fresh launch parameters win over
            // the saved copy in lastBundle.
            Bundle bundle = PlayerRequests.getRequest().getBundle();
            Logs.info("AcsPlayerService", " RetryRunnable begin lastBundle " + (bundle == null ? null : bundle.keySet()));
            // Makes sure lastBundle exists, so that doRetry's fallback copy has a bundle to read
            // from.
            if (PlayerService.getLastBundle(PlayerService.this) == null) {
                PlayerService.setLastBundle(PlayerService.this, new Bundle());
            }
            // Only a non-empty request bundle replaces the saved one; a null or empty one keeps
            // the previous parameters for the retry.
            if (bundle != null && bundle.size() != 0) {
                PlayerService.getLastBundle(PlayerService.this).clear();
                PlayerService.getLastBundle(PlayerService.this).putAll(bundle);
            }
            Logs.info("AcsPlayerService", " RetryRunnable  lastRetryCode " + errCode);
            // Both the current error code and the last retry code go to the stream helper, and the
            // value it returns is forwarded as the retry count on the last line.
            int retryResult = Rtsa2StreamHelper.getInstance().doTerminateRetry(RetryHelper.getInstance().getCurrentErrorCode(), errCode);
            // Clears pending UI messages and re-registers the room receivers before relaunching,
            // so callbacks from the old attempt do not reach the new one.
            PlayerService.getInstance().initHandlers(true);
            PlayerService.callDoRetry(PlayerService.this);
            // The UI gets message 5014 only after doRetry has started the session or joined the
            // queue.
            PlayerService.this.postToUi(5014, null);
            CloudAppCallbackDispatcher.sendRetryCount(retryResult);
        }
    };

    /**
     * Holder idiom: the JVM creates the instance when Holder is first initialized, on the first
     * getInstance call, and does so exactly once, even when threads race.
     */
    public static class Holder {
        public static final PlayerService instance = new PlayerService();
    }

    /**
     * Static bridges from here to notifyRoomRspPerm forward to an instance method or field of the
     * given service. Anonymous runnables and receivers call them with PlayerService.this.
     */
    public static void callDoRetry(PlayerService playerService) {
        playerService.doRetry();
    }

    public static void notifyRoomReqPerm(PlayerService playerService, String str) {
        playerService.notifyRoomMessage(str);
    }

    /**
     * Returns the stored bundle, so a caller can set and use it in one expression.
     */
    public static Bundle setLastBundle(PlayerService playerService, Bundle bundle) {
        playerService.lastBundle = bundle;
        return bundle;
    }

    public static RoomChannel getRoomChannel(PlayerService playerService) {
        return playerService.roomChannel;
    }

    public static RoomChannel setRoomChannel(PlayerService playerService, RoomChannel channel) {
        playerService.roomChannel = channel;
        return channel;
    }

    public static void notifyRoomCreate(PlayerService playerService, String str) {
        playerService.saveRoomState(str);
    }

    public static Bundle getLastBundle(PlayerService playerService) {
        return playerService.lastBundle;
    }

    public static void notifySlotsInfo(PlayerService playerService, String str) {
        playerService.storeSlotsInfo(str);
    }

    public static void postRightsResult(PlayerService playerService, String str) {
        playerService.sendJsonMessage(str);
    }

    public static void notifyRoomRspPerm(PlayerService playerService, String str) {
        playerService.notifyRoomResponse(str);
    }

    public static PlayerService getInstance() {
        return Holder.instance;
    }

    /**
     * Used by the deferred path of postArgsToUi, so the Message is obtained only when the
     * main-looper runnable runs.
     */
    private void postUiMessageArgs(final int what, final int arg1, final int arg2) {
        postUiMessage(Message.obtain(null, what, arg1, arg2));
    }

    /**
     * Target of handleException's delayed main-handler post.
     */
    private void postErrorUi(final int i, final String str) {
        postErrorMessage(i, str);
    }

    /**
     * Runs grantCtrl on the calling thread; sendRightsMessages is what moves it onto the executor.
     * If grantCtrl throws, action and params were never added, so the finally block sends only
     * result false and the exception message, e.g. {"result":false,"message":"timeout"}.
     */
    private void grantRights(final String token, final String permissions) {
        JSONObject jSONObject = new JSONObject();
        try {
            boolean grantCtrl = PlayerRequests.getRequest().grantCtrl(AppContext.getContext(), token, permissions);
            jSONObject.putOpt("action", "rightsAdd");
            JSONObject params = new JSONObject();
            params.putOpt("token", token);
            params.putOpt("permissions", permissions);
            jSONObject.putOpt("params", params);
            jSONObject.putOpt("result", Boolean.valueOf(grantCtrl));
            jSONObject.putOpt("message", "");
        } catch (Exception e) {
            e.printStackTrace();
            // putOpt declares JSONException, so filling in the failure fields needs its own try.
            try {
                jSONObject.putOpt("result", false);
                jSONObject.putOpt("message", e.getMessage());
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } finally {
            // Runs on success and on failure alike, so the caller always gets exactly one
            // rightsAdd reply per token.
            sendJsonMessage(jSONObject.toString());
        }
    }

    public static AtomicBoolean getStopFlag() {
        return stopRequested;
    }

    /**
     * Returns the daemon's state field, the same value getStateCode returns.
     */
    public int getState() {
        return this.state;
    }

    /**
     * Returns the looper of the daemon handler, not of uiHandler, and null before a daemon handler
     * exists.
     */
    public Looper getUiLooper() {
        Handler handler = this.daemonHandler;
        if (handler == null) {
            return null;
        }
        return handler.getLooper();
    }

    /**
     * Gives "" when not playing, and also when the base bundle has no roomSession key.
     */
    public String getRoomSession() {
        if (isPlaying()) {
            return Utils.getBaseBundle().getString("roomSession", "");
        }
        return "";
    }

    public void handleTermination(final int i, final String str) {
        postTermination(i, str);
    }

    public boolean isPlayingFlagSet() {
        return playing.get();
    }

    /**
     * Posts an empty runnable to the daemon handler, and does nothing when that handler is null.
     */
    public void postNoopToHandler() {
        Handler handler = this.daemonHandler;
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * When uiHandler is unset or is the main-looper fallback, the message is built later on
     * mainHandler instead of now.
     */
    public void postToUi(final int i, final Object obj) {
        Handler handler = uiHandler;
        if (handler == null || handler == mainHandler) {
            Logs.info("AcsPlayerService", " ========  not set ui handle ======= " + i);
            // i and obj are captured, and the Message is built when the runnable runs on the main
            // looper.
            mainHandler.post(() -> postUiMessageObj(i, obj));
            return;
        }
        postUiMessage(Message.obtain(null, i, obj));
    }

    /**
     * Maps internal and native codes to the public failure codes sent through the dispatcher.
     * Listed codes are translated, e.g. -995 and -994 both become 5021104 and 1012 stays 1012,
     * while an unlisted code such as 1005 passes through unchanged. Any exception, from the
     * screenshot step or a callback, is swallowed so the caller never sees it.
     */
    public void uiPostTermination(final int i, final String str) {
        try {
            Logs.info("AcsPlayerService", "uiPostTermination CODE is " + i);
            if (i == -1000) {
                CloudAppCallbackDispatcher.callbackFailure(5021001, str);
            } else if (i == -999) {
                CloudAppCallbackDispatcher.callbackFailure(5021100, str);
            } else if (i == -989) {
                Logs.info("AcsPlayerService", " ACSERR_RTSA_ERROR ");
                // On -989 the cached license for the session bundle is removed and the error is
                // traced before the failure is reported.
                LicenseCache.getInstance().removeLicense(SessionManager.getInstance().getSessionBundle());
                AcsTracer.getInstance().reportRtsaError(str);
                CloudAppCallbackDispatcher.callbackFailure(5021109, str);
            } else if (i == 2) {
                // For code 2 a screenshot notification is sent first, but only when the request
                // bundle carries both a screenshot callback URL and a user phone id; the failure
                // callback follows either way.
                Bundle bundle = PlayerRequests.getRequest().getBundle();
                if (bundle != null && !TextUtils.isEmpty(bundle.getString("screenshot_callback_url")) && !TextUtils.isEmpty(bundle.getString("userPhoneId"))) {
                    // The contains check keeps any value the caller set, including true, and
                    // defaults compress to false only when the key is absent.
                    if (!bundle.keySet().contains("compress")) {
                        bundle.putBoolean("compress", false);
                    }
                    CloudAppClient.notifyScreenshot(bundle, null);
                }
                CloudAppCallbackDispatcher.callbackFailure(5021103, str);
            } else if (i == 17) {
                CloudAppCallbackDispatcher.callbackFailure(5021008, str);
            } else if (i == 1001) {
                CloudAppCallbackDispatcher.callbackFailure(5021003, str);
            } else if (i == 60110017) {
                CloudAppCallbackDispatcher.callbackFailure(5021018, str);
            } else if (i == 1003) {
                CloudAppCallbackDispatcher.callbackFailure(5021004, str);
            } else if (i == 1004) {
                CloudAppCallbackDispatcher.callbackFailure(5021005, str);
            } else if (i == 10001) {
                CloudAppCallbackDispatcher.callbackFailure(5021010, str);
            } else if (i == 10002) {
                CloudAppCallbackDispatcher.callbackFailure(5021012, str);
            } else {
                // Codes not caught by the if chain are handled by this switch, and every case
                // returns right after its callback.
                switch (i) {
                    case -995:
                    case -994:
                        CloudAppCallbackDispatcher.callbackFailure(5021104, str);
                        return;
                    case -993:
                        CloudAppCallbackDispatcher.callbackFailure(5021100, str);
                        return;
                    case 1006:
                        CloudAppCallbackDispatcher.callbackFailure(5021002, str);
                        return;
                    case 1007:
                    case 1008:
                        CloudAppCallbackDispatcher.callbackFailure(5021106, str);
                        return;
                    case 1009:
                        CloudAppCallbackDispatcher.callbackFailure(5021105, str);
                        return;
                    case 1011:
                        CloudAppCallbackDispatcher.callbackFailure(5021009, str);
                        return;
                    case 1012:
                        CloudAppCallbackDispatcher.callbackFailure(1012, str);
                        return;
                    case 1013:
                        CloudAppCallbackDispatcher.callbackFailure(5021011, str);
                        return;
                    case 1014:
                        CloudAppCallbackDispatcher.callbackFailure(5021107, str);
                        return;
                    case 60110013:
                        CloudAppCallbackDispatcher.callbackFailure(5021013, str);
                        return;
                    case 60110014:
                        CloudAppCallbackDispatcher.callbackFailure(5021014, str);
                        return;
                    case 60110015:
                        CloudAppCallbackDispatcher.callbackFailure(5021016, str);
                        return;
                    // Unmapped codes reach the app as they are, with the already resolved message.
                    default:
                        CloudAppCallbackDispatcher.callbackFailure(i, str);
                        return;
                }
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Runs acquireCtrl and reports it as "rightsApply". Arguments are auditToken, permissions,
     * rightOwner, in that order.
     */
    public void applyRights(final String auditToken, final String permissions, final String rightOwner) {
        // The control request runs on the executor, off the caller's thread. The reply is sent
        // from the finally block, so it goes out even when acquireCtrl throws; in that case it
        // holds only result false and the exception message.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject jSONObject = new JSONObject();
                try {
                    boolean acquireCtrl = PlayerRequests.getRequest().acquireCtrl(AppContext.getContext(), auditToken, permissions, rightOwner);
                    jSONObject.putOpt("action", "rightsApply");
                    JSONObject params = new JSONObject();
                    params.putOpt("auditToken", auditToken);
                    params.putOpt("rightOwner", rightOwner);
                    params.putOpt("permissions", permissions);
                    jSONObject.putOpt("params", params);
                    jSONObject.putOpt("result", Boolean.valueOf(acquireCtrl));
                    jSONObject.putOpt("message", "");
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        jSONObject.putOpt("result", false);
                        jSONObject.putOpt("message", e.getMessage());
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                } finally {
                    PlayerService.postRightsResult(PlayerService.this, jSONObject.toString());
                }
            }
        });
    }

    /**
     * Same value as getState.
     */
    public int getStateCode() {
        return this.state;
    }

    private void postUiMessageObj(int i, Object obj) {
        postUiMessage(Message.obtain(null, i, obj));
    }

    /**
     * Starts one executor task per token, and each task sends its own rightsCancel reply. An empty
     * tokens array starts nothing and sends nothing.
     */
    public void cancelRights(final String permissions, final String... tokens) {
        for (final String token : tokens) {
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    JSONObject jSONObject = new JSONObject();
                    try {
                        boolean countermandCtrl = PlayerRequests.getRequest().countermandCtrl(AppContext.getContext(), token, permissions);
                        jSONObject.putOpt("action", "rightsCancel");
                        JSONObject params = new JSONObject();
                        params.putOpt("token", token);
                        params.putOpt("permissions", permissions);
                        jSONObject.putOpt("params", params);
                        jSONObject.putOpt("result", Boolean.valueOf(countermandCtrl));
                        jSONObject.putOpt("message", "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            jSONObject.putOpt("result", false);
                            jSONObject.putOpt("message", e.getMessage());
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    } finally {
                        PlayerService.postRightsResult(PlayerService.this, jSONObject.toString());
                    }
                }
            });
        }
    }

    /**
     * The session is cleared and playing set false before the retry decision, so a relaunch starts
     * without the old session. The flag is then passed on unchanged.
     */
    public void onTerminatedAll(boolean isSupportSamsung1080p) {
        Logs.debug("AcsPlayerService", " ****** onTerminated ******** ");
        SessionManager.getInstance().clearSession();
        playing.set(false);
        this.terminated.set(false);
        onTerminatedRetrying(isSupportSamsung1080p);
    }

    /**
     * Playback is stopped and the retry state cleared first, then the last retry code decides the
     * path. A retry happens only when that code is retryable and the helper still allows another
     * attempt; otherwise retries are shut off and the app may be told about the termination. Any
     * exception inside is swallowed.
     */
    public final void onTerminatedRetrying(boolean isSupportSamsung1080p) {
        try {
            Logs.debug("AcsPlayerService", " ======= terminatedRetry ======== ");
            stopPlayback();
            RetryHelper.getInstance().setRetryState(false);
            int lastErrCode = RetryHelper.getInstance().getLastRetryCode();
            boolean needRetry = RetryHelper.getInstance().isRetryableError(lastErrCode) && RetryHelper.getInstance().canRetry();
            Logs.info("AcsPlayerService", "============onTerminated  retrying ============" + needRetry + " errCode  == " + lastErrCode);
            if (!needRetry) {
                // Cancels a pending retryRunnable and sets stopRequested, so a later doRetry stops
                // instead of relaunching.
                stopRetry();
                int code = RetryHelper.getInstance().getCurrentErrorCode();
                String msg = RetryHelper.getInstance().getErrorMessage();
                Logs.info("AcsPlayerService", String.format(" code is %s  , msg is %s ", Integer.valueOf(code), msg));
                // A termination is posted only with a positive current code and a non-empty
                // message; for example a code of 0 or an empty message posts nothing.
                if (code > 0 && !TextUtils.isEmpty(msg)) {
                    postTermination(code, msg);
                }
                // The callback dispatcher is released unless the last retry code is -1, which only
                // logs.
                if (-1 != lastErrCode) {
                    CloudAppCallbackDispatcher.release();
                    return;
                } else {
                    Logs.info("AcsPlayerService", "============callbackTerminatedToUi error code is -1 ============");
                    return;
                }
            }
            Logs.info("AcsPlayerService", " prefer retry isInBackground  " + RetryHelper.getInstance().isInBackground());
            // In the background the code is stored so the retry runs on resume; in the foreground
            // the last request is retried right away.
            if (RetryHelper.getInstance().isInBackground()) {
                RetryHelper.getInstance().setErrCodeNeedRetryOnResume(lastErrCode);
            } else {
                RetryHelper.getInstance().retryLast();
            }
        } catch (Exception unused) {
        }
    }

    public void postTermination(int i, String str) {
        // escape is true, so changeState looks up the message for the code instead of passing str
        // through as given.
        changeState(i, str, true);
    }

    public void postTerminatedToUi() {
        // Message 5009 carries the Integer 0 as its obj.
        postToUi(5009, 0);
    }

    /**
     * Same fallback as postToUi: without a real UI handler the message is built later on the main
     * looper.
     */
    public final void postArgsToUi(final int what, final int arg1, final int arg2) {
        Handler handler = uiHandler;
        if (handler == null || handler == mainHandler) {
            Logs.info("AcsPlayerService", " ========  not set ui handle ======= " + what);
            mainHandler.post(() -> postUiMessageArgs(what, arg1, arg2));
            return;
        }
        postUiMessage(Message.obtain(null, what, arg1, arg2));
    }

    /**
     * The tracer gets the code and raw message before anything else. With escape set,
     * Utils.getErrorMessage is tried first and Utils.getMessage only when that gives an empty
     * string; without it, str is used as is. A 1201 error message goes to the UI only when no
     * session is active, but uiPostTermination runs in both cases.
     */
    public void changeState(final int i, final String str, final boolean escape) {
        String msg;
        Logs.info("AcsPlayerService", " STATE == " + this.state + " code is " + i + " msg is " + str + ", escape " + escape);
        AcsTracer.getInstance().setErrorCode(String.valueOf(i));
        AcsTracer.getInstance().setErrorMsg(str);
        if (escape) {
            String msg2 = Utils.getErrorMessage(i, str);
            if (!TextUtils.isEmpty(msg2)) {
                msg = msg2;
            } else {
                msg = Utils.getMessage(String.valueOf(i), str);
            }
        } else {
            msg = str;
        }
        if (!SessionManager.getInstance().isSessionActive()) {
            postErrorMessage(i, msg);
        }
        uiPostTermination(i, msg);
    }

    /**
     * An AcsPlayerException supplies its own code; any other exception becomes 5021000, e.g. a
     * NullPointerException is reported as 5021000 with its message, which may be null. Without a
     * real UI handler the report is delayed 500 ms on the main looper; otherwise it is posted at
     * once.
     */
    public void handleException(Exception e) {
        int code;
        if (e instanceof AcsPlayerException) {
            code = ((AcsPlayerException) e).getCode();
        } else {
            code = 5021000;
        }
        final String message = e.getMessage();
        final int i = code;
        Handler handler = uiHandler;
        if (handler == null || handler == mainHandler) {
            mainHandler.postDelayed(() -> postErrorUi(i, message), 500L);
        } else {
            postErrorMessage(i, message);
        }
    }

    /**
     * Sends message i with no obj after j milliseconds.
     */
    public final void sendDelayedMessage(int i, long j) {
        sendUiMessage(Message.obtain(null, i, null), j);
    }

    public boolean onStartBundle(Bundle bundle) {
        // Handlers and room receivers are set up before the launch, so events from the new session
        // find them registered.
        getInstance().initHandlers(true);
        StatsReporter.getInstance().setBundle(bundle);
        // Returns whatever the daemon's acsLaunch returns.
        return super.acsLaunch(bundle);
    }

    /**
     * Removing the callback only cancels a retry that has not yet started. The flag also makes
     * doRetry and a running retryRunnable stop instead of relaunching.
     */
    public void stopRetry() {
        Logs.info("AcsPlayerService", " =======stop====== ");
        Handler handler = this.mainHandler;
        if (handler != null) {
            handler.removeCallbacks(this.retryRunnable);
        }
        stopRequested.set(true);
    }

    /**
     * Repeats retryRunnable's three guards, so a direct call gets the same pause, -1 and stop
     * checks.
     */
    public final void doRetry() {
        if (isPaused()) {
            Logs.info("AcsPlayerService", " doRetry retry paused ");
            return;
        }
        if (-1 == RetryHelper.getInstance().getLastRetryCode()) {
            Logs.info("AcsPlayerService", " doRetry  lastRetryCode  is -1 , no handle  ");
            return;
        }
        if (stopRequested.get()) {
            Logs.info("AcsPlayerService", " doRetry stop , no handle  ");
            stopPlayback();
            return;
        }
        Logs.info("AcsPlayerService", "PlayerLauncher doRetry start " + System.currentTimeMillis());
        // Resets the start time read by the first-key-frame cost log in handleAcsEvent.
        SessionManager.getInstance().startTime = System.currentTimeMillis();
        // A new bundle is filled, so the retry flag below is not written into the request bundle
        // or lastBundle.
        Bundle bundle = new Bundle();
        if (PlayerRequests.getRequest().getBundle() != null && PlayerRequests.getRequest().getBundle().size() != 0) {
            bundle.putAll(PlayerRequests.getRequest().getBundle());
        } else {
            // Falls back to the parameters saved by retryRunnable when the request bundle is null
            // or empty.
            bundle.putAll(this.lastBundle);
        }
        Logs.info("AcsPlayerService", "doRetry IN");
        // Marks the launch as a retry for the session or queue code that receives this bundle.
        bundle.putBoolean("retry", true);
        Logs.info("AcsPlayerService", bundle.keySet().toString());
        bundle.getString("userId");
        bundle.getString("token");
        String method = bundle.getString("method");
        Logs.info("AcsPlayerService", "method is " + method);
        bundle.putString("method", method);
        // Without useQueue (default false) the session starts directly; with it the bundle joins
        // the queue through the player fragment.
        if (!bundle.getBoolean("useQueue", false)) {
            SessionManager.getInstance().startSession(bundle);
        } else {
            QueueManager.getInstance().joinQueue(Utils.getPlayerFragment(), bundle);
        }
    }

    /**
     * Reconnects the room channel 600 ms later on the daemon handler, and does nothing when no
     * daemon handler exists. roomChannel is read when the runnable runs, so a channel created in
     * the meantime is reconnected too.
     */
    public final void scheduleUiReset() {
        Logs.info("AcsPlayerService", Thread.currentThread().toString());
        Handler handler = this.daemonHandler;
        if (handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (PlayerService.this.roomChannel != null) {
                        PlayerService.this.roomChannel.reconnect();
                    }
                }
            }, 600L);
        }
    }

    /**
     * Delegates straight to the API, listener included.
     */
    public void uploadFile(String name, String filePath, String deviceId, FileMimeType mimeType, IRequestListener listener) {
        CloudAppApi.uploadFile(name, filePath, deviceId, mimeType, listener);
    }

    /**
     * Stops playback first, then releases the session, the queue and the expiry timer, in that
     * order.
     */
    public void release() {
        stopPlayback();
        SessionManager.getInstance().release();
        QueueManager.getInstance().quitQueue2();
        ExpiredTimer.getInstance().release();
    }

    /**
     * Renews using the given bundle on the executor; renewTokenDefault below renews without one.
     */
    public void renewToken(final Bundle bundle) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                PlayerRequests.getRequest().renewalToken(AppContext.getContext(), bundle);
            }
        });
    }

    /**
     * The reboot result goes to the UI before the reboot helper sees it along with the current
     * request bundle. An exception is only printed, so no failure callback is sent.
     */
    public void rebootSession() {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String result = PlayerRequests.getRequest().reboot(AppContext.getContext());
                    CloudAppCallbackDispatcher.sendRebootToUi(result);
                    RebootHelper.getInstance().onRebootResult(PlayerRequests.getRequest().getBundle(), result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void renewTokenDefault() {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                PlayerRequests.getRequest().renewalToken(AppContext.getContext());
            }
        });
    }

    @Override
    public void handlePlayerRelease() {
        // Token renewal is cancelled only when renewal is enabled, and the session is released
        // before the daemon's own release.
        if (CloudAppCallbackDispatcher.Flags.renewalEnabled) {
            RenewalTokenHandler.cancel();
        }
        SessionManager.getInstance().release();
        super.handlePlayerRelease();
    }

    /**
     * Only the "data" object is dispatched; when it is absent, optJSONObject returns null and null
     * is passed on.
     */
    public void notifyListener(JSONObject jSONObject) {
        RoomChannel channel = this.roomChannel;
        if (channel != null) {
            channel.dispatch(jSONObject.optJSONObject("data"));
        }
    }

    /**
     * Outside customize mode the UI gets message 5021006 with obj 0; in customize mode the same
     * code goes out as a failure callback with the localized expiry text.
     */
    public void notifyExpired() {
        if (!Utils.isCustomize(PlayerRequests.getRequest().getBundle())) {
            postToUi(5021006, 0);
        } else {
            CloudAppCallbackDispatcher.callbackFailure(5021006, AppContext.getContext().getString(R.string.expired_end));
        }
    }

    /**
     * Reports one rightsAudit reply with the audit status in params as an Integer. As with the
     * other rights actions, a thrown request leaves only result false and the exception message.
     */
    public void auditRights(final String applyToken, final String permissions, final int auditStatus, final String rightOwner) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject jSONObject = new JSONObject();
                try {
                    boolean auditCtrl = PlayerRequests.getRequest().auditCtrl(AppContext.getContext(), applyToken, permissions, auditStatus, rightOwner);
                    jSONObject.putOpt("action", "rightsAudit");
                    JSONObject params = new JSONObject();
                    params.putOpt("applyToken", applyToken);
                    params.putOpt("rightOwner", rightOwner);
                    params.putOpt("permissions", permissions);
                    params.putOpt("auditStatus", Integer.valueOf(auditStatus));
                    jSONObject.putOpt("params", params);
                    jSONObject.putOpt("result", Boolean.valueOf(auditCtrl));
                    jSONObject.putOpt("message", "");
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        jSONObject.putOpt("result", false);
                        jSONObject.putOpt("message", e.getMessage());
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                } finally {
                    PlayerService.postRightsResult(PlayerService.this, jSONObject.toString());
                }
            }
        });
    }

    /**
     * Starts one executor task per token, each running grantRights and sending its own reply; an
     * empty array sends nothing.
     */
    public void sendRightsMessages(final String permissions, final String... tokens) {
        for (final String token : tokens) {
            TaskExecutor.getInstance().execute(() -> grantRights(token, permissions));
        }
    }

    /**
     * Both values must be non-empty, and the request and its bundle must exist. The bundle is
     * changed in place, stored again, and passed to the license cache as both arguments.
     */
    public void updateTokenAndSecret(String accessToken, String secretKey) {
        if (TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(secretKey)) {
            Logs.info("AcsPlayerService", " updateTokenAndSecret the params is null return ");
            return;
        }
        IRequestV2 playerRequest = PlayerRequests.getRequest();
        if (playerRequest == null) {
            Logs.info("AcsPlayerService", " ***** getPlayerRequest is null **** ");
            return;
        }
        Bundle oldBundle = playerRequest.getBundle();
        if (oldBundle == null) {
            Logs.info("AcsPlayerService", " ***** bundle is null **** ");
            return;
        }
        oldBundle.putString("accessToken", accessToken);
        oldBundle.putString("secretKey", secretKey);
        RequestStore.setRequestBundle(oldBundle);
        LicenseCache.getInstance().updateLicense(oldBundle, oldBundle);
    }

    /**
     * Outside customize mode the delay goes to the UI as message 5012 with a Long obj; in
     * customize mode it goes to the notifier's expiry tick.
     */
    public void requestRetryTime(long maxDelay) {
        if (!Utils.isCustomize(PlayerRequests.getRequest().getBundle())) {
            postToUi(5012, Long.valueOf(maxDelay));
        } else {
            this.notifier.onExpiredTick(maxDelay);
        }
    }

    /**
     * Drops every pending callback and message on the UI handler first, so nothing queued from an
     * earlier session runs afterwards. The channel is created on the main thread and only when
     * absent; the four room receivers are registered in every call.
     */
    public void initHandlers(boolean withAdapter) {
        Handler handler = uiHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        this.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (PlayerService.this.roomChannel == null) {
                    PlayerService.this.roomChannel = new RoomChannel(AppContext.getContext(), PlayerService.this);
                }
            }
        });
        setup(this, null);
        registerRoomUpdateInfo();
        registerRoomReqPerm();
        registerRoomRspPerm();
        registerCreateShortcut();
    }

    public final void registerRoomUpdateInfo() {
        // Receiver for room member updates. It syncs this client's control permission, then
        // forwards the raw JSON as slots info.
        sendRequest("roomUpdateInfo", new Receiver<JSONObject>() {
            @Override
            public void receive(JSONObject jSONObject) {
                Logs.info("AcsPlayerService", "roomUpdateInfo=" + jSONObject.toString());
                try {
                    Slot localSlot = PlayerBackend.getInstance().getSlotInfo();
                    JSONArray array = jSONObject.getJSONArray("members");
                    int length = array.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject member = array.getJSONObject(i);
                        if (member.optBoolean("admin")) {
                            member.optString("token");
                        }
                        String roomToken = member.optString("token");
                        // The member whose non-empty token equals the local slot's token is this
                        // client; the isEmpty check keeps an empty token from matching.
                        if (!TextUtils.isEmpty(roomToken) && roomToken.equals(localSlot.token)) {
                            Logs.info("AcsPlayerService", " roomUpdateInfo update control " + roomToken);
                            JSONObject permissions = member.optJSONObject("permissions");
                            if (permissions != null) {
                                // control 1 enables input and 0 disables it. A missing key gives
                                // -1, which, like any other value, leaves input as it was.
                                int control = permissions.optInt("control", -1);
                                if (control == 1) {
                                    AcsInputEx.setControllable(true);
                                } else if (control == 0) {
                                    AcsInputEx.setControllable(false);
                                }
                            }
                        }
                    }
                } catch (Exception exception) {
                    // A missing members array or a null slot ends the member loop here, but the
                    // slots info below is still sent.
                    exception.printStackTrace();
                }
                PlayerService.notifySlotsInfo(PlayerService.this, jSONObject.toString());
            }
        });
    }

    public final void registerRoomReqPerm() {
        // Forwards a member's permission request to the UI and to the dispatcher.
        sendRequest("roomReqPerm", new Receiver<JSONObject>() {
            @Override
            public void receive(JSONObject jSONObject) {
                Logs.info("AcsPlayerService", "roomReqPerm=" + jSONObject.toString());
                PlayerService.notifyRoomReqPerm(PlayerService.this, jSONObject.toString());
            }
        });
    }

    public final void registerRoomRspPerm() {
        // Forwards a permission response to the dispatcher.
        sendRequest("roomRspPerm", new Receiver<JSONObject>() {
            @Override
            public void receive(JSONObject jSONObject) {
                Logs.info("AcsPlayerService", "roomRspPerm=" + jSONObject.toString());
                PlayerService.notifyRoomRspPerm(PlayerService.this, jSONObject.toString());
            }
        });
    }

    public final void registerCreateShortcut() {
        // Forwards this event as an action message to the dispatcher.
        sendRequest("createShortcut", new Receiver<JSONObject>() {
            @Override
            public void receive(JSONObject jSONObject) {
                Logs.info("AcsPlayerService", jSONObject.toString());
                PlayerService.notifyRoomCreate(PlayerService.this, jSONObject.toString());
            }
        });
    }

    /**
     * Clears uiHandler only when it is the main-looper fallback.
     */
    public void releaseHandlers() {
        detachHandler(this.mainHandler);
    }

    /**
     * Clears the UI handler only when it is the given one.
     */
    public void detachHandler(Handler handler) {
        if (uiHandler == handler) {
            setUiHandler(null);
        }
    }

    /**
     * Sets the flag that isPaused reads.
     */
    public void setPaused(boolean pause) {
        super.paused = pause;
    }

    public boolean isStateReady() {
        Logs.info("AcsPlayerService", "state is " + this.state);
        // Logs the state on every call; ready means state 1.
        return this.state == 1;
    }

    public boolean isIdleState() {
        int i = this.state;
        // Both 0 and 5 count as idle.
        return i == 5 || i == 0;
    }

    /**
     * Sends one visitorExit reply per token, each from its own executor task.
     */
    public void kickVisitors(final String... tokens) {
        for (final String token : tokens) {
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    JSONObject jSONObject = new JSONObject();
                    try {
                        boolean kickUser = PlayerRequests.getRequest().kickUser(AppContext.getContext(), token);
                        jSONObject.putOpt("action", "visitorExit");
                        JSONObject params = new JSONObject();
                        params.putOpt("token", token);
                        jSONObject.putOpt("params", params);
                        jSONObject.putOpt("result", kickUser);
                        jSONObject.putOpt("message", "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            jSONObject.putOpt("result", false);
                            jSONObject.putOpt("message", e.getMessage());
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    } finally {
                        PlayerService.postRightsResult(PlayerService.this, jSONObject.toString());
                    }
                }
            });
        }
    }

    /**
     * Clears the whole room in one request and replies with roomClose and an empty params object.
     */
    public void closeRoom() {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject jSONObject = new JSONObject();
                try {
                    boolean kickAllUsers = PlayerRequests.getRequest().kickAllUsers(AppContext.getContext());
                    jSONObject.putOpt("action", "roomClose");
                    jSONObject.putOpt("params", new JSONObject());
                    jSONObject.putOpt("result", kickAllUsers);
                    jSONObject.putOpt("message", "");
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        jSONObject.putOpt("result", false);
                        jSONObject.putOpt("message", e.getMessage());
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                } finally {
                    PlayerService.postRightsResult(PlayerService.this, jSONObject.toString());
                }
            }
        });
    }

    /**
     * Set once a failure was handed to the UI, cleared while a retry may still follow.
     */
    public void setFailureNotified(boolean notified) {
        failureNotified.set(notified);
    }

    public void setStopFlag(boolean stopFlag) {
        // Writes the static flag, so it affects every retry path, not just this instance.
        stopRequested.set(stopFlag);
    }

    public void postErrorMessage(int i, String str) {
        // Error message 1201 carries the code in arg1, 0 in arg2 and the text as obj.
        postUiMessage(Message.obtain(null, 1201, i, 0, str));
    }

    /**
     * Removing first leaves at most one pending retry: calling scheduleRetry(1003, 2000) twice
     * runs retryRunnable once, 2000 ms after the second call. Clearing the pause keeps the
     * runnable from skipping, and errCode is only logged.
     */
    public void scheduleRetry(int errCode, long delay) {
        Logs.info("AcsPlayerService", String.format(" errCode %s  request retry , delay is %s", Integer.valueOf(errCode), Long.valueOf(delay)));
        this.mainHandler.removeCallbacks(this.retryRunnable);
        setPaused(false);
        this.mainHandler.postDelayed(this.retryRunnable, delay);
    }

    @Override
    public void handlePlayerPause(boolean pause, int traceId) {
        // Base pause handling runs first. A pause is traced and counted; a resume also reconnects
        // the room channel 600 ms later.
        super.handlePlayerPause(pause, traceId);
        Logs.info("AcsPlayerService", "  =====handlePlayerPause=====  " + pause);
        if (pause) {
            AcsTracer.getInstance().tracePause(traceId);
            PauseTracker.getInstance().onPause();
            return;
        }
        scheduleUiReset();
        AcsTracer.getInstance().traceResume(traceId);
        PauseTracker.getInstance().onResume();
    }

    /**
     * messageResId is a string resource id, resolved with the held context.
     */
    public void postStringResult(int code, int messageResId) {
        // Goes through postTermination, so the resolved string is looked up again by code in
        // changeState.
        postTermination(code, AppContext.getContext().getString(messageResId));
    }

    /**
     * Nothing is stored here; the string only goes out as an action message.
     */
    public final void saveRoomState(final String str) {
        CloudAppCallbackDispatcher.sendActionMessage(str);
    }

    /**
     * The raw JSON is saved as Base64 under slots_info with a synchronous commit before parsing.
     * If parsing fails, the preference is already written but no UI message or room info is sent.
     * The UI gets message 1209 with arg1 1, while storeOldSlotsInfo uses arg1 0.
     */
    public final void storeSlotsInfo(final String str) {
        try {
            Logs.info("AcsPlayerService", "onSlotsInfo = " + str);
            PlatformHelper.getPreferences().edit().putString("slots_info", Base64.encodeToString(str.getBytes(), 0)).commit();
            JSONObject view = new JSONObject(str);
            Message message = new Message();
            message.obj = view;
            message.what = 1209;
            message.arg1 = 1;
            postUiMessage(message);
            CloudAppCallbackDispatcher.sendRoomInfo(str);
            // The room's members go to the live room as a whole list.
            JSONArray members = view.optJSONArray("members");
            if (members != null) {
                // The anonymous TypeToken subclass keeps the generic List<MemberBean> type for
                // Gson, which plain List.class would lose.
                List<MemberBean> list = new Gson().fromJson(members.toString(), new TypeToken<List<MemberBean>>() {
                }.getType());
                EventBus.getDefault().post(new ImMemberListEvent(str, false, list));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void saveSlotsState(final String str) {
        // Only forwards the string to the acquire-control callback; nothing is stored.
        CloudAppCallbackDispatcher.sendAcquireCtrlToUi(str);
    }

    /**
     * Always saves the raw string under slots_info_old, but posts UI message 1209 with arg1 0 only
     * when its code is 2101.
     */
    public final void storeOldSlotsInfo(final String str) {
        try {
            Logs.info("AcsPlayerService", "onSlotsInfo = " + str);
            PlatformHelper.getPreferences().edit().putString("slots_info_old", Base64.encodeToString(str.getBytes(), 0)).commit();
            JSONObject elem = new JSONObject(str);
            if (2101 == elem.optInt("code")) {
                Logs.info("AcsPlayerService", elem.toString());
                Message message = new Message();
                message.obj = elem;
                message.what = 1209;
                message.arg1 = 0;
                postUiMessage(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Outside customize mode the text goes to the UI as message 11; in customize mode it goes to
     * the notifier.
     */
    public final void notifyExtMessage(String str) {
        Logs.info("onExtMessage", "=======onExtMessage=======" + str);
        if (!Utils.isCustomize(PlayerRequests.getRequest().getBundle())) {
            postToUi(11, str);
        } else {
            this.notifier.onMessage(str);
        }
    }

    public final void notifyRoomMessage(String str) {
        // The request reaches both the UI handler, as message 10003, and the dispatcher.
        postToUi(10003, str);
        CloudAppCallbackDispatcher.sendPermissionRequestToUi(str);
    }

    public final void notifyRoomResponse(String str) {
        CloudAppCallbackDispatcher.sendPermissionResultToUi(str);
    }

    public final void sendJsonMessage(final String str) {
        CloudAppCallbackDispatcher.sendHttpResponse(str);
    }

    /**
     * Sends {"funcName":"setClientGroupCode","value":str} to the cloud app, and sends nothing for
     * a null or empty code.
     */
    public final void notifyClientGroupCode(String str) {
        if (TextUtils.isEmpty(str)) {
            Logs.info("AcsPlayerService", " postClientGroupCode clientGroupCode is null ");
            return;
        }
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.putOpt("funcName", "setClientGroupCode");
            jSONObject.put("value", str);
            MessageDispatcher.sendToCloudApp(jSONObject.toString());
            Logs.info("AcsPlayerService", " postClientGroupCode is  " + jSONObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Native notifications. Base handling runs first, once, for every code except -999. The
     * chain below then routes specific codes.
     */
    @Override
    public void handleAcsEvent(int i, int cookie, AcsPlayer.AcsArgs args) {
        AcsTracer.getInstance().traceNativeCode(cookie);
        int code = args.code;
        Logs.info("AcsPlayerService", "handleNativeNotify code = " + code + ", value " + args.value + ", msg " + args.msg);
        // Code 32 resets error and retry counters, starts the reboot helper, reports success and
        // closes the launch-cost trace. A failure there is only printed, so onFirstKeyFrame and
        // the cost logs still run. The code then falls into the chain below, where it matches no
        // case and returns.
        if (code == 32) {
            try {
                CacheHelper.getInstance().resetErrorCounts();
                RetryHelper.getInstance().reset();
                RebootHelper.getInstance().init(SessionManager.getInstance().getSessionBundle());
                CloudAppCallbackDispatcher.sendSuccessToUi();
                postToUi(32, args.msg);
                LaunchCost.traceCostInPartKey(SessionManager.getInstance().getSessionBundle(), "recv_first_key_frame");
                LaunchCost.endTraceCostTime(SessionManager.getInstance().getSessionBundle(), true);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            CloudAppApi.onFirstKeyFrame();
            Logs.debug("AcsPlayerService", "[trace] PlayerLauncher cost time [FirstIFrame --> launch]  " + (System.currentTimeMillis() - SessionManager.getInstance().launchTime) + "ms");
            Logs.debug("AcsPlayerService", "[trace] PlayerLauncher cost time [FirstIFrame --> start]  " + (System.currentTimeMillis() - SessionManager.getInstance().startTime) + "ms");
        }
        // A code-6 event with value 1009 shows the admin-lost error and returns before base
        // handling; other code-6 values carry on.
        if (code == 6) {
            int errorCode = args.value;
            if (errorCode == 1009) {
                showError(errorCode, R.string.admin_lost);
                return;
            }
        }
        if (-999 != code) {
            Logs.info("AcsPlayerService", String.format(" code is %s , exc handleNativeNotify", Integer.valueOf(code)));
            super.handleAcsEvent(i, cookie, args);
        }
        // Routing by code: -999 skips this chain and goes to the socket check at the end, -992
        // shows the poor-network error, 5 starts playback, 11 is an extension message, 20 goes to
        // the UI as 1206, 30 reports the user idle, 2101 and 2103 are slot updates, and the switch
        // covers 13 to 15.
        if (code != -999) {
            if (code != -992) {
                if (code != 5) {
                    if (code != 11) {
                        if (code != 20) {
                            if (code != 30) {
                                if (code != 2101) {
                                    if (code != 2103) {
                                        switch (code) {
                                            // 13 means playing: clears the local pause flag and
                                            // sets playing.
                                            case 13:
                                                this.paused.set(false);
                                                playing.set(true);
                                                return;
                                            case 14:
                                                this.paused.set(true);
                                                return;
                                            // 15 stops the session unless the launch method is
                                            // "direct", and always sends the client group code.
                                            case 15:
                                                Bundle bundle = Utils.getBaseBundle();
                                                if (!"direct".equals(bundle.getString("method"))) {
                                                    SessionManager.getInstance().stopSession();
                                                }
                                                notifyClientGroupCode(bundle.getString("clientGroupCode"));
                                                return;
                                            default:
                                                return;
                                        }
                                    }
                                    saveSlotsState(args.msg);
                                    return;
                                }
                                storeOldSlotsInfo(args.msg);
                                return;
                            }
                            CloudAppCallbackDispatcher.sendUserIdle();
                            return;
                        }
                        postToUi(1206, args.msg);
                        return;
                    }
                    notifyExtMessage(args.msg);
                    return;
                }
                // Code 5: the room channel is reconnected, then the player activity opens unless
                // the launch is customize or fast launch, in which case the UI gets message 5. The
                // expiry timer starts in both cases.
                Bundle baseBundle = Utils.getBaseBundle();
                scheduleUiReset();
                boolean isCustomize = Utils.isCustomize(baseBundle);
                boolean isFastLaunch = Utils.isFastLaunch(baseBundle);
                if (!isCustomize && !isFastLaunch) {
                    AcsPlayerActivity.start(baseBundle);
                } else {
                    postToUi(5, args.msg);
                }
                ExpiredTimer.getInstance().start(SessionManager.getInstance().getSessionBundle());
                return;
            }
            showError(code, R.string.poor_network);
            return;
        }
        // -999: when the socket type for this cookie could be switched, the app always gets
        // failure 5021108, plus a shown error once no retries remain. When no switch happens, only
        // the connection error is shown.
        boolean changeSockTypeIfNeeded = switchVSockType(cookie);
        Logs.info("AcsPlayerService", "ACSERR_NETWORK_NOT_AVAILABLE  changeSockTypeIfNeeded = " + changeSockTypeIfNeeded);
        if (changeSockTypeIfNeeded) {
            if (!RetryHelper.getInstance().canRetry()) {
                Logs.info("AcsPlayerService", "ACSERR_NETWORK_NOT_AVAILABLE  canRetry = " + RetryHelper.getInstance().getRetryCount());
                showError(code, R.string.conn_fail);
            }
            CloudAppCallbackDispatcher.callbackFailure(5021108, Utils.getErrorMessage(code, AppContext.getContext().getString(R.string.conn_fail)));
            return;
        }
        showError(code, R.string.conn_fail);
    }

    @Override
    public void onReset() {
        // The user phone id and the request bundle are stored first; this line assumes the request
        // bundle is not null.
        CloudAppApi.setUserPhoneId(PlayerRequests.getRequest().getBundle().getString("userPhoneId"));
        RequestStore.setRequestBundle(PlayerRequests.getRequest().getBundle());
        if (CloudAppCallbackDispatcher.Flags.renewalEnabled) {
            // Renewal is scheduled with -1 for both arguments, and only when renewal is enabled.
            RenewalTokenHandler.schedule(-1, -1);
        }
        // The stats start and idle-time setup have separate try blocks, so a failure in one does
        // not skip the other or the 1202 message. idleTime defaults to 0.
        try {
            AcsTracer.getInstance().startStats();
        } catch (Exception unused) {
        }
        try {
            CloudAppCallbackDispatcher.setIdleTime(SessionManager.getInstance().getSessionBundle().getInt("idleTime", 0));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        sendDelayedMessage(1202, 100L);
    }

    @Override
    public boolean handlePlayerLaunch(Bundle bundle) {
        // Launch tracking is reset and playing cleared before the base launch, so a stale
        // "playing" state cannot outlive a relaunch.
        LaunchMonitor.getInstance().reset();
        playing.set(false);
        CloudAppApi.prepareLaunch(bundle);
        return super.handlePlayerLaunch(bundle);
    }

    @Override
    public void onError(int i, String str) {
        // Checks run in order and the first match wins. An auth failure gives 6680, the rtsa501
        // case 6661 and a duplicated user 5021009. Otherwise the stream helper decides: 6660 and
        // 6670 are posted, any other value besides -1 posts nothing, and -1 posts the raw error
        // and reports it to stats.
        Logs.info("AcsPlayerService", "onError " + i + ", message " + str);
        // The helpers get the message in args, while the code travels separately as i.
        AcsPlayer.AcsArgs args = new AcsPlayer.AcsArgs();
        args.msg = str;
        if (CacheHelper.getInstance().onAuthFail(i, args)) {
            Logs.info("AcsPlayerService", " isCloud2SdkAutoStreamRetry true");
            postTermination(6680, "cloud2SdkAutostream");
            return;
        }
        if (RtsaErrorHandler.getInstance().isRtsa501AutoStreamRetry(i, args)) {
            Logs.info("AcsPlayerService", " isRtsa501AutoStreamRetry true");
            postTermination(6661, "rtsa501Autostream");
        } else if (RtsaErrorHandler.getInstance().isDuplicatedUser(i, args)) {
            postTermination(5021009, "duplicated user");
        } else {
            int code = Rtsa2StreamHelper.getInstance().onRtsaError(i, args);
            if (code != -1) {
                Logs.info("AcsPlayerService", " isNeedRtsa2Stream true code " + code);
                if (code == 6660) {
                    postTermination(6660, "rtsa2stream");
                } else if (code == 6670) {
                    postTermination(6670, "rtsa auto retry");
                }
            } else {
                CacheHelper.getInstance().onErrDangerousCode(i, args);
                postTermination(i, str);
                try {
                    StatsReporter.getInstance().reportError(i, str);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void notifyExtraMessage(JSONObject jSONObject) {
        MessageDispatcher.sendExtraMessage(jSONObject);
    }

    @Override
    public void onMuteChanged(boolean muted) {
        // Mute state goes to the UI as message 1203, with arg1 1 for muted and 0 otherwise.
        postArgsToUi(1203, muted ? 1 : 0, 0);
    }

    @Override
    public void onDisplayChanged(int i) {
        // Display change goes to the UI as message 1210 with the value in arg1.
        postArgsToUi(1210, i, 0);
    }

    @Override
    public void onTerminated() {
        // Always takes the full termination path, with the flag set to true.
        onTerminatedAll(true);
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onFinished() {
    }

    /**
     * A room member's chat text (the engine's text message) goes to the live room.
     */
    @Override
    public void onStatsUpdate(StreamStatus streamStatus) {
        EventBus.getDefault().post(new ImMessageEvent(streamStatus.extra, streamStatus.message));
    }

    @Override
    public void onStreamSample(int i, StreamSample streamSample) {
    }

    @Override
    public void onCommand(ArgsListener argsListener, String... strArr) {
        // Forwards the permission request to the platform helper along with its listener.
        PlatformHelper.requestPermissions(argsListener, strArr);
    }
}
