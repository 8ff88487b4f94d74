/*
 * Declares the binding type for the item_my_option layout. It holds the icon image and the
 * right-hand text view, plus the bindable OptionBean that the concrete subclass reads. The inflate
 * helpers create the binding through inflateInternal with that layout id, and the short form uses
 * the default component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.init.OptionBean;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class ItemMyOptionBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView rightContentText;

    /**
     * Change this only through setOptionBean, which also marks the binding dirty; assigning the
     * field directly schedules no rebind.
     */
    @Bindable
    public OptionBean mOptionBean;

    public ItemMyOptionBinding(Object bindingComponent, View root, int localFieldCount,
                                  ImageView arrowImage, ImageView iconImage, TextView rightContentText) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.rightContentText = rightContentText;
    }

    /**
     * The implementation stores the bean, sets its dirty bit and requests a rebind.
     */
    public abstract void setOptionBean(@Nullable OptionBean optionBean);

    @NonNull
    public static ItemMyOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMyOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMyOptionBinding>inflateInternal(inflater, R.layout.item_my_option, root, attachToRoot, component);
    }
}
