/*
 * Shows the password-recovery entry screen, where the user types a phone number and the code from
 * a captcha image. The image is loaded with Glide from a fixed URL prefix plus a timestamp key.
 * Confirm sends the code, the phone and that same key to CaptchaPresenter, which reports back
 * through verifyImgSucc or showErrorMsg. A successful check either opens GoGetPwdAuthActivity with
 * the mobile from the response, or, if the response has no mobile, offers a customer-service
 * dialog. Both outcomes finish this screen.
 */
package com.dalsalor.yiyuan.main.login.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.bean.login.VerifyIMGCodeBean;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.dalsalor.yiyuan.databinding.ActivityGoGetpwdLayoutBinding;
import com.dalsalor.yiyuan.dialog.ContactCustomDialog;
import com.dalsalor.yiyuan.dialog.OKDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.growingio.android.sdk.autoburry.VdsAgent;

import qsch.qtech.qtech.user.DeviceUtils;
import core.common.module.util.compat.Api27Compat;
import app.core.ui.account.login.presenter.CaptchaPresenter;
import app.base.core.feature.login.callback.VerifyImgCallback;
import app.core.helper.analytics.support.CustomerServiceHelper;

public class GoGetPwdInputActivity extends BaseActivity implements VerifyImgCallback {
    public ActivityGoGetpwdLayoutBinding binding;
    public CaptchaPresenter presenter;
    /**
     * Set by refreshCaptcha and sent with verifyCaptcha, so the typed code is checked against the
     * image shown last. Refreshing replaces it, so a code read from an earlier image is checked
     * against the new key.
     */
    public String captchaKey;
    public static void jump(Activity activity) {
        Intent intent = new Intent(activity, GoGetPwdInputActivity.class);
        activity.startActivity(intent);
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

        presenter = new CaptchaPresenter();
        // Results from the presenter come back to this activity through the VerifyImgCallback
        // methods below.
        presenter.setView(this);
        
        binding = ActivityGoGetpwdLayoutBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        binding.titleLayout.setTitleText("找回密码");
        binding.titleLayout.setOnTitleListener(new TitleLayout.OnTitleListener() {
            @Override
            public void onClickBack() {
                finish();
            }
        });

        binding.confirmButton.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Api27Compat runs on API 27 (O_MR1) or later, only on devices DeviceUtils flags. It
            // runs before the input checks, so it also runs when the fields are empty.
            if (DeviceUtils.Companion.isHuawei()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                    Api27Compat.apply(this);
                }
            }
            String code = binding.codeEdit.getText().toString().trim();
            String phone = binding.phoneEdit.getText().toString().trim();
            // If either field is empty after trimming, the click does nothing: no message and no
            // request.
            if(TextUtils.isEmpty(code) || TextUtils.isEmpty(phone)){
                return;
            }
            if (presenter != null) {
                presenter.verifyCaptcha(code, phone, captchaKey);
            }
        });

        binding.refreshCaptchaText.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            refreshCaptcha();
        });

        // The first load sets captchaKey, so a confirm click never sends a key that was never set.
        refreshCaptcha();
    }

    public void refreshCaptcha() {
        // Uses the current time in milliseconds as text. For example, a clock value of 12345 gives
        // the key "12345", and the image URL becomes the prefix followed by "12345".
        captchaKey = System.currentTimeMillis() + "";
        // Both Glide caches are turned off, so every refresh fetches a new image from the network
        // and never shows a stored one.
        Glide.with(this)
                .load(getCaptchaUrlPrefix() + captchaKey)
                .skipMemoryCache(true)//不做内存缓存
                .diskCacheStrategy(DiskCacheStrategy.NONE)//不做磁盘缓存
                .into(binding.captchaImage);
    }

    public void getImg(String url) {

    }

    @Override
    public void verifyImgSucc(VerifyIMGCodeBean verifyIMGCodeBean, String code) {

        String mobile = verifyIMGCodeBean.getMobile();

        // With no mobile in the response, the dialog's confirm opens customer service and then
        // finishes. Cancel only finishes. The dialog itself has no retry path.
        if (TextUtils.isEmpty(mobile)) {
            final Dialog dialog = new ContactCustomDialog(GoGetPwdInputActivity.this, new OKDialog.OkListener() {
                @Override
                public void onConfirm() {
                    CustomerServiceHelper.openKefuFromActivity(GoGetPwdInputActivity.this, "找回密码");
                    GoGetPwdInputActivity.this.finish();
                }

                @Override
                public void onCancel() {
                    GoGetPwdInputActivity.this.finish();
                }
            });
            dialog.show();
            VdsAgent.showDialog(dialog);
        } else {

            // Passes the mobile from the server response, not the typed phone, together with the
            // code that was checked.
            GoGetPwdAuthActivity.jump(GoGetPwdInputActivity.this, mobile, code);
            finish();
        }

    }

    @Override
    public void showErrorMsg(String msg) {
        // Appending "" turns a null msg into the text "null", so the toast call never gets null.
        showToast_(msg+ "");
    }

    public String getCaptchaUrlPrefix() {
        return "https://api.service.example/appapi/captcha/getcode?commitKey=";
    }
}
