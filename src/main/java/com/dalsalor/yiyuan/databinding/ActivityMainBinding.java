/*
 * Declares the typed view fields and bindable values for the activity_main layout and the static
 * factories that produce them. The constructor only stores the views it is given, in the order its
 * parameters list them. The concrete subclass implements the abstract setters, while the getters
 * here just return the protected fields, not anything read from the views. inflate and bind both
 * resolve R.layout.activity_main through ViewDataBinding, and the overloads without a component
 * argument pass DataBindingUtil's default component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.custom.ImageMarqueeView;
import com.dalsalor.yiyuan.main.home.widget.LottieAnimationCheckView;
import com.welvezo.youxiaofugdtyz01.R;

/**
 * Binding for activity_main: the fragment container, the bottom bar with five tabs (home,
 * classify, welfare, mine, community), the welfare bubble and the two advert floats. Five
 * variables drive the checked tab, the welfare icon and the red points.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bigFloatClose;

  @NonNull
  public final CardView bigFloatContainer;

  @NonNull
  public final ImageMarqueeView bigFloatView;

  @NonNull
  public final ImageView bubbleImage;

  @NonNull
  public final TextView bubbleText;

  @NonNull
  public final TextView classifyLabel;

  @NonNull
  public final RelativeLayout classifyNavLayout;

  @NonNull
  public final LottieAnimationCheckView classifyTab;

  @NonNull
  public final TextView communityLabel;

  @NonNull
  public final RelativeLayout communityNavLayout;

  @NonNull
  public final LottieAnimationCheckView communityTab;

  @NonNull
  public final FrameLayout flFragment;

  @NonNull
  public final TextView homeLabel;

  @NonNull
  public final RelativeLayout homeNavLayout;

  @NonNull
  public final LottieAnimationCheckView homeTab;

  @NonNull
  public final TextView mineLabel;

  @NonNull
  public final RelativeLayout mineNavLayout;

  @NonNull
  public final View mineRedPoint;

  @NonNull
  public final TextView mineRedPointText;

  @NonNull
  public final LottieAnimationCheckView mineTab;

  @NonNull
  public final ImageView navBackground;

  @NonNull
  public final ImageView smallFloatClose;

  @NonNull
  public final ConstraintLayout smallFloatContainer;

  @NonNull
  public final ImageMarqueeView smallFloatView;

  @NonNull
  public final ImageView welfareIcon;

  @NonNull
  public final TextView welfareLabel;

  @NonNull
  public final RelativeLayout welfareNavLayout;

  @NonNull
  public final View welfareRedPoint;

  @NonNull
  public final LottieAnimationCheckView welfareTab;

  /**
   * Protected so the concrete subclass's setter can store the value that getNavSelected returns.
   */
  @Bindable
  protected int mNavSelected;

  /**
   * May be null; getRedPointText returns it unchanged.
   */
  @Bindable
  protected String mRedPointText;

  @Bindable
  protected boolean mRedPointVisible;

  @Bindable
  protected boolean mWelfareIconVisible;

  @Bindable
  protected boolean mWelfareRedPointVisible;

  /**
   * Each parameter is assigned to the field with the same name. A caller must pass the views in
   * exactly this order, since several neighbouring parameters share a type and a swap would still
   * compile.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bigFloatClose, CardView bigFloatContainer, ImageMarqueeView bigFloatView,
      ImageView bubbleImage, TextView bubbleText, TextView classifyLabel,
      RelativeLayout classifyNavLayout, LottieAnimationCheckView classifyTab,
      TextView communityLabel, RelativeLayout communityNavLayout,
      LottieAnimationCheckView communityTab, FrameLayout flFragment, TextView homeLabel,
      RelativeLayout homeNavLayout, LottieAnimationCheckView homeTab, TextView mineLabel,
      RelativeLayout mineNavLayout, View mineRedPoint, TextView mineRedPointText,
      LottieAnimationCheckView mineTab, ImageView navBackground, ImageView smallFloatClose,
      ConstraintLayout smallFloatContainer, ImageMarqueeView smallFloatView, ImageView welfareIcon,
      TextView welfareLabel, RelativeLayout welfareNavLayout, View welfareRedPoint,
      LottieAnimationCheckView welfareTab) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.bigFloatClose = bigFloatClose;
    this.bigFloatContainer = bigFloatContainer;
    this.bigFloatView = bigFloatView;
    this.bubbleImage = bubbleImage;
    this.bubbleText = bubbleText;
    this.classifyLabel = classifyLabel;
    this.classifyNavLayout = classifyNavLayout;
    this.classifyTab = classifyTab;
    this.communityLabel = communityLabel;
    this.communityNavLayout = communityNavLayout;
    this.communityTab = communityTab;
    this.flFragment = flFragment;
    this.homeLabel = homeLabel;
    this.homeNavLayout = homeNavLayout;
    this.homeTab = homeTab;
    this.mineLabel = mineLabel;
    this.mineNavLayout = mineNavLayout;
    this.mineRedPoint = mineRedPoint;
    this.mineRedPointText = mineRedPointText;
    this.mineTab = mineTab;
    this.navBackground = navBackground;
    this.smallFloatClose = smallFloatClose;
    this.smallFloatContainer = smallFloatContainer;
    this.smallFloatView = smallFloatView;
    this.welfareIcon = welfareIcon;
    this.welfareLabel = welfareLabel;
    this.welfareNavLayout = welfareNavLayout;
    this.welfareRedPoint = welfareRedPoint;
    this.welfareTab = welfareTab;
  }

  /** 0 home, 1 classify, 2 welfare, 3 mine, 4 community: the tab drawn as checked. */
  public abstract void setNavSelected(int navSelected);

  /**
   * Returns the last stored value without looking at which tab view is checked.
   */
  public int getNavSelected() {
    return mNavSelected;
  }

  /** A non-empty text is shown as a label on the mine tab instead of the dot. */
  public abstract void setRedPointText(@Nullable String redPointText);

  @Nullable
  public String getRedPointText() {
    return mRedPointText;
  }

  /** The mine tab's dot; it shows only while no red point text is set. */
  public abstract void setRedPointVisible(boolean redPointVisible);

  /**
   * Reads only the stored flag; the dot's actual visibility also depends on the red point text, as
   * the setter's note explains.
   */
  public boolean getRedPointVisible() {
    return mRedPointVisible;
  }

  /** The welfare activity icon replaces the welfare tab's own image while it is visible. */
  public abstract void setWelfareIconVisible(boolean welfareIconVisible);

  public boolean getWelfareIconVisible() {
    return mWelfareIconVisible;
  }

  /**
   * Abstract like the other setters, so the subclass decides which views follow this flag.
   */
  public abstract void setWelfareRedPointVisible(boolean welfareRedPointVisible);

  /**
   * Returns the stored flag as last set, with no check of the red point view.
   */
  public boolean getWelfareRedPointVisible() {
    return mWelfareRedPointVisible;
  }

  /**
   * Passing a parent with attachToRoot false still lets the inflater size the root from that
   * parent's layout params.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and view mapping happen in ViewDataBinding, keyed on the activity_main layout id.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root's layout params are not resolved
    // against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * The view must be the root of an already inflated activity_main layout.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the binding found for the view must be one made for
    // activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
