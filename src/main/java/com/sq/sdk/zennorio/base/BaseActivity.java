package com.sq.sdk.zennorio.base;

import android.app.Activity;
import android.os.Bundle;

import app.cloud.client.ClientReset;

/**
 * Base of the cloud SDK's screens: each one is known to ClientReset while it lives.
 */
public class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ClientReset.add(this);
    }

    @Override
    protected void onDestroy() {
        ClientReset.remove(this);
        super.onDestroy();
    }
}
