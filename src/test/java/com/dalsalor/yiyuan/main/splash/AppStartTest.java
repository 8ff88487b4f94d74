package com.dalsalor.yiyuan.main.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static com.dalsalor.yiyuan.main.home.Screens.shows;
import static com.dalsalor.yiyuan.main.home.Screens.tap;
import static com.dalsalor.yiyuan.main.home.Screens.texts;
import static com.dalsalor.yiyuan.main.home.Screens.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Xml;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import app.core.common.helper.GiftTipHelper;
import com.dalsalor.common.db.db.DownloadDataBase;
import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.init.InitModel;
import com.dalsalor.yiyuan.dialog.LaunchGameActDialog;
import com.dalsalor.yiyuan.dialog.LaunchGameDialog;
import com.dalsalor.yiyuan.dialog.SplashTipDialog;
import com.dalsalor.yiyuan.dialog.UpdateApkDialog;
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity;
import com.dalsalor.yiyuan.main.home.Screens;
import com.dalsalor.yiyuan.main.home.activity.MainActivity;
import com.dalsalor.yiyuan.manager.InitDataManager;
import com.dalsalor.yiyuan.utils.FloatViewUtil;
import com.welvezo.youxiaofugdtyz01.R;

import org.junit.Before;
import org.simple.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParserFactory;

import qsch.qtech.qtech.for_.download.DownloadManager;
import qsch.qtech.qtech.for_.download.DownloadTaskManager;
import qsch.qtech.qtech.user.KeyValueStore;
import qsch.qtech.sq.analytics.Constants2;
import stub.appapi.LocalServerRule;

