/*
 * Declares the typed handle for the gift-detail fragment layout. It exposes the texts, buttons,
 * icon and containers the screen fills in, plus one bindable gift detail bean whose setter a
 * subclass implements. Callers create it through inflate, which can attach it to a parent, and
 * then set the bean; the subclass copies the bean's values into the views.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.gift.GiftDetailBean;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class FragmentGiftDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView requirementText;

  @NonNull
  public final TextView contextText;

  @NonNull
  public final TextView gameNameText;

  @NonNull
  public final TextView receiveButton;

  @NonNull
  public final TextView historyText;

  @NonNull
  public final RoundImageView iconImage;

  @NonNull
  public final ConstraintLayout copyContainer;

  @NonNull
  public final TextView methodText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final TextView expiryText;

  /**
   * The bean last passed to setGiftDetail; when it is null the next rebind clears the bound texts
   * and hides the bound containers.
   */
  @Bindable
  public GiftDetailBean.GiftDetailVoBean mGiftDetail;

  /**
   * Views arrive by position, so the argument order must match the order in which the subclass
   * passes entries from its bindings array.
   */
  public FragmentGiftDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, TextView requirementText, TextView contextText, TextView gameNameText,
      TextView receiveButton, TextView historyText, RoundImageView iconImage,
      ConstraintLayout copyContainer, LinearLayout content, TextView methodText, TextView nameText,
      TitleLayout titleLayout, TextView tvHint, TextView expiryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.requirementText = requirementText;
    this.contextText = contextText;
    this.gameNameText = gameNameText;
    this.receiveButton = receiveButton;
    this.historyText = historyText;
    this.iconImage = iconImage;
    this.copyContainer = copyContainer;
    this.methodText = methodText;
    this.nameText = nameText;
    this.titleLayout = titleLayout;
    this.expiryText = expiryText;
  }

  public abstract void setGiftDetail(@Nullable GiftDetailBean.GiftDetailVoBean giftDetail);

  /**
   * Inflates fragment_gift_detail under root, attaching only when attachToRoot is true, with the
   * default binding component.
   */
  @NonNull
  public static FragmentGiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that lets the caller choose the binding component.
   */
  @Deprecated
  @NonNull
  public static FragmentGiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGiftDetailBinding>inflateInternal(inflater, R.layout.fragment_gift_detail, root, attachToRoot, component);
  }
}
