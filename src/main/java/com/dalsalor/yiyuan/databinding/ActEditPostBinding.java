/*
 * Declares the typed view references for the act_edit_post data-binding layout, which has no
 * bindable variables. Subclasses receive the views from the library's bindings array and pass them
 * to this constructor, which keeps them as public final fields. The inflate overloads differ from
 * the other bindings here in taking a parent and an attach flag, and they forward both to
 * ViewDataBinding.inflateInternal.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.welvezo.youxiaofugdtyz01.R;

public abstract class ActEditPostBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final LinearLayout vgBottom;

  @NonNull
  public final LinearLayout vgCategory;

  @NonNull
  public final LinearLayout vgDailyTab;

  @NonNull
  public final LinearLayout vgStrategyTab;

  @NonNull
  public final View viewKeyboardGap;

  @NonNull
  public final View viewNavigatorBar;

  @NonNull
  public final View viewSystemBar;

  @NonNull
  public final ViewPager2 vp2;

  /**
   * Views arrive in parameter order from the subclass, which picks each one out of its bindings
   * array by slot.
   */
  public ActEditPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, TextView btnCommit, RecyclerView rvCategory, LinearLayout vgBottom,
      LinearLayout vgCategory, LinearLayout vgDailyTab, LinearLayout vgStrategyTab,
      FrameLayout vgTitle, View viewKeyboardGap, View viewNavigatorBar, View viewSystemBar,
      ViewPager2 vp2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnCommit = btnCommit;
    this.rvCategory = rvCategory;
    this.vgBottom = vgBottom;
    this.vgCategory = vgCategory;
    this.vgDailyTab = vgDailyTab;
    this.vgStrategyTab = vgStrategyTab;
    this.viewKeyboardGap = viewKeyboardGap;
    this.viewNavigatorBar = viewNavigatorBar;
    this.viewSystemBar = viewSystemBar;
    this.vp2 = vp2;
  }

  @NonNull
  public static ActEditPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards parent and attach flag unchanged, using the library's default binding component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActEditPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the parentless overloads, attachToRoot is passed through, so the library can attach
    // the inflated view to root when it is true.
    return ViewDataBinding.<ActEditPostBinding>inflateInternal(inflater, R.layout.act_edit_post, root, attachToRoot, component);
  }
}
