/*
 * Encodes raw frames to AVC at the given width and height. It gives BaseEncoder a semi-planar
 * format and a planar fallback for when configuring the first one fails. Timestamps are counted
 * with nowMicros() from the first frame. Frames pass to the codec unchanged, and no frame is ever
 * flagged as end of stream.
 */
package qsch.tsch.sq.sq.if_.sqch

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import com.syvonix.lib.applet.media.recorder.Mp4Recorder

internal class VideoEncoder(avManager: Mp4Recorder, private val width: Int, private val height: Int) :
    BaseEncoder<ByteArray>(avManager, "video-encoder") {

    private var startTimeUs: Long = 0

    override fun createMediaFormat(): MediaFormat {
        val mediaFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height)
        mediaFormat.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_AVC)
        mediaFormat.setInteger(
            MediaFormat.KEY_COLOR_FORMAT,
            MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar
        )
        // 6 bits per pixel per second, so 1280x720 gives 5,529,600 bps.
        mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, 6 * width * height) // bps(bit per second)
        mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, 24)
        // KEY_I_FRAME_INTERVAL is in seconds, so this asks for a key frame every 10 seconds, about
        // 240 frames at 24 fps.
        mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 10)
        return mediaFormat
    }

    override fun createSpareMediaFormat(): MediaFormat? {
        val mediaFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height)
        mediaFormat.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_AVC)
        mediaFormat.setInteger(
            MediaFormat.KEY_COLOR_FORMAT,
            MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar
        )
        mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, 6 * width * height) // bps(bit per second)
        mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, 24)
        mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 10)
        return mediaFormat
    }

    override fun getPresentationTimeUs(data: ByteArray): Long {
        // The first frame sets the start, so its timestamp is only the gap between two nowMicros()
        // readings; onQuit clears the start so the next run begins again.
        if (startTimeUs == 0L) {
            startTimeUs = nowMicros()
        }
        // PTS必须基于开始录制那一刻来计算
        return nowMicros() - startTimeUs
    }

    override fun extractInputBytes(data: ByteArray) = data

    /**
     * Because this always returns false, the encoder never queues an end-of-stream buffer and
     * stops only through onQuit.
     */
    override fun isEndOfStream(data: ByteArray) = false

    override fun createOutputWrapper(
        avManager: Mp4Recorder,
        outputFormat: MediaFormat
    ) = avManager.addVideoTrack(outputFormat)!!

    override fun createCodec() = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC)

    override fun onQuit() {
        super.onQuit()
        startTimeUs = 0
    }
}
