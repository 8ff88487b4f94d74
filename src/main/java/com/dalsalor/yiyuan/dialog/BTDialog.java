package com.dalsalor.yiyuan.dialog;

import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import android.app.Dialog;

import com.welvezo.youxiaofugdtyz01.R;

/**
 * Base of the app's web pop-ups: a borderless dialog that fills the screen width; the subclass
 * sets its content.
 */
public class BTDialog extends Dialog {

    public BTDialog(@NonNull Context context) {
        super(context, R.style.customDialog_1);
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
