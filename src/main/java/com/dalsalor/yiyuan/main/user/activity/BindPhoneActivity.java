/*
 * Binds a phone number typed by the user, confirmed by an SMS or voice code sent to that number.
 * The caller's type string and optional verification token come in through the Intent; bindMobile
 * receives both together with the number and code. On success, fixPWDSucc posts two EventBus
 * events so subscribers can refresh, then closes. Type "6" switches the texts to change-phone
 * wording. As on the verification screen, a 60-second CountDownTimer locks the send button through
 * `counting`.
 */
package com.dalsalor.yiyuan.main.user.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.databinding.ActivityBindphoneBinding;
import com.dalsalor.yiyuan.dialog.VoiceSMSDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.norteria.webgame.R;

import org.simple.eventbus.EventBus;

import app.base.core.feature.login.callback.FixPasswordCallback;
import app.client.core.ui.account.presenter.MobileBindPresenter;
import qsch.qtech.qtech.user.SessionUtils;
import qsch.qtech.sq.analytics.ToastUtils2;
public class BindPhoneActivity extends BaseActivity implements FixPasswordCallback {

    public ActivityBindphoneBinding binding;

    public String type;
    public MobileBindPresenter presenter;
    public CountDownTimer countDownTimer;
    public boolean counting = false;

    /**
     * Does nothing unless ensureLogin passes. verification may be null, as when
     * AuthCurrentPhoneActivity.jump opens this screen with type "2".
     */
    public static void jump(Activity activity, String type, String verification) {
        if (!SessionUtils.ensureLogin(activity)) {
            return;
        }
        Intent intent = new Intent(activity, BindPhoneActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("verification", verification);
        activity.startActivity(intent);
    }

    @Override
    public void sendSMSSucc(String message) {
        ToastUtils2.showToastWithContext(this, "发送成功");
    }

    @Override
    public void sendVoiceSucc() {
        ToastUtils2.showToastWithContext(this, "正在拨打,请稍后");
    }

    @Override
    public void fixPWDSucc() {
        EventBus.getDefault().post("change_userinfo", "change_userinfo");
        EventBus.getDefault().post("123", "change_phone");
        ToastUtils2.showToastWithContext(this, "修改成功");
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        binding = ActivityBindphoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);

        presenter = new MobileBindPresenter();
        presenter.setView(this);

        Intent data = getIntent();
        type = data.getStringExtra("type");
        // The ok handler captures this token and passes it unchanged to bindMobile; it is null
        // when the caller gave none.
        String verification = data.getStringExtra("verification");

        binding.ok.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            String phoneNumber = binding.phone.getText().toString().trim();
            String code = binding.code.getText().toString().trim();
            // The number is checked before the code; both must be non-empty after trimming.
            if (TextUtils.isEmpty(phoneNumber)) {
                ToastUtils2.showToastWithContext(this, "手机号不能为空");
                return;
            }
            if (TextUtils.isEmpty(code)) {
                ToastUtils2.showToastWithContext(this, "验证码不能为空");
                return;
            }
            if (presenter != null) {
                presenter.bindMobile(type, phoneNumber, code, verification);
            }
        });

        binding.send.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (counting) {
                return;
            }
            if (presenter != null) {
                // The number is read from the field at the moment of the tap, so the code goes to
                // whatever is typed then.
                String phoneNumber = binding.phone.getText().toString().trim();
                presenter.sendSmsCode(phoneNumber, type);
                // The countdown starts right after the request is sent, without waiting for
                // sendSMSSucc.
                countDownTimer.start();
            }
        });

        binding.voice.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            showVoiceDialog();
        });

        // 60秒重发倒计时
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {

            // Remaining milliseconds are truncated to whole seconds for the label.
            @Override
            public void onTick(long millisUntilFinished) {
                counting = true;
                updateCountdownButton(millisUntilFinished / 1000, false);
            }

            @Override
            public void onFinish() {
                // Clears the flag so a new code can be requested.
                counting = false;
                updateCountdownButton(0, true);
            }
        };

        // Only type "6" changes the tip, hint and title; other types keep the layout's own texts.
        if ("6".equals(type)) {
            binding.tip.setText("更换后,下次可用新的手机号登录");
            binding.phone.setHint("请输入新手机号");
            binding.title.setTitleText("更换绑定手机");
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViewProperty() {

    }

    public void showVoiceDialog() {
        // The number is read when the dialog's button is pressed, not when the dialog opens.
        Dialog gdDialog = new VoiceSMSDialog(this, v -> {
            VdsAgent.lambdaOnClick(v);
            if (presenter != null) {
                String phoneNumber = binding.phone.getText().toString().trim();
                presenter.sendVoiceCode(phoneNumber, type);
            }
        });
        gdDialog.show();
        VdsAgent.showDialog(gdDialog);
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

    @Override
    protected void onDestroy() {
        // Stops the timer so its callbacks no longer update views after destruction.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
