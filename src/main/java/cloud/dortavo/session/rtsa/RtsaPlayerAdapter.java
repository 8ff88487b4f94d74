/*
 * A PlayerBackend in which every override does no work. Void methods return at once, boolean
 * methods return false, int methods return 0 and object-returning methods return null. getSdkName
 * is the only method that returns a real value, "RTSA_v3". Calls made through this backend
 * therefore never start playback, open devices, send data or deliver callbacks.
 */
package cloud.dortavo.session.rtsa;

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

public final class RtsaPlayerAdapter extends PlayerBackend {
    public RtsaPlayerAdapter() {}

    @Override
    public String getSdkName() {
        // Fixed name this backend reports as its SDK name.
        return "RTSA_v3";
    }

    @Override
    public void deinit() {
    }

    @Override
    public boolean launch(Bundle bundle, Handler handler) {
        // Reports false without reading the bundle or posting anything to the handler.
        return false;
    }

    @Override
    public void quit() {

    }

    @Override
    public void init() {

    }

    @Override
    public void notifyFirstFrame() {

    }

    @Override
    public void requestIframe() {

    }

    @Override
    public void handleTouch(AcsInput.TouchSample sample) {

    }

    @Override
    public void handleKeyEvent(AcsInput.KeySample note) {

    }

    @Override
    public void handleInputEvent(byte[] event, int deviceId) {

    }

    @Override
    public void handleSensor(AcsInput.SensorSample note) {

    }

    @Override
    public void reportPerfBegin(int trackId, AcsStatistic.AcsPerf samplePerf, int eventKind) {

    }

    @Override
    public void reportPerfEnd(int trackId, AcsStatistic.AcsPerf samplePerf, int eventKind) {

    }

    @Override
    public void reportPerf(AcsStatistic.AcsPerf samplePerf, int eventKind) {

    }

    @Override
    public void requestProfile(int profileId) {

    }

    /**
     * Returns null for every track; FrameDropPolicy then keeps its frame interval at 0.
     */
    @Override
    public MediaInfo readProfile(int trackId) {
        return null;
    }

    @Override
    public void handleTextInput(String tag) {

    }

    @Override
    public Slot getSlotInfo() {
        // No slot information is available, so callers get null.
        return null;
    }

    @Override
    public void grantCtrl(int[] sessionIds) {

    }

    @Override
    public void kickOut(int[] sessionIds) {

    }

    @Override
    public void acquireCtrl() {

    }

    @Override
    public void transferAdmin(boolean flag) {

    }

    @Override
    public void setConfigValue(String key, Object value) {

    }

    @Override
    public Object getConfigValue(String key) {
        return null;
    }

    @Override
    public void applyConfig(JSONObject cfg) {

    }

    @Override
    public int openCamera(int sourceId, MediaInfo info) {
        // Returns 0 for any source and media info without opening a camera; openMicrophone behaves
        // the same way.
        return 0;
    }

    @Override
    public int openMicrophone(MediaInfo info) {
        return 0;
    }

    @Override
    public int submitFrame(int trackId, FrameSample note) {
        // Frames, streams and files passed to these methods are neither queued nor sent, and the 0
        // result never changes.
        return 0;
    }

    @Override
    public int sendStream(int trackId, StreamSample note) {
        return 0;
    }

    @Override
    public int submitFile(int trackId, String filePath, String filer, int totalFrames) {
        return 0;
    }

    @Override
    public boolean pause(boolean flag) {
        // Returns false whatever the flag is, and setProfileGroup below does the same for any
        // group.
        return false;
    }

    @Override
    public void stop(int streamId, String ref) {

    }

    @Override
    public boolean setProfileGroup(int groupId) {
        return false;
    }

    @Override
    public void setPlayTracks(int streamId) {

    }

    @Override
    public void setWindowSize(int w, int h) {

    }

    @Override
    public void setPlayCallback(AcsPlayer.PlayCallback backer) {

    }

    @Override
    public void setCtrlCallback(AcsPlayer.CtrlCallback backer) {

    }

    @Override
    public void setRecordCallback(AcsPlayer.RecordCallback backer) {

    }
}
