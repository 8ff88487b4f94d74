/*
 * Adapts the abstract player backend to the ACSDK native layer. Nearly every override forwards its
 * arguments to a static native method on AcsPlayer, AcsInputEx, AcsConfigEx or AcsStatistic and
 * returns that result unchanged. init, deinit and the three callback setters go through the
 * AcsPlayer instance held in a field instead. launch does the setup that has to come before a
 * session: it resets input state and pushes socket-type settings from the perf settings, then
 * calls the native launch.
 */
package qsch.for_.sq.sq;

import android.os.Bundle;
import android.os.Handler;

import com.cylara.acsdk.adapter.AcsConfigEx;
import com.cylara.acsdk.adapter.AcsInputEx;
import com.cylara.acsdk.adapter.AcsPlayer;
import com.cylara.acsdk.core.AcsInput;
import com.cylara.acsdk.core.AcsStatistic;
import com.cylara.acsdk.core.FrameSample;
import com.cylara.acsdk.core.MediaInfo;
import com.cylara.acsdk.core.Slot;
import com.cylara.acsdk.core.StreamSample;

import zennorio.monitor.perf.PerfSettings;
import zennorio.monitor.perf.PerfSettingsHolder;

import org.json.JSONObject;

public final class AcsBackend extends PlayerBackend {
    public AcsBackend() {
    }

    /**
     * This instance serves init and deinit and holds the registered callbacks. The other calls use
     * static natives.
     */
    public final AcsPlayer player = new AcsPlayer();

    @Override
    public void init() {
        player.nativeInit();
    }

    @Override
    public void deinit() {
        player.nativeDeinit();
    }

    @Override
    public boolean launch(Bundle bundle, Handler handler) {
        // Input is reset and made controllable before each launch.
        AcsInputEx.nativeReset(0, 0);
        AcsInputEx.setControllable(true);

        PerfSettings.StreamPerf sensorInfo =
                PerfSettingsHolder.get().getMediaPerf();
        // Socket types are pushed only for positive values, so zero or negative leaves the native
        // setting as it was. ConfigSetters routes through PlayerBackend.getInstance(), so these
        // writes reach this backend only while it is the current one.
        if (sensorInfo.sensorPerf > 0) {
            qsch.for_.sq.sq.ConfigSetters.setSockType(1, sensorInfo.sensorPerf);
        }
        if (sensorInfo.touchPerf > 0) {
            qsch.for_.sq.sq.ConfigSetters.setSockType(2, sensorInfo.touchPerf);
        }
        // Verification runs after both settings, so it sees the values just written.
        AcsConfigEx.nativeVerifySockType();
        return AcsPlayer.nativeLaunch(bundle);
    }

    @Override
    public void quit() {
        AcsPlayer.nativeQuit();
    }

    @Override
    public void setWindowSize(int w, int h) {
        AcsPlayer.nativeSetWndsize(w, h);
    }

    @Override
    public boolean pause(boolean paused) {
        return AcsPlayer.nativePause(paused);
    }

    @Override
    public void setConfigValue(String key, Object value) {
        // inputIdle has its own native setter, and every other key goes to AcsConfigEx.
        switch (key) {
            case "inputIdle":
                // The cast unboxes, so value must be an Integer. Anything else throws
                // ClassCastException, and null throws NullPointerException.
                AcsPlayer.nativeSetInputIdle((int) value);
                break;
            default:
                AcsConfigEx.setConfig(key, value);
        }
    }

    @Override
    public Object getConfigValue(String key) {
        return AcsConfigEx.getConfig(key);
    }

    @Override
    public void requestIframe() {
        AcsPlayer.nativeRequestIframe();
    }

    @Override
    public void requestProfile(int tag) {
        AcsPlayer.nativeReqProfile(tag);
    }

    @Override
    public MediaInfo readProfile(int tag) {
        return AcsConfigEx.nativeReadProfile(tag);
    }

    @Override
    public boolean setProfileGroup(int group) {
        return AcsConfigEx.nativeSetProfileGroup(group);
    }

    @Override
    public void setPlayTracks(int tracks) {
        AcsPlayer.nativeSetPlayTracks(tracks);
    }

