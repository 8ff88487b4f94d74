/*
 * Abstract binding for the classify nav card content layout: it holds one bindable
 * CardTagClassifyInfo, declares its setter for a subclass to implement, and inflates the layout
 * through data binding with either the default or a caller-given component.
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

import com.dalsalor.yiyuan.bean.details.RecommendResultBean;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class ItemClassifyNavCardContentLayoutBinding extends ViewDataBinding {

    @Bindable
    public RecommendResultBean.CardTagClassifyInfo cardTagInfo;

    public ItemClassifyNavCardContentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setCardTagInfo(@Nullable RecommendResultBean.CardTagClassifyInfo cardTagInfo);

    @NonNull
    public static ItemClassifyNavCardContentLayoutBinding inflate (@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component, so both entry points
        // reach inflateInternal with the same layout.
        return inflate (inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemClassifyNavCardContentLayoutBinding inflate (@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // component is passed through unchanged, so whichever component the caller supplies is the
        // one used for this inflation.
        return ViewDataBinding.<ItemClassifyNavCardContentLayoutBinding>inflateInternal(inflater, R.layout.item_classify_nav_card_content_layout, root, attachToRoot, component);
    }

}
