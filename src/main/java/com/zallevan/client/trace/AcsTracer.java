package com.zallevan.client.trace;

import android.os.Bundle;

import org.json.JSONObject;

import app.common.util.Logs;

/**
 * Collects the trace of one cloud-app session (screen, queue, stream, pauses, errors) and logs
 * each step; snapshot() gives the record as JSON.
 */
public final class AcsTracer {
    private static final String TAG = "AcsTracer";
    private static final AcsTracer INSTANCE = new AcsTracer();

    public enum QueueTraceStatus {
        START,
        QUEUING,
        QUEUE_TURN,
        QUIT_QUEUE,
        STREAMING
    }

    private final JSONObject record = new JSONObject();
    private QueueTraceStatus queueStatus;
    private long queueTurnTime;
    private long tokenCheckedTime;
    private long pauseTime;
    private long pausedTotal;
    private long statsStartTime;

    private AcsTracer() {
    }

    public static AcsTracer getInstance() {
        return INSTANCE;
    }

    private synchronized void put(String key, Object value) {
        try {
            record.put(key, value);
        } catch (Exception e) {
            Logs.error(TAG, "put " + key + " " + e);
        }
        Logs.info(TAG, key + " = " + value);
    }

    public void setScreenSize(int width, int height) {
        put("screenSize", width + "x" + height);
    }

    public void setDisplaySize(int width, int height) {
        put("displaySize", width + "x" + height);
    }

    public void recordStreamParams(Bundle bundle) {
        put("streamParams", String.valueOf(bundle.keySet()));
    }

    public void reportFailure(int code, String message) {
        setErrorCode(String.valueOf(code));
        setErrorMsg(message);
    }

    public void reportRtsaError(String message) {
        put("rtsaError", message);
    }

    public void setErrorCode(String code) {
        put("errorCode", code);
    }

    public void setErrorMsg(String message) {
        put("errorMsg", message);
    }

    public void setIdleTime(int second) {
        put("idleTime", second);
    }

    public void setQueueStatus(QueueTraceStatus status) {
        queueStatus = status;
        put("queueStatus", status.name());
    }

    public QueueTraceStatus getQueueStatus() {
        return queueStatus;
    }

    public void markQueueTurn() {
        queueTurnTime = System.currentTimeMillis();
        put("queueTurnTime", queueTurnTime);
    }

    public void markTokenChecked() {
        tokenCheckedTime = System.currentTimeMillis();
        put("tokenCheckedTime", tokenCheckedTime);
    }

    public void tracePause(int traceId) {
        pauseTime = System.currentTimeMillis();
        put("pauseTrace", traceId);
    }

    public void traceResume(int traceId) {
        if (pauseTime > 0) {
            pausedTotal += System.currentTimeMillis() - pauseTime;
            pauseTime = 0;
        }
        put("resumeTrace", traceId);
        put("pausedTotal", pausedTotal);
    }

    public void traceNativeCode(int cookie) {
        put("nativeCookie", cookie);
    }

    public void startStats() {
        statsStartTime = System.currentTimeMillis();
        put("statsStartTime", statsStartTime);
    }

    public synchronized JSONObject snapshot() {
        try {
            return new JSONObject(record.toString());
        } catch (Exception e) {
            return new JSONObject();
        }
    }
}
