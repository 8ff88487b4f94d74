package com.dalsalor.yiyuan.main.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.util.Xml;
import android.view.View;

import com.dalsalor.yiyuan.main.home.activity.MainActivity;
import com.welvezo.youxiaofugdtyz01.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;

import javax.xml.parsers.SAXParserFactory;

import stub.appapi.StubServer;

/**
 * Starts the app from its launcher against the local stand-in server: the splash screen shows the
 * protocol dialog, the user agrees, the init flow runs and MainActivity opens with its tab bar.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppStartTest.ShadowXml.class)
public class AppStartTest {

    /** Xml.parse runs on the device's native Expat, which the JVM lacks; the JDK's SAX parser reads it here. */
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

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0, 0, InetAddress.getByName("127.0.0.1"))) {
            port = socket.getLocalPort();
        }
        System.setProperty("appapi.port", String.valueOf(port));
        server = new StubServer(StubServer.dataFile());
        server.start(port);
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("appapi.port");
    }

    /** Idles the main looper until the condition holds; network answers arrive on other threads. */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void agreeingToTheProtocolOpensMainActivityWithItsTabs() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("protocol dialog shown", dialog);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.agreeText).performClick();

        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertNotNull("MainActivity started", next[0]);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View tabBar = main.findViewById(R.id.home_bottom_bar);
        assertNotNull(tabBar);
        assertEquals(View.VISIBLE, tabBar.getVisibility());
    }
}
