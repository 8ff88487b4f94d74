package com.dalsalor.yiyuan.main.splash;

import static org.junit.Assert.assertEquals;
import static com.dalsalor.yiyuan.main.home.Screens.shows;
import static com.dalsalor.yiyuan.main.home.Screens.texts;
import static com.dalsalor.yiyuan.main.home.Screens.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.core.widget.NestedScrollView;

import com.dalsalor.yiyuan.dialog.SplashTipDialog;
import com.dalsalor.yiyuan.main.home.Screens;
import com.dalsalor.yiyuan.main.home.activity.MainActivity;
import com.welvezo.youxiaofugdtyz01.R;

import org.junit.Before;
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
import java.time.Duration;

import javax.xml.parsers.SAXParserFactory;

import qsch.qtech.qtech.user.KeyValueStore;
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
    public void freshStart() throws InterruptedException {
        Screens.freshStart();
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
