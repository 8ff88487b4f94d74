// Stand-in for GrowingIO 2.x (vds-android-agent, not served): the settings GrowingIO starts with.
package com.growingio.android.sdk.collection;

public class Configuration {
    boolean trackAllFragments;
    boolean requireAppProcesses = true;
    boolean uploadException = true;
    boolean debugMode;

    public Configuration trackAllFragments() {
        trackAllFragments = true;
        return this;
    }

    public Configuration setRequireAppProcessesEnabled(boolean enabled) {
        requireAppProcesses = enabled;
        return this;
    }

    public Configuration setUploadExceptionEnable(boolean enabled) {
        uploadException = enabled;
        return this;
    }

    public Configuration setDebugMode(boolean debug) {
        debugMode = debug;
        return this;
    }
}
