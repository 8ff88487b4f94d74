/*
 * Gets the platform launch intent for another installed app's package, using the package manager
 * of the application that AppManager holds.
 */
package qsch.qtech.qtech.user;

import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * 用于跳转其它APP
 */
public final class AppLauncher {

    public static Intent getLaunchIntent(String packageName) {
        PackageManager packageManager = AppManager.getApplication().getPackageManager();
        return packageManager.getLaunchIntentForPackage(packageName);
    }
}
