package cloud.player.core.session;

import android.os.Bundle;

import com.zallevan.client.api.IRequestListener;
import com.zallevan.client.utils.SpUtils;

import app.common.util.AppContext;
import app.common.util.Logs;
import cloud.braretro.client.helper.CloudPhoneMsgHandler;
import cloud.braretro.client.helper.PlayerService;
import qsch.ste.sq.ste.CloudRequests;
import qsch.ste.sq.ste.PlayerRequests;

/**
 * The launch session of the player: startSession keeps the bundle and launches PlayerService
 * with it; the session stays active until stopSession (the player reached its first frame, or
 * gave up), and clearSession forgets the bundle.
 */
public final class SessionManager {

    public static class Holder {
        public static final SessionManager INSTANCE = new SessionManager();
    }

    public static SessionManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * launchTime is set by startSession; startTime is set by the caller before a retry.
     */
    public volatile long startTime;
    public volatile long launchTime;

    public volatile boolean active;
    public Bundle sessionBundle;

    /**
     * The bundle of the last startSession; before that (a launch straight through PlayerService)
     * the request's bundle. Never null.
     */
    public Bundle getSessionBundle() {
        Bundle bundle = sessionBundle;
        if (bundle == null) {
            bundle = PlayerRequests.getRequest().getBundle();
        }
        return bundle != null ? bundle : new Bundle();
    }

    public String getSessionId() {
        Bundle sessionBundle = getSessionBundle();
        return sessionBundle.getString("roomSession", sessionBundle.getString("userPhoneId", ""));
    }

    public boolean isSessionActive() {
        return active;
    }

    public void startSession(Bundle bundle) {
        Logs.info("SessionManager", "startSession " + (bundle == null ? null : bundle.keySet()));
        sessionBundle = bundle != null ? bundle : new Bundle();
        launchTime = System.currentTimeMillis();
        active = true;
        // The stream answer names the phone's address (kept for its screenshots) and its
        // signalling channel (wsUrl), which opens with the session.
        SpUtils.addUserPhoneInfo(sessionBundle.getString("userPhoneId"), sessionBundle.getString("srcIp"),
                sessionBundle.getInt("srcPort"), sessionBundle.getString("initIp"));
        CloudPhoneMsgHandler.getInstance().requestStart();
        if (!PlayerService.getInstance().onStartBundle(sessionBundle)) {
            active = false;
        }
    }

    /**
     * Ends the launch phase only; playback goes on.
     */
    public void stopSession() {
        Logs.info("SessionManager", "stopSession active=" + active);
        active = false;
    }

    public void clearSession() {
        active = false;
        sessionBundle = null;
    }

    /**
     * Asks the server to keep the cloud phone for seconds after the player leaves. The value is
     * also kept in the session bundle; attempt is the retry index the request starts from.
     */
    public void sendKeepingTime(int seconds, int attempt, IRequestListener listener) {
        Bundle bundle = getSessionBundle();
        bundle.putInt("keepingTime", seconds);
        CloudRequests.executeRequest(AppContext.getContext(), "setAFKTime", new Bundle(bundle), listener, attempt, 3, 500L);
    }

    public void release() {
        clearSession();
    }
}
