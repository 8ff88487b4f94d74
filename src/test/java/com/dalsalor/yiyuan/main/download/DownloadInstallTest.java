package com.dalsalor.yiyuan.main.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.db.db.DownloadDataBase;
import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.dalsalor.yiyuan.main.home.adapter.MyGameAdapter;
import com.sun.net.httpserver.HttpServer;
import com.welvezo.youxiaofugdtyz01.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import okio.ByteString;
import qsch.qtech.qtech.for_.download.DownloadManager;
import qsch.qtech.qtech.for_.download.DownloadTask;
import qsch.qtech.qtech.for_.download.DownloadTaskManager;
import qsch.qtech.sq.analytics.Constants2;
import stub.appapi.LocalServerRule;

/**
 * The download job from a game row's button: the tap queues the download into the folder the app set
 * at start, the button shows progress, pause, resume and "安装", the finished file goes to the system
 * installer through the app's file provider, and the records screen lists the task; the download is
 * reported to the local server; a package that fails its md5 check shows as failed.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadInstallTest {
    @Rule
    public LocalServerRule local = new LocalServerRule();
    private static final int SIZE = 200 * 1024;
    private final byte[] payload = new byte[SIZE];
    private volatile boolean slow = true;
    private HttpServer server;
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private Application app;
    private File dir;

    @Before
    public void setUp() throws Exception {
        // an earlier test class may have left its downloads in the process-wide managers
        forgetDownloads();
        new Random(11).nextBytes(payload);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/game.apk", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            int from = range == null ? 0 : Integer.parseInt(range.replace("bytes=", "").replace("-", "").trim());
            exchange.sendResponseHeaders(from > 0 ? 206 : 200, SIZE - from);
            try (OutputStream out = exchange.getResponseBody()) {
                for (int i = from; i < SIZE; i += 4096) {
                    out.write(payload, i, Math.min(4096, SIZE - i));
                    out.flush();
                    if (slow) Thread.sleep(60);
                }
            } catch (IOException | InterruptedException e) {
                // the client went away (paused)
            }
        });
        // a server that ignores Range and always sends the whole package
        server.createContext("/whole.apk", exchange -> {
            exchange.sendResponseHeaders(200, SIZE);
            try (OutputStream out = exchange.getResponseBody()) {
                for (int i = 0; i < SIZE; i += 4096) {
                    out.write(payload, i, Math.min(4096, SIZE - i));
                    out.flush();
                    if (slow) Thread.sleep(60);
                }
            } catch (IOException | InterruptedException e) {
                // the client went away (paused)
            }
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        app = RuntimeEnvironment.getApplication();
        dir = app.getExternalFilesDir("download");
        ShadowStatFs.registerStats(dir, 100_000, 100_000, 100_000);
    }

    @After
    public void tearDown() throws Exception {
        for (ActivityController<?> screen : opened) screen.pause().stop().destroy();
        server.stop(0);
        forgetDownloads();
    }

    private static void forgetDownloads() throws Exception {
        DownloadManager.instance = null;
        DownloadTaskManager.instance = null;
        Field db = DownloadDataBase.class.getDeclaredField("instance");
        db.setAccessible(true);
        db.set(null, null);
    }

    @Test
    public void rowButtonDownloadsPausesResumesAndHandsThePackageToTheInstaller() throws Exception {
        // BTApp set the download folder when the app started
        assertEquals(dir.getAbsolutePath(), Constants2.appDownloadDir);
        String url = url("/game.apk");
        View row = gameRow(url, ByteString.of(payload).md5().hex());
        DownloadButton button = row.findViewById(R.id.btn_download);
        assertEquals("测试游戏", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("下载", buttonText(button));

        button.performClick();
        waitUntil(() -> buttonText(button).endsWith("%"));
        assertEquals(1, button.getState());
        // the new download is reported: the server keeps the game's report (ACTION_CREATE, 7)
        waitUntil(() -> String.valueOf(local.server.answer("stub/download/reports", Map.of("pfgameId", 7))).contains("downloadStatus=7"));

        button.performClick();
        waitUntil(() -> "暂停".equals(buttonText(button)));
        File file = new File(dir, DownloadTask.md5(url) + ".apk");
        assertTrue(file.length() > 0 && file.length() < SIZE);

        slow = false;
        button.performClick();
        waitUntil(() -> "安装".equals(buttonText(button)));
        assertEquals(SIZE, file.length());

        Intent install = null;
        for (int i = 0; i < 100 && install == null; i++) {
            idle();
            install = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("installer started", install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        Uri uri = install.getData();
        assertEquals("content", uri.getScheme());
        assertEquals(app.getPackageName() + ".fileprovider", uri.getAuthority());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("/download/" + file.getName(), uri.getPath());

        View record = recordRow();
        assertEquals("测试游戏", ((TextView) record.findViewById(R.id.nameText)).getText().toString());
        assertEquals("下载完成", ((TextView) record.findViewById(R.id.statusText)).getText().toString());
        assertEquals("安装", buttonText(record.findViewById(R.id.downloadButton)));
    }

    @Test
    public void packageFailingItsMd5CheckShowsFailedAndNeverReachesTheInstaller() throws Exception {
        slow = false;
        String url = url("/game.apk");
        DownloadButton button = gameRow(url, "ffffffffffffffffffffffffffffffff").findViewById(R.id.btn_download);

        button.performClick();
        waitUntil(() -> "文件有误，请重新下载-4".equals(toastText()));
        assertEquals(5, DownloadTaskManager.getInstance(app).findByUrl(url).getStatus());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertTrue(started == null || !Intent.ACTION_VIEW.equals(started.getAction()));

        View record = recordRow();
        assertEquals("下载失败，请重试", ((TextView) record.findViewById(R.id.statusText)).getText().toString());
        assertEquals("重试", buttonText(record.findViewById(R.id.downloadButton)));
    }

    @Test
    public void resumeFromAServerThatIgnoresTheRangeStillGivesAnInstallablePackage() throws Exception {
        String url = url("/whole.apk");
        DownloadButton button = gameRow(url, ByteString.of(payload).md5().hex()).findViewById(R.id.btn_download);
        File file = new File(dir, DownloadTask.md5(url) + ".apk");

        button.performClick();
        waitUntil(() -> buttonText(button).endsWith("%"));
        button.performClick();
        waitUntil(() -> "暂停".equals(buttonText(button)));
        assertTrue(file.length() > 0 && file.length() < SIZE);

        slow = false;
        button.performClick();
        waitUntil(() -> "安装".equals(buttonText(button)) || DownloadTaskManager.getInstance(app).findByUrl(url).getStatus() == 5);
        assertEquals("安装", buttonText(button));
        assertEquals(SIZE, file.length());
    }

    /** A "my games" row (as on the mine tab) for a game whose package is served by this test. */
    private View gameRow(String url, String md5) throws InterruptedException {
        // the task manager reads its database on its own thread before a task is added, as in the app
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        DownloadTaskManager.getInstance(app);
        for (Thread loader : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(loader) && loader.getName().startsWith("Thread-")) loader.join(20_000);
        }
        // DownloadManager copies the folder when its class first loads, once in this test JVM
        DownloadManager.downloadDir = Constants2.appDownloadDir;

        GameInfoResult.DataBean game = new GameInfoResult.DataBean();
        game.setGameId(7);
        game.setGameName("测试游戏");
        game.setGameNamePrefix("测试游戏");
        game.setDownloadUrl(url);
        game.setPackageName("com.example.game");
        game.setMd5code(md5);
        MyGameAdapter adapter = new MyGameAdapter(new MyGameAdapter.GameActionListener() {
            @Override
            public void onGameClick(GameInfoResult.DataBean bean, MyGameAdapter adapter) {
            }

            @Override
            public void onDownloadClick(GameInfoResult.DataBean bean, MyGameAdapter adapter) {
            }

            @Override
            public void onMoreClick(MyGameAdapter adapter) {
            }
        });
        adapter.setLoggedIn(true);
        adapter.setMainItems(Collections.singletonList(game));
        AppCompatActivity host = open(AppCompatActivity.class);
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        host.setContentView(list);
        idle();
        return list.getChildAt(0);
    }

    private <T extends android.app.Activity> T open(Class<T> screen) {
        ActivityController<T> controller = Robolectric.buildActivity(screen).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The first row of the download records screen. */
    private View recordRow() {
        DownloadActivity records = open(DownloadActivity.class);
        idle();
        RecyclerView list = records.findViewById(R.id.downloadList);
        assertEquals(1, list.getChildCount());
        return list.getChildAt(0);
    }

    /** The app's toasts show their own TextView. */
    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        return toast != null && toast.getView() instanceof TextView ? ((TextView) toast.getView()).getText().toString() : "";
    }

    private static String buttonText(View button) {
        return ((TextView) button.findViewById(R.id.download_status_text)).getText().toString();
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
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
