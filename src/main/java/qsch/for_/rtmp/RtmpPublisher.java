/*
 * Publishes an audio/video sample stream to one or more RTMP servers. accepts() caches codec
 * config samples and waits until every track in trackMask has config and a video key frame has
 * arrived. It then turns each sample into an FLV-style packet taken from a reuse pool and queues
 * it per track. handleMessage does all connection work: it opens pending connections, interleaves
 * the two queues by timestamp in pumpPackets, sends each packet to every active connection,
 * retries failed ones every 2 s, and checks each second that frames keep flowing. step() must run
 * before accepts() is useful, since it allocates the native packet buffers and sets ready; start()
 * then reads the URLs and schedules the first connections.
 */
package qsch.for_.rtmp;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.cylara.acsdk.core.Clock;
import com.cylara.acsdk.core.StreamSample;
import com.cylara.acsdk.rtmp.RTMP;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.common.util.Logs;
import app.media.stream.module.FrameTimer;
import app.media.stream.module.HandlerModule;
import app.media.stream.module.StreamStats;

/**
 * Subclasses supply sendHeaders(), which openConnection calls right after connecting and before
 * metadata and cached config.
 */
public abstract class RtmpPublisher extends HandlerModule {

    // Per-connection push state
    public static class ConnState {
        /**
         * State codes stored in state and passed to onStateChanged; the numbers are not in flow
         * order (ST_FAILED is 4, ST_STREAMING 5), so compare by name, not by value.
         */
        static final int ST_INIT = 0;
        static final int ST_RECONNECT = 1;
        static final int ST_METADATA = 2;
        static final int ST_GAVE_UP = 3;
        static final int ST_STREAMING = 5;
        static final int ST_FAILED = 4;

        /**
         * -1 means no state yet; updateState creates each ConnState and moves it to ST_INIT at
         * once, so a stored state is always at least 0. The times slots hold wall-clock millis
         * stamped through WHAT_RMT_FP messages whose arg1 is the slot index; 0 means not seen
         * since the last ST_INIT.
         */
        public int state = -1;
        // [0] init, [1] video config, [2] video frame, [3] video sent,
        // [4] audio config, [5] audio frame, [6] audio sent
        public long[] times = new long[7];
    }

    // Drops audio samples that lag too far behind the latest video timestamp
    public static class DelayTracker {
        /**
         * Allowed lag of an audio timestamp behind base; start() sets it from syncTimeSlider.
         */
        public long maxDelay;
        /**
         * Timestamp of the last audio sample checked while a base was set; here only toString
         * reads it.
         */
        public long last;

        /**
         * Timestamp of the latest non-audio sample; 0 means none yet, and audio then always
         * passes.
         */
        public long base;

        /**
         * Track 1 (audio) samples are checked against base; every other sample moves base to its
         * own timestamp and is always accepted, so video drives the reference.
         */
        public boolean isInTime(StreamSample dataPair) {
            long pts = timestampOf(dataPair);
            if (dataPair.trackId == 1) {
                return checkDelay(pts);
            } else {
                return resetBase(pts);
            }
        }

        public final boolean resetBase(long pts) {
            base = pts;
            return true;
        }

        /**
         * A sample is late when it trails base by maxDelay or more. Example with maxDelay 200 and
         * base 1000: pts 801 gives -199 and passes, pts 800 gives -200 and is dropped.
         */
        public final boolean checkDelay(long pts) {
            boolean ok = true;
            if (base > 0) {
                last = pts;
                if (pts - base <= -maxDelay) {
                    ok = false;
                }
            }
            return ok;
        }

        /**
         * Also clears base and last, so the gate lets all audio through until the next video
         * sample arrives.
         */
        public void setMaxDelay(long maxDelay) {
            this.maxDelay = maxDelay;
            base = 0;
            last = 0;
        }

        @Override
        public String toString() {
            return maxDelay + "," + last + "," + base;
        }
    }

    // Worker thread message types
    private static final int WHAT_OPEN_CONN = 100;
    /**
     * WHAT_PSH_GB runs connectPending, which both opens the first connections and retries failed
     * ones.
     */
    private static final int WHAT_PSH_GB = 101;
    private static final int WHAT_CLOSE_CONN = 102;
    private static final int WHAT_CLOSE_ALL = 103;
    private static final int WHAT_SEND = 105;
    /**
     * WHAT_RMT_FP carries a ConnState.times slot index in arg1.
     */
    private static final int WHAT_RMT_FP = 106;
    /**
     * WHAT_FT drives checkTimeouts, which reschedules itself every second.
     */
    private static final int WHAT_FT = 107;

    /**
     * When true, accepts() drops late audio through asyncGate and any sample whose track queue is
     * over its limit.
     */
    public static boolean asynch = true;
    /**
     * Caps how many URLs start() takes from rtmp_push_url.
     */
    public static int maxRTMP = 5;

    /**
     * activeConns get every pumped packet; pendingConns wait for the next connectPending round. A
     * connection is kept in at most one of them and moves on send failure, reconnect or closeAll.
     */
    public final List<RTMP> activeConns = new ArrayList<>(maxRTMP);
    public final List<RTMP> pendingConns = new ArrayList<>(maxRTMP);
    /**
     * Keyed by URL; entries are made only by the ST_INIT transition and removed on give-up or
     * release.
     */
    public final Map<String, ConnState> connStates = new HashMap<>();

