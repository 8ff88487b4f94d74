// Stand-in for the cloud engine's RTMP client (com.cylara.acsdk.rtmp.RTMP): a small RTMP client in Java.
package com.cylara.acsdk.rtmp;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the native engine's RTMP client: a small RTMP client in Java. connect does the
 * handshake, "connect", "createStream" and "publish" (or "play"); send writes a packet (FLV tag
 * body: 8 audio, 9 video, 18 data) as RTMP chunks on the stream; the play side reads the media
 * messages the server sends. One url, one connection.
 */
public class RTMP {
    private static final int DEFAULT_PORT = 1935;
    private static final int OUT_CHUNK_SIZE = 4096;

    public final String url;
    /** Last error text; null while there is none. */
    public String sq;

    private Socket socket;
    private DataInputStream in;
    private OutputStream out;
    private int inChunkSize = 128;
    private int streamId;
    private boolean ready;
    private final Map<Integer, ChunkState> inChunks = new HashMap<>();
    private final List<Message> pendingMedia = new ArrayList<>();

    public RTMP(String url) {
        this.url = url;
    }

    /**
     * Opens the connection: TCP connect within timeoutMillis, handshake, connect to the url's app,
     * then publish (or play) its stream. False, with the reason in sq, when a step fails.
     */
    public synchronized boolean connect(int timeoutMillis, boolean publish) {
        close();
        sq = null;
        try {
            URI uri = new URI(url);
            String path = uri.getPath() == null ? "" : uri.getPath().replaceFirst("^/", "");
            int slash = path.lastIndexOf('/');
            if (!"rtmp".equalsIgnoreCase(uri.getScheme()) || uri.getHost() == null || slash <= 0) {
                throw new IOException("not an rtmp://host/app/stream url");
            }
            String app = path.substring(0, slash);
            String stream = path.substring(slash + 1);
            int port = uri.getPort() > 0 ? uri.getPort() : DEFAULT_PORT;
            if (uri.getQuery() != null) {
                stream += "?" + uri.getQuery();
            }
            socket = new Socket();
            socket.setTcpNoDelay(true);
            socket.connect(new InetSocketAddress(uri.getHost(), port), Math.max(timeoutMillis, 1));
            socket.setSoTimeout(Math.max(timeoutMillis, 2000));
            in = new DataInputStream(socket.getInputStream());
            out = socket.getOutputStream();
            handshake();
            writeMessage(2, 1, 0, 0, intBytes(OUT_CHUNK_SIZE));

            Map<String, Object> props = new LinkedHashMap<>();
            props.put("app", app);
            props.put("type", "nonprivate");
            props.put("flashVer", "FMLE/3.0 (compatible; acs-standin)");
            props.put("tcUrl", "rtmp://" + uri.getHost() + ":" + port + "/" + app);
            writeCommand(3, 0, "connect", 1, props);
            expectResult(1);
            writeCommand(3, 0, "createStream", 2, null);
            Object id = expectResult(2).get(3);
            streamId = id instanceof Double ? ((Double) id).intValue() : 1;
            if (publish) {
                writeCommand(8, streamId, "publish", 3, null, stream, "live");
                expectStatus("NetStream.Publish.Start");
            } else {
                writeCommand(8, streamId, "play", 3, null, stream);
                expectStatus("NetStream.Play.Start");
            }
            ready = true;
        } catch (Exception e) {
            sq = e.toString();
            close();
        }
        return ready;
    }

    public synchronized boolean isConnected() {
        return ready && socket != null && !socket.isClosed();
    }

    /** Writes the packet's body (m_body, 0..m_nBodySize) as one message of its type on its channel. */
    public synchronized boolean send(Packet packet) {
        if (!isConnected()) {
            return false;
        }
        try {
            ByteBuffer body = packet.m_body.duplicate();
            body.position(0).limit(packet.m_nBodySize);
            byte[] bytes = new byte[packet.m_nBodySize];
            body.get(bytes);
            writeMessage(packet.m_nChannel > 1 ? packet.m_nChannel : 4, packet.m_packetType, streamId,
                    packet.m_nTimeStamp, bytes);
            return true;
        } catch (IOException e) {
            sq = e.toString();
            close();
            return false;
        }
    }

