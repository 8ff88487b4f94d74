package com.dalsalor.yiyuan.main.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.dalsalor.yiyuan.main.game.viewmodel.GameDetailInfoVM;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import stub.appapi.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The game detail page's view model loads a game's detail from the app's server (the local
 * stand-in) and hands it to the screen through its data.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GameDetailInfoVMTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty("appapi.port", String.valueOf(port));
        server = new StubServer(StubServer.dataFile());
        server.start(port);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("appapi.port");
    }

    @Test
    public void detailOfAGameIsLoadedFromTheServer() throws Exception {
        GameDetailInfoVM vm = new GameDetailInfoVM();
        List<GameInfoResult> shown = new ArrayList<>();
        List<String> errors = new ArrayList<>();
        vm.getData().observeForever(shown::add);

        vm.fetchGameDetail(errors::add, 1001);

        long end = System.currentTimeMillis() + 10_000;
        while (shown.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, shown.size());
        GameInfoResult result = shown.get(0);
        assertTrue(errors.toString(), errors.isEmpty());
        assertEquals(0, result.getCode());
        assertNotNull(result.getData());
        assertEquals(1001, result.getData().getGameId());
        assertEquals("星海远征", result.getData().getGameName());
    }
}
