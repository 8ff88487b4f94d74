package qsch.qtech.qtech.for_.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.dalsalor.common.db.db.DownloadDataBase;
import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.utils.DownloadStatusEnum;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import app.common.util.HttpHelper;
import qsch.qtech.qtech.user.DownloadStatusUtils;
import qsch.qtech.sq.analytics.Constants2;

/**
 * The download job's failure paths: a package with the wrong md5 or a server error never counts as
 * downloaded, a removed task is gone from the database and disk, and the button reads these states;
 * a file download whose body stalls midway is no finished download.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadFailureTest {
    private static final int SIZE = 64 * 1024;
    private final byte[] payload = new byte[SIZE];
    private HttpServer server;
    private Context context;
    private File dir;

    @Before
    public void setUp() throws IOException {
        new Random(3).nextBytes(payload);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/game.apk", exchange -> {
            exchange.sendResponseHeaders(200, SIZE);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(payload);
            }
        });
        server.createContext("/missing.apk", exchange -> {
            byte[] body = "not found".getBytes();
            exchange.sendResponseHeaders(404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/stalls.apk", exchange -> {
            exchange.sendResponseHeaders(200, SIZE);
            OutputStream out = exchange.getResponseBody();
            out.write(payload, 0, SIZE / 2);
            out.flush();
            try {
                Thread.sleep(3000);
            } catch (InterruptedException ignored) {
            }
            exchange.close();
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        context = RuntimeEnvironment.getApplication();
        dir = new File(context.getFilesDir(), "download");
        dir.mkdirs();
        Constants2.appDownloadDir = dir.getAbsolutePath();
        DownloadManager.downloadDir = dir.getAbsolutePath();
        ShadowStatFs.registerStats(dir, 100_000, 100_000, 100_000);
    }

    @After
    public void tearDown() throws Exception {
        server.stop(0);
        DownloadManager.instance = null;
        DownloadTaskManager.instance = null;
        Field db = DownloadDataBase.class.getDeclaredField("instance");
        db.setAccessible(true);
        db.set(null, null);
    }

    @Test
    public void wrongMd5IsNeverReportedDownloaded() throws Exception {
        String url = url("/game.apk");
        DownloadTaskManager tasks = tasksWith(entity(url, "ffffffffffffffffffffffffffffffff"));
        DownloadManager manager = DownloadManager.getInstance(context);
        manager.enqueue(new DownloadTask(url, "key-3", 9, 3, "ffffffffffffffffffffffffffffffff"));
        File file = new File(dir, DownloadTask.md5(url) + ".apk");
        waitUntil(() -> file.length() == SIZE && !manager.isRunningUrl(url) && manager.getActiveCount() == 0);
        Thread.sleep(300);
        idle();
        assertEquals(5, tasks.findByUrl(url).getStatus());
        waitUntil(() -> {
            DownloadEntity stored = DownloadDataBase.getInstance(context).getDownloadTaskDao().getUserTaskByPath(file.getAbsolutePath());
            return stored != null && stored.getStatus() == 5;
        });
    }

    @Test
    public void serverErrorEndsInFailure() throws Exception {
        String url = url("/missing.apk");
        DownloadTaskManager tasks = tasksWith(entity(url, null));
        DownloadManager manager = DownloadManager.getInstance(context);
        manager.enqueue(new DownloadTask(url, "key-3", 9, 3, null));
        waitUntil(() -> tasks.findByUrl(url).getStatus() == 5);
        assertFalse(manager.isRunningUrl(url));
        waitUntil(() -> {
            DownloadEntity stored = DownloadDataBase.getInstance(context).getDownloadTaskDao()
                    .getUserTaskByPath(tasks.findByUrl(url).getPath());
            return stored != null && stored.getStatus() == 5;
        });
    }

    @Test
    public void aFileWhoseBodyStallsMidwayIsNotReportedDownloaded() {
        File file = new File(dir, "stalls.apk");
        HttpHelper.Result result = HttpHelper.downloadFile(url("/stalls.apk"), 1000, file, null);
        assertTrue(file.length() < SIZE);
        assertNotEquals(200, result.code);
    }

    @Test
    public void removedTaskIsGoneFromDatabaseAndDisk() throws Exception {
        String url = url("/game.apk");
        DownloadEntity entity = entity(url, null);
        entity.setStatus(2);
        File file = new File(entity.getPath());
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(payload);
        }
        DownloadTaskManager tasks = tasksWith(entity);
        waitUntil(() -> DownloadDataBase.getInstance(context).getDownloadTaskDao().getUserTaskByPath(file.getAbsolutePath()) != null);

        tasks.removeTaskByKey("key-3");
        assertNull(tasks.findByKey("key-3"));
        waitUntil(() -> !file.exists()
                && DownloadDataBase.getInstance(context).getDownloadTaskDao().getUserTaskByPath(file.getAbsolutePath()) == null);

        DownloadTaskManager.instance = null;
        DownloadTaskManager again = loaded();
        assertNull(again.findByUrl(url));
    }

    @Test
    public void buttonStatesMatchTheStatusCodesTheManagerWrites() {
        assertEquals(DownloadStatusEnum.DOWNLOADING, DownloadStatusUtils.getDownloadStatus(1));
        assertEquals(DownloadStatusEnum.DOWNLOADED, DownloadStatusUtils.getDownloadStatus(2));
        assertEquals(DownloadStatusEnum.ERROR, DownloadStatusUtils.getDownloadStatus(5));
        assertEquals(DownloadStatusEnum.PAUSED, DownloadStatusUtils.getDownloadStatus(7));
        assertEquals(DownloadStatusEnum.FAILED, DownloadStatusUtils.getDownloadStatus(14));
        assertNull(DownloadStatusUtils.getDownloadStatus(4));
        assertTrue(DownloadStatusEnum.ERROR.getDes().equals(DownloadStatusEnum.FAILED.getDes()));
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private DownloadEntity entity(String url, String md5) {
        DownloadEntity entity = new DownloadEntity();
        entity.setUrl(url);
        entity.setKey("key-3");
        entity.setPlatformId(9);
        entity.setGameId(3);
        entity.setGameName("测试游戏");
        entity.setPackageName("com.example.game");
        entity.setMd5(md5);
        entity.setPath(new File(dir, DownloadTask.md5(url) + ".apk").getAbsolutePath());
        entity.setStatus(1);
        return entity;
    }

    /** the task manager reads its database on its own thread before a task is added, as in the app */
    private DownloadTaskManager tasksWith(DownloadEntity entity) throws InterruptedException {
        DownloadTaskManager tasks = loaded();
        tasks.addTask(entity);
        return tasks;
    }

    private DownloadTaskManager loaded() throws InterruptedException {
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        DownloadTaskManager tasks = DownloadTaskManager.getInstance(context);
        for (Thread loader : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(loader) && loader.getName().startsWith("Thread-")) loader.join(20_000);
        }
        return tasks;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }
}
