package app.media.stream.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Looper;

import com.cylara.acsdk.core.StreamSample;
import com.cylara.acsdk.libyuv.LibYUV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaCodec;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.media.stream.rtmp.RtmpPlayer;
import qsch.qtech.qtech.case_.cloud.CloudManager;
import zennorio.monitor.perf.PerfSettings;
import zennorio.monitor.perf.PlatformHelper;

/**
 * The stream out: EncoderHelper.start with a push URL encodes frames (H.264) and publishes them over
 * RTMP — handshake, connect, publish, metadata, the AVC sequence header and the frames — to a local
 * socket that reads them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RtmpStreamOutTest.ShadowH264Encoder.class)
public class RtmpStreamOutTest {

    /**
     * The device's H.264 encoder: its first output is the codec config (SPS and PPS), every later
     * frame a key frame of the frame's first bytes.
     */
    @Implements(MediaCodec.class)
    public static class ShadowH264Encoder extends ShadowMediaCodec {
        static volatile int queued;

        @Implementation
        @Override
        protected void native_queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags) {
            int n = queued++;
            super.native_queueInputBuffer(index, offset, size, presentationTimeUs,
                    flags | (n == 0 ? MediaCodec.BUFFER_FLAG_CODEC_CONFIG : MediaCodec.BUFFER_FLAG_KEY_FRAME));
        }
    }

    private static final byte[] SPS_PPS = {0, 0, 0, 1, 0x67, 0x42, (byte) 0xC0, 0x1E, 0x11, 0x22, 0, 0, 0, 1, 0x68, (byte) 0xCE, 0x3C, (byte) 0x80};

    private final LocalRtmpServer server = new LocalRtmpServer();

    @After
    public void stop() throws IOException {
        server.close();
        ShadowMediaCodec.clearCodecs();
    }

    @Test
    public void startWithAPushUrlPublishesTheFramesOverRtmp() throws Exception {
        CloudManager.getInstance().initSdk(RuntimeEnvironment.getApplication());
        ShadowH264Encoder.queued = 0;
        ShadowMediaCodec.addEncoder("video/avc", new ShadowMediaCodec.CodecConfig(1 << 20, 4096, (in, out) -> {
            if (ShadowH264Encoder.queued == 1) {
                out.put(SPS_PPS);
            } else {
                out.put(new byte[]{0, 0, 0, 1, 0x65, in.get(0), in.get(1), in.get(2)});
            }
        }));
        server.start();

        PerfSettings.SessionPerf out = PlatformHelper.getPerfSettings().getStreamState();
        out.sessionId = "rtmp://127.0.0.1:" + server.port + "/live/room-7";
        out.minSize = 120;
        out.maxSize = 160;
        out.fps = 15;
        out.height = 500;
        EncoderHelper helper = new EncoderHelper();
        helper.start(160, 120, LibYUV.sqtech, 0);
        assertTrue(helper.enabled);

        byte[] frame = new byte[160 * 120 * 3 / 2];
        for (int i = 0; i < 40 && server.videoTags().size() < 3; i++) {
            frame[0] = (byte) i;
            helper.encodeFrame(ByteBuffer.wrap(frame));
            // the publisher's thread sends on the (test-driven) clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(70));
            Thread.sleep(30);
        }
        helper.stop();

        assertEquals(3, server.version);
        assertEquals("live", server.connectApp);
        assertEquals("room-7", server.publishedStream);
        assertTrue(server.metadata);
        List<byte[]> video = server.videoTags();
        assertTrue("video tags: " + video.size() + ", " + server.failure, video.size() >= 3);
        // the AVC sequence header: key frame, AVC, packet type 0, then the record with the SPS profile
        assertEquals(0x17, video.get(0)[0] & 0xFF);
        assertEquals(0, video.get(0)[1]);
        assertEquals(0x42, video.get(0)[6] & 0xFF);
        // a frame: key frame, NALU packet, then the 4-byte length and the IDR unit
        assertEquals(0x17, video.get(1)[0] & 0xFF);
        assertEquals(1, video.get(1)[1]);
        assertEquals(0x65, video.get(1)[9] & 0xFF);
    }

    @Test
    public void aPullThatConnectsGoesOnWithoutAnError() throws Exception {
        CloudManager.getInstance().initSdk(RuntimeEnvironment.getApplication());
        server.start();
        List<String> errors = new CopyOnWriteArrayList<>();
        RtmpPlayer player = new RtmpPlayer() {
            @Override public void onSample(StreamSample sample) {}
            @Override public void onError(String reason) { errors.add(String.valueOf(reason)); }
            @Override public void onClosed() {}
        };
        Bundle config = new Bundle();
        config.putString("rtmp_pull_url", "rtmp://127.0.0.1:" + server.port + "/live/room-8");
        player.configure(config);
        player.start();
        for (int i = 0; i < 100 && (player.rtmp == null || !player.rtmp.qtech()); i++) Thread.sleep(20);
        Thread.sleep(200);
        assertTrue(player.rtmp.qtech());
        assertEquals("[]", errors.toString());
        player.stop();
    }

    /**
     * A minimal RTMP ingest on 127.0.0.1: handshake, then it reads chunks, answers connect,
     * createStream, publish and play, and keeps what is published.
     */
    static final class LocalRtmpServer {
        final ServerSocket socket;
        final int port;
        final List<byte[]> video = new CopyOnWriteArrayList<>();
        volatile int version;
        volatile String connectApp;
        volatile String publishedStream;
        volatile boolean metadata;
        volatile Throwable failure;
        private Socket client;

        LocalRtmpServer() {
            try {
                socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            port = socket.getLocalPort();
        }

        List<byte[]> videoTags() {
            return video;
        }

        void start() {
            Thread t = new Thread(() -> {
                try {
                    client = socket.accept();
                    serve(new DataInputStream(client.getInputStream()), client.getOutputStream());
                } catch (Throwable e) {
                    failure = e;
                }
            }, "rtmp-ingest");
            t.setDaemon(true);
            t.start();
        }

        void close() throws IOException {
            socket.close();
            if (client != null) client.close();
        }

        private void serve(DataInputStream in, OutputStream out) throws IOException {
            version = in.readUnsignedByte();
            byte[] c1 = new byte[1536];
            in.readFully(c1);
            out.write(3);
            out.write(new byte[1536]);
            out.write(c1);
            out.flush();
            in.readFully(new byte[1536]);
            int chunkSize = 128;
            Map<Integer, int[]> headers = new HashMap<>();
            Map<Integer, ByteArrayOutputStream> partial = new HashMap<>();
            while (true) {
                int b = in.readUnsignedByte();
                int fmt = b >>> 6, csid = b & 0x3F;
                int[] h = headers.computeIfAbsent(csid, k -> new int[3]); // length, type, stream
                if (fmt <= 2) {
                    in.readFully(new byte[3]);
                    if (fmt <= 1) {
                        h[0] = (in.readUnsignedByte() << 16) | (in.readUnsignedByte() << 8) | in.readUnsignedByte();
                        h[1] = in.readUnsignedByte();
                        if (fmt == 0) h[2] = Integer.reverseBytes(in.readInt());
                    }
                }
                ByteArrayOutputStream body = partial.computeIfAbsent(csid, k -> new ByteArrayOutputStream());
                byte[] part = new byte[Math.min(chunkSize, h[0] - body.size())];
                in.readFully(part);
                body.write(part);
                if (body.size() < h[0]) continue;
                partial.remove(csid);
                byte[] msg = body.toByteArray();
                if (h[1] == 1) {
                    chunkSize = ((msg[0] & 0x7F) << 24) | ((msg[1] & 0xFF) << 16) | ((msg[2] & 0xFF) << 8) | (msg[3] & 0xFF);
                } else if (h[1] == 9) {
                    video.add(msg);
                } else if (h[1] == 18) {
                    metadata = new String(msg, StandardCharsets.ISO_8859_1).contains("onMetaData");
                } else if (h[1] == 20) {
                    command(msg, out);
                }
            }
        }

        private void command(byte[] msg, OutputStream out) throws IOException {
            DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(msg));
            List<Object> values = new ArrayList<>();
            while (in.available() > 0) values.add(amf(in));
            String name = (String) values.get(0);
            double txn = (Double) values.get(1);
            if ("connect".equals(name)) {
                connectApp = String.valueOf(((Map<?, ?>) values.get(2)).get("app"));
                reply(out, 0, "_result", txn, "NetConnection.Connect.Success", null);
            } else if ("createStream".equals(name)) {
                reply(out, 0, "_result", txn, null, 1.0);
            } else if ("publish".equals(name)) {
                publishedStream = (String) values.get(3);
                reply(out, 1, "onStatus", 0, "NetStream.Publish.Start", null);
            } else if ("play".equals(name)) {
                reply(out, 1, "onStatus", 0, "NetStream.Play.Start", null);
            }
        }

        private static Object amf(DataInputStream in) throws IOException {
            int m = in.readUnsignedByte();
            if (m == 0) return in.readDouble();
            if (m == 1) return in.readUnsignedByte() != 0;
            if (m == 2) return key(in);
            if (m == 5) return null;
            if (m == 3) {
                Map<String, Object> o = new HashMap<>();
                for (String k = key(in); !k.isEmpty(); k = key(in)) o.put(k, amf(in));
                in.readUnsignedByte();
                return o;
            }
            throw new IOException("marker " + m);
        }

        private static String key(DataInputStream in) throws IOException {
            byte[] b = new byte[in.readUnsignedShort()];
            in.readFully(b);
            return new String(b, StandardCharsets.UTF_8);
        }

        /** A command message: name, transaction, null, then a status object or a number. */
        private static void reply(OutputStream out, int stream, String name, double txn, String code, Double number)
                throws IOException {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            string(body, name);
            body.write(0);
            body.write(ByteBuffer.allocate(8).putDouble(txn).array());
            body.write(5);
            if (code != null) {
                body.write(3);
                for (String[] kv : new String[][]{{"level", "status"}, {"code", code}}) {
                    byte[] k = kv[0].getBytes(StandardCharsets.UTF_8);
                    body.write(k.length >>> 8);
                    body.write(k.length);
                    body.write(k);
                    string(body, kv[1]);
                }
                body.write(new byte[]{0, 0, 9});
            } else {
                body.write(0);
                body.write(ByteBuffer.allocate(8).putDouble(number).array());
            }
            byte[] b = body.toByteArray();
            ByteArrayOutputStream chunk = new ByteArrayOutputStream();
            chunk.write(3);
            chunk.write(new byte[3]);
            chunk.write(b.length >>> 16);
            chunk.write(b.length >>> 8);
            chunk.write(b.length);
            chunk.write(20);
            chunk.write(ByteBuffer.allocate(4).putInt(Integer.reverseBytes(stream)).array());
            for (int off = 0; off < b.length; off += 128) {
                if (off > 0) chunk.write(0xC3);
                chunk.write(b, off, Math.min(128, b.length - off));
            }
            out.write(chunk.toByteArray());
            out.flush();
        }

        private static void string(ByteArrayOutputStream body, String s) throws IOException {
            byte[] b = s.getBytes(StandardCharsets.UTF_8);
            body.write(2);
            body.write(b.length >>> 8);
            body.write(b.length);
            body.write(b);
        }
    }
}
