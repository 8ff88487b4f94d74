package internal.media.engine.pipeline.sender;

import com.cylara.acsdk.core.StreamSample;

import java.nio.ByteBuffer;

import qsch.for_.sq.sq.PlayerBackend;
import app.media.stream.module.BaseModule;

/**
 * Filter that keeps the codec config header of the stream, prepends it to key samples
 * and sends every StreamSample through PlayerBackend.
 */
public class RtsaSenderFilter extends BaseModule {
    /**
     * Holds the last codec config sample. A config longer than 128 bytes makes put throw
     * BufferOverflowException.
     */
    public final ByteBuffer headerBuffer = ByteBuffer.allocate(128);
    public ByteBuffer scratchBuffer;

    public RtsaSenderFilter() {
        super("RtsaSenderFilter", 0, null);
    }

    @Override
    public boolean accepts(Object obj) {
        final StreamSample sample = (StreamSample) obj;
        if (sample.isCodecConfig()) {
            headerBuffer.clear();
            // mark/reset puts the sample's position back after the copy, so the config sample
            // still goes out unchanged.
            sample.data.mark();
            headerBuffer.put(sample.data).flip();
            sample.data.reset();
            return true;
        }

        if (sample.isKeyFrame()) {
            int length = sample.data.capacity();
            // The buffer is reused while it can hold the sample plus 128 bytes. Otherwise it is
            // reallocated at 1.5x the sample, and at least the sample plus 128 bytes: a 1000-byte
            // frame gives 1500 bytes.
            if (scratchBuffer == null || scratchBuffer.capacity() < length + headerBuffer.capacity()) {
                scratchBuffer = ByteBuffer.allocateDirect(length + Math.max(length >> 1, headerBuffer.capacity()));
            }
            scratchBuffer.clear();

            headerBuffer.mark();
            sample.data.mark();
            scratchBuffer.put(headerBuffer).put(sample.data);
            // Restoring the header position lets the same config prefix every later key frame.
            headerBuffer.reset();
            sample.data.reset();
            scratchBuffer.flip();

            final ByteBuffer data = sample.data;
            // The parent also receives the header-prefixed data. The finally block hands the
            // caller's own buffer back, even if sendStream throws.
            sample.data = scratchBuffer;

            final boolean success;
            try {
                success = PlayerBackend.getInstance().sendStream(sample.trackId, sample) > 0;
                if (parent != null) {
                    parent.accepts(obj);
                }
            } finally {
                sample.data = data;
            }
            return success;
        }
        final boolean success = PlayerBackend.getInstance().sendStream(sample.trackId, sample) > 0;
        if (parent != null) {
            parent.accepts(obj);
        }
        return success;
    }
}
