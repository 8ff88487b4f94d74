/*
 * Decodes a stream of samples with Android MediaCodec and passes each decoded buffer to the parent
 * module, in either a synchronous mode driven by self-posted messages or an asynchronous mode
 * driven by MediaCodec callbacks. configure posts ACTION_SETUP, and setupCodec then starts the
 * codec; samples then arrive through accepts, which routes them to queueSyncInput or
 * queueAsyncInput. Output goes through handleOutput in sync mode or through
 * onOutputBufferAvailable in async mode, and both reach renderOutputBuffer. The codecState bits,
 * scratchBuffer (the last config frame) and perfQueue are shared by the input and output paths.
 * Errors call reset, which schedules ACTION_RESET_CODEC so that the subclass's startDecoding runs
 * again.
 */
package client.core.media.codec.decoder;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.view.Surface;

import com.cylara.acsdk.adapter.AcsConfigEx;
import com.cylara.acsdk.core.AcsCore;
import com.cylara.acsdk.core.AcsStatistic;
import com.cylara.acsdk.core.FrameSample;
import com.cylara.acsdk.core.MediaInfo;
import com.cylara.acsdk.core.StreamSample;

import java.nio.ByteBuffer;
import java.util.Queue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import sdk.impl.media.codec.CodecBase;
import app.media.stream.module.CodecCameraHelper;
import app.media.stream.module.MemoryPool;
import app.media.stream.module.Module;
import qsch.for_.sq.sq.PlayerBackend;
import app.common.util.Logs;
import cloud.dortavo.session.media.StreamSessionListener;

/**
 * MediaCodec base input raw data, output to surface/buffer
 */
@TargetApi(21)
public abstract class MediaCodecDecoder extends CodecBase {
    /**
     * Message codes posted with sendWhat or sendDelayedWhat and dispatched in handleMessage.
     */
    private static final int ACTION_SETUP = 100;
    private static final int ACTION_RELEASE = 101;
    private static final int ACTION_RESET_CODEC = 103;
    private static final int ACTION_DECODE = 104;

    /**
     * Reused for every decoded frame, so its data and perf are overwritten on each output.
     */
    public final FrameSample outputSample = new FrameSample();

    /**
     * FIFO of perf records, one per tracked non-config input. Each output polls the oldest one, so
     * inputs and outputs are paired by order.
     */
    public final Queue<AcsStatistic.AcsPerf> perfQueue = new LinkedBlockingQueue<>();

    /** queue for holding available input buffer id */
    public final BlockingQueue<Integer> availableInputIndexes = new LinkedBlockingQueue<>();

    /**
     * Synchronize lock.
     */
    public final Object lock = new Object();

    /**
     * Reused by every dequeueOutputBuffer call in handleOutput.
     */
    public final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    public boolean syncMode;
    /**
     * Set from sendWhatChecked in resetCodec; while true, both input paths reject samples and
     * non-forced resets are skipped.
     */
    public boolean resetting;
    public StreamSessionListener renderListener;
    /**
     * False after a video codec is created; it becomes true at the first released output, when the
     * listener is told the stream is unmuted.
     */
    public boolean rendered;

    /**
     * Only filled in sync mode by setupCodec. While null, queueSyncInput waits on lock for setup.
     */
    public ByteBuffer[] inputBuffers;
    public ByteBuffer[] outputBuffers;
    public boolean waitingForSetup;
    public boolean waitingKeyFrame;
    /**
     * Uptime in milliseconds of the first key frame queued since setup; 0 means none yet.
     */
    public long firstKeyFrameTime;

    /**
     * Constructor of {@link MediaCodecDecoder}
     *
     * @param tag  tag of current class, usually the class name
     * @param type AcsType of current decoder
     */
    public MediaCodecDecoder(String tag, int type, Module moudleBase) {
        super(tag, type, moudleBase);
    }

