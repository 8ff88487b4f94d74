/*
 * Declares the chat room screen's binding. Outside code reaches its views and nested bindings as
 * public final fields, the layout's expressions read the viewModel variable, and static factories
 * inflate act_nim_chart_room through the default binding component. A concrete subclass supplies
 * the views in constructor order and carries out the binding work.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.custom.EdgeTransparentLayout;
import com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel;

/**
 * 聊天室页面的 dataBinding 类
 */
public abstract class ActNimChartRoomBinding extends ViewDataBinding {

    /**
     * These fields hold nested bindings for included layouts; each is registered with
     * setContainedBinding in the constructor.
     */
    @NonNull
    public final NimChartBottomBinding bottomBinding;
    @NonNull
    public final FrameLayout topContainer;
    @NonNull
    public final LinearLayout questionContainer;
    @NonNull
    public final LayoutGameRecommendMsgBinding recommendMsgBinding;
    @NonNull
    public final NimChartInputBarBinding inputBarBinding;
    @NonNull
    public final ConstraintLayout contentRoot;

    @NonNull
    public final TextView titleText;

    @Bindable
    public ChartRoomViewModel viewModel;

    /**
     * Arguments arrive by position, and only some are kept as fields. Each nested binding is
     * registered as contained right after it is stored, which links it to this binding as its
     * parent.
     */
    public ActNimChartRoomBinding(Object bindingComponent, View view, int localFieldCount, FrameLayout frameLayout, FrameLayout frameLayout2, ImageView imageView, LayoutGameRecommendMsgBinding layoutGameRecommendMsgBinding, LinearLayout linearLayout, LinearLayout linearLayout2, FrameLayout frameLayout3, ConstraintLayout constraintLayout, EdgeTransparentLayout edgeTransparentLayout, RecyclerView recyclerView, TextView textView, NimChartBottomBinding nimChartBottomBinding, NimChartInputBarBinding nimChartInputBarBinding, Space space) {
        super(bindingComponent, view, localFieldCount);
        this.recommendMsgBinding = layoutGameRecommendMsgBinding;
        setContainedBinding(this.recommendMsgBinding);
        this.questionContainer = linearLayout2;
        this.topContainer = frameLayout3;
        this.contentRoot = constraintLayout;
        this.titleText = textView;
        this.bottomBinding = nimChartBottomBinding;
        setContainedBinding(this.bottomBinding);
        this.inputBarBinding = nimChartInputBarBinding;
        setContainedBinding(this.inputBarBinding);
    }

  /**
   * Uses the default component set on DataBindingUtil; the root and attachToRoot arguments pass
   * straight through to inflation.
   */
  @androidx.annotation.NonNull
  public static ActNimChartRoomBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.ViewDataBinding.<ActNimChartRoomBinding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.act_nim_chart_room, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @androidx.annotation.NonNull
  public static ActNimChartRoomBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return androidx.databinding.ViewDataBinding.<ActNimChartRoomBinding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.act_nim_chart_room, null,
        false, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
