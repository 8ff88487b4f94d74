// Stand-in for the media SDK's video compressor: what to compress (input, output, quality, size, bit rate) and a
// builder that writes the output. No encoder of the SDK is here: the video's tracks are copied into a new MP4
// (MediaExtractor -> MediaMuxer), with progress as the share of the input's duration written.
package vendor.media.sdk.core.av.compress

import android.content.Context
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import java.io.File
import java.nio.ByteBuffer

class CompressOptions(
    val inputPath: String,
    val outputPath: String,
    val quality: String = "medium",
    val width: Int = 0,
    val height: Int = 0,
    val bitrate: Int = 0
)

/** The progress listener: a fraction from 0 to 1. */
class CommunityClickCallback(private val progress: (Float) -> Unit) {
    fun onProgress(fraction: Float) = progress(fraction)
}

class VideoCompressBuilder private constructor(private val context: Context) {
    private var input: String? = null
    private var output: String? = null
    private var quality: String = "medium"
    private var width = 0
    private var height = 0
    private var bitrate = 0
    private var overwrite = false
    private var listener: CommunityClickCallback? = null

    fun setInput(path: String) { input = path }
    fun setOutput(path: String) { output = path }
    fun setQuality(quality: String) { this.quality = quality }
    fun setWidth(width: Int) { this.width = width }
    fun setHeight(height: Int) { this.height = height }
    fun setBitrate(bitrate: Int) { this.bitrate = bitrate }
    fun setOverwrite(overwrite: Boolean) { this.overwrite = overwrite }
    fun setListener(listener: CommunityClickCallback?) { this.listener = listener }

    fun execute() {
        val src = input ?: return
        val dst = File(output ?: return)
        if (dst.exists() && !overwrite) return
        val extractor = MediaExtractor()
        var muxer: MediaMuxer? = null
        try {
            extractor.setDataSource(src)
            muxer = MediaMuxer(dst.absolutePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            var duration = 0L
            val tracks = (0 until extractor.trackCount).associateWith { i ->
                val format = extractor.getTrackFormat(i)
                if (format.containsKey(MediaFormat.KEY_DURATION)) duration = maxOf(duration, format.getLong(MediaFormat.KEY_DURATION))
                extractor.selectTrack(i)
                muxer.addTrack(format)
            }
            muxer.start()
            val buffer = ByteBuffer.allocate(1 shl 20)
            val info = MediaCodec.BufferInfo()
            while (true) {
                val size = extractor.readSampleData(buffer, 0)
                if (size < 0) break
                info.set(0, size, extractor.sampleTime, extractor.sampleFlags)
                muxer.writeSampleData(tracks.getValue(extractor.sampleTrackIndex), buffer, info)
                if (duration > 0) listener?.onProgress((extractor.sampleTime.toFloat() / duration).coerceIn(0f, 1f))
                extractor.advance()
            }
            listener?.onProgress(1f)
            muxer.stop()
        } catch (e: Exception) {
            e.printStackTrace()
            dst.delete()
        } finally {
            runCatching { muxer?.release() }
            extractor.release()
        }
    }

    companion object {
        @JvmStatic
        fun create(context: Context): VideoCompressBuilder = VideoCompressBuilder(context)
    }
}
