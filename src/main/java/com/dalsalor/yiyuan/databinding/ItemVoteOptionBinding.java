/*
 * Declares the binding for the item_vote_option layout, keeping its image view and edit text as
 * fields and exposing no bindable values. Both inflate overloads reach
 * ViewDataBinding.inflateInternal with R.layout.item_vote_option, and the shorter one supplies
 * DataBindingUtil's default component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

public abstract class ItemVoteOptionBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final EditText editText;

    /**
     * Called by the subclass with views from its bindings array, and both views are stored as they
     * arrive.
     */
    public ItemVoteOptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , EditText editText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.editText = editText;
    }

    /**
     * With attachToRoot false and a non-null root, root only supplies layout parameters and the
     * view is not added to it.
     */
    @NonNull
    public static ItemVoteOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemVoteOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemVoteOptionBinding>inflateInternal(inflater, R.layout.item_vote_option, root, attachToRoot, component);
    }
}
