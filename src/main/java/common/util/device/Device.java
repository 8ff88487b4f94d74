package common.util.device;

import android.content.Context;
import android.content.pm.PackageManager;

import app.common.util.AppContext;

/**
 * Capabilities of the device the player runs on.
 */
public final class Device {
    private static final Device INSTANCE = new Device();

    public static Device getInstance() {
        return INSTANCE;
    }

    /**
     * True on devices without a touchscreen (TV boxes), where view touches are not forwarded.
     */
    public boolean isTouchDisabled() {
        Context context = AppContext.getContext();
        return context != null
                && !context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN);
    }
}
