/*
 * Runs SMS-code login. The send button becomes active only when the phone field holds exactly 11
 * characters. A click also needs the protocol box to be ticked before it calls
 * MobileLoginPresenter.sendSmsCode. On sendSMSSucc, onSmsSent starts a 60-second CountDownTimer
 * and shows the voice-code option and the code input. A completed code calls loginByMobile.
 * loginSucc then saves the login data and loads member info, and getUserInfoSucc records the
 * session and finishes. The countingDown flag, shared by the timer and setSendCodeEnabled, stops
 * typing from re-enabling the button during the countdown.
 */
package com.dalsalor.yiyuan.main.login.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.bean.login.LoginBean;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.custom.PhoneCodeView;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.dalsalor.yiyuan.databinding.ActivityPhoneLoginBinding;
import com.dalsalor.yiyuan.dialog.VoiceSMSDialog;
import com.dalsalor.yiyuan.main.web.WebActivity;
import com.dalsalor.yiyuan.manager.InitDataManager;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.norteria.webgame.R;

import org.simple.eventbus.EventBus;

import qsch.qtech.qtech.user.SessionUtils;
import app.core.ui.account.login.presenter.MobileLoginPresenter;
import app.base.core.feature.login.callback.RegisterCallback;
import app.base.core.net.UrlConfig;
import qsch.qtech.sq.analytics.EventTracker;
import qsch.qtech.sq.analytics.ToastUtils2;
public class PhoneLoginActivity extends BaseActivity implements RegisterCallback {

    public boolean sdkJump;
    public ActivityPhoneLoginBinding binding;

    /**
     * Set once a send request has gone out. Its only use is to count the later clicks on the same
     * button as retries.
     */
    public boolean codeRequested = false;
    /**
     * True from the first tick until onFinish. While it is true, setSendCodeEnabled returns early,
     * so edits to the phone field cannot replace the countdown label.
     */
    public boolean countingDown = false;

    public CountDownTimer countDownTimer;
    public MobileLoginPresenter presenter;

    @SuppressLint("ResourceAsColor")
    public void setSendCodeEnabled(boolean enabled) {
        if (countingDown) {
            return;
        }
        TextView sendSmsButton = binding.getSmsText;
        // Enabled uses the app color. Disabled uses a fixed light gray and also makes the label
        // unclickable.
        int color = enabled ? ContextCompat.getColor(this, R.color.appColor) : Color.parseColor("#E0E0E0");
        sendSmsButton.setTextColor(color);
        sendSmsButton.setClickable(enabled);
        sendSmsButton.setText("获取验证码");
    }

    public void showVoiceSmsDialog() {
        // The phone is read when the dialog button is pressed and is not checked for length here.
        Dialog dialog = new VoiceSMSDialog(this, v -> {
            VdsAgent.lambdaOnClick(v);
            showToast_("发送了");
            if (presenter != null) {
                presenter.sendVoiceCode(getPhoneNumber());
            }
        });
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    @SuppressLint({"SetTextI18n", "ResourceAsColor"})
    public void updateCountdownText(long secondsLeft, boolean finish) {
        // The finish path restores the clickable label. Otherwise the whole seconds are shown with
        // integer division: 59,500 ms left gives 59, shown as "(59s)".
        if (finish) {
            binding.getSmsText.setTextColor(ContextCompat.getColor(this, R.color.appColor));
            binding.getSmsText.setClickable(true);
            binding.getSmsText.setText("获取验证码");
        } else {
            binding.getSmsText.setTextColor(Color.parseColor("#8A8A8F"));
            binding.getSmsText.setText("重新获取(" + secondsLeft + "s)");
            binding.getSmsText.setClickable(false);
        }
    }

    public boolean getSelectProtocolStatus() {
        // The selected state of the check icon is the only record of whether the user agreed.
        return binding.protocolLayout.protocolCheckIcon.isSelected();
    }

    public static void jump(Activity activity, boolean sdkJump) {
        Intent intent = new Intent(activity, PhoneLoginActivity.class);
        intent.putExtra("sdkjump", sdkJump);
        activity.startActivity(intent);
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
        setForbidStartActivityAnimation(true);
        binding = ActivityPhoneLoginBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        sdkJump = getIntent().getBooleanExtra("sdkjump", false);

        presenter = new MobileLoginPresenter();
        presenter.setView(this);

        binding.titleLayout.setTitleText("手机登录");
        binding.titleLayout.setOnTitleListener(new TitleLayout.OnTitleListener() {
            @Override
            public void onClickBack() {
                finish();
            }
        });

        binding.accountLoginText.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            AccountLoginActivity.jump(this, sdkJump);
            finish();
        });

