package stub.cloud;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONObject;
import org.junit.rules.ExternalResource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

/**
 * Test helper: the cloud platform the SDK's requests go to (cloud.platform.url), on 127.0.0.1 — its
 * answers by request name (start, queueJoin, getUserPhoneIP, captureScreenshot, ...) and the phone's
 * signalling endpoint, a local WebSocket server that the start answer names as wsUrl.
 */
public class LocalCloudPlatform extends ExternalResource {

    /** Requests received, as "name " + JSON body. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /** Signalling connections, as their request path with query. */
    public final List<String> signalOpens = new CopyOnWriteArrayList<>();
    public final List<String> signalMessages = new CopyOnWriteArrayList<>();
    /** Answer "data" by request name; a name not listed answers {"code":1}. */
    public final Map<String, JSONObject> answers = new ConcurrentHashMap<>();
    /** A small PNG the capture URL serves. */
    public byte[] screenshot = new byte[0];

    public HttpServer http;
    public WebSocketServer signal;
    public int httpPort;
    public int signalPort;

    @Override
    protected void before() throws Throwable {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        httpPort = http.getAddress().getPort();
        http.createContext("/", this::answer);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();

        try (ServerSocket probe = new ServerSocket(0, 0, InetAddress.getByName("127.0.0.1"))) {
            signalPort = probe.getLocalPort();
        }
        signal = new WebSocketServer(new InetSocketAddress("127.0.0.1", signalPort)) {
            @Override
            public void onOpen(WebSocket conn, ClientHandshake handshake) {
                signalOpens.add(handshake.getResourceDescriptor());
            }

            @Override
            public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            }

            @Override
            public void onMessage(WebSocket conn, String message) {
                signalMessages.add(message);
            }

            @Override
            public void onError(WebSocket conn, Exception ex) {
            }

            @Override
            public void onStart() {
            }
        };
        signal.setReuseAddr(true);
        signal.start();

        answers.put("start", new JSONObject().put("wsUrl", "ws://127.0.0.1:" + signalPort + "/signal")
                .put("srcIp", "127.0.0.1").put("srcPort", signalPort).put("initIp", "box-7"));
        answers.put("queueJoin", new JSONObject().put("index", 0).put("queueToken", "queue-1"));
        answers.put("getUserPhoneIP", new JSONObject().put("srcIp", "127.0.0.1").put("srcPort", signalPort)
                .put("initIp", "box-7"));
        answers.put("captureScreenshot", new JSONObject().put("taskId", "capture-1"));
        answers.put("getCaptureScreenshotUrl", new JSONObject().put("url", "http://127.0.0.1:" + httpPort + "/shot.png"));
        System.setProperty("cloud.platform.url", "http://127.0.0.1:" + httpPort + "/");
    }

    @Override
    protected void after() {
        System.clearProperty("cloud.platform.url");
        http.stop(0);
        try {
            signal.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Sends a message to every open signalling connection. */
    public void sendToPhones(String message) {
        signal.broadcast(message);
    }

    public boolean received(String name) {
        for (String r : requests) {
            if (r.startsWith(name + " ")) return true;
        }
        return false;
    }

    private void answer(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().replaceFirst("^/", "");
        byte[] out;
        String type = "application/json";
        if ("shot.png".equals(name)) {
            out = screenshot;
            type = "image/png";
        } else {
            requests.add(name + " " + read(exchange.getRequestBody()));
            JSONObject data = answers.get(name);
            JSONObject body = new JSONObject();
            try {
                body.put("code", 1).put("message", "ok");
                if (data != null) body.put("data", data);
            } catch (Exception e) {
                throw new IOException(e);
            }
            out = body.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream o = exchange.getResponseBody()) {
            o.write(out);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toString("UTF-8");
    }
}
