package qsch.qtech.qtech.for_.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.dalsalor.common.db.db.DownloadDataBase;
import com.dalsalor.common.db.entity.DownloadEntity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import qsch.qtech.qtech.user.FileUtils;
import qsch.qtech.sq.analytics.Constants2;

/**
 * The download manager fetches a game package from a local server, checks its md5, pauses and resumes
 * it from where it stopped, and a new task manager finds the finished task again in its database.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {
    private static final int SIZE = 300 * 1024;
    private final byte[] payload = new byte[SIZE];
    private final List<Long> rangeStarts = new CopyOnWriteArrayList<>();
    private volatile boolean slow = true;
    private HttpServer server;

    @Before
    public void startServer() throws IOException {
        new Random(7).nextBytes(payload);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/game.apk", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            int from = range == null ? 0 : Integer.parseInt(range.replace("bytes=", "").replace("-", "").trim());
            rangeStarts.add((long) from);
            exchange.sendResponseHeaders(from > 0 ? 206 : 200, SIZE - from);
            try (OutputStream out = exchange.getResponseBody()) {
                for (int i = from; i < SIZE; i += 8192) {
                    out.write(payload, i, Math.min(8192, SIZE - i));
                    out.flush();
                    if (slow) Thread.sleep(40);
                }
            } catch (IOException | InterruptedException e) {
                // the client went away (paused)
            }
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
        DownloadManager.instance = null;
        DownloadTaskManager.instance = null;
    }

    @Test
    public void downloadsPausesResumesAndKeepsTheTask() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(context.getFilesDir(), "download");
        dir.mkdirs();
        Constants2.appDownloadDir = dir.getAbsolutePath();
        DownloadManager.downloadDir = dir.getAbsolutePath();
        ShadowStatFs.registerStats(dir, 100_000, 100_000, 100_000);

        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/game.apk";
        String md5 = md5(payload);
        File file = new File(dir, DownloadTask.md5(url) + ".apk");

        DownloadEntity entity = new DownloadEntity();
        entity.setUrl(url);
        entity.setKey("key-7");
        entity.setPlatformId(9);
        entity.setGameId(7);
        entity.setGameName("测试游戏");
        entity.setPackageName("com.example.game");
        entity.setMd5(md5);
        entity.setPath(file.getAbsolutePath());
        entity.setStatus(1);
        // as in the app (started by SplashActivity), the task manager has read its database on its own
        // thread before a task is added; otherwise it finds the new task there and starts it once more
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        DownloadTaskManager tasks = DownloadTaskManager.getInstance(context);
        for (Thread loader : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(loader) && loader.getName().startsWith("Thread-")) loader.join(20_000);
        }
        tasks.addTask(entity);

        DownloadManager manager = DownloadManager.getInstance(context);
        manager.enqueue(new DownloadTask(url, "key-7", 9, 7, md5));
        waitUntil(() -> file.length() > 0);

        manager.pauseByUrl(url);
        tasks.pauseTask(9, 7);
        waitUntil(() -> !manager.isRunningUrl(url) && manager.getActiveCount() == 0);
        long pausedAt = file.length();
        assertTrue(pausedAt < SIZE);
        Thread.sleep(300);
        idle();
        assertEquals(pausedAt, file.length());
        assertEquals(7, tasks.findByUrl(url).getStatus());

        slow = false;
        tasks.resumeTask(9, 7);
        manager.enqueue(new DownloadTask(url, "key-7", 9, 7, md5));
        waitUntil(() -> tasks.findByUrl(url).getStatus() == 2);

        assertEquals(SIZE, file.length());
        assertEquals(md5, FileUtils.getMd5(file.getAbsolutePath()));
        assertEquals(2, rangeStarts.size());
        assertTrue(rangeStarts.get(1) > 0);
        assertFalse(manager.isRunningUrl(url));

        waitUntil(() -> {
            DownloadEntity stored = DownloadDataBase.getInstance(context).getDownloadTaskDao().getUserTaskByPath(file.getAbsolutePath());
            return stored != null && stored.getStatus() == 2;
        });
        DownloadTaskManager.instance = null;
        DownloadTaskManager again = DownloadTaskManager.getInstance(context);
        waitUntil(() -> again.findByUrl(url) != null);
        DownloadEntity kept = again.findByUrl(url);
        assertNotNull(kept);
        assertEquals(2, kept.getStatus());
        assertEquals(7, kept.getGameId());
        assertEquals(file.getAbsolutePath(), kept.getPath());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }

    private static String md5(byte[] data) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("MD5").digest(data)) hex.append(String.format("%02x", b));
        return hex.toString();
    }
}
