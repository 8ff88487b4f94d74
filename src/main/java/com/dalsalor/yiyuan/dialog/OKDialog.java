/*
 * A generic two-choice dialog. Two cancel views share one handler and two confirm views share
 * another, and each handler calls the listener and then dismisses.
 */
package com.dalsalor.yiyuan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.dalsalor.yiyuan.databinding.DialogOkBinding;
import com.welvezo.youxiaofugdtyz01.R;

public class OKDialog extends Dialog {

    /**
     * Assigned only in onCreate, so it stays null until the dialog is first shown.
     */
    public DialogOkBinding binding;
    public OkListener listener;

    public OKDialog(@NonNull Context context, @NonNull OkListener listener) {
        super(context, R.style.customDialog_1);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogOkBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        // The null check still protects callers that pass null despite @NonNull.
        // Subclasses label either cancelButton/confirmButton or tvCancel/tvConfirm; both pairs answer.
        android.view.View.OnClickListener cancel = v -> {
            if (listener != null) {
                listener.onCancel();
            }
            dismiss();
        };
        android.view.View.OnClickListener confirm = v -> {
            if (listener != null) {
                listener.onConfirm();
            }
            dismiss();
        };
        binding.cancelButton.setOnClickListener(cancel);
        binding.tvCancel.setOnClickListener(cancel);
        binding.confirmButton.setOnClickListener(confirm);
        binding.tvConfirm.setOnClickListener(confirm);
    }


    /**
     * Returns null before the first show, so callers that change texts through it must wait until
     * after show.
     */
    public DialogOkBinding getBinding() {
        return binding;
    }

    public interface OkListener {

        void onConfirm();

        void onCancel();
    }
}
