/*
 * Declares the binding type for the item_myvoucher layout. It exposes the stamp image and two
 * bindable values, the voucher and its status, each with an abstract setter. Inflation goes
 * through inflateInternal with the item_myvoucher layout id, by default using DataBindingUtil's
 * default component.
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

import com.dalsalor.yiyuan.bean.voucher.VoucherBase;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class ItemMyvoucherBinding extends ViewDataBinding {

    @NonNull
    public final ImageView stampImage;

    @Bindable
    public VoucherBase mVoucher;

    /**
     * Boxed so it can be null; the implementation unboxes null to 0 and draws it like status 0.
     */
    @Bindable
    public Integer mVoucherStatus;

    public ItemMyvoucherBinding(Object bindingComponent, View root, int localFieldCount,
                                   ImageView stampImage) {
        super(bindingComponent, root, localFieldCount);
        this.stampImage = stampImage;
    }

    public abstract void setVoucher(@Nullable VoucherBase voucher);

    /**
     * In the implementation, setting only the status refreshes the backgrounds and the stamp but
     * leaves the voucher texts untouched.
     */
    public abstract void setVoucherStatus(@Nullable Integer voucherStatus);

    @NonNull
    public static ItemMyvoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMyvoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMyvoucherBinding>inflateInternal(inflater, R.layout.item_myvoucher, root, attachToRoot, component);
    }
}
