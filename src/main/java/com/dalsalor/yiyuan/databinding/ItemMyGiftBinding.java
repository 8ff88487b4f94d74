package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.TextView;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.gift.MyGiftBean;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class ItemMyGiftBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView expireText;

  @NonNull
  public final RoundImageView gameIcon;

  @NonNull
  public final TextView giftNameText;

  @NonNull
  public final TextView userNickText;

  @Bindable
  protected MyGiftBean mGiftBean;

  protected ItemMyGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionText,
      TextView codeText,
      TextView expireText,
      RoundImageView gameIcon,
      TextView giftNameText,
      TextView userNickText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.codeText = codeText;
    this.expireText = expireText;
    this.gameIcon = gameIcon;
    this.giftNameText = giftNameText;
    this.userNickText = userNickText;
  }

  public abstract void setGiftBean(@Nullable MyGiftBean giftBean);

  @Nullable
  public MyGiftBean getGiftBean() {
    return mGiftBean;
  }

  @NonNull
  public static ItemMyGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyGiftBinding>inflateInternal(inflater, R.layout.item_my_gift, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMyGiftBinding>inflateInternal(inflater, R.layout.item_my_gift, null, false, component);
  }

  public static ItemMyGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyGiftBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMyGiftBinding)bind(component, view, R.layout.item_my_gift);
  }
}
