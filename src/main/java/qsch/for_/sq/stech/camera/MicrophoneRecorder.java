/*
 * Captures 16-bit PCM from the microphone through an AudioRecord and feeds it to the codec module.
 * It does this either by filling MediaCodec input buffers as they are offered or, in sync mode, by
 * a self-rescheduling read loop driven by message 109. resetState loads and adjusts the MediaInfo,
 * prepares the codec, sizes the 1024-sample buffers and creates the recorder, and startCodec then
 * begins recording. A listener registered under "setRecordCallback" can receive a copy of each
 * captured chunk. The RecordSession and the recorder are both set up in resetState and released in
 * stopCodec.
 */
package qsch.for_.sq.stech.camera;

import static app.common.util.Logs.error;
import static app.common.util.Logs.info;
import static app.common.util.Logs.infoFormat;

import android.annotation.TargetApi;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;

import com.cylara.acsdk.adapter.AcsConfigEx;
import com.cylara.acsdk.core.Clock;
import com.cylara.acsdk.core.FrameSample;
import com.cylara.acsdk.core.MediaInfo;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import app.media.stream.module.Module;
import app.media.stream.module.Receiver;
import sdk.impl.media.codec.CodecBase;
import sdk.core.media.module.codec.CodecModule;
import engine.stream.media.module.RecordSession;
import qsch.for_.sq.sq.PlayerBackend;
import cloud.dortavo.session.media.CameraCaptureListener;
import zennorio.monitor.perf.PerfSettings.MicPerf;
import zennorio.monitor.perf.PerfSettingsHolder;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public final class MicrophoneRecorder extends CodecModule {
    /**
     * Byte size of one capture chunk, set in resetState; buffer and frame.data are allocated with
     * exactly this size.
     */
    public int bufferSize;
    public byte[] buffer;
    public CameraCaptureListener callback;
    public AudioRecord recorder; // It's audio capture device.
    /**
     * The same FrameSample instance is refilled and passed to the callback for every chunk.
     */
    public final FrameSample frame = new FrameSample();
    public final RecordSession session = new RecordSession();

    /**
     * The setRecordCallback receiver is registered at construction, so a callback can be set
     * before the module is reset.
     */
    public MicrophoneRecorder(Module parent) {
        super("MicrophoneRecorder", 1, parent);
        registerCallback();
    }

    /**
     * Applies the performance overrides to the MediaInfo and writes it back to config before
     * prepareCodec reads config, then builds the recorder. Returns false, with recorder null on an
     * init failure, if codec preparation or AudioRecord initialisation fails.
     */
    @Override
    public boolean resetState() {
        MediaInfo info = new MediaInfo();
        info.load(type, config);
        applyConfig(info);
        info.save(type, config);
        if (!prepareCodec(config)) {
            return false;
        }
        int channelConfig = (info.channels == 1) ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO;
        int minBufferSize = AudioRecord.getMinBufferSize(info.sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT);
        // Bytes per sample frame for 16-bit PCM are two per channel, so stereo gives 4 and a
        // 1024-sample chunk is 4 * 1024 = 4096 bytes.
        int channelSize = info.channels << 1;
        int samples = 1024;
        bufferSize = channelSize * samples;
        buffer = new byte[bufferSize];
        frame.data = ByteBuffer.allocateDirect(bufferSize);
        // The recorder's internal buffer uses the platform minimum, independent of the 1024-sample
        // chunk read from it each time.
        recorder = new AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION,
                info.sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT, minBufferSize);
        if (recorder.getState() != AudioRecord.STATE_INITIALIZED) {
            CodecBase.releaseAudioRecord(name, recorder);
            recorder = null;
            error(name, "AudioRecord.getState() != AudioRecord.STATE_INITIALIZED");
            return false;
        }
        // The session takes the recorder's audio session id only after initialisation has
        // succeeded.
        session.setActive(true);
        session.setReady(true);
        session.setAudioSession(recorder.getAudioSessionId());
        PlayerBackend.getInstance().openMicrophone(info);
        return super.resetState();
    }

    @Override
    public void startCodec() {
        // Prevents startAudioRecording from being called again while the codec is already running.
        if (running) {
            return;
        }
        super.startCodec();
        CodecBase.startAudioRecording(name, recorder);
    }

    @Override
    public void configure(Bundle bundle) {
        // The native record type is set on both the pull and the normal path.
        AcsConfigEx.nativeSetRecordType(type, name);
        boolean pullAudio = bundle.getBoolean("szmg_pullAudio");
        // In pull mode the codec is not configured; the microphone info is built from the bundle
        // rather than the stored config and handed straight to the player backend.
        if (pullAudio) {
            info(name, "szmg_pullAudio call AcsPlayer.openMicrophone() directly.");
            MediaInfo mediaInfo = new MediaInfo();
            mediaInfo.load(type, bundle);
            applyConfig(mediaInfo);
            PlayerBackend.getInstance().openMicrophone(mediaInfo);
        } else {
            super.configure(bundle);
        }
    }

    @Override
    public void stopCodec() {
        // The codec is stopped first, then the session, then the recorder is stopped and released;
        // the recorder field keeps its reference afterwards.
        super.stopCodec();
        session.release();
        CodecBase.stopAudioRecord(name, recorder);
        CodecBase.releaseAudioRecord(name, recorder);
    }

    public final void registerCallback() {
        listeners.put("setRecordCallback", new Receiver() {
            @Override
            public void receive(Object msg) {
                // Any message that is not a CameraCaptureListener, null included, clears the callback.
                if (msg instanceof CameraCaptureListener) {
                    callback = (CameraCaptureListener) msg;
                } else {
                    callback = null;
                }
            }
        });
    }

    public final void readFrame() {
        if (stopped) {
            return;
        }
        if (syncMode) {
            try {
                int read = recorder.read(buffer, 0, buffer.length);
                queueInputData(buffer, read);
                // Posting 109 again keeps the read loop going, and a pending message or a stop
                // ends the chain.
                if (!messagePending && !stopped) {
                    sendWhat(109);
                }
            } catch (Exception e) {
                error(name, e.toString());
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // 109: read the next frame from the recorder
            case 109:
                readFrame();
                break;
        }
        return super.handleMessage(msg);
    }

    /**
     * Each MediaInfo field is overridden only when the MicPerf value it is read from is positive;
     * zero or negative values keep what was loaded, and codec is always set to 61.
     */
    public final void applyConfig(MediaInfo dst) {
        MicPerf perf = PerfSettingsHolder.get().getMicPerf();
        if (perf.bitrate > 0) {
            dst.sampleRate = perf.bitrate;
        }
        if (perf.channels > 0) {
            dst.channels = perf.channels;
        }
        if (perf.sampleRate > 0) {
            dst.bitrate = perf.sampleRate;
        }
        // Bitrate falls back to 16 when it is still not positive after loading and overriding.
        if (dst.bitrate <= 0) {
            dst.bitrate = 16;
        }
        dst.codec = 61;
        info(name,
                "sampleRate=" + perf.bitrate + "," + dst.sampleRate +
                        " channels=" + perf.channels + "," + dst.channels +
                        " bitrate=" + perf.sampleRate + "," + dst.bitrate);
    }

    @Override
    public void onConfigure() {
    }

    @Override
    public void onInputBuffer(MediaCodec codec, int id) {
        ByteBuffer buffer = codec.getInputBuffer(id);
        // This blocking read fills this.buffer, and the same bytes go to both the callback and the
        // codec.
        int read = recorder.read(this.buffer, 0, this.buffer.length);
        if (callback != null) {
            // Position, limit and capacity of both buffers are recorded before the copy, so a
            // failure can log them next to the values after it.
            int p = buffer.position();
            int l = buffer.limit();
            int c = buffer.capacity();
            int mp = frame.data.position();
            int ml = frame.data.limit();
            int mc = frame.data.capacity();
            try {
                ((Buffer) buffer).position(0).limit(read);
                // Only the bytes actually read are copied into frame for the callback. A failure
                // here is logged and does not stop the codec input from being filled.
                frame.copyFrom(ByteBuffer.wrap(this.buffer, 0, read));
                callback.onFrameSample(type, frame);
            } catch (Exception e) {
                error(name, e.toString());
                e.printStackTrace();
                int pp = buffer.position();
                int ll = buffer.limit();
                int cc = buffer.capacity();
                int mpp = frame.data.position();
                int mll = frame.data.limit();
                int mcc = frame.data.capacity();
                infoFormat(name,
                        "buffer=(%d,%d,%d), (%d,%d,%d)",
                        p, l, c, pp, ll, cc);
                infoFormat(name,
                        "data=(%d,%d,%d), (%d,%d,%d)",
                        mp, ml, mc, mpp, mll, mcc);
            }
        }
        // The codec input is filled whether or not a callback is set.
        fillInputBuffer(id, buffer, this.buffer, read);
    }

    @Override
    public void fillInputBuffer(int id, ByteBuffer buffer, byte[] data, int length) {
        ((Buffer) buffer).clear();
        ((Buffer) buffer.put(data, 0, length)).flip();
        trackInfo.countFrame();
        // flip left the limit at length, so exactly the bytes read are queued. MediaCodec takes
        // the timestamp in microseconds, hence the clock value is multiplied by 1000.
        codec.queueInputBuffer(id,
                0,
                buffer.limit(),
                Clock.now() * 1000L,
                0);
    }
}
