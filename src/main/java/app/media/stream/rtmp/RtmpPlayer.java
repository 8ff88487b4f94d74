/*
 * Pulls an RTMP stream from the rtmp_pull_url setting on the module's handler thread and hands
 * each audio or video payload to subclasses. Message 100 connects and retries every 2000 ms on
 * failure. Message 101 reads at most one packet and re-posts itself after 2 ms. Every payload is
 * rewritten into one shared direct buffer and wrapped in one reused StreamSample, so onSample must
 * finish with both before returning; the next packet overwrites them.
 */
package app.media.stream.rtmp;

import android.os.Message;

import com.cylara.acsdk.core.StreamSample;
import com.cylara.acsdk.rtmp.RTMP;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import app.media.stream.module.HandlerModule;
import app.common.util.Logs;

/**
 * RTMP 拉流，提供回调
 */
public abstract class RtmpPlayer extends HandlerModule {

    public RTMP rtmp;
    public final RTMP.Packet packet = new RTMP.Packet();
    private static final int BUFFER_SIZE = 2 * 1024 * 1024;
    /**
     * 2 * 1024 * 1024 = 2,097,152 bytes, cleared before each packet so it holds one rewritten
     * payload.
     */
    public final ByteBuffer buffer = ByteBuffer.allocateDirect(BUFFER_SIZE);
    public final StreamSample sample = new StreamSample();

    private static final String NAME = "RtmpPlay";

    public RtmpPlayer() {
        super(NAME, 0, null);
    }

    @Override
    public boolean accepts(Object what) {
        return false;
    }

    @Override
    public void start() {
        // config is set by configure, so start must follow it.
        String url = config.getString("rtmp_pull_url");
        if (url == null || url.isEmpty()) {
            Logs.warn(NAME, "@rtmp_pull_url is empty");
            return;
        }
        rtmp = new RTMP(url);
        sendWhat(100);
    }

    @Override
    public void step() {

    }

    @Override
    public void releaseResources() {
        if (rtmp != null) {
            // Runs on the handler thread after its looper quits; onClosed fires only if start
            // created rtmp.
            rtmp.sq();
            onClosed();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                connect();
                break;
            case 101:
                pollPacket();
                break;
        }
        return true;
    }

    /**
     * 连接指定服务器，且没有建立成功的情况下，尝试连接服务器。
     */
    public final void connect() {
        // Nothing is posted in this case.
        if (rtmp.qtech()) {
            return;
        }
        try {
            rtmp.sq();
            Logs.info(NAME, rtmp + "1-open");
            rtmp.stech(200);
            Logs.info(NAME, rtmp + "2-open, isConnected() = " + rtmp.qtech());
        } catch (Exception e) {
            // the connection state is checked below
        } finally {
            // Exceptions above are ignored; only rtmp.qtech() decides here whether polling starts
            // or a retry is scheduled.
            if (rtmp.qtech()) {
                sendWhat(101);
            } else {
                onError(rtmp.sq);
                sendDelayedWhat(100, 2000L);
            }
        }

    }


    /**
     * 连接建立完成后，开始获取数据，
     * 开始获取流数据，并提供回调
     */
    public final void pollPacket() {
        // Returning here ends the polling chain without scheduling a reconnect.
        if (stopped || !rtmp.qtech()) {
            return;
        }
        try {
            if (rtmp.sqtech(200)) {
                RTMP.Packet packet = rtmp.ech(this.packet);
                if (packet != null && packet.m_body != null) {
                    try {
                        if (packet.m_packetType == (byte) 8) {
                            buffer.clear();
                            // Big-endian order makes the later getShort and getInt calls read
                            // lengths in network byte order.
                            packet.m_body.order(ByteOrder.BIG_ENDIAN);
                            handleAudioPacket(packet);
                        } else if (packet.m_packetType == (byte) 9) {
                            buffer.clear();
                            packet.m_body.order(ByteOrder.BIG_ENDIAN);
                            handleVideoPacket(packet);
                        }
                    } finally {
                        // Freed after the handler returns, even when it rejected the packet early
                        // or threw.
                        packet.nativeFree();
                    }
                }
            }
            sendDelayedWhat(101, 2);
        } catch (Exception e) {
            // Anything the handlers throw, such as the exception for sound format 11, lands here:
            // rtmp.sq() is called, onClosed fires and 100 is posted to reconnect.
            Logs.error(NAME, e.toString());
            e.printStackTrace();
            rtmp.sq();
            onClosed();
            sendWhat(100);
        }
    }

