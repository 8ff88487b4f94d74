/*
 * A two-button sheet pinned to the bottom of the screen. Each button passes the clicked view to
 * its own optional listener and then closes the dialog.
 */
package com.dalsalor.yiyuan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dalsalor.yiyuan.databinding.DialogLoginproblemBinding;
import com.welvezo.youxiaofugdtyz01.R;

public class LoginProblemDialog extends Dialog {

    public View.OnClickListener cancelListener;
    public View.OnClickListener confirmListener;

    public LoginProblemDialog(@NonNull Context context, View.OnClickListener cancelListener, View.OnClickListener confirmListener) {
        super(context, R.style.customDialog_1);
        this.cancelListener = cancelListener;
        this.confirmListener = confirmListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window is set up before setContentView. It is pinned to the bottom, and the decor
        // padding is cleared so that MATCH_PARENT width really reaches both screen edges.
        // WRAP_CONTENT keeps the height to the layout's own size.
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
        }
        DialogLoginproblemBinding binding = DialogLoginproblemBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        binding.confirmButton.setOnClickListener(v -> {
            // The listener runs before dismiss, so it still sees the dialog showing. When a
            // listener is null, its button only closes the dialog.
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }
            dismiss();
        });

        binding.cancelButton.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
            dismiss();
        });

    }
}
