/*
 * Declares the binding for the act_nim_chart_room_v2 layout. Screen code reaches its views and
 * three nested bindings as public final fields, the layout reads a @Bindable viewModel, and a
 * factory inflates the layout. Binding work and setViewModel are left to a concrete subclass,
 * which must pass views to the constructor in parameter order.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.custom.ConstraintContentContainer;
import com.dalsalor.yiyuan.custom.EdgeTransparentLayout;
import com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel;
import com.effective.android.panel.view.panel.PanelView;
import com.welvezo.youxiaofugdtyz01.R;

/**
 * 聊天室页面 V2 的 dataBinding 类
 */
public abstract class ActNimChartRoomV2Binding extends ViewDataBinding {

    /**
     * This and the other nested bindings are registered with setContainedBinding in the
     * constructor.
     */
    @NonNull
    public final IncludeNimLoginBinding loginBinding;
    @NonNull
    public final FrameLayout containerTop;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final LayoutGameRecommendMsgBinding recommendMsgBinding;
    @NonNull
    public final ConstraintLayout rootContainer;
    @NonNull
    public final NimChartInputBarBinding inputBarBinding;
    @NonNull
    public final ConstraintContentContainer layoutContent;
    @NonNull
    public final EdgeTransparentLayout messageListEdge;
    @NonNull
    public final RecyclerView messageListView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Space titleBarSpace;

    @Bindable
    public ChartRoomViewModel viewModel;

    /**
     * Parameters are matched by position, and only those assigned below are kept. Each nested
     * binding is registered as contained right after it is stored, which ties it to this binding
     * as its parent.
     */
    public ActNimChartRoomV2Binding(Object bindingComponent, View view, int localFieldCount, IncludeNimLoginBinding loginBinding, FrameLayout headerLayout, FrameLayout containerTop, ImageView backgroundImage, LayoutGameRecommendMsgBinding recommendMsgBinding, ConstraintLayout rootContainer, ConstraintContentContainer layoutContent, EdgeTransparentLayout messageListEdge, RecyclerView messageListView, TextView titleText,  NimChartInputBarBinding inputBarBinding, PanelView nimChartInputView, PanelView nimChartPanelView, Space titleBarSpace) {
        super(bindingComponent, view, localFieldCount);
        this.loginBinding = loginBinding;
        setContainedBinding(this.loginBinding);
        this.containerTop = containerTop;
        this.backgroundImage = backgroundImage;
        this.recommendMsgBinding = recommendMsgBinding;
        setContainedBinding(this.recommendMsgBinding);
        this.rootContainer = rootContainer;
        this.layoutContent = layoutContent;
        this.messageListEdge = messageListEdge;
        this.messageListView = messageListView;
        this.titleText = titleText;
        this.inputBarBinding = inputBarBinding;
        setContainedBinding(this.inputBarBinding);
        this.titleBarSpace = titleBarSpace;
    }

    @NonNull
    public static ActNimChartRoomV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to inflateWithComponent with the component set on DataBindingUtil, inflating
        // with no parent and without attaching.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActNimChartRoomV2Binding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates act_nim_chart_room_v2 and casts the result; the cast holds only if that
        // layout's binding class is this type or a subclass of it.
        return (ActNimChartRoomV2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.act_nim_chart_room_v2, null, false, bindingComponent);
    }

    /**
     * Subclasses decide how a new view model is stored and applied to the views.
     */
    public abstract void setViewModel(@Nullable ChartRoomViewModel viewModel);
}
