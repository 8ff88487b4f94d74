/*
 * Builds the confirmation dialog shown before a rebate application is sent. The Builder inflates
 * the layout and looks up its views when it is constructed. The setters fill the account, service
 * id and role name at once and return the Builder for chaining. create() binds the two buttons and
 * returns the dialog. Each button first dismisses the dialog and then passes the click to the
 * listener stored by setConfirmListener or setCancelListener.
 */
package com.dalsalor.yiyuan.main.welfare.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.welvezo.youxiaofugdtyz01.R;

/**
 * 申请返利-确认信息dialog
 */
public class ConfirmDialog extends Dialog {

    public ConfirmDialog(@NonNull Context context,int themeResId) {
        super(context,themeResId);
    }

    public static class Builder {
        /**
         * The one dialog this Builder configures; create() returns this same instance every time
         * it is called.
         */
        public ConfirmDialog dialog;
        public View contentView;

        public TextView accountText;
        public TextView serviceIdText;
        public TextView roleNameText;
        public TextView cancelButton;
        public TextView ensureButton;
        public View.OnClickListener confirmListener;
        public View.OnClickListener cancelListener;


        /**
         * All view lookups happen here, so the text setters work in any order, before or after
         * create().
         */
        public Builder(Context context) {
            dialog = new ConfirmDialog(context, R.style.dialog_custom);
            LayoutInflater inflater= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            contentView=inflater.inflate(R.layout.dialog_confirm, null, false);
            // The content fills the dialog's width and is only as tall as the layout needs.
            dialog.addContentView(contentView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            accountText = (TextView) contentView.findViewById(R.id.tv_apply_fan_acc);
            serviceIdText = (TextView) contentView.findViewById(R.id.tv_apply_service_id);
            roleNameText = (TextView) contentView.findViewById(R.id.tv_apply_role_name);
            cancelButton = (TextView) contentView.findViewById(R.id.btn_apply_cancel);
            ensureButton = (TextView) contentView.findViewById(R.id.btn_apply_ensure);

            cancelButton.setClickable(true);
            ensureButton.setClickable(true);
        }

        public Builder setRoleName(String text) {
            roleNameText.setText(text);
            return this;
        }

        public Builder setAccount(String text) {
            accountText.setText(text);
            return this;
        }

        public Builder setServiceId(String text) {
            serviceIdText.setText(text);
            return this;
        }

        public Builder  setConfirmListener(View.OnClickListener listener){
            this.confirmListener = listener;
            return this;
        }

        public Builder setCancelListener(View.OnClickListener listener){
            this.cancelListener = listener;
            return  this;
        }

        /**
         * Each handler reads its listener field at click time, not when create() runs, so a
         * listener set after create() still takes effect. A second create() call binds fresh
         * handlers to the same dialog.
         */
        public ConfirmDialog create() {
            this.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    // Reports the click to the GrowingIO SDK before the dialog handles it.
                    VdsAgent.onClick(this, v);
                    // The dialog closes before the caller's listener runs, so that listener sees a
                    // dismissed dialog.
                    dialog.dismiss();
                    cancelListener.onClick(v);
                }
            });
            this.ensureButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    dialog.dismiss();
                    confirmListener.onClick(v);
                }
            });
            dialog.setContentView(contentView);
            // The back key can close the dialog but a touch outside it cannot. Closing it with the
            // back key calls neither stored listener.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
