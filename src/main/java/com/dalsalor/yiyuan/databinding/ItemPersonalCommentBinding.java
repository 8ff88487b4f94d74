/*
 * Declares the typed view holder for the personal comment item: the included game-evaluate binding
 * and a gap view. It also provides inflate helpers that produce the concrete subclass from
 * R.layout.item_personal_comment, and that subclass supplies both references through this
 * constructor.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

public abstract class ItemPersonalCommentBinding extends ViewDataBinding {
  @NonNull
  public final com.dalsalor.yiyuan.databinding.LayoutPersonalBaseGameEvaluateBinding gameEvaluateBinding;
  @NonNull
  public final View viewItemGap;

  public ItemPersonalCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dalsalor.yiyuan.databinding.LayoutPersonalBaseGameEvaluateBinding gameEvaluateBinding,
      View viewItemGap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameEvaluateBinding = gameEvaluateBinding;
    // Registers the include as a contained binding, so any rebind it requests is passed up and run
    // from this binding.
    setContainedBinding(this.gameEvaluateBinding);
    this.viewItemGap = viewItemGap;
  }

  @NonNull
  public static ItemPersonalCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPersonalCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding class registered for it.
    return ViewDataBinding.<ItemPersonalCommentBinding>inflateInternal(inflater, R.layout.item_personal_comment, root, attachToRoot, component);
  }
}
