package com.dalsalor.yiyuan.main.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.dalsalor.yiyuan.main.login.ScreenReads.smsCode;
import static com.dalsalor.yiyuan.main.login.ScreenReads.texts;
import static com.dalsalor.yiyuan.main.login.ScreenReads.toastText;
import static stub.appapi.LocalServerRule.idleUntil;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.dalsalor.yiyuan.main.login.activity.PhoneAuthActivity;
import com.dalsalor.yiyuan.main.login.activity.PhoneLoginActivity;
import com.dalsalor.yiyuan.main.user.activity.AccountSafeActivity;
import com.dalsalor.yiyuan.main.user.activity.SettingActivity;
import com.dalsalor.yiyuan.manager.UserManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import qsch.qtech.qtech.user.SessionUtils;
import stub.appapi.LocalServerRule;

/**
 * Logged out, the account page's login guard opens the one-click login; one-click login is not
 * available here, so the app falls back to the SMS login: the server sends a code, the user types it,
 * the server refuses a code it did not send and logs in with the one it sent: the session is saved and
 * the account page shows the server's user.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginFlowTest {
    @Rule
    public LocalServerRule local = new LocalServerRule();

    private final List<ActivityController<?>> opened = new ArrayList<>();

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> screen : opened) screen.pause().stop().destroy();
        SessionUtils.logout(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loginGuardFallsBackToSmsLoginAndTheAccountPageShowsTheUser() throws Exception {
        SessionUtils.logout(RuntimeEnvironment.getApplication());
        SettingActivity settings = open(SettingActivity.class, null);
        settings.onItemClick(0);
        Intent auth = shadowOf(settings).getNextStartedActivity();
        assertEquals(PhoneAuthActivity.class.getName(), auth.getComponent().getClassName());

        PhoneAuthActivity oneClick = open(PhoneAuthActivity.class, auth);
        assertTrue(oneClick.isFinishing());
        PhoneLoginActivity sms = open(PhoneLoginActivity.class, shadowOf(oneClick).getNextStartedActivity());

        sms.binding.phoneEdit.setText("1380000000");
        assertFalse("a 10-digit number sends no code", sms.binding.getSmsText.isClickable());
        sms.binding.phoneEdit.setText("13800000001");
        sms.binding.protocolLayout.protocolCheckBox.performClick();
        sms.binding.getSmsText.performClick();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("发送成功", toastText());

        String code = smsCode(local.server, "13800000001");
        sms.binding.phoneCodeView.inputEdit.setText(code.charAt(0) == '9' ? "0" + code.substring(1) : "9" + code.substring(1));
        idleUntil(() -> !"发送成功".equals(toastText()));
        assertEquals("a code the server did not send", "验证码错误", toastText());
        assertFalse(SessionUtils.isLoggedIn());

        for (int i = 0; i < 4; i++) {
            sms.binding.phoneCodeView.inputEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        }
        sms.binding.phoneCodeView.inputEdit.setText(code);
        idleUntil(sms::isFinishing);

        assertEquals("登录成功", toastText());
        assertTrue(SessionUtils.isLoggedIn());
        assertEquals(SessionUtils.getToken(), new UserManager().getLoginData().getToken());

        settings.onItemClick(0);
        AccountSafeActivity account = open(AccountSafeActivity.class, shadowOf(settings).getNextStartedActivity());
        List<String> texts = texts(account.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("xiaoyu"));
        assertTrue(texts.toString(), texts.contains("138****0001"));
    }
}
