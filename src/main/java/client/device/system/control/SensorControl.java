/*
 * Registers sensors against one shared AcsInputEx listener, throttles their events per sensor
 * type, and forwards location requests to one LocationControl using that same listener. Per-type
 * state sits in two 64-slot arrays indexed by sensor type, and the enabled flag gates register and
 * unregisterAll.
 */
package client.device.system.control;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Message;

import com.cylara.acsdk.adapter.AcsInputEx;

import zennorio.monitor.perf.PlatformHelper;
import app.common.util.Logs;

import org.json.JSONException;
import org.json.JSONObject;

public final class SensorControl {
    /**
     * Per-type throttle step, accuracy times 1000; zero marks the type as not registered, which
     * register and unregister test.
     */
    public final static int[] intervalsUs = new int[64];

    public static boolean enabled = false;

    public final static long[] lastTimestamps = new long[64];

    public final static AcsInputEx inputListener = new AcsInputEx();

    public static final LocationControl locationControl = new LocationControl();

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static void setActive(boolean active) {
        if(enabled) {
            inputListener.setSuspended(active);
        }
    }

    /**
     * Passes an event only when its timestamp is past the stored deadline, then sets the deadline
     * to timestamp plus the step. Example: with step 200,000,000, an event at 1,000,000,000 passes
     * and sets 1,200,000,000, so one at 1,100,000,000 is dropped.
     */
    public static boolean shouldDispatch(final SensorEvent event) {
        int type = event.sensor.getType();
        long timestamp = event.timestamp;
        if (timestamp > lastTimestamps[type]) {
            lastTimestamps[type] = timestamp + intervalsUs[type];
            return true;
        }
        return false;
    }

    /**
     * Synchronized with the unregister methods over the shared arrays. Does nothing when disabled,
     * for a type outside 0 to 63, for a type already registered, or when getDefaultSensor finds no
     * sensor.
     */
    public static synchronized void register(int sensorType, int accuracy) {
        if (enabled && isValidSensorType(sensorType) && intervalsUs[sensorType] == 0) {
            SensorManager sensorManager = PlatformHelper.getSensorManager();
            Sensor sensor = sensorManager.getDefaultSensor(sensorType);
            if (sensor != null) {
                Logs.info("SensorControl", "[SensorControl.register] sensor=" + sensorType + "," + accuracy);
                intervalsUs[sensorType] = accuracy * 1000;
                sensorManager.registerListener(inputListener, sensor, accuracy);
            } else {
                Logs.warn("SensorControl", "getDefaultSensor(" + sensorType + ") = " + sensor);
            }
        }
    }

    private static boolean isValidSensorType(int sensorType) {
        return sensorType >= 0 && sensorType < intervalsUs.length;
    }

    public static void replayLastLocation() {
        locationControl.replayLastLocation(inputListener);
    }

    public static void stopAll() {
        unregisterAll();
        locationControl.unsubscribe(inputListener);
    }

    /**
     * A positive type stops that sensor; zero or a negative value stops all of them.
     */
    public static void handleRequest(JSONObject object) throws JSONException {
        int sensorType = object.getInt("sensorType");
        if (sensorType > 0) {
            unregister(sensorType);
        } else {
            unregisterAll();
        }
    }

    public static synchronized void unregister(int sensorType) {
        if (isValidSensorType(sensorType) && intervalsUs[sensorType] > 0) {
            SensorManager sensorManager = PlatformHelper.getSensorManager();
            Sensor sensor = sensorManager.getDefaultSensor(sensorType);
            if (sensor != null) {
                sensorManager.unregisterListener(inputListener, sensor);
                Logs.info("SensorControl", "[SensorControl.unregister] sensor=" + sensorType);
            }
            // Cleared even when the sensor is missing, so the type can be registered again.
            intervalsUs[sensorType] = 0;
        }
    }

    public static void registerFromJson(JSONObject object) throws JSONException {
        int sensorType = object.getInt("sensorType");
        // Without "accuracy", 200000 is used, giving a step of 200,000,000.
        int accuracy = object.optInt("accuracy", 200000);
        register(sensorType, accuracy);
    }

    public static synchronized void unregisterAll() {
        if (enabled) {
            PlatformHelper.getSensorManager().unregisterListener(inputListener);
            for (int i = 0; i < intervalsUs.length; i++) {
                intervalsUs[i] = 0;
            }
            Logs.info("SensorControl","SensorControl.unregisterAll()");
        }
    }

    /**
     * Without permission and with a handler, the JSON is re-posted as message 1006 after 2000 ms
     * instead of subscribing; with no handler, subscribe asks for permission itself.
     */
    public static void handleLocationRequest(final Handler jsHandler, final JSONObject jsonObject) {
        if(jsHandler!=null && !LocationControl.hasLocationPermission()) {
            final Message msg = Message.obtain();
            msg.what = 1006;
            msg.obj = jsonObject;
            long delay = 2000;
            jsHandler.sendMessageDelayed(msg, delay);
        }
        else {
            locationControl.subscribe(jsonObject, inputListener);
        }
    }
}
