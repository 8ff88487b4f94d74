/*
 * Declares the abstract binding for a message setting list item, holding the icon view and switch
 * button from item_message_setting and one bindable config bean. inflate returns the
 * ItemMessageSettingBindingImpl subclass, whose setConfig marks the config dirty and schedules a
 * rebind.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.message.MessageConfigBean;
import com.kyleduo.switchbutton.SwitchButton;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class ItemMessageSettingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;

    @NonNull
    public final SwitchButton switchButton;

    /**
     * Read only during a binding pass; set it through setConfig so the change is flagged.
     */
    @Bindable
    public MessageConfigBean mConfig;

    /**
     * The views arrive already found by the subclass, which also keeps the name text view for
     * itself.
     */
    public ItemMessageSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, SwitchButton switchButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.switchButton = switchButton;
    }

    @NonNull
    public static ItemMessageSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only while item_message_setting's generated binding is this class. When
     * attachToRoot is true, the inflated view is added to root.
     */
    @NonNull
    @Deprecated
    public static ItemMessageSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemMessageSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_message_setting, root, attachToRoot, component);
    }

    public abstract void setConfig(@Nullable MessageConfigBean data);
}
