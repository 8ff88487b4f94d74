/*
 * Abstract data-binding base for the community notice item. It holds the bindable notice field and
 * inflates R.layout.item_community_notice, while the generated subclass implements setNotice.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.chart.community.CommunityNotice;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class ItemCommunityNoticeBinding extends ViewDataBinding {

    @Bindable
    public CommunityNotice mNotice;

    public ItemCommunityNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setNotice(@Nullable CommunityNotice notice);

    /**
     * Uses the app-wide default DataBindingComponent returned by
     * DataBindingUtil.getDefaultComponent().
     */
    @NonNull
    public static ItemCommunityNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    @Deprecated
    public static ItemCommunityNoticeBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the notice layout and returns the binding created for it, typed
        // as this class.
        return ViewDataBinding.<ItemCommunityNoticeBinding>inflateInternal(inflater, R.layout.item_community_notice, root, attachToRoot, component);
    }
}