    /**
     * Returns the decoder to a not-started state but keeps the codec object, which
     * releaseResources then frees.
     */
    public void handleRelease() {
        Logs.info(name, tag + "[handleRelease] enter");
        availableInputIndexes.clear();
        running = false;
        codecState = 0;

        // Nulling the arrays makes later sync input block on lock or fail instead of writing into
        // buffers of a stopped codec.
        inputBuffers = null;
        outputBuffers = null;
        stopCodec(name, codec);

        dropPerfQueue();
        Logs.info(name, tag + "[handleRelease] leave");
    }

    /**
     * Empties perfQueue, reporting and returning each record to MemoryPool; used when outputs will
     * no longer arrive to consume them.
     */
    public final void dropPerfQueue() {
        Logs.warn(name, "-- dropPerfQueue --" + stopRequested + "," + stopped + "," + resetting);
        do {
            AcsStatistic.AcsPerf perf = perfQueue.poll();
            if (null == perf) {
                break;
            }

            PlayerBackend.getInstance().reportPerfBegin(type, perf, 5);
            MemoryPool.releasePerf(perf);

        } while (true);

    }

    /**
     * Moves the oldest pending perf record onto the output frame. When the queue is empty the
     * frame keeps its previous perf contents.
     */
    public final void attachPerf(FrameSample frameSample) {
        AcsStatistic.AcsPerf perf = perfQueue.poll();
        if (null == perf) {
            return;
        }

        PlayerBackend.getInstance().reportPerfEnd(type, perf, 6);
        frameSample.perf.copyFrom(perf);
        MemoryPool.releasePerf(perf);
    }