    public final DelayTracker asyncGate = new DelayTracker();
    /**
     * packetPool holds spent packets for obtainPacket to reuse; the two track queues hold built
     * packets until pumpPackets sends them.
     */
    public final Queue<RTMP.Packet> packetPool = new ConcurrentLinkedQueue<>();
    public final Queue<RTMP.Packet> audioQueue = new ConcurrentLinkedQueue<>();
    public final Queue<RTMP.Packet> videoQueue = new ConcurrentLinkedQueue<>();
    public final FrameTimer sendCounter = new FrameTimer();
    /**
     * An offset of 0 marks the stream as not yet started; accepts() sets it on the first
     * publishable sample and step() clears it.
     */
    public final Clock clock = new Clock();

    /**
     * Codec config packets kept so each new connection receives them first; saveConfig rebuilds
     * them.
     */
    public final RTMP.Packet audioCfgPacket = new RTMP.Packet();
    public final RTMP.Packet videoCfgPacket = new RTMP.Packet();
    /**
     * Scratch packet that sendPacket copies into before each send; step() gives it a 2 MB native
     * buffer, and sharing it means only one send can be in progress at a time.
     */
    public final RTMP.Packet pushSnd = new RTMP.Packet();
    /**
     * Raw config bytes handed to sendMetadata; saveConfig throws BufferOverflowException if a
     * config is longer than 16 (audio) or 64 (video) bytes.
     */
    public final ByteBuffer audioCfgBuf = ByteBuffer.allocateDirect(16);
    public final ByteBuffer videoCfgBuf = ByteBuffer.allocateDirect(64);

    /**
     * FLV audio tag header byte: AAC, 44 kHz, 16-bit; step() sets the low bit for stereo (0xAF) or
     * leaves mono (0xAE).
     */
    public byte fa = (byte) 0xae;
    /**
     * Set by step() through setReady and cleared by releaseResources; accepts() refuses samples
     * while it is false.
     */
    public boolean ready = false;
    /**
     * Bit 1 is audio, bit 2 video. trackMask holds the tracks to publish, trackSeen the tracks
     * whose config sample arrived, trackSeenConfig the tracks whose subtype 1 sample arrived.
     */
    public int trackMask;
    public int trackSeenConfig;
    public int trackSeen;
    /**
     * Consecutive connectPending rounds that left connections pending; any successful reconnect
     * resets it.
     */
    public int retryCount = 0;

    /**
     * enqueue calls onDecodedFrame and poll calls recordSample on these, and isQueueFull reads
     * getPendingFrames from them.
     */
    public final StreamStats audioTracker;
    public final StreamStats videoTracker;

    /**
     * Monitor that accepts() waits on until step() marks the module ready.
     */
    public final Object waitReady = new Object();

    public RtmpPublisher() {
        super("RtmpPublish", 0, null);
        this.audioTracker = new StreamStats("a" + name, 1);
        this.videoTracker = new StreamStats("v" + name, 2);
    }

    public static boolean dbg;

    public static long timestampOf(StreamSample dp) {
        return readTimestamp(dp);
    }

    /**
     * Closes r first so a retry starts fresh, then after a successful connect sends headers,
     * metadata and cached config in that order, so the server has stream setup before any frame.
     * Exceptions are logged and the result is whatever isConnected() reports afterwards.
     */
    public final boolean openConnection(RTMP r) {
        try {
            r.close();
            Logs.info(name, r + "1-open");
            if (r.connect(200, true)) {
                sendHeaders(r);
                sendMetadata(r);
                sendCachedConfig(r);
            }
            Logs.info(name, r + "2-open, isConnected() = " + r.isConnected());
        } catch (Exception e) {
            Logs.error(name, e.toString());
            e.printStackTrace();
        }
        return r.isConnected();
    }

    /**
     * Copies pkt into pushSnd and sends that, leaving pkt free to be resent to the next connection
     * or recycled. On an exception the connection is closed; the caller learns of failure from the
     * returned isConnected().
     */
    public final boolean sendPacket(RTMP r, RTMP.Packet pkt) {
        try {
            RTMP.Packet snd = pushSnd;
            snd.copyFrom(pkt);
            r.send(snd);
        } catch (Exception e) {
            Logs.error(name, e.toString());
            r.close();
        }
        return r.isConnected();
    }

