/*
 * Declares the three views of a search-result row and the one bound ZennoRioResult, and leaves the
 * binding logic to a subclass; callers inflate through a static inflate method and then call
 * setGameResult.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.cloud.ZennoRioResult;
import com.welvezo.youxiaofugdtyz01.R;

/**
 * Abstract binding for item_cloud_search_game, showing one ZennoRioResult as an icon, a name and
 * a category.
 */
public abstract class ItemCloudSearchGameBinding extends ViewDataBinding {

    @NonNull
    public final RoundImageView ivGameIcon;

    @NonNull
    public final TextView tvCategoryName;

    @NonNull
    public final TextView tvGameName;

    /**
     * Nullable. The subclass that implements setGameResult decides how it reaches the views.
     */
    @Bindable
    public ZennoRioResult mGameResult;

    /**
     * Views arrive positionally from the subclass. The order icon, category, name must match its
     * call.
     */
    public ItemCloudSearchGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RoundImageView ivGameIcon, TextView tvCategoryName, TextView tvGameName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGameIcon = ivGameIcon;
        this.tvCategoryName = tvCategoryName;
        this.tvGameName = tvGameName;
    }

    public abstract void setGameResult(@Nullable ZennoRioResult gameResult);

    @NonNull
    public static ItemCloudSearchGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Passes DataBindingUtil's current default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCloudSearchGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Inflates item_cloud_search_game. The cast holds only while that layout's binding is this
        // class or a subclass.
        return (ItemCloudSearchGameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_cloud_search_game,
                root, attachToRoot, component);
    }
}
