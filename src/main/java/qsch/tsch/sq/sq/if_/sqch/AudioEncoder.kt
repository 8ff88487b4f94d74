/*
 * Encodes mono PCM with 2-byte samples at 44.1 kHz into AAC-LC at 64 kbps. It supplies the format,
 * codec and timing hooks that BaseEncoder drives. Each PcmChunk's valid prefix is fed in, and the
 * timestamp advances by that prefix's playback length.
 */
package qsch.tsch.sq.sq.if_.sqch

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import com.syvonix.lib.applet.media.recorder.Mp4Recorder

internal class AudioEncoder(avManager: Mp4Recorder) : BaseEncoder<AudioEncoder.PcmChunk>(avManager, "video-encoder") {
    private val sampleRate = 44100
    private val channelCount = 1
    private val bitrate = 64000

    private var accumulatedTimeUs: Long = 0

    override fun createMediaFormat(): MediaFormat {
        val mediaFormat =
            MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, sampleRate, channelCount)
        mediaFormat.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_AAC)
        mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitrate)
        mediaFormat.setInteger(
            MediaFormat.KEY_AAC_PROFILE,
            MediaCodecInfo.CodecProfileLevel.AACObjectLC
        )
        mediaFormat.setInteger(
            MediaFormat.KEY_MAX_INPUT_SIZE,
            8192
        )
        return mediaFormat
    }

    /**
     * A chunk with bytes past size is treated as the last one, and BaseEncoder queues it with
     * length 0 and the end-of-stream flag.
     */
    override fun isEndOfStream(data: PcmChunk): Boolean = data.bytes.size > data.size
    /**
     * 根据采样率计算和累计当前总时长微秒，用来提供写入编码器的PTS
     */
    override fun getPresentationTimeUs(data: PcmChunk): Long {
        // Bytes divided by 88200 bytes per second (44100 × 1 channel × 2 bytes), so 4096 bytes add
        // 46439 µs; the sum is updated before returning, so the first chunk is stamped with its
        // own duration, not 0.
        val toAddTimeUs = (data.size * 1.0 / (sampleRate * channelCount * 2) * 1e6).toLong()
        accumulatedTimeUs += toAddTimeUs
        return accumulatedTimeUs
    }

    /**
     * 提取当前可用部分数据
     */
    override fun extractInputBytes(data: PcmChunk): ByteArray {
        // A copy is made only when the array holds bytes past size; a full chunk's array is passed
        // on as is.
        val buffer = if (data.bytes.size == data.size) {
            data.bytes
        } else {
            ByteArray(data.size).apply {
                System.arraycopy(data.bytes, 0, this, 0, data.size)
            }
        }
        return buffer
    }

    override fun createOutputWrapper(
        avManager: Mp4Recorder,
        outputFormat: MediaFormat
    ) = avManager.addAudioTrack(outputFormat)!!

    override fun createCodec() = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC)

    override fun onQuit() {
        super.onQuit()
        // Cleared after the base cleanup, so a later run counts from 0 again.
        accumulatedTimeUs = 0
    }


    /**
     * 有效数据段的PCM数据包装类
     */
    class PcmChunk(val size: Int, val bytes: ByteArray) {
        init {
            if (size > bytes.size) {
                throw IllegalArgumentException("size can not be larger than bytes.size")
            }
        }
    }
}
