/*
 * Holds the data-binding state for the fragment_home_4 layout: final references to its views, and
 * @Bindable values that the layout expressions read. The binding machinery passes most views to
 * the constructor, and ten more are looked up by id in the root during construction. The five
 * concrete setters store their value and call requestRebind, so the bound expressions run again
 * later rather than at once. The other setters are abstract and left to a subclass. inflate goes
 * through inflateWithComponent to ViewDataBinding.inflateInternal, using the default binding
 * component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.common.view.download.HomeDownTipView;
import com.dalsalor.yiyuan.bean.main.MessageRedPointBean;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.custom.CatchViewPage;
import com.dalsalor.yiyuan.main.home.viewmodel.MyViewModel;
import com.welvezo.youxiaofugdtyz01.R;

import app.base.ui.view.click.handler.TypeClickHandler;

public abstract class FragmentHome4Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LayoutMinePagerMedalDefaultBinding medalLayout;

  @NonNull
  public final HomeDownTipView downTipView;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView rvTopList;

  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final RoundImageView vipImage;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvPost;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final View divider;

  @NonNull
  public final View viewSpacer;

  @NonNull
  public final CatchViewPage viewPager;

  @Bindable
  public TypeClickHandler message;

  @Bindable
  public MyViewModel viewModel;

  @Bindable
  public float mProgress;

  @Bindable
  public boolean mExpanded;

  @Bindable
  public MessageRedPointBean mMessageRedPointBean;

  @Bindable
  public UserData mUserData;

  @Bindable
  public String mTitle;

  @Bindable
  public boolean mIsRefreshing;

  @Bindable
  public boolean mIsLoading;

  @Bindable
  public boolean mIsPaused;

  @Bindable
  public boolean mIsNative;

  @NonNull
  public final TextView vRedCount;

  @NonNull
  public final View vRedPoint;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final RecyclerView rvGame;

  @NonNull
  public final RecyclerView rvModule;

  @NonNull
  public final View gameContainer;

  @NonNull
  public final View gameEmptyLayout;

  @NonNull
  public final TextView investTitle;

  @NonNull
  public final TextView investButton;

  @NonNull
  public final View investCard;

  @Bindable
  public boolean mShowOptions;

  @Bindable
  public boolean mFlag;

  @Bindable
  public boolean mShowCloud;

  @Bindable
  public boolean mShowBadge;

  @Bindable
  public boolean mHasAit;

  public FragmentHome4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBackground, TextView tvName, ConstraintLayout clContent, CardView cardView,
      LayoutMinePagerMedalDefaultBinding layoutMedalDefault, HomeDownTipView downTipView,
      ImageView ivSettings, LinearLayout llContainer, RecyclerView rvTopList,
      RoundImageView avatarImage, RoundImageView vipImage, RecyclerView rvList, Space spaceStatus,
      Space spaceFixed, NestedScrollView scrollView, TextView tvFollow, TextView tvFans,
      TextView tvLike, TextView tvPost, TextView tvCollect, TextView tvLevel, View divider,
      View viewSpacer, CatchViewPage pageView) {
    // _localFieldCount tells the base class how many observable local fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackground = ivBackground;
    this.tvName = tvName;
    this.clContent = clContent;
    this.cardView = cardView;
    this.medalLayout = layoutMedalDefault;
    // Registers the included medal layout's binding with this one, so it runs its bindings
    // together with this binding.
    setContainedBinding(this.medalLayout);
    this.downTipView = downTipView;
    this.ivSettings = ivSettings;
    this.llContainer = llContainer;
    this.rvTopList = rvTopList;
    this.avatarImage = avatarImage;
    this.vipImage = vipImage;
    this.rvList = rvList;
    this.scrollView = scrollView;
    this.tvFollow = tvFollow;
    this.tvFans = tvFans;
    this.tvLike = tvLike;
    this.tvPost = tvPost;
    this.tvCollect = tvCollect;
    this.tvLevel = tvLevel;
    this.divider = divider;
    this.viewSpacer = viewSpacer;
    this.viewPager = pageView;
    // These ten views are not constructor arguments, and each is found by id within _root at
    // construction, so a layout without that id leaves the field null.
    this.vRedCount = _root.findViewById(R.id.vRedCount);
    this.vRedPoint = _root.findViewById(R.id.vRedPoint);
    this.tvDesc = _root.findViewById(R.id.tvDesc);
    this.rvGame = _root.findViewById(R.id.rvGame);
    this.rvModule = _root.findViewById(R.id.rvModule);
    this.gameContainer = _root.findViewById(R.id.gameContainer);
    this.gameEmptyLayout = _root.findViewById(R.id.gameEmptyLayout);
    this.investTitle = _root.findViewById(R.id.investTitle);
    this.investButton = _root.findViewById(R.id.investButton);
    this.investCard = _root.findViewById(R.id.investCard);
  }

  public void setShowOptions(boolean showOptions) {
    this.mShowOptions = showOptions;
    // requestRebind queues the binding's expressions to run again instead of updating the views
    // right away.
    requestRebind();
  }

  public void setFlag(boolean flag) {
    this.mFlag = flag;
    requestRebind();
  }

  /**
   * The cloud on-hook entry is shown only while this is set.
   */
  public void setShowCloud(boolean showCloud) {
    this.mShowCloud = showCloud;
    // Looks up tvDesc again from the root instead of using the tvDesc field; if the layout has no
    // such id, the call only stores the flag and requests a rebind.
    View entry = getRoot().findViewById(R.id.tvDesc);
    if (entry != null) {
      // For example, setShowCloud(false) sets the entry to GONE so it takes no layout space, and
      // setShowCloud(true) makes it VISIBLE again.
      entry.setVisibility(showCloud ? View.VISIBLE : View.GONE);
    }
    requestRebind();
  }

  /**
   * The message badge (count or "新回复") is shown only while this is set.
   */
  public void setShowBadge(boolean showBadge) {
    this.mShowBadge = showBadge;
    requestRebind();
  }

  /**
   * Returns mShowBadge, the same flag that setShowBadge writes, so this name and the setter's name
   * refer to one value.
   */
  public boolean getShowMessage() {
    return mShowBadge;
  }

  /**
   * Set while an @ mention is unread.
   */
  public void setHasAit(boolean hasAit) {
    this.mHasAit = hasAit;
    requestRebind();
  }

  /**
   * Returns mHasAit, which setHasAit writes.
   */
  public boolean getShowAit() {
    return mHasAit;
  }

  /**
   * These setters are abstract, so a subclass stores each value and decides how the views update.
   */
  public abstract void setProgress(float progress);

  public abstract void setMessage(@Nullable TypeClickHandler message);

  public abstract void setViewModel(@Nullable MyViewModel viewModel);

  public abstract void setExpanded(boolean isExpanded);

  public abstract void setRedPointBean(@Nullable MessageRedPointBean redPointBean);

  public abstract void setUserData(@Nullable UserData userData);

  public abstract void setTitle(@Nullable String title);

  public abstract void setRefreshing(boolean isRefreshing);

  public abstract void setLoading(boolean loading);

  /**
   * This class has no concrete code that writes mIsPaused; the setPaused implementation in a
   * subclass is expected to set it.
   */
  public boolean getPaused() {
    return mIsPaused;
  }

  public abstract void setPaused(boolean Paused);

  public boolean getNative() {
    return mIsNative;
  }

  public abstract void setNativeState(boolean Native);

  @NonNull
  public static FragmentHome4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so the usual call needs no component argument.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHome4Binding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_home_4 into root, attaching it only when attachToRoot is
    // true, and returns the binding created for that layout.
    return ViewDataBinding.<FragmentHome4Binding>inflateInternal(inflater, R.layout.fragment_home_4, root, attachToRoot, component);
  }
}
