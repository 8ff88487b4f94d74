/*
 * Shows a gift code. A tap on Copy puts the raw code on the clipboard, shows a toast, closes the
 * dialog, and then calls the optional listener.
 */
package com.dalsalor.yiyuan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.dalsalor.yiyuan.databinding.DialogGiftcopyBinding;
import com.welvezo.youxiaofugdtyz01.R;

import qsch.qtech.sq.analytics.ClipboardHelper;
import qsch.qtech.sq.analytics.ToastUtils2;

public class GiftCopyDialog extends Dialog {

    public String giftCode;
    public View.OnClickListener clickListener;

    public GiftCopyDialog(@NonNull Context context, String giftCode, View.OnClickListener clickListener) {
        super(context, R.style.customDialog_1);
        this.giftCode = giftCode;
        this.clickListener = clickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogGiftcopyBinding binding = DialogGiftcopyBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        binding.codeText.setText("礼包码  " + giftCode);

        binding.copyButton.setOnClickListener(v -> {
            ClipboardHelper.copyToClipboard(getContext(), giftCode);
            ToastUtils2.showToastWithContext(getContext(), "已复制到粘贴板");
            // dismiss runs before the callback, so the listener runs while the dialog is already
            // closing. The listener receives null instead of the button, so it must not use its
            // argument.
            dismiss();
            if (clickListener != null) {
                clickListener.onClick(null);
            }
        });
    }
}
