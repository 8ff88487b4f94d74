package com.zallevan.client.request;

import android.content.Context;
import android.os.Bundle;

import com.zallevan.client.utils.Utils;
import com.sq.sdk.zennorio.R;

import app.common.util.Logs;

/**
 * Phone/ACS request flow with client tokens: start, join and reboot go to the client-token
 * endpoints, and a screenshot notice first swaps in a temporary auth token.
 */
public class AcsClientTokenPlayerRequest extends IRequestV2 {

    @Override
    public void autoStream(Context context) {
        autoStreamStartTime = System.currentTimeMillis();
        Logs.info("AcsClientTokenPlayerRequest", "autoStream start  = " + autoStreamStartTime);
        autoStream(context, context.getString(R.string.api_client_token_start), 0);
    }

    @Override
    public void join(Context context) {
        join(context, context.getString(R.string.api_client_token_join));
    }

    @Override
    public String reboot(Context context) {
        return reboot(context, context.getString(R.string.api_client_token_reboot));
    }

    @Override
    public String notifyScreenshot(Context context, Bundle savedInstanceState) {
        if (Utils.isUseAuthToken(savedInstanceState)) {
            try {
                authInfo.putString("originalAccessToken", savedInstanceState.getString("accessToken"));
                getAuthToken(context);
                savedInstanceState.putString("accessToken", authInfo.getString("accessToken"));
                savedInstanceState.putString("secretKey", authInfo.getString("secretKey"));
            } catch (Exception e) {
                Logs.info("AcsClientTokenPlayerRequest", "notifyScreenshot exception");
                return null;
            }
        }
        return notifyScreenshot(context, savedInstanceState, context.getString(R.string.api_screenshot));
    }

    @Override
    public void recycle() {
    }
}
