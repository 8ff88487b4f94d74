/*
 * Describes item_chat_community_top: an icon, a root layout and a title view, plus a bindable
 * TopIconBean. Static inflate methods build the concrete subclass through
 * ViewDataBinding.inflateInternal. Callers supply data through setTopIcon.
 * ItemChatCommunityTopBindingImpl implements it by storing mTopIcon and scheduling a rebind that
 * copies the bean's icon and title into iconImage and titleText.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.chart.community.TopIconBean;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class ItemChatCommunityTopBinding extends ViewDataBinding {
    /**
     * The last value given to setTopIcon. It is null until set, and a null bean leaves both views
     * cleared on the next binding pass.
     */
    @Bindable
    public TopIconBean mTopIcon;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;

    public ItemChatCommunityTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       ImageView iconImage, ConstraintLayout rootLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    /**
     * In ItemChatCommunityTopBindingImpl this stores the bean and requests a rebind, so the views
     * change on the next binding pass rather than during the call.
     */
    public abstract void setTopIcon(@Nullable TopIconBean topIcon);

    @NonNull
    public static ItemChatCommunityTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, so both overloads share one
        // inflateInternal path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemChatCommunityTopBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemChatCommunityTopBinding>inflateInternal(inflater, R.layout.item_chat_community_top, root, attachToRoot, component);
    }
}
