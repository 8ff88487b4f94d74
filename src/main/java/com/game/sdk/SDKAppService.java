package com.game.sdk;

import com.game.sdk.domain.LogincallBack;

/**
 * Session state of the game SDK inside the applet: login, online poll interval, anti-addiction
 * popup flags, the pending pay order and the red-point notices.
 */
public class SDKAppService {
    /** Set once the host app has set up the SDK's Application part. */
    public static boolean applicationCheck = false;
    /** Set once the base parameters were saved. */
    public static boolean baseInfoSave = false;
    public static boolean isLogin = false;
    /** uptimeMillis of the last login. */
    public static long lastLoginTime = 0;
    /** Seconds between online heartbeats. */
    public static int onlineTime = 0;
    public static int popupStatus = 0;
    public static int closeStatus = 0;
    /** JSON of the order being paid. */
    public static String payParams = "";
    public static LogincallBack logincallBack = null;
    public static int redNoticesCount = 0;
    public static String redPointText = "";
}
