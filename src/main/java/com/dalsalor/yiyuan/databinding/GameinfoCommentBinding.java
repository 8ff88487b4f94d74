/*
 * Describes the comment-section layout of a game page to the data binding runtime. The binding
 * holds final references to the views it needs, plus three bindable inputs: a click listener, a
 * comment data object and an expanded flag. The setters are abstract, so a concrete subclass
 * stores each input and decides how it changes the views. The getters return the fields those
 * setters write. The static inflate methods inflate R.layout.gameinfo_comment and return the
 * subclass instance cast to this type.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.view.ObservableScrollView;
import com.dalsalor.yiyuan.bean.details.GameCommentBean;
import com.dalsalor.yiyuan.main.game.fragment.CommentFragment;
import com.dalsalor.yiyuan.main.game.view.GameItemScoreLayout;
import com.welvezo.youxiaofugdtyz01.R;

/**
 * Subclasses must pass views in the constructor's parameter order, because each argument is
 * assigned by position to a same-typed field.
 */
public abstract class GameinfoCommentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CardView scoreCard;

  @NonNull
  public final GameItemScoreLayout gameScoreItem;

  @NonNull
  public final LinearLayout typeLayout;

  @NonNull
  public final View mask;

  @NonNull
  public final RecyclerView commentRecycler;

  @NonNull
  public final RecyclerView tabRecycler;

  @NonNull
  public final ObservableScrollView scrollView;

  @NonNull
  public final TextView selectAllText;

  @NonNull
  public final TextView firstFilterText;

  @NonNull
  public final TextView secondFilterText;

  @NonNull
  public final TextView selectTypeText;

  @NonNull
  public final TextView hintText;

  @Bindable
  public CommentFragment.CommentClickListener mTabClickListener;

  @Bindable
  public GameCommentBean.Data mCommentData;

  @Bindable
  public boolean mExpanded;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and it is passed
   * straight to ViewDataBinding.
   */
  public GameinfoCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, CardView scoreCard, FragmentContainerView fragmentHeader,
      GameItemScoreLayout gameScoreItem, LinearLayout typeLayout, View mask,
      RecyclerView commentRecycler, RecyclerView tabRecycler, ObservableScrollView scrollView,
      TextView selectAllText, TextView firstFilterText, TextView secondFilterText,
      TextView selectTypeText, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.scoreCard = scoreCard;
    this.gameScoreItem = gameScoreItem;
    this.typeLayout = typeLayout;
    this.mask = mask;
    this.commentRecycler = commentRecycler;
    this.tabRecycler = tabRecycler;
    this.scrollView = scrollView;
    this.selectAllText = selectAllText;
    this.firstFilterText = firstFilterText;
    this.secondFilterText = secondFilterText;
    this.selectTypeText = selectTypeText;
    this.hintText = hintText;
  }

  /**
   * A null listener is accepted, so the subclass has to tolerate clicks arriving while no listener
   * is set.
   */
  public abstract void setTabClickListener(@Nullable CommentFragment.CommentClickListener tabClickListener);

  public abstract void setCommentData(@Nullable GameCommentBean.Data commentData);

  public abstract void setExpanded(boolean expanded);

  /**
   * Returns the last value stored by setExpanded, which is false until that setter runs.
   */
  public boolean getExpanded() {
    return mExpanded;
  }

  @Nullable
  public CommentFragment.CommentClickListener getTabClickListener() {
    return mTabClickListener;
  }

  @Nullable
  public GameCommentBean.Data getCommentData() {
    return mCommentData;
  }

  /**
   * Delegates to the four-argument overload with the default binding component, so both paths
   * inflate the same layout.
   */
  @NonNull
  public static GameinfoCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameinfoCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast to GameinfoCommentBinding works because inflateInternal returns the binding
    // registered for R.layout.gameinfo_comment.
    return ViewDataBinding.<GameinfoCommentBinding>inflateInternal(inflater, R.layout.gameinfo_comment, root, attachToRoot, component);
  }
}
