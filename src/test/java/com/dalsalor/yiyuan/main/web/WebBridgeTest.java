package com.dalsalor.yiyuan.main.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalsalor.common.db.db.DownloadDataBase;
import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.dialog.WebDialog;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.game.sdk.SDKAppService;
import com.game.sdk.bean.UserInfoBean;
import com.game.sdk.helper.Settings;
import com.game.sdk.ui.FloatWebDialog;
import com.game.sdk.utils.Constants;
import com.game.sdk.utils.UserLoginUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.core.logic.web.WikiWebHelper;

import qsch.qtech.qtech.for_.download.DownloadTaskManager;
import qsch.qtech.qtech.user.SessionUtils;
import wendu.dsbridge.DWebView;

/**
 * The web screens load their page with the JS bridge registered under "1Yuan", and a page's call
 * through the bridge answers from the app's state: the logged-in user, the device, installed games,
 * a game's download.
 */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {
    private static final String PAGE = "https://pages.example/activity/index.html";
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void tearDown() throws Exception {
        // the screens observe the app's user, which outlives this test
        for (ActivityController<?> screen : opened) screen.pause().stop().destroy();
        SessionUtils.logout(RuntimeEnvironment.getApplication());
        // the user is cleared through the main looper (postValue)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        DownloadTaskManager.instance = null;
        Field db = DownloadDataBase.class.getDeclaredField("instance");
        db.setAccessible(true);
        db.set(null, null);
    }

    @Test
    public void webActivityPageAsksTheBridgeForTheUserInstalledGamesAndADownload() throws Exception {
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
        // the task manager reads its database on its own thread before a task is added, as in the app
        Set<Thread> running = Thread.getAllStackTraces().keySet();
        DownloadTaskManager tasks = DownloadTaskManager.getInstance(app);
        for (Thread loader : Thread.getAllStackTraces().keySet()) {
            if (!running.contains(loader) && loader.getName().startsWith("Thread-")) loader.join(20_000);
        }

        AppCompatActivity before = open(AppCompatActivity.class, null);
        WebActivity.jump(before, PAGE);
        Intent next = shadowOf(before).getNextStartedActivity();
        assertNotNull(next);
        WebActivity web = open(WebActivity.class, next);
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

        // the page asks for a game's download state and gets it through its handler: paused at 25%
        DownloadEntity paused = new DownloadEntity();
        paused.setGameId(9);
        paused.setKey("key-9");
        paused.setUrl("http://127.0.0.1/game9.apk");
        paused.setStatus(7);
        paused.setOffset(50);
        paused.setTotal(200);
        tasks.addTask(paused);
        String gameJson = "{\"gameId\":9,\"gameName\":\"游戏9\",\"downloadUrl\":\"http://127.0.0.1/game9.apk\","
                + "\"md5code\":\"abc\",\"gameIcon\":\"icon\",\"packageName\":\"com.example.game9\"}";
        call(view, "1Yuan.getGameDownStatus", new JSONObject().put("callHandler", "onDownStatus").put("actionType", 0)
                .put("params", gameJson).toString());
        String script = shadowOf(view).getLastEvaluatedJavascript();
        JSONObject message = new JSONObject(script.substring(script.indexOf("Native(") + 7, script.lastIndexOf(')')));
        assertEquals("onDownStatus", message.getString("method"));
        JSONObject state = new JSONArray(message.getString("data")).getJSONObject(0);
        assertEquals(3, state.getInt("status"));
        assertEquals(25, state.getInt("progress"));
    }

    @Test
    public void aPagesTitleLabelWithoutAColourShowsBesideTheTitleOnGrey() throws Exception {
        AppCompatActivity before = open(AppCompatActivity.class, null);
        WebActivity.jump(before, PAGE);
        Intent next = shadowOf(before).getNextStartedActivity();
        assertNotNull(next);
        WebActivity web = open(WebActivity.class, next);
        shadowOf(Looper.getMainLooper()).idle();

        call(web.mBinding.webView, "1Yuan.setLeftTittleStyle", "{\"status\":1,\"title\":\"新春活动\",\"label\":\"限时\"}");
        shadowOf(Looper.getMainLooper()).idle();
        TextView label = web.mBinding.titleLayout.getLayoutTitleBinding().titleLabel;
        assertEquals("新春活动", web.mBinding.titleLayout.getTitleText());
        assertEquals(View.VISIBLE, label.getVisibility());
        assertEquals("限时", label.getText().toString());
        assertEquals(Color.GRAY, ((GradientDrawable) label.getBackground()).getColor().getDefaultColor());
    }

    @Test
    public void h5WebActivityLoadsItsPageWithTheBridgeThatAnswersTheDevice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppCompatActivity before = open(AppCompatActivity.class, null);
        H5WebActivity.jump(before, PAGE, null);
        Intent next = shadowOf(before).getNextStartedActivity();
        assertNotNull(next);
        H5WebActivity web = open(H5WebActivity.class, next);
        shadowOf(Looper.getMainLooper()).idle();
        DWebView view = web.mBinding.discountGameWebView;
        assertEquals(PAGE, shadowOf(view).getLastLoadedUrl());

        JSONObject device = call(view, "1Yuan.getDevice", "{}").getJSONObject("data");
        assertEquals(app.getPackageName(), device.getString("packageName"));
        assertEquals(1, device.getInt("os"));
    }

    @Test
    public void aModalPageAskedForOverAnOpenWebDialogLoadsAsAModal() throws Exception {
        AppCompatActivity chat = open(AppCompatActivity.class, null);
        WebDialog.show(chat, PAGE, WikiWebHelper.TYPE_DEFAULT, "", TrackData.createTrackData("聊天", "wiki"));
        shadowOf(Looper.getMainLooper()).idle();

        // while the dialog shows that page, a modal page ("3") is asked for
        WebDialog.show(chat, "https://pages.example/notice.html", "3", "", TrackData.createTrackData("聊天", "notice"));
        shadowOf(Looper.getMainLooper()).idle();
        WebDialog shown = (WebDialog) ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertEquals("https://pages.example/notice.html?modalwebview=1", shadowOf(shown.binding.webView).getLastLoadedUrl());
    }

    @Test
    public void theSdkPayPageReadsTheTokenAndPayParamsButAnotherSitesPageInTheSameDialogDoesNot() throws Exception {
        UserInfoBean user = new UserInfoBean();
        user.setSdkToken("sdk-7");
        UserLoginUtils.getInstance().setUserInfoBean(user);
        SDKAppService.payParams = "{\"money\":\"6\"}";
        try {
            AppCompatActivity game = open(AppCompatActivity.class, null);
            FloatWebDialog pay = FloatWebDialog.showSDK(game, Constants.WEBVIEWURL + "/cp/recharge?miniGame=0",
                    Settings.create().isCenter("true").isClip(true).isPay(true).canFinishTouchOutside(false), true);
            WebView view = pay.webView;
            // the web view starts the pay page
            view.getWebViewClient().onPageStarted(view, shadowOf(view).getLastLoadedUrl(), null);
            Object bridge = shadowOf(view).getJavascriptInterface("YYSdk");
            assertEquals("sdk-7", sdkCall(bridge, "getToken"));
            assertEquals("{\"money\":\"6\"}", sdkCall(bridge, "getPayParams"));

            // a link on the page leads to another site, which the web view opens in the same dialog
            view.getWebViewClient().onPageStarted(view, "https://other.example/offer.html", null);
            assertEquals("", sdkCall(bridge, "getToken"));
            assertEquals("", sdkCall(bridge, "getPayParams"));
        } finally {
            UserLoginUtils.getInstance().setUserInfoBean(null);
            SDKAppService.payParams = "";
        }
    }

    /** What the SDK page's script does: YYSdk.name() on the "YYSdk" interface. */
    private static String sdkCall(Object bridge, String name) throws Exception {
        Method call = bridge.getClass().getMethod(name);
        call.setAccessible(true);
        return (String) call.invoke(bridge);
    }

    private <T extends android.app.Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** What the page's script does: DSBridge's call(method, {"data": args}) on the "_dsbridge" interface. */
    private static JSONObject call(DWebView view, String method, String args) throws Exception {
        Object bridge = shadowOf(view).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        return new JSONObject((String) call.invoke(bridge, method, "{\"data\":" + args + "}"));
    }
}
