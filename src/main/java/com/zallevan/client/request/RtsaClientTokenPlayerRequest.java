/*
 * Routes each request of the RTSA player flow through the inherited overloads of
 * RtsaPlayerRequest, differing from that class in the string resource each call passes, most of
 * them the api_client_token_ variants. Each override resolves its resource through the given
 * Context and forwards its own arguments unchanged. notifyScreenshot is the one method with its
 * own logic: when the bundle asks for auth-token use, it swaps the caller's access token and
 * secret key for the ones held in the inherited authInfo bundle before sending.
 */
package com.zallevan.client.request;

import android.content.Context;
import android.os.Bundle;

import com.zallevan.client.utils.Utils;
import com.sq.sdk.zennorio.R;

import app.common.util.Logs;

public class RtsaClientTokenPlayerRequest extends RtsaPlayerRequest {
    @Override
    public void getAsyncAutoStreamResult(Context context, Bundle stream, String taskId, int code) {
        getAsyncAutoStreamResult(context, stream, taskId, context.getString(R.string.api_client_token_rtsa_device_get_asyn_autostream), code);
    }

    @Override
    public void autoStream(Context context) {
        // The start time goes into the inherited autoStreamStartTime field before the request is
        // issued, so it marks the start of the whole call.
        autoStreamStartTime = System.currentTimeMillis();
        Logs.info("RtsaClientTokenPlayerRequest", "autoStream start  = " + autoStreamStartTime);
        autoStream(context, context.getString(R.string.api_client_token_rtsa_start), 0);
    }

    @Override
    public boolean recordNewCodec(Context context) {
       return recordNewCodec(context, context.getString(R.string.api_client_token_rtsa_record_codec));
    }

    @Override
    public boolean checkSupportDecOptimization(Context context) {
        return checkSupportDecOptimization(context, context.getString(R.string.api_client_token_rtsa_device_check_support_dec_optimization));
    }

    @Override
    public void join(Context context) {
        join(context, context.getString(R.string.api_client_token_rtsa_join));
    }

    @Override
    public boolean openStreaming(Context context, String udid, String networkInfo) {
        return openStreaming(context, udid, networkInfo, context.getString(R.string.api_client_token_rtsa_open_streaming), 0);
    }

    @Override
    public boolean getBackupSate(Context context, String configId, Bundle savedInstanceState) {
        return getBackupSate(context, configId, savedInstanceState, context.getString(R.string.api_client_token_rtsa_state_query), 0);
    }

    @Override
    public String getDownloadUrl(Context context, Bundle savedInstanceState) {
        return getDownloadUrl(context, context.getString(R.string.api_client_token_rtsa_download_backup_files), savedInstanceState);
    }

    @Override
    public String getObsTmpUrl(Context context, String url) {
        return super.getObsTmpUrl(context, context.getString(R.string.api_client_token_rtsa_get_osb_tmp_url), url, 0);
    }

    @Override
    public boolean batchStorage(Context context, String udid, Bundle clusterValue) {
        return batchStorage(context, udid, context.getString(R.string.api_client_token_rtsa_batchStorage), clusterValue);
    }

    @Override
    public boolean downloadProfile(Context context, String configId) {
        return downloadProfile(context, configId, context.getString(R.string.api_client_token_rtsa_get_profile));
    }

    @Override
    public String getProfileLastCodec(Context context, String configId) {
        return getProfileLastCodec(context, configId, context.getString(R.string.api_client_token_rtsa_last_profile_codec));
    }

    @Override
    public String installApk(Context context, String packageFile) {
        return super.installApk(context, context.getString(R.string.api_client_token_rtsa_install_apk), packageFile);
    }

    @Override
    public String reboot(Context context, String packageFile) {
        // Only the context and the reboot resource reach the parent; packageFile is part of the
        // overridden signature but is not passed on here.
        return super.reboot(context, context.getString(R.string.api_client_token_reboot));
    }

    @Override
    public String setAFKTime(Context context, Bundle streamParam){
        return setAFKTime(context, streamParam, context.getString(R.string.api_client_token_rtsa_device_set_afk_time));
    }
    /**
     * The override is empty, the same as the parent's recycle.
     */
    @Override
    public void recycle() {

    }

    @Override
    public String getPlayerLicenseVerify(Context context, Bundle streamParam) {
        // Unlike the neighbouring overrides, this passes the api_rtsa_check_token_reconnect
        // resource, not an api_client_token_ one.
        return super.getPlayerLicenseVerify(context,
                context.getString(R.string.api_rtsa_check_token_reconnect), streamParam);
    }

    @Override
    public String notifyScreenshot(Context context, Bundle savedInstanceState) {
        // Credentials are swapped only when Utils.isUseAuthToken accepts the bundle; otherwise the
        // bundle is sent as given.
        if (Utils.isUseAuthToken(savedInstanceState)) {
            try {
                // The caller's access token is kept in authInfo under originalAccessToken before
                // getAuthToken runs, and the bundle is overwritten only after that call returns,
                // so a failure in it leaves the bundle's accessToken untouched.
                authInfo.putString("originalAccessToken",
                        savedInstanceState.getString("accessToken"));
                getAuthToken(context);
                savedInstanceState.putString("accessToken",
                        authInfo.getString("accessToken"));
                savedInstanceState.putString("secretKey",
                        authInfo.getString("secretKey"));
            } catch (Exception e) {
                Logs.info("RtsaClientTokenPlayerRequest", "notifyScreenshot exception");
                e.printStackTrace();
                return null;
            }
        }
        return notifyScreenshot(context, savedInstanceState,
                context.getString(R.string.api_client_token_rtsa_screenshot));
    }
}
