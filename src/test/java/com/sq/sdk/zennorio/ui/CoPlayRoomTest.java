package com.sq.sdk.zennorio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.sq.sdk.zennorio.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import cloud.torteren.session.AppConfig2;
import cloud.torteren.session.CloudLauncher;
import cloud.torteren.session.CloudPhoneConfig;
import qsch.qtech.qtech.case_.cloud.CloudManager;
import stub.cloud.LocalCloudPlatform;

/**
 * Joining a live game opens the co-play room: the session reaches the engine stand-in, the room's
 * members (from the phone's signalling channel) fill the seats, and a chat text typed in the room
 * goes to the room and comes back into the message list; 全屏 turns the same room to landscape and keeps
 * the game, its chat and its float ball.
 */
@RunWith(RobolectricTestRunner.class)
public class CoPlayRoomTest {

    @Rule
    public LocalCloudPlatform platform = new LocalCloudPlatform();

    @Test
    public void joiningALiveGameOpensTheRoomWithItsMembersAndChat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CloudManager.getInstance().initSdk(app);

        // the SDK's launcher joins a shared session (method "join")
        Bundle session = new Bundle();
        session.putString("pkgName", "com.game.seven");
        session.putString("accessToken", "token-7");
        session.putString("secretKey", "key-7");
        session.putString("userPhoneId", "phone-7");
        session.putString("userId", "guest-9");
        session.putString("cloud_type", "cloudapp");
        session.putBoolean("useQueue", false);
        session.putInt("orientation", 1);
        CloudPhoneConfig config = new CloudPhoneConfig.Builder("token-7", "key-7", "com.game.seven").build();
        // the SDK keeps the session's config, as its connect does (the room's float ball reads it)
        ((AppConfig2) AppConfig2.getInstance()).launchParams = config;
        assertTrue(CloudLauncher.launch(app, config, session, null, "join"));

        Intent playerIntent = shadowOf(app).getNextStartedActivity();
        ActivityController<CloudPlayerActivity> player =
                Robolectric.buildActivity(CloudPlayerActivity.class, playerIntent).setup();
        idle();
        Intent roomIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(CloudJoinLivePlayActivity.class.getName(), roomIntent.getComponent().getClassName());
        assertTrue(player.get().isFinishing());

        ActivityController<CloudJoinLivePlayActivity> roomController =
                Robolectric.buildActivity(CloudJoinLivePlayActivity.class, roomIntent).setup();
        CloudJoinLivePlayActivity room = roomController.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the stream request names the phone's signalling channel, which the session opens
        waitFor(() -> !platform.signalOpens.isEmpty());
        assertTrue(platform.received("start"));
        assertTrue(platform.signalOpens.get(0).contains("userPhoneId=phone-7"));

        // the share links (the room's same-screen QR and copy, the player's link for the host) carry
        // none of the user's keys
        room.showShareDialog(room);
        ShadowDialog.getLatestDialog().findViewById(R.id.sq_copy_address).performClick();
        ClipboardManager clipboard = room.getSystemService(ClipboardManager.class);
        for (String link : new String[]{clipboard.getPrimaryClip().getItemAt(0).getText().toString(), player.get().buildShareUrl()}) {
            assertFalse(link, link.contains("token-7") || link.contains("key-7"));
        }
        ShadowDialog.getLatestDialog().dismiss();

        platform.sendToPhones("{\"action\":\"roomUpdateInfo\",\"members\":["
                + "{\"id\":0,\"uid\":\"host-1\",\"userID\":\"host-1\",\"nickname\":\"Anna\",\"role\":400,\"admin\":true},"
                + "{\"id\":1,\"uid\":\"guest-9\",\"userID\":\"guest-9\",\"nickname\":\"Bo\",\"role\":100},"
                + "{\"id\":2,\"uid\":\"guest-3\",\"userID\":\"guest-3\",\"nickname\":\"Cy\",\"role\":100}]}");
        waitFor(() -> "Anna".contentEquals(((TextView) room.findViewById(R.id.sq_live_im_master_nick)).getText()));
        List<String> seats = texts(room.findViewById(R.id.sq_live_im_consumer_avatar_list));
        assertTrue(seats.toString(), seats.contains("Bo") && seats.contains("Cy"));

        EditText input = room.findViewById(R.id.sq_live_im_input_text);
        input.setText("nice move");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("", input.getText().toString());
        waitFor(() -> texts(room.findViewById(R.id.sq_live_im_message_list)).contains("guest-9: nice move"));
        Thread.sleep(300);
        idle();
        // one line a message
        List<String> lines = texts(room.findViewById(R.id.sq_live_im_message_list));
        assertEquals(lines.toString(), 1, Collections.frequency(lines, "guest-9: nice move"));

        // 全屏 keeps the game on screen; once its bar has hidden (5 s), the float ball brings it back
        room.findViewById(R.id.sq_live_im_expend_btn).performClick();
        // the turn to landscape goes on in the same room, with its chat
        Resources resources = app.getResources();
        Configuration portrait = new Configuration(resources.getConfiguration());
        RuntimeEnvironment.setQualifiers("+land");
        roomController.configurationChange(resources.getConfiguration(), resources.getDisplayMetrics(),
                portrait.diff(resources.getConfiguration()));
        assertSame(room, roomController.get());
        assertTrue(texts(room.findViewById(R.id.sq_live_im_message_list_fullscreen)).contains("guest-9: nice move"));
        View bar = room.findViewById(R.id.sq_live_im_bottom_bar_fullscreen);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(room.findViewById(R.id.sq_cloudplay_video_container).isShown() && !bar.isShown());
        room.findViewById(R.id.sq_cloudplay_ctrl_panel_float).performClick();
        assertTrue(bar.isShown());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The texts the rows of a list draw. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            group.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            group.layout(0, 0, 1080, Math.max(group.getMeasuredHeight(), 1));
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(texts(group.getChildAt(i)));
            }
        }
        return out;
    }
}
