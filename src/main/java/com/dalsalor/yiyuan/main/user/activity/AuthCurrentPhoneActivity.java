/*
 * Verifies the logged-in user's currently bound phone with an SMS or voice code, as the first step
 * before changing the login password or rebinding the phone. jump turns a CheckType into a type
 * string, "4" or "6". onCreate reads that string to set the title, and every presenter request
 * carries it. When verification succeeds, authSucc closes this screen and passes the returned
 * token to the next step. The send button starts a 60-second CountDownTimer; from its first tick
 * until onFinish, `counting` is true and the button is disabled.
 */
package com.dalsalor.yiyuan.main.user.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.bean.userinfo.CheckType;
import com.dalsalor.yiyuan.databinding.ActivityRebindphoneBinding;
import com.dalsalor.yiyuan.dialog.VoiceSMSDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.norteria.webgame.R;

import qsch.qtech.qtech.user.SessionUtils;
import app.base.core.feature.login.callback.SmsAuthCallback;
import app.client.core.ui.account.presenter.ForgetPasswordPresenter;

public class AuthCurrentPhoneActivity extends BaseActivity implements SmsAuthCallback {

    public ActivityRebindphoneBinding binding;

    public ForgetPasswordPresenter presenter;
    public CountDownTimer countDownTimer;
    public boolean counting = false;
    public String type;
    public String phoneNumber;

    /**
     * Does nothing unless ensureLogin passes. CheckType.phone maps to type "6" and CheckType.pwd
     * maps to "4"; that string later picks the title and the follow-up screen.
     */
    public static void jump(Activity activity, CheckType type) {
        if (!SessionUtils.ensureLogin(activity)) {
            return;
        }
        Intent intent = new Intent(activity, AuthCurrentPhoneActivity.class);
        if (type == CheckType.phone) {
            intent.putExtra("type", "6");
        } else if (type == CheckType.pwd) {
            intent.putExtra("type", "4");
        }
        activity.startActivity(intent);
    }

    /**
     * A user with a bound phone must verify it first. Otherwise BindPhoneActivity opens directly
     * with type "2" and a null verification token, skipping this screen.
     */
    public static void jump(Activity activity, boolean bound) {
        if (bound) {
            jump(activity, CheckType.phone);
        } else {
            BindPhoneActivity.jump(activity, "2", null);
        }
    }

    @Override
    public void authSucc(String verifyData) {
        finish();
        switch (type) {
            case "4":
                SetNewPWDActivity.jump(this, false, verifyData);
                break;
            case "6":
                BindPhoneActivity.jump(this, "6", verifyData);
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        binding = ActivityRebindphoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);

        presenter = new ForgetPasswordPresenter();
        presenter.setView(this);

        type = getIntent().getStringExtra("type");

        switch (type) {
            case "4":
                binding.title.setTitleText("修改登录密码");
                break;
            case "6":
                binding.title.setTitleText("更换绑定手机");
                break;
        }

        // The number is used by every send and verify call. If no phone is bound, the screen shows
        // a toast and closes; finish() only schedules the close, so the rest of onCreate still
        // runs.
        if (SessionUtils.isPhoneBound()) {
            phoneNumber = SessionUtils.getMobile();
        } else {
            showToast_("未获取手机号");
            finish();
        }

        // Falls back to an empty string when no user data is cached, so the label still renders.
        binding.phone.setText("验证当前绑定手机：" + (SessionUtils.getUserData() == null ? "" : SessionUtils.getUserData().showPhoneState()));

        binding.ok.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            String code = binding.code.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                showToast_("请输入验证码");
                return;
            }
            if (presenter != null) {
                // The outcome arrives through the SmsAuthCallback methods, such as authSucc.
                presenter.resetPassword(type, phoneNumber, code);
            }
        });

        binding.send.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);

            // `counting` stays true from the first tick until onFinish, so taps within the 60
            // seconds are ignored.
            if (counting) {
                return;
            }

            if (presenter != null) {
                presenter.sendSmsCode(phoneNumber + "", type);
                // The timer starts as soon as the request is sent, without waiting for
                // sendSMSSucc. It is assigned further down in onCreate, which always finishes
                // before any click can be handled.
                countDownTimer.start();
            }

        });

        binding.voice.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            showVoiceDialog();
        });

        // 60秒重发倒计时
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {

            // Integer division truncates the remaining time; for example, 59,400 ms shows
            // "重新获取(59s)".
            @Override
            public void onTick(long millisUntilFinished) {
                counting = true;
                updateCountdownButton(millisUntilFinished / 1000, false);
            }

            @Override
            public void onFinish() {
                // Clears the flag so the send button accepts taps again.
                counting = false;
                updateCountdownButton(0, true);
            }
        };
    }

    /**
     * The dialog's button requests a voice-call code for the same number and type; unlike SMS, it
     * does not start the countdown.
     */
    public void showVoiceDialog() {

        VoiceSMSDialog gdDialog = new VoiceSMSDialog(this, v -> {
            VdsAgent.lambdaOnClick(v);
            if (presenter != null) {
                presenter.sendVoiceCode(phoneNumber + "", type);
            }
        });
        gdDialog.show();
        VdsAgent.showDialog(gdDialog);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViewProperty() {

    }

    @Override
    public void sendSMSSucc(String message) {
        showToast_("发送成功");
    }

    @Override
    public void sendVoiceSucc() {
        showToast_("正在拨打,请稍后");
    }

    @Override
    public void onDestroy() {
        // Stops pending ticks so they no longer update the binding after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }


    @SuppressLint({"SetTextI18n", "ResourceAsColor"})
    public void updateCountdownButton(long second, boolean canSend) {
        if (canSend) {
            binding.send.setTextColor(ContextCompat.getColor(this, R.color.appColor));
            binding.send.setClickable(true);
            binding.send.setText("重新获取");
        } else {
            binding.send.setTextColor(Color.parseColor("#8A8A8F"));
            binding.send.setText("重新获取(" + second + "s)");
            binding.send.setClickable(false);
        }
    }
}
