package com.dalsalor.yiyuan.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.dalsalor.yiyuan.databinding.DialogOkBinding;

/**
 * 账号未实名：确定去实名认证，取消关闭
 */
public class UnAuthDialog extends OKDialog {

    public UnAuthDialog(@NonNull Context context, @NonNull OkListener listener) {
        super(context, listener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final DialogOkBinding binding = getBinding();
        binding.tvTitle.setText("实名认证");
        binding.tvContent.setText("根据国家相关规定，充值前需完成实名认证");
        binding.tvConfirm.setText("去认证");
        binding.tvCancel.setText("取消");
    }
}
