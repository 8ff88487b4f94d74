/*
 * Username and password sign-in screen that drives LoginPresenter and reacts to its callbacks.
 * Login runs in stages: the presenter's login call leads to loginSucc, which saves the session
 * data and asks for member info, and getUserInfoSucc then completes the session and closes the
 * screen. bindAccount instead hands the result to the game account binding screen. The sdkjump
 * flag from jump is read in onCreate and passed on to the register and phone login screens.
 * Leaving for one of those screens finishes this one, and every destruction posts a cancel_login
 * event.
 */
package com.dalsalor.yiyuan.main.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.bean.login.LoginBean;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.databinding.ActivityAccountLoginLayoutBinding;
import com.dalsalor.yiyuan.dialog.LoginProblemDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;

import org.simple.eventbus.EventBus;

import app.core.ui.account.login.presenter.LoginPresenter;
import app.base.core.feature.login.callback.LoginCallback;
import core.common.module.util.compat.Api27Compat;
import qsch.qtech.qtech.user.DeviceUtils;
import qsch.qtech.qtech.user.SessionUtils;
import qsch.qtech.sq.analytics.EventTracker;
import app.core.helper.analytics.support.CustomerServiceHelper;

/**
 * 账号登录页面
 */
public class AccountLoginActivity extends BaseActivity implements LoginCallback {
    public ActivityAccountLoginLayoutBinding binding;
    public boolean sdkJump;
    public LoginPresenter presenter;

    /**
     * The flag travels as the sdkjump extra, and onCreate reads it as false when it is absent.
     */
    public static void jump(Activity context, boolean sdkjump) {
        Intent intent = new Intent(context, AccountLoginActivity.class);
        intent.putExtra("sdkjump", sdkjump);
        context.startActivity(intent);
    }

    @Override
    public void initViewProperty() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setForbidStartActivityAnimation(true);
        sdkJump = getIntent().getBooleanExtra("sdkjump", false);
        presenter = new LoginPresenter();
        // The presenter is attached before any listener is set, because the login button calls it.
        presenter.attachView(this);

        binding = ActivityAccountLoginLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //右上角注册
        binding.tvRegister.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            AccountRegisteActivity.jump(this, sdkJump);
            EventTracker.trackClick("login_account_signin_register_button_click_count", "账号登录页-右上角注册按钮-点击数");
            // Finishing after starting the register screen swaps the two pages instead of stacking
            // them; the phone login link does the same.
            finish();
        });
        binding.btnLogin.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Applies Api27Compat only on Huawei devices at API 27 or higher, before the fields
            // are read.
            if (DeviceUtils.Companion.isHuawei() && Build.VERSION.SDK_INT >= 27) {
                Api27Compat.apply(this);
            }
            String username = binding.etAccount.getText().toString().trim();
            String password = binding.etPassword.getText().toString().trim();

            // Input is trimmed but not checked for emptiness here, e.g. " abc " is sent as "abc".
            presenter.login(username, password, sdkJump);
        });
        binding.tvPhoneLogin.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            EventTracker.trackClick("login_account_signin_switch_button_click_count", "账号登录页-手机登录按钮-点击数");
            PhoneLoginActivity.jump(this, sdkJump);
            finish();
        });
        //无法登陆
        binding.tvProblem.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            EventTracker.trackClick("login_account_problem_button_click_count", "账号登录页-遇到问题-点击数");
            // The first listener covers a forgotten password and opens the password recovery input
            // screen; the second opens customer service with the appeal topic.
            LoginProblemDialog problemDialog = new LoginProblemDialog(this, v1 -> {
                VdsAgent.lambdaOnClick(v1);
                EventTracker.trackClick("login_account_problem_forgot_button_click_count", "账号登录页-遇到问题-忘记密码-点击数");
                GoGetPwdInputActivity.jump(this);
            }, v1 -> {
                VdsAgent.lambdaOnClick(v1);
                EventTracker.trackClick("login_account_problem_appreal_button_click_count", "账号登录页-遇到问题-申诉找回-点击数");
                CustomerServiceHelper.openKefuFromActivity(this, "申诉找回");
            });
            problemDialog.show();
            VdsAgent.showDialog(problemDialog);
        });

        EventTracker.trackPageView("login_account_signin_pageview_count", "账号登录页-浏览量");
        binding.btnLogin.bindInputs(binding.etAccount, binding.etPassword);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posted on every destruction, including after a successful login, with an empty payload
        // under the cancel_login tag.
        EventBus.getDefault().post("", "cancel_login");
    }

    @Override
    public void showErrorMsg(String message) {
        showToast_(message);
    }

    @Override
    public void loginSucc(LoginData loginData) {
        SessionUtils.saveLoginData(this, loginData);
        // Second stage of login: member info is fetched only after the login data is saved, and
        // its result arrives in getUserInfoSucc.
        if (presenter != null) {
            presenter.fetchMemberInfo();
        }
    }

    @Override
    public void getUserInfoSucc(UserData userData) {
        SessionUtils.onLoginSuccess(this, userData);

        showToast_("登录成功");
        finish();
    }

    @Override
    public void bindAccount(LoginBean loginBean) {
        BindGameAccountActivity.Companion.start(this, loginBean.getData());
        finish();
    }
}
