package com.cylara.acsdk.rtmp;

import java.nio.ByteBuffer;

/**
 * Stand-in for the native engine's RTMP client: no engine here, so a connection never opens and nothing is sent or read.
 */
public class RTMP {
    public final String url;
    /** Last error text; null while there is none. */
    public String sq;

    public RTMP(String url) {
        this.url = url;
    }

    public boolean connect(int timeoutMillis, boolean publish) {
        sq = "no rtmp engine";
        return false;
    }

    public boolean isConnected() {
        return false;
    }

    public boolean send(Packet packet) {
        return false;
    }

    public boolean nativeSendMetadata(ByteBuffer audioConfig, ByteBuffer videoConfig) {
        return false;
    }

    public void close() {}

    /** Closes the play connection. */
    public void sq() {
        close();
    }

    /** Whether the play connection is open. */
    public boolean qtech() {
        return isConnected();
    }

    /** Opens the play connection. */
    public boolean stech(int timeoutMillis) {
        return connect(timeoutMillis, false);
    }

    /** Waits for a packet to read. */
    public boolean sqtech(int timeoutMillis) {
        return false;
    }

    /** Reads one packet into the given one; null when none was read. */
    public Packet ech(Packet packet) {
        return null;
    }

    public static class Packet {
        public ByteBuffer m_body;
        public int m_nBodySize;
        public int m_nTimeStamp;
        public int m_packetType;
        public int m_headerType;
        public int m_nChannel;
        public int frameType;

        public Packet() {
            this(1 << 16);
        }

        public Packet(int capacity) {
            m_body = ByteBuffer.allocateDirect(capacity);
        }

        public void reset() {
            if (m_body != null) m_body.clear();
            m_nBodySize = 0;
            m_nTimeStamp = 0;
            m_packetType = 0;
        }

        public void copyFrom(Packet other) {
            if (m_body == null || m_body.capacity() < other.m_nBodySize) {
                m_body = ByteBuffer.allocateDirect(Math.max(other.m_nBodySize, 1 << 16));
            }
            m_body.clear();
            final ByteBuffer src = other.m_body.duplicate();
            src.position(0).limit(other.m_nBodySize);
            m_body.put(src);
            m_nBodySize = other.m_nBodySize;
            m_nTimeStamp = other.m_nTimeStamp;
            m_packetType = other.m_packetType;
        }

        public void nativeFree() {
            m_body = null;
        }

        /** (Re)allocates the body buffer with the given capacity. */
        public void nativeAlloc(int capacity) {
            m_body = ByteBuffer.allocateDirect(capacity);
            m_nBodySize = 0;
        }
    }
}
