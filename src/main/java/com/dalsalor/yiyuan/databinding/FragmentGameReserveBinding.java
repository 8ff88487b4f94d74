/*
 * Declares the typed handle for the game-reserve fragment layout. It holds six views and two
 * bindable values: a header text and a loading flag, whose setters a subclass implements. Callers
 * get an instance from inflate, which hands the layout to the data binding library to build the
 * views and the concrete binding. They then drive the screen through the two setters.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.custom.LoadinIMG;
import com.dalsalor.yiyuan.main.home.view.CustomSmartRefreshLayout;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class FragmentGameReserveBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CustomSmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final LoadinIMG loadingView;

  /**
   * Last value passed to setHeaderText; the subclass copies it into refreshLayout on the next
   * rebind.
   */
  @Bindable
  public String mHeaderText;

  /**
   * Last value passed to setLoading; read on the next rebind to show or hide a view of the layout.
   */
  @Bindable
  public boolean mLoading;

  public FragmentGameReserveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, CustomSmartRefreshLayout refreshLayout,
      RecyclerView recyclerView, ImageView topBg, Space topSpace, LoadinIMG loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.topBg = topBg;
    this.topSpace = topSpace;
    this.loadingView = loadingView;
  }

  public abstract void setHeaderText(@Nullable String headerText);

  public abstract void setLoading(boolean loading);

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a container
   * itself; the default binding component is used.
   */
  @NonNull
  public static FragmentGameReserveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the one-argument form but lets the caller choose the binding component; the layout is
   * still inflated with no parent.
   */
  @Deprecated
  @NonNull
  public static FragmentGameReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGameReserveBinding>inflateInternal(inflater, R.layout.fragment_game_reserve, null, false, component);
  }
}
