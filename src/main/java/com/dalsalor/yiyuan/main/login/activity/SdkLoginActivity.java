/*
 * Logs in on behalf of an outside SDK caller and returns a game token through setResult. onCreate
 * reads the "gameid" extra and asks SessionUtils.ensureLoggedInAndNavigate for a session. If a
 * session exists, requestToken sends the stored tokens to SdkTokenPresenter right away. If not,
 * the activity waits for the "login_result_data" event or a return from the login page. Every
 * outcome uses RESULT_OK, so the caller tells them apart by the "code" extra: 0 with "data" and
 * "yytoken" on success, 1 with a "message" on any failure or cancel. isPaused shows whether the
 * user came back without logging in.
 */
package com.dalsalor.yiyuan.main.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.sdklogin.TokenBean;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.databinding.ActivitySdkloginBinding;
import com.dalsalor.yiyuan.utils.TaskUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import qsch.qtech.qtech.user.Logger2;
import qsch.qtech.qtech.user.SessionUtils;
import app.core.ui.account.login.presenter.SdkTokenPresenter;
import app.base.core.feature.login.callback.TokenCallback;
import qsch.qtech.sq.analytics.EventTracker;

/**
 * sdk 登录
 */
public class SdkLoginActivity extends BaseActivity implements TokenCallback {
    /**
     * Set in onPause and cleared by the login event. onResume uses it to decide whether the user
     * left the login page without logging in.
     */
    public boolean isPaused = false;

    public ActivitySdkloginBinding binding;
    public SdkTokenPresenter presenter;

    /**
     * Stays 0 when the extra is missing, and requestToken rejects 0.
     */
    public int gameId;

    /**
     * Runs on the main thread for events with this tag. It clears isPaused so the onResume check
     * stays quiet, then requests the token 1,000 ms later.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "login_result_data")
    private void loginSuccess(UserData userData) {
        isPaused = false;
        TaskUtils.INSTANCE.postDelayed2(() -> {
            requestToken();
        }, 1000);
    }

    public void requestToken() {
        LoginData loginData = SessionUtils.getLoginData();
        // The checks run in order: gameId first, then stored login data. Each failure returns code
        // 1 with its own message and finishes.
        if(gameId != 0){
            if(loginData != null){
                String token = loginData.getToken();
                String yyToken = loginData.getYyToken();
                presenter.requestSdkToken("" + gameId, token, yyToken);
            }else{
                Intent result = new Intent();
                result.putExtra("code", 1);
                result.putExtra("message", "userData为null");
                setResult(RESULT_OK, result);

                finish();
            }
        }else{

            Intent result = new Intent();
            result.putExtra("code", 1);
            result.putExtra("message", "gameId为0");
            setResult(RESULT_OK, result);

            finish();
        }
    }

    /**
     * Presenter errors end the activity with code 1 and the presenter's message.
     */
    @Override
    public void showErrorMsg(String msg) {
        Intent result = new Intent();
        result.putExtra("code", 1);
        result.putExtra("message", msg);
        setResult(RESULT_OK, result);

        finish();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViewProperty() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isPaused = false;

        setForbidStartActivityAnimation(true);
        binding = ActivitySdkloginBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        presenter = new SdkTokenPresenter();
        presenter.setView(this);

        gameId = getIntent().getIntExtra("gameid", 0);
        // If no session exists, the method returns without requesting a token. The login event or
        // the onResume check then decides the result.
        if (SessionUtils.ensureLoggedInAndNavigate(this, true)) {
            EventTracker.trackSdkLogin(true);
        } else {
            EventTracker.trackSdkLogin(false);
            return;
        }

        requestToken();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().post("", "cancel_login");
    }

    @Override
    public void getTokenData(TokenBean data) {
        // A null response, or one without data, counts as failure with code 1.
        if (data != null && data.getData() != null) {
            // The start-by-SDK flag is set only on the success path.
            BTApp.getInstances().setStartBySdk(true);

            Intent result = new Intent();
            result.putExtra("code", 0);
            result.putExtra("message", "success");
            result.putExtra("data", data.getData().getToken());
            result.putExtra("yytoken", SessionUtils.getYyToken());
            setResult(RESULT_OK, result);

            finish();
        } else {
            Intent result = new Intent();
            result.putExtra("code", 1);
            result.putExtra("message", "token数据为空");
            setResult(RESULT_OK, result);

            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sets the cancel result and finishes. The key is still passed to the base class
        // afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent result = new Intent();
            result.putExtra("code", 1);
            result.putExtra("message", "用户取消");
            setResult(RESULT_OK, result);

            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only when resuming after a pause. The 1,500 ms delay gives the login event time to
        // clear isPaused. If the user is logged in anyway, nothing is returned here.
        if (isPaused) {
            TaskUtils.INSTANCE.postDelayed2(() -> {
                //如果还处于暂停状态，代表没点登录，用户取消登录页
                if(isPaused){
                    if (!SessionUtils.ensureLoggedIn()) {
                        Logger2.log("SdkLoginActivity", "进入失败回调");
                        Intent result = new Intent();
                        result.putExtra("code", 1);
                        result.putExtra("message", "用户取消");
                        setResult(RESULT_OK, result);

                        finish();
                    }
                }
            }, 1500);
        }
    }
}
