/*
 * Keeps running statistics for one media stream. Each sample adds to totals and to a reporting
 * window, and counts a gap when the wall clock or the stream timestamp has advanced by at least
 * windowMs since the previous sample. Once more than reportInterval ms have passed, it logs the
 * frame rate, the kbps and the gap counts, then resets the window. A separate pair of counters
 * compares decoded frames with frames counted by the consumer.
 */
package app.media.stream.module;

import com.cylara.acsdk.core.Clock;
import com.cylara.acsdk.core.StreamSample;

import app.common.util.Logs;

public final class StreamStats {
    public final String tag;

    /**
     * Gap threshold for both clocks: 200 ms for stream type 1 and 500 ms otherwise.
     */
    public final int windowMs;

    /**
     * A value of zero or less means unset; recordSample seeds it from the current sample.
     */
    public long lastClockTime;

    public long lastTimestamp;

    public long lastReportTime;

    public long totalBytes;

    public long sampleCount;

    /**
     * stallCount and lagCount accumulate until reset, while freezeCount and longFreezeCount
     * restart after each report.
     */
    public long stallCount;

    public long lagCount;

    public long windowBytes;

    public long windowFrames;

    public long freezeCount;

    public long longFreezeCount;

    public long frameCount;

    public long decodedFrames;

    public boolean debugEnabled = true;

    public int reportInterval = 30000;

    public StreamStats(String tag, int streamType) {
        this.tag = tag;
        this.windowMs = streamType == 1 ? 200 : 500;
    }

    public void onSample(StreamSample sample) {
        recordSample(sample.perf.ticks[2],
                sample.data.remaining());
    }

    public void onDecodedFrame() {
        decodedFrames++;
    }

    /**
     * Goes negative if more frames are counted than decoded.
     */
    public long getPendingFrames() {
        return decodedFrames - frameCount;
    }

    public void recordSample(long timeMs, long byteCount) {

        final long sysTime = Clock.now();
        // Seeding makes the first sample's gaps zero, so it never counts as a stall or a lag; a
        // timestamp of 0 reseeds on every call.
        if (lastClockTime <= 0) {
            lastClockTime = sysTime;
        }
        if (lastTimestamp <= 0) {
            lastTimestamp = timeMs;
        }
        if (lastReportTime <= 0) {
            lastReportTime = sysTime;
        }

        sampleCount++;
        totalBytes += byteCount;
        windowFrames++;
        windowBytes += byteCount;

        // With windowMs 200, a previous sample at 1000 and this one at 1250 gives a gap of 250,
        // which counts.
        if (sysTime - lastClockTime >= windowMs) {
            stallCount++;
            freezeCount++;
        }

        if (timeMs - lastTimestamp >= windowMs) {
            lagCount++;
            longFreezeCount++;
        }

        lastClockTime = sysTime;
        lastTimestamp = timeMs;

        // Example: elapsed 30010, windowFrames 900 and windowBytes 3,750,000 give a frame rate of
        // 29 and a bit rate of 30,000,000 / 30010 = 999.
        final long elapsed = sysTime - lastReportTime;
        if (elapsed > reportInterval) {
            final long frameRate = windowFrames * 1000 / elapsed;
            // The shift by 3 multiplies by 8 to turn bytes into bits; bits per millisecond equals
            // kilobits per second.
            final long bitRate = windowBytes << 3;
            final long bitRateKilo = bitRate / elapsed;
            if (debugEnabled) {
                if (decodedFrames > 0 && frameCount > 0) {
                    Logs.infoFormat(tag,
                            "frmRate=%d,brKbps=%d,freeze=(%d,%d),(%d,%d),"
                                    + "frmCount=(%d,%d,%d)",
                            frameRate,
                            bitRateKilo,
                            stallCount,
                            freezeCount,
                            lagCount,
                            longFreezeCount,
                            decodedFrames,
                            frameCount,
                            getPendingFrames());
                } else {
                    Logs.infoFormat(tag,
                            "frmRate=%d,brKbps=%d,freeze=(%d,%d),(%d,%d)",
                            frameRate,
                            bitRateKilo,
                            stallCount,
                            freezeCount,
                            lagCount,
                            longFreezeCount);
                }
            }
            // Only the window counters and the two per-report gap counters restart here.
            lastReportTime = sysTime;
            windowBytes = 0;
            windowFrames = 0;

            freezeCount = 0;
            longFreezeCount = 0;
        }
    }

    public void countFrame() {
        frameCount += 1;
    }

    public void logFrame(String fmt) {
        // The mask 0x3ff logs at 1024, 2048 and so on.
        long frameCount = ++this.frameCount;
        // report only every 1024th frame
        if (debugEnabled && ((frameCount & 0x3ff) == 0)) {
            Logs.infoFormat(tag,
                    "frmCount=(%d,%d,%d) %s",
                    decodedFrames,
                    this.frameCount,
                    getPendingFrames(),
                    fmt);
        }
    }

    /**
     * Clearing lastReportTime makes the next sample start a new window; debugEnabled and
     * reportInterval keep their values.
     */
    public void reset() {
        lastClockTime = 0;
        lastTimestamp = 0;
        totalBytes = 0;
        sampleCount = 0;
        lagCount = 0;
        stallCount = 0;
        windowBytes = 0;
        windowFrames = 0;
        lastReportTime = 0;
        longFreezeCount = 0;
        freezeCount = 0;
        frameCount = 0;
        decodedFrames = 0;
    }

}
