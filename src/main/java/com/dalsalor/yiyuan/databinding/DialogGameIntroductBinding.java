/*
 * Declares the abstract data-binding base for the game introduction dialog layout. It holds typed
 * references to the layout's views and to two included child bindings. It exposes the game info
 * and game profile as bindable fields that a subclass's setters fill. Callers get an instance
 * through the static inflate methods, which hand the layout id to ViewDataBinding so the concrete
 * binding is built and its bindings array mapped.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.dalsalor.yiyuan.bean.details.GameProfileInfo;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class DialogGameIntroductBinding extends ViewDataBinding {

  @NonNull
  public final ItemExpendMoreBinding expendMoreBinding;

  @NonNull
  public final TextView expandableText;

  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final RelativeLayout tagLayout;

  @NonNull
  public final RelativeLayout versionLayout;

  @NonNull
  public final RelativeLayout moreLayout;

  @NonNull
  public final RecyclerView typeTagList;

  @NonNull
  public final RecyclerView rvVersionInfoDesc;

  @NonNull
  public final RecyclerView rvVipPrice;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView profileTypeText;

  @NonNull
  public final TextView versionWelfareText;

  @NonNull
  public final TextView releaseTimeText;

  @NonNull
  public final ItemTitleDialogBottomBinding titleBinding;

  @NonNull
  public final TextView showMoreText;

  @NonNull
  public final TextView releaseTimeLabel;

  @NonNull
  public final TextView gameTitleText;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Several parameters fill fields with other names: versionInfoContainer becomes versionLayout,
   * versionInfoList becomes rvVersionInfoDesc, vipPriceList becomes rvVipPrice and contentText
   * becomes tvContent. The parameter order matches the cast list in the implementation's super
   * call.
   */
  public DialogGameIntroductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemExpendMoreBinding expendMoreBinding, TextView expandableText, RoundImageView avatarImage,
      LinearLayout infoLayout, RelativeLayout tagLayout, RelativeLayout versionInfoContainer,
      RelativeLayout moreLayout, RelativeLayout moreRootLayout, RecyclerView typeTagList,
      RecyclerView versionInfoList, RecyclerView vipPriceList, TextView tvText,
      TextView contentText, TextView profileTypeText, TextView versionWelfareText,
      TextView releaseTimeText, ItemTitleDialogBottomBinding titleBinding, TextView showMoreText,
      TextView releaseTimeLabel, TextView gameTitleText, TextView titleLabel,
      NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expendMoreBinding = expendMoreBinding;
    // Registers the included binding as a child of this one, as is done for titleBinding below.
    setContainedBinding(this.expendMoreBinding);
    this.expandableText = expandableText;
    this.avatarImage = avatarImage;
    this.infoLayout = infoLayout;
    this.tagLayout = tagLayout;
    this.versionLayout = versionInfoContainer;
    this.moreLayout = moreLayout;
    this.typeTagList = typeTagList;
    this.rvVersionInfoDesc = versionInfoList;
    this.rvVipPrice = vipPriceList;
    this.tvContent = contentText;
    this.profileTypeText = profileTypeText;
    this.versionWelfareText = versionWelfareText;
    this.releaseTimeText = releaseTimeText;
    this.titleBinding = titleBinding;
    setContainedBinding(this.titleBinding);
    this.showMoreText = showMoreText;
    this.releaseTimeLabel = releaseTimeLabel;
    this.gameTitleText = gameTitleText;
    this.titleLabel = titleLabel;
    this.scrollView = scrollView;
  }

  /**
   * Implemented by the concrete binding, which stores the value in mGameInfo, marks it dirty and
   * requests a rebind.
   */
  public abstract void setGameInfo(@Nullable GameInfoResult.DataBean gameInfo);

  public abstract void setGameProfile(@Nullable GameProfileInfo gameProfile);

  /**
   * Read by the concrete binding's executeBindings; a null value leaves the welfare description
   * empty and hides both welfare views.
   */
  @Bindable
  public GameInfoResult.DataBean mGameInfo;

  /**
   * A null profile hides the main-title text, its constraint container and the avatar, and clears
   * the title and type texts.
   */
  @Bindable
  public GameProfileInfo mGameProfile;

  @NonNull
  public static DialogGameIntroductBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default DataBindingComponent, with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGameIntroductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false means the caller must add the returned root to a
    // view hierarchy itself.
    return ViewDataBinding.<DialogGameIntroductBinding>inflateInternal(inflater, R.layout.dialog_game_introduct, null, false, component);
  }
}
