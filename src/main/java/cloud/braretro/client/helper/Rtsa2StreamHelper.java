/*
 * Decides when a user whose RTSA stream keeps failing should be switched to box stream
 * (PLAYER_ACS), and when to switch back. Per-user records are keyed by userPhoneId, or else
 * userId, and hold a retry count and a switch time. They live in a static map that is written to
 * SharedPreferences on every change, and init must run first to load them and set prefs.
 * onRtsaError writes records and returns 6660 to switch or 6670 to retry, and doTerminateRetry
 * turns those codes into a player type. onLaunchCheck reads the record at start to either keep box
 * stream or return to the user's type.
 */
package cloud.braretro.client.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.zallevan.client.player.PlayerType;
import com.zallevan.client.player.RetryHelper;
import com.cylara.acsdk.adapter.AcsPlayer;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import client.player.license.cache.LicenseCache;
import store.data.local.cache.PrefsStore;
import app.common.util.Logs;
import cloud.player.core.report.EventReporter;
import cloud.player.core.session.SessionManager;
import qsch.ste.sq.ste.PlayerRequests;

public final class Rtsa2StreamHelper {

    /**
     * Static, so all instances share the same storage and records; only init sets it.
     */
    public static SharedPreferences prefs;

    /**
     * Each value is a Bundle with "count" and "changeTime". The latter holds epoch millis as a
     * string, or "0" while the count has not yet passed the switch threshold.
     */
    public static Map<String, Bundle> retryRecords;

    public static Rtsa2StreamHelper getInstance() {
        return Holder.getInstance();
    }

    public static class Holder {
        public static final Rtsa2StreamHelper INSTANCE = new Rtsa2StreamHelper();

        public static Rtsa2StreamHelper getInstance() {
            return INSTANCE;
        }
    }

    public Rtsa2StreamHelper() {
    }

    public boolean enabled = true;
    /**
     * A switch needs a retry count strictly above this value, so with 1 the second failure
     * switches.
     */
    public int errorThreshold = 1;
    // 30mins
    public int timeoutMillis = 1800 * 1000;

    /**
     * Writes to storage only when a record was actually removed.
     */
    public final void removeRecord(String userPhoneId) {
        if (retryRecords == null || TextUtils.isEmpty(userPhoneId)) return;
        if (retryRecords.containsKey(userPhoneId)) {
            retryRecords.remove(userPhoneId);
            PrefsStore.getInstance().writeCache(prefs, "SpRtsa2Stream", retryRecords);
        }
    }

    /**
     * The timeout is given in minutes, e.g. 30 becomes 1,800,000 ms.
     */
    public void setConfig(boolean enable, int retryThreshold, int timoutMinutes) {
        enabled = enable;
        errorThreshold = retryThreshold;
        timeoutMillis = timoutMinutes * 1000 * 60;
        EventReporter.getInstance().report(null, String.format(" 设置参数值: " + enabled + errorThreshold + timeoutMillis));
    }

    /**
     * Codes 6 and -998 count only when the message contains "RTSA"; -989 counts whatever the
     * message.
     */
    public final boolean isRtsaError(int code, AcsPlayer.AcsArgs acsArgs) {
        if (code == 6 || code == -998) {
            String msg = acsArgs.msg;
            Logs.info("Rtsa2StreamHelper", "args.msg  " + msg);
            if (!TextUtils.isEmpty(msg) && msg.contains("RTSA")) return true;
        }
        if (code == -989) return true;
        return false;
    }

