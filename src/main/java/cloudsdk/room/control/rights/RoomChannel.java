package cloudsdk.room.control.rights;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import org.json.JSONObject;

import app.common.util.Logs;

/**
 * Extra-message channel between the cloud app and the app's own components. dispatch broadcasts
 * the cloud's data inside this package; a broadcast of ACTION_SEND with a JSON "data" extra is
 * handed to the Callback, which forwards it to the cloud app.
 */
public class RoomChannel {
    public static final String ACTION_RECEIVE = "cloudsdk.room.action.EXTRA_MESSAGE";
    public static final String ACTION_SEND = "cloudsdk.room.action.SEND_EXTRA_MESSAGE";

    public interface Callback {
        void notifyExtraMessage(JSONObject message);
    }

    public final Context context;
    public final Callback callback;
    public BroadcastReceiver receiver;

    public RoomChannel(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
        register();
    }

    public final synchronized void register() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                try {
                    callback.notifyExtraMessage(new JSONObject(intent.getStringExtra("data")));
                } catch (Exception e) {
                    Logs.error("RoomChannel", e.toString());
                }
            }
        };
        ContextCompat.registerReceiver(context, receiver, new IntentFilter(ACTION_SEND), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public final synchronized void unregister() {
        if (receiver != null) {
            try {
                context.unregisterReceiver(receiver);
            } catch (Exception e) {
                Logs.error("RoomChannel", e.toString());
            }
            receiver = null;
        }
    }

    /**
     * Registers the receiver again, e.g. after the player came back from the background.
     */
    public void reconnect() {
        unregister();
        register();
    }

    /**
     * A null data object is sent as an empty extra.
     */
    public void dispatch(JSONObject data) {
        Intent intent = new Intent(ACTION_RECEIVE);
        intent.setPackage(context.getPackageName());
        intent.putExtra("data", data == null ? null : data.toString());
        context.sendBroadcast(intent);
    }
}