    /**
     * Builds an FLV video tag body. A config sample (subtype 3) becomes an AVC sequence header
     * with timestamp 0; any other sample becomes one NAL unit with a 4-byte big-endian length in
     * place of its start code.
     */
    public final RTMP.Packet buildVideoPacket(StreamSample dp, RTMP.Packet pkt) {
        if (dp.subtype == 3) {
            int[] headInfo;
            int spsos;
            int spssz;
            int ppsos;
            int ppssz;
            byte[] configData = new byte[dp.data.remaining()];
            dp.data.get(configData);
            // headInfo is {SPS offset, SPS length, PPS offset, PPS length}, found from the Annex B
            // start codes.
            headInfo = findNalUnits(configData);
            spsos = headInfo[0];
            spssz = headInfo[1];

            ppsos = headInfo[2];
            ppssz = headInfo[3];
            // 0x17 puts frame type 1 (key) in the high nibble and codec 7 (AVC) in the low.
            pkt.m_body.put((byte) 0x17);
            pkt.m_body.put((byte) 0x00);//avc sequence
            // composition time
            pkt.m_body.put((byte) 0x00).put((byte) 0x00).put((byte) 0x00);
            // AVCDecoderConfigurationRecord: version 1, then profile, compatibility and level
            // copied from the three bytes after the SPS NAL header.
            pkt.m_body.put((byte) 0x01);
            pkt.m_body.put(configData[spsos + 1]);
            pkt.m_body.put(configData[spsos + 2]);
            pkt.m_body.put(configData[spsos + 3]);
            // 0xFF sets the NAL length size to 4 bytes, matching the putInt prefix used for
            // frames; 0xE1 says one SPS follows.
            pkt.m_body.put((byte) 0xFF);
            pkt.m_body.put((byte) 0xE1);
            pkt.m_body.putShort((short) headInfo[1]);
            pkt.m_body.put(configData, headInfo[0], headInfo[1]);
            // One PPS follows, with its 16-bit length.
            pkt.m_body.put((byte) 0x01);
            pkt.m_body.putShort((short) headInfo[3]);
            pkt.m_body.put(configData, ppsos, ppssz);
            pkt.m_nBodySize = pkt.m_body.position();
            pkt.m_headerType = 0;
            pkt.m_nTimeStamp = 0;
        } else {
            // Subtype 1 is sent as a key frame (0x17), anything else as an inter frame (0x27).
            int info = dp.subtype == 1 ? 0x17 : 0x27;
            pkt.m_body.put((byte) info);
            pkt.m_body.put((byte) 0x01);//nal
            // composition time
            pkt.m_body.put((byte) 0x00).put((byte) 0x00).put((byte) 0x00);
            // Skips the start code so only the NAL payload is copied after the length prefix.
            skipStartCode(dp.data);

            int n = dp.data.remaining();
            pkt.m_body.putInt(dp.data.remaining());
            pkt.m_body.put(dp.data);
            pkt.m_nBodySize = pkt.m_body.position();
            pkt.m_headerType = 0;
            pkt.m_nTimeStamp = clock.toStreamTime(readTimestamp(dp));
        }
        pkt.frameType = dp.subtype;
        // RTMP message type 9 is video (buildAudioPacket uses 8 for audio); both go on chunk
        // stream 4.
        pkt.m_packetType = 9;
        pkt.m_nChannel = 0x04;
        return pkt;
    }

    /**
     * Moves position past the start code: 00 00 01 counts as 3 bytes, otherwise 4 (00 00 00 01)
     * are assumed.
     */
    public static final void skipStartCode(ByteBuffer src) {
        int sos = src.position();
        src.position(sos + (src.get(sos + 2) == 1 ? 3 : 4));
    }

    /**
     * Returns {first NAL offset, its length, second NAL offset, its length}, measured past the
     * start codes; the second NAL runs to the array end. Example: 00 00 00 01, 10 SPS bytes, 00 00
     * 00 01, 4 PPS bytes (22 bytes) gives {4, 10, 18, 4}. Entries stay 0 where no start code was
     * found.
     */
    public static final int[] findNalUnits(byte[] stream) {
        int[] pos = new int[4];
        int i = 0;
        while (i < stream.length) {
            // Testing the 4-byte form first at each index keeps 00 00 00 01 from being taken as a
            // 3-byte code one index later.
            if (stream[i + 0] == 0 && stream[i + 1] == 0
                    && stream[i + 2] == 0 && stream[i + 3] == 1) {
                if (pos[0] == 0) {
                    i += 4;
                    pos[0] = i;
                } else if (pos[1] == 0) {
                    // First NAL length is the distance from its start to this start code.
                    pos[1] = i - pos[0];
                    pos[2] = i + 4;
                    pos[3] = stream.length - pos[2];
                    break;
                }
            } else if (stream[i + 0] == 0 && stream[i + 1] == 0
                    && stream[i + 2] == 1) {
                if (pos[0] == 0) {
                    i += 3;
                    pos[0] = i;
                } else if (pos[1] == 0) {
                    pos[1] = i - pos[0];
                    pos[2] = i + 3;
                    pos[3] = stream.length - pos[2];
                    break;
                }
            } else {
                i++;
            }
        }
        return pos;
    }

    /**
     * Builds an FLV AAC audio tag body: the fa header byte, then 0x00 and the config for a config
     * sample (timestamp 0), or 0x01 and the raw frame otherwise.
     */
    public final RTMP.Packet buildAudioPacket(StreamSample dp, RTMP.Packet pkt) {
        if (dp.subtype == 3) {
            pkt.m_body.put(fa);
            pkt.m_body.put((byte) 0x00);
            pkt.m_body.put(dp.data);
            pkt.m_nBodySize = pkt.m_body.position();
            pkt.m_headerType = 1;
            pkt.m_nTimeStamp = 0;
        } else {
            pkt.m_body.put(fa);
            pkt.m_body.put((byte) 0x01);
            pkt.m_body.put(dp.data);
            pkt.m_nBodySize = pkt.m_body.position();
            pkt.m_headerType = 0;
            pkt.m_nTimeStamp = clock.toStreamTime(readTimestamp(dp));
        }
        pkt.frameType = dp.subtype;
        pkt.m_packetType = 8;
        pkt.m_nChannel = 0x04;
        return pkt;
    }