/**
 * Starts the app from its launcher against the local stand-in server: the splash screen shows the
 * protocol dialog; declining closes the app; agreeing runs the init flow and opens MainActivity, whose
 * five tabs each show their content from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** Xml.parse runs on the device's native Expat, which the JVM lacks; the JDK's SAX parser reads it here (every test: robolectric.properties). */
    @Implements(Xml.class)
    public static class ShadowXml {
        @Implementation
        protected static void parse(InputStream in, Xml.Encoding encoding, ContentHandler handler) throws Exception {
            SAXParserFactory factory = SAXParserFactory.newDefaultInstance();
            factory.setNamespaceAware(true);
            XMLReader reader = factory.newSAXParser().getXMLReader();
            reader.setContentHandler(handler);
            InputSource source = new InputSource(in);
            source.setEncoding(encoding.name().replace('_', '-'));
            reader.parse(source);
        }
    }

    @Rule
    public LocalServerRule local = new LocalServerRule();

    @Before
    public void freshStart() throws Exception {
        Screens.freshStart();
        forgetEarlierScreens();
    }

    /**
     * A fresh start's event bus, process-wide here, holds no screen of an earlier test: home tabs those tests left
     * open would take this start's popup call, or rebuild their pages when the user changes and offer its game
     * on their own screen.
     */
    private static void forgetEarlierScreens() throws ReflectiveOperationException {
        Field subscriptions = EventBus.class.getDeclaredField("subscriptions");
        subscriptions.setAccessible(true);
        for (Object subscription : (List<?>) subscriptions.get(EventBus.getDefault())) {
            Field field = subscription.getClass().getDeclaredField("subscriber");
            field.setAccessible(true);
            Object subscriber = field.get(subscription);
            // nothing of this test is open yet: each screen listening is an earlier test's (a detached fragment too)
            if (subscriber instanceof Activity || subscriber instanceof Fragment || subscriber instanceof Dialog) {
                EventBus.getDefault().unregister(subscriber);
            }
        }
    }

    /** The splash screen of a first start, waiting on its protocol dialog. */
    private static Dialog protocolDialogOf(SplashActivity splash) throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("protocol dialog shown", dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void decliningTheProtocolFinishesTheApp() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        protocolDialogOf(splash).findViewById(R.id.disagreeText).performClick();

        assertTrue(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void agreeingToTheProtocolOpensMainActivityWhoseTabsShowTheirContent() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        protocolDialogOf(splash).findViewById(R.id.agreeText).performClick();

        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertNotNull("MainActivity started", next[0]);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next[0]).setup();
        MainActivity main = controller.get();
        View root = main.getWindow().getDecorView();
        // home: the templates' pages and the recommended page's first banner
        waitFor(() -> shows(root, "星海远征 全新赛季"));
        assertTrue(texts(root).toString(), shows(root, "推荐", "排行", "新游", "星海远征 全新赛季"));
        assertTrue(texts(root).toString(), shows(root, "首页", "找游戏", "福利", "我的", "社区"));

        // classify: the featured page (switch type 1) with the server's cards
        main.mBinding.classifyNavLayout.performClick();
        waitFor(() -> shows(root, "精选", "轻松休闲", "萌宠农场"));
        assertTrue(texts(root).toString(), shows(root, "精选", "分类", "轻松休闲", "萌宠农场"));

        // welfare: the welfare centre page
        main.mBinding.welfareNavLayout.performClick();
        waitFor(() -> shown(root, WebView.class) != null);
        WebView web = shown(root, WebView.class);
        assertNotNull("welfare page shown", web);
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("/welfare/center"));

        // mine: a new user is asked to log in to see their games (the server's recommended ones beside) and circles,
        // which lie below the games: the user scrolls down to them
        main.mBinding.mineNavLayout.performClick();
        waitFor(() -> shows(root, "登录查看我的游戏", "萌宠农场"));
        assertTrue(texts(root).toString(), shows(root, "登录查看我的游戏", "萌宠农场"));
        ((NestedScrollView) main.findViewById(R.id.vg_scroll_content).getParent()).fullScroll(View.FOCUS_DOWN);
        waitFor(() -> shows(root, "登录查看我的圈子"));
        assertTrue(texts(root).toString(), shows(root, "登录查看我的圈子"));

        // community: the configuration turns the fifth tab into the community, with its pages
        assertTrue(main.mBinding.communityNavLayout.isShown());
        main.mBinding.communityNavLayout.performClick();
        waitFor(() -> shows(root, "关注", "推荐", "圈子"));
        assertTrue(texts(root).toString(), shows(root, "关注", "推荐", "圈子"));

        controller.pause().stop().destroy();
    }

    @Test
    public void aUserWhoAgreedToAnOlderProtocolIsShownTheUpdateAndGoesOnAfterAgreeing() throws Exception {
        KeyValueStore.saveInt(RuntimeEnvironment.getApplication(), SplashTipDialog.KEY_PROTOCOL_VERSION, 2);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = protocolDialogOf(splash);
        String shown = texts(dialog.getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains("《服务协议》") && shown.contains("同意"));
        dialog.findViewById(R.id.titleText).performClick();

        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(3, KeyValueStore.getInt2(splash, SplashTipDialog.KEY_PROTOCOL_VERSION, -1));
    }

    @Test
    public void aSpreadInstallIsOfferedItsGameWhichDownloadsWhosePlayButtonOpensItAndWhoseCloseClosesTheOffer() throws Exception {
        // the server runs a spread campaign for game 1001 (user/init names it); this install shows no gift tip
        runTheCampaign("stub/spread/start", false);
        try {
            // the home tab offers the campaign's game, which only its buttons close
            ActivityController<MainActivity> controller = startToTheOffer(LaunchGameDialog.class);
            MainActivity main = controller.get();
            Dialog offer = ShadowDialog.getLatestDialog();
            View sheet = offer.getWindow().getDecorView();
            waitFor(() -> shows(sheet, "星海远征", "下载", "进入游戏"));
            assertTrue(texts(sheet).toString(), shows(sheet, "星海远征", "下载", "进入游戏"));
            // without the tip its download of the game's package starts by itself, reported to the server
            waitFor(() -> String.valueOf(local.server.answer("stub/download/reports", Map.of("pfgameId", 1001))).contains("downloadStatus=7"));
            assertNotNull(DownloadTaskManager.getInstance(main).findByGameId(1001));
            offer.onBackPressed();
            assertTrue(offer.isShowing());

            // its play button opens the game's page (the page's tap debounce is process-wide; each test's clock starts anew)
            GameInfoActivity.lastClickTime = 0;
            tap(sheet, "进入游戏");
            Intent game = shadowOf(main).getNextStartedActivity();
            assertEquals(GameInfoActivity.class.getName(), game.getComponent().getClassName());
            assertEquals(1001, game.getIntExtra(GameInfoActivity.GAMEID, 0));

            // with the gift tip hidden, its close closes it
            assertFalse(offer.findViewById(R.id.ivTip).isShown());
            ArrayList<View> close = new ArrayList<>();
            sheet.findViewsWithText(close, "关闭", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            close.get(0).performClick();
            assertFalse(offer.isShowing());
            controller.pause().stop().destroy();
        } finally {
            forgetTheCampaign();
        }
    }

    @Test
    public void aLaunchActOffersItsGameWhoseCardOpensTheGamesPage() throws Exception {
        // the server runs an act campaign for game 1001; the gift tip keeps its download from starting by itself
        runTheCampaign("stub/spread/act", true);
        try {
            ActivityController<MainActivity> controller = startToTheOffer(LaunchGameActDialog.class);
            MainActivity main = controller.get();
            Dialog offer = ShadowDialog.getLatestDialog();
            View sheet = offer.getWindow().getDecorView();
            waitFor(() -> shows(sheet, "星海远征"));

            // a finger on the game's name opens the game's page
            GameInfoActivity.lastClickTime = 0;
            touch(offer.findViewById(R.id.alwaysMarqueeTextView));
            Intent game = shadowOf(main).getNextStartedActivity();
            assertEquals(GameInfoActivity.class.getName(), game.getComponent().getClassName());
            assertEquals(1001, game.getIntExtra(GameInfoActivity.GAMEID, 0));
            offer.dismiss();
            controller.pause().stop().destroy();
        } finally {
            forgetTheCampaign();
        }
    }

    /** Agrees to the start's terms and opens the main screen; off Wi-Fi the update offer comes first: it is put off. */
    private static ActivityController<MainActivity> startToTheOffer(Class<? extends Dialog> offer) throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        protocolDialogOf(splash).findViewById(R.id.agreeText).performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next[0]).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateApkDialog || offer.isInstance(ShadowDialog.getLatestDialog()));
        if (ShadowDialog.getLatestDialog() instanceof UpdateApkDialog) {
            ShadowDialog.getLatestDialog().findViewById(R.id.laterButton).performClick();
        }
        waitFor(() -> offer.isInstance(ShadowDialog.getLatestDialog()));
        return controller;
    }

    private InitModel initBefore;
    private boolean initSuccBefore;

    /** The server runs a campaign (its path) for game 1001, with the gift tip shown or not. */
    private void runTheCampaign(String path, boolean giftTip) {
        local.server.answer(path, Map.of("gameId", 1001));
        KeyValueStore.saveBoolean(Constants2.showGiftTipKey, giftTip);
        initBefore = InitDataManager.INSTANCE.getInitModel();
        initSuccBefore = BTApp.isInitSucc;
    }

    /** The campaign's init, game, float and downloads are process-wide: the next test starts without them. */
    private void forgetTheCampaign() throws ReflectiveOperationException {
        dropTheFloat();
        InitDataManager.INSTANCE.updateInitModel(initBefore != null ? initBefore : new InitModel());
        BTApp.isInitSucc = initSuccBefore;
        GiftTipHelper.INSTANCE.setCurrentGiftBean(null);
        DownloadManager.instance = null;
        DownloadTaskManager.instance = null;
        Field db = DownloadDataBase.class.getDeclaredField("instance");
        db.setAccessible(true);
        db.set(null, null);
    }

    /** The home tab's float of the campaign's game, process-wide, lets go of the window of an earlier start. */
    private static void dropTheFloat() throws ReflectiveOperationException {
        Field view = FloatViewUtil.class.getDeclaredField("floatView");
        view.setAccessible(true);
        view.set(FloatViewUtil.Companion.getInstance(), null);
    }

    /** A finger's tap on the middle of the view, handed to its window as the screen does. */
    private static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first shown view of the type below the view. */
    private static <T extends View> T shown(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = shown(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