    /** Sends the stream's metadata (onMetaData): H.264 when a video config is given, AAC for audio. */
    public synchronized boolean nativeSendMetadata(ByteBuffer audioConfig, ByteBuffer videoConfig) {
        if (!isConnected()) {
            return false;
        }
        try {
            Map<String, Object> meta = new LinkedHashMap<>();
            if (videoConfig != null) {
                meta.put("videocodecid", 7.0);
            }
            if (audioConfig != null) {
                meta.put("audiocodecid", 10.0);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            Amf0.write(body, "@setDataFrame");
            Amf0.write(body, "onMetaData");
            Amf0.writeEcmaArray(body, meta);
            writeMessage(4, 18, streamId, 0, body.toByteArray());
            return true;
        } catch (IOException e) {
            sq = e.toString();
            close();
            return false;
        }
    }

    public synchronized void close() {
        ready = false;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
        socket = null;
        in = null;
        out = null;
        inChunkSize = 128;
        inChunks.clear();
        pendingMedia.clear();
    }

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

    /** Waits up to timeoutMillis for a media message to read. */
    public synchronized boolean sqtech(int timeoutMillis) {
        if (!pendingMedia.isEmpty()) {
            return true;
        }
        if (!isConnected()) {
            return false;
        }
        try {
            socket.setSoTimeout(Math.max(timeoutMillis, 1));
            Message m = readMessage();
            if (m.type == 8 || m.type == 9 || m.type == 18) {
                pendingMedia.add(m);
            }
            return !pendingMedia.isEmpty();
        } catch (java.net.SocketTimeoutException e) {
            return false;
        } catch (IOException e) {
            sq = e.toString();
            close();
            return false;
        }
    }

    /** Reads one media message into the given packet; null when none was read. */
    public synchronized Packet ech(Packet packet) {
        if (pendingMedia.isEmpty() && !sqtech(2000)) {
            return null;
        }
        Message m = pendingMedia.remove(0);
        if (packet.m_body == null || packet.m_body.capacity() < m.body.length) {
            packet.m_body = ByteBuffer.allocateDirect(Math.max(m.body.length, 1 << 16));
        }
        packet.m_body.clear();
        packet.m_body.put(m.body);
        packet.m_nBodySize = m.body.length;
        packet.m_nTimeStamp = m.timestamp;
        packet.m_packetType = m.type;
        packet.m_nChannel = m.csid;
        return packet;
    }

    // ---- protocol ----

    private void handshake() throws IOException {
        byte[] c1 = new byte[1536];
        new Random().nextBytes(c1);
        for (int i = 0; i < 8; i++) {
            c1[i] = 0;
        }
        out.write(3);
        out.write(c1);
        out.flush();
        int version = in.readUnsignedByte();
        if (version != 3) {
            throw new IOException("rtmp version " + version);
        }
        byte[] s1 = new byte[1536];
        in.readFully(s1);
        byte[] s2 = new byte[1536];
        in.readFully(s2);
        out.write(s1);
        out.flush();
    }

    private void writeCommand(int csid, int stream, String name, double transaction, Map<String, Object> object,
                              Object... args) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        Amf0.write(body, name);
        Amf0.write(body, transaction);
        Amf0.write(body, object);
        for (Object a : args) {
            Amf0.write(body, a);
        }
        writeMessage(csid, 20, stream, 0, body.toByteArray());
    }