    /**
     * Stamps the given times slot with the current time for every connection in both lists;
     * WHAT_RMT_FP routes here so stamping happens in handleMessage.
     */
    public final void markAllConns(int state) {
        for (RTMP r : pendingConns) {
            if (r != null) {
                touchState(r.url, state);
            }
        }
        for (RTMP r : activeConns) {
            if (r != null) {
                touchState(r.url, state);
            }
        }
    }

    /**
     * URLs without a ConnState are ignored; state here is a times index 0-6, not a ConnState code.
     */
    public final void touchState(String ur, int state) {
        ConnState cp = connStates.get(ur);
        if (cp != null) {
            cp.times[state] = System.currentTimeMillis();
        }
    }

    /**
     * Sends at most one packet per call, then reschedules itself through checkConnections. Packets
     * are polled even with no active connection and are then only recycled.
     */
    public final void pumpPackets() {
        RTMP.Packet audio = audioQueue.peek();
        RTMP.Packet video = videoQueue.peek();
        // Audio goes first when its timestamp is 0 (config) or not later than video's; otherwise
        // video goes. Example: audio 40, video 33 sends video; audio 33, video 33 sends audio. The
        // three branches between them cover every pair of head timestamps.
        if (audio != null || video != null) {
            RTMP.Packet pkt = null;
            try {
                if (video == null) {
                    // audio only stream
                    pkt = pollAudio();
                } else if (audio == null) {
                    // video only stream
                    pkt = pollVideo();
                } else {
                    // normal stream
                    if (audio.m_nTimeStamp != 0 && (audio.m_nTimeStamp <= video.m_nTimeStamp)) {
                        pkt = pollAudio();
                    } else if (audio.m_nTimeStamp == 0) {
                        pkt = pollAudio();
                    } else if (video.m_nTimeStamp == 0 || video.m_nTimeStamp <= audio.m_nTimeStamp) {
                        pkt = pollVideo();
                    }
                }

                if (pkt == null) {
                    throw new RuntimeException("Fkkk, it must be code issue!!!");
                }
                if (dbg) {
                    Logs.info(name, pkt.toString());
                }

                // A failed send moves the connection to pendingConns for the 2 s reconnect that
                // checkConnections schedules; the iterator's remove keeps the loop valid.
                Iterator<RTMP> rit = activeConns.iterator();
                while (rit.hasNext()) {
                    RTMP r = rit.next();
                    if (sendPacket(r, pkt)) {
                        // connection still alive...
                    } else {
                        // connection dead ...
                        rit.remove();
                        pendingConns.add(r);
                    }
                }
                // The packet returns to the pool only after every connection has had it;
                // sendPacket copied it each time.
                recyclePacket(pkt);
            } catch (Exception e) {
                Logs.error(name, e.toString());
                e.printStackTrace();
            }
        }// end if (audio != null || video != null)
        checkConnections(1L);
    }

    /**
     * WHAT_SEND is rescheduled only while a connection is active, so pumping stops when all are
     * down and restarts from connectPending's checkConnections(0).
     */
    public final void checkConnections(long delay) {
        if (!activeConns.isEmpty()) {
            sendDelayedWhat(WHAT_SEND, delay);
        }
        // hasPendingMessage stops retries stacking; at most one reconnect round is queued, 2s out.
        if (!pendingConns.isEmpty() && !hasPendingMessage(WHAT_PSH_GB)) {
            Logs.infoFormat(name, "try again in 2s. conn=%d,%d", activeConns.size(), pendingConns.size());
            sendDelayedWhat(WHAT_PSH_GB, 2000);
        }
    }

    /**
     * Removing queued WHAT_FT first keeps a single once-per-second chain. A connection still in
     * ST_INIT 5 s after init is failed; a streaming one is failed after 5 s without a video send
     * or 10 s without an audio send.
     */
    public final void checkTimeouts() {
        getHandler().removeMessages(WHAT_FT);
        long now = System.currentTimeMillis();

        for (Map.Entry<String, ConnState> e : connStates.entrySet()) {
            String ur = e.getKey();
            ConnState cp = e.getValue();
            if (cp.state == ConnState.ST_INIT) {
                // check on first video config frame
                if ((now - cp.times[0]) > 5000) {
                    // The reason names the first missing step: video config, then audio config
                    // (only if audio is published), else the key frame. Example: video config
                    // stamped, audio published, times[4] still 0 gives no.audio.config.frame.
                    String reason;
                    if (cp.times[1] == 0) {
                        reason = "no.video.config.frame";
                    } else if (hasTrack(1)
                            && cp.times[4] == 0) {
                        reason = "no.audio.config.frame";
                    } else {
                        reason = "no.video.key.frame";
                    }
                    updateState(ur, ConnState.ST_FAILED, reason);
                }
            } else if (cp.state == ConnState.ST_STREAMING) {
                // check on video/audio frame
                if ((now - cp.times[3]) > 5000) {
                    // no video
                    updateState(ur, ConnState.ST_FAILED, "no.video.frame.pushing");
                } else {
                    // The healthy re-report of ST_STREAMING needs hasTrack(1) and both sends
                    // within 1 s, so a video-only stream never takes that branch.
                    if (hasTrack(1)
                            && (now - cp.times[6]) > 10000) {
                        updateState(ur, ConnState.ST_FAILED, "no.audio.frame.pushing");
                    } else if ((now - cp.times[3]) < 1000
                            && hasTrack(1) && (now - cp.times[6]) < 1000) {
                        // all-good
                        setState(ur, ConnState.ST_STREAMING);
                    }
                }
            }
        }
        sendDelayedWhat(WHAT_FT, 1000L);
    }

