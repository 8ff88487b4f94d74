/*
 * Declares the typed view holder for the new-fan list item layout. It exposes the avatar,
 * nickname, follow button and profile text views, plus the fan record they show. Callers get an
 * instance from the static inflate methods, which pass the layout resource to
 * ViewDataBinding.inflateInternal. They then assign a record with setFanResult, and the concrete
 * subclass turns that record into view updates.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.message.MessageBean;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class ItemNewFanBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView followButton;

  @NonNull
  public final TextView profileText;

  /**
   * Holds the last value given to setFanResult and may be null.
   */
  @Bindable
  public MessageBean.Data.Page.Result mFanResult;

  /**
   * Only the avatar, nickname, follow and profile views are kept as fields; the layout container
   * and tip text arguments are accepted and not stored.
   */
  public ItemNewFanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout fanLayout, RoundImageView avatarImage, TextView nicknameText, TextView followButton,
      TextView profileText, TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.nicknameText = nicknameText;
    this.followButton = followButton;
    this.profileText = profileText;
  }

  public abstract void setFanResult(
      @Nullable MessageBean.Data.Page.Result fanResult);

  @NonNull
  public static ItemNewFanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so callers of this overload need not provide one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewFanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_new_fan under root, attaching it only when
    // attachToRoot is true, and returns the binding for that tree.
    return ViewDataBinding.<ItemNewFanBinding>inflateInternal(inflater, R.layout.item_new_fan, root, attachToRoot, component);
  }
}
