// Stand-in for the cloud engine's statistics (com.cylara.acsdk.core.AcsStatistic): per-sample timing
// records and thread/streaming checkpoints kept in memory; the native engine that reports them is absent.
package com.cylara.acsdk.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AcsStatistic {
    /** Thread states by name: 1 = running, 2 = exited. */
    public static final Map<String, Integer> threadStates = new ConcurrentHashMap<>();
    /** Start times (ms) of streaming phases still open. */
    public static final Map<String, Long> streamingBegins = new ConcurrentHashMap<>();
    /** Duration (ms) of the last finished streaming phase of each name. */
    public static final Map<String, Long> streamingDurations = new ConcurrentHashMap<>();

    private AcsStatistic() {
    }

    public static void initClasses() {
    }

    public static void nativeThreadCheckerUpdate(String name, int state) {
        threadStates.put(name, state);
    }

    public static void statsStreamingBegin(String phase) {
        streamingBegins.put(phase, Clock.now());
    }

    public static void statsStreamingEnd(String phase) {
        Long begin = streamingBegins.remove(phase);
        if (begin != null) {
            streamingDurations.put(phase, Clock.now() - begin);
        }
    }

    /** Stamps the stage's tick with the current time; stages beyond the record are ignored. */
    public static void nativeReportPerf(AcsPerf perf, int stage) {
        if (stage >= 0 && stage < perf.ticks.length) {
            perf.ticks[stage] = Clock.now();
        }
    }

    /** Stamps the stage that starts the track's timed part. */
    public static void nativeReportPerfBegin(int track, AcsPerf perf, int stage) {
        perf.streamType = track;
        nativeReportPerf(perf, stage);
    }

    /** Stamps the stage that closes the track's timed part. */
    public static void nativeReportPerfEnd(int track, AcsPerf perf, int stage) {
        perf.streamType = track;
        nativeReportPerf(perf, stage);
    }

    /** Timing record that travels with a sample through the pipeline. */
    public static final class AcsPerf {
        public final long[] ticks = new long[8];
        public int streamType;
        public int bitrate;
        public int sampleRate;
        public int channels;

        /** Clears the record for reuse. */
        public void sq() {
            java.util.Arrays.fill(ticks, 0L);
            streamType = 0;
            bitrate = 0;
            sampleRate = 0;
            channels = 0;
        }

        public void copyFrom(AcsPerf other) {
            System.arraycopy(other.ticks, 0, ticks, 0, ticks.length);
            streamType = other.streamType;
            bitrate = other.bitrate;
            sampleRate = other.sampleRate;
            channels = other.channels;
        }
    }
}
