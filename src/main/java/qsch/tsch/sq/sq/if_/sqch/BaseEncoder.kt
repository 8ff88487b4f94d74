/*
 * Runs one MediaCodec encoder: onWork configures and starts it and spawns an output thread,
 * onMessage copies each message's bytes into a free input buffer, and the output thread drains
 * encoded buffers into a recorder track. The codec, track and base timestamp are shared by the
 * worker callbacks and that thread. The volatile stopped flag ends the output loop, and onQuit
 * sets it and joins the thread before releasing the codec.
 */
package qsch.tsch.sq.sq.if_.sqch

import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Build
import android.os.SystemClock
import com.syvonix.lib.applet.media.recorder.Mp4Recorder
import com.syvonix.lib.applet.media.recorder.WorkerThread
import java.nio.ByteBuffer

internal abstract class BaseEncoder<in D>(
    private val avManager: Mp4Recorder,
    name: String
) : WorkerThread(name) {

    private var codec: MediaCodec? = null
    private var outputHandle: Mp4Recorder.Track? = null
    private var baseTimeUs: Long = 0

    @Volatile
    private var stopped: Boolean = false

    private var outputThread: Thread? = null


    override fun onWork() {
        var internalCodec: MediaCodec
        var firstCodec: MediaCodec? = null
        val mediaFormat = createMediaFormat()
        try {
            internalCodec = createCodec()
            firstCodec = internalCodec
            // If creating or configuring with the main format throws, any codec already created is
            // released and a fresh one is configured with the spare format; a null spare format or
            // a second failure propagates out of onWork.
            internalCodec.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
        } catch (e: Throwable) {
            firstCodec?.release()
            internalCodec = createCodec()
            val spareMediaFormat = createSpareMediaFormat()
                ?: throw IllegalStateException("No media format created by onCreateMediaFormat nor onCreateSpareMediaFormat")
            internalCodec.configure(spareMediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
        }

        codec = internalCodec

        internalCodec.start()
        // The output thread is started only after start(), because it calls dequeueOutputBuffer on
        // codec right away.
        startOutputThread()
    }

    /**
     * 创建MediaFormat
     */
    abstract fun createMediaFormat(): MediaFormat

    /**
     * 创建兜底MediaFormat，[MediaCodec.configure]发生异常时使用
     */
    open fun createSpareMediaFormat(): MediaFormat? {
        return null
    }

    abstract fun getPresentationTimeUs(data: D): Long

    abstract fun extractInputBytes(data: D): ByteArray

    abstract fun createOutputWrapper(avManager: Mp4Recorder, outputFormat: MediaFormat): Mp4Recorder.Track

    abstract fun createCodec(): MediaCodec

    abstract fun isEndOfStream(data: D): Boolean

    override fun onMessage(message: Any?) {
        @Suppress("UNCHECKED_CAST")
        val data = message as D
        if (codec != null) {
            val buffer = extractInputBytes(data)
            var inputBuffer: ByteBuffer?
            var index = codec!!.dequeueInputBuffer(0)
            if (index < 0) {
                return
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                inputBuffer = codec!!.getInputBuffer(index)
            } else {
                inputBuffer = codec!!.inputBuffers[index]
            }
            if (inputBuffer == null) return
            inputBuffer.clear()
            // ByteBuffer.put throws BufferOverflowException when the bytes exceed the buffer's
            // capacity.
            inputBuffer.put(buffer)
            val pts = getPresentationTimeUs(data)
            // An end-of-stream message is queued with length 0, so the bytes copied above are not
            // encoded.
            if (isEndOfStream(data)) {
                codec!!.queueInputBuffer(
                    index,
                    0,
                    0,
                    pts,
                    MediaCodec.BUFFER_FLAG_END_OF_STREAM
                )
            } else {
                codec!!.queueInputBuffer(
                    index,
                    0,
                    buffer.size,
                    pts,
                    0
                )
            }
        }
    }


    fun startOutputThread() {
        val thread = Thread {
            val bufferInfo = MediaCodec.BufferInfo()
            var outputBufferId: Int
            while (!stopped) {
                try {
                    // A timeout of 0 makes this loop poll without pausing; exceptions are printed
                    // and polling goes on until stopped is set.
                    outputBufferId = codec!!.dequeueOutputBuffer(bufferInfo, 0)
                } catch (t: Throwable) {
                    t.printStackTrace()
                    continue
                }
                if (outputBufferId == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    if (outputHandle == null) {
                        // The track is created only once, from the first format-change report, and
                        // sample writes depend on it.
                        outputHandle = createOutputWrapper(avManager, codec!!.outputFormat)
                    }
                    continue
                }
                if (outputBufferId == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED
                    || outputBufferId == MediaCodec.INFO_TRY_AGAIN_LATER
                ) {
                    continue
                }
                while (outputBufferId >= 0 && !stopped) {
                    // Holds this buffer, rechecking every 10 ms, until avManager.stch() returns
                    // true or the encoder stops.
                    if (!avManager.isRecording()) {
                        SystemClock.sleep(10)
                        continue
                    }
                    if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG != 0) {
                        // Codec-config buffers get size 0, so the limit equals the offset and no
                        // payload bytes reach the track.
                        bufferInfo.size = 0
                    }
                    if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                        break
                    }
                    val buffer = codec!!.outputBuffers[outputBufferId]
                    buffer.position(bufferInfo.offset)
                    buffer.limit(bufferInfo.offset + bufferInfo.size)
                    // The first nonzero timestamp becomes the base, so that buffer is written at 0
                    // and later ones relative to it; with base 46439, a timestamp of 92879 becomes
                    // 46440.
                    if (baseTimeUs == 0L) {
                        baseTimeUs = bufferInfo.presentationTimeUs
                    }
                    bufferInfo.presentationTimeUs -= baseTimeUs
                    try {
                        outputHandle!!.writeSampleData(buffer, bufferInfo)
                        codec!!.releaseOutputBuffer(outputBufferId, false)
                        // Dequeuing here drains buffers that are already ready without going back
                        // to the outer loop; a negative result ends this inner loop.
                        outputBufferId = codec!!.dequeueOutputBuffer(bufferInfo, 0)
                    } catch (t: Throwable) {
                        t.printStackTrace()
                        // The buffer is released on a best-effort basis and draining stops, while
                        // the outer loop keeps polling.
                        runCatching { codec?.releaseOutputBuffer(outputBufferId, false) }
                        break
                    }
                }
            }
        }

        thread.name = "$name-data-waiter"
        outputThread = thread
        thread.start()
    }

    override fun onQuit() {
        stopped = true
        // Joining first means the output thread has finished with codec and outputHandle before
        // they are released and cleared.
        outputThread?.join()
        outputThread = null
        codec?.apply {
            flush()
            stop()
            release()
        }
        codec = null
        outputHandle = null
        baseTimeUs = 0
    }
}
