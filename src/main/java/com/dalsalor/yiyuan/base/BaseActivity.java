package com.dalsalor.yiyuan.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.dalsalor.yiyuan.app.BTApp;

import org.simple.eventbus.EventBus;

import app.core.logic.web.ErrorCallback;
import qsch.qtech.qtech.user.StatusBarUtils;

/**
 * The app's activity: a white status bar with dark icons unless setStatusBarWite says no, then
 * initViewProperty and initData. Errors from requests are shown as toasts.
 */
public abstract class BaseActivity extends BTBaseActivity implements ErrorCallback<String> {

    private boolean forbidStartActivityAnimation;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        if (setStatusBarWite()) {
            StatusBarUtils.setStatusBarColor2(this, Color.WHITE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View decorView = getWindow().getDecorView();
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        initViewProperty();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public abstract void initViewProperty();

    public abstract void initData();

    /** True (the default) gives a white status bar with dark icons; screens drawn under the bar return false. */
    public boolean setStatusBarWite() {
        return true;
    }

    /** While set, the activities this one starts open without the transition animation. */
    public void setForbidStartActivityAnimation(boolean forbid) {
        forbidStartActivityAnimation = forbid;
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        if (forbidStartActivityAnimation) {
            overridePendingTransition(0, 0);
        }
    }

    public void showToast(String text) {
        showToast_(text);
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast_(msg);
    }

    @Override
    public BTApp getApplicationContext() {
        return (BTApp) super.getApplicationContext();
    }
}
