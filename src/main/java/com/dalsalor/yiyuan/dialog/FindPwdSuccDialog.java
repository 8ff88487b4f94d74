package com.dalsalor.yiyuan.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.dalsalor.yiyuan.databinding.DialogOkBinding;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 找回密码成功：只有一个确定按钮，确定后回到登录页
 */
public class FindPwdSuccDialog extends OKDialog {

    public FindPwdSuccDialog(@NonNull Context context, @NonNull OkListener listener) {
        super(context, listener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        final DialogOkBinding binding = getBinding();
        binding.tvTitle.setText("找回密码成功");
        binding.tvContent.setText("新密码已生效，请使用新密码登录");
        binding.tvConfirm.setText("去登录");
        binding.tvCancel.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(binding.tvCancel, View.GONE);
    }
}
