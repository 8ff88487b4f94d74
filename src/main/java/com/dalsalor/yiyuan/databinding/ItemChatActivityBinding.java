/*
 * Holds the views of the item_chat_activity layout as public final fields and offers static
 * inflate methods that pass the layout to ViewDataBinding.inflateInternal. That call creates the
 * concrete subclass. The subclass finds each view and forwards them by position to the constructor
 * here, which copies them into the fields. No bindable variables are declared, so callers change
 * view contents directly through these fields.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class ItemChatActivityBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivActivityView;
    @NonNull
    public final TextView tvAction;
    @NonNull
    public final RoundImageView ivIcon;
    @NonNull
    public final TextView tvDescribe;
    @NonNull
    public final TextView tvRule;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView ivTag;

    /**
     * Arguments are stored by position into fields whose names differ from the parameters, e.g.
     * activityViewImage lands in ivActivityView and iconImage in ivIcon. A subclass must therefore
     * pass views in exactly this parameter order.
     */
    public ItemChatActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   Barrier barrier, ConstraintLayout rootLayout, ImageView activityViewImage, RoundImageView iconImage, ImageView tagImage, TextView actionText,
                                   TextView descText, TextView ruleText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.ivActivityView = activityViewImage;
        this.ivIcon = iconImage;
        this.ivTag = tagImage;
        this.tvAction = actionText;
        this.tvDescribe = descText;
        this.tvRule = ruleText;
        this.titleText = titleText;
    }

    @NonNull
    public static ItemChatActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil's default component, so
        // both overloads end in the same inflateInternal call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemChatActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot keep their LayoutInflater meaning. The generic argument types the
        // returned binding as this class.
        return ViewDataBinding.<ItemChatActivityBinding>inflateInternal(inflater, R.layout.item_chat_activity, root, attachToRoot, component);
    }

}
