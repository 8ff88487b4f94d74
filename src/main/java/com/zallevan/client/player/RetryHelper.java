/*
 * Tracks retries of player errors in one shared instance. markErrorCode records the failing code,
 * and isRetryableError and canRetry say whether another attempt may run. retry and retryLast count
 * the attempt, report it and ask PlayerService to schedule a restart after a delay. The retrying
 * flag blocks further retries until reset clears it along with the count and the last code. A code
 * parked with setErrCodeNeedRetryOnResume runs with no delay when setInBackground(false) is
 * called.
 */
package com.zallevan.client.player;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.common.util.Logs;
import cloud.braretro.client.helper.PlayerService;
import qsch.ste.sq.ste.PlayerRequests;
import cloudsdk.client.internal.helper.ClientReportInfo;

public class RetryHelper {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile RetryHelper sInstance;
    /** retry count */
    public AtomicInteger retryCount = new AtomicInteger(0);
    /** retry state */
    public AtomicBoolean retrying = new AtomicBoolean(false);
    /** current error code */
    public int currentErrorCode;
    /** last retry errCode */
    public int lastRetryCode;
    /** current error Message */
    public String errorMessage;
    /** is in background or not */
    public boolean inBackground;
    /**
     * Code deferred while in the background; only values above zero are replayed, so a parked -995
     * is never retried by setInBackground.
     */
    public int pendingRetryCode;

    /**
     * Filled by the instance initializer of an anonymous ArrayList subclass; contains boxes the
     * int argument and compares by value.
     */
    public static final List<Integer> retryErrorCodes = new ArrayList<Integer>() {
        {
            add(5021103);
            add(5021104);
            add(5021014);
            add(5021107);
            add(5021108);
            add(2);
            add(-995);
            add(-994);
            add(60110014);
            add(1014);
            add(6660);
            add(6670);
            add(6661);
            add(6680);
        }
    };

    public static RetryHelper getInstance() {
        if (null == sInstance) {
            synchronized (RetryHelper.class) {
                if (null == sInstance) {
                    sInstance = new RetryHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * set retry state
     *
     * @param retry retry state
     */
    public void setRetryState(boolean retry) {
        Logs.info("RetryHelper", " ===setRetryState=== " + retry);
        retrying.set(retry);
    }

    /**
     * current retry state
     */
    public boolean isRetrying() {
        boolean isRetrying = retrying.get();
        Logs.info("RetryHelper", "=======isRetrying======" + isRetrying);
        return isRetrying;
    }

    /**
     * Any code returns false when the current request bundle has method "direct"; a null bundle
     * counts as not direct, so membership alone decides, e.g. 6660 gives true and 5021002 false.
     */
    public boolean isRetryableError(int errorCode) {
        // a direct start is never retried
        Bundle bundle = PlayerRequests.getRequest().getBundle();
        boolean isDirectStart = bundle != null && "direct".equals(bundle.getString("method"));
        if (isDirectStart) {
            Logs.debug("RetryHelper", " This is direct start, not need retry ....");
            return false;
        }
        return retryErrorCodes.contains(errorCode);
    }

    public void setInBackground(boolean isBackground) {
        Logs.info("RetryHelper", " setInBackground " + isBackground);
        // The parked code is cleared even if retry drops it because a retry is already running.
        if (!isBackground && pendingRetryCode > 0) {
            Logs.info("RetryHelper", " ------- do retry onResume ------ ");
            retry(pendingRetryCode, 0);
            pendingRetryCode = 0;
        }

        this.inBackground = isBackground;
    }

    public void markErrorCode(int code, String message) {
        currentErrorCode = code;
        errorMessage = message;
        Logs.info("RetryHelper", " markErrorCode " + currentErrorCode);
        // Only the first real error after reset becomes the last retry code: reset sets -1, so
        // marking 1014 stores 1014 and later codes are only logged. Before any reset the field
        // holds 0, so nothing is stored.
        if (-1 == lastRetryCode && -1 != currentErrorCode) {
            Logs.info("RetryHelper", "markErrorCode errCode is " + currentErrorCode);
            lastRetryCode = currentErrorCode;
        } else {
            Logs.info("RetryHelper", "mLastRetryCode errCode is " + lastRetryCode + " current is " + currentErrorCode + " no handle");
        }

    }

    public boolean isInBackground() {
        return inBackground;
    }

    /**
     * Delay is 500 ms for 5021002, 6660, 6670, 6661, 6680, 5021014 and 5021107 and 3000 ms for any
     * other code, e.g. 1014; the nested synchronized retry reenters the monitor already held.
     */
    public synchronized void retryLast() {
        RetryHelper.getInstance().retry(lastRetryCode,
                (lastRetryCode != 5021002 &&
                        lastRetryCode != 6660 &&
                        lastRetryCode != 6670 &&
                        lastRetryCode != 6661 &&
                        lastRetryCode != 6680 &&
                        lastRetryCode != 5021014 &&
                        lastRetryCode != 5021107)
                        ? 3000L
                        : 500L);
    }

    public void updateLastRetryCode(int lastRetryCode) {
        Logs.info("RetryHelper", " updateLastRetryCode " + lastRetryCode);
        // A new last code restarts the attempt count, giving a fresh allowance in canRetry.
        retryCount.set(0);
        this.lastRetryCode = lastRetryCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * at most five retries are allowed
     */
    public boolean canRetry() {
        Logs.info("RetryHelper", String.format("retry count is %s ", retryCount.get()));
        // True for counts 0 to 4; retry increments before scheduling, so the fifth retry makes
        // this false until reset or updateLastRetryCode.
        boolean canRetry = getRetryCount() < 5;
        return canRetry;
    }

    public int getRetryCount() {
        return retryCount.get();
    }

    public int getCurrentErrorCode() {
        return currentErrorCode;
    }

    public void setErrCodeNeedRetryOnResume(int errCode) {
        Logs.info("RetryHelper", " setErrCodeNeedRetryOnResume " + errCode);
        this.pendingRetryCode = errCode;
    }

    public int getLastRetryCode() {
        return lastRetryCode;
    }

    public synchronized void retry(int errCode, long delay) {
        // While a retry is pending, new calls change neither the count nor the last code.
        if (isRetrying()) {
            Logs.info("RetryHelper", String.format("retrying  last retry errCode is %s and current retry errCode is %s", lastRetryCode, errCode));
            return;
        }
        int count = retryCount.get();
        count += 1;
        Logs.info("RetryHelper", String.format("retrying  last retry errCode is %s and current retry errCode is %s count is %s", lastRetryCode, errCode, count));
        retryCount.set(count);
        lastRetryCode = errCode;
        ClientReportInfo.getInstance().reportRetry(String.valueOf(errCode), retryCount.get());
        PlayerService.getInstance().scheduleRetry(errCode, delay);
        // Set last, so the report sees the incremented count; later calls are ignored until reset.
        setRetryState(true);
    }

    /**
     * -1 lets markErrorCode record the next error; the count and flag are cleared so new attempts
     * are accepted.
     */
    public synchronized void reset() {
        Logs.info("RetryHelper", " ====reset==== ");
        lastRetryCode = -1;
        retryCount.set(0);
        setRetryState(false);
    }
}
