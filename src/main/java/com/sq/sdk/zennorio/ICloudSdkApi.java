/*
 * Contract for a cloud SDK backend: a context-based availability check, init with a Bundle and an
 * event handler, connect or setup with a session config, disconnect, and also an allowed list,
 * messages and event reports with string parameters.
 */
package com.sq.sdk.zennorio;

import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.Map;

import cloud.torteren.session.CloudPhoneConfig;
import cloud.torteren.session.EventHandler;

/**
 * Cloud SdkApi
 *
 */
public interface ICloudSdkApi {

    boolean isAvailable(Context context);

    void init(Bundle configuration, EventHandler handler);

    boolean connect(Context context, CloudPhoneConfig config);

    boolean setup(Context context, SdkConfig SdkConfig);

    boolean disconnect();

    void setAllowedList(List<String> allowedList);

    void sendMessage(String server);

    void reportEvent(String eventCode, Map<String, String> params);

    enum ScreenshotChannel {
        URL,
        SDK,
        TEMP
    }

    enum QualityLevel {
        AUTO,
        SPEED,
        NORMAL,
        HIGH
    }

}
