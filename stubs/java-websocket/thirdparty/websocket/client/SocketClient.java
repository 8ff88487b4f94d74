// Stand-in for the Java-WebSocket library (renamed copy thirdparty.websocket): a small RFC 6455 client
// (ws:// and wss://, text/binary/ping/pong/close frames, fragmented messages) on a plain socket.
package thirdparty.websocket.client;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;
import javax.net.ssl.SSLSocketFactory;

import thirdparty.websocket.WsConnection;
import thirdparty.websocket.framing.FrameData;
import thirdparty.websocket.handshake.HandshakeData;

public abstract class SocketClient implements WsConnection {
    public static final String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

    public final URI uri;
    public final SecureRandom random = new SecureRandom();
    public final CountDownLatch closedLatch = new CountDownLatch(1);
    /** Connection attempts before giving up; onRetryAttempt is told before each attempt after the first. */
    public int connectAttempts = 3;
    public long retryDelayMillis = 1000L;
    public int connectTimeoutMillis = 10000;
    public boolean tcpNoDelay;
    public SocketFactory socketFactory;
    public volatile Socket socket;
    public volatile OutputStream out;
    public volatile boolean open;
    public volatile boolean closeSent;
    public boolean closeReported;

    public SocketClient(URI uri) {
        this.uri = uri;
    }

    public abstract void onOpen(HandshakeData handshake);

    public abstract void onMessage(String message);

    public void onMessage(ByteBuffer bytes) {
    }

    public abstract void onClose(int code, String reason, boolean remote);

    public abstract void onError(Exception ex);

    public void onRetryAttempt(WsConnection connection, int count) {
    }

    /** Answers a ping with a pong carrying the same payload. */
    public void onPingFrame(WsConnection connection, FrameData frame) {
        connection.sendFrame(new FrameData(FrameData.PONG, true, frame.payload));
    }

    public void onPongFrame(WsConnection connection, FrameData frame) {
    }

    public String getLabel() {
        return uri.getHost() + ":" + port();
    }

    public void setTcpNoDelay(boolean tcpNoDelay) {
        this.tcpNoDelay = tcpNoDelay;
    }

    public void setSocketFactory(SocketFactory socketFactory) {
        this.socketFactory = socketFactory;
    }

    @Override
    public boolean isOpen() {
        return open;
    }

