package com.dalsalor.yiyuan.main.game.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dalsalor.yiyuan.bean.cloud.DeviceBean;
import com.dalsalor.yiyuan.bean.cloud.ZennoRioResult;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.dialog.ModifyHookDeviceNameDialog;
import com.dalsalor.yiyuan.dialog.game.CloudOnHookGameListDialog;
import com.dalsalor.yiyuan.main.splash.SplashActivity;
import com.sq.sdk.zennorio.ui.CloudPlayerActivity;
import com.welvezo.youxiaofugdtyz01.R;
import com.zallevan.client.api.CloudAppClient;
import com.zallevan.client.queue.AcsQueueDialogActivity;
import com.zallevan.client.widget.BaseStartLoadingView;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;

import javax.imageio.ImageIO;
import kotlin.Unit;
import java.util.function.BooleanSupplier;

import qsch.qtech.qtech.case_.cloud.CloudManager;
import qsch.qtech.qtech.user.KeyValueStore;
import qsch.qtech.qtech.user.SessionUtils;
import stub.appapi.LocalServerRule;
import stub.cloud.LocalCloudPlatform;

/**
 * A cloud game started from the on-hook page: the page shows the server's devices, a running
 * device's card starts the session with the server's token and keys, the queue hands the turn, the
 * stream request opens the phone's signalling channel, the engine stand-in reaches "connected" and
 * the first frame (the loading screen goes), a touch on the player reaches the engine, one back press
 * reaches it as one BACK, and the float menu's exit control ends cloud play.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudOnHookStartTest {

    @Rule
    public LocalServerRule server = new LocalServerRule();
    @Rule
    public LocalCloudPlatform platform = new LocalCloudPlatform();

    @Test
    public void aRunningDevicesCardStartsTheGameInTheEngine() throws Exception {
        signInWithCloudSdk();

        ActivityController<CloudOnHookActivity> pageController = Robolectric.buildActivity(CloudOnHookActivity.class).setup();
        CloudOnHookActivity page = pageController.get();
        ViewPager2 pager = page.findViewById(R.id.viewPager);
        waitFor(() -> card(pager) != null && "云手机-7".contentEquals(
                ((TextView) card(pager).findViewById(R.id.tvDeviceName)).getText()));

        card(pager).findViewById(R.id.card_group).performClick();
        Intent playerIntent = waitForStarted(CloudPlayerActivity.class);
        assertEquals("cloud-token-7", playerIntent.getStringExtra("accessToken"));
        assertEquals("phone-7", playerIntent.getStringExtra("userPhoneId"));

        ActivityController<CloudPlayerActivity> playerController = Robolectric.buildActivity(CloudPlayerActivity.class, playerIntent).setup();
        CloudPlayerActivity player = playerController.get();
        // the session queues first; its turn offers "enter game"
        Intent turn = waitForStarted(AcsQueueDialogActivity.class);
        AcsQueueDialogActivity dialog = Robolectric.buildActivity(AcsQueueDialogActivity.class, turn).setup().get();
        dialog.findViewById(com.sq.sdk.zennorio.R.id.dialog_confirm).performClick();

        View loading = find(player.getWindow().getDecorView(), BaseStartLoadingView.class);
        assertNotNull(loading);
        waitFor(() -> !platform.signalOpens.isEmpty() && engineState(player).contains("\"state\":\"playing\""));
        assertTrue(platform.received("queueJoin"));
        assertTrue(platform.received("start"));
        assertTrue(platform.signalOpens.get(0).contains("userPhoneId=phone-7"));
        waitFor(() -> loading.getVisibility() != View.VISIBLE);

        View screen = playerView(player);
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 120f, 300f, 0);
        assertTrue(screen.dispatchTouchEvent(down));
        String state = engineState(player);
        assertTrue(state, state.contains("\"touches\":1"));
        assertTrue(state, state.contains("\"x\":120.0,\"y\":300.0"));
        assertTrue(state, state.contains("\"userPhoneId\":\"phone-7\""));
        // one back press goes to the cloud device as one BACK (down and up)
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        state = engineState(player);
        assertTrue(state, state.contains("\"keys\":2,\"lastKey\":{\"action\":1,\"code\":4}"));

        // the float menu's 返回APP asks first: its close button closes the dialog, its button returns to the app
        View backApp = player.getWindow().getDecorView().findViewById(R.id.sq_cloudplay_ctrl_panel_btn_holdstreaming);
        backApp.performClick();
        Dialog toApp = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        View close = toApp.findViewById(R.id.closeButton);
        assertTrue(toApp.isShowing() && close.getWidth() > 0 && close.getHeight() > 0);
        close.performClick();
        assertTrue(!toApp.isShowing());
        backApp.performClick();
        TextView openApp = toApp.findViewById(R.id.openAppButton);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(toApp.isShowing() && "返回APP".contentEquals(openApp.getText()) && openApp.getWidth() > 0);
        openApp.performClick();
        assertTrue(!toApp.isShowing());
        waitForStarted(SplashActivity.class);

        // back on the on-hook page the running device's card polls its screenshot: the picture is
        // stored where the card (game 1001) reads it
        platform.screenshot = png(8, 4);
        pageController.pause().resume();
        waitFor(() -> !KeyValueStore.getString4("1001", "").isEmpty());
        File stored = new File(KeyValueStore.getString4("1001", ""));
        assertTrue(stored.getPath(), stored.getName().equals("phone-7.png") && stored.length() == platform.screenshot.length);
        assertTrue(platform.received("captureScreenshot"));
        // the float menu's 退出游戏 ends cloud play
        TextView exit = player.getWindow().getDecorView().findViewById(R.id.sq_cloudplay_ctrl_panel_btn_exit);
        assertEquals("退出游戏", exit.getText().toString());
        exit.performClick();
        assertTrue(player.isFinishing());
        waitFor(() -> !CloudAppClient.isPlaying());
        // leaving the player releases its loading view, which the session's start config keeps
        playerController.destroy();
        pageController.destroy();
    }

    @Test
    public void switchingToAnotherGameWhileQueuedLeavesTheFirstQueue() throws Exception {
        // the platform keeps the user third in line
        platform.answers.put("queueJoin", new JSONObject().put("index", 3).put("queueToken", "queue-1"));
        platform.answers.put("queueQuery", new JSONObject().put("index", 3).put("queueToken", "queue-1"));
        signInWithCloudSdk();

        ActivityController<CloudOnHookActivity> pageController = Robolectric.buildActivity(CloudOnHookActivity.class).setup();
        ViewPager2 pager = pageController.get().findViewById(R.id.viewPager);
        waitFor(() -> card(pager) != null);
        card(pager).findViewById(R.id.card_group).performClick();
        Intent playerIntent = waitForStarted(CloudPlayerActivity.class);
        String game = playerIntent.getStringExtra("pkgName");
        ActivityController<CloudPlayerActivity> first = Robolectric.buildActivity(CloudPlayerActivity.class, playerIntent).setup();
        assertEquals("queuing", waitForStarted(AcsQueueDialogActivity.class).getStringExtra("handle"));
        first.pause().stop().destroy();

        // another game starts while the first is queued: the queue dialog offers to switch
        Robolectric.buildActivity(CloudPlayerActivity.class, new Intent(playerIntent).putExtra("pkgName", game + ".other")).setup();
        Intent offer = waitForStarted(AcsQueueDialogActivity.class);
        assertEquals("switch", offer.getStringExtra("handle"));
        AcsQueueDialogActivity dialog = Robolectric.buildActivity(AcsQueueDialogActivity.class, offer).setup().get();
        dialog.findViewById(com.sq.sdk.zennorio.R.id.dialog_cancel).performClick();
        waitFor(() -> platform.requests.stream().anyMatch(r -> r.startsWith("queueJoin ") && r.contains(game + ".other")));
        assertTrue(platform.requests.toString(), platform.requests.stream()
                .anyMatch(r -> r.startsWith("queueQuit ") && r.contains("\"pkgName\":\"" + game + "\"")));
    }

    /** A signed-in, real-name user with storage allowed and the cloud SDK started, as the app leaves it. */
    private static void signInWithCloudSdk() {
        Application app = RuntimeEnvironment.getApplication();
        LoginData login = new LoginData();
        login.setToken("app-token-1");
        login.setYyToken("yy-token-1");
        SessionUtils.saveLoginData(app, login);
        UserData user = new UserData();
        user.setAuth(true);
        SessionUtils.saveUserData(user);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        CloudManager.getInstance().initSdk(app);
    }

    @Test
    public void theGameListFindsAGameByItsPinyin() {
        ZennoRioResult king = new ZennoRioResult();
        king.setGameName("王者");
        ZennoRioResult star = new ZennoRioResult();
        star.setGameName("星海");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CloudOnHookGameListDialog list = new CloudOnHookGameListDialog(Arrays.asList(king, star), game -> Unit.INSTANCE);
        list.show(host.getSupportFragmentManager(), "games");
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) list.requireView().findViewById(R.id.search)).setText("wangzhe");
        assertEquals(1, ((RecyclerView) list.requireView().findViewById(R.id.rv)).getAdapter().getItemCount());
    }

    @Test
    public void theGameListClosesWhenItsScreenIsRecreated() {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        new CloudOnHookGameListDialog(Arrays.asList(new ZennoRioResult()), game -> Unit.INSTANCE).show(host.get().getSupportFragmentManager(), "games");
        shadowOf(Looper.getMainLooper()).idle();
        host.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(host.get().getSupportFragmentManager().findFragmentByTag("games"));
    }

    @Test
    public void aPageWhoseDeviceListFailedStaysOpenAndResumes() throws Exception {
        server.server.stop();
        ActivityController<CloudOnHookActivity> page = Robolectric.buildActivity(CloudOnHookActivity.class).setup();
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        page.pause().resume();
        assertTrue(!page.get().isFinishing());
        page.destroy();
    }

    private static byte[] png(int width, int height) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /** The current page of the device pager. */
    private static View card(ViewPager2 pager) {
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1920);
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        RecyclerView.ViewHolder holder = pages.findViewHolderForAdapterPosition(pager.getCurrentItem());
        return holder == null ? null : holder.itemView;
    }

    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Fragment playerFragment(CloudPlayerActivity player) {
        return player.getFragmentManager().findFragmentById(com.sq.sdk.zennorio.R.id.cloud_player_fragment_player);
    }

    private static View playerView(CloudPlayerActivity player) {
        View root = playerFragment(player).getView();
        View texture = root.findViewById(com.sq.sdk.zennorio.R.id.textureView);
        return texture.getVisibility() == View.VISIBLE ? texture : root.findViewById(com.sq.sdk.zennorio.R.id.surfaceView);
    }

    /** What the engine reports of this client, as the player's consumer dialog shows it. */
    private static String engineState(CloudPlayerActivity player) {
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        if (shown != null) shown.dismiss();
        playerFragment(player).getView().findViewById(com.sq.sdk.zennorio.R.id.tvProfile).performLongClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        return String.valueOf(shadowOf(dialog).getMessage());
    }

    @Test
    public void renamingADeviceAddsTheTypedTextAfterItsName() {
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        DeviceBean device = new DeviceBean();
        device.setDeviceName("云手机-7");
        String[] named = {null};
        ModifyHookDeviceNameDialog dialog = new ModifyHookDeviceNameDialog(activity, "云手机-7", device, name -> {
            named[0] = name;
            return kotlin.Unit.INSTANCE;
        });
        dialog.show();
        EditText field = dialog.findViewById(R.id.content);
        // typed at the cursor the dialog opens with
        field.getText().insert(field.getSelectionStart(), "号");
        dialog.findViewById(R.id.ok).performClick();
        assertEquals("云手机-7号", named[0]);
    }

    private static Intent waitForStarted(Class<?> activity) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 200; i++) {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null && activity.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
            if (next == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(50);
            }
        }
        throw new AssertionError("not started: " + activity.getSimpleName());
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }
}
