/*
 * Supplies the plain RTSA variants of the request calls, each resolving an api_rtsa_ string
 * resource and handing it, with the caller's arguments, to the matching inherited overload. It
 * also extends stream-bundle assembly: after the parent fills the bundle from a server response,
 * it shifts the stored aport by 2, copies the RTSA signature fields into the bundle, and caches
 * the finished bundle in LicenseCache keyed by userPhoneId. RtsaClientTokenPlayerRequest overrides
 * every request call here but inherits this bundle assembly unchanged.
 */
package com.zallevan.client.request;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.zallevan.client.exception.AcsPlayerException;
import com.zallevan.client.trace.AcsTracer;
import com.sq.sdk.zennorio.R;

import client.player.license.cache.LicenseCache;

import lombok.SneakyThrows;

import org.json.JSONObject;

import app.common.util.AppContext;
import app.common.util.Logs;

/**
 * Rtsa 普通请求处理类
 */
public class RtsaPlayerRequest extends IRequestV2 {
    private static final String TAG = "RtsaPlayerRequest";

    @Override
    public boolean recordNewCodec(Context context) {
        return recordNewCodec(context, context.getString(R.string.api_rtsa_record_codec));
    }

    @Override
    public boolean checkSupportDecOptimization(Context context) {
        return checkSupportDecOptimization(context, context.getString(R.string.api_rtsa_device_check_support_dec_optimization));
    }

    @Override
    public void autoStream(Context context) {
        // Recorded before the request is issued so the value marks the beginning of the whole
        // call.
        autoStreamStartTime = System.currentTimeMillis();
        Logs.info(TAG, "autoStream start  = " + autoStreamStartTime);
        autoStream(context, context.getString(R.string.api_rtsa_start), 0);
    }

    @Override
    public void getAsyncAutoStreamResult(Context context, Bundle stream, String taskId, int code) {
        getAsyncAutoStreamResult(context, stream, taskId, context.getString(R.string.api_rtsa_device_get_asyn_autostream), code);
    }

    @Override
    public void join(Context context) {
        join(context, context.getString(R.string.api_rtsa_join));
    }

    @Override
    public boolean openStreaming(Context context, String udid, String networkInfo) {
        return openStreaming(context, udid, networkInfo, context.getString(R.string.api_rtsa_open_streaming), 0);
    }

    @Override
    public boolean getBackupSate(Context context, String configId, Bundle savedInstanceState) {
        return getBackupSate(context, configId, savedInstanceState, context.getString(R.string.api_rtsa_state_query), 0);
    }

    @Override
    public String getDownloadUrl(Context context, Bundle savedInstanceState) {
        return getDownloadUrl(context, context.getString(R.string.api_rtsa_download_backup_files), savedInstanceState);
    }

    @Override
    public String getObsTmpUrl(Context context, String url) {
        return super.getObsTmpUrl(context, context.getString(R.string.api_rtsa_get_osb_tmp_url), url, 0);
    }

    @Override
    public boolean batchStorage(Context context, String udid, Bundle clusterValue) {
        return batchStorage(context, udid, context.getString(R.string.api_rtsa_batchStorage), clusterValue);
    }

    @Override
    public boolean downloadProfile(Context context, String configId) {
        return downloadProfile(context, configId, context.getString(R.string.api_rtsa_get_profile));
    }

    @Override
    public String getProfileLastCodec(Context context, String configId) {
        return getProfileLastCodec(context, configId, context.getString(R.string.api_rtsa_last_profile_codec));
    }

    @Override
    public String installApk(Context context, String packageFile) {
        return super.installApk(context, context.getString(R.string.api_rtsa_install_apk), packageFile);
    }

    @Override
    public String notifyScreenshot(Context context, Bundle savedInstanceState) {
        return notifyScreenshot(context, savedInstanceState, context.getString(R.string.api_rtsa_screenshot));
    }

    @Override
    public String setAFKTime(Context context, Bundle streamParam){
        return setAFKTime(context, streamParam, context.getString(R.string.api_rtsa_device_set_afk_time));
    }
    @Override
    public void recycle() {
    }

    @Override
    @SneakyThrows
    public void assembleStreamBundle(Bundle bundle, JSONObject src) {
        // The parent fills the bundle first, so the aport read below is the value it stored; a
        // missing aport reads as 0 and becomes 2.
        super.assembleStreamBundle(bundle, src);

        // A response with code 1 carries its payload under data, so the signature is looked up
        // there; any other code reads rtsaSignature from the top level. Only the local reference
        // changes.
        if (src.getInt("code") == 1) {
            src = src.getJSONObject("data");
        }

        // optJSONObject yields null when the key is absent or not an object, and putRtsaParams
        // rejects that.
        JSONObject rtsaSignature = src.optJSONObject("rtsaSignature");

        int aport = bundle.getInt("aport");
        // The port value is moved up by two, e.g. 5000 becomes 5002; it is written back before
        // putRtsaParams, so the bundle keeps the shifted value even if that call throws.
        aport += 2;
        bundle.putInt("aport", aport);

        putRtsaParams(bundle, rtsaSignature);

        // The cache receives the bundle after the RTSA fields are added, so its entry includes
        // them; an empty or absent userPhoneId skips caching.
        String userPhoneId = bundle.getString("userPhoneId", "");
        if (!TextUtils.isEmpty(userPhoneId)) {
            LicenseCache.getInstance().putLicense(userPhoneId, bundle);
        }
    }

    /**
     * Copies the five signature fields into the bundle, renaming rtsaAppid to rtsaAppId and
     * rtsaCTime to ctime; missing string fields become empty strings and a missing rtsaCTime
     * becomes 0, the defaults the opt calls return.
     */
    @SneakyThrows
    public void putRtsaParams(Bundle bundle, JSONObject rtsaSignature) {

        // A null signature is the only case rejected, with error code 5021000 and the
        // invalid_params message.
        if (rtsaSignature == null) {
            throw new AcsPlayerException(
                    5021000,
                    AppContext.getContext().getResources().getString(R.string.invalid_params));
        }

        String rtsaAppid = rtsaSignature.optString("rtsaAppid");
        String rtsaRoomId = rtsaSignature.optString("rtsaRoomId");
        String rtsaUserId = rtsaSignature.optString("rtsaUserId");
        long ctime = rtsaSignature.optLong("rtsaCTime");
        String rtsaToken = rtsaSignature.optString("rtsaToken");

        bundle.putString("rtsaAppId", rtsaAppid);
        bundle.putString("rtsaRoomId", rtsaRoomId);
        bundle.putString("rtsaUserId", rtsaUserId);
        bundle.putLong("ctime", ctime);
        bundle.putString("rtsaToken", rtsaToken);
        // The tracer sees the bundle after all fields are set; the log line prints key names only,
        // not the token value.
        AcsTracer.getInstance().recordStreamParams(bundle);
        Logs.info(TAG, "bundle is " + bundle.keySet());
    }


}
