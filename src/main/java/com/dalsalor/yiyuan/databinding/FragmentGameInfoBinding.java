/*
 * Abstract data-binding base for the game info screen. It holds the six included section bindings,
 * the banner list, scroll view, banner background, indicator view, header container and root
 * layout, plus one bindable variable, mData. Callers inflate it through the static methods, which
 * let ViewDataBinding.inflateInternal build the concrete subclass, and then supply data with
 * setData. The subclass records the change and schedules a rebind that passes the data to the game
 * info item binding.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dalsalor.common.view.ObservableScrollView;
import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.dalsalor.yiyuan.main.game.view.GameInfoBannerRecyclerView;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class FragmentGameInfoBinding extends ViewDataBinding {
    @NonNull
    public final LayoutGameInfoBottomRecommBinding bottomRecomm;
    @NonNull
    public final FragmentContainerView fragmentHeader;
    @NonNull
    public final LayoutGameInfoExclusiveWelfareBinding exclusiveWelfare;
    @NonNull
    public final LayoutGameInfoForumBinding forum;
    @NonNull
    public final GameinfoItemBinding gameInfoItem;
    @NonNull
    public final LayoutGameInfoOnlineWelfareBinding onlineWelfare;
    @NonNull
    public final LayoutGameInfoPlayEvaluateBinding playEvaluate;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final GameInfoBannerRecyclerView bannerRecyclerView;
    @NonNull
    public final ObservableScrollView scrollView;
    @NonNull
    public final ImageView bannerBg;
    @NonNull
    public final View indicatorView;


    /**
     * Holds the last value given to setData; getData returns it as is, and it may be null.
     */
    @Bindable
    public GameInfoResult.DataBean mData;

    /**
     * The views arrive already mapped by the subclass, and several fields are named differently
     * from their parameters: lvGameInfoBanner becomes bannerRecyclerView, scrollview becomes
     * scrollView, viewBannerBg becomes bannerBg and viewIndicator becomes indicatorView.
     */
    public FragmentGameInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        @NonNull RelativeLayout clIndicator, @NonNull FragmentContainerView fragmentHeader,
        @NonNull LayoutGameInfoBottomRecommBinding bottomRecomm,
        @NonNull LayoutGameInfoExclusiveWelfareBinding exclusiveWelfare,
        @NonNull LayoutGameInfoForumBinding forum, @NonNull GameinfoItemBinding gameInfoItem,
        @NonNull LayoutGameInfoOnlineWelfareBinding onlineWelfare,
        @NonNull LayoutGameInfoPlayEvaluateBinding playEvaluate,
        @NonNull LinearLayout rootLayout, @NonNull GameInfoBannerRecyclerView lvGameInfoBanner,
                                              @NonNull ObservableScrollView scrollview,
                                              @NonNull ImageView viewBannerBg, @NonNull View viewIndicator) {
      super(_bindingComponent, _root, _localFieldCount);
      this.fragmentHeader = fragmentHeader;
      this.bottomRecomm = bottomRecomm;
      // Each included binding is registered right after it is assigned, so the framework treats it
      // as a child of this binding.
      setContainedBinding(this.bottomRecomm);
      this.exclusiveWelfare = exclusiveWelfare;
      setContainedBinding(this.exclusiveWelfare);
      this.forum = forum;
      setContainedBinding(this.forum);
      this.gameInfoItem = gameInfoItem;
      setContainedBinding(this.gameInfoItem);
      this.onlineWelfare = onlineWelfare;
      setContainedBinding(this.onlineWelfare);
      this.playEvaluate = playEvaluate;
      setContainedBinding(this.playEvaluate);
      this.rootLayout = rootLayout;
      this.bannerRecyclerView = lvGameInfoBanner;
      this.scrollView = scrollview;
      this.bannerBg = viewBannerBg;
      this.indicatorView = viewIndicator;
    }

    /**
     * Implemented by the concrete subclass, which stores the value, marks it dirty and requests a
     * rebind.
     */
    public abstract void setData(@Nullable GameInfoResult.DataBean data);

    @Nullable
    public GameInfoResult.DataBean getData() {
        return mData;
    }

  @NonNull
  public static FragmentGameInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default DataBindingUtil component as the binding component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentGameInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and, when attachToParent is true, adds it to parent.
    return ViewDataBinding.<FragmentGameInfoBinding>inflateInternal(inflater, R.layout.fragment_game_info, parent, attachToParent, component);
  }
}
