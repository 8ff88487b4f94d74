package com.dalsalor.yiyuan.main.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.dalsalor.yiyuan.main.login.ScreenReads.smsCode;
import static com.dalsalor.yiyuan.main.login.ScreenReads.texts;
import static com.dalsalor.yiyuan.main.login.ScreenReads.toastText;
import static stub.appapi.LocalServerRule.idleUntil;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.databinding.ActivityAccountSafeBindingImpl;
import com.dalsalor.yiyuan.dialog.FindPwdSuccDialog;
import com.dalsalor.yiyuan.dialog.LoginOutDialog;
import com.dalsalor.yiyuan.dialog.logout.LogoutConfirmDialog;
import com.dalsalor.yiyuan.main.login.activity.AccountLoginActivity;
import com.dalsalor.yiyuan.main.login.activity.AccountRegisteActivity;
import com.dalsalor.yiyuan.main.login.activity.GoGetPwdAuthActivity;
import com.dalsalor.yiyuan.main.login.activity.GoGetPwdInputActivity;
import com.dalsalor.yiyuan.main.user.activity.AccountSafeActivity;
import com.dalsalor.yiyuan.main.user.activity.BindPhoneActivity;
import com.dalsalor.yiyuan.main.user.activity.SettingActivity;
import com.dalsalor.yiyuan.main.user.activity.VerifyIDActivity;
import com.dalsalor.yiyuan.main.user.logout.activity.LogoutMainActivity;
import com.welvezo.youxiaofugdtyz01.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import qsch.qtech.qtech.user.SessionUtils;
import stub.appapi.LocalServerRule;

