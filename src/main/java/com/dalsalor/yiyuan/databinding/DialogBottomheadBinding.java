/*
 * Declares the binding type for a bottom dialog with three text options and holds its one bindable
 * variable, the item-click listener. setListener is implemented in the subclass. inflate builds
 * the layout without a parent and without attaching it.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.dialog.BottomHeadDialog;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class DialogBottomheadBinding extends ViewDataBinding {
    @NonNull
    public final TextView option2Text;
    @NonNull
    public final TextView option3Text;
    @Bindable
    public BottomHeadDialog.OnItemClickListener2 mListener;

    /**
     * option3Text comes before option2Text in this signature, matching the order of the casts in
     * the subclass constructor.
     */
    public DialogBottomheadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView option3Text, TextView option2Text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.option3Text = option3Text;
        this.option2Text = option2Text;
    }

    public abstract void setListener(@Nullable final BottomHeadDialog.OnItemClickListener2 mListener);

    @NonNull
    public static DialogBottomheadBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default binding component from DataBindingUtil.
        return DialogBottomheadBinding.inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated()
    @NonNull
    public static DialogBottomheadBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                               @Nullable Object bindingComponent) {
        return ViewDataBinding.<DialogBottomheadBinding>inflateInternal(inflater, R.layout.dialog_bottomhead, null, false, bindingComponent);
    }
}