    /**
     * Returns the record whose key equals userPhoneId. It returns null when there is no such
     * record, when the map is not loaded or when the id is empty.
     */
    public final Bundle findRecord(String userPhoneId) {
        if (retryRecords == null || TextUtils.isEmpty(userPhoneId)) {
            return null;
        }
        Iterator<Map.Entry<String, Bundle>> iterator = retryRecords.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Bundle> entry = iterator.next();
            String tempKey = entry.getKey();
            if (userPhoneId.equals(tempKey)) {
                return entry.getValue();
            }
        }
        return null;
    }

    /**
     * True means the switch has expired: the record is older than timeoutMillis and its count is
     * above errorThreshold. Example with the defaults: a count of 2 switched 31 minutes ago gives
     * true and deletes the record, so later checks find nothing for this user.
     */
    public final boolean isOverTime(String userPhoneId) {
        if (TextUtils.isEmpty(userPhoneId)) return false;
        boolean result = false;
        Bundle bundle = findRecord(userPhoneId);
        if (bundle != null) {
            int count = bundle.getInt("count");
            String changeTime = bundle.getString("changeTime");
            if (!TextUtils.isEmpty(changeTime)) {
                // A non-numeric changeTime throws NumberFormatException here, and the caller must
                // handle it; onLaunchCheck catches it.
                long entryTime = Long.parseLong(changeTime);
                long leftTime = System.currentTimeMillis() - entryTime;
                Logs.info("Rtsa2StreamHelper", "check entryTime = " + entryTime + ", leftTime " + leftTime + ", MAX_TIME_OUT_IN_STREAM " + timeoutMillis + ", count = " + count);
                if (leftTime > timeoutMillis && count > errorThreshold) {
                    // 解除 boxStream
                    result = true;
                    removeRecord(userPhoneId);
                }
            }
        }
        return result;
    }

    /**
     * Must run with a Context before any record is saved or removed, since both write through
     * prefs. Failures are only printed and leave the previous state in place.
     */
    public void init(Context ctx) {
        Logs.info("Rtsa2StreamHelper", "---- init ------ ");
        try {
            prefs = ctx.getSharedPreferences(ctx.getPackageName() + "_rtsa2stream", Context.MODE_PRIVATE);
            retryRecords = PrefsStore.getInstance().readCache(prefs, "SpRtsa2Stream");
            printRecords();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void printRecords() {
        if (retryRecords != null && retryRecords.size() > 0) {
            for (Map.Entry<String, Bundle> entry : retryRecords.entrySet()) {
                String key = entry.getKey();
                Bundle value = entry.getValue();
                if (value != null) {
                    Logs.info("Rtsa2StreamHelper", "===> print key " + key + ",  count " + value.getInt("count") + ", " + value.getString("changeTime"));
                }
            }
        }
    }

    /**
     * True while a switch is still active: the count is above errorThreshold and less than
     * timeoutMillis has passed since changeTime. Example: a count of 2 set ten minutes ago with a
     * 30 minute timeout gives true. A missing count reads as -1 and fails the count check.
     */
    public final boolean isInRetryWindow(String userPhoneId) {
        if (TextUtils.isEmpty(userPhoneId)) return false;
        if (retryRecords == null || retryRecords.size() == 0) {
            return false;
        }
        boolean result = false;
        if (retryRecords.containsKey(userPhoneId)) {
            Bundle bundle = retryRecords.get(userPhoneId);
            if (bundle != null) {
                int count = bundle.getInt("count", -1);
                String changeTime = bundle.getString("changeTime");
                if (!TextUtils.isEmpty(changeTime)) {
                    long entryTime = Long.parseLong(changeTime);
                    if (count > 0) {
                        long leftTime = System.currentTimeMillis() - entryTime;
                        Logs.info("Rtsa2StreamHelper", "isHasRtsaErrTransferRecord leftTime " + leftTime);
                        if (count > errorThreshold && leftTime < timeoutMillis) {
                            result = true;
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Replaces the whole record for the user and rewrites the full map to storage.
     */
    public final void saveRecord(String userPhoneId, Bundle bundle) {
        Logs.info("Rtsa2StreamHelper", "writeDataToSp  userPhoneId " + userPhoneId + ", " + bundle.toString());
        if (retryRecords == null) {
            retryRecords = new ConcurrentHashMap<>();
        }
        retryRecords.put(userPhoneId, bundle);
        PrefsStore.getInstance().writeCache(prefs, "SpRtsa2Stream", retryRecords);
    }

    /**
     * Returns 6660 when the retry count has passed the threshold and 6670 when it has not. It
     * returns -1 when the feature is off, the error is not an RTSA error, no user id is found or
     * an exception occurs. Both non-negative paths remove the session's cached license.
     */
    public int onRtsaError(int code, AcsPlayer.AcsArgs acsArgs) {
        int rst = -1;
        try {
            if (enabled == false) {
                EventReporter.getInstance().report(SessionManager.getInstance().getSessionBundle(), "未启用 Rtsa2Stream 切换功能 ");
                return rst;
            } else {
                if (isRtsaError(code, acsArgs)) {
                    Logs.info("Rtsa2StreamHelper", "onRtsaError begin ");
                    // 计数 true, 并 记录时间
                    Bundle bundle = SessionManager.getInstance().getSessionBundle();
                    Logs.info("Rtsa2StreamHelper", " onRtsaError " + bundle.toString());
                    String userPhoneId = bundle.getString("userPhoneId");
                    Logs.info("Rtsa2StreamHelper", "userPhoneId " + userPhoneId);
                    // Falls back to userId; without either id nothing is recorded.
                    if (TextUtils.isEmpty(userPhoneId)) {
                        userPhoneId = bundle.getString("userId");
                        if (TextUtils.isEmpty(userPhoneId)) {
                            return rst;
                        }
                    }

                    Bundle bundleRecord = null;
                    if (retryRecords != null && retryRecords.size() > 0) {
                        bundleRecord = retryRecords.get(userPhoneId);
                    }
                    if (bundleRecord == null) {
                        Logs.info("Rtsa2StreamHelper", " first crate ");
                        bundleRecord = new Bundle();
                    } else {
                        // The stored count is only logged; the new count always comes from
                        // RetryHelper.
                        int lastCount = bundleRecord.getInt("count");
                        Logs.info("Rtsa2StreamHelper", " get last count " + lastCount);
                    }

                    int count = RetryHelper.getInstance().getRetryCount();
                    Logs.info("Rtsa2StreamHelper", "onRtsaError count " + count + ", getRetryCount = " + RetryHelper.getInstance().getRetryCount());
                    // 次数到达阈值, 切换流
                    if (count > errorThreshold) {
                        boolean isTransfering = RetryHelper.getInstance().isRetrying();
                        Logs.info("Rtsa2StreamHelper", "onRtsaError isTransfering " + isTransfering);
                        // The switch time recorded here starts the window that isInRetryWindow and
                        // isOverTime measure.
                        bundleRecord.putString("changeTime", String.valueOf(System.currentTimeMillis()));
                        bundleRecord.putInt("count", count);
                        saveRecord(userPhoneId, bundleRecord);
                        LicenseCache.getInstance().removeLicense(bundle);
                        // Hands 6660 to RetryHelper as the code to retry with on resume.
                        RetryHelper.getInstance().setErrCodeNeedRetryOnResume(6660);
                        Logs.info("Rtsa2StreamHelper", " onRtsaError notify ERR_CODE_RTSA2STREAM ");
                        String msg = String.format("RtsaError 发生次数 (%s 次), 自动切换 BoxStream ", count + "");
                        EventReporter.getInstance().report(bundle, msg);
                        return 6660;
                    }
                    // 还未到阈值, 先走 autoRetry， 记录 count
                    bundleRecord.putInt("count", count);
                    // A time of 0 makes the elapsed time exceed any timeout, so isInRetryWindow
                    // never treats this record as an active switch.
                    bundleRecord.putString("changeTime", String.valueOf(0));
                    saveRecord(userPhoneId, bundleRecord);
                    String msg = String.format("RtsaError (%s, %s) 发生次数 (%s 次)", "" + code, acsArgs.msg,
                            "" + count);
                    EventReporter.getInstance().report(bundle, msg);
                    // 清缓存, retry
                    LicenseCache.getInstance().removeLicense(bundle);
                    Logs.info("Rtsa2StreamHelper", " onRtsaError notify ERR_CODE_RTSA_AUTO_RETRY ");
                    return 6670;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rst;
    }

    /**
     * Maps the codes from before and after a retry to the code that wins, setting PLAYER_ACS
     * whenever a box stream switch is involved. Examples: (any, 6660) sets ACS and returns 6660.
     * (6660, 6670) sets ACS, flags 6660 again and returns 6660, so the earlier switch code is
     * kept. (6670, 0) returns 0 and changes nothing.
     */
    public int doTerminateRetry(int beforRetryCode, int afterRetryCode) {
        Logs.debug("Rtsa2StreamHelper", " ------ action RETRY -----" + beforRetryCode + ", " + afterRetryCode);
        if (afterRetryCode == 6660) {
            PlayerRequests.applyPlayerType(PlayerType.PLAYER_ACS);
            Logs.info("Rtsa2StreamHelper", " doTerminateRetryPrefer rtsa2stream 1 setPlayerType player_acs ");
            return afterRetryCode;
        } else if (beforRetryCode == 6660 && afterRetryCode == 6670) {
            PlayerRequests.applyPlayerType(PlayerType.PLAYER_ACS);
            Logs.info("Rtsa2StreamHelper", " doTerminateRetryPrefer rtsa2stream 2 setPlayerType player_acs ");
            // 重新置位
            RetryHelper.getInstance().setErrCodeNeedRetryOnResume(6660);
        } else {
            return afterRetryCode;
        }
        return beforRetryCode;
    }

    /**
     * Runs at start with the session bundle to pick the player type from the stored record. An
     * expired switch removes the license and restores ConfigHelper.userPlayerType; an active
     * switch forces PLAYER_ACS; otherwise the current type is left as it is.
     */
    public void onLaunchCheck(Bundle bundle) {
        try {
            Logs.info("Rtsa2StreamHelper", "onLaunchCheckRtsa2Stream entry  " + bundle.toString());
            if (!enabled) {
                EventReporter.getInstance().report(bundle, "未启用 Rtsa2Stream 切换功能 ");
                Logs.info("Rtsa2StreamHelper", "onLaunchCheckRtsa2Stream disable return ");
                return;
            }
            String userPhoneId = bundle.getString("userPhoneId");
            if (TextUtils.isEmpty(userPhoneId)) {
                userPhoneId = bundle.getString("userId");
            }
            Logs.info("Rtsa2StreamHelper", "onLaunchCheckRtsa2Stream step0 " + userPhoneId);
            if (TextUtils.isEmpty(userPhoneId) || !enabled) {
                Logs.info("Rtsa2StreamHelper", "onLaunchCheckRtsa2Stream not to do sth ");
                return;
            }
            Logs.info("Rtsa2StreamHelper", "onLaunchCheckRtsa2Stream step1 ");
            // isOverTime deletes an expired record, so it must run before isInRetryWindow; the
            // else branch sees only records that have not expired.
            boolean isOverTime = isOverTime(userPhoneId);
            Logs.info("Rtsa2StreamHelper", "onLaunchCheckRtsa2Stream isOverTime " + isOverTime);
            if (isOverTime) {
                // true 认定为接口未熔断，重置成rtsa
                Logs.info("Rtsa2StreamHelper", "onLaunchCheckRtsa2Stream with rtsa " + userPhoneId + ", userSpecifyPlayerType  " + ConfigHelper.userPlayerType);
                LicenseCache.getInstance().removeLicense(bundle);
                PlayerRequests.applyPlayerType(ConfigHelper.userPlayerType);
                String msg = String.format("上一次rtsa2stream切换已超过30分钟, 重新切回rtsa");
                EventReporter.getInstance().report(bundle, msg);
                Logs.info("Rtsa2StreamHelper", "setPlayerType PLAYER_RTSA ");
            } else {
                if (isInRetryWindow(userPhoneId)) {
                    Logs.info("Rtsa2StreamHelper", "onLaunchCheckRtsa2Stream with boxstream " + userPhoneId);
                    PlayerRequests.applyPlayerType(PlayerType.PLAYER_ACS);
                    Logs.info("Rtsa2StreamHelper", "setPlayerType PLAYER_ACS ");
                    String msg = String.format("上一次rtsa2stream切换未超过30分钟, 继续走boxstream");
                    EventReporter.getInstance().report(bundle, msg);
                } else {
                    Logs.info("Rtsa2StreamHelper", "setPlayerType use default is " + PlayerRequests.getPlayerType());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void release() {

    }
}