    public final boolean secure() {
        return "wss".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme());
    }

    public final int port() {
        int port = uri.getPort();
        return port > 0 ? port : (secure() ? 443 : 80);
    }

    /** Connects on a thread of its own; the callbacks run on that thread. */
    public void connect() {
        Thread thread = new Thread(this::run, "SocketClient-" + getLabel());
        thread.setDaemon(true);
        thread.start();
    }

    public final void run() {
        Exception last = null;
        for (int attempt = 1; attempt <= connectAttempts && socket == null; attempt++) {
            if (attempt > 1) {
                onRetryAttempt(this, attempt - 1);
                try {
                    Thread.sleep(retryDelayMillis);
                } catch (InterruptedException e) {
                    return;
                }
            }
            try {
                openSocket();
            } catch (Exception e) {
                last = e;
                closeSocket();
            }
        }
        if (socket == null) {
            onError(last != null ? last : new IOException("not connected"));
            reportClose(-1, last != null ? String.valueOf(last.getMessage()) : "", false);
            return;
        }
        try {
            readLoop(new DataInputStream(socket.getInputStream()));
        } catch (Exception e) {
            if (open) {
                onError(e);
            }
            reportClose(1006, String.valueOf(e.getMessage()), true);
        } finally {
            closeSocket();
        }
    }

    public final void openSocket() throws Exception {
        SocketFactory factory = socketFactory != null ? socketFactory
                : (secure() ? SSLSocketFactory.getDefault() : SocketFactory.getDefault());
        Socket s = factory.createSocket();
        s.setTcpNoDelay(tcpNoDelay);
        s.connect(new InetSocketAddress(uri.getHost(), port()), connectTimeoutMillis);
        if (secure() && !(s instanceof javax.net.ssl.SSLSocket)) {
            s = ((SSLSocketFactory) SSLSocketFactory.getDefault()).createSocket(s, uri.getHost(), port(), true);
        }
        socket = s;
        out = s.getOutputStream();
        byte[] nonce = new byte[16];
        random.nextBytes(nonce);
        String key = Base64.getEncoder().encodeToString(nonce);
        String path = uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : uri.getRawPath();
        if (uri.getRawQuery() != null) {
            path += "?" + uri.getRawQuery();
        }
        String host = uri.getHost() + (uri.getPort() > 0 ? ":" + uri.getPort() : "");
        String request = "GET " + path + " HTTP/1.1\r\nHost: " + host + "\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                + "Sec-WebSocket-Key: " + key + "\r\nSec-WebSocket-Version: 13\r\n\r\n";
        out.write(request.getBytes(StandardCharsets.ISO_8859_1));
        out.flush();

        InputStream in = s.getInputStream();
        String statusLine = readLine(in);
        String[] parts = statusLine.split(" ", 3);
        int status = parts.length > 1 ? Integer.parseInt(parts[1].trim()) : 0;
        HandshakeData handshake = new HandshakeData(status, parts.length > 2 ? parts[2] : "");
        for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                handshake.fields.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
            }
        }
        String expected = Base64.getEncoder().encodeToString(
                MessageDigest.getInstance("SHA-1").digest((key + GUID).getBytes(StandardCharsets.ISO_8859_1)));
        if (status != 101 || !expected.equals(handshake.getFieldValue("Sec-WebSocket-Accept"))) {
            throw new IOException("handshake refused: " + statusLine);
        }
        open = true;
        onOpen(handshake);
    }

    public static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') {
                line.write(c);
            }
        }
        if (c == -1 && line.size() == 0) {
            throw new IOException("connection closed");
        }
        return new String(line.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    public final void readLoop(DataInputStream in) throws IOException {
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        int messageOpcode = 0;
        while (true) {
            int b0 = in.readUnsignedByte();
            int b1 = in.readUnsignedByte();
            boolean fin = (b0 & 0x80) != 0;
            int opcode = b0 & 0x0F;
            long length = b1 & 0x7F;
            if (length == 126) {
                length = in.readUnsignedShort();
            } else if (length == 127) {
                length = in.readLong();
            }
            byte[] mask = null;
            if ((b1 & 0x80) != 0) {
                mask = new byte[4];
                in.readFully(mask);
            }
            byte[] payload = new byte[(int) length];
            in.readFully(payload);
            if (mask != null) {
                for (int i = 0; i < payload.length; i++) {
                    payload[i] ^= mask[i % 4];
                }
            }
            FrameData frame = new FrameData(opcode, fin, payload);
            switch (opcode) {
                case FrameData.PING:
                    onPingFrame(this, frame);
                    break;
                case FrameData.PONG:
                    onPongFrame(this, frame);
                    break;
                case FrameData.CLOSING: {
                    int code = payload.length >= 2 ? ((payload[0] & 0xFF) << 8) | (payload[1] & 0xFF) : 1005;
                    String reason = payload.length > 2 ? new String(payload, 2, payload.length - 2, StandardCharsets.UTF_8) : "";
                    boolean remote = !closeSent;
                    if (remote) {
                        sendClose(code, "");
                    }
                    open = false;
                    reportClose(code, reason, remote);
                    return;
                }
                default:
                    if (opcode != FrameData.CONTINUOUS) {
                        messageOpcode = opcode;
                        message.reset();
                    }
                    message.write(payload);
                    if (fin) {
                        byte[] data = message.toByteArray();
                        message.reset();
                        if (messageOpcode == FrameData.TEXT) {
                            onMessage(new String(data, StandardCharsets.UTF_8));
                        } else {
                            onMessage(ByteBuffer.wrap(data));
                        }
                    }
                    break;
            }
        }
    }

    public final synchronized void reportClose(int code, String reason, boolean remote) {
        open = false;
        if (!closeReported) {
            closeReported = true;
            closedLatch.countDown();
            onClose(code, reason, remote);
        }
    }

    /** Frames from a client are always masked. Nothing is sent on a closed connection. */
    @Override
    public void sendFrame(FrameData frame) {
        OutputStream stream = out;
        if (stream == null || (!open && frame.opcode != FrameData.CLOSING)) {
            return;
        }
        byte[] payload = frame.payload;
        ByteArrayOutputStream buf = new ByteArrayOutputStream(payload.length + 14);
        buf.write((frame.fin ? 0x80 : 0) | frame.opcode);
        if (payload.length < 126) {
            buf.write(0x80 | payload.length);
        } else if (payload.length < 65536) {
            buf.write(0x80 | 126);
            buf.write(payload.length >>> 8);
            buf.write(payload.length & 0xFF);
        } else {
            buf.write(0x80 | 127);
            for (int i = 7; i >= 0; i--) {
                buf.write((int) (((long) payload.length >>> (8 * i)) & 0xFF));
            }
        }
        byte[] mask = new byte[4];
        random.nextBytes(mask);
        buf.write(mask, 0, 4);
        for (int i = 0; i < payload.length; i++) {
            buf.write(payload[i] ^ mask[i % 4]);
        }
        synchronized (this) {
            try {
                stream.write(buf.toByteArray());
                stream.flush();
            } catch (IOException e) {
                onError(e);
            }
        }
    }

    @Override
    public void send(String text) {
        sendFrame(new FrameData(FrameData.TEXT, true, text.getBytes(StandardCharsets.UTF_8)));
    }

    @Override
    public void send(ByteBuffer bytes) {
        byte[] data = new byte[bytes.remaining()];
        bytes.duplicate().get(data);
        sendFrame(new FrameData(FrameData.BINARY, true, data));
    }

    public final void sendClose(int code, String reason) {
        byte[] text = reason.getBytes(StandardCharsets.UTF_8);
        byte[] payload = new byte[2 + text.length];
        payload[0] = (byte) (code >>> 8);
        payload[1] = (byte) code;
        System.arraycopy(text, 0, payload, 2, text.length);
        closeSent = true;
        sendFrame(new FrameData(FrameData.CLOSING, true, payload));
    }

    /** Starts the closing handshake with code 1000; onClose follows the server's answer. */
    @Override
    public void close() {
        if (open && !closeSent) {
            sendClose(1000, "");
        } else if (!open) {
            closeConnection(1000, "");
        }
    }

    /** Closes and waits up to timeoutMillis for the close to finish; true when it did. */
    public boolean closeBlocking(long timeoutMillis) throws InterruptedException {
        close();
        return closedLatch.await(timeoutMillis, TimeUnit.MILLISECONDS);
    }

    /** Drops the socket at once, without the closing handshake. */
    public void closeConnection(int code, String message) {
        closeSocket();
        reportClose(code, message, false);
    }

    public final void closeSocket() {
        open = false;
        Socket s = socket;
        socket = null;
        out = null;
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }
}
