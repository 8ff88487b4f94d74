// Stand-in for Aliyun phone-number auth (com.mobile.auth.gatewayauth, vendor AAR, not served): the SDK's one-click login page; never started here.
package com.mobile.auth.gatewayauth;

import android.app.Activity;

public class LoginAuthActivity extends Activity {
}
