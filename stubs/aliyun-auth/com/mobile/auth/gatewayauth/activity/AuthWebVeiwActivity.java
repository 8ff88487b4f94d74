// Stand-in for Aliyun phone-number auth (com.mobile.auth.gatewayauth, vendor AAR, not served): the SDK's agreement web page; never started here.
package com.mobile.auth.gatewayauth.activity;

import android.app.Activity;

public class AuthWebVeiwActivity extends Activity {
}
