package stub.appapi;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

/**
 * Test helper: the local server stand-in on a free port of 127.0.0.1 (the app reads appapi.port),
 * started before each test and stopped after it; and a wait on the main looper for network answers.
 */
public class LocalServerRule extends ExternalResource {

    public StubServer server;

    /**
     * One port for the whole run: work left running by an earlier test, or a client that the new
     * app made before this rule started, still reaches the server of the test that runs now.
     */
    private static int port;

    @Override
    protected void before() throws Throwable {
        if (port == 0) {
            try (ServerSocket socket = new ServerSocket(0, 0, InetAddress.getByName("127.0.0.1"))) {
                port = socket.getLocalPort();
            }
        }
        System.setProperty("appapi.port", String.valueOf(port));
        server = new StubServer(StubServer.dataFile());
        server.start(port);
    }

    @Override
    protected void after() {
        server.stop();
        // calls still open fail now; their answers reach the app before the next test resets the looper
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Waits for the app's calls to settle before a test closes its screens: until no call is open at the
     * server and the main looper has had nothing to run for a quarter second (about 10 s at most).
     */
    public void settle() {
        for (int i = 0, quiet = 0; i < 200 && quiet < 5; i++) {
            quiet = server.open.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Idles the main looper until the condition holds (about 10 s at most); answers arrive on other threads. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
