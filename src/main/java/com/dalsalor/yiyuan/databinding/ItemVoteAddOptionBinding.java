/*
 * Declares the binding for the item_vote_add_option layout, which has no bindable values and
 * exposes no view fields, and creates it by inflating that layout through
 * ViewDataBinding.inflateInternal.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

public abstract class ItemVoteAddOptionBinding extends ViewDataBinding {

    public ItemVoteAddOptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivAdd
        , TextView tvAdd
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The shorter overload uses DataBindingUtil's default component; with attachToRoot true the
     * inflated view is added to root.
     */
    @NonNull
    public static ItemVoteAddOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemVoteAddOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemVoteAddOptionBinding>inflateInternal(inflater, R.layout.item_vote_add_option, root, attachToRoot, component);
    }
}
