/*
 * Declares the views of the emoji layout as public final fields plus a bindable view model, and
 * offers static factories that inflate or bind that layout. Subclasses supply the constructor
 * arguments from the mapped view tree and implement setViewModel. Callers get instances through
 * bind or inflate rather than through the constructor.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel;
import com.welvezo.youxiaofugdtyz01.R;

/**
 * 消息表情展示
 */
public abstract class NimChartEmojiBinding extends ViewDataBinding {

    /**
     * Holds the last value given to setViewModel by the implementation, which reads it back when
     * bindings run.
     */
    @Bindable
    public ChartRoomViewModel mViewModel;


    @NonNull
    public final View bgEmojiView;

    @NonNull
    public final ConstraintLayout emojiRoot;

    @NonNull
    public final ImageView emojiControlIcon;

    @NonNull
    public final LinearLayout controlIconRoot;

    @NonNull
    public final LinearLayout jumpCollectionEmoji;

    @NonNull
    public final LinearLayout jumpSubEmoji;

    @NonNull
    public final LinearLayout tabLayout;

    @NonNull
    public final RelativeLayout jumpToNetworkEmoji;

    @NonNull
    public final View emojiPanel;
    @NonNull
    public final ViewPager emojiPager;

    /**
     * The llControlIconRoot, llTab and pager parameters are stored as controlIconRoot, tabLayout
     * and emojiPanel. Several parameters share a type, so a caller that passes views out of this
     * exact order still compiles but fills the wrong fields.
     */
    public NimChartEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount, View bgEmojiView, ImageView emojiControlIcon, ImageView ivCollectEmojiIcon, ImageView ivNetworkHeat, ImageView ivSystemEmojiIcon, LinearLayout jumpCollectionEmoji, LinearLayout jumpSubEmoji, RelativeLayout jumpToNetworkEmoji, ConstraintLayout emojiRoot, LinearLayout llControlIconRoot, LinearLayout llTab, View pager, View viewSplit, ViewPager vpEmoji) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgEmojiView = bgEmojiView;
        this.emojiControlIcon = emojiControlIcon;
        this.jumpCollectionEmoji = jumpCollectionEmoji;
        this.jumpSubEmoji = jumpSubEmoji;
        this.jumpToNetworkEmoji = jumpToNetworkEmoji;
        this.emojiRoot = emojiRoot;
        this.controlIconRoot = llControlIconRoot;
        this.tabLayout = llTab;
        this.emojiPanel = pager;
        this.emojiPager = vpEmoji;
    }

    @NonNull
    public static NimChartEmojiBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NimChartEmojiBinding bindWithComponent(@NonNull View view,
                                                               @Nullable Object component) {
        // The cast relies on the binding made for the view being a NimChartEmojiBinding, which
        // holds when the view comes from nim_chart_emoji.
        return (NimChartEmojiBinding)bind(component, view, R.layout.nim_chart_emoji);
    }

    /**
     * The implementation stores the model, marks itself dirty and requests a rebind.
     */
    public abstract void setViewModel(@Nullable ChartRoomViewModel viewModel);

  @androidx.annotation.NonNull
  public static NimChartEmojiBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Inflates nim_chart_emoji under the given parent, attaching it only if attachToRoot is true.
    return androidx.databinding.ViewDataBinding.<NimChartEmojiBinding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.nim_chart_emoji, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static NimChartEmojiBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the root view itself.
    return androidx.databinding.ViewDataBinding.<NimChartEmojiBinding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.nim_chart_emoji, null,
        false, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