    /** One message as chunks: a type 0 header, then type 3 headers every OUT_CHUNK_SIZE bytes. */
    private void writeMessage(int csid, int type, int stream, int timestamp, byte[] body) throws IOException {
        ByteArrayOutputStream chunk = new ByteArrayOutputStream(body.length + 64);
        boolean extended = (timestamp & 0xFFFFFFFFL) >= 0xFFFFFF;
        int ts = extended ? 0xFFFFFF : timestamp;
        chunk.write(csid & 0x3F);
        chunk.write(ts >>> 16);
        chunk.write(ts >>> 8);
        chunk.write(ts);
        chunk.write(body.length >>> 16);
        chunk.write(body.length >>> 8);
        chunk.write(body.length);
        chunk.write(type);
        chunk.write(stream);
        chunk.write(stream >>> 8);
        chunk.write(stream >>> 16);
        chunk.write(stream >>> 24);
        if (extended) {
            chunk.write(intBytes(timestamp));
        }
        for (int off = 0; off < body.length; off += OUT_CHUNK_SIZE) {
            if (off > 0) {
                chunk.write(0xC0 | (csid & 0x3F));
                if (extended) {
                    chunk.write(intBytes(timestamp));
                }
            }
            chunk.write(body, off, Math.min(OUT_CHUNK_SIZE, body.length - off));
        }
        out.write(chunk.toByteArray());
        out.flush();
    }

