package com.dalsalor.yiyuan.main.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stub.appapi.OnScreen.texts;
import static stub.appapi.OnScreen.waitFor;
import static stub.appapi.OnScreen.withText;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.databinding.DialogGiftTipKnowBinding;
import com.dalsalor.yiyuan.dialog.GiftGuideTipKnowDialog;
import com.dalsalor.yiyuan.main.gift.activity.GiftMainActivity;
import com.dalsalor.yiyuan.main.gift.activity.MyGiftListActivity;
import com.dalsalor.yiyuan.main.login.activity.PhoneAuthActivity;
import com.welvezo.youxiaofugdtyz01.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import stub.appapi.LocalServerRule;
import stub.appapi.OnScreen;

import qsch.qtech.qtech.for_.download.DownloadTaskManager;
import qsch.qtech.qtech.user.KeyValueStore;
import qsch.qtech.qtech.user.SessionUtils;

/**
 * Gift codes: a game's page opens its gift list; claiming a gift shows the code the server gives for
 * it, copying puts it on the clipboard, and the gift then shows as claimed, in the list and in its
 * detail with its code, and in my gifts with its expiry date; a gift claimed before is refused; a recharge
 * gift of a downloaded game asks to open the game. The gift guide tip over the list closes on its button and is not
 * shown again.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftCodesTest {

    @Rule
    public LocalServerRule local = new LocalServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private final OnScreen screens = new OnScreen();

    @Before
    public void loggedIn() {
        ShadowChoreographer.setPaused(true);
        OnScreen.logIn("token-gift", null);
    }

    @After
    public void cleanUp() {
        screens.closeAll();
    }

    @Test
    public void claimedGiftShowsItsCodeCopiesItAndShowsAsClaimed() throws Exception {
        AppCompatActivity gamePage = screens.open(AppCompatActivity.class, null);
        GiftMainActivity.GiftMainLauncher.start(gamePage, 1001, "星海远征");
        GiftMainActivity gifts = screens.next(gamePage, GiftMainActivity.class);
        waitFor(() -> texts(gifts).contains("舰长礼包"));
        assertTrue(texts(gifts).contains("能量块x50"));

        withText(gifts.getWindow().getDecorView(), "领取").performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog codeDialog = ShadowDialog.getLatestDialog();
        assertTrue(OnScreen.texts(codeDialog.getWindow().getDecorView()).contains("礼包码  XH-CAP-001"));
        codeDialog.findViewById(R.id.copyButton).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("XH-CAP-001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(codeDialog.isShowing());

        // the list reloads: the gift is claimed; its detail shows the code it gave
        waitFor(() -> texts(gifts).contains("已领"));
        assertFalse(texts(gifts).contains("领取"));
        ((View) withText(gifts.getWindow().getDecorView(), "舰长礼包").getParent()).performClick();
        waitFor(() -> texts(gifts).contains("XH-CAP-001"));
        assertNotNull(withText(gifts.getWindow().getDecorView(), "已领取"));
        assertFalse(gifts.findViewById(R.id.get).isEnabled());

        // my gifts list it with its code, valid until the gift's expiry date
        gifts.findViewById(R.id.history).performClick();
        MyGiftListActivity mine = screens.next(gifts, MyGiftListActivity.class);
        waitFor(() -> texts(mine).contains("有效期至  2030-06-30"));
        assertTrue(texts(mine).toString(), texts(mine).containsAll(Arrays.asList("XH-CAP-001", "有效期至  2030-06-30")));
    }

    /** The game's gift list, opened from the game's page. */
    private GiftMainActivity giftList() throws Exception {
        AppCompatActivity gamePage = screens.open(AppCompatActivity.class, null);
        GiftMainActivity.GiftMainLauncher.start(gamePage, 1001, "星海远征");
        GiftMainActivity gifts = screens.next(gamePage, GiftMainActivity.class);
        waitFor(() -> texts(gifts).contains("领取"));
        return gifts;
    }

    @Test
    public void rechargeGiftAsksToOpenTheDownloadedGame() throws Exception {
        DownloadTaskManager.instance = null;
        // the manager's loader thread resets an uninstalled package's status 3, so it runs to its end first
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        DownloadTaskManager.getInstance(app);
        for (Thread loader : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(loader) && loader.getName().startsWith("Thread-")) loader.join(20_000);
        }
        AppCompatActivity gamePage = screens.open(AppCompatActivity.class, null);
        GiftMainActivity.GiftMainLauncher.start(gamePage, 1002, "剑影江湖");
        GiftMainActivity gifts = screens.next(gamePage, GiftMainActivity.class);
        waitFor(() -> texts(gifts).contains("月卡礼包"));
        // the game is downloaded and installed (status 3), then uninstalled
        DownloadEntity game = new DownloadEntity();
        game.setGameId(1002);
        game.setKey("key-1002");
        game.setPackageName("com.example.jianying");
        game.setStatus(3);
        DownloadTaskManager.getInstance(app).addTask(game);

        ((View) withText(gifts.getWindow().getDecorView(), "月卡礼包").getParent()).findViewById(R.id.titleText).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        View open = ask.findViewById(R.id.confirmButton);
        waitFor(open::hasOnClickListeners);
        open.performClick();
        assertTrue(OnScreen.toasts().toString(), OnScreen.toasts().contains("游戏已卸载，请重新下载"));
        assertFalse(ask.isShowing());
    }

    @Test
    public void loggedOutClaimOpensTheLoginAndGivesNoCode() throws Exception {
        SessionUtils.logout(app);
        GiftMainActivity gifts = giftList();

        withText(gifts.getWindow().getDecorView(), "领取").performClick();
        screens.next(gifts, PhoneAuthActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(texts(gifts).contains("领取"));
    }

    @Test
    public void giftWhoseCodesAreGoneShowsTheServersMessage() throws Exception {
        GiftMainActivity gifts = giftList();
        // two other players take the gift's last codes meanwhile
        for (String[] other : new String[][]{{"xiaoyu", "fish2024"}, {"ajie", "sword88"}}) {
            local.server.answer("user/applogin/username/new", Map.of("username", other[0], "password", other[1]));
            local.server.answer("gift/receiveGift", Map.of("giftId", "3003"));
        }
        local.server.answer("user/applogin/username/new", Map.of("username", "wanjia9000", "password", "pw9000"));

        withText(gifts.getWindow().getDecorView(), "领取").performClick();
        waitFor(() -> OnScreen.toasts().contains("礼包已领完"));
        assertTrue(OnScreen.toasts().toString(), OnScreen.toasts().contains("礼包已领完"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void giftClaimedBeforeIsRefusedAndMyGiftsHoldOneCode() throws Exception {
        GiftMainActivity gifts = giftList();
        // the user claims it meanwhile elsewhere; this list still offers it
        local.server.answer("gift/receiveGift", Map.of("giftId", "3003"));

        withText(gifts.getWindow().getDecorView(), "领取").performClick();
        waitFor(() -> OnScreen.toasts().contains("您已领取过该礼包"));
        assertTrue(OnScreen.toasts().toString(), OnScreen.toasts().contains("您已领取过该礼包"));
        assertNull(ShadowDialog.getLatestDialog());
        ((View) withText(gifts.getWindow().getDecorView(), "领取记录").getParent()).performClick();
        MyGiftListActivity mine = screens.next(gifts, MyGiftListActivity.class);
        waitFor(() -> texts(mine).contains("XH-CAP-001"));
        assertFalse(texts(mine).toString(), texts(mine).contains("XH-CAP-002"));
    }

    @Test
    public void giftGuideTipClosesOnItsButtonAndIsNotShownAgain() throws Exception {
        GiftMainActivity gifts = giftList();
        KeyValueStore.saveBoolean("is_first_open_gift", true);
        boolean[] known = {false};
        GiftGuideTipKnowDialog tip = new GiftGuideTipKnowDialog(gifts);
        tip.setBinding(DialogGiftTipKnowBinding.inflate(tip.getLayoutInflater()));
        tip.setListener(() -> known[0] = true);
        tip.show();

        tip.getBinding().knowButton.performClick();
        assertTrue(known[0]);
        assertFalse(tip.isShowing());
        assertFalse(KeyValueStore.getBoolean("is_first_open_gift", true));
    }
}
