// Stand-in for Aliyun phone-number auth (com.mobile.auth.gatewayauth, vendor AAR, not served): receives the answer of a one-click login check (JSON text).
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
