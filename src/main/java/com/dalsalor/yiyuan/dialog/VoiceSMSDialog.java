package com.dalsalor.yiyuan.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.dalsalor.yiyuan.databinding.DialogOkBinding;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.welvezo.youxiaofugdtyz01.R;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

/**
 * 收不到短信时改用语音验证码：确定后由 [confirmListener] 发送语音验证码
 */
public class VoiceSMSDialog extends Dialog {

    public DialogOkBinding binding;
    public View.OnClickListener confirmListener;

    public VoiceSMSDialog(@NonNull Context context, View.OnClickListener confirmListener) {
        super(context, R.style.customDialog_1);
        this.confirmListener = confirmListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogOkBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        binding.tvTitle.setText("语音验证码");
        binding.tvContent.setText("我们将以电话形式告知您验证码，您可能会接到95开头的来电，请放心接听");
        binding.tvConfirm.setText("接听");
        binding.tvCancel.setText("取消");
        binding.tvCancel.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            dismiss();
        });
        binding.tvConfirm.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }
            dismiss();
        });
    }
}
