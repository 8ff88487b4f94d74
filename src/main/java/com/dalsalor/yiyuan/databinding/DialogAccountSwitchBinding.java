/*
 * Declares the binding type for the account-switch dialog. It exposes the avatar plus the title,
 * hint, name, account, switch and cancel texts, and lets callers inflate the dialog layout without
 * a parent. It declares no bindable variables, and the concrete subclass builds the instances.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class DialogAccountSwitchBinding extends ViewDataBinding {
    @NonNull
    public final RoundImageView avatarImage;
    @NonNull
    public final TextView accountText;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView switchText;
    @NonNull
    public final TextView titleText;

    /**
     * The int count goes straight to the data binding base class. The views arrive positionally,
     * in the order the subclass casts them out of its mapped array.
     */
    public DialogAccountSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundImageView avatarImage, TextView accountText, TextView cancelText, TextView hintText
        , TextView nameText, TextView switchText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.accountText = accountText;
        this.cancelText = cancelText;
        this.hintText = hintText;
        this.nameText = nameText;
        this.switchText = switchText;
        this.titleText = titleText;
    }

    @NonNull
    public static DialogAccountSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the process-wide default binding component from DataBindingUtil.
        return DialogAccountSwitchBinding.inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated()
    @NonNull
    public static DialogAccountSwitchBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                  @Nullable Object bindingComponent) {
        // Inflates without a parent and without attaching, so the caller must attach or show the
        // returned root itself.
        return ViewDataBinding.<DialogAccountSwitchBinding>inflateInternal(inflater, R.layout.dialog_account_switch, null, false, bindingComponent);
    }
}
