/*
 * Declares the views and the bindable topic-video value of the item_video_topic layout, and
 * creates bindings by inflating that layout. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.item_video_topic, and the three-argument form
 * supplies DataBindingUtil's default component. setTopicVideo is abstract, so storing the bean and
 * scheduling the rebind happen in the subclass.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.details.TopicVideoBean;
import com.dalsalor.yiyuan.custom.dkplayer.DkPlayerView;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class ItemVideoTopicBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final DkPlayerView playerView;

    @Bindable
    public TopicVideoBean mtopicVideo;
    /**
     * Called by the subclass with views taken from its bindings array; only the root
     * ConstraintLayout and the player view are kept as fields.
     */
    public ItemVideoTopicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout constraintLayout
        , CardView cardView
        , DkPlayerView playerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.playerView = playerView;
    }

    public abstract void setTopicVideo(@Nullable com.dalsalor.yiyuan.bean.details.TopicVideoBean TopicVideo);

    /**
     * root and attachToRoot keep their LayoutInflater meaning: with attachToRoot true the new view
     * is added to root, and with false a non-null root only supplies layout parameters.
     */
    @NonNull
    public static ItemVideoTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemVideoTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemVideoTopicBinding>inflateInternal(inflater, R.layout.item_video_topic, root, attachToRoot, component);
    }
}