        binding.oneKeyLoginText.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            PhoneAuthActivity.jump(PhoneLoginActivity.this);
            EventTracker.trackSwitchToOneKeyLogin("否", "一元");
            finish();
        });

        binding.phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field turns off both the send button and the clear button, then stops.
                if (TextUtils.isEmpty(s.toString())) {
                    setSendCodeEnabled(false);
                    setClearButtonVisible(false);
                    return;
                }

                // Counts the untrimmed text. For example, 11 characters enable sending, while 10
                // or 12 disable it.
                if (s.toString().length() == 11) {
                    setSendCodeEnabled(true);
                } else {
                    setSendCodeEnabled(false);
                }

                if (s.toString().length() > 0) {
                    setClearButtonVisible(true);
                } else {
                    setClearButtonVisible(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.clearPhoneButton.setOnClickListener(view1 -> {
            VdsAgent.lambdaOnClick(view1);
            // Clearing the text fires onTextChanged with empty text, which disables sending and
            // hides this button.
            binding.phoneEdit.setText("");
        });

        binding.getSmsText.setOnClickListener(view1 -> {
            VdsAgent.lambdaOnClick(view1);
            // Without agreement, the click only shows a toast. No layout change and no request
            // happen.
            if (!getSelectProtocolStatus()) {
                ToastUtils2.showToastWithContext(PhoneLoginActivity.this, getString(com.welvezo.youxiaofugdtyz01.R.string.string_please_agree_privacy));
                return;
            }
            if (codeRequested) {
                EventTracker.trackEvent("login_verificationcode_retry_button_click_count", "手机验证码登录页-重新获取-点击数");
            }
            // The loading view is set to 40 dp square, which is 80 px at density 2.0. The line
            // view is set to 80% of its current width, so 500 px becomes 400 px. Both changes
            // happen before the phone check below.
            ViewGroup.LayoutParams loadingLayoutParams = binding.loadingView.getLayoutParams();
            loadingLayoutParams.width = (int) dpToPx(PhoneLoginActivity.this, 40);
            loadingLayoutParams.height = (int) dpToPx(PhoneLoginActivity.this, 40);
            binding.loadingView.setLayoutParams(loadingLayoutParams);

            ViewGroup.LayoutParams lineViewParams = binding.lineView.getLayoutParams();
            int baseWidth = binding.lineView.getWidth();
            lineViewParams.width = (int) (baseWidth * 0.8);
            binding.lineView.setLayoutParams(lineViewParams);

            String phone = getPhoneNumber();
            // Checks the trimmed phone again, since the click handler does not trust the button
            // state alone.
            if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                return;
            }
            if (presenter != null) {
                presenter.sendSmsCode(phone);
                // Set as soon as the request is made, not when it succeeds.
                codeRequested = true;
            }
        });
        setSendCodeEnabled(false);
        // Counts down 60,000 ms in 1,000 ms steps. It is built here but started only in onSmsSent.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countingDown = true;
                updateCountdownText(millisUntilFinished / 1000, false);
            }

            @Override
            public void onFinish() {
                countingDown = false;
                updateCountdownText(0, true);
            }
        };

        binding.getVoiceText.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // The click is tracked before the agreement check, so blocked clicks are counted too.
            EventTracker.trackEvent("login_verificationcode_voicecodebutton_click_count", "手机验证码登录页-语音验证码-点击数");
            if (!getSelectProtocolStatus()) {
                ToastUtils2.showToastWithContext(PhoneLoginActivity.this, getString(com.welvezo.youxiaofugdtyz01.R.string.string_please_agree_privacy));
                return;
            }
            showVoiceSmsDialog();
        });

        binding.phoneCodeView.setOnInputListener(new PhoneCodeView.InputListener() {
            @Override
            public void onComplete(String code) {
                if (presenter != null) {
                    // Runs when PhoneCodeView reports a full code. It sends the current phone and
                    // passes sdkJump to the presenter.
                    presenter.loginByMobile(getPhoneNumber(), code, sdkJump);
                }
            }

            @Override
            public void onIncomplete() {

            }
        });

        binding.protocolLayout.protocolCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Toggles the agreement and tracks the new state.
                if (getSelectProtocolStatus()) {
                    binding.protocolLayout.protocolCheckIcon.setSelected(false);
                    EventTracker.trackProtocolChecked(false);
                } else {
                    binding.protocolLayout.protocolCheckIcon.setSelected(true);
                    EventTracker.trackProtocolChecked(true);
                }
            }
        });

        binding.protocolLayout.userAgreementText.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                WebActivity.jump(PhoneLoginActivity.this, UrlConfig.servicesUrl);
            }
        });

        binding.protocolLayout.privacyText.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                WebActivity.jump(PhoneLoginActivity.this, UrlConfig.privacyUrl);
            }
        });

        // Ticks the box in advance when InitDataManager reports the terms as already accepted.
        // Otherwise it starts unticked.
        if (InitDataManager.INSTANCE.isLawAccepted()) {
            binding.protocolLayout.protocolCheckIcon.setSelected(true);
        }

        EventTracker.trackPageView("login_verificationcode_pageview_count", "手机验证码登录页-浏览量");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops any further ticks, which would otherwise update the binding after the
        // screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
        // Posts the "cancel_login" tag on every destroy, including after a successful login.
        EventBus.getDefault().post("", "cancel_login");
    }

    public String getPhoneNumber() {
        return binding.phoneEdit.getText().toString().trim();
    }

    public void setClearButtonVisible(boolean visible) {
        binding.clearPhoneButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void sendSMSSucc(String code) {
        // The code argument is not used. Success only drives the UI changes in onSmsSent.
        onSmsSent();
    }

    @Override
    public void sendVoiceSucc() {
        showToast_("正在拨打 请稍等");
    }

    @Override
    public void getUserInfoSucc(UserData userData) {
        SessionUtils.onLoginSuccess(this, userData);
        showToast_("登录成功");
        finish();
    }


    @Override
    public void toBindAct(LoginBean data) {
        BindGameAccountActivity.Companion.start(this, data.getData());
        finish();
    }

    @Override
    public void loginSucc(LoginData loginData) {
        // The login data is saved before loadMemberInfo, and the presenter then reports
        // getUserInfoSucc, which finishes the screen.
        SessionUtils.saveLoginData(this, loginData);
        if (presenter != null) {
            presenter.loadMemberInfo();
        }
    }

    /**
     * Converts dp to pixels using the screen density, so 40 dp at density 2.0 gives 80.0.
     */
    public static float dpToPx(@NonNull Context context, @Dimension(unit = Dimension.DP) int dp) {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.getResources().getDisplayMetrics());
    }

    public void onSmsSent() {
        showToast_("发送成功");
        // Starting a running CountDownTimer restarts it from 60 seconds. clearCodes below drops
        // any code typed for an earlier send.
        countDownTimer.start();
        binding.getVoiceText.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(binding.getVoiceText, View.VISIBLE);
        binding.phoneCodeView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(binding.phoneCodeView, View.VISIBLE);
        binding.phoneCodeView.clearCodes();
    }
}
