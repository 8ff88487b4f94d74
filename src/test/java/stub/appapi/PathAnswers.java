package stub.appapi;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Test helper: a front on 127.0.0.1 that answers a few paths the local server stand-in does not answer yet
 * with a test's own JSON and hands every other request on to the stand-in; the app is pointed at the front.
 */
public final class PathAnswers {

    private final HttpServer front;

    public PathAnswers(Map<String, String> answers) throws IOException {
        String back = "http://127.0.0.1:" + System.getProperty("appapi.port");
        front = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        front.createContext("/", ex -> {
            String own = answers.get(ex.getRequestURI().getPath().replaceFirst("^/appapi/", ""));
            byte[] out;
            if (own != null) {
                out = own.getBytes(StandardCharsets.UTF_8);
            } else {
                HttpURLConnection c = (HttpURLConnection) new URL(back + ex.getRequestURI()).openConnection();
                c.setRequestMethod(ex.getRequestMethod());
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                if (type != null) c.setRequestProperty("Content-Type", type);
                byte[] body = ex.getRequestBody().readAllBytes();
                if (body.length > 0) {
                    c.setDoOutput(true);
                    c.getOutputStream().write(body);
                }
                out = c.getInputStream().readAllBytes();
            }
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        });
        front.start();
        System.setProperty("appapi.port", String.valueOf(front.getAddress().getPort()));
    }

    public void stop() {
        front.stop(0);
    }
}