    /**
     * Runs each queued action. Setup and decode failures fall back to reset(), and a failing codec
     * restart forces another restart through resetCodec(true).
     */
    @Override
    public boolean handleMessage(Message action) {
        boolean result = true;
        switch (action.what) {
            case ACTION_SETUP:
                try {
                    if (!setupCodec()) {
                        reset();
                    }
                } catch (Exception t) {
                    Logs.error(name, t.toString());
                    t.printStackTrace();
                    reset();
                }
                break;
            case ACTION_RELEASE:
                try {
                    handleRelease();
                } catch (Exception t) {
                    Logs.error(name, t.toString());
                    t.printStackTrace();
                }
                break;
            // A forced reset here bypasses the resetting guard, so a failed startDecoding keeps
            // rescheduling itself while the codec is not stopped.
            case ACTION_RESET_CODEC:
                try {
                    startDecoding();
                } catch (Exception t) {
                    Logs.error(name, t.toString());
                    t.printStackTrace();
                    resetCodec(true);
                }
                break;
            case ACTION_DECODE:
                try {
                    handleOutput(codec);
                } catch (Exception t) {
                    Logs.error(name, t.toString());
                    t.printStackTrace();
                    reset();
                }
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    /**
     * Before start.
     *
     * @param params {@link Bundle} of parameters which is used to start working thread.
     */
    @Override
    public final void configure(Bundle params) {
        super.configure(params);
        // Empties the config store: remaining() is 0 until a config sample is copied in, so
        // nothing is injected before then.
        scratchBuffer.position(0).limit(0);

        syncMode = config.getBoolean("mediaCodecForceSyncMode");
        // Setup runs later through handleMessage, not inside configure.
        sendWhat(ACTION_SETUP);
        AcsConfigEx.nativeSetDecodeType(type, MediaCodec.class.getSimpleName() + (syncMode ? "-sync" : "-async"));
        AcsConfigEx.nativeSetRenderType(type, name);
    }

    /**
     * Release all resources.
     */
    @Override
    public void releaseResources() {
        // handleRelease already drops perfQueue; the drain then returns any leftover records to
        // the pool before the codec is freed.
        handleRelease();
        MemoryPool.drain(perfQueue);
        releaseCodec(name, codec);
        codec = null;
    }

    @Override
    public void finishInput() {
        super.finishInput();

        // In sync mode an input thread may be blocked in lock.wait, and notifying it lets it give
        // up. The codec is stopped as well.
        if (syncMode) {
            if (waitingForSetup) {
                synchronized (lock) {
                    lock.notify();
                }
            }
            if (null != codec) {
                stopCodec(name, codec);
            }
        } else {
            if (availableInputIndexes.isEmpty()) {
                // wake up a waiting input poll
                availableInputIndexes.add(0);
            }
        }
    }

    /**
     * Instantiate decoder.
     */
    @Override
    public void step() {
        // Tries up to three times to create a codec for getMime(), sleeping 1 s after a
        // System.gc() between attempts.
        if (AcsCore.isVideo(type)) {
            AcsStatistic.statsStreamingBegin("initDecoder");
        }

        // retry up to 3 times, collecting garbage in between
        for (int i = 0; i < 3; ++i) {
            // Also picks up an interrupt restored by the catch below, so an interrupted sleep ends
            // the retries on the next pass.
            if (Thread.interrupted()) {
                break;
            }
            codec = createDecoder(getMime());
            if (null != codec) {
                break;
            }
            try {
                Logs.info(name, " -- System.gc() --");
                System.gc();
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } catch (Exception ignore) {
            }
        }

        // With no codec, both stop flags are set so that the input paths reject every sample.
        if (null == codec) {
            stopRequested = true;
            stopped = true;
        } else {
            if (AcsCore.isVideo(type) && null != renderListener) {
                rendered = false;
                renderListener.onMuteChanged(false);
            }
        }
    }

    /**
     * Loads MediaInfo from the bundle and configures a video decoder that renders to the surface.
     */
    public final boolean startWithSurface(Surface surface, Bundle params) {
        MediaInfo mediaInfo = new MediaInfo();
        mediaInfo.load(type, params);
        return startWithSurfaceInfo(surface, mediaInfo, params);
    }

    public final boolean startWithSurfaceInfo(Surface surface, MediaInfo mediaInfo, Bundle params) {
        // In async mode the callback is attached before the codec is configured, as MediaCodec
        // requires for async operation.
        if (!syncMode) {
            setCodecCallback(name, codec, createCodecCallback());
        }
        return CodecCameraHelper.configVideoDecoder(codec, surface, mediaInfo, params);
    }

    public final boolean startWithBundle(Bundle params) {
        MediaInfo mediaInfo = new MediaInfo();
        mediaInfo.load(type, params);
        return startWithInfo(mediaInfo, params);
    }

    public final boolean startWithInfo(MediaInfo mediaInfo, Bundle params) {
        if (!syncMode) {
            setCodecCallback(name, codec, createCodecCallback());
        }
        return CodecCameraHelper.configAudioDecoder(codec, mediaInfo, params);
    }

    /**
     * Async-mode callbacks. Input buffer indexes either carry the stored config frame straight
     * away or are queued for queueAsyncInput to take.
     */
    public final MediaCodec.Callback createCodecCallback() {
        return new MediaCodec.Callback() {
            @Override
            public void onInputBufferAvailable(MediaCodec codec, int index) {
                try {
                    // Bit 2 unset means no config has been queued since setup. If one has been
                    // stored, this free buffer carries it with BUFFER_FLAG_CODEC_CONFIG and is not
                    // offered for samples.
                    if (!needsInjectConfig() && scratchBuffer.remaining() > 0) {
                        // inject the stored config frame before any other input
                        ByteBuffer buffer = MediaCodecDecoder.this.codec.getInputBuffer(index);
                        buffer.clear();
                        buffer.put(scratchBuffer);
                        // After put, scratchBuffer has position == limit. flip makes it readable
                        // again, e.g. 30 bytes: position 30, limit 30 becomes position 0, limit
                        // 30.
                        scratchBuffer.flip();

                        int size = buffer.position();
                        codecState |= 2;

                        Logs.info(name, tag + "injectConfigFrame " + size);
                        MediaCodecDecoder.this.codec.queueInputBuffer(index, 0, size, 0, MediaCodec.BUFFER_FLAG_CODEC_CONFIG);
                    } else {
                        // queueAsyncInput blocks on this queue for up to 2000 ms.
                        availableInputIndexes.add(index);
                    }
                } catch (Exception t) {
                    Logs.error(name, t.toString());
                    t.printStackTrace();
                }
            }

            @Override
            public void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
                try {
                    // Once stopped, the buffer is not released, and nothing is counted or
                    // forwarded.
                    if (stopped) {
                        return;
                    }

                    ByteBuffer buffer = codec.getOutputBuffer(index);
                    trackInfo.countFrame();

                    renderOutputBuffer(buffer, info);
                    // For video, true renders the frame to the configured surface; for other types
                    // the buffer is just returned.
                    codec.releaseOutputBuffer(index, shouldRenderOutput());

                    if (!rendered && !resetting && AcsCore.isVideo(type) && null != renderListener) {
                        StreamSessionListener listener = renderListener;
                        rendered = true;
                        listener.onMuteChanged(true);
                    }
                } catch (Exception t) {
                    Logs.error(name, t.toString());
                    t.printStackTrace();
                }
            }

            @Override
            public void onError(MediaCodec codec, MediaCodec.CodecException e) {
                Logs.info(name, tag + "onError: " +  e.toString());
                // Schedules a codec restart through resetCodec(false).
                reset();
            }

            @Override
            public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
                Logs.info(name, tag + "INFO_OUTPUT_FORMAT_CHANGED: " + format);

                handleFormatChanged(format);
            }
        };
    }

