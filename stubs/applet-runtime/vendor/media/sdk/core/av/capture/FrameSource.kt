// Stand-in for the media SDK's audio source: it records the microphone (16-bit mono PCM, 44.1 kHz) on its own thread
// and hands each chunk read, with its length, to the listener until released.
package vendor.media.sdk.core.av.capture

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder

class FrameSource {

    interface FrameListener {
        fun onFrame(bytes: ByteArray?, index: Int)
    }

    private var listener: FrameListener? = null
    @Volatile private var running = false
    private var thread: Thread? = null

    fun setListener(listener: FrameListener?) {
        this.listener = listener
    }

    @SuppressLint("MissingPermission")
    fun start() {
        if (running) return
        running = true
        thread = Thread({
            val size = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
                .coerceAtLeast(2048)
            val record = try {
                AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size)
            } catch (e: Exception) {
                running = false
                return@Thread
            }
            try {
                record.startRecording()
                val buffer = ByteArray(size)
                while (running) {
                    val read = record.read(buffer, 0, size)
                    if (read > 0) listener?.onFrame(buffer.copyOf(read), read)
                }
                record.stop()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                record.release()
            }
        }, "frame-source")
        thread?.start()
    }

    fun release() {
        running = false
        thread = null
    }

    companion object {
        const val SAMPLE_RATE = 44100
    }
}
