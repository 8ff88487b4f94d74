// Stand-in for the Alipay SDK (com.alipay.sdk:alipaysdk-android, not served): Alipay's authorisation screen; it is never started here, so nothing is authorised.
package com.alipay.sdk.auth;

import android.app.Activity;

public class AuthActivity extends Activity {
}