    /**
     * Does nothing when stopped or without a codec. Otherwise it posts ACTION_RESET_CODEC twice,
     * once after 100 ms and once now, and records the result of the immediate send in resetting.
     */
    public final void resetCodec(boolean force) {
        if (!stopped && null != codec) {
            if (!resetting || force) {
                Logs.info(name, "--- ACTION_RESET_CODEC ---" + force);

                sendDelayedWhat(ACTION_RESET_CODEC, 100L);
                resetting = sendWhatChecked(ACTION_RESET_CODEC);
            } else {
                Logs.warn(name, "--- already resetting ---");
            }
        }
    }

    /**
     * Reset codec as most non-recoverable error happened.
     */
    public final void reset() {
        resetCodec(false);
    }

    /**
     * Whether a key frame has been queued since setup.
     *
     * @return true if the key frame flag is set.
     */
    public boolean hasKeyFrameFlag() {
        // Bit 1 of codecState is set when a key frame is queued. Only setupCodec and handleRelease
        // clear it.
        return (codecState & 1) == 1;
    }

    /**
     * Whether a config frame has been queued since setup.
     */
    public boolean needsInjectConfig() {
        // Returns true once bit 2 is set, meaning a config frame has been queued (by a config
        // sample or by injection), not that one is still needed.
        return (codecState & 2) == 2;
    }

    public boolean shouldRenderOutput() {
        // Only video output is rendered on release, because audio output is consumed from the
        // buffer in renderOutputBuffer.
        return AcsCore.isVideo(type);
    }

