package com.dalsalor.yiyuan.main.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

import qsch.qtech.qtech.user.SessionUtils;
import wendu.dsbridge.DWebView;

/**
 * The web screens load their page with the JS bridge registered under "1Yuan", and a page's call
 * through the bridge answers from the app's state: the logged-in user, the device, installed games.
 */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {
    private static final String PAGE = "https://pages.example/activity/index.html";

    @After
    public void logout() {
        SessionUtils.logout(RuntimeEnvironment.getApplication());
    }

    @Test
    public void webActivityPageAsksTheBridgeForTheUserAndInstalledGames() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoginData login = new LoginData();
        login.setToken("token-9");
        login.setYyToken("yy-9");
        SessionUtils.saveLoginData(app, login);
        UserData user = new UserData();
        user.setId("42");
        user.setNickname("小明");
        SessionUtils.saveUserData(user);
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        shadowOf(app.getPackageManager()).installPackage(game);

        AppCompatActivity before = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WebActivity.jump(before, PAGE);
        Intent next = shadowOf(before).getNextStartedActivity();
        assertNotNull(next);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DWebView view = web.mBinding.webView;
        assertEquals(PAGE, shadowOf(view).getLastLoadedUrl());

        JSONObject answer = call(view, "1Yuan.getUser", "{}");
        assertEquals(0, answer.getInt("code"));
        assertEquals("小明", answer.getJSONObject("data").getString("nickname"));
        assertEquals("42", answer.getJSONObject("data").getString("id"));
        assertEquals("token-9", answer.getJSONObject("data").getString("token"));
        assertEquals(1, call(view, "1Yuan.isGameInstalled", "{\"packageName\":\"com.example.game\"}").getInt("data"));
        assertEquals(0, call(view, "1Yuan.isGameInstalled", "{\"packageName\":\"com.example.other\"}").getInt("data"));
    }

    @Test
    public void h5WebActivityLoadsItsPageWithTheBridgeThatAnswersTheDevice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppCompatActivity before = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        H5WebActivity.jump(before, PAGE, null);
        Intent next = shadowOf(before).getNextStartedActivity();
        assertNotNull(next);
        H5WebActivity web = Robolectric.buildActivity(H5WebActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DWebView view = web.mBinding.discountGameWebView;
        assertEquals(PAGE, shadowOf(view).getLastLoadedUrl());

        JSONObject device = call(view, "1Yuan.getDevice", "{}").getJSONObject("data");
        assertEquals(app.getPackageName(), device.getString("packageName"));
        assertEquals(1, device.getInt("os"));
    }

    /** What the page's script does: DSBridge's call(method, {"data": args}) on the "_dsbridge" interface. */
    private static JSONObject call(DWebView view, String method, String args) throws Exception {
        Object bridge = shadowOf(view).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        return new JSONObject((String) call.invoke(bridge, method, "{\"data\":" + args + "}"));
    }
}
