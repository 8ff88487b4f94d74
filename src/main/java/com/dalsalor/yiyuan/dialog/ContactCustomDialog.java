package com.dalsalor.yiyuan.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.dalsalor.yiyuan.databinding.DialogOkBinding;

/**
 * 账号未绑定手机号，无法通过短信找回密码：确定联系客服，取消关闭
 */
public class ContactCustomDialog extends OKDialog {

    public ContactCustomDialog(@NonNull Context context, @NonNull OkListener listener) {
        super(context, listener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final DialogOkBinding binding = getBinding();
        binding.tvTitle.setText("温馨提示");
        binding.tvContent.setText("该账号未绑定手机号，请联系客服找回密码");
        binding.tvConfirm.setText("联系客服");
        binding.tvCancel.setText("取消");
    }
}