    /**
     * Clears per-session state before starting the codec, so each setup must receive a key frame
     * or config again before input is accepted.
     */
    public boolean setupCodec() {
        Logs.info(name, tag + "[handleSetup] enter");
        availableInputIndexes.clear();
        trackInfo.reset();
        codecState = 0;
        firstKeyFrameTime = 0;
        boolean result = false;
        if (isCodecAvailable(config)) {
            result = startCodec(name, codec);
            if (result) {
                running = true;
                if (AcsCore.isVideo(type)) {
                    // A key frame is requested because canAcceptInput rejects video delta frames
                    // until bit 1 is set.
                    PlayerBackend.getInstance().requestIframe();
                    AcsStatistic.statsStreamingEnd("initDecoder");
                }

                if (syncMode) {
                    inputBuffers = codec.getInputBuffers();
                    outputBuffers = codec.getOutputBuffers();

                    // Starts the sync output loop. handleOutput re-posts ACTION_DECODE after each
                    // pass until a stop is requested.
                    sendWhat(ACTION_DECODE);

                    // Wakes an input thread that found inputBuffers null in queueSyncInput.
                    if (waitingForSetup) {
                        synchronized (lock) {
                            Logs.info(name, "mLock.notify()");
                            lock.notify();
                        }
                    }
                }
            }
        }
        Logs.info(name, tag + "[handleSetup] leave, result=" + result);
        return result;
    }

    /**
     * Sync-mode input, which returns true when the sample is queued. Without a queued config it
     * first injects scratchBuffer and then feeds the sample again through accepts.
     */
    public final boolean queueSyncInput(StreamSample sample) {
        // The config is stored before the stop checks, so it is still kept for injection after a
        // later reset.
        if (sample.isConfig()) {
            sample.copyTo(scratchBuffer);
        }
        if (stopRequested || stopped || resetting) {
            return false;
        }

        // Checked again inside the lock so that a setup finishing in between does not leave this
        // thread waiting for the full 1000 ms.
        if (null == inputBuffers) {
            synchronized (lock) {
                if (null == inputBuffers) {
                    try {
                        waitingForSetup = true;
                        Logs.info(name, "mLock.wait()");
                        lock.wait(1000L);
                    } catch (Exception ignore) {
                    } finally {
                        waitingForSetup = false;
                    }
                }
            }
        }

        // inputBuffers can still be null after the wait, such as on timeout or when finishInput
        // wakes this thread.
        if (!canAcceptInput(sample) || null == inputBuffers) {
            logInputError("syncInputError-1:", sample);
            return false;
        }

        // wait for buffers
        int index = 0;
        try {
            // Timeout is in microseconds: 2000000 µs is 2 s.
            index = codec.dequeueInputBuffer(2000000L);
            if (index < 0) {
                logInputError("syncInputError-2:", sample);
                return false;
            }
        } catch (Exception ignore) {
            logInputError("syncInputError-3:", sample);
            return false;
        }

        // Checked again because the wait above may have overlapped a stop or reset; the dequeued
        // buffer is then left unqueued.
        if (stopRequested || stopped || resetting) {
            return false;
        }

        if (sample.isConfig()) {
            codecState |= 2;
            Logs.info(name, tag + "CONFIG_FRAME=" + sample.data.remaining());
        } else if (sample.isKeyFrame()) {
            waitingKeyFrame = false;
            if (0 == firstKeyFrameTime) {
                firstKeyFrameTime = SystemClock.uptimeMillis();
            }
            codecState |= 1;
            Logs.info(name, tag + "KEY_FRAME=" + sample.data.remaining());
        }

        // Unlike the async path, frames are only counted once a config has been queued.
        if ((sample.isKeyFrame() || sample.isDeltaFrame()) && needsInjectConfig()) {
            trackInfo.onSample(sample);
            trackInfo.onDecodedFrame();
        }

        // set input data
        ByteBuffer buffer = inputBuffers[index];
        // For audio, canAcceptInput already requires one of these two conditions, so only video or
        // other types reach the injection branch.
        if (needsInjectConfig() || sample.isConfig()) {
            // copy the sample itself into the input buffer
            sample.copyTo(buffer);
            recordPerf(sample);

            int flags = mapAudioType(sample.subtype);
            // Offset 0 and a size of remaining() rely on copyTo leaving the sample bytes between
            // position 0 and the limit.
            codec.queueInputBuffer(index, 0, buffer.remaining(), 0, flags);
        } else {
            // inject the stored config frame first, then queue the sample again
            buffer.clear();
            // After put, scratchBuffer has position equal to limit. flip restores it, so 30 bytes
            // at position 30 and limit 30 become position 0 and limit 30.
            buffer.put(scratchBuffer);
            scratchBuffer.flip();

            int size = buffer.position();
            codecState |= 2;

            Logs.info(name, tag + "injectConfigFrame " + size);
            codec.queueInputBuffer(index, 0, size, 0, MediaCodec.BUFFER_FLAG_CODEC_CONFIG);

            // The second pass sees bit 2 set, takes the branch above, and so queues the sample
            // into a fresh buffer without recursing again.
            return accepts(sample);
        }
        return true;
    }

