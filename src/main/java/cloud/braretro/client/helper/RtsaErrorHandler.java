package cloud.braretro.client.helper;

import android.os.Bundle;
import android.text.TextUtils;

import com.cylara.acsdk.adapter.AcsPlayer;

import app.common.util.Logs;
import client.player.license.cache.LicenseCache;
import cloud.player.core.report.EventReporter;
import cloud.player.core.session.SessionManager;

/**
 * Classifies player errors that need their own termination code.
 */
public final class RtsaErrorHandler {

    public static class Holder {
        public static final RtsaErrorHandler INSTANCE = new RtsaErrorHandler();
    }

    public static RtsaErrorHandler getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * An RTSA error (-989) whose value is 501: the license is cleared so the next launch goes
     * through autoStream. The message arrives as "value,msg".
     */
    public boolean isRtsa501AutoStreamRetry(int code, AcsPlayer.AcsArgs args) {
        if (code != -989 || args == null || TextUtils.isEmpty(args.msg) || !args.msg.startsWith("501,")) {
            return false;
        }
        Bundle bundle = SessionManager.getInstance().getSessionBundle();
        Logs.info("RtsaErrorHandler", "rtsa 501, clear license and autoStream");
        LicenseCache.getInstance().removeLicense(bundle);
        EventReporter.getInstance().report(bundle, "RtsaError 501 (" + args.msg + "), 清缓存走autoStream");
        return true;
    }

    /**
     * 1011 is the service's duplicated-user code.
     */
    public boolean isDuplicatedUser(int code, AcsPlayer.AcsArgs args) {
        return code == 1011;
    }
}
