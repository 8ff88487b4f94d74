/*
 * Declares the operations every player backend offers and keeps a static registry of three
 * singleton backends. setFeature chooses which singleton getInstance returns, and the static
 * config helpers then act on that one. initAll and deinitAll run init or deinit on all three
 * whatever is selected. applyFeatureLimits and applyFeatureTag push feature-specific codes to
 * FilterManager based on the last value passed to setFeature.
 */
package qsch.for_.sq.sq;

import android.os.Bundle;
import android.os.Handler;

import com.cylara.acsdk.adapter.AcsPlayer;
import com.cylara.acsdk.core.AcsInput;
import com.cylara.acsdk.core.AcsStatistic;
import com.cylara.acsdk.core.FrameSample;
import com.cylara.acsdk.core.MediaInfo;
import com.cylara.acsdk.core.Slot;
import com.cylara.acsdk.core.StreamSample;

import org.json.JSONObject;

import app.media.stream.module.FilterManager;

public abstract class PlayerBackend {
    /**
     * feature starts at 0 and current at null, so getInstance returns null until setFeature runs.
     */
    public static int feature = 0;

    public static PlayerBackend current = null;

    /**
     * Reading each holder's instance creates that singleton on first use, so this builds all three
     * backends. A static synchronized method locks on the class, so it never overlaps deinitAll.
     */
    public static final synchronized void initAll() {
        AcsBackendHolder.instance.init();
        RtsaListenerHolder.instance.init();
        DefaultBackend.instance.init();
    }

    public static final PlayerBackend getInstance() {
        return current;
    }

    public static final void setFeature(int value) {
        // feature is written before the switch. An invalid value therefore leaves feature holding
        // it and current null after the exception, and the two apply methods then take their
        // default branches. Selecting a backend does not init it; initAll does.
        feature = value;
        switch (value) {
            case 0:
                current = AcsBackendHolder.instance;
                break;
            case 1:
                current = RtsaListenerHolder.instance;
                break;
            case 2:
                current = DefaultBackend.instance;
                break;
            default:
                current = null;
                throw new RuntimeException("Invalid Feature");
        }
    }

    public static final int getFeature() {
        return feature;
    }

    /**
     * Reads the stored feature, so call this after setFeature. Features 1 and 2 share the same
     * camera code, and 0 or any unknown value gets the default pair.
     */
    public static void applyFeatureLimits() {
        switch (feature) {
            case 1:
                FilterManager.setAudioRecordFeature(203);
                FilterManager.setCameraRecordFeature(204);
                break;
            case 2:
                FilterManager.setAudioRecordFeature(205);
                FilterManager.setCameraRecordFeature(204);
                break;
            default:
                FilterManager.setAudioRecordFeature(200);
                FilterManager.setCameraRecordFeature(201);
                break;
        }
    }

    /**
     * Also reads the stored feature. Feature 0 and any unknown value take the default play code.
     */
    public static void applyFeatureTag() {
        switch (feature) {
            case 1:
                FilterManager.setAudioPlayFeature(108);
                break;
            case 2:
                FilterManager.setAudioPlayFeature(105);
                break;
            default:
                FilterManager.setAudioPlayFeature(100);
                break;
        }
    }

    public static synchronized final void deinitAll() {
        AcsBackendHolder.instance.deinit();
        RtsaListenerHolder.instance.deinit();
        DefaultBackend.instance.deinit();
    }

    public abstract void init();

    public abstract boolean launch(Bundle bundle, Handler handler);
    public abstract void deinit();
    public abstract void quit();

    public abstract void setWindowSize(int w, int h);

    public abstract boolean pause(boolean paused);

    public abstract void setConfigValue(String key, Object value);
    public abstract Object getConfigValue(String key);

    public abstract void requestIframe();
    public abstract void requestProfile(int tag);
    public abstract MediaInfo readProfile(int tag);
    public abstract boolean setProfileGroup(int group);
    public abstract void setPlayTracks(int tracks);

    public abstract int openCamera(int flag, MediaInfo info);
    public abstract int openMicrophone(MediaInfo info);
    public abstract int sendStream(int index, StreamSample stream);
    public abstract int submitFrame(int index, FrameSample frame);
    public abstract int submitFile(int sock, String job, String type, int trunk);
    public abstract void acquireCtrl();
    public abstract void transferAdmin(boolean transfer);
    public abstract void kickOut(int[] list);
    public abstract void grantCtrl(int[] list);
    public abstract void stop(int stream, String test);

    public abstract Slot getSlotInfo();
    public abstract void setCtrlCallback(AcsPlayer.CtrlCallback callback);
    public abstract void setPlayCallback(AcsPlayer.PlayCallback callback);
    public abstract void setRecordCallback(AcsPlayer.RecordCallback callback);

    public abstract void applyConfig(JSONObject obj);
    public abstract void handleSensor(AcsInput.SensorSample sample);
    public abstract void handleKeyEvent(AcsInput.KeySample sample);
    public abstract void handleTouch(AcsInput.TouchSample sample);
    public abstract void handleInputEvent(byte[] event, int length);
    public abstract void handleTextInput(String value);

    public abstract void reportPerfBegin(int tag, AcsStatistic.AcsPerf perf, int value);
    public abstract void reportPerfEnd(int tag, AcsStatistic.AcsPerf perf, int value);
    public abstract void reportPerf(AcsStatistic.AcsPerf perf, int value);
    public abstract void notifyFirstFrame();

    public abstract String getSdkName();

    /**
     * Each holder class is initialized by the JVM only on first access to instance, and class
     * initialization runs once and is thread-safe, so each backend is created lazily and exactly
     * once.
     */
    public static class AcsBackendHolder {
        public static final PlayerBackend instance = new qsch.for_.sq.sq.AcsBackend();
    }

    public static class RtsaListenerHolder {
        public static final PlayerBackend instance = new zennorio.monitor.perf.rtsa.RtsaListener();
    }

    public static class DefaultBackend {
        public static final PlayerBackend instance = new cloud.dortavo.session.rtsa.RtsaPlayerAdapter();
    }
}