    /**
     * Async-mode input. It takes a free index from availableInputIndexes, which the callback
     * fills, instead of dequeuing from the codec.
     */
    public final boolean queueAsyncInput(StreamSample sample) {
        if (sample.isConfig()) {
            sample.copyTo(scratchBuffer);
        }
        if (stopRequested || stopped || resetting) {
            return false;
        }

        if (!canAcceptInput(sample)) {
            logInputError("asyncInputError-1:", sample);
            return false;
        }

        // wait for buffers
        Integer index = null;
        try {
            // May return the fake index 0 that finishInput adds to wake this wait.
            index = availableInputIndexes.poll(2000L, TimeUnit.MILLISECONDS);
            if (index == null) {
                logInputError("asyncInputError-2:", sample);
                return false;
            }
        } catch (Exception ignore) {
            logInputError("asyncInputError-3:", sample);
            return false;
        }

        // Checked again after the wait. If a stop happened meanwhile, the polled index is not
        // queued.
        if (stopRequested || stopped || resetting) {
            return false;
        }

        if (sample.isConfig()) {
            codecState |= 2;
            Logs.info(name, tag + "CONFIG_FRAME=" + sample.data.remaining());
        } else if (sample.isKeyFrame()) {
            waitingKeyFrame = false;
            if (0 == firstKeyFrameTime) {
                firstKeyFrameTime = SystemClock.uptimeMillis();
            }
            codecState |= 1;
            Logs.info(name, tag + "KEY_FRAME=" + sample.data.remaining());
        }

        // Every key or delta frame is counted here, even before a config has been queued.
        if (sample.isKeyFrame() || sample.isDeltaFrame()) {
            trackInfo.onSample(sample);
            trackInfo.onDecodedFrame();
        }

        // set input data
        ByteBuffer buffer = codec.getInputBuffer(index);
        sample.copyTo(buffer);
        recordPerf(sample);

        int flags = mapAudioType(sample.subtype);
        codec.queueInputBuffer(index, 0, buffer.remaining(), 0, flags);
        return true;
    }

    /**
     * Attaches the oldest perf record and forwards the decoded bytes to the parent. The buffer is
     * released to the codec right after this returns, so the parent must consume outputSample.data
     * before returning.
     */
    public void renderOutputBuffer(ByteBuffer outputBuffer, MediaCodec.BufferInfo bufferInfo) {
        attachPerf(outputSample);
        if (null != outputBuffer) {
            // Limits the view to the valid bytes: offset 16 with size 4096 gives position 16 and
            // limit 4112.
            outputBuffer.position(bufferInfo.offset).limit(bufferInfo.offset + bufferInfo.size);
            outputSample.data = outputBuffer;
            parent.accepts(outputSample);
        }
    }

    /**
     * One pass of the sync output loop, which handles a single dequeue result and then posts the
     * next pass.
     */
    public final void handleOutput(MediaCodec codec) {
        // Waits at most 100000 µs (100 ms) for output.
        int index = codec.dequeueOutputBuffer(bufferInfo, 100000L);
        if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
            // no output available yet
        } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            MediaFormat format = this.codec.getOutputFormat();
            Logs.info(name, tag + "INFO_OUTPUT_FORMAT_CHANGED: " + format);

