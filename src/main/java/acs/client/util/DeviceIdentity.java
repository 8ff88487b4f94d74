package acs.client.util;

import com.zallevan.client.utils.Utils;

import app.common.util.AppContext;
import qsch.qtech.qtech.user.NetworkUtils;

/**
 * Fallback identity of this device for the player: the user id used when a launch names none, and
 * the local IPv4 address reported to the engine.
 */
public final class DeviceIdentity {

    public static String getUserId() {
        return Utils.getDeviceId();
    }

    public static String getValue() {
        return NetworkUtils.getUserIp(AppContext.getContext());
    }
}
