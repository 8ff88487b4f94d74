/*
 * Holds the views of an H5 game list item, with inflate creating it from
 * R.layout.item_playing_h5_game. setGameBean is abstract, so a concrete subclass stores the bean
 * and copies its values into the views. The constructor keeps four of the views passed to it.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.game.PlayingH5GameBean;
import com.welvezo.youxiaofugdtyz01.R;

/**
 * Abstract binding for item_playing_h5_game. It holds the game image, icon, name and small
 * account views plus the bound mGameBean.
 */
public abstract class ItemPlayingH5GameBinding extends ViewDataBinding {
  @NonNull
  public final ImageView gameImage;

  @NonNull
  public final RoundImageView gameIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView trumpetText;

  /**
   * The last bean passed to setGameBean; it is null until the first call.
   */
  @Bindable
  public PlayingH5GameBean mGameBean;

  public ItemPlayingH5GameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView gameImage, RoundImageView gameIcon, TextView nameText, View reason,
      TextView trumpetText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameImage = gameImage;
    this.gameIcon = gameIcon;
    this.nameText = nameText;
    this.trumpetText = trumpetText;
  }

  public abstract void setGameBean(@Nullable PlayingH5GameBean gameBean);

  @NonNull
  public static ItemPlayingH5GameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPlayingH5GameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal creates the binding registered for
    // item_playing_h5_game. The root supplies layout parameters even when attachToRoot is false.
    return (ItemPlayingH5GameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_playing_h5_game,
        root, attachToRoot, component);
  }
}