    /**
     * Runs on pause: drops every queued message except close requests, moves active connections to
     * pendingConns as ST_FAILED, and recycles queued packets. Clearing trackSeenConfig makes
     * canPublish wait for a new video key frame once a video config has been seen.
     */
    public final void closeAll() {
        getHandler().removeMessages(WHAT_OPEN_CONN);
        getHandler().removeMessages(WHAT_PSH_GB);
        getHandler().removeMessages(WHAT_SEND);
        getHandler().removeMessages(WHAT_RMT_FP);
        getHandler().removeMessages(WHAT_FT);

        Iterator<RTMP> rit = activeConns.iterator();
        while (rit.hasNext()) {
            RTMP r = rit.next();
            Logs.info(name, r + "1-close");
            r.close();
            setState(r.url, ConnState.ST_FAILED);
            Logs.info(name, r + "2-close");
            rit.remove();
            pendingConns.add(r);
        }

        for (RTMP.Packet pkt = audioQueue.poll(); pkt != null; pkt = audioQueue.poll()) {
            recyclePacket(pkt);
        }
        for (RTMP.Packet pkt = videoQueue.poll(); pkt != null; pkt = videoQueue.poll()) {
            recyclePacket(pkt);
        }
        trackSeenConfig = 0;
        audioTracker.reset();
        videoTracker.reset();
    }

    /**
     * True only if every bit of id is in trackMask, so hasTrack(3) needs both audio and video.
     */
    public final boolean hasTrack(int id) {
        return (trackMask & id) == id;
    }

    /**
     * Blocks up to 2 s for setReady(true) when not ready yet and returns the flag as it stands
     * then; an interrupt just ends the wait early.
     */
    public final boolean waitReady() {
        if (!ready) {
            synchronized (waitReady) {
                try {
                    waitReady.wait(2000L);
                } catch (Exception e) {
                    // ignored
                }
            }
        }
        return ready;
    }

    public final void setReady(boolean b) {
        // Acts only while not ready; releaseResources clears ready directly.
        if (!ready) {
            synchronized (waitReady) {
                try {
                    ready = b;
                    waitReady.notifyAll();
                } catch (Exception e) {
                    // ignored
                }
            }
        }
    }

    /**
     * Null buffers tell the native call a track is absent; the buffers hold the bytes saveConfig
     * last copied, flipped for reading.
     */
    public final void sendMetadata(RTMP r) {
        r.nativeSendMetadata(hasTrack(1) ? audioCfgBuf : null, hasTrack(2) ? videoCfgBuf : null);
    }

    // Main handler — processes init, connect, send, close, config, timeout messages
    @Override
    public boolean handleMessage(Message msg) {
        // Unknown what values are ignored; every message counts as handled.
        int what = msg.what;
        switch (what) {
            case WHAT_OPEN_CONN:
                initConnection((String) msg.obj);
                break;
            // arg1 is a ConnState.times slot, not a state code.
            case WHAT_RMT_FP:
                markAllConns(msg.arg1);
                break;
            case WHAT_PSH_GB:
                connectPending();
                break;
            case WHAT_CLOSE_CONN:
                handleCloseConnection((Bundle) msg.obj);
                break;
            case WHAT_CLOSE_ALL:
                closeAll();
                break;
            case WHAT_SEND:
                pumpPackets();
                break;
            case WHAT_FT:
                checkTimeouts();
                break;
        }
        return true;
    }

    public final void setState(String ur, int state) {
        updateState(ur, state, "");
    }

    /**
     * Subclasses may override to react to transitions; reached only through updateState.
     */
    public void onStateChanged(String ur, int state, String reason) {
        Logs.infoFormat(name, "state change(%s, %d, %s)", ur, state, reason);
    }

    /**
     * Only ST_INIT may create an entry, so transitions for unknown or removed URLs are ignored.
     * Repeating the current state is silent, except ST_STREAMING and ST_RECONNECT, which are
     * reported every time. Entering ST_INIT restamps times[0] and zeros the other slots.
     */
    public final void updateState(String ur, int state, String reason) {
        ConnState cp = connStates.get(ur);
        if (cp == null && state == ConnState.ST_INIT) {
            cp = new ConnState();
            connStates.put(ur, cp);
        }
        if (cp != null && (cp.state != state || state == ConnState.ST_STREAMING
                || state == ConnState.ST_RECONNECT)) {
            cp.state = state;
            switch (state) {
                case ConnState.ST_INIT:
                    cp.times[0] = System.currentTimeMillis();
                    cp.times[1] = cp.times[2] = cp.times[3]
                            = cp.times[4] = cp.times[5] = cp.times[6] = 0;
                    break;
            }
            onStateChanged(ur, cp.state, reason);
        }
    }

