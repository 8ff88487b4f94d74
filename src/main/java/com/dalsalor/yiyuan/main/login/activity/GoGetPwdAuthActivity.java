/*
 * Password recovery step that sends an SMS code to the phone passed in, then takes that code and a
 * new password from the user. onCreate sends the first code at once and starts a 60 second
 * countdown that blocks resending until it ends; a resend or a successful voice code request
 * restarts it. The presenter reports back through sendSMSSucc, sendVoiceSucc and fixPWDSucc.
 * fixPWDSucc shows a dialog whose confirm button closes the screen.
 */
package com.dalsalor.yiyuan.main.login.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.dalsalor.yiyuan.databinding.ActivityGoGetpwdAuthLayoutBinding;
import com.dalsalor.yiyuan.dialog.FindPwdSuccDialog;
import com.dalsalor.yiyuan.dialog.OKDialog;
import com.dalsalor.yiyuan.dialog.VoiceSMSDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.norteria.webgame.R;

import app.core.ui.account.login.presenter.PasswordPresenter;
import app.base.core.feature.login.callback.FixPasswordCallback;
import core.common.module.util.compat.Api27Compat;
import qsch.qtech.qtech.user.DeviceUtils;

/**
 * 找回密码
 */
public class GoGetPwdAuthActivity extends BaseActivity implements FixPasswordCallback {
    public ActivityGoGetpwdAuthLayoutBinding binding;
    public CountDownTimer countDownTimer;
    /**
     * True from the countdown's first tick until it finishes; the resend handler ignores taps
     * while it is set.
     */
    public boolean countingDown = false;
    public String phone;
    public String username;
    public PasswordPresenter presenter;

    public static void jump(Activity context, String phone, String username) {
        Intent intent = new Intent(context, GoGetPwdAuthActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("username", username);
        context.startActivity(intent);
    }


    @Override
    public void initViewProperty() {

    }

    @Override
    public void initData() {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setForbidStartActivityAnimation(true);

        phone = getIntent().getStringExtra("phone");
        // A missing or empty phone ends the screen before the binding, presenter or timer exist,
        // and the null check in onDestroy allows for that.
        if (TextUtils.isEmpty(phone)) {
            finish();
            return;
        }
        username = getIntent().getStringExtra("username");

        presenter = new PasswordPresenter();
        presenter.attachView(this);

        binding = ActivityGoGetpwdAuthLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.titleLayout.setTitleText("找回密码");
        binding.titleLayout.setOnTitleListener(new TitleLayout.OnTitleListener() {
            @Override
            public void onClickBack() {
                finish();
            }
        });

        //第一次发送
        binding.tvTip.setText("验证码正在发送至绑定手机号：" + getMaskedPhone());
        // The first code goes out at once, and the timer started at the end of onCreate covers it.
        presenter.sendSmsCode(phone);

        //点击重新发送
        binding.tvResend.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (countingDown) {
                return;
            }
            if (presenter != null) {
                presenter.sendSmsCode(phone);
                // The field is set by the time a tap arrives, because the timer is created later
                // in this same onCreate.
                countDownTimer.start();
            }
        });

        //点击获取语音验证码
        binding.tvVoiceCode.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            showVoiceSmsDialog();
        });

        //验证码定时
        countDownTimer = new CountDownTimer(60 * 1000, 1 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countingDown = true;
                // Whole seconds by integer division, e.g. 59400 ms left is shown as 59s.
                updateCountdown(millisUntilFinished / 1000, false);
            }

            @Override
            public void onFinish() {
                countingDown = false;
                updateCountdown(0, true);
            }
        };

        binding.btnConfirm.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (DeviceUtils.Companion.isHuawei() && Build.VERSION.SDK_INT >= 27) {
                Api27Compat.apply(this);
            }
            if (presenter != null) {
                String smsCode = binding.etCode.getText().toString().trim(); //验证码
                String newPwd = binding.etPassword.getText().toString().trim(); //密码
                // An empty code or password returns silently, with no message.
                if (TextUtils.isEmpty(smsCode) || TextUtils.isEmpty(newPwd)) {
                    return;
                }
                // Passes both the phone and the username extra to the presenter; the username is
                // null if that extra was not supplied.
                presenter.updatePassword(phone, username, newPwd, smsCode);
            }
        });

        countDownTimer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Cleared so that later callbacks such as sendVoiceSucc skip the timer.
        countDownTimer = null;
    }

    //显示语音验证码弹窗
    public void showVoiceSmsDialog() {
        VoiceSMSDialog dialog = new VoiceSMSDialog(this, v -> {
            VdsAgent.lambdaOnClick(v);
            if (presenter != null) {
                presenter.sendVoiceCode(phone);
            }
        });
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    /**
     * 获取绑定手机号 前三位 + **** + 后四位
     */
    public String getMaskedPhone() {
        // Keeps the first three digits and everything from index 7 on, e.g. 12345678901 becomes
        // 123****8901; a shorter number gives an empty string, so the tip shows no number.
        if (phone.length() >= 11) {
            return phone.substring(0, 3) + "****" + phone.substring(7);
        }
        return "";
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void sendSMSSucc(String phone) {
        // Uses the phone field, not the parameter, so the tip always shows the number this screen
        // was opened with.
        binding.tvTip.setText("验证码已发送至绑定手机号：" + getMaskedPhone());
    }

    @Override
    public void sendVoiceSucc() {
        showToast_("正在拨打 请稍等");
        if (countDownTimer != null) {
            // A voice code request also restarts the resend countdown.
            countDownTimer.start();
        }
    }

    @Override
    public void fixPWDSucc() {
        FindPwdSuccDialog dialog = new FindPwdSuccDialog(this, new OKDialog.OkListener() {
            @Override
            public void onConfirm() {
                finish();
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    /**
     * The countingDown parameter hides the field of the same name and means the countdown has
     * ended: true makes resending possible again, while false greys the label and shows the
     * seconds left, e.g. 重新获取(42s).
     */
    @SuppressLint({"SetTextI18n", "ResourceAsColor"})
    public void updateCountdown(long secondsLeft, boolean countingDown) {
        if (countingDown) {
            binding.tvResend.setTextColor(ContextCompat.getColor(this, R.color.appColor));
            binding.tvResend.setClickable(true);
            binding.tvResend.setText("重新获取");
        } else {
            binding.tvResend.setTextColor(Color.parseColor("#8A8A8F"));
            binding.tvResend.setText("重新获取(" + secondsLeft + "s)");
            binding.tvResend.setClickable(false);
        }
    }

    @Override
    public void showErrorMsg(String s) {
        showToast_("" + s);
    }

}