    @Override
    public int openCamera(int flag, MediaInfo info) {
        // Camera and microphone modes are read from the perf settings on each open, so changes take
        // effect at the next open.
        int twcMode = PerfSettingsHolder.get().getCameraPerf().cameraId;
        return AcsPlayer.nativeCameraOpen(flag, info, twcMode);
    }

    /**
     * As with the camera, the mode is read afresh on every open. Here it comes from the microphone
     * buffer-size setting.
     */
    @Override
    public int openMicrophone(MediaInfo info) {
        int twcMode = PerfSettingsHolder.get().getMicPerf().bufferSize;
        return AcsPlayer.nativeMicrophoneOpen(info, twcMode);
    }

    @Override
    public int sendStream(int index, StreamSample stream) {
        return AcsPlayer.nativeSendStream(index, stream);
    }

    @Override
    public int submitFrame(int index, FrameSample frame) {
        return 0;
    }

    @Override
    public int submitFile(int sock, String job, String type, int trunk) {
        return AcsPlayer.nativeSubmitFile(sock, job, type, trunk);
    }

    @Override
    public void acquireCtrl() {
        AcsPlayer.nativeRoomAcquireCtrl();
    }

    @Override
    public void transferAdmin(boolean transfer) {
        AcsPlayer.nativeRoomTransferAdmin(transfer);
    }

    @Override
    public void kickOut(int[] list) {
        AcsPlayer.nativeRoomKickOut(list);
    }

    @Override
    public void grantCtrl(int[] list) {
        AcsPlayer.nativeRoomGrantCtrl(list);
    }

    @Override
    public void stop(int stream, String test) {
        AcsPlayer.nativeStop(stream, test);
    }

    @Override
    public Slot getSlotInfo() {
        return AcsPlayer.nativeSlotinfo();
    }

    /**
     * Callbacks are registered on the player instance rather than through a static native call.
     */
    @Override
    public void setCtrlCallback(AcsPlayer.CtrlCallback callback) {
        player.setCtrlCallback(callback);
    }

    @Override
    public void setPlayCallback(AcsPlayer.PlayCallback callback) {
        player.setPlayCallback(callback);
    }

    @Override
    public void setRecordCallback(AcsPlayer.RecordCallback callback) {
        player.setRecordCallback(callback);
    }

    @Override
    public void applyConfig(JSONObject obj) {
        // The whole JSON object is serialized to one string and handed over in a single call.
        AcsPlayer.extend(obj.toString());
    }

    @Override
    public void handleSensor(AcsInput.SensorSample sample) {
        AcsInputEx.nativeHandleSensorEvent(sample);
    }

    @Override
    public void handleKeyEvent(AcsInput.KeySample sample) {
        AcsInputEx.nativeHandleKeyEvent(sample);
    }

    @Override
    public void handleTouch(AcsInput.TouchSample sample) {
        AcsInputEx.nativeHandleTouchEvent(sample);
    }

    @Override
    public void handleInputEvent(byte[] event, int length) {
        AcsInputEx.nativeHandleInputEvent(event, length);
    }

    @Override
    public void handleTextInput(String text) {
        // Text is cut to its first 512 chars, so a 600-char string sends chars 0 to 511. Shorter
        // text passes unchanged, and a null text throws NullPointerException here.
        if (text.length() > 512) {
            text = text.substring(0, 512);
        }
        AcsInputEx.nativeHandleTextInput(text);
    }

    @Override
    public void reportPerfBegin(int tag, AcsStatistic.AcsPerf perf, int value) {
        AcsStatistic.nativeReportPerfBegin(tag, perf, value);
    }

    @Override
    public void reportPerfEnd(int tag, AcsStatistic.AcsPerf perf, int value) {
        AcsStatistic.nativeReportPerfEnd(tag, perf, value);
    }

    @Override
    public void reportPerf(AcsStatistic.AcsPerf perf, int value) {
        AcsStatistic.nativeReportPerf(perf, value);
    }

    @Override
    public void notifyFirstFrame() {
        AcsPlayer.nativeNotifyFirstFrame();
    }

    @Override
    public String getSdkName() {
        return "ACSDK";
    }
}
