// Stand-in for GrowingIO 2.x (vds-android-agent, not served): starting the tracker with its configuration.
package com.growingio.android.sdk.collection;

import android.app.Application;

public class GrowingIO extends AbstractGrowingIO {
    boolean androidIdEnabled = true;

    GrowingIO() {
    }

    public static GrowingIO startWithConfiguration(Application application, Configuration configuration) {
        GrowingIO growingIO = instance();
        growingIO.configuration = configuration;
        record("start", null);
        return growingIO;
    }

    public GrowingIO setAndroidIdEnable(boolean enabled) {
        androidIdEnabled = enabled;
        return this;
    }
}
