/*
 * Collects a new password twice and, when the noPWD extra is true, the old password too, then
 * sends them to PasswordUpdatePresenter.updatePassword with a verification token. jump includes
 * that token only when noPWD is false, which is the path AuthCurrentPhoneActivity takes after an
 * SMS check. On fixPWDSucc the screen shows a toast and closes.
 */
package com.dalsalor.yiyuan.main.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.databinding.ActivitySetNewPwdBinding;
import com.growingio.android.sdk.autoburry.VdsAgent;

import qsch.qtech.qtech.user.SessionUtils;
import app.client.core.ui.account.view.PasswordView;
import app.client.core.ui.account.presenter.PasswordUpdatePresenter;

public class SetNewPWDActivity extends BaseActivity implements PasswordView {

    public ActivitySetNewPwdBinding binding;

    public PasswordUpdatePresenter presenter;

    /**
     * Intent extra key for the noPWD flag.
     */
    public static final String nopwd = "noPWD";

    public boolean noPWD;

    public String verification;

    public static void jump(Activity activity, boolean noPWD, String verification) {
        if (!SessionUtils.ensureLogin(activity)) {
            return;
        }
        Intent intent = new Intent(activity, SetNewPWDActivity.class);
        intent.putExtra(nopwd, noPWD);
        // The token is added only when noPWD is false; otherwise getStringExtra later returns
        // null.
        if (!noPWD) {
            intent.putExtra("verification", verification);
        }
        activity.startActivity(intent);
    }

    @Override
    public void initData() {

    }

    @Override
    public void fixPWDSucc() {
        showToast_("修改成功");
        finish();
    }

    @Override
    public void initViewProperty() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        binding = ActivitySetNewPwdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        super.onCreate(savedInstanceState);

        noPWD = getIntent().getBooleanExtra(nopwd, false);
        verification = getIntent().getStringExtra("verification");

        presenter = new PasswordUpdatePresenter();
        presenter.setView(this);

        // The old-password row is visible only when noPWD is true; otherwise the token stands in
        // for it.
        if (noPWD) {
            binding.oldLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(binding.oldLayout, View.VISIBLE);
        } else {
            binding.oldLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.oldLayout, View.GONE);
        }

        binding.okButton.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            String oldPwd = binding.oldPwd.getText().toString().trim();
            String newPwd1 = binding.newPwd1.getText().toString().trim();
            String newPwd2 = binding.newPwd2.getText().toString().trim();
            // The old password is required only when its row is shown; otherwise its trimmed text
            // is sent as is.
            if (noPWD && TextUtils.isEmpty(oldPwd)) {
                showToast_("原登录密码不能为空");
                return;
            }
            if (TextUtils.isEmpty(newPwd1) || TextUtils.isEmpty(newPwd2)) {
                showToast_("新密码不能为空");
                return;
            }
            // Both entries are compared after trimming, so "abc " and "abc" count as equal.
            if (!TextUtils.equals(newPwd1, newPwd2)) {
                showToast_("两次新密码不同");
                return;
            }
            if (presenter != null) {
                // oldPwd may be empty and verification may be null, depending on which path opened
                // this screen.
                presenter.updatePassword(oldPwd, newPwd1, verification);
            }
        });

        binding.okButton.bindInputs(binding.oldPwd, binding.newPwd1, binding.newPwd2);

    }

    public void sendSMSSucc(String message) {
        showToast_("发送成功");
    }

    public void sendVoiceSucc() {
        showToast_("正在拨打,请稍后");
    }
}
