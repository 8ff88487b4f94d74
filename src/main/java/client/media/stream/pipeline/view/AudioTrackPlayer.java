/*
 * Plays 16-bit PCM frames through an Android AudioTrack on the module's own thread. accepts copies
 * each frame and its bytes into pooled memory and queues the copy, so the caller's buffers are
 * free at once. step polls that queue and asks FrameDropPolicy whether the frame may play, then
 * either writes it or returns it to the pool. prepare builds and starts the track from the
 * config's sampleRate and channels. finish stops and releases the track and drains the queue.
 * Muting and pausing skip the write but still consume the frame.
 */
package client.media.stream.pipeline.view;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Bundle;

import com.cylara.acsdk.adapter.AcsConfigEx;
import com.cylara.acsdk.core.FrameSample;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import lombok.SneakyThrows;
import cloud.dortavo.session.media.FrameDropPolicy;
import app.media.stream.module.MemoryPool;
import app.media.stream.module.Receiver;
import app.media.stream.module.ThreadedModule;

public final class AudioTrackPlayer extends ThreadedModule
    implements Runnable {

    public AudioTrack audioTrack = null;
    public byte[] writeBuffer = null;
    /**
     * remainingSamples starts at the sample rate, one second of samples, and counts down in step;
     * bytesPerFrame is the channel count times two bytes.
     */
    public int remainingSamples, bytesPerFrame;
    public boolean muted = false;

    public final BlockingQueue<FrameSample> frameQueue = new LinkedBlockingQueue<>();
    public final FrameDropPolicy syncController = new FrameDropPolicy();

    public AudioTrackPlayer() {
        super("AudioTrackPlayer", 1, null);
        registerCallbacks();
    }

    @Override
    public void configure(Bundle config) {
        super.configure(config);

        AcsConfigEx.nativeSetRenderType(type, AudioTrack.class.getSimpleName());
    }

    public final void recycleFrame(FrameSample frame) {
        MemoryPool.releaseBuffer(frame.data);
        frame.data = null;
        MemoryPool.releaseFrame(frame);
    }

    @Override
    public boolean accepts(Object packet) {
        FrameSample origin = (FrameSample)packet;
        // Frame and data come from the pool because the queue outlives this call. Ownership passes
        // to the queue and back to the pool in writeFrame, recycleFrame or finish.
        FrameSample copy = MemoryPool.obtainFrame(type);
        copy.copyFrom(origin);
        ByteBuffer buffer = MemoryPool.obtainBuffer(copy.data.remaining());

        ((Buffer) copy.data).mark();
        ((Buffer) buffer.put(copy.data)).flip();
        ((Buffer) copy.data).reset();
        copy.data = buffer;

        // With no capacity given, the queue holds up to Integer.MAX_VALUE entries, so offer
        // succeeds unless that many frames are waiting.
        return frameQueue.offer(copy);
    }

    public final AudioTrack createAudioTrack(Bundle config) {
        final int sampleRate = config.getInt("sampleRate");
        final int channelCount = config.getInt("channels");
        final int channelConfig = (channelCount == 1) ?
                AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
        // The minimum size serves both as the track's buffer and as writeBuffer for the pre-21
        // path. For 44100 Hz stereo, bytesPerFrame is 4 and the countdown starts at 44100.
        final int minBufferSize = AudioTrack.getMinBufferSize(
                sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT
        );
        writeBuffer = new byte[minBufferSize];
        remainingSamples = sampleRate;
        bytesPerFrame = channelCount << 1; // 16 bit = 2 bytes

        app.common.util.Logs.infoFormat(name,
                "createAudioTrack sampleRate:%d, channels:%d",
                sampleRate, channelCount);
        AudioTrack track = new AudioTrack(
                AudioManager.STREAM_MUSIC,
                sampleRate, channelConfig,
                AudioFormat.ENCODING_PCM_16BIT,
                minBufferSize,
                AudioTrack.MODE_STREAM
        );
        return track;
    }

    public final void registerCallbacks() {
        listeners.put("setMute", new Receiver() {
            @Override
            public void receive(Object arg) {
                if (arg instanceof Boolean) {
                    muted = (Boolean)arg;
                }
            }
        });
    }

    @Override
    public void prepare() {
        audioTrack = createAudioTrack(config);

        if (audioTrack != null) {
            audioTrack.play();
        }
    }

    public final void writeFrame(FrameSample frame) {
        int remaining = frame.data.remaining();
        ((Buffer) frame.data).mark();

        if (!paused && !muted) {
            // From API 21 the ByteBuffer overload writes the whole frame and blocks. Older levels
            // copy at most writeBuffer.length bytes into the array, so a longer frame is cut to
            // that length.
            if (Build.VERSION.SDK_INT >= 21) {
                audioTrack.write(frame.data, remaining, AudioTrack.WRITE_BLOCKING);
            } else {
                int lenToWrite = remaining;
                if (lenToWrite > writeBuffer.length) {
                    lenToWrite = writeBuffer.length;
                }
                frame.data.get(writeBuffer, 0, lenToWrite);
                audioTrack.write(writeBuffer, 0, lenToWrite);
            }
        }

        ((Buffer) frame.data).reset();
        MemoryPool.releaseBuffer(frame.data);
        frame.data = null;
        MemoryPool.releaseFrame(frame);
    }

    @SneakyThrows
    @Override
    public void step() {
        // Waits at most 100 ms, so step returns even when no frames arrive.
        FrameSample frame = frameQueue.poll(100, TimeUnit.MILLISECONDS);

        if (frame == null || audioTrack == null) {
            return;
        }

        // When paused or muted, synched is false and the frame is recycled. Otherwise the policy's
        // result, given the current queue depth, decides: true lets the frame play.
        boolean synched = !paused && !muted ?
                syncController.shouldDropVideo(frame, frameQueue.size()) : false;
        boolean play = false;

        // frames are discarded until one second of samples has passed
        if (remainingSamples > 0) {
            if (frame.samples > 0) {
                remainingSamples -= frame.samples;
            } else {
                // Without a sample count it is derived from bytes: 4096 bytes of stereo at 4 bytes
                // per frame counts as 1024 samples.
                remainingSamples -= frame.data.remaining() / bytesPerFrame;
            }
            // The frame that crosses zero may already play. With 44100 remaining and 1024-sample
            // frames, 43 frames leave 68 and the 44th brings the count below zero, so it plays if
            // synched.
            if (remainingSamples <= 0) {
                play = synched;
            }
        } else {
            play = synched;
        }

        if (play) {
            writeFrame(frame);
        } else {
            recycleFrame(frame);
        }
    }

    @Override
    public void finish() {
        if (audioTrack != null) {
            app.common.util.Logs.info(name, "mAudioTrack.stop()");
            audioTrack.stop();
            app.common.util.Logs.info(name, "mAudioTrack.release()");
            audioTrack.release();
            audioTrack = null;
        }

        // Queued frames and their data go back to the pool, so nothing taken in accepts stays
        // outstanding.
        if (!frameQueue.isEmpty()) {
            int samples = 0;
            FrameSample frame = null;
            while ((frame = frameQueue.poll()) != null) {
                ++samples;
                if (frame.data != null) {
                    MemoryPool.releaseBuffer(frame.data);
                    frame.data = null;
                }
                MemoryPool.releaseFrame(frame);
            }
            app.common.util.Logs.infoFormat(name,
                    "there are still %d entries in queue that not presented.",
                    samples
            );
        }

        writeBuffer = null;
    }
}
