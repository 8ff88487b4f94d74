/*
 * Declares the view fields and the bindable managerMode flag for the act_emoji_collect_manager
 * data-binding layout. A subclass implements setManagerMode and applies the flag to a view. The
 * inflate methods create the binding without a parent through ViewDataBinding.inflateInternal.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvezo.youxiaofugdtyz01.R;

public abstract class ActEmojiCollectManagerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopSet;

  /**
   * Read by the subclass's binding pass to show or hide one container. Assigning the field
   * directly triggers no rebind; setManagerMode does.
   */
  @Bindable
  public boolean mManagerMode;

  /**
   * Receives views picked from the subclass's bindings array; clTitle is accepted here but no
   * field holds it.
   */
  public ActEmojiCollectManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTitle, ImageView ivClose, RecyclerView rvImg,
      TextView tvDelete, TextView tvManager, TextView tvTitle, TextView tvTopSet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvImg = rvImg;
    this.tvDelete = tvDelete;
    this.tvManager = tvManager;
    this.tvTitle = tvTitle;
    this.tvTopSet = tvTopSet;
  }

  public abstract void setManagerMode(boolean managerMode);

  @NonNull
  public static ActEmojiCollectManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the library's default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActEmojiCollectManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActEmojiCollectManagerBinding>inflateInternal(inflater, R.layout.act_emoji_collect_manager, null, false, component);
  }
}
