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
import static stub.appapi.OnScreen.waitFor;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.databinding.ActivityAccountSafeBindingImpl;
import com.dalsalor.yiyuan.dialog.AccountSwitchDialog;
import com.dalsalor.yiyuan.main.cloud.CloudTestActivity;
import com.dalsalor.yiyuan.dialog.FindPwdSuccDialog;
import com.dalsalor.yiyuan.dialog.LoginOutDialog;
import com.dalsalor.yiyuan.dialog.logout.LogoutConfirmDialog;
import com.dalsalor.yiyuan.main.home.activity.MainActivity;
import com.dalsalor.yiyuan.main.login.activity.AccountLoginActivity;
import com.dalsalor.yiyuan.main.login.activity.AccountRegisteActivity;
import com.dalsalor.yiyuan.main.login.activity.BindGameAccountActivity;
import com.dalsalor.yiyuan.main.login.activity.GoGetPwdAuthActivity;
import com.dalsalor.yiyuan.main.login.activity.GoGetPwdInputActivity;
import com.dalsalor.yiyuan.main.login.activity.PhoneAuthActivity;
import com.dalsalor.yiyuan.main.login.activity.PhoneLoginActivity;
import com.dalsalor.yiyuan.main.user.activity.AboutActivity;
import com.dalsalor.yiyuan.main.user.activity.AccountSafeActivity;
import com.dalsalor.yiyuan.main.user.activity.AuthCurrentPhoneActivity;
import com.dalsalor.yiyuan.main.user.activity.BindPhoneActivity;
import com.dalsalor.yiyuan.main.user.activity.SetNewPWDActivity;
import com.dalsalor.yiyuan.main.user.activity.SettingActivity;
import com.dalsalor.yiyuan.main.user.activity.VerifyIDActivity;
import com.dalsalor.yiyuan.main.user.logout.activity.LogoutMainActivity;
import com.dalsalor.yiyuan.manager.UserManager;
import com.welvezo.youxiaofugdtyz01.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import qsch.qtech.qtech.user.SessionUtils;
import stub.appapi.LocalServerRule;
import stub.appapi.OnScreen;
import support.core.ui.tab.TabFragmentManager;