    /**
     * Closes connections whose URL matches the bundle's url in both lists and marks them ST_FAILED
     * with the bundle's message as reason; a null bundle or empty url is ignored. The ConnState
     * stays, so later state changes still apply.
     */
    public final void handleCloseConnection(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        String ur = bundle.getString("url");
        String reason = bundle.getString("message");
        if (TextUtils.isEmpty(ur)) {
            return;
        }
        Iterator<RTMP> rit = activeConns.iterator();
        while (rit.hasNext()) {
            RTMP r = rit.next();
            if (ur.equals(r.url)) {
                Logs.info(name, "close inactiveConn rtmp " + r + ", by:" + reason);
                rit.remove();
                r.close();
                updateState(r.url, ConnState.ST_FAILED, reason);
            }
        }

        rit = pendingConns.iterator();
        while (rit.hasNext()) {
            RTMP r = rit.next();
            if (ur.equals(r.url)) {
                Logs.info(name, "close inactiveConn rtmp " + r + ", by:" + reason);
                r.close();
                updateState(r.url, ConnState.ST_FAILED, reason);
                rit.remove();
            }
        }
    }

    /**
     * Each pending connection is marked ST_RECONNECT and reopened; those that connect move to
     * activeConns. Every active connection, old or new, then goes through ST_METADATA to
     * ST_STREAMING with its send stamps set to now, giving checkTimeouts a fresh 5 s window.
     */
    public final void connectPending() {
        Iterator<RTMP> rit = pendingConns.iterator();
        while (rit.hasNext()) {
            RTMP r = rit.next();
            setState(r.url, ConnState.ST_RECONNECT);
            boolean ok = openConnection(r);

            if (ok) {
                rit.remove();
                activeConns.add(r);
                retryCount = 0;
            }
        }// end of pending conns.

        for (RTMP r : activeConns) {
            setState(r.url, ConnState.ST_METADATA);
            setState(r.url, ConnState.ST_STREAMING);
            ConnState cp = connStates.get(r.url);
            if (cp != null) {
                cp.times[3] = System.currentTimeMillis();
                if (hasTrack(1)) {
                    cp.times[6] = System.currentTimeMillis();
                }
            }
        }
        // retryCount is shared by all URLs. Counts 0 to 9 retry, so the 11th failing round in a
        // row gives up: each pending URL is marked ST_GAVE_UP, closed and forgotten.
        if (!pendingConns.isEmpty()) {
            if (retryCount++ < 10) {
                // try again
            } else {
                for (RTMP r : pendingConns) {
                    setState(r.url, ConnState.ST_GAVE_UP);
                    r.close();
                    connStates.remove(r.url);
                }
                pendingConns.clear();
            }
        }
        // Delay 0 starts pumping at once when any connection is active, and queues the next 2 s
        // retry if some remain pending.
        checkConnections(0L);
    }

