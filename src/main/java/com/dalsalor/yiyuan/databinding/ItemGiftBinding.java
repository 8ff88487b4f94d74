/*
 * Declares the binding for the item_gift layout: final references to the root layout and four text
 * views, plus bindable gift and GiftPickListener fields that subclasses update through setGift and
 * setHandler. The static inflate methods build an instance by inflating R.layout.item_gift through
 * ViewDataBinding.inflateInternal, using the default DataBindingUtil component unless one is
 * given.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.gift.GiftEntity;
import com.welvezo.youxiaofugdtyz01.R;

import app.shared.core.module.gift.listener.GiftPickListener;

public abstract class ItemGiftBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView stateText;
    @NonNull
    public final TextView contentText;
    @Bindable
    public GiftEntity mGift;
    @Bindable
    public GiftPickListener mHandler;

    public ItemGiftBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, TextView titleText, LinearLayout stateLayout, TextView priceText, TextView stateText, TextView contentText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.priceText = priceText;
        this.stateText = stateText;
        this.contentText = contentText;
    }

    public abstract void setHandler(@Nullable GiftPickListener Handler);

    public abstract void setGift(@Nullable GiftEntity Gift);

    @NonNull
    public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemGiftBinding>inflateInternal(inflater, R.layout.item_gift, root, attachToRoot, component);
    }
}