            handleFormatChanged(format);
        } else if (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
            // Older API levels may replace the output buffer array, so the cached array is
            // refreshed.
            outputBuffers = codec.getOutputBuffers();
        } else if (index >= 0) {
            // When stopped, the output is skipped, but the index is still released below so the
            // codec gets its buffer back.
            if (!stopped && outputBuffers != null) {
                ByteBuffer outputBuffer = outputBuffers[index];
                trackInfo.countFrame();

                renderOutputBuffer(outputBuffer, bufferInfo);
            }

            codec.releaseOutputBuffer(index, shouldRenderOutput());

            if (!rendered && !resetting && AcsCore.isVideo(type)
                    && null != renderListener) {
                rendered = true;
                renderListener.onMuteChanged(true);
            }
        }

        // Ending this re-post is the only way the loop stops.
        if (!stopRequested && !stopped) {
            sendWhat(ACTION_DECODE);
        }
    }

    /**
     * Fills the shared outputSample with the new audio or video format before notifying the
     * parent, so later frames carry it.
     */
    public void handleFormatChanged(MediaFormat format) {
        outputSample.trackId = type;
        if (AcsCore.isAudio(type)) {
            fillAudioSample(format, outputSample);
        } else if (AcsCore.isVideo(type)) {
            fillVideoSample(format, outputSample);
            // Scaling mode applies to surface output, which only video uses.
            codec.setVideoScalingMode(MediaCodec.VIDEO_SCALING_MODE_SCALE_TO_FIT);
        }
        parent.dispatchEvent("onOutputFormatChanged", format);
    }

    /**
     * Config samples are reported but not queued, because they produce no output frame to pair
     * with. Untracked samples are skipped entirely.
     */
    public final void recordPerf(StreamSample sample) {
        if (sample.isConfig()) {
            PlayerBackend.getInstance().reportPerfBegin(type, sample.perf, 5);
        } else if (!sample.isUntracked()) {
            AcsStatistic.AcsPerf perf = MemoryPool.obtainPerf();
            perf.copyFrom(sample.perf);
            PlayerBackend.getInstance().reportPerf(perf, 5);
            perfQueue.offer(perf);
        }
    }

    /**
     * Gates input on codec state. A video delta frame arriving before any key frame is rejected.
     * Audio frames are rejected until a config has been queued, and other types always pass.
     */
    public boolean canAcceptInput(StreamSample sample) {
        if (AcsCore.isAudio(type)) {
            return needsInjectConfig() || sample.isConfig();
        } else if (AcsCore.isVideo(type)) {
            return hasKeyFrameFlag() || sample.isConfig() || sample.isKeyFrame();
        }
        return true;
    }

    public void logInputError(String lace, StreamSample sample) {
    }

    /**
     * On rejection, all pending perf records are dropped, since output order can no longer match
     * them, and the sample's own perf is reported.
     */
    @Override
    public boolean accepts(Object object) {
        StreamSample sample = (StreamSample) object;
        boolean accepted = syncMode ? queueSyncInput(sample) : queueAsyncInput(sample);
        if (!accepted) {
            dropPerfQueue();
            PlayerBackend.getInstance().reportPerfBegin(type, sample.perf, 5);
        }
        return accepted;
    }

    /**
     * Decoding is started by configure posting ACTION_SETUP, so start has no work of its own.
     */
    @Override
    public final void start() {
        // do nothing
    }

    @Override
    public final void stop() {
        // The flags are set before super.stop so that input calls and output callbacks running
        // meanwhile already see the decoder as stopped.
        stopRequested = true;
        stopped = true;
        super.stop();
    }

    /**
     * Runs on ACTION_RESET_CODEC. An exception from it forces another reset.
     */
    public abstract void startDecoding();

    /**
     * Checked by setupCodec before the codec is started; false makes setup fail and triggers
     * reset.
     */
    public abstract boolean isCodecAvailable(Bundle config);
}
