/*
 * Process-wide pools that recycle frame samples, perf records and direct byte buffers through
 * three static queues. The obtain methods take a pooled object or create one, the release methods
 * put it back, and drain empties any queue into the matching pools. Nothing checks for duplicates,
 * so each object must be released once or it can be handed out twice.
 */
package app.media.stream.module;

import com.cylara.acsdk.core.AcsStatistic;
import com.cylara.acsdk.core.FrameSample;

import java.nio.ByteBuffer;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingQueue;

import app.common.util.Logs;

/**
 * 内存池.
 * 当前，该类还只针对 {@link FrameSample}、{@link AcsStatistic.AcsPerf}、{@link ByteBuffer}.
 */
public final class MemoryPool {

    public static final Queue<FrameSample> frameQueue = new LinkedBlockingQueue<>();
    public static final Queue<AcsStatistic.AcsPerf> perfQueue = new ConcurrentLinkedQueue<>();
    public static final Queue<ByteBuffer> bufferQueue = new ConcurrentLinkedQueue<>();

    public static void releaseBuffer(ByteBuffer buffer) {
        bufferQueue.offer(buffer);
    }

    public static void releaseFrame(FrameSample frame) {
        frameQueue.offer(frame);
    }

    public static AcsStatistic.AcsPerf obtainPerf() {
        AcsStatistic.AcsPerf perf = perfQueue.poll();
        if (perf != null) {
            // Reused perf objects go through sq() first; new ones are returned as constructed.
            perf.sq();
        } else {
            perf = new AcsStatistic.AcsPerf();
        }
        return perf;
    }

    public static ByteBuffer obtainBuffer(int capacity) {
        ByteBuffer buffer = bufferQueue.poll();
        // Only one pooled buffer is examined. A request for 4096 that finds a 2048-byte buffer at
        // the head sends that buffer back to the tail and allocates 4096.
        if (buffer != null && buffer.capacity() < capacity) {
            bufferQueue.offer(buffer);
            buffer = null;
        }
        if (buffer == null) {
            // Allocations are at least 2048 bytes, so a request for 100 gets capacity 2048.
            buffer = ByteBuffer.allocateDirect(Math.max(capacity, 2 * 1024));
        }
        // Sets position to 0 and limit to capacity for both reused and new buffers.
        buffer.clear();
        return buffer;
    }

    public static void releasePerf(AcsStatistic.AcsPerf perf) {
        perfQueue.offer(perf);
    }

    public static void logSizes() {
        Logs.info("Mempool", "mFrameQueue.size() = " + frameQueue.size());
        Logs.info("Mempool", "mPerfQueue.size() = " + perfQueue.size());
        Logs.info("Mempool", "mBufferQueue.size() = " + bufferQueue.size());
    }

    @SuppressWarnings("rawtypes")
    public static void drain(Queue queue) {
        Object object = queue.poll();
        // Objects of any other type are polled and dropped.
        while (object != null) {
            if (object instanceof FrameSample) {
                MemoryPool.releaseFrame((FrameSample) object);
            } else if (object instanceof AcsStatistic.AcsPerf) {
                MemoryPool.releasePerf((AcsStatistic.AcsPerf) object);
            } else if (object instanceof ByteBuffer) {
                MemoryPool.releaseBuffer((ByteBuffer) object);
            }
            object = queue.poll();
        }
    }

    public static FrameSample obtainFrame(int mediaType) {
        FrameSample frame = frameQueue.poll();
        if (frame == null) {
            frame = new FrameSample();
        } else {
            frame.sq();
        }
        frame.trackId = mediaType;
        return frame;
    }
}
