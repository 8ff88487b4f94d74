/*
 * Starts one-key phone login and falls back to SMS login when OneLoginTimeViewModel emits.
 * onCreate hands the activity and the sdkjump flag to OneKeyLoginManager and keeps the returned
 * PhoneNumberAuthHelper. When the view model's data fires, the helper's login page is closed and
 * PhoneLoginActivity opens with the same flag. This activity then finishes.
 */
package com.dalsalor.yiyuan.main.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.ViewModelProvider;

import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.databinding.ActivityPhoneAuthBinding;
import com.dalsalor.yiyuan.main.login.viewmodel.OneLoginTimeViewModel;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

import app.core.ui.account.login.presenter.OneKeyLoginManager;
import qsch.qtech.sq.analytics.EventTracker;

public class PhoneAuthActivity extends BaseActivity {

    public ActivityPhoneAuthBinding binding;
    public PhoneNumberAuthHelper authHelper;

    public static void jump(Context context) {
        // The plain entry point passes false, so onCreate reads sdkjump as false.
        jump(context, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        Window window = getWindow();
        View decorView = window.getDecorView();

        super.onCreate(savedInstanceState);
        setForbidStartActivityAnimation(true);
        binding = ActivityPhoneAuthBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        boolean sdkJump = getIntent().getBooleanExtra("sdkjump", false);
        // The helper is kept so the fallback observer can close the one-key login page later.
        authHelper = OneKeyLoginManager.INSTANCE.startOneKeyLogin(PhoneAuthActivity.this, sdkJump);

        OneLoginTimeViewModel oneLoginTimeViewModel = new ViewModelProvider(this).get(OneLoginTimeViewModel.class);
        // The emitted value is ignored; any emission triggers the switch. The observer is tied to
        // this activity's lifecycle.
        oneLoginTimeViewModel.getData().observe(this, second -> {
            if (authHelper != null) {
                authHelper.quitLoginPage();
            }
            EventTracker.trackSwitchToPhoneLogin("是", "一元");
            PhoneLoginActivity.jump(PhoneAuthActivity.this, sdkJump);
            finish();
        });
        // check() comes after observe, so a value it posts reaches the observer.
        oneLoginTimeViewModel.check();

        EventTracker.trackEvent("login_authentication_request_count", "登录注册页-请求量");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViewProperty() {

    }

    @Override
    public void onDestroy() {
        // Drops the helper reference before the base teardown runs.
        authHelper = null;
        super.onDestroy();
    }

    public static void jump(Context context, boolean sdkJump) {
        Intent intent = new Intent(context, PhoneAuthActivity.class);
        intent.putExtra("sdkjump", sdkJump);
        context.startActivity(intent);
    }

}
