/*
 * Declares the typed binding for the gameinfo_item_score layout. It exposes the root
 * ConstraintLayout and the score TextView as fields, and it holds one bindable DataBean whose
 * score the subclass writes into those views. Callers get an instance through inflate, which
 * passes the layout id to ViewDataBinding.inflateInternal. After that, setDataBean schedules the
 * refresh.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class GameinfoItemScoreBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView scoreText;

  /**
   * Written by the subclass's setDataBean and read on every rebind to derive the score text.
   */
  @Bindable
  public GameInfoResult.DataBean dataBean;

  public GameinfoItemScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView ivScoreBg, TextView scoreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.scoreText = scoreText;
  }

  /**
   * A null bean is accepted and is shown as a score of 0f by the subclass.
   */
  public abstract void setDataBean(@Nullable GameInfoResult.DataBean dataBean);

  @NonNull
  public static GameinfoItemScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameinfoItemScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GameinfoItemScoreBinding>inflateInternal(inflater, R.layout.gameinfo_item_score, root, attachToRoot, component);
  }
}
