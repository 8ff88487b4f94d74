package com.dalsalor.yiyuan.main.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stub.appapi.LocalServerRule.idleUntil;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.core.common.web.setting.WebSettingHelper;
import app.core.helper.analytics.support.CustomerServiceHelper;
import qsch.qtech.qtech.user.SessionUtils;
import stub.appapi.LocalServerRule;
import wendu.dsbridge.DWebView;

/**
 * A page's customer service link is reloaded with the user's token only on the app's own hosts, and the
 * customer service desk is given the logged-in user's own token.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceLinkTest {
    private static final String OWN = "http://127.0.0.1/help?dalsalor_kefu_action=1";
    private static final String FOREIGN = "https://forum.other.com/help?dalsalor_kefu_action=1";

    @Rule
    public LocalServerRule local = new LocalServerRule();
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<?> screen : opened) screen.pause().stop().destroy();
        SessionUtils.logout(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void webScreensReloadOnlyTheOwnHostsServiceLinkWithTheToken() throws Exception {
        logIn();
        AppCompatActivity before = open(AppCompatActivity.class, null);
        WebActivity.jump(before, "http://127.0.0.1/help");
        WebActivity web = open(WebActivity.class, shadowOf(before).getNextStartedActivity());
        H5WebActivity.jump(before, "http://127.0.0.1/help", null);
        H5WebActivity h5 = open(H5WebActivity.class, shadowOf(before).getNextStartedActivity());
        WebSettingHelper helper = new WebSettingHelper();
        helper.bindWebView(new DWebView(before), before);

        checkServiceLink(web.mBinding.webView, web.webViewClient);
        checkServiceLink(h5.mBinding.discountGameWebView, h5.webViewClient);
        checkServiceLink(helper.webView, helper.webViewClient);
    }

    @Test
    public void serviceDeskGetsTheUsersOwnToken() throws Exception {
        logIn();
        Unicorn.initSdk();
        Unicorn.logout();
        CustomerServiceHelper.openKefuFromActivity(open(AppCompatActivity.class, null), "申诉找回");
        Field user = Unicorn.class.getDeclaredField("userInfo");
        user.setAccessible(true);
        idleUntil(() -> get(user) != null);
        assertEquals("9000", get(user).userId);
        assertEquals("t-7", get(user).authToken);
    }

    /** A foreign host's link is left to the page as it is; the own host's is reloaded with the token. */
    private void checkServiceLink(DWebView view, WebViewClient client) throws Exception {
        assertFalse(client.shouldOverrideUrlLoading(view, FOREIGN));
        assertTrue(client.shouldOverrideUrlLoading(view, OWN));
        String withToken = OWN + "&platformId=";
        idleUntil(() -> String.valueOf(shadowOf(view).getLastLoadedUrl()).startsWith(withToken));
        assertTrue(shadowOf(view).getLastLoadedUrl().endsWith("&token=o9000"));
    }

    private static YSFUserInfo get(Field user) {
        try {
            return (YSFUserInfo) user.get(null);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    private static void logIn() {
        Application app = RuntimeEnvironment.getApplication();
        LoginData login = new LoginData();
        login.setToken("t-7");
        SessionUtils.saveLoginData(app, login);
        UserData data = new UserData();
        data.setId("9000");
        SessionUtils.saveUserData(data);
    }

    private <T extends android.app.Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }
}
