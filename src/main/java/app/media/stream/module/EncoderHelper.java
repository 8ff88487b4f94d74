/*
 * Drives a FilterManager chain that encodes frames for media type 2. start reads the stream perf
 * settings, builds the configuration, picks chain 300 or 301, dispatches the configuration and
 * starts the chain. encodeFrame pushes buffers to the chain head while enabled, and stop tears the
 * chain down. The enabled flag gates both encodeFrame and stop.
 */
package app.media.stream.module;

import android.os.Bundle;
import android.text.TextUtils;

import java.nio.ByteBuffer;

import zennorio.monitor.perf.PerfSettings;
import zennorio.monitor.perf.PlatformHelper;

public final class EncoderHelper {

    public final FilterManager encoder = new FilterManager();

    public boolean enabled = false;

    public void encodeFrame(ByteBuffer buffer) {
        if (enabled) {
            encoder.dispatchToHead(2, buffer);
        }
    }

    public void stop() {
        // Returns early when the chain was never started, so a second stop call does nothing.
        if (!enabled) {
            return;
        }
        enabled = false;
        encoder.notifyStopped(2);
        encoder.notifyPaused(2);
        encoder.clearCallbacks(2);
    }

    public void start(int width, int height, int pixelFormat, int rotation) {
        PerfSettings.SessionPerf stream = PlatformHelper.getPerfSettings().getStreamState();
        // Leaves enabled false for pixel format 0 or an unusable size range; for example, minSize
        // 720 with maxSize 720 fails the maxSize > minSize check.
        if (pixelFormat == 0 || stream.minSize <= 0 || stream.maxSize <= stream.minSize) {
            return;
        }
        enabled = true;
        Bundle config = new Bundle();
        config.putInt("src_format", pixelFormat);
        config.putInt("src_width", width);
        config.putInt("src_height", height);

        config.putInt("rotation", rotation);

        // A null or empty sessionId selects chain 300; otherwise chain 301 is used and the id is
        // stored under rtmp_push_url.
        if (TextUtils.isEmpty(stream.sessionId)) {
            encoder.createFilters(300);
        } else {
            encoder.createFilters(301);
            config.putString("rtmp_push_url", stream.sessionId);
            // the stream out carries video only
            config.putInt("trackIds", 2);
        }

        // When connected the output is taller than wide: minSize 720 and maxSize 1280 give width
        // 720 and height 1280; otherwise they give 1280 by 720.
        if (stream.connected) {
            config.putInt("width", Math.min(stream.maxSize, stream.minSize));
            config.putInt("height", Math.max(stream.maxSize, stream.minSize));
        } else {
            config.putInt("width", Math.max(stream.maxSize, stream.minSize));
            config.putInt("height", Math.min(stream.maxSize, stream.minSize));
        }

        // the encoder (VideoEncoder) makes H.264
        config.putInt("codec", 31);
        config.putInt("fps", stream.fps);
        config.putInt("bitrate", stream.height);
        config.putInt("iframeInterval", 2);
        encoder.dispatchInfo(2, config);
        encoder.startFilters(2);
    }
}
