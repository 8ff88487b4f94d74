package cloud.torteren.session;

/**
 * What the player screen may use on this device: the experimental loading view, and idle
 * detection while the player is in the foreground.
 */
public final class DeviceFeatures {

    private static final boolean EXPERIMENTAL = false;
    private static final boolean FOREGROUND_IDLE = true;

    private DeviceFeatures() {
    }

    public static boolean isExperimental() {
        return EXPERIMENTAL;
    }

    public static boolean isForegroundIdleSupported() {
        return FOREGROUND_IDLE;
    }
}
