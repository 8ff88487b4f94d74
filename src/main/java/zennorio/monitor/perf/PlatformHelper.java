package zennorio.monitor.perf;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.cylara.acsdk.adapter.AcsConfigEx;
import com.cylara.acsdk.adapter.JniNative;
import com.cylara.acsdk.widget.PermissionHelper;
import com.cylara.utils.BSLog;

import client.device.system.control.SensorControl;

import java.io.File;

import qsch.for_.callback.ArgsListener;
import app.common.util.AppContext;
import app.common.util.Logs;

public final class PlatformHelper {
    public static final String[] LOCATION_PERMISSIONS = {
        "android.permission.ACCESS_FINE_LOCATION",
        "android.permission.ACCESS_COARSE_LOCATION"
    };

    public static SharedPreferences getPreferences() {
        Context ctx = AppContext.getContext();
        // Uses one private preferences file named after the package.
        return ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
    }

    public static void init(Context context, File logDirectory, boolean isDebug) {
        // A null directory falls back to the app's files dir, which is created if missing before
        // any logger writes there.
        if (logDirectory == null)
            logDirectory = context.getFilesDir();

        if (!logDirectory.exists())
            logDirectory.mkdirs();

        // Debug runs capture logcat to a file, and other runs log through a LogFileSink. Both trim
        // old logs first.
        if (isDebug) {
            // 采集logcat日志
            LogcatHelper.startLogcat(logDirectory, true);
        } else {
            LogcatHelper.setupLogging(logDirectory);
        }

        JniNative.preInit();
        JniNative.nativeInit(logDirectory.getAbsolutePath(), context.getCacheDir().getAbsolutePath());

        SensorControl.setEnabled(true);
        AcsConfigEx.setVdecOptimize(1);

        Logs.info("AppMain", JniNative.getVersionName() + ", " + JniNative.getBuildInfo());
    }

    public static String[] getLocationPermissions() {
        return LOCATION_PERMISSIONS;
    }

    public static boolean hasPermissions(String... permissions) {
        return PermissionHelper.hasPermissions(AppContext.getContext(), permissions);
    }

    public static void requestPermissions(ArgsListener onRequestListener, String... permissions) {
        PermissionHelper.requestPermissions(AppContext.getContext(),
                onRequestListener,
                permissions);
    }

    /**
     * These fields are set once, in declaration order, on first use of this class.
     * AppContextProvider must already hold a context at that point, or class initialisation fails
     * and every later access throws.
     */
    public static class ServiceHolder {
        public static final LocationManager locationManager = (LocationManager) AppContext.getContext()
            .getSystemService(Context.LOCATION_SERVICE);

        public static final ConnectivityManager connectivityManager = (ConnectivityManager) AppContext.getContext()
            .getSystemService(Context.CONNECTIVITY_SERVICE);

        public static final SensorManager sensorManager = (SensorManager) AppContext.getContext()
            .getSystemService(Context.SENSOR_SERVICE);

        static {
            AppContext.getContext().getPackageManager();
        }

        /**
         * These three managers come from the application context, so they do not hold on to an
         * Activity context.
         */
        public static final WifiManager wifiManager = (WifiManager) AppContext.getContext()
            .getApplicationContext()
            .getSystemService(Context.WIFI_SERVICE);

        public static final AudioManager audioManager = (AudioManager) AppContext.getContext()
            .getApplicationContext()
            .getSystemService(Context.AUDIO_SERVICE);

        public static final TelephonyManager telephonyManager = (TelephonyManager) AppContext.getContext()
            .getApplicationContext()
            .getSystemService(Context.TELEPHONY_SERVICE);

        public static final PerfSettings zipper = PerfSettingsHolder.get();

        public static LocationManager getLocationManager() {
            return locationManager;
        }

        public static ConnectivityManager getConnectivityManager() {
            return connectivityManager;
        }

        public static SensorManager getSensorManager() {
            return sensorManager;
        }

        public static WifiManager getWifiManager() {
            return wifiManager;
        }

        public static AudioManager getAudioManager() {
            return audioManager;
        }

        public static TelephonyManager getTelephonyManager() {
            return telephonyManager;
        }

        public static PerfSettings getZipper() {
            return zipper;
        }
    }

    public static PerfSettings getPerfSettings() {
        // These accessors go through ServiceHolder, so its managers are only created when first
        // asked for.
        return ServiceHolder.getZipper();
    }

    public static LocationManager getLocationManager() {
        return ServiceHolder.getLocationManager();
    }

    public static TelephonyManager getTelephonyManager() {
        return ServiceHolder.getTelephonyManager();
    }

    public static ConnectivityManager getConnectivityManager() {
        return ServiceHolder.getConnectivityManager();
    }

    public static SensorManager getSensorManager() {
        return ServiceHolder.getSensorManager();
    }

    public static WifiManager getWifiManager() {
        return ServiceHolder.getWifiManager();
    }

    public static AudioManager getAudioManager() {
        return ServiceHolder.getAudioManager();
    }

    public static String getSdkVersion() {
        // Returns "0.0" until setSdkVersion has stored a value.
        return getPreferences().getString("sdkVersion", "0.0");
    }

    public static void setSdkVersion(String version) {
        // commit writes synchronously before returning.
        getPreferences().edit().putString("sdkVersion", version).commit();
    }

    public static void startNativeLog(Context applicationContext, File directory) {
        // 捕获C层日志
        BSLog.prepare();
        JniNative.setupNativeLog(applicationContext, directory);

        BSLog.setLevel(4);
    }
}
