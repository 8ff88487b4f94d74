package qsch.qtech.qtech.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.BasePresenter;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.main.login.activity.PhoneAuthActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okio.Buffer;

/**
 * The rules the login/session and HTTP jobs rest on: what an API answer does to the login state,
 * the login guard, and the common request fields BasePresenter adds.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionRulesTest {

    private Application app;

    @Before
    public void loggedOut() {
        app = RuntimeEnvironment.getApplication();
        SessionUtils.logout(app);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void cleanUp() {
        SessionUtils.logout(app);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void logIn(String token, String userId) {
        LoginData data = new LoginData();
        data.setToken(token);
        SessionUtils.saveLoginData(app, data);
        UserData user = new UserData();
        user.setId(userId);
        SessionUtils.saveUserData(user);
    }

    // ---- API answers and the login state ----

    /**
     * A server answer with code 1001 (token expired), met on any call of the app's HTTP service, clears
     * the login.
     */
    @Test
    public void tokenExpiredAnswerClearsLogin() throws Exception {
        logIn("token-1", "42");
        assertEquals("42", BasePresenter.addGetParams(new HashMap<>()).get("userid"));

        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "{\"code\":1001,\"message\":\"token expired\"}".getBytes("UTF-8");
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("appapi.port", String.valueOf(server.getAddress().getPort()));
        try {
            BTApp.getInstances().getHttpServer().getMemberInfo(BasePresenter.buildPostBody(new HashMap<>())).blockingFirst();
        } finally {
            server.stop(0);
            System.clearProperty("appapi.port");
        }
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(SessionUtils.isLoggedIn());
        assertEquals("", SessionUtils.getToken());
    }

    /** Any other code, and answers that do not parse, leave the login alone and do not throw. */
    @Test
    public void otherCodesAndUnreadableAnswersKeepTheLogin() {
        logIn("token-2", "7");
        String[] answers = {"{\"code\":0}", "{\"code\":1002}", "", "not json", "{\"code\":\"x\"}"};
        for (String answer : answers) {
            SessionUtils.handleApiResponse(answer);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(answer, SessionUtils.isLoggedIn());
            assertEquals(answer, "token-2", SessionUtils.getToken());
            assertEquals(answer, "7", SessionUtils.getUserId());
        }
    }

    // ---- the login-required guard ----

    /** Logged out, the guard opens PhoneAuthActivity (passing close as "sdkjump"); logged in it opens nothing. */
    @Test
    public void loginGuardOpensPhoneAuthOnlyWhenLoggedOut() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        assertFalse(SessionUtils.ensureLoggedInAndNavigate(activity, true));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhoneAuthActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra("sdkjump", false));

        assertFalse(SessionUtils.ensureLogin(activity));
        assertFalse(shadowOf(activity).getNextStartedActivity().getBooleanExtra("sdkjump", true));

        logIn("token-3", "9");
        assertTrue(SessionUtils.ensureLogin(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    // ---- common request fields ----

    /**
     * The common fields replace caller entries of the same name and keep the others; expandJson is
     * URL-encoded for GET params but raw in a POST body; a user with an empty id sends no userid.
     */
    @Test
    public void commonFieldsOverrideCallerKeysAndExpandJsonIsEncodedOnlyForGet() throws Exception {
        logIn("token-4", "");
        String channelJson = SessionUtils.getChannelJson();

        Map<String, Object> get = new HashMap<>();
        get.put("os", 9);
        get.put("pageNo", 3);
        BasePresenter.addGetParams(get);
        assertEquals(1, get.get("os"));
        assertEquals(3, get.get("pageNo"));
        assertEquals(URLEncoder.encode(channelJson, "UTF-8"), get.get("expandJson"));
        assertEquals(get.get("guestId"), get.get("imei"));
        assertFalse(get.containsKey("userid"));

        Map<String, Object> post = new HashMap<>();
        post.put("clientType", 5);
        post.put("comment", "hi");
        Buffer buffer = new Buffer();
        BasePresenter.buildPostBody(post).writeTo(buffer);
        JSONObject body = new JSONObject(buffer.readUtf8());
        assertEquals(1, body.getInt("clientType"));
        assertEquals("hi", body.getString("comment"));
        assertEquals(channelJson, body.getString("expandJson"));
        assertFalse(body.has("userid"));
    }
}
