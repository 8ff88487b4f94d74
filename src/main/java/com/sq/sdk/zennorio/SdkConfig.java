/*
 * Carries the settings for a cloud game or phone session. Callers fill a Builder, either through
 * its chained setters or by assigning its public fields directly, and build() copies every value
 * into a new SdkConfig that exposes them only through getters. The chosen CloudEnv is turned into
 * the client library's CloudAppEnv on request, and each CloudEnv also carries a lower-case string
 * value.
 */
package com.sq.sdk.zennorio;

import com.zallevan.client.api.CloudAppEnv;

import cloud.torteren.session.StatusListener;

/**
 * game config
 *
 */
public final class SdkConfig {
    private String gameId;
    private String token;
    private boolean fullScreen;
    private boolean localMode;
    /**
     * These initial values are always overwritten by build(). The Builder's own defaults are the
     * ones that take effect: autoReconnect true, frameRate 1, keyboard on and debug off.
     */
    private boolean autoReconnect = true;
    private boolean isEnableStretch;
    private int frameRate = 1;
    private boolean keyboardEnabled = true;
    private boolean debugMode = false;
    private boolean audioEnabled;
    private StatusListener listener;
    private CloudEnv cloudEnv;
    /**
     * Always copied from the Builder, whose default is CLOUD_TYPE_PHONE, so it is non-null unless
     * a caller passes null to setCloudType.
     */
    private CloudType cloudType;


    /**
     * Fields without a setter (gameId, token, fullScreen, frameRate, keyboardEnabled, debugMode)
     * are set by assigning the public field before build().
     */
    public static final class Builder {
        public String gameId;
        public boolean autoReconnect = true;
        public boolean fullScreen;
        public boolean stretchEnabled;
        public int frameRate = 1;
        public boolean localMode;
        public StatusListener listener;
        public boolean keyboardEnabled = true;
        public boolean debugMode = false;
        public boolean audioEnabled;
        public String token;
        public CloudEnv cloudEnv;
        public CloudType cloudType = CloudType.CLOUD_TYPE_PHONE;

        /**
         * The environment is the only required value. getCloudAppEnv later switches on it, so it
         * has to be non-null.
         */
        public Builder(CloudEnv cloudEnv) {
            this.cloudEnv = cloudEnv;
        }

        public Builder setAutoReconnect(boolean autoReconnect) {
            this.autoReconnect = autoReconnect;
            return this;
        }

        public Builder setLocalMode(boolean localMode) {
            this.localMode = localMode;
            return this;
        }

        public Builder setCloudType(CloudType cloudType) {
            this.cloudType = cloudType;
            return this;
        }

        public Builder setListener(StatusListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setStretchEnabled(boolean stretchEnabled) {
            this.stretchEnabled = stretchEnabled;
            return this;
        }

        public Builder setAudioEnabled(boolean audioEnabled) {
            this.audioEnabled = audioEnabled;
            return this;
        }

        public SdkConfig build() {
            // Passes the three constructor values first, then copies the rest. The builder's
            // fields are not cleared, so each build() call returns a separate object with the same
            // values.
            SdkConfig sdkConfig = new SdkConfig(cloudEnv, localMode, autoReconnect);
            sdkConfig.fullScreen = fullScreen;
            sdkConfig.listener = listener;
            sdkConfig.gameId = gameId;
            sdkConfig.keyboardEnabled = keyboardEnabled;
            sdkConfig.debugMode = debugMode;
            sdkConfig.isEnableStretch = stretchEnabled;
            sdkConfig.frameRate = frameRate;
            sdkConfig.audioEnabled = audioEnabled;
            sdkConfig.token = token;
            sdkConfig.cloudType = cloudType;
            return sdkConfig;
        }
    }


    private SdkConfig(CloudEnv cloudEnv, boolean localMode, boolean autoReconnect) {
        this.cloudEnv = cloudEnv;
        this.localMode = localMode;
        this.autoReconnect = autoReconnect;
    }

    public boolean isAutoReconnect() {
        return autoReconnect;
    }

    public boolean isKeyboardEnabled() {
        return keyboardEnabled;
    }

    public boolean isAudioEnabled() {
        return audioEnabled;
    }

    public StatusListener getListener() {
        return listener;
    }

    public String getGameId() {
        return gameId;
    }

    public boolean isLocalMode() {
        return localMode;
    }

    public boolean isStretchEnabled() {
        // Writes a debug line on every call, visible only when logging is enabled and Log.level is
        // DEBUG.
        Log.debug("SdkConfig", "isEnableStretch " + isEnableStretch);
        return isEnableStretch;
    }

    public int getFrameRate() {
        return frameRate;
    }

    /**
     * Maps NEWTEST to LOCAL, YYX to PRO and SQC to PRO_CLUSTER; the default branch keeps the LOCAL
     * start value. A null cloudEnv makes the switch throw NullPointerException.
     */
    public CloudAppEnv getCloudAppEnv() {
        CloudAppEnv cloudAppEnv = CloudAppEnv.LOCAL;
        switch (cloudEnv){
            case NEWTEST:
                cloudAppEnv=CloudAppEnv.LOCAL;
                break;
            case YYX:
                cloudAppEnv=CloudAppEnv.PRO;
                break;
            case SQC:
                cloudAppEnv=CloudAppEnv.PRO_CLUSTER;
                break;
                default:
        }
        return cloudAppEnv;
    }

    public CloudType getCloudType() {
        return cloudType;
    }

    public String getToken() {
        return token;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public enum CloudEnv {

        /**
         * 新测试环境
         */
        NEWTEST("local"),
        /**
         * 云游戏
         */
        YYX("pro"),
        SQC("pro_cluster");

        /**
         * Lower-case form of the CloudAppEnv constant that getCloudAppEnv picks for this entry;
         * for example, SQC carries "pro_cluster" and maps to PRO_CLUSTER.
         */
        public String value;

        CloudEnv(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

    }
}
