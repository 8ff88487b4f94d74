package zennorio.monitor.perf;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.cylara.acsdk.adapter.AcsConfigEx;
import com.sq.sdk.zennorio.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

import qsch.for_.sq.sq.ConfigSetters;
import sdk.core.util.LogFileUtils;
import app.common.util.Logs;
import app.common.util.TaskExecutor;
import sdk.core.util.LogZipper;

/**
 * Uploads zipped perf logs to object storage through signed URLs, all under one per-session object
 * prefix.
 */
public final class PerflogUploader {
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH-mm-ss");
    public final LogZipper logZipper = new LogZipper();
    public String obsInfoUrl;
    public final Context context;
    public String date;
    public String timeStamp;
    public String memberId;
    public String accessToken;
    public String packages;
    public String token;
    public String devType;
    public boolean ready;

    /**
     * Date and time are captured once here, so every upload from this instance shares the same
     * prefix. With all five bundle values present, video perf is forced to 2. Otherwise a 2 is
     * reset to 0 only when videoPerf is unset (below 0).
     */
    public PerflogUploader(Context context, Bundle bundle) {
        this.context = context;
        this.date = dateFormat.format(new Date());
        this.timeStamp = timeFormat.format(new Date());
        this.devType = context.getString(R.string.devType);
        this.memberId = bundle.getString("memberId");
        this.accessToken = bundle.getString("accessToken");
        this.packages = bundle.getString("pkgs");
        this.token = bundle.getString("token");
        this.obsInfoUrl = bundle.getString("obsInfoUrl");
        if (this.isConfigured()) {
            ConfigSetters.setEnableVideoPerf(2);
        } else if (PerfSettingsHolder.get().getMediaPerf().videoPerf < 0 && 2 == ConfigSetters.getEnableVideoPerf()) {
            ConfigSetters.setEnableVideoPerf(0);
        }

    }

    /**
     * ready stays false until info.json has uploaded, so each call retries it first. No zip is
     * made or uploaded before that succeeds.
     */
    private void zipAndUpload(File txtFile, File zipFile) {
        if (!ready) {
            ready = this.uploadInfo(this.context);
        }

        if (ready && this.logZipper.zip(txtFile, zipFile)) {
            uploadFile(zipFile, zipFile.getName());
        }
    }

    /**
     * Any failure, including an empty box id thrown by objectPrefix, returns false. The local
     * info.json is deleted before writing and again in finally, so no copy is left behind.
     */
    public final boolean uploadInfo(Context context) {
        File infoFile = new File(context.getCacheDir(), "info.json");
        boolean ret = false;

        try {
            JSONObject consumer = new JSONObject(AcsConfigEx.nativeMakeConsumer());
            JSONObject producer = new JSONObject(AcsConfigEx.nativeGetPushProducer());
            JSONObject info = new JSONObject();
            info.put("memberId", this.memberId);
            info.put("pkg", this.packages);
            info.put("devType", this.devType);
            info.put("token", this.token);
            info.put("consumer", consumer.getJSONObject("consumer"));
            info.put("producer", producer.getJSONObject("producer"));
            infoFile.delete();
            LogFileUtils.writeJson(infoFile, info);
            ret = ObsHelper.upload(this.obsInfoUrl, this.accessToken, this.objectPrefix() + "info.json", infoFile);
        } catch (Exception e) {
            Logs.error("PerflogUploader", e.toString());
            e.printStackTrace();
            ret = false;
            return ret;
        } finally {
            infoFile.delete();
            Logs.info("PerflogUploader", "obsUpload(" + "info.json" + ") = " + ret);
        }

        return ret;
    }

    /**
     * Throws when no box id is set. The memberId, date, box id, time, pkgs, devType and token
     * become path segments, each ending in "/".
     */
    public final String objectPrefix() {
        String boxId = ConfigSetters.getBoxId();
        if (TextUtils.isEmpty(boxId)) {
            throw new RuntimeException("Invalid @boxid");
        } else {
            return "perf_log/" + this.memberId + "/" + this.date + "/" + boxId + "/" + this.timeStamp + "/" + this.packages + "/" + this.devType + "/" + this.token + "/";
        }
    }

    /**
     * The file is deleted whether or not the upload succeeds. An exception from objectPrefix still
     * propagates to the caller.
     */
    public final boolean uploadFile(File file, String objectName) {
        boolean ret = false;

        try {
            ret = ObsHelper.upload(this.obsInfoUrl, this.accessToken, this.objectPrefix() + objectName, file);
        } finally {
            file.delete();
            Logs.info("PerflogUploader", "obsUpload(" + objectName + ") = " + ret);
        }

        return ret;
    }

    public final boolean isConfigured() {
        return !TextUtils.isEmpty(this.memberId) && !TextUtils.isEmpty(this.accessToken) && !TextUtils.isEmpty(this.packages) && !TextUtils.isEmpty(this.token) && !TextUtils.isEmpty(this.obsInfoUrl);
    }

    /**
     * Only .txt files are handled, and only while configured. replace swaps every ".txt", so
     * "a.txt.txt" becomes "a.zip.zip". The work runs on the executor, so this returns before the
     * upload does.
     */
    public void uploadTxtFile(File txtFile) {
        String name = txtFile.getName();
        if (this.isConfigured() && name.endsWith(".txt")) {
            File zipFile = new File(txtFile.getParent(), name.replace(".txt", ".zip"));
            TaskExecutor.getInstance().execute(() -> {
                this.zipAndUpload(txtFile, zipFile);
            });
        }

    }
}