    private static byte[] intBytes(int v) {
        return new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v};
    }

    /** The answer (_result) of the given transaction, as its decoded values; _error fails. */
    private List<Object> expectResult(int transaction) throws IOException {
        while (true) {
            List<Object> command = readCommand();
            String name = String.valueOf(command.get(0));
            Object txn = command.size() > 1 ? command.get(1) : null;
            if (txn instanceof Double && ((Double) txn).intValue() == transaction) {
                if ("_result".equals(name)) {
                    return command;
                }
                throw new IOException(name + " " + command);
            }
        }
    }

    private void expectStatus(String code) throws IOException {
        while (true) {
            List<Object> command = readCommand();
            if ("onStatus".equals(command.get(0)) && command.size() > 3 && command.get(3) instanceof Map) {
                Object got = ((Map<?, ?>) command.get(3)).get("code");
                if (code.equals(got)) {
                    return;
                }
                if ("error".equals(((Map<?, ?>) command.get(3)).get("level"))) {
                    throw new IOException("onStatus " + got);
                }
            }
        }
    }

    /** The next command message (AMF0), handling the protocol control messages on the way. */
    private List<Object> readCommand() throws IOException {
        while (true) {
            Message m = readMessage();
            if (m.type == 20) {
                return Amf0.readAll(m.body);
            }
            if (m.type == 8 || m.type == 9 || m.type == 18) {
                pendingMedia.add(m);
            }
        }
    }

    private Message readMessage() throws IOException {
        while (true) {
            int first = in.readUnsignedByte();
            int fmt = first >>> 6;
            int csid = first & 0x3F;
            if (csid == 0) {
                csid = 64 + in.readUnsignedByte();
            } else if (csid == 1) {
                csid = 64 + in.readUnsignedByte() + 256 * in.readUnsignedByte();
            }
            ChunkState st = inChunks.computeIfAbsent(csid, k -> new ChunkState());
            if (fmt <= 2) {
                int ts = read24();
                if (fmt <= 1) {
                    st.length = read24();
                    st.type = in.readUnsignedByte();
                    if (fmt == 0) {
                        st.stream = Integer.reverseBytes(in.readInt());
                    }
                }
                st.extended = ts == 0xFFFFFF;
                if (st.extended) {
                    ts = in.readInt();
                }
                st.timestamp = fmt == 0 ? ts : st.timestamp + ts;
            } else if (st.extended) {
                in.readInt();
            }
            if (st.partial == null) {
                st.partial = new ByteArrayOutputStream(st.length);
            }
            int n = Math.min(inChunkSize, st.length - st.partial.size());
            byte[] part = new byte[n];
            in.readFully(part);
            st.partial.write(part);
            if (st.partial.size() < st.length) {
                continue;
            }
            Message m = new Message(csid, st.type, st.timestamp, st.partial.toByteArray());
            st.partial = null;
            if (m.type == 1 && m.body.length >= 4) {
                inChunkSize = ((m.body[0] & 0x7F) << 24) | ((m.body[1] & 0xFF) << 16) | ((m.body[2] & 0xFF) << 8) | (m.body[3] & 0xFF);
                continue;
            }
            return m;
        }
    }

    private int read24() throws IOException {
        return (in.readUnsignedByte() << 16) | (in.readUnsignedByte() << 8) | in.readUnsignedByte();
    }

    private static final class ChunkState {
        int timestamp;
        int length;
        int type;
        int stream;
        boolean extended;
        ByteArrayOutputStream partial;
    }

    private static final class Message {
        final int csid;
        final int type;
        final int timestamp;
        final byte[] body;

        Message(int csid, int type, int timestamp, byte[] body) {
            this.csid = csid;
            this.type = type;
            this.timestamp = timestamp;
            this.body = body;
        }
    }

    /** AMF0 values: numbers, booleans, strings, objects, ECMA arrays, null. */
    private static final class Amf0 {
        static void write(ByteArrayOutputStream out, Object v) throws IOException {
            if (v == null) {
                out.write(5);
            } else if (v instanceof Number) {
                out.write(0);
                long bits = Double.doubleToLongBits(((Number) v).doubleValue());
                for (int i = 7; i >= 0; i--) {
                    out.write((int) (bits >>> (8 * i)));
                }
            } else if (v instanceof Boolean) {
                out.write(1);
                out.write((Boolean) v ? 1 : 0);
            } else if (v instanceof String) {
                out.write(2);
                writeKey(out, (String) v);
            } else if (v instanceof Map) {
                out.write(3);
                writeProperties(out, (Map<?, ?>) v);
            } else {
                throw new IOException("no AMF0 form for " + v);
            }
        }

        static void writeEcmaArray(ByteArrayOutputStream out, Map<String, Object> map) throws IOException {
            out.write(8);
            out.write(intBytes(map.size()));
            writeProperties(out, map);
        }

        static void writeProperties(ByteArrayOutputStream out, Map<?, ?> map) throws IOException {
            for (Map.Entry<?, ?> e : map.entrySet()) {
                writeKey(out, String.valueOf(e.getKey()));
                write(out, e.getValue());
            }
            out.write(new byte[]{0, 0, 9});
        }

        static void writeKey(ByteArrayOutputStream out, String s) throws IOException {
            byte[] b = s.getBytes(StandardCharsets.UTF_8);
            out.write(b.length >>> 8);
            out.write(b.length);
            out.write(b);
        }

        static List<Object> readAll(byte[] body) throws IOException {
            DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(body));
            List<Object> values = new ArrayList<>();
            while (in.available() > 0) {
                values.add(read(in));
            }
            return values;
        }

        static Object read(DataInputStream in) throws IOException {
            int marker = in.readUnsignedByte();
            switch (marker) {
                case 0:
                    return in.readDouble();
                case 1:
                    return in.readUnsignedByte() != 0;
                case 2:
                    return readKey(in);
                case 3:
                    return readProperties(in);
                case 5:
                case 6:
                    return null;
                case 8:
                    in.readInt();
                    return readProperties(in);
                case 10: {
                    int n = in.readInt();
                    List<Object> list = new ArrayList<>(n);
                    for (int i = 0; i < n; i++) {
                        list.add(read(in));
                    }
                    return list;
                }
                default:
                    throw new IOException("AMF0 marker " + marker);
            }
        }

        static Map<String, Object> readProperties(DataInputStream in) throws IOException {
            Map<String, Object> map = new LinkedHashMap<>();
            while (true) {
                String key = readKey(in);
                if (key.isEmpty()) {
                    in.readUnsignedByte();
                    return map;
                }
                map.put(key, read(in));
            }
        }

        static String readKey(DataInputStream in) throws IOException {
            byte[] b = new byte[in.readUnsignedShort()];
            in.readFully(b);
            return new String(b, StandardCharsets.UTF_8);
        }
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
            m_nChannel = other.m_nChannel;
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
