/*
 * Records an MP4 file from two inputs. Preview frames given to frameSink, optionally filtered, are
 * posted to the encoder held in audioEncoder. Bytes from a FrameSource are posted as
 * AudioEncoder.PcmChunk items to the one in frameEncoder. Both encoders receive this recorder, and
 * tracks are registered through addVideoTrack and addAudioTrack. The shared MediaMuxer starts only
 * once both track indices are set. start must run before tracks can be added, and stop winds down
 * both workers before the muxer is finished and released.
 */
package com.syvonix.lib.applet.media.recorder

import android.content.Context
import android.graphics.ImageFormat
import android.media.MediaCodec
import android.media.MediaFormat
import android.media.MediaMuxer
import vendor.media.sdk.core.av.camera.PreviewCallback
import vendor.media.sdk.core.av.camera.PreviewFrameSize
import vendor.media.sdk.core.av.capture.FrameSource
import qsch.tsch.sq.sq.if_.sqch.AudioEncoder
import qsch.tsch.sq.sq.if_.sqch.VideoEncoder
import vendor.media.sdk.core.av.frame.FrameFilter
import vendor.media.sdk.core.av.frame.YuvFrame
import java.nio.ByteBuffer

internal class Mp4Recorder(context: Context) {

    /**
     * Turns preview callbacks into YuvFrame objects for subclasses; with no filter set, the NV21
     * array and preview size are passed on as they are.
     */
    abstract class FrameSink : PreviewCallback {

        private var filter: FrameFilter? = null

        // Applies the optional filter to the NV21 preview frame before passing it on.
        override fun onPreviewFrame(nv21Frame: ByteArray, frameSize: PreviewFrameSize) {
            val frame = if (filter != null)
                // The frame is rebuilt from the filter's output data, width and height rather than
                // the preview size.
                filter!!.apply(nv21Frame, frameSize.width, frameSize.height).run {
                    YuvFrame(this.data, this.width, this.height, ImageFormat.NV21)
                }
            else
                YuvFrame(nv21Frame, frameSize.width, frameSize.height, ImageFormat.NV21)
            onFrame(frame)
        }

        fun setFilter(filter: FrameFilter) {
            this.filter = filter
        }

        abstract fun onFrame(frame: YuvFrame)
    }

    /**
     * Binds one muxer track index so a writer needs only this object; MediaMuxer accepts samples
     * only after it has started.
     */
    class Track(var muxer: MediaMuxer, private val trackIndex: Int) {

        fun writeSampleData(data: ByteBuffer, bufferInfo: MediaCodec.BufferInfo) {
            muxer.writeSampleData(trackIndex, data, bufferInfo)
        }
    }

    private var muxer: MediaMuxer? = null
    private var outputPath: String? = null

    private var frameEncoder: AudioEncoder? = null
    private var audioEncoder: VideoEncoder? = null

    private var frameSource: FrameSource? = null
    private var videoTrack: Track? = null
    private var audioTrack: Track? = null

    /**
     * -1 means no track yet; MediaMuxer.addTrack returns non-negative indices, which is what
     * isTracksReady tests.
     */
    @Volatile
    private var videoTrackIndex = -1

    @Volatile
    private var audioTrackIndex = -1

    /**
     * Frame bytes are posted to the encoder held in audioEncoder; nothing is posted before start
     * or after stop clears that field.
     */
    val frameSink: FrameSink = object : FrameSink() {
        override fun onFrame(frame: YuvFrame) {
            audioEncoder?.post(frame.data)
        }
    }

    @Volatile
    private var recording: Boolean = false

    fun isRecording(): Boolean {
        return recording
    }

    private val frameListener = object : FrameSource.FrameListener {
        override fun onFrame(bytes: ByteArray?, index: Int) {
            // Null reads are dropped; the index travels with the bytes inside the chunk.
            if (bytes != null)
                frameEncoder?.post(AudioEncoder.PcmChunk(index, bytes))
        }
    }

    fun hasMuxer(): Boolean {
        return muxer != null
    }

    fun isTracksReady(): Boolean {
        return audioTrackIndex >= 0 && videoTrackIndex >= 0
    }

    /**
     * The lock plus the recording flag start the muxer at most once, even if both tracks are added
     * from different threads. Example: video is added first and gets index 0 while audio is still
     * -1, so this returns; the later audio add makes both non-negative and starts the muxer.
     */
    @Synchronized
    fun startIfReady() {
        if (!isTracksReady() || recording) return
        muxer!!.start()
        recording = true
    }

    /**
     * The muxer is created before either encoder starts, so addVideoTrack and addAudioTrack find
     * it when called.
     */
    fun start(output: String, width: Int, height: Int) {
        outputPath = output
        muxer = MediaMuxer(output, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)

        frameEncoder = AudioEncoder(this)
        frameEncoder?.startWithTask()
        audioEncoder = VideoEncoder(this, width, height)
        audioEncoder?.startWithTask()

        frameSource = FrameSource().apply {
            setListener(frameListener)
        }
        frameSource?.start()
    }

    fun addVideoTrack(format: MediaFormat): Track? {
        // Returns null before start, and after finish has cleared the muxer.
        if (!hasMuxer()) {
            return null
        }
        // startIfReady runs before the Track is built, so the muxer may already be running when
        // the caller receives it.
        videoTrackIndex = muxer!!.addTrack(format)
        startIfReady()
        videoTrack = Track(muxer!!, videoTrackIndex)
        return videoTrack
    }

    fun addAudioTrack(format: MediaFormat): Track? {
        if (!hasMuxer()) {
            return null
        }
        audioTrackIndex = muxer!!.addTrack(format)
        startIfReady()
        audioTrack = Track(muxer!!, audioTrackIndex)
        return audioTrack
    }

    fun stop(onSuccess: (String) -> Unit, onError: (Throwable) -> Unit) {
        // stop proceeds once start has run and until stop has. Before both tracks are added the
        // muxer never started, so finish reports its failed stop as the error, and the muxer,
        // encoders and frame source are released all the same.
        if (frameSource != null) {
            videoTrack = null
            audioTrack = null
            frameSource?.release()
            frameSource = null
            // The muxer is finished once both encoders have quit.
            audioEncoder?.quitAfter { synchronized(this@Mp4Recorder) {
                audioEncoder = null
                if (frameEncoder == null)
                    finish(onSuccess, onError)
            } }
            frameEncoder?.quitAfter { synchronized(this@Mp4Recorder) {
                frameEncoder = null
                if (audioEncoder == null)
                    finish(onSuccess, onError)
            } }
            // The flag drops at once, without waiting for the encoders to quit.
            recording = false
        } else onError(IllegalStateException("Not recording"))
    }

    private fun finish(onSuccess: (String) -> Unit, onError: (Throwable) -> Unit) {
        // release runs in finally, so the muxer is freed and the fields reset whether stop
        // succeeded or threw; afterwards hasMuxer is false and track adds return null.
        muxer?.apply {
            try {
                stop()
                onSuccess(outputPath!!)
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                onError(throwable)
            } finally {
                release()
                muxer = null
                recording = false
                outputPath = null
            }
        }
    }
}
