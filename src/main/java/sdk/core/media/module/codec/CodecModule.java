package sdk.core.media.module.codec;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;

import com.cylara.acsdk.core.Clock;
import com.cylara.acsdk.core.MediaInfo;
import com.cylara.acsdk.core.StreamSample;

import java.nio.ByteBuffer;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

import app.common.util.Logs;
import app.media.stream.module.Module;
import sdk.impl.media.codec.CodecBase;

/**
 * A MediaCodec encoder on its own handler thread. Subclasses feed raw frames through
 * fillInputBuffer; encoded units go to the parent module as StreamSamples.
 * Messages: 99 reconfigure, 100 reset, 101 drain output (sync mode), 102 start, 103 restart.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public abstract class CodecModule extends CodecBase {

    /** Input buffer indices handed out by the codec callback and not yet filled. */
    public final Queue<Integer> freeInputIndices = new LinkedBlockingQueue<>();
    public final FrameSignal frameReady = new FrameSignal();
    public final NalFilter nalFilter = new NalFilter();
    public final StreamSample streamSample = new StreamSample();
    public final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

    /** Start time of the current run (Clock.now()). */
    public long clock;
    /** True when the codec runs without callbacks (dequeue/queue on this thread). */
    public boolean syncMode;
    /** True while a drain message (101) waits in the queue. */
    public volatile boolean messagePending;

    public CodecModule(String name, int type, Module parent) {
        super(name, type, parent);
        streamSample.trackId = type;
    }

    public abstract void onConfigure();

    public abstract void onInputBuffer(MediaCodec codec, int index);

    public abstract void fillInputBuffer(int index, ByteBuffer buffer, byte[] data, int length);

    @Override
    public void configure(Bundle arguments) {
        final boolean reconfigure = handlerThread != null;
        super.configure(arguments);
        if (reconfigure) {
            sendWhat(99);
        }
    }

    /** Runs once the handler thread is up: create the encoder, then reset and start it. */
    @Override
    public void step() {
        if (codec == null && getMime() != null) {
            codec = CodecBase.createEncoder(getMime());
        }
        sendWhat(100);
        sendWhat(102);
    }

    @Override
    public void releaseResources() {
        release();
    }

    public void release() {
        stopCodec();
        CodecBase.releaseCodec(name, codec);
        codec = null;
    }

    @Override
    public boolean accepts(Object what) {
        return false;
    }

    /** Called after prepareCodec succeeded; marks the codec configured. */
    public boolean resetState() {
        codecState = 1;
        return true;
    }

    public void startCodec() {
        running = true;
        clock = Clock.now();
        trackInfo.reset();
        CodecBase.startCodec(name, codec);
        if (syncMode) {
            messagePending = true;
            sendWhat(101);
        }
    }

    public void stopCodec() {
        running = false;
        freeInputIndices.clear();
        nalFilter.close();
        if (codec != null) {
            CodecBase.stopCodec(name, codec);
        }
    }

    /**
     * Configures the encoder from the media info in config (bitrate in kbps). The codec callback is
     * set first; when that fails the codec is driven synchronously.
     */
    public boolean prepareCodec(Bundle config) {
        try {
            final MediaInfo info = new MediaInfo();
            info.load(type, config);
            final String mime = CodecBase.mapCodecIdToMime(info.codec) != null
                    ? CodecBase.mapCodecIdToMime(info.codec) : getMime();
            final MediaFormat format;
            if (type == 1) {
                format = MediaFormat.createAudioFormat(mime, info.sampleRate, info.channels);
                format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            } else {
                format = MediaFormat.createVideoFormat(mime, info.width, info.height);
                format.setInteger(MediaFormat.KEY_COLOR_FORMAT, config.getInt("colorFormat"));
                format.setInteger(MediaFormat.KEY_FRAME_RATE, info.fps);
                format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, info.iframeInterval);
            }
            format.setInteger(MediaFormat.KEY_BIT_RATE, info.bitrate * 1000);
            if (codec == null) {
                codec = CodecBase.createEncoder(mime);
            }
            syncMode = !CodecBase.setCodecCallback(name, codec, callback);
            Logs.info(name, "codec.configure() " + format + " syncMode=" + syncMode);
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            return true;
        } catch (Exception e) {
            Logs.error(name, e.toString());
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The first YUV420 planar or semi-planar input format the encoder supports; semi-planar when
     * the encoder lists neither.
     */
    public int selectColorFormat(String mime) {
        final MediaCodecInfo.CodecCapabilities caps = CodecBase.findCodecCapabilities(mime, true);
        if (caps != null) {
            for (int format : caps.colorFormats) {
                if (format == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar
                        || format == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar) {
                    return format;
                }
            }
        }
        return MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
    }

    /** Asks the encoder for a key frame. */
    public void requestSync() {
        if (codec == null || !running) return;
        final Bundle params = new Bundle();
        params.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
        CodecBase.setCodecParameters(name, codec, params);
    }

    /** Sync mode: waits for an input buffer, fills it and drains what the encoder has ready. */
    public void queueInputData(byte[] data, int length) {
        if (!running || codec == null || length <= 0) return;
        final int index = codec.dequeueInputBuffer(10000);
        if (index >= 0) {
            fillInputBuffer(index, codec.getInputBuffer(index), data, length);
        }
        drainOutput();
    }

    /** Callback mode: fills a free input buffer if one is waiting, otherwise drops the frame. */
    public void feedPendingInput(byte[] data, int length) {
        if (!running || codec == null || length <= 0) return;
        final Integer index = freeInputIndices.poll();
        if (index != null) {
            fillInputBuffer(index, codec.getInputBuffer(index), data, length);
        }
    }

    public void drainOutput() {
        int index;
        while (running && (index = codec.dequeueOutputBuffer(bufferInfo, 0)) >= 0) {
            onOutputBuffer(codec, index, bufferInfo);
        }
    }

    /** Hands one encoded unit to the parent and gives the buffer back to the codec. */
    public void onOutputBuffer(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
        try {
            final ByteBuffer output = codec.getOutputBuffer(index);
            if (output != null && info.size > 0) {
                output.position(info.offset).limit(info.offset + info.size);
                if (type != 1) {
                    nalFilter.write(output);
                }
                streamSample.data = output;
                streamSample.type = type;
                streamSample.subtype = CodecBase.mapFlagsToType(info.flags);
                streamSample.perf.ticks[2] = info.presentationTimeUs / 1000L;
                trackInfo.onSample(streamSample);
                if (parent != null) {
                    parent.accepts(streamSample);
                }
            }
            codec.releaseOutputBuffer(index, false);
        } catch (Exception e) {
            Logs.error(name, e.toString());
            e.printStackTrace();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 99:
                onConfigure();
                break;
            case 100:
                if (!resetState()) {
                    Logs.error(name, "resetState() failed");
                }
                break;
            case 101:
                messagePending = false;
                if (running && syncMode) {
                    drainOutput();
                    messagePending = true;
                    sendDelayedWhat(101, 10L);
                }
                break;
            case 102:
                if (codecState == 1) {
                    startCodec();
                }
                break;
            case 103:
                stopCodec();
                if (resetState()) {
                    startCodec();
                }
                break;
        }
        return true;
    }

    public final MediaCodec.Callback callback = new MediaCodec.Callback() {
        @Override
        public void onInputBufferAvailable(MediaCodec mc, int index) {
            if (running && !stopped) {
                onInputBuffer(mc, index);
            }
        }

        @Override
        public void onOutputBufferAvailable(MediaCodec mc, int index, MediaCodec.BufferInfo info) {
            onOutputBuffer(mc, index, info);
        }

        @Override
        public void onError(MediaCodec mc, MediaCodec.CodecException e) {
            Logs.error(name, "[MediaCodec.onError] " + e);
        }

        @Override
        public void onOutputFormatChanged(MediaCodec mc, MediaFormat format) {
            Logs.info(name, "[MediaCodec.onOutputFormatChanged] " + format);
        }
    };
}
