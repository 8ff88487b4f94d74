/*
 * Runs a cloud-app queue as a message-driven state machine. Public calls post MSG_* messages to
 * threadHandler, and handleMessage does the request work on that worker looper through
 * PlayerRequests. Each step posts a NOTIFY_* message to mainHandler, so the listener is called on
 * the main thread. Both handlers use this object as callback, so one switch serves both threads.
 * The shared state is the PlayerRequests request bundle plus queuePackage, queueIndex and
 * queueToken. A usual order is joinQueue, then MSG_START, then repeated pollQueue and MSG_GETQUEUE
 * while waiting, then sendQueueTurnMessage or startPlayback, and stopQueue or quitQueue2 to leave.
 */
package internal.client.core.queue;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zallevan.client.api.CloudAppQueueListener;
import com.zallevan.client.exception.AcsPlayerException;
import com.zallevan.client.player.AcsPlayerActivity;
import com.zallevan.client.player.CloudAppCallbackDispatcher;
import com.zallevan.client.trace.AcsTracer;
import com.zallevan.client.utils.Utils;
import com.cylara.acsdk.widget.PlayerFragment;
import com.cylara.utils.BSLog;

import app.common.util.AppContext;
import app.common.util.Logs;
import cloud.braretro.client.helper.PlayerService;
import cloud.player.core.session.SessionManager;
import qsch.ste.sq.ste.PlayerRequests;

/**
 * Both handlers dispatch into the same handleMessage, so message codes must stay unique across the
 * worker range (0-9) and the notification range (10000-10006).
 */
public final class QueueManager implements Handler.Callback {
    // Messages handled on the worker thread
    private static final int MSG_START = 0;
    private static final int MSG_GETQUEUE = 1;
    private static final int MSG_QUEUE_TURN = 2;
    private static final int MSG_REFUSED = 3;
    private static final int MSG_START_STREAM = 4;
    private static final int MSG_QUITQUEUE = 5;
    private static final int MSG_STOPQUEUE = 6;
    private static final int MSG_CHECK_ON = 7;
    private static final int MSG_SWITCH_QUEUE = 8;
    private static final int MSG_QUEUING = 9;

    // Listener notifications delivered on the main thread
    private static final int NOTIFY_JOIN_QUEUE = 10000;
    private static final int NOTIFY_QUEUING = 10001;
    private static final int NOTIFY_QUEUE_TURN = 10002;
    private static final int NOTIFY_SWITCH_QUEUE = 10003;
    private static final int NOTIFY_PLAYING = 10004;
    private static final int NOTIFY_QUIT_QUEUE = 10005;
    private static final int NOTIFY_FAILURE = 10006;

    /**
     * getInstance creates this lazily with double-checked locking; volatile makes the fully built
     * object visible to other threads.
     */
    public static volatile QueueManager instance;
    /**
     * launchStream passes this to prepareLaunchBundle. quitQueue2 clears it, and a package switch
     * re-joins with null.
     */
    public PlayerFragment fragment;
    public HandlerThread handlerThread;
    /**
     * May be null. Every notify method except notifyFailure then returns early; notifyFailure
     * still dispatches to CloudAppCallbackDispatcher.
     */
    public CloudAppQueueListener listener;
    /**
     * Worker handler that receives all MSG_* codes. The removeMessages calls in the public methods
     * rely on one queue holding them all.
     */
    public Handler threadHandler;
    /**
     * Created at field init, so notifications reach the main looper whichever looper the worker
     * uses.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper(), this);

    /**
     * Package of the current queue. switchQueuePackage compares the incoming pkgName against it to
     * decide whether the token must be dropped.
     */
    public String queuePackage;
    /**
     * Queue position as last set by setQueueIndex. Zero makes pollQueue fetch at once and makes
     * MSG_QUEUING skip the listener.
     */
    public int queueIndex;
    /**
     * Sent with MSG_START when non-empty and checked by MSG_CHECK_ON. It is cleared when the
     * package changes or the check fails.
     */
    public String queueToken;

    public QueueManager() {
        BSLog.init();
        Looper looper = PlayerService.getInstance().getUiLooper();
        if (looper == null) {
            Logs.info("AcsQueue", "========AcsQueue looper is null=========");
            // When the player service has no UI looper the queue runs on a thread of its own;
            // getLooper waits until it is prepared.
            handlerThread = new HandlerThread("AcsQueue");
            handlerThread.start();
            threadHandler = new Handler(handlerThread.getLooper(), QueueManager.this);
        } else {
            threadHandler = new Handler(looper, QueueManager.this);
        }
    }

