/*
 * Shows the cloud-app queue as a dialog-style activity whose screen is driven by intents.
 * startQueueDialog launches it, and later updates arrive as new intents or as broadcasts on the
 * queue action. Both are routed to handleIntent, which picks a screen from the "handle" extra.
 * Each screen rewires the two buttons to CloudAppQueueHelper calls that quit, refuse, poll or
 * start play. The ready screen runs a countdown on countdownHandler that leaves the queue at zero.
 * The receiver's registration is mirrored to the default queue listener through reflection.
 */
package com.zallevan.client.queue;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zallevan.client.api.CloudAppDefaultQueueUiListener;
import com.zallevan.client.api.CloudAppQueueHelper;
import com.zallevan.client.api.CloudAppQueueListener;
import com.zallevan.client.utils.Utils;
import com.zallevan.client.widget.GifView;
import com.sq.sdk.zennorio.R;

import java.lang.reflect.Method;

import app.common.util.AppContext;
import app.common.util.Logs;
import internal.client.core.queue.QueueManager;

public class AcsQueueDialogActivity extends Activity {
    public String tag = "AcsQueueDialogActivity";
    public GifView loadingView;
    public TextView queueIndexText;
    public LinearLayout queueContainer;
    public TextView contentText;
    public TextView cancelButton;
    public TextView confirmButton;
    public View spaceView;
    public QueueReceiver receiver;
    public TextView queueLabel;
    public TextView errMsgText;
    public ImageView background;
    public final CloudAppQueueHelper queueHelper = new CloudAppQueueHelper();
    /**
     * Each message carries the seconds left in obj. Handling it decrements the value and either
     * reposts it one second later or, at zero, finishes the dialog, refuses the turn and quits the
     * queue. Starting from 60, the first message is handled at once, so the one holding 1 arrives
     * about 59 seconds later. Over that time the button counts from 59 down to 0.
     */
    public Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            int count = (int) msg.obj;
            if (--count == 0) {
                removeCallbacksAndMessages(null);
                finish();
                refuseQueue();
                quitQueue();
            } else {
                sendMessageDelayed(obtainMessage(0, count), 1000);
            }
            confirmButton.setText(String.format(getString(R.string.enter_game), count));
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_dialog_queue);
        // Touches outside the window do not close the dialog, so it is left only through its
        // buttons or the countdown.
        setFinishOnTouchOutside(false);
        // Registered before the first intent is handled, so queue broadcasts sent while the dialog
        // opens are not missed.
        registerBroadcast();
        // Full screen width, with the height fitted to the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bindViews();
        handleIntent(getIntent());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterBroadcast();
        setListenerRegisterStatus(false);
        if (null != loadingView) {
            loadingView.pause();
        }
        // Drops any pending countdown tick so a destroyed dialog does not later refuse the turn
        // and quit the queue.
        countdownHandler.removeCallbacksAndMessages(null);
        countdownHandler = null;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void onBackPressed() {
        // Back press is ignored
    }

    /**
     * An unknown "handle" value finishes the activity. For "join", a position of 2 or more shows
     * the queue count, while 1 or a missing index (-1) shows the loading spinner. "queuing"
     * defaults to position 1 and "onTurn" to an optimal slot.
     */
    public final void handleIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        String handle = bundle.getString("handle");
        switch (handle) {
            case "join":
                int queueIndex = bundle.getInt("queueIndex", -1);
                if (queueIndex > 1) {
                    showQueuingState(this, queueIndex);
                } else {
                    showLoadingState(this);
                }
                break;
            case "switch":
                showSwitchState(this, bundle);
                break;
            case "queuing":
                showQueuingState(this, bundle.getInt("index", 1));
                break;
            case "onTurn":
                boolean optimal = bundle.getBoolean("optimal", true);
                showReadyState(this, optimal);
                break;
            case "failure":
                // The code defaults to 5021000, but showErrorState displays only the message.
                int code = bundle.getInt("code", 5021000);
                String message = bundle.getString("message");
                showErrorState(this, code, message);
                break;
            default:
                finishActivity(bundle);
                break;
        }
    }

    public final void bindViews() {
        loadingView = findViewById(R.id.queue_loading);
        queueIndexText = findViewById(R.id.queue_index);
        spaceView = findViewById(R.id.queue_space);
        queueContainer = findViewById(R.id.queue_container);
        contentText = findViewById(R.id.dialog_content);
        cancelButton = findViewById(R.id.dialog_cancel);
        confirmButton = findViewById(R.id.dialog_confirm);
        queueLabel = findViewById(R.id.queue_label);
        errMsgText = findViewById(R.id.err_msg);
        LinearLayout parentView = findViewById(R.id.parent);
        background = findViewById(R.id.queue_background);
    }

    /**
     * Waiting screen with the spinner and only the quit button; the index and error text are
     * blanked so leftovers from an earlier screen do not show.
     */
    public final void showLoadingState(Context context) {
        errMsgText.setVisibility(View.GONE);
        background.setVisibility(View.GONE);
        confirmButton.setVisibility(View.GONE);
        spaceView.setVisibility(View.GONE);
        queueLabel.setVisibility(View.GONE);
        loadingView.play();

        contentText.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        queueContainer.setVisibility(View.VISIBLE);
        queueIndexText.setText("");
        errMsgText.setText("");
        cancelButton.setText(R.string.quit_queue);
        contentText.setText(R.string.queuing);

        cancelButton.setOnClickListener(view -> {
            finish();
            quitQueue();
        });
    }

    public final void showQueuingState(Context context, int index) {
        confirmButton.setVisibility(View.VISIBLE);
        spaceView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        queueContainer.setVisibility(View.VISIBLE);
        queueLabel.setVisibility(View.VISIBLE);
        queueIndexText.setText("" + index);
        cancelButton.setText(R.string.quit_queue);
        confirmButton.setText(R.string.queue_know);
        // Html.fromHtml renders markup in queuing_tip once the position is inserted.
        contentText.setText(Html.fromHtml(String.format(getString(R.string.queuing_tip), index)));

        cancelButton.setOnClickListener(view -> {
            finish();
            quitQueue();
        });
        // Closes the dialog but keeps the queue place; only a default UI listener is told to keep
        // queuing in the background.
        confirmButton.setOnClickListener(view -> {
            finish();
            CloudAppQueueListener listener = QueueManager.getInstance().listener;
            if (listener instanceof CloudAppDefaultQueueUiListener) {
                ((CloudAppDefaultQueueUiListener) listener).onQueuingBackground();
            }
        });
    }

    public final void showReadyState(Context context, boolean success) {
        confirmButton.setVisibility(View.VISIBLE);
        queueContainer.setVisibility(View.INVISIBLE);
        queueLabel.setVisibility(View.GONE);
        confirmButton.setText(R.string.enter_game);
        // An optimal slot offers cancel, which refuses the turn and leaves the queue. Otherwise
        // the offer is refused but the user stays queued: the countdown stops, the loading screen
        // returns and polling resumes.
        if (success) {
            cancelButton.setText(R.string.queue_cancel);
            contentText.setText(R.string.queue_ready_tip);
            cancelButton.setOnClickListener(view -> {
                finish();
                refuseQueue();
                quitQueue();
            });
        } else {
            cancelButton.setText(R.string.waiting_again);
            contentText.setText(R.string.queue_ready_opt_tip);
            cancelButton.setOnClickListener(view -> {
                countdownHandler.removeCallbacksAndMessages(null);
                showLoadingState(this);
                refuseQueue();
                pollQueue();
            });
        }

        confirmButton.setOnClickListener(view -> {
            finish();
            startPlay();
        });

        // Clearing earlier ticks keeps a repeated onTurn from running two countdowns; the first
        // tick is handled at once and sets the button label.
        countdownHandler.removeMessages(0);
        countdownHandler.obtainMessage(0, 60).sendToTarget();
    }

    /**
     * Only the error text, the background and the confirm button stay visible; confirming quits
     * the queue.
     */
    public final void showErrorState(Context context, int code, String message) {
        queueIndexText.setVisibility(View.GONE);
        contentText.setVisibility(View.GONE);
        spaceView.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        queueLabel.setVisibility(View.GONE);
        loadingView.setVisibility(View.INVISIBLE);
        queueContainer.setVisibility(View.INVISIBLE);
        loadingView.pause();

        errMsgText.setVisibility(View.VISIBLE);
        background.setVisibility(View.VISIBLE);
        confirmButton.setVisibility(View.VISIBLE);
        confirmButton.setText(R.string.queue_know);
        errMsgText.setText(message);
        confirmButton.setOnClickListener(view -> {
            finish();
            quitQueue();
        });
    }

    public final void showSwitchState(Context context, Bundle bundle) {
        confirmButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setText(R.string.switch_queue);
        confirmButton.setText(R.string.waiting_again);
        contentText.setText(R.string.switch_queue_tip);
        cancelButton.setOnClickListener(view -> {
           // Hands this intent's bundle to QueueManager to switch packages; the dialog is not
           // finished here.
           QueueManager.getInstance().sendPackageSwitch(bundle);
        });
        // Waiting again keeps the current queue and resumes polling.
        confirmButton.setOnClickListener(view -> pollQueue());
    }

    public final void pollQueue() {
        queueHelper.pollingQueue();
    }

    public final void quitQueue() {
        queueHelper.quitQueue(true);
    }

    public final void refuseQueue() {
        queueHelper.refusedQueue();
    }

    public final void startPlay() {
        // The turn is played in the fragment that joined the queue.
        queueHelper.startPlay(Utils.getPlayerFragment());
    }

    public final void finishActivity(Bundle bundle) {
        finish();
    }

    /**
     * Started from the application context rather than an activity, which is why
     * FLAG_ACTIVITY_NEW_TASK is set; the caller's bundle becomes the extras read by handleIntent.
     */
    public static void startQueueDialog(Bundle bundle) {
        final Context target = AppContext.getContext();
        target.startActivity(new Intent(target, AcsQueueDialogActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtras(bundle));
    }

    public final void registerBroadcast() {
        receiver = new QueueReceiver();
        IntentFilter filter = new IntentFilter("com.sqtech.queue.action");
        // Not exported on every API level, so only broadcasts from this app reach it.
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        // Mirrors the registration to the default queue listener; onDestroy reports false.
        setListenerRegisterStatus(true);
        Logs.info(tag,  "=========registerBroadCast=========");
    }

    public final void unregisterBroadcast() {
        // Skips unregistering when registerBroadcast never set a receiver.
        if (null == receiver) {
            return;
        }
        unregisterReceiver(receiver);
    }

    /**
     * Calls setRegisterStatus through reflection with setAccessible, but only when the current
     * listener is a CloudAppDefaultQueueUiListener. A missing listener returns early, and any
     * reflection failure is printed and otherwise ignored.
     */
    public final void setListenerRegisterStatus(boolean isRegister) {
        try {
            CloudAppQueueListener listener = QueueManager.getInstance().listener;
            if (null == listener) {
                return;
            }
            if (listener instanceof CloudAppDefaultQueueUiListener) {
                Method method = CloudAppDefaultQueueUiListener.class.getDeclaredMethod("setRegisterStatus", boolean.class);
                method.setAccessible(true);
                method.invoke(listener, isRegister);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inner class, so broadcasts reuse this activity's handleIntent and update the open dialog in
     * place.
     */
    public class QueueReceiver extends BroadcastReceiver {
        public QueueReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            handleIntent(intent);
        }
    }
}
