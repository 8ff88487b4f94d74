/*
 * Counts repeated player errors per code. Once a code passes a limit, or the cloud side sends an
 * auth-fail code, it removes the cached license for the current session and reports an event so
 * that the next start goes through autoStream. Only the codes seeded by resetErrorCounts are
 * counted, and any other code is ignored. The limit starts at 5, and ConfigHelper can replace it
 * with a value from the server config.
 */
package cloud.braretro.client.helper;

import android.os.Bundle;

import com.cylara.acsdk.adapter.AcsPlayer;

import java.util.HashMap;
import java.util.Map;

import client.player.license.cache.LicenseCache;
import app.common.util.Logs;
import cloud.player.core.report.EventReporter;
import cloud.player.core.session.SessionManager;

/**
 * @Desc 缓存帮助类
 */
public class CacheHelper {

    public static class Holder {
        public static final CacheHelper INSTANCE = new CacheHelper();

        public static CacheHelper getInstance() {
            return INSTANCE;
        }
    }

    public CacheHelper() {
        errorCounts = new HashMap<>();
        // Seeds the map with the tracked codes at zero; without this step onErrDangerousCode would
        // find no key and never count anything.
        resetErrorCounts();
    }

    public static CacheHelper getInstance() {
        return Holder.getInstance();
    }

    public Map<Integer, Integer> errorCounts;

    // 将maxErrorTimes下发到sdk之前的默认值
    public int maxErrorTimes = 5;

    /**
     * Returns true when this error should trigger a cache clear. Example with maxErrorTimes 5:
     * calls one to five store counts 1 to 5 and return false. The sixth call computes 6, which is
     * above 5, so it removes the license and returns true. The count is not stored on that path,
     * so it stays at 5 and every later call also returns true until resetErrorCounts runs. An
     * exception is printed and gives false.
     */
    public boolean onErrDangerousCode(int code, AcsPlayer.AcsArgs acsArgs) {
        try {
            // Codes outside the seeded set fall through to return false.
            if (errorCounts.containsKey(code)) {
                int failTimes = errorCounts.get(code);
                failTimes += 1;
                if (failTimes > this.maxErrorTimes) {
                    Logs.info("CacheHelper", "onErrDangerousCodeFail clear cache > " + maxErrorTimes);
                    Bundle bundle = SessionManager.getInstance().getSessionBundle();
                    LicenseCache.getInstance().removeLicense(bundle);
                    // 主动清缓存, 走autostream
                    String msg = String.format("onErrDangerousCodeFail (%s) 错误次数达到上限(%d)，主动清缓存走autoStream", code + acsArgs.msg, failTimes);
                    EventReporter.getInstance().report(bundle, msg);
                    return true;
                } else {
                    errorCounts.put(code, failTimes);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Clears all counts and re-adds the three tracked codes at zero; it always returns true.
     */
    public boolean resetErrorCounts() {
        Logs.info("CacheHelper", "resetErrDangerousFailTimes ");
        this.errorCounts.clear();
        errorCounts.put(-999, 0);
        errorCounts.put(-998, 0);
        errorCounts.put(1006, 0);
        return true;
    }

    public void setMaxErrorTimes(int errorTimes){
        Logs.debug("CacheHelper","maxErrorTimes " + errorTimes);
        this.maxErrorTimes = errorTimes;
    }

    /**
     * Fires on 1012 whether it arrives as the error code or in acsArgs.value, and returns true
     * once the license has been removed.
     */
    public boolean onAuthFail(int code, AcsPlayer.AcsArgs acsArgs) {
        boolean result = false;
        try {
            Bundle bundle = SessionManager.getInstance().getSessionBundle();
            if (code == 1012 || acsArgs.value == 1012) {
                Logs.info("CacheHelper", " ACSRET_AUTH_FAIL 云机主动通知端侧需要走 autostream ");
                LicenseCache.getInstance().removeLicense(bundle);
                result = true;
                // 主动清缓存, 走autostream
                String msg = String.format("onError321AuthFail (%s ) 云机主动通知端侧清缓存走autoStream", code + acsArgs.msg);
                EventReporter.getInstance().report(bundle, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
