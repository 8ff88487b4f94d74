/*
 * Confirmation dialog reusing OKDialog's layout to show only a message, with the title hidden and
 * its own confirm and cancel labels.
 */
package com.dalsalor.yiyuan.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dalsalor.yiyuan.databinding.DialogOkBinding;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.norteria.webgame.R;

public class XiaoHaoDialog extends OKDialog {

    /**
     * 文本提示
     */
    public String message;


    public XiaoHaoDialog(@NonNull Context context, @NonNull OkListener listener, String message) {
        super(context, listener);
        this.message = message;
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final DialogOkBinding binding = getBinding();
        // Concatenating with "" makes a null message show as the text "null".
        binding.tvContent.setText( message + "");

        // The title is styled but then emptied and hidden, so only the content text is visible.
        binding.tvTitle.setTextColor(Color.parseColor("#141C20"));
        binding.tvTitle.setText("");
        binding.tvTitle.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(binding.tvTitle, View.GONE);
        binding.tvTitle.setTextSize(15);

        binding.tvConfirm.setText("确定");
        binding.tvConfirm.setTextColor(ContextCompat.getColor(getContext(),R.color.appColor));
        binding.tvCancel.setText("我想想");
    }
}