    public final void handleVideoPacket(RTMP.Packet packet) {
        if (packet.m_body.limit() < 2) {
            return;
        }
        // A first byte of 23 marks a key frame; a second byte of 0 marks codec data rather than a
        // frame.
        boolean isKeyFrame = ((23 == packet.m_body.get(0)));
        boolean isCodecData = ((packet.m_body.get(1) == (byte) 0x00));

        if (isCodecData) {
            if (packet.m_body.limit() < 11) {
                return;
            }
            int index = 11;
            // Only the low five bits count, so 0xE1 gives 1 entry. Each entry is a 2-byte length
            // followed by that many bytes; length 25 at index 11 copies bytes 13 to 37 and moves
            // index to 38.
            int spsCount = packet.m_body.get(10) & 0x1f;
            for (int i = 0; i < spsCount; i++) {
                if (index > packet.m_body.limit() - 2) {
                    return;
                }
                int size = packet.m_body.getShort(index) & 0xffff;
                if (!canCopy(packet.m_body, index + 2, size, 4)) {
                    return;
                }
                buffer.put((byte) 0).put((byte) 0).put((byte) 0).put((byte) 1);
                index += 2;
                copyBytes(buffer, packet.m_body, index, size);
                index += size;
            }
            if (index >= packet.m_body.limit()) {
                return;
            }
            int ppsCount = packet.m_body.get(index) & 0x1f;
            index++;
            for (int i = 0; i < ppsCount; i++) {
                if (index > packet.m_body.limit() - 2) {
                    return;
                }
                int size = packet.m_body.getShort(index) & 0xffff;
                if (!canCopy(packet.m_body, index + 2, size, 4)) {
                    return;
                }
                buffer.put((byte) 0).put((byte) 0).put((byte) 0).put((byte) 1);
                index += 2;
                copyBytes(buffer, packet.m_body, index, size);
                index += size;
            }
            // Any early return above leaves partial output that the next packet's clear discards;
            // only a complete parse reaches onSample.
            buffer.flip();
            onSample(buildSample(packet, 3, buffer));
            return;
        }
        if (packet.m_body.limit() < 9) {
            return;
        }
        // Only one length-prefixed unit is copied, taken from offset 9. A length of 1000 needs a
        // body limit of at least 1009.
        int nal_len = packet.m_body.getInt(5);
        if (!canCopy(packet.m_body, 9, nal_len, 4)) {
            return;
        }
        buffer.put((byte) 0).put((byte) 0).put((byte) 0).put((byte) 1);
        copyBytes(buffer, packet.m_body, 9, nal_len);
        buffer.flip();
        onSample(buildSample(packet, isKeyFrame ? 1 : 0, buffer));
    }

    public final void handleAudioPacket(RTMP.Packet packet) {
        if (packet.m_body.limit() < 2) {
            return;
        }
        // A nonzero second byte marks raw audio, copied from offset 2 with length m_nBodySize
        // minus 2; zero marks a header parsed from the first byte.
        boolean isRawData = ((packet.m_body.get(1) != (byte) 0x00));

        if (isRawData) {
            if (!canCopy(packet.m_body, 2, this.packet.m_nBodySize - 2, 0)) {
                return;
            }
            copyBytes(buffer, packet.m_body, 2, this.packet.m_nBodySize - 2);
            buffer.flip();
            onSample(buildSample(packet, 0, buffer));
            return;
        }
        // For example, 0xAF gives format 10, rate 3, size 1 and type 1.
        int soundFormat = (packet.m_body.get(0) & 0xf0) >> 4;
        int soundRate = ((byte) (packet.m_body.get(0) & 0x0c) >> 2);
        int soundSize = ((byte) (packet.m_body.get(0) & 0x02) >> 1);
        int soundType = (byte) (packet.m_body.get(0) & 0x01);

        // Formats other than 10 and 11 return without a sample.
        if (soundFormat == 10) {
            // AAC
            if (!canCopy(packet.m_body, 2, 2, 0)) {
                return;
            }
            int config1 = packet.m_body.get(2);
            int config2 = packet.m_body.get(3);

            int frame_len = 2;
            copyBytes(buffer, packet.m_body, frame_len, 2);
            buffer.flip();
            onSample(buildSample(packet, 3, buffer));
        } else if (soundFormat == 11) {
            // Speex
            throw new RuntimeException("Unsupported operation");
        }
    }

    @SuppressWarnings("UnnecessaryLocalVariable")
    public final StreamSample buildSample(RTMP.Packet packet, int subType, ByteBuffer buffer) {
        StreamSample sample = this.sample;
        // Packet type 8 maps to track 1 and any other type to track 2; the same object is refilled
        // on every call, with perf passed through sq() before the ticks are set.
        sample.trackId = packet.m_packetType == (byte) 0x08 ? 1 : 2;
        sample.subtype = subType;
        sample.data = buffer;
        sample.perf.sq();
        sample.perf.ticks[0] = packet.m_nTimeStamp;
        sample.perf.ticks[1] = packet.m_nTimeStamp;
        sample.perf.ticks[2] = packet.m_nTimeStamp;
        return sample;
    }

    private boolean canCopy(ByteBuffer src, int pos, int len, int prefix) {
        // Testing pos <= limit - len avoids overflow: len Integer.MAX_VALUE at pos 9 makes pos +
        // len negative, but limit 100 minus len is far below 9, so the check fails. prefix
        // reserves room for the start code.
        return pos >= 0 && len >= 0 && pos <= src.limit() - len
                && len <= buffer.remaining() - prefix;
    }

    public static void copyBytes(ByteBuffer dst, ByteBuffer src, int pos, int len) {
        int srcPos = src.position();
        int srcLimit = src.limit();
        int dstPos = dst.position();
        int dstLimit = dst.limit();
        // Narrowing both buffers lets one bulk put copy exactly len bytes; both are then restored
        // except dst's position, which advances by len.
        src.position(pos).limit(pos + len);
        dst.limit(dstPos + len);
        dst.put(src).limit(dstLimit);
        src.position(srcPos).limit(srcLimit);
    }

    public abstract void onSample(StreamSample sample);

    public abstract void onError(String reason);

    public abstract void onClosed();

    @Override
    public String toString() {
        // Falls back to Object's form when rtmp or its sq is null.
        if (rtmp != null && rtmp.sq != null) {
            return rtmp.sq;
        }
        return super.toString();
    }
}