/**
 * Each account screen from where the user opens it, against the local server: its success (the
 * session it saves, the answer it shows) and the field rule its own code checks.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    @Rule
    public LocalServerRule local = new LocalServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<?> screen : opened) screen.pause().stop().destroy();
        SessionUtils.logout(app);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void passwordLoginNeedsBothFieldsAndSavesTheServersUser() throws Exception {
        AccountLoginActivity login = open(AccountLoginActivity.class, null);
        login.binding.etAccount.setText("xiaoyu");
        assertFalse(login.binding.btnLogin.isEnabled());

        login.binding.etPassword.setText("fish2024");
        assertTrue(login.binding.btnLogin.isEnabled());
        login.binding.btnLogin.performClick();
        idleUntil(login::isFinishing);

        assertEquals("登录成功", toastText());
        assertTrue(SessionUtils.isLoggedIn());
        assertEquals("小鱼", SessionUtils.getUserData().getNickname());
    }

    @Test
    public void registerRefusesAnEmptyPasswordAndLogsTheNewAccountIn() throws Exception {
        AccountRegisteActivity register = open(AccountRegisteActivity.class, null);
        // the server says whether registering asks for a captcha first (here it does not)
        idleUntil(() -> register.regCheckBean != null);
        register.binding.llProtocol.protocolCheckBox.performClick();
        register.binding.account.setText("newplayer");
        register.binding.registe.performClick();
        assertEquals("账号或密码不能为空", toastText());

        register.binding.password.setText("secret1");
        register.binding.registe.performClick();
        idleUntil(register::isFinishing);

        assertEquals("注册成功", toastText());
        assertTrue(SessionUtils.isLoggedIn());
        assertEquals("newplayer", SessionUtils.getUserName());
    }

    @Test
    public void passwordRecoveryNeedsTheCaptchaThenSetsThePasswordWithTheSmsCode() throws Exception {
        GoGetPwdInputActivity input = open(GoGetPwdInputActivity.class, null);
        input.binding.phoneEdit.setText("xiaoyu");
        input.binding.confirmButton.performClick();
        assertNull("no captcha, no next step", shadowOf(input).getNextStartedActivity());

        input.binding.codeEdit.setText("k7p2");
        input.binding.confirmButton.performClick();
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(input).getNextStartedActivity()) != null);
        assertEquals("13800000001", next[0].getStringExtra("phone"));

        GoGetPwdAuthActivity auth = open(GoGetPwdAuthActivity.class, next[0]);
        idleUntil(() -> smsCode(local.server, "13800000001") != null);
        auth.binding.etCode.setText(smsCode(local.server, "13800000001"));
        auth.binding.etPassword.setText("newfish1");
        auth.binding.btnConfirm.performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof FindPwdSuccDialog);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("找回密码成功"));
    }

    @Test
    public void bindPhoneRefusesAnEmptyNumberAndBindsWithTheSmsCode() throws Exception {
        logInAsServersUser();
        BindPhoneActivity bind = open(BindPhoneActivity.class, fromAccountPage(0));
        bind.binding.ok.performClick();
        assertEquals("手机号不能为空", toastText());

        bind.binding.phone.setText("13900000009");
        bind.binding.send.performClick();
        idleUntil(() -> smsCode(local.server, "13900000009") != null);
        bind.binding.code.setText(smsCode(local.server, "13900000009"));
        bind.binding.ok.performClick();
        idleUntil(bind::isFinishing);

        assertEquals("修改成功", toastText());
        assertEquals("13900000009", memberInfo().get("mobile"));
    }

    @Test
    public void realNameNeedsNameAndIdNumberThenIsVerified() throws Exception {
        logInAsServersUser();
        VerifyIDActivity verify = open(VerifyIDActivity.class, fromAccountPage(2));
        verify.binding.nameInput.setText("张三");
        assertFalse(verify.binding.submitButton.isEnabled());

        verify.binding.codeInput.setText("110101199001011234");
        verify.binding.submitButton.performClick();
        idleUntil(verify::isFinishing);

        assertEquals("认证成功", toastText());
        assertEquals(Boolean.TRUE, memberInfo().get("isAuth"));
    }

    @Test
    public void logoutAsksFirstThenEndsTheSession() throws Exception {
        logInAsServersUser();
        SettingActivity settings = open(SettingActivity.class, null);
        settings.onItemClick(8);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof LoginOutDialog);
        ask.findViewById(R.id.tvConfirm).performClick();
        idleUntil(() -> !SessionUtils.isLoggedIn());

        assertEquals("登出成功", toastText());
        assertEquals("", SessionUtils.getToken());
    }

    @Test
    public void accountCancelNeedsTheAgreementAndThePasswordThenRemovesTheAccount() throws Exception {
        logInAsServersUser();
        LogoutMainActivity cancel = open(LogoutMainActivity.class, fromAccountPage(3));
        cancel.findViewById(R.id.btn_apply).performClick();
        idleUntil(() -> cancel.findViewById(R.id.btn_next) != null);
        cancel.findViewById(R.id.btn_next).performClick();
        assertEquals("请先阅读并同意注销协议", toastText());

        cancel.findViewById(R.id.iv_agree).performClick();
        cancel.findViewById(R.id.btn_next).performClick();
        idleUntil(() -> cancel.findViewById(R.id.codeEdit) != null);
        ((TextView) cancel.findViewById(R.id.codeEdit)).setText("pw9000");
        cancel.findViewById(R.id.confirm_view).performClick();
        Dialog sure = ShadowDialog.getLatestDialog();
        assertTrue(sure instanceof LogoutConfirmDialog);
        sure.findViewById(R.id.next).performClick();
        idleUntil(() -> texts(cancel.getWindow().getDecorView()).contains("注销申请已提交"));

        assertFalse(SessionUtils.isLoggedIn());
        assertEquals(1, ((Number) ((Map<?, ?>) local.server.answer("user/applogin/username/new",
                Map.of("username", "wanjia9000", "password", "pw9000"))).get("code")).intValue());
    }

    // ---- helpers ----

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The app's session of the user the server has logged in (its first "profile" row). */
    private void logInAsServersUser() {
        LoginData login = new LoginData();
        login.setToken("t9000");
        SessionUtils.saveLoginData(app, login);
        UserData user = new UserData();
        user.setId("9000");
        user.setUsername("wanjia9000");
        SessionUtils.saveUserData(user);
    }

    /** Opens the account page from the settings and taps its row; gives the screen the row opens. */
    private Intent fromAccountPage(int row) {
        SettingActivity settings = open(SettingActivity.class, null);
        settings.onItemClick(0);
        AccountSafeActivity account = open(AccountSafeActivity.class, shadowOf(settings).getNextStartedActivity());
        ActivityAccountSafeBindingImpl rows = DataBindingUtil.getBinding(
                ((ViewGroup) account.findViewById(android.R.id.content)).getChildAt(0));
        View[] byRow = {rows.mboundView2, rows.mboundView4, rows.mboundView5, rows.mboundView7};
        byRow[row].performClick();
        return shadowOf(account).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> memberInfo() {
        return (Map<String, Object>) ((Map<String, Object>) local.server.answer("user/memberInfo/new",
                Collections.emptyMap())).get("data");
    }
}
