/*
 * Declares the data-binding type for a share-to-group dialog that shows a game icon, a subtitle
 * text and an included game-info item. Three bindable values, an icon URL, a text and a game info
 * bean, are set through abstract setters that the generated subclass implements. Two included
 * layouts, a divider and the game-info item, are held as child bindings and registered as
 * contained so they rebind with this one. Several inflate overloads all go through inflateInternal
 * with the default component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class DialogShapeToGroupBinding extends ViewDataBinding {
    /**
     * These fields hold the last values passed to the setters; the subclass reads them when it
     * runs a bind pass.
     */
    @Bindable
    public String mIconUrl;
    @Bindable
    public String mText;
    @Bindable
    public GameInfoResult.DataBean mGameInfo;
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final RoundImageView gameIcon;

  @NonNull
  public final TextView gameNameSuffix;

  /**
   * An included layout's binding, not a view, so its own views are reached through this object.
   */
  @NonNull
    public final LayoutDivF4f4f5Binding layoutDivider;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ItemShareNimGameInfoBinding itemShareInfo;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Parameters arrive in the order the subclass pulls them out of its bindings array, which
   * differs from the field order here.
   */
  public DialogShapeToGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ItemShareNimGameInfoBinding info, LayoutDivF4f4f5Binding layoutDivider,
      TextView gameNameSuffix, LinearLayout voteTitleLayout, RoundImageView gameIcon, TextView cancelText,
      TextView contentText, TextView contentTitle, TextView labelText, TextView subtitleText,
      TextView okButton, TextView typeText, View spaceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.contentText = contentText;
    this.contentTitle = contentTitle;
    this.gameIcon = gameIcon;
    this.gameNameSuffix = gameNameSuffix;
      this.layoutDivider = layoutDivider;
    this.labelText = labelText;
    this.okButton = okButton;
    this.subtitleText = subtitleText;
      this.itemShareInfo = info;
      this.typeText = typeText;
      this.rootLayout = rootLayout;
      // Registers both included bindings as children of this one, so that rebind requests from
      // them are routed through this binding.
      setContainedBinding(itemShareInfo);
      setContainedBinding(layoutDivider);
  }

  public abstract void setText(@Nullable String text);

  public abstract void setGameInfo(@Nullable GameInfoResult.DataBean bean);

  public abstract void setIconUrl(@Nullable String iconUrl);

  @NonNull
  public static DialogShapeToGroupBinding inflateView(@NonNull LayoutInflater inflater) {
    // Same result as inflate with no parent: the default component, a null parent and no attach.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShapeToGroupBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogShapeToGroupBinding>inflateInternal(inflater, R.layout.dialog_shape_to_group, null, false, component);
  }

  @androidx.annotation.NonNull
  public static DialogShapeToGroupBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root, so root must then be non-null.
    return androidx.databinding.ViewDataBinding.<DialogShapeToGroupBinding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.dialog_shape_to_group, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static DialogShapeToGroupBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return androidx.databinding.ViewDataBinding.<DialogShapeToGroupBinding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.dialog_shape_to_group, null,
        false, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