    /**
     * True once config has been seen for every track in trackMask and, if a video config was seen,
     * a video key frame too. Example with trackMask 3: trackSeen 3 and trackSeenConfig 1 gives
     * false; trackSeenConfig 3 gives true.
     */
    public final boolean canPublish() {
        if (trackMask <= 0) {
            return false;
        }

        if ((trackSeen & trackMask) == trackMask) {
            if (((trackSeen & 2) == 2)
                    // video config seen, but no video key frame yet
                    && ((trackSeenConfig & 2) != 2)
                    ) {
                // not ready yet
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Timestamp source for packet times and the delay gate.
     */
    public static long readTimestamp(StreamSample dp) {
        return dp.perf.ticks[2];
    }

    /**
     * Called by openConnection right after connect, before metadata and config.
     */
    public abstract void sendHeaders(RTMP r);

    /**
     * Returns false when not ready within 2 s or when the async checks drop a sample; every other
     * path, ignored samples included, returns true. Config samples are saved even while stopped.
     */
    @Override
    public boolean accepts(Object event) {
        if (!waitReady()) {
            Logs.error(name, "Thread is not initialized");
            return false;
        }
        StreamSample dp = (StreamSample) event;
        if (dp.subtype == 3) {
            saveConfig(dp);
        } else {
            if (stopped) {
                // ignore the sample
            } else {
                if (dp.subtype == 1) {
                    recordTrack(dp);
                }
                if (canPublish()) {
                    // The first publishable sample bases the clock on its own timestamp and posts
                    // WHAT_PSH_GB to open the connections.
                    if (clock.getOffset() == 0) {
                        clock.setOffset(-readTimestamp(dp));
                        Logs.warn(name, "=====canPublish, now send message:ACTION_OPEN");
                        sendWhat(WHAT_PSH_GB);
                    }

                    // Late audio is dropped before the queue check; video always passes the gate
                    // while moving its base.
                    if (asynch) {
                        // async
                        if (!asyncGate.isInTime(dp)) {
                            long pts = readTimestamp(dp);
                            Logs.warn(name, "[ASync]" + asyncGate + " drop sample=" + pts);
                            return false;
                        } else if (isQueueFull(dp.trackId)) {
                            Logs.warn(name, "Queue is full. drop sample=" + dp);
                            return false;
                        }
                    }

                    // 256 extra bytes cover the tag header and length prefix the builders add.
                    RTMP.Packet pkt = obtainPacket(dp.data.remaining() + 256);
                    // A packet is taken even for a track outside trackMask and handed straight
                    // back to the pool.
                    if (!hasTrack(dp.trackId)) {
                        // skip this sample
                        recyclePacket(pkt);
                    } else if (dp.trackId == 1) {
                        buildAudioPacket(dp, pkt);
                        enqueueAudio(pkt);
                    } else if (dp.trackId == 2) {
                        buildVideoPacket(dp, pkt);
                        enqueueVideo(pkt);
                    }
                } else {
                    Logs.info(name, "trackIds=" + trackMask + "," + trackSeen + "," + trackSeenConfig + ", sample=" + dp);
                }
            }// end not stopping
        }
        return true;
    }

    /**
     * Sets the track's bit in trackSeenConfig, which canPublish checks for video. The posted
     * message stamps times slot 5 for audio or 2 for video.
     */
    public final void recordTrack(StreamSample dp) {
        trackSeenConfig |= dp.trackId;
        if (dp.trackId == 1) {
            send(Message.obtain(null, WHAT_RMT_FP, 5, 0));
        } else if (dp.trackId == 2) {
            send(Message.obtain(null, WHAT_RMT_FP, 2, 0));
        }
    }

    public final void enqueueAudio(RTMP.Packet pkt) {
        audioTracker.onDecodedFrame();
        audioQueue.offer(pkt);
    }

    public final void enqueueVideo(RTMP.Packet pkt) {
        videoTracker.onDecodedFrame();
        videoQueue.offer(pkt);
    }

    /**
     * Limits are 23*60 = 1380 pending audio frames and 25*36 = 900 for any other track id; only
     * the async path in accepts() checks them.
     */
    public final boolean isQueueFull(int trackId) {
        boolean ret = false;
        if (trackId == 1) {
            if ((audioTracker.getPendingFrames()) > 23 * 60) {
                ret = true;
            }
        } else {
            if (videoTracker.getPendingFrames() > 25 * 36) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Packets keep their buffers while pooled; releaseResources frees them.
     */
    public final void recyclePacket(RTMP.Packet p) {
        packetPool.offer(p);
    }

    /**
     * Takes the pool head if its body holds at least fm bytes; a smaller one goes back to the tail
     * and a new packet of max(128 KiB, fm) is made. Example: fm 300000 with a 131072-byte head
     * allocates 300000 bytes. Big-endian order matches the FLV length and short fields the
     * builders write.
     */
    public final RTMP.Packet obtainPacket(int fm) {
        RTMP.Packet pkt = null;
        if ((pkt = packetPool.poll()) == null) {
            // nothing
        } else if (pkt.m_body.capacity() < fm) {
            packetPool.offer(pkt);
            pkt = null;
        }
        if (pkt == null) {
            int capacity = Math.max(128 * 1024, fm);
            pkt = new RTMP.Packet(capacity);
        }
        pkt.reset();
        pkt.m_body.order(ByteOrder.BIG_ENDIAN);
        return pkt;

    }

    /**
     * Stamps times slot 6 (audio sent) through WHAT_RMT_FP; pollVideo does the same with slot 3.
     */
    public final RTMP.Packet pollAudio() {
        RTMP.Packet pkt = audioQueue.poll();
        if (pkt != null) {
            send(Message.obtain(null, WHAT_RMT_FP, 6, 0));
            audioTracker.logFrame(toString());
            audioTracker.recordSample(pkt.m_nTimeStamp, pkt.m_nBodySize);
        }
        return pkt;
    }

    public final RTMP.Packet pollVideo() {
        RTMP.Packet pkt = videoQueue.poll();
        if (pkt != null) {
            send(Message.obtain(null, WHAT_RMT_FP, 3, 0));
            videoTracker.logFrame(toString());
            videoTracker.recordSample(pkt.m_nTimeStamp, pkt.m_nBodySize);
        }
        return pkt;
    }

    /**
     * Active and pending connection counts, then pool, audio and video queue sizes.
     */
    @Override
    public String toString() {
        return String.format("conn=(%d,%d) queue=(%d,%d,%d)",
                activeConns.size(), pendingConns.size(),
                packetPool.size(), audioQueue.size(), videoQueue.size());
    }

    /**
     * Copies the config into the track's buffer and prebuilds its config packet, restoring
     * position and limit after each consumer so both read the full sample and the caller gets it
     * back unread. Posts slot 4 (audio) or 1 (video); trackSeen gets the bit for any track id.
     */
    public final void saveConfig(StreamSample dp) {
        trackSeen |= dp.trackId;
        int pos = dp.data.position();
        int lim = dp.data.limit();
        if (dp.trackId == 1) {
            send(Message.obtain(null, WHAT_RMT_FP, 4, 0));
            audioCfgBuf.clear();
            // put drains dp.data, hence the restore before building the packet.
            audioCfgBuf.put(dp.data).flip();
            dp.data.position(pos).limit(lim);
            audioCfgPacket.reset();
            buildAudioPacket(dp, audioCfgPacket);
            Logs.info(name, "save audioCfgPkt=" + audioCfgPacket.m_nBodySize);
        } else if (dp.trackId == 2) {
            send(Message.obtain(null, WHAT_RMT_FP, 1, 0));
            videoCfgBuf.clear();
            videoCfgBuf.put(dp.data).flip();
            dp.data.position(pos).limit(lim);//交换之后，变为未消费，需要修改的回去
            videoCfgPacket.reset();
            buildVideoPacket(dp, videoCfgPacket);
            Logs.info(name, "save videoCfgPkt=" + videoCfgPacket.m_nBodySize);
        }
        dp.data.position(pos).limit(lim);
    }

    /**
     * Skips a track that is not published or has no config packet yet (body size 0).
     */
    public final void sendCachedConfig(RTMP r) {
        if (audioCfgPacket.m_nBodySize > 0
                && hasTrack(1)) {
            Logs.info(name, r + "flush audioCfgPkt=" + audioCfgPacket);
            sendPacket(r, audioCfgPacket);
        }
        if (videoCfgPacket.m_nBodySize > 0
                && hasTrack(2)) {
            Logs.info(name, r + "flush videoCfgPkt=" + videoCfgPacket);
            sendPacket(r, videoCfgPacket);
        }
    }

    /**
     * Closes every connection, frees the native buffers of the three fixed packets and of every
     * queued or pooled packet, and clears ready so accepts() waits until step() runs again.
     */
    @Override
    public void releaseResources() {
        for (RTMP r : activeConns) {
            r.close();
            setState(r.url, ConnState.ST_FAILED);
        }
        for (RTMP r : pendingConns) {
            r.close();
            setState(r.url, ConnState.ST_FAILED);
        }
        activeConns.clear();
        pendingConns.clear();
        connStates.clear();
        audioCfgPacket.nativeFree();
        videoCfgPacket.nativeFree();
        pushSnd.nativeFree();
        trackSeenConfig = 0;
        trackSeen = 0;
        ready = false;
        // i ends as the number of packets freed: each loop increments only after freeing one, and
        // break skips the increment.
        int i = 0;
        for (; ; i++) {
            RTMP.Packet pkt = audioQueue.poll();
            if (pkt == null) {
                break;
            } else {
                pkt.nativeFree();
            }
        }
        for (; ; i++) {
            RTMP.Packet pkt = videoQueue.poll();
            if (pkt == null) {
                break;
            } else {
                pkt.nativeFree();
            }
        }

        for (; ; i++) {
            RTMP.Packet pkt = packetPool.poll();
            if (pkt == null) {
                break;
            } else {
                pkt.nativeFree();
            }
        }
        Logs.info(name, "mPktPool=" + i);
    }

    /**
     * Pausing queues WHAT_CLOSE_ALL so closeAll runs in handleMessage; unpausing adds nothing
     * here.
     */
    @Override
    public void setPaused(boolean p) {
        super.setPaused(p);
        if (p) {
            sendWhat(WHAT_CLOSE_ALL);
        }
    }

    /**
     * Reads trackIds (default 3), syncTimeSlider (default 200) for the audio gate, and
     * rtmp_push_url split on ';'. At most maxRTMP URLs are used: with six, the sixth is ignored.
     * Each goes to pendingConns and gets a WHAT_OPEN_CONN creating its ConnState; WHAT_FT then
     * starts the timeout checks. With no URL nothing is scheduled.
     */
    @Override
    public void start() {
        Logs.info(name, "-- start -- " + config);
        audioTracker.reset();
        videoTracker.reset();
        retryCount = 0;
        trackMask = config.getInt("trackIds", 3);
        String ru = config.getString("rtmp_push_url");
        int slt = config.getInt("syncTimeSlider", 200);
        if (ru == null || ru.isEmpty()) {
            // nothing to do
        } else {
            asyncGate.setMaxDelay(slt);
            sendCounter.computeFrameInterval(46);
            String[] ss = ru.split(";");
            for (int i = 0; i < ss.length && i < maxRTMP; i++) {
                pendingConns.add(new RTMP(ss[i]));
                send(Message.obtain(null, WHAT_OPEN_CONN, ss[i]));
            }
            sendWhat(WHAT_FT);
        }
    }

    /**
     * Picks the audio header byte from channels, resets and reallocates the native packet buffers,
     * clears the clock offset so the next publishable sample restarts the clock, and releases
     * accepts() through setReady(true).
     */
    @Override
    public void step() {
        fa = config.getInt("channels", 1) == 1 ? (byte) 0xae : (byte) 0xaf;
        audioCfgPacket.reset();
        videoCfgPacket.reset();
        pushSnd.reset();
        audioCfgPacket.nativeAlloc(256);
        videoCfgPacket.nativeAlloc(256);
        pushSnd.nativeAlloc(2 * 1024 * 1024);
        clock.setOffset(0L);
        setReady(true);
    }

    /**
     * Creates or resets the URL's ConnState in ST_INIT, restamping times[0], which starts
     * checkTimeouts' 5 s window.
     */
    public final void initConnection(String ur) {
        setState(ur, ConnState.ST_INIT);
    }

}
