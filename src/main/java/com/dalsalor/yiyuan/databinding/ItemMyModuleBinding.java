/*
 * Declares the binding type for the item_my_module layout and exposes its single RecyclerView. The
 * inflate helpers create the binding through ViewDataBinding.inflateInternal with that layout id.
 * The three-argument form forwards with DataBindingUtil's default component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvezo.youxiaofugdtyz01.R;

public abstract class ItemMyModuleBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    public ItemMyModuleBinding(Object bindingComponent, View root, int localFieldCount,
                                  RecyclerView recyclerView) {
        // The recycler view is final and non-null, so it has to be resolved before construction;
        // the subclass passes it from its binding array.
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ItemMyModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMyModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMyModuleBinding>inflateInternal(inflater, R.layout.item_my_module, root, attachToRoot, component);
    }
}
