/*
 * Username registration screen driven by LoginPresenter2. onCreate wires up the form, the
 * agreement checkbox and its links, then asks the presenter whether registration needs a captcha.
 * setUserRegcheckBean stores the answer, and that answer chooses the register button's path:
 * registerByUsername directly, or a captcha dialog whose listener receives the typed credentials.
 * Success runs in the same stages as login: loginSucc saves the data and loads member info, and
 * getUserInfoSucc completes the session and closes the screen.
 */
package com.dalsalor.yiyuan.main.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.bean.userinfo.UserRegcheckBean;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.dalsalor.yiyuan.databinding.ActivityAccountRegisteBinding;
import com.dalsalor.yiyuan.dialog.VerifyMachineDialog;
import com.dalsalor.yiyuan.main.web.WebActivity;
import com.dalsalor.yiyuan.manager.InitDataManager;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.welvezo.youxiaofugdtyz01.R;

import org.simple.eventbus.EventBus;

import app.base.core.net.UrlConfig;
import app.core.ui.account.login.presenter.LoginPresenter2;
import qsch.qtech.qtech.for_.login.verify.CaptchaVerifyListener;
import app.base.core.feature.login.callback.RegCheckCallback;
import core.common.module.util.compat.Api27Compat;
import qsch.qtech.qtech.user.DeviceUtils;
import qsch.qtech.qtech.user.SessionUtils;
import qsch.qtech.sq.analytics.EventTracker;
import qsch.qtech.sq.analytics.ToastUtils2;
/**
 * 账号注册页
 */
public class AccountRegisteActivity extends BaseActivity implements RegCheckCallback {
    public ActivityAccountRegisteBinding binding;
    public boolean sdkJump;
    public LoginPresenter2 presenter;
    public UserRegcheckBean regCheckBean;
    /**
     * Kept so that onDestroy can dismiss it if it is still showing.
     */
    public VerifyMachineDialog verifyDialog; //验证码过程的dialog

    public static void jump(Activity context, boolean sdkjump) {
        Intent intent = new Intent(context, AccountRegisteActivity.class);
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

        presenter = new LoginPresenter2();
        presenter.setView(this);

        binding = ActivityAccountRegisteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.titleLayout.setTitleText("注册");
        binding.titleLayout.setOnTitleListener(new TitleLayout.OnTitleListener() {
            @Override
            public void onClickBack() {
                finish();
            }
        });

        binding.registe.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (DeviceUtils.Companion.isHuawei() && Build.VERSION.SDK_INT >= 27) {
                Api27Compat.apply(this);
            }
            // Checks run in order, agreement first and then empty fields, and each one stops with
            // a toast before any request is made.
            if (!isAgreementChecked()) {
                ToastUtils2.showToastWithContext(this, getString(R.string.string_please_agree_privacy));
                return;
            }
            String username = binding.account.getText().toString().trim();
            String password = binding.password.getText().toString().trim();

            if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
                ToastUtils2.showToastWithContext(this, getString(R.string.string_account_or_pwd_null_empty));
                return;
            }
            // Only an explicit regCheck of 0 skips the captcha; a null regCheckBean, as before
            // checkRegistration has answered, or any other value takes the captcha path.
            if (regCheckBean != null && regCheckBean.getRegCheck() == 0) { //不启用验证码
                // Passes empty strings for the two arguments between the password and the flag.
                presenter.registerByUsername(username, password, "", "", sdkJump);
            } else { //启用验证码
                if (presenter != null) {
                    verifyDialog = new VerifyMachineDialog(this, "https://captcha.example/verification/tencent");
                    // The listener holds the trimmed credentials from this click.
                    verifyDialog.setResultListener(new CaptchaVerifyListener(this, username, password));
                    verifyDialog.show();
                }
            }
        });
        binding.accountLogin.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            AccountLoginActivity.jump(this, sdkJump);
            // Finishing swaps to the login screen instead of stacking it.
            finish();
        });

        EventTracker.trackPageView("login_account_register_pageview_count", "账号注册页-浏览量");
        binding.registe.bindInputs(binding.account, binding.password);

        binding.llProtocol.protocolCheckBox.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Tapping the row toggles the icon's selected state, which isAgreementChecked reads as
            // the agreement flag, and reports each new state.
            if (binding.llProtocol.protocolCheckIcon.isSelected()) {
                binding.llProtocol.protocolCheckIcon.setSelected(false);
                EventTracker.trackAgreementChecked(false);
            } else {
                binding.llProtocol.protocolCheckIcon.setSelected(true);
                EventTracker.trackAgreementChecked(true);
            }
        });

        binding.llProtocol.userAgreementText.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            WebActivity.jump(this, UrlConfig.servicesUrl);
        });
        binding.llProtocol.privacyText.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            WebActivity.jump(this, UrlConfig.privacyUrl);
        });


        // If the law notice was accepted earlier, the agreement starts out ticked; otherwise the
        // user must tick it.
        if (InitDataManager.INSTANCE.isLawAccepted()) {
            binding.llProtocol.protocolCheckIcon.setSelected(true);
        }

        // Runs last, so its answer reaches setUserRegcheckBean only after the views and presenter
        // are set up; until the answer arrives, the register button takes the captcha path.
        presenter.checkRegistration();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing a captcha dialog that is still showing keeps it from outliving this screen.
        if (verifyDialog != null) {
            if (verifyDialog.isShowing()) {
                verifyDialog.dismiss();
            }
        }
        EventBus.getDefault().post("", "cancel_login");
    }

    @Override
    public void showErrorMsg(String s) {
        showToast_(s);
    }

    /**
     * Static accessor for the presenter field; it returns null before onCreate has run.
     */
    public static LoginPresenter2 getPresenter(AccountRegisteActivity t) {
        return t.presenter;
    }

    @Override
    public void getUserInfoSucc(UserData userData) {
        SessionUtils.onLoginSuccess(this, userData);

        showToast_("注册成功");
        finish(); //关闭当前页面
    }

    @Override
    public void loginSucc(LoginData loginData) {
        SessionUtils.saveLoginData(this, loginData);
        // Member info is loaded only after the login data is saved, and its result arrives in
        // getUserInfoSucc.
        if(presenter != null){
            presenter.loadMemberInfo();
        }
    }

    @Override
    public void setUserRegcheckBean(UserRegcheckBean regdata) {
        regCheckBean = regdata;
    }

    /**
     * 是否勾选同意用户协议和隐私政策
     */
    public final boolean isAgreementChecked() {
        return binding.llProtocol.protocolCheckIcon.isSelected();
    }

}
