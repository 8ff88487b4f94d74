package zennorio.monitor.perf.rtsa;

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

import qsch.for_.sq.sq.PlayerBackend;

/**
 * Every method here does nothing. Apart from getSdkName, each returns false, 0 or null.
 */
public final class RtsaListener extends PlayerBackend {
    @Override
    public void requestIframe() {

    }

    /**
     * Always returns false, so launching this player never reports success.
     */
    @Override
    public boolean launch(Bundle flags, Handler mainHandler) {
        return false;
    }

    @Override
    public void init() {

    }

    @Override
    public void stop(int index, String reason) {

    }

    @Override
    public String getSdkName() {
        return "RTSA";
    }

    @Override
    public void applyConfig(JSONObject timeStamp) {

    }

    @Override
    public boolean setProfileGroup(int index) {
        return false;
    }

    @Override
    public void handleTextInput(String resName) {

    }

    @Override
    public void deinit() {
    }

    /**
     * Returns null for every key, and setConfigValue below stores nothing.
     */
    @Override
    public Object getConfigValue(String key) {
        return null;
    }

    @Override
    public void setConfigValue(String key, Object val) {

    }

    /**
     * Returns 0 without opening any camera; openMicrophone does the same.
     */
    @Override
    public int openCamera(int index, MediaInfo mediaInfo) {
        return 0;
    }

    @Override
    public void acquireCtrl() {

    }

    /**
     * Returns null, as does readProfile, so callers must handle a missing slot or profile.
     */
    @Override
    public Slot getSlotInfo() {
        return null;
    }

    @Override
    public void requestProfile(int bitrateType) {

    }

    @Override
    public MediaInfo readProfile(int index) {
        return null;
    }

    @Override
    public void grantCtrl(int[] ids) {

    }

    @Override
    public int openMicrophone(MediaInfo mediaInfo) {
        return 0;
    }

    @Override
    public void transferAdmin(boolean empty) {

    }

    @Override
    public boolean pause(boolean flag) {
        return false;
    }

    @Override
    public void kickOut(int[] ids) {

    }

    @Override
    public void setWindowSize(int width, int height) {

    }

    /**
     * The sample is discarded and 0 is returned, as in submitFrame and submitFile.
     */
    @Override
    public int sendStream(int streamId, StreamSample sample) {
        return 0;
    }

    @Override
    public void setPlayCallback(AcsPlayer.PlayCallback callback) {

    }

    @Override
    public void setCtrlCallback(AcsPlayer.CtrlCallback callback) {

    }

    @Override
    public void setPlayTracks(int val) {

    }

    @Override
    public int submitFrame(int trackId, FrameSample sample) {
        return 0;
    }


    @Override
    public void setRecordCallback(AcsPlayer.RecordCallback callback) {
    }

    @Override
    public void notifyFirstFrame() {

    }

    /**
     * Perf reports, including begin/end pairs, are dropped.
     */
    @Override
    public void reportPerf(AcsStatistic.AcsPerf perf, int bytes) {

    }

    @Override
    public void reportPerfBegin(int id, AcsStatistic.AcsPerf perf, int bytes) {

    }

    @Override
    public void reportPerfEnd(int id, AcsStatistic.AcsPerf perf, int bytes) {

    }

    @Override
    public int submitFile(int internalId, String path, String uri, int holding) {
        return 0;
    }

    /**
     * Key, touch, sensor and raw input events are all ignored.
     */
    @Override
    public void handleKeyEvent(AcsInput.KeySample sample) {

    }

    @Override
    public void handleTouch(AcsInput.TouchSample sample) {

    }

    @Override
    public void handleSensor(AcsInput.SensorSample sample) {

    }

    @Override
    public void handleInputEvent(byte[] bytes, int event) {

    }

    @Override
    public void quit() {

    }
}