/**
 * Each account screen from where the user opens it, against the local server: its success (the
 * session it saves, the answer it shows) and the field rule its own code checks; a game's link into
 * the app for another account; picking one of a phone's accounts; the about page's hidden test panel and
 * the update it offers.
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
    public void passwordLoginNeedsBothFieldsRefusesAWrongPasswordAndShowsTheServersUser() throws Exception {
        SettingActivity settings = open(SettingActivity.class, null);
        PhoneLoginActivity sms = loginGuard(settings);
        sms.binding.accountLoginText.performClick();
        AccountLoginActivity login = next(AccountLoginActivity.class, sms);
        login.binding.etAccount.setText("ajie");
        assertFalse(login.binding.btnLogin.isEnabled());

        login.binding.etPassword.setText("sword99");
        ShadowToast.reset();
        login.binding.btnLogin.performClick();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("账号或密码错误", toastText());

        login.binding.etPassword.setText("sword88");
        login.binding.btnLogin.performClick();
        idleUntil(login::isFinishing);

        assertEquals("登录成功", toastText());
        List<String> texts = texts(accountPage(settings).getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("ajie"));
        assertTrue(texts.toString(), texts.contains("138****0002"));
    }

    @Test
    public void registerRefusesAnEmptyPasswordAndLogsTheNewAccountIn() throws Exception {
        SettingActivity settings = open(SettingActivity.class, null);
        PhoneLoginActivity sms = loginGuard(settings);
        sms.binding.accountLoginText.performClick();
        AccountLoginActivity login = next(AccountLoginActivity.class, sms);
        login.binding.tvRegister.performClick();
        AccountRegisteActivity register = next(AccountRegisteActivity.class, login);
        // the server says whether registering asks for a captcha first (here it does not)
        idleUntil(() -> register.regCheckBean != null);
        // the box comes ticked once the protocol was agreed at start (an earlier test may have done that)
        if (!register.isAgreementChecked()) register.binding.llProtocol.protocolCheckBox.performClick();
        register.binding.account.setText("newplayer");
        register.binding.registe.performClick();
        assertEquals("账号或密码不能为空", toastText());

        register.binding.password.setText("secret1");
        register.binding.registe.performClick();
        idleUntil(register::isFinishing);

        assertEquals("注册成功", toastText());
        List<String> texts = texts(accountPage(settings).getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("newplayer"));
        assertTrue(texts.toString(), texts.contains("未绑定"));
    }

    @Test
    public void passwordRecoveryNeedsTheCaptchaThenSetsThePasswordWithTheSmsCode() throws Exception {
        SettingActivity settings = open(SettingActivity.class, null);
        PhoneLoginActivity sms = loginGuard(settings);
        sms.binding.accountLoginText.performClick();
        AccountLoginActivity login = next(AccountLoginActivity.class, sms);
        login.binding.tvProblem.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancelButton).performClick();
        GoGetPwdInputActivity input = next(GoGetPwdInputActivity.class, login);
        input.binding.phoneEdit.setText("xiaoyu");
        input.binding.confirmButton.performClick();
        assertNull("no captcha, no next step", shadowOf(input).getNextStartedActivity());

        input.binding.codeEdit.setText("k7p2");
        input.binding.confirmButton.performClick();
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(input).getNextStartedActivity()) != null);

        GoGetPwdAuthActivity auth = open(GoGetPwdAuthActivity.class, next[0]);
        idleUntil(() -> smsCode(local.server, "13800000001") != null);
        assertEquals("验证码已发送至绑定手机号：138****0001", auth.binding.tvTip.getText().toString());
        auth.binding.etCode.setText(smsCode(local.server, "13800000001"));
        auth.binding.etPassword.setText("newfish1");
        auth.binding.btnConfirm.performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof FindPwdSuccDialog);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("找回密码成功"));
        assertEquals(0, ((Number) ((Map<?, ?>) local.server.answer("user/applogin/username/new",
                Map.of("username", "xiaoyu", "password", "newfish1"))).get("code")).intValue());
    }

    @Test
    public void passwordChangeOnABoundPhoneAsksTheSmsCodeThenOnlyTheNewPasswordTwice() throws Exception {
        SettingActivity settings = open(SettingActivity.class, null);
        PhoneLoginActivity sms = loginGuard(settings);
        sms.binding.accountLoginText.performClick();
        AccountLoginActivity login = next(AccountLoginActivity.class, sms);
        login.binding.etAccount.setText("ajie");
        login.binding.etPassword.setText("sword88");
        login.binding.btnLogin.performClick();
        idleUntil(login::isFinishing);

        AuthCurrentPhoneActivity auth = next(AuthCurrentPhoneActivity.class, tapRow(accountPage(settings), 1));
        auth.binding.send.performClick();
        idleUntil(() -> smsCode(local.server, "13800000002") != null);
        auth.binding.code.setText(smsCode(local.server, "13800000002"));
        auth.binding.ok.performClick();
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(auth).getNextStartedActivity()) != null);

        SetNewPWDActivity set = open(SetNewPWDActivity.class, next[0]);
        assertEquals(View.GONE, set.binding.oldLayout.getVisibility());
        set.binding.newPwd1.setText("sword77");
        assertFalse(set.binding.okButton.isEnabled());
        set.binding.newPwd2.setText("sword77");
        assertTrue(set.binding.okButton.isEnabled());
        set.binding.okButton.performClick();
        idleUntil(set::isFinishing);

        assertEquals("修改成功", toastText());
        assertEquals(0, ((Number) ((Map<?, ?>) local.server.answer("user/applogin/username/new",
                Map.of("username", "ajie", "password", "sword77"))).get("code")).intValue());
    }

    @Test
    public void bindPhoneRefusesAnEmptyNumberAndBindsWithTheSmsCode() throws Exception {
        logInAsServersUser();
        AccountSafeActivity account = accountPage(open(SettingActivity.class, null));
        BindPhoneActivity bind = next(BindPhoneActivity.class, tapRow(account, 0));
        bind.binding.ok.performClick();
        assertEquals("手机号不能为空", toastText());

        bind.binding.phone.setText("13900000009");
        bind.binding.send.performClick();
        idleUntil(() -> smsCode(local.server, "13900000009") != null);
        bind.binding.code.setText(smsCode(local.server, "13900000009"));
        bind.binding.ok.performClick();
        idleUntil(bind::isFinishing);

        assertEquals("修改成功", toastText());
        refreshAsMainActivityDoes();
        idleUntil(() -> texts(account.getWindow().getDecorView()).contains("139****0009"));
        assertTrue(texts(account.getWindow().getDecorView()).contains("139****0009"));
    }

    @Test
    public void realNameNeedsNameAndIdNumberThenIsVerified() throws Exception {
        logInAsServersUser();
        AccountSafeActivity account = accountPage(open(SettingActivity.class, null));
        VerifyIDActivity verify = next(VerifyIDActivity.class, tapRow(account, 2));
        verify.binding.nameInput.setText("张三");
        assertFalse(verify.binding.submitButton.isEnabled());

        verify.binding.codeInput.setText("110101199001011234");
        verify.binding.submitButton.performClick();
        idleUntil(verify::isFinishing);

        assertEquals("认证成功", toastText());
        refreshAsMainActivityDoes();
        idleUntil(() -> texts(account.getWindow().getDecorView()).contains("已认证"));
        VerifyIDActivity shown = next(VerifyIDActivity.class, tapRow(account, 2));
        assertEquals("张三", shown.binding.nameText.getText().toString());
        assertEquals("110101199001011234", shown.binding.codeText.getText().toString());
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
        LogoutMainActivity cancel = next(LogoutMainActivity.class, tapRow(accountPage(open(SettingActivity.class, null)), 3));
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

    @Test
    public void smsLoginOfAPhoneWithTwoAccountsLogsInTheOneThatIsPicked() throws Exception {
        PhoneLoginActivity sms = loginGuard(open(SettingActivity.class, null));
        sms.binding.phoneEdit.setText("13800000005");
        if (!sms.getSelectProtocolStatus()) sms.binding.protocolLayout.protocolCheckBox.performClick();
        sms.binding.getSmsText.performClick();
        idleUntil(() -> smsCode(local.server, "13800000005") != null);
        sms.binding.phoneCodeView.inputEdit.setText(smsCode(local.server, "13800000005"));
        idleUntil(sms::isFinishing);

        BindGameAccountActivity pick = next(BindGameAccountActivity.class, sms);
        RecyclerView accounts = pick.findViewById(R.id.rvAccount);
        idleUntil(() -> accounts.getChildCount() == 2);
        List<String> shown = texts(pick.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("haifeng", "绑定账号登录游戏星海远征", "haifeng02", "绑定账号登录游戏剑影江湖", "创建新小号")));
        accounts.getChildAt(1).performClick();
        idleUntil(() -> SessionUtils.getUserData() != null && "haifeng02".equals(SessionUtils.getUserData().getUsername()));
        assertEquals("登录成功", toastText());
        assertEquals("海风小号", SessionUtils.getUserData().getNickname());
    }

    @Test
    public void aGamesLinkForAnotherAccountShowsThatAccountAndSwitchesToIt() throws Exception {
        logInAsServersUser();
        TabFragmentManager.getInstance().clearFragments();
        ShadowChoreographer.setPaused(true);
        // the game's SDK opens the app for its own logged-in user
        Intent link = new Intent(app, MainActivity.class)
                .setData(Uri.parse("youxiaofu://app/open?sdkgameid=1001&sdkuserid=9001&sdktoken=st9001"));
        Robolectric.buildActivity(MainActivity.class, link).setup();
        // frames are paused: the wait moves the clock on so the first frame runs, else its sync barrier holds the
        // start's init answer (Rx posts it to the main looper), which the link is handled after; the start's update
        // dialog may show over the switch dialog, so it is looked for among the shown ones
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AccountSwitchDialog));
        Dialog ask = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AccountSwitchDialog).findFirst().get();
        assertTrue(texts(ask.getWindow().getDecorView()).toString(),
                texts(ask.getWindow().getDecorView()).containsAll(List.of("小鱼", "138****0001")));

        ask.findViewById(R.id.switchText).performClick();
        waitFor(() -> OnScreen.toasts().contains("已切换"));
        assertTrue(OnScreen.toasts().toString(), OnScreen.toasts().contains("已切换"));
        assertEquals("9001", SessionUtils.getUserId());
        assertEquals("小鱼", SessionUtils.getUserData().getNickname());
    }

    @Test
    public void aboutsHiddenPanelOpensTheCloudTestForAUserOnTheServersList() throws Exception {
        logInAsServersUser();
        SettingActivity settings = open(SettingActivity.class, null);
        settings.onItemClick(7);
        AboutActivity about = next(AboutActivity.class, settings);
        for (int i = 0; i < 7; i++) about.findViewById(R.id.logo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_open_game_pager).performClick();
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(about).getNextStartedActivity()) != null);
        assertEquals(CloudTestActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void aboutShowsTheAppsVersionAndOffersTheServersNewerOne() throws Exception {
        SettingActivity settings = open(SettingActivity.class, null);
        settings.onItemClick(7);
        AboutActivity about = next(AboutActivity.class, settings);
        assertTrue(texts(about.getWindow().getDecorView()).contains("版本：v3.1.1"));
        idleUntil(() -> about.getCheckVerData() != null);
        about.findViewById(R.id.checkUpdate).performClick();
        List<String> update = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(update.toString(), update.containsAll(List.of("版本: 3.1.2", "修复已知问题，优化下载体验")));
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

    /** The screen the activity started last. */
    private <T extends Activity> T next(Class<T> screen, Activity from) {
        return open(screen, shadowOf(from).getNextStartedActivity());
    }

    /** Logged out, the account row's login guard opens the one-click login, which falls back to the SMS login. */
    private PhoneLoginActivity loginGuard(SettingActivity settings) {
        settings.onItemClick(0);
        return next(PhoneLoginActivity.class, next(PhoneAuthActivity.class, settings));
    }

    /** The account page, opened from the settings' first row. */
    private AccountSafeActivity accountPage(SettingActivity settings) {
        settings.onItemClick(0);
        return next(AccountSafeActivity.class, settings);
    }

    /** Taps the account page's row (0 phone, 1 password, 2 real name, 3 account cancel). */
    private Activity tapRow(AccountSafeActivity account, int row) {
        ActivityAccountSafeBindingImpl rows = DataBindingUtil.getBinding(
                ((ViewGroup) account.findViewById(android.R.id.content)).getChildAt(0));
        View[] byRow = {rows.mboundView2, rows.mboundView4, rows.mboundView5, rows.mboundView7};
        byRow[row].performClick();
        return account;
    }

    /** MainActivity, under the settings in the app, reloads the user on "change_userinfo"; it is not open here. */
    private void refreshAsMainActivityDoes() {
        UserManager.getInstance().refreshUserInfo();
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> memberInfo() {
        return (Map<String, Object>) ((Map<String, Object>) local.server.answer("user/memberInfo/new",
                Collections.emptyMap())).get("data");
    }
}
