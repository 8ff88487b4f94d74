/*
 * Static shortcuts that read and write named backend config keys. Each goes through
 * PlayerBackend.getInstance(), so it acts on whichever backend setFeature selected, and it throws
 * NullPointerException if none is selected. applyBundle copies launch parameters and perf flags
 * into the config. buildOrientation packs the local orientation together with the peer's display
 * rotation.
 */
package qsch.for_.sq.sq;

import android.os.Bundle;

import com.cylara.acsdk.core.AcsCore;
import com.cylara.acsdk.core.MediaInfo;

import zennorio.monitor.perf.PerfSettings;
import zennorio.monitor.perf.PerfSettingsHolder;

import org.json.JSONObject;

public abstract class ConfigSetters extends PlayerBackend {
    public static void setTraceId(String value) {
        getInstance().setConfigValue("traceId", value);
    }

    public static void setUserPhoneId(String value) {
        getInstance().setConfigValue("userPhoneId", value);
    }

    public static void setEnableCtrlPerf(int v) {
        getInstance().setConfigValue("enableCtrlPerf", v);
    }

    public static void setEnableAudioPerf(int v) {
        getInstance().setConfigValue("enableAudioPerf", v);
    }

    public static void setEnableVideoPerf(int v) {
        getInstance().setConfigValue("enableVideoPerf", v);
    }

    /**
     * The unboxing cast throws NullPointerException for a null config value and ClassCastException
     * for a non-Integer. The same holds for the other int getters here.
     */
    public static int getEnableVideoPerf() {
        return (int) getInstance().getConfigValue("enableVideoPerf");
    }

    public static void setSockType(int t, int v) {
        // AcsCore classifies the type code. A code that is neither audio nor video sets nothing.
        if (AcsCore.isAudio(t)) {
            getInstance().setConfigValue("audioSockType", v);
        } else if (AcsCore.isVideo(t)) {
            getInstance().setConfigValue("videoSockType", v);
        }
    }

    public static void setNetworkType(int v) {
        getInstance().setConfigValue("networkType", v);
    }

    public static void setUseHEVC(boolean v) {
        getInstance().setConfigValue("useHEVC", v);
    }

    public static void setDefaultProfileGroup(int v) {
        getInstance().setConfigValue("defaultProfileGroup", v);
    }

    public static void setVencType(int v) {
        getInstance().setConfigValue("vencType", v);
    }

    public static void setDevType(String v) {
        getInstance().setConfigValue("devType", v);
    }

    public static void setInputIdle(int v) {
        getInstance().setConfigValue("inputIdle", v);
    }

    public static void setFrameAspect(int v) {
        getInstance().setConfigValue("frameAspect", v);
    }

    public static void setBoxId(String value) {
        // The key is lower-case boxid, and getBoxId reads the same key.
        getInstance().setConfigValue("boxid", value);
    }

    public static String getBoxId() {
        return (String) getInstance().getConfigValue("boxid");
    }

    public static String getAddress() {
        return (String) getInstance().getConfigValue("address");
    }

    public static int getPeerDisplayRotation() {
        return (int) getInstance().getConfigValue("peerDisplayRotation");
    }

    public static void setExtraUserAgent(JSONObject obj) {
        getInstance().setConfigValue("extraUserAgent", obj);
    }

    public static void applyBundle(Bundle bundle) {
        // Missing keys fall back to the Bundle defaults: vencType -1, useHEVC false, and null for
        // traceId and userPhoneId.
        setVencType(bundle.getInt("vencType", -1));
        setUseHEVC(bundle.getBoolean("useHEVC"));
        setTraceId(bundle.getString("traceId"));
        setUserPhoneId(bundle.getString("userPhoneId"));

        PerfSettings.StreamPerf sensorInfo = PerfSettingsHolder.get().getMediaPerf();
        // Here zero is applied and only negative perf fields are skipped, unlike the positive-only
        // check on socket types in AcsBackend.launch.
        if (sensorInfo.ctrlPerf >= 0) {
            qsch.for_.sq.sq.ConfigSetters.setEnableCtrlPerf(sensorInfo.ctrlPerf);
        }
        if (sensorInfo.audioPerf >= 0) {
            qsch.for_.sq.sq.ConfigSetters.setEnableAudioPerf(sensorInfo.audioPerf);
        }
        if (sensorInfo.videoPerf >= 0) {
            qsch.for_.sq.sq.ConfigSetters.setEnableVideoPerf(sensorInfo.videoPerf);
        }
    }

    /**
     * Packs two bytes into mediaInfo.qmax, overwriting it, and returns the result. The low byte is
     * the orientation and the next byte is the peer display rotation. For example, orientation 90
     * (0x5A) with rotation 1 gives 0x015A = 346. Bits above each byte are masked off.
     */
    public static int buildOrientation(MediaInfo mediaInfo) {
        mediaInfo.qmax = mediaInfo.orientation & 0xff;
        mediaInfo.qmax |= (qsch.for_.sq.sq.ConfigSetters.getPeerDisplayRotation() << 8) & 0xff00;
        return mediaInfo.qmax;
    }

    public static int getPlayTracks() {
        return (int) getInstance().getConfigValue("playTracks");
    }

    public static int getFrameAspect() {
        return (int) getInstance().getConfigValue("frameAspect");
    }
}
