/*
 * Encodes raw frames to AVC with MediaCodec. resetState reads source and target sizes from config,
 * picks the codec color format, prepares the codec and sets up the YuvConverter. Free input
 * indices reported by the codec are queued. accepts feeds a frame only when one is free.
 * fillInputBuffer converts into the codec buffer with the configured rotation and timestamps it
 * from Clock.
 */
package internal.media.engine.pipeline.codec;

import android.annotation.TargetApi;
import android.media.MediaCodec;

import com.cylara.acsdk.core.Clock;
import com.cylara.acsdk.core.StreamSample;
import com.cylara.acsdk.libyuv.LibYUV;

import java.nio.ByteBuffer;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

import sdk.impl.media.codec.CodecBase;
import sdk.core.media.module.codec.CodecModule;
import app.media.stream.module.Module;
import app.acs.core.yuv.YuvConverter;
import app.common.util.Logs;

/**
 * MediaCodec video encoder that converts raw YUV frames to the codec's color format before encoding.
 */
@TargetApi(21)
public final class VideoEncoder extends CodecModule {
    /**
     * Configured in resetState and reused for every frame.
     */
    public final YuvConverter yuvConverter = new YuvConverter();

    public int rotation = 0;

    public VideoEncoder(Module parent) {
        super("MCVideoEncoder", 2, parent);
        // Every encoder output sample is tagged as a key sample.
        streamSample.subtype = StreamSample.SUBTYPE_KEY;
    }

    @Override
    public void onConfigure() {}

    @Override
    public boolean resetState() {
        final int srcFormat = config.getInt("src_format");
        final int srcWidth = config.getInt("src_width");
        final int srcHeight = config.getInt("src_height");
        final int dstWidth = config.getInt("width");
        final int dstHeight = config.getInt("height");

        // transform from capturing format to target format
        final int dstFormat = selectColorFormat("video/avc");
        // Written to config before prepareCodec so the codec is configured with it.
        config.putInt("colorFormat", dstFormat);
        if (!prepareCodec(config)) {
            // On failure, the rotation and converter keep their previous settings.
            return false;
        }
        rotation = config.getInt("rotation");

        // The converter targets the libyuv equivalent of the chosen codec format.
        final int libFormat = YuvConverter.codecFormatToLibYuv(dstFormat);
        yuvConverter.setSource(srcFormat, srcWidth, srcHeight);
        yuvConverter.setTarget(libFormat, dstWidth, dstHeight);
        Logs.infoFormat(name, "YUVHelper: %s(%dx%d) -> %s(%dx%d)",
                LibYUV.formatName(srcFormat), srcWidth, srcHeight,
                LibYUV.formatName(libFormat), dstWidth, dstHeight);

        return super.resetState();
    }

    @Override
    public void startCodec() {
        // Repeated calls are no-ops while running.
        if (running) {
            return;
        }
        running = true;
        trackInfo.reset();
        clock = Clock.now();
        CodecBase.startCodec(name, codec);
    }

    @Override
    public void onInputBuffer(MediaCodec codec, int index) {
            // The only place free indices are added; accepts checks this queue.
            freeInputIndices.add(index);
    }

    @Override
    public void fillInputBuffer(int inputIndex, ByteBuffer dst, byte[] data, int length) {
        dst.clear();
        yuvConverter.convert(ByteBuffer.wrap(data, 0, length), dst, rotation);
        trackInfo.countFrame();
        // The queued size is dst.limit() after conversion, and the timestamp is Clock.now() scaled
        // by 1000.
        codec.queueInputBuffer(inputIndex, 0, dst.limit(), Clock.now() * 1000L, 0);
    }

    @Override
    public boolean accepts(Object obj) {
        try {
            // A frame that arrives while no input buffer is free is dropped.
            if (!stopped && !freeInputIndices.isEmpty()) {
                final ByteBuffer data = (ByteBuffer) obj;
                // data.array() needs an array-backed buffer; a direct one throws, which the catch
                // logs. The length is remaining(), not offset-adjusted.
                feedPendingInput(data.array(), data.remaining());
            }
        } catch (Exception e) {
            Logs.error(name, e.toString());
            e.printStackTrace();
        }
        // Always false, even when the frame was fed.
        return false;
    }
}
