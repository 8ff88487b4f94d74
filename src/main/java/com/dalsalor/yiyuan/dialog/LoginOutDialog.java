package com.dalsalor.yiyuan.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.dalsalor.yiyuan.databinding.DialogOkBinding;

/**
 * 退出登录确认：确定后由调用方退出登录
 */
public class LoginOutDialog extends OKDialog {

    public LoginOutDialog(@NonNull Context context, @NonNull OkListener listener) {
        super(context, listener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final DialogOkBinding binding = getBinding();
        binding.tvTitle.setText("退出登录");
        binding.tvContent.setText("确定要退出当前账号吗？");
        binding.tvConfirm.setText("退出");
        binding.tvCancel.setText("取消");
    }
}
