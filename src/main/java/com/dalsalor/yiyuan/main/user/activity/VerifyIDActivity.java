/*
 * Shows a real-name verification screen in one of three modes set by the integer "type" extra: 1
 * submits a new name and ID number, 2 shows the verified details read from the session, and 3
 * submits changed details. jump opens the screen only after the login check passes, and the mode-2
 * button reopens it in mode 3. Submissions go through a RealNamePresenter that reports back
 * through this activity's RealNameView callbacks. Both success callbacks show a toast, post two
 * EventBus events and close the screen.
 */
package com.dalsalor.yiyuan.main.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.databinding.ActivityVerifyidBinding;

import org.simple.eventbus.EventBus;

import qsch.qtech.qtech.user.SessionUtils;
import app.client.core.ui.account.view.RealNameView;
import app.client.core.ui.account.presenter.RealNamePresenter;
import qsch.qtech.sq.analytics.EventTracker;
import qsch.qtech.sq.analytics.ToastUtils2;
public class VerifyIDActivity extends BaseActivity implements RealNameView {

    /**
     * Returns without starting anything when SessionUtils.ensureLogin reports false; otherwise it
     * starts the screen in the given mode with no transition animation.
     */
    public static void jump(Activity activity, int type) {
        if(!SessionUtils.ensureLogin(activity)){
            return;
        }
        Intent intent = new Intent(activity, VerifyIDActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Also clears the closing animation, matching the zero-animation opening in jump.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    public RealNamePresenter presenter;
    public ActivityVerifyidBinding binding;
    public int type;
    /**
     * Time in milliseconds of the last accepted submit click, which the click listener uses to
     * drop repeat taps.
     */
    public long lastClickTime = 0L;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        binding = ActivityVerifyidBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);

        presenter = new RealNamePresenter();
        presenter.setView(this);

        // A missing extra reads as 0 and is rejected; values other than 0 to 3 match no branch and
        // leave the layout unchanged.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            ToastUtils2.showToastWithContext(this, "类型错误");
            finish();
            return;
        }

        if (type == 1) {
            binding.titleLayout.setTitleText("实名认证");
            binding.submitButton.setText("提交");
            binding.submitButton.bindInputs(binding.nameInput, binding.codeInput);
        } else if (type == 2) {
            binding.nameInput.setVisibility(View.GONE);
            binding.codeLayout.setVisibility(View.GONE);
            binding.verifiedCard.setVisibility(View.VISIBLE);
            binding.verifyRequestText.setVisibility(View.GONE);
            binding.submitButton.setVisibility(View.GONE);
            binding.verifyTipLayout.setVisibility(View.GONE);
            binding.titleLayout.setTitleText("实名认证");
            binding.submitButton.setText("更改认证信息");

            UserData userData = SessionUtils.getUserData();
            if(userData != null){
                String idCode = userData.getCardNo();
                String  name = userData.getRealName();

                binding.nameInput.setText(""+name);
                binding.codeInput.setText(""+idCode);
                binding.nameText.setText(name);
                binding.codeText.setText(idCode);

                binding.nameInput.setEnabled(false);
                binding.codeInput.setEnabled(false);
                binding.codeInput.setTextColor(Color.parseColor("#8A8A8F"));
                binding.nameInput.setTextColor(Color.parseColor("#8A8A8F"));

                //认证次数达到两次后隐藏按钮
                int times = userData.getAuthenticationTimes();
                // The button hidden above is shown again only when session data exists, then
                // hidden once more at two or more attempts; a count of 1 keeps it and 2 hides it.
                binding.submitButton.setEnabled(true);
                binding.submitButton.setVisibility(View.VISIBLE);
                if (times >= 2){
                    binding.submitButton.setVisibility(View.GONE);
                }
            }else{
                finish();
            }
        } else if (type == 3) {
            binding.submitButton.bindInputs(binding.nameInput, binding.codeInput);
            binding.titleLayout.setTitleText("更改实名认证");
            binding.submitButton.setText("确认修改");
        }
        binding.submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //800毫秒内的重复点击忽略
                if (System.currentTimeMillis() - lastClickTime < 800L) {
                    return;
                }
                // The timestamp advances only on accepted clicks, so a tap 500 ms after the last
                // accepted one is ignored and a tap at 900 ms goes through.
                lastClickTime = System.currentTimeMillis();

                // Mode 2 has nothing to submit, so it replaces itself with a fresh mode-3 screen.
                if (type == 2) { //修改
                    VerifyIDActivity.jump(VerifyIDActivity.this, 3);
                    finish();
                    return;
                }
                String name = binding.nameInput.getText().toString().trim();
                String idCode = binding.codeInput.getText().toString().trim();


                EventTracker.onRealNameSubmit();
                if (type == 1) {
                    if (presenter != null) {
                        presenter.verifyRealName(idCode, name);
                    }
                } else if (type == 3) {
                    if (presenter != null) {
                        presenter.changeRealName(idCode, name);
                    }
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViewProperty() {

    }

    /**
     * Both success callbacks behave the same: they post the change_userinfo and change_realname
     * events for subscribers to refresh, then close.
     */
    @Override
    public void setNewSucc() {
        ToastUtils2.showToastWithContext(this, "认证成功");
        EventBus.getDefault().post("change_userinfo", "change_userinfo");
        EventBus.getDefault().post("123", "change_realname");
        finish();
    }

    @Override
    public void verifySucc() {
        ToastUtils2.showToastWithContext(this, "认证成功");
        EventBus.getDefault().post("change_userinfo", "change_userinfo");
        EventBus.getDefault().post("123", "change_realname");
        finish();
    }
}