    public static QueueManager getInstance() {
        if (instance == null) {
            synchronized (QueueManager.class) {
                if (instance == null) {
                    instance = new QueueManager();
                }
            }
        }
        return instance;
    }

    /**
     * Marks the bundle in place and returns the same object. customize is true only when a
     * fragment with a player exists, and method becomes start. With fastLaunch set and no
     * customized player, the activity opens at once. For example, fastLaunch true with fragment
     * null gives customize false and launches the activity.
     */
    public Bundle prepareLaunchBundle(PlayerFragment fragment, Bundle requestBundle) {
        boolean fastLaunch = requestBundle.getBoolean("fastLaunch", false);
        boolean isCustomize = fragment != null && fragment.getPlayer() != null;
        requestBundle.putBoolean("customize", isCustomize);
        requestBundle.putString("method", "start");
        if (fastLaunch && !isCustomize) {
            Logs.info("AcsQueue", "====fastLaunch====");
            AcsPlayerActivity.start(requestBundle);
        }

        return requestBundle;
    }

    /**
     * Cancels any pending queue fetch and queuing notice first, so no stale position update
     * follows the turn. The flag rides in the bundle, and MSG_QUEUE_TURN takes it back out.
     */
    public void sendQueueTurnMessage(Bundle bundle, boolean immediately) {
        Handler handler = threadHandler;
        handler.removeMessages(MSG_GETQUEUE);
        handler.removeMessages(MSG_QUEUING);
        bundle.putBoolean("immediately", immediately);
        threadHandler.obtainMessage(MSG_QUEUE_TURN, bundle).sendToTarget();
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        try {
            Context context = AppContext.getContext();

            Logs.info("AcsQueue", "=======handleMessage========" + msg.what);
            switch (msg.what) {
                case MSG_START:
                    AcsTracer.getInstance().setQueueStatus(AcsTracer.QueueTraceStatus.START);
                    // The token is put only when one is held and removed otherwise, so the saved
                    // and started request carries exactly the current token state.
                    if (!TextUtils.isEmpty(queueToken)) {
                        PlayerRequests.getRequest().getBundle().putString("queueToken", queueToken);
                    } else {
                        PlayerRequests.getRequest().getBundle().remove("queueToken");
                    }
                    // The join notice is posted before the request starts. If start then throws,
                    // the main thread sees the join notice before the failure notice.
                    postJoinNotify();
                    PlayerRequests.saveRequestBundle(context);
                    PlayerRequests.getRequest().start(context);
                    break;
                case MSG_REFUSED:
                    PlayerRequests.getRequest().refuseQueue(context, PlayerRequests.getRequest().getBundle());
                    break;
                case MSG_QUEUE_TURN:
                    AcsTracer.getInstance().setQueueStatus(AcsTracer.QueueTraceStatus.QUEUE_TURN);
                    AcsTracer.getInstance().markQueueTurn();
                    // The flag is read and then removed, so it does not linger in the bundle,
                    // which may be the shared request bundle.
                    Bundle bundle = (Bundle) msg.obj;
                    boolean immediately = false;
                    if (bundle != null) {
                        immediately = bundle.getBoolean("immediately", false);
                    }
                    bundle.remove("immediately");
                    postQueueTurn(immediately);
                    break;
                case MSG_QUITQUEUE:
                    quitQueueAsync(context);
                    break;
                case MSG_STOPQUEUE:
                    AcsTracer.getInstance().setQueueStatus(AcsTracer.QueueTraceStatus.QUIT_QUEUE);
                    quitQueueAsync(context);
                    // Only a Boolean true tells the listener; stopQueue(false) quits silently.
                    if (msg.obj != null && msg.obj instanceof Boolean && (Boolean) msg.obj) {
                        postQuitNotify();
                    }
                    break;
                case MSG_GETQUEUE:
                    AcsTracer.getInstance().setQueueStatus(AcsTracer.QueueTraceStatus.QUEUING);
                    // Fetches the position, then queues MSG_QUEUING behind it, so the notice is
                    // handled after this request returns.
                    PlayerRequests.getRequest().getQueue(context, PlayerRequests.getRequest().getBundle());
                    sendQueuingMessage();
                    break;
                case MSG_QUEUING:
                    // Position zero leaves nothing to report, so returning true ends dispatch
                    // without a notice.
                    if (queueIndex == 0) {
                        return true;
                    }
                    postQueuingNotify();
                    break;
                case MSG_START_STREAM:
                    AcsTracer.getInstance().setQueueStatus(AcsTracer.QueueTraceStatus.STREAMING);
                    launchStream(context);
                    postPlayingNotify();
                    break;
                case MSG_SWITCH_QUEUE:
                    // Quits the old queue immediately, then re-joins with no fragment. Failures
                    // here are only printed and are not reported to the listener.
                    try {
                        quitQueue(AppContext.getContext(), true);
                        joinQueue(null, (Bundle) msg.obj);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case MSG_CHECK_ON:
                    // A valid token resumes at the turn without waiting. Otherwise the token is
                    // dropped and the queue is joined from the start.
                    boolean isPlaying = PlayerRequests.getRequest().checkQueueToken(context, queueToken);

                    AcsTracer.getInstance().markTokenChecked();

                    if (isPlaying) {
                        sendQueueTurnMessage(PlayerRequests.getRequest().getBundle(), true);
                    } else {
                        queueToken = null;
                        threadHandler.obtainMessage(MSG_START).sendToTarget();
                    }

                    break;

                case NOTIFY_JOIN_QUEUE:
                    notifyJoinQueue();
                    break;
                case NOTIFY_QUEUING:
                    notifyQueuing();
                    break;
                case NOTIFY_SWITCH_QUEUE:
                    notifySwitchQueue((Bundle) msg.obj);
                    break;
                case NOTIFY_QUEUE_TURN:
                    notifyQueueTurn((boolean) msg.obj);
                    break;
                case NOTIFY_PLAYING:
                    notifyPlaying();
                    break;
                case NOTIFY_QUIT_QUEUE:
                    notifyQuitQueue();
                    break;
                case NOTIFY_FAILURE:
                    notifyFailure(msg.arg1, (String) msg.obj);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            reportError(e);
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Queues a token check on the worker. The bundle rides as msg.obj, but MSG_CHECK_ON reads the
     * token field and the request bundle instead.
     */
    public void checkQueueToken2(Bundle bundle) {
        threadHandler.obtainMessage(MSG_CHECK_ON, bundle).sendToTarget();
    }


    /**
     * Any pending refusal is removed first, so back-to-back calls leave at most one refusal
     * waiting.
     */
    public void refuseQueue2() {
        threadHandler.removeMessages(MSG_REFUSED);
        Logs.info("AcsQueue", "============refusedQueue===========");
        threadHandler.obtainMessage(MSG_REFUSED, PlayerRequests.getRequest().getBundle()).sendToTarget();
    }

    /**
     * Maps an exception to a failure code: AcsPlayerException carries its own, and anything else
     * gets 5021000. The notice is posted, so the listener runs on the main thread.
     */
    public final void reportError(Exception e) {
        int code = 5021000;
        if (e instanceof AcsPlayerException) {
            code = ((AcsPlayerException) e).getCode();
        }
        postErrorNotify(code, e.getMessage());
    }

    public final void notifyFailure(int code, String message) {
        if (listener != null) {
            listener.onFailure(code, message);
        }

        CloudAppCallbackDispatcher.dispatchFailure(code, message);
    }

    /**
     * isFallback is false only when optimalType is exactly "0". A missing key reads as "", so it
     * counts as fallback.
     */
    public final void notifyQueueTurn(boolean immediately) {
        Bundle bundle = PlayerRequests.getRequest().getBundle();
        String optimalType = bundle.getString("optimalType", "");
        boolean isFallback = !"0".equals(optimalType);
        if (listener == null) {
            return;
        }
        listener.onQueueTurn(bundle, isFallback, immediately);
    }

    public final void notifyQuitQueue() {
        if (listener == null) {
            return;
        }
        listener.onQuitQueue(PlayerRequests.getRequest().getBundle());
    }

    public final void notifyJoinQueue() {
        if (listener == null) {
            return;
        }
        listener.onJoinQueue(PlayerRequests.getRequest().getBundle());
    }

    public final void notifyQueuing() {
        if (listener == null) {
            return;
        }
        listener.onQueuing(PlayerRequests.getRequest().getBundle(), queueIndex);
    }

    public final void notifySwitchQueue(Bundle bundle) {
        if (listener == null) {
            return;
        }
        listener.onSwitchQueue(bundle);
    }

    public final void notifyPlaying() {
        if (listener == null) {
            return;
        }

        listener.onPlaying();
    }

    /**
     * The post methods only wrap their data into NOTIFY_* messages for mainHandler; handleMessage
     * unpacks them on the main thread.
     */
    public final void postQuitNotify() {
        mainHandler.obtainMessage(NOTIFY_QUIT_QUEUE).sendToTarget();
    }

    public final void postJoinNotify() {
        mainHandler.obtainMessage(NOTIFY_JOIN_QUEUE).sendToTarget();
    }

    public final void postQueuingNotify() {
        mainHandler.obtainMessage(NOTIFY_QUEUING).sendToTarget();
    }

    public final void postQueueTurn(boolean immediately) {
        mainHandler.obtainMessage(NOTIFY_QUEUE_TURN, immediately).sendToTarget();
    }

    public final void postSwitchQueue(Bundle bundle) {
        mainHandler.obtainMessage(NOTIFY_SWITCH_QUEUE, bundle).sendToTarget();
    }

    public final void postPlayingNotify() {
        mainHandler.obtainMessage(NOTIFY_PLAYING).sendToTarget();
    }

    public final void postErrorNotify(int code, String message) {
        // The code travels in arg1 and the message in obj; arg2 is set to -1 and not read.
        mainHandler.obtainMessage(NOTIFY_FAILURE, code, -1, message).sendToTarget();
    }

    /**
     * Removes a pending MSG_QUEUING first, so at most one queuing notice waits in the worker
     * queue.
     */
    public final void sendQueuingMessage() {
        Logs.info("AcsQueue", "=======sendQueuingMessage=======");
        threadHandler.removeMessages(MSG_QUEUING);
        threadHandler.obtainMessage(MSG_QUEUING).sendToTarget();
    }

    public void setQueueIndex(int queueIndex) {
        Logs.info("AcsQueue", "======setQueueIndex=====" + queueIndex);
        this.queueIndex = queueIndex;
    }

    public void setQueueToken(String queueToken) {
        this.queueToken = queueToken;
        Logs.info("AcsQueue", "======setQueueToken=====");
    }


    /**
     * Runs the launch steps in order: mark the bundle, ask the request to auto-stream, then start
     * the session with the same bundle.
     */
    public void launchStream(Context context) {
        PlayerFragment fragment = this.fragment;
        Bundle requestBundle = PlayerRequests.getRequest().getBundle();
        prepareLaunchBundle(fragment, requestBundle);
        PlayerRequests.getRequest().autoStream(context);
        startStreaming(requestBundle);
    }

    public final void startStreaming(Bundle bundle) {
        Logs.info("AcsQueue", "[trace] startStreaming ");
        // workmode 1 is written into the caller's bundle; for launchStream that is the shared
        // request bundle.
        bundle.putInt("workmode", 1);
        SessionManager.getInstance().startSession(bundle);
    }

    /**
     * Drops pending fetch, start and earlier switch messages, so only the newest switch runs.
     * MSG_SWITCH_QUEUE then quits and re-joins.
     */
    public void sendPackageSwitch(Bundle bundle) {
        threadHandler.removeMessages(MSG_GETQUEUE);
        threadHandler.removeMessages(MSG_START);
        threadHandler.removeMessages(MSG_SWITCH_QUEUE);
        threadHandler.obtainMessage(MSG_SWITCH_QUEUE, bundle).sendToTarget();
    }

    /**
     * If the package changed while a fetch is still pending, the fetch is cancelled and the
     * listener is told of the switch instead of a restart; package, token and bundle stay
     * unchanged. Otherwise a new package clears the token, the bundle becomes the request, and the
     * queue restarts with MSG_START. Example: queuePackage "a" and pkgName "b" with no pending
     * fetch sets queuePackage to "b", clears the token and restarts.
     */
    public void switchQueuePackage(Bundle bundle) {
        String targetPkg = bundle.getString("pkgName", "");
        if (!targetPkg.equals(queuePackage)) {
            if (threadHandler != null && threadHandler.hasMessages(MSG_GETQUEUE)) {
                Logs.info("AcsQueue", "switch package callbackSwitchPackage");
                threadHandler.removeMessages(MSG_GETQUEUE);
                postSwitchQueue(bundle);
                return;
            }
            Logs.info("AcsQueue", "switch package normal");
            queueToken = null;
            queuePackage = targetPkg;
        }
        PlayerRequests.getRequest().putBundle(bundle);

        if (threadHandler == null) {
            Logs.info("AcsQueue", "mThreadHandler is null");
            return;
        }
        // Clears every pending worker message, so no earlier polling, turn or stream step runs
        // against the new bundle.
        threadHandler.removeCallbacksAndMessages(null);
        threadHandler.obtainMessage(MSG_START).sendToTarget();
    }

    /**
     * useQueue defaults to true, so only an explicit false skips the queue. A queued join
     * remembers the fragment for the later launch.
     */
    public void joinQueue(PlayerFragment fragment, Bundle bundle) {
        Logs.info("AcsQueue", String.format("bundle is %s , current bundle is %s mQueuePkg is %s", bundle.toString(), Utils.getBaseBundle().toString(), queuePackage));
        boolean useQueue = bundle.getBoolean("useQueue", true);
        if (!useQueue) {
            // Without a queue the stream request (launchStream) runs at once.
            PlayerRequests.getRequest().putBundle(bundle);
            startPlayback(fragment);
            return;
        }
        this.fragment = fragment;
        switchQueuePackage(bundle);
    }

    /**
     * Any earlier pending fetch is removed first, so calls do not stack. At index zero the fetch
     * is sent at once. Otherwise it waits 10000 ms and the current position is shown now.
     */
    public void pollQueue() {
        threadHandler.removeMessages(MSG_GETQUEUE);
        Logs.info("AcsQueue", "============polling===========");
        if (queueIndex == 0) {
            threadHandler.sendMessage(threadHandler.obtainMessage(MSG_GETQUEUE, PlayerRequests.getRequest().getBundle()));
        } else {
            threadHandler.sendMessageDelayed(threadHandler.obtainMessage(MSG_GETQUEUE, PlayerRequests.getRequest().getBundle()), 10000L);
            sendQueuingMessage();
        }
    }

    /**
     * Stores the fragment and queues MSG_START_STREAM, which launches the stream and then posts
     * the playing notice.
     */
    public void startPlayback(PlayerFragment fragment) {
        this.fragment = fragment;
        threadHandler.obtainMessage(MSG_START_STREAM, PlayerRequests.getRequest().getBundle()).sendToTarget();
    }

    /**
     * Cancels the pending fetch and queues MSG_STOPQUEUE; notify decides whether the listener
     * hears onQuitQueue. Unlike quitQueue2, it keeps the fragment.
     */
    public void stopQueue(boolean notify) {
        threadHandler.removeMessages(MSG_GETQUEUE);
        Logs.info("AcsQueue", "============quitQueue===========");
        threadHandler.obtainMessage(MSG_STOPQUEUE, Boolean.valueOf(notify)).sendToTarget();
    }

    /**
     * Clears the fragment and cancels the fetch, then queues MSG_QUITQUEUE, which quits without
     * notifying the listener.
     */
    public void quitQueue2() {
        fragment = null;
        threadHandler.removeMessages(MSG_GETQUEUE);
        Logs.info("AcsQueue", "============quitQueue===========");
        threadHandler.obtainMessage(MSG_QUITQUEUE).sendToTarget();
    }

    public final void quitQueueAsync(final Context context) {
        quitQueue(context, false);
    }

    private void quitQueue(final Context context, boolean now) {
        final Bundle bundle = PlayerRequests.getRequest().getBundle();
        if (bundle == null || bundle.isEmpty()) {
            return;
        }
        boolean useQueue = bundle.getBoolean("useQueue", true);
        if (!useQueue) {
            return;
        }
        // Unless sent now, the quit request is posted, so when called from a worker message it runs
        // after that message finishes. A switch sends it now, before switchQueuePackage drops the
        // posted runnables. It uses the bundle captured here. Nothing is sent for an empty bundle
        // or when useQueue is false.
        Runnable quit = new Runnable() {
            @Override
            public void run() {
                try {
                    PlayerRequests.getRequest().quitQueue(context, bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        if (now) {
            quit.run();
        } else {
            threadHandler.post(quit);
        }
    }

    public void setListener(CloudAppQueueListener listener) {
        this.listener = listener;
    }

    public CloudAppQueueListener getListener() {
        return listener;
    }
}
