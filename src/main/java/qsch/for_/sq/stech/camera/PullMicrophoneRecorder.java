/*
 * Captures 10 ms chunks of 16-bit PCM and pushes each one, unencoded, to the parent module.
 * prepare loads MediaInfo from config, tags the reusable frame with track, codec 101, rate and
 * channels, and creates the recorder. start begins capture, each step reads and forwards one
 * chunk, and finish releases the session and the recorder.
 */
package qsch.for_.sq.stech.camera;

import static app.common.util.Logs.error;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;

import com.cylara.acsdk.adapter.AcsConfigEx;
import com.cylara.acsdk.core.FrameSample;
import com.cylara.acsdk.core.MediaInfo;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import app.media.stream.module.Module;
import sdk.impl.media.codec.CodecBase;
import app.media.stream.module.ThreadedModule;
import internal.media.engine.pipeline.sender.SenderFilter;
import engine.stream.media.module.RecordSession;
import qsch.for_.sq.sq.PlayerBackend;

public final class PullMicrophoneRecorder extends ThreadedModule {
    public AudioRecord recorder; // It's audio capture device.
    public final FrameSample frame = new FrameSample();
    public final RecordSession session = new RecordSession();

    public PullMicrophoneRecorder(Module parent) {
        super("MicrophoneRecorder2", 1, parent);
    }

    @Override
    public void configure(Bundle bundle) {
        // super.configure runs before the native record type is set.
        super.configure(bundle);
        AcsConfigEx.nativeSetRecordType(type, name);
    }

    @Override
    public void prepare() {
        MediaInfo info = new MediaInfo();
        info.load(type, config);
        info.codec = 101;
        int channelConfig = (info.channels == 1) ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO;
        int minBufferSize = AudioRecord.getMinBufferSize(info.sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT);
        // One 10 ms chunk: at 48000 Hz stereo this is 4 bytes per frame * 480 frames = 1920 bytes.
        int bufferSize = (info.channels << 1) * (info.sampleRate / 100); // (16bit * channels) / 8 * 10ms
        frame.trackId = type;
        frame.type = info.codec;
        frame.sampleRate = info.sampleRate;
        frame.channels = info.channels;
        frame.data = ByteBuffer.allocateDirect(bufferSize);
        recorder = new AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION,
                info.sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT, minBufferSize);
        // On failure prepare returns with recorder null and the session left inactive, and start
        // then skips recording.
        if (recorder.getState() != AudioRecord.STATE_INITIALIZED) {
            CodecBase.releaseAudioRecord(name, recorder);
            recorder = null;
            error(name, "AudioRecord.getState() != AudioRecord.STATE_INITIALIZED");
            return;
        }
        session.setActive(true);
        session.setReady(true);
        session.setAudioSession(recorder.getAudioSessionId());
        // The player is opened only when this module feeds a SenderFilter.
        if (parent instanceof SenderFilter) {
            PlayerBackend.getInstance().openMicrophone(info);
        }
    }

    @Override
    public void start() {
        if (recorder != null) {
            CodecBase.startAudioRecording(name, recorder);
        }
    }

    @Override
    public void step() {
        ((Buffer) frame.data).clear();
        // Clearing first puts the position at 0, so the read fills the buffer from its start with
        // up to one 10 ms chunk.
        int read = recorder.read(frame.data, frame.data.capacity());
        // A zero or negative result, meaning nothing was read or an error code, forwards nothing.
        // Otherwise the limit is set so the parent sees only the fresh bytes.
        if (read > 0) {
            ((Buffer) frame.data).position(0).limit(read);
            parent.accepts(frame);
        }
        Thread.yield();
    }

    @Override
    public void finish() {
        session.release();
        CodecBase.stopAudioRecord(name, recorder);
        CodecBase.releaseAudioRecord(name, recorder);
    }
}
