package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

import app.base.ui.view.click.handler.TypeClickHandler;

/**
 * Binding of activity_join_rebate_info, the rebate application detail screen
 * (ApplyWelfareDetailActivity): status, gift codes, prize choice, application data and the
 * player's screenshots. Clicks reach onActionListener as the codes the activity handles.
 */
public abstract class ActivityJoinRebateInfoBinding extends ViewDataBinding {
  @NonNull
  public final com.dalsalor.yiyuan.custom.TitleLayout titleLayout;
  @NonNull
  public final android.widget.ImageView statusIcon;
  @NonNull
  public final android.widget.TextView statusText;
  @NonNull
  public final android.widget.TextView actionButton;
  @NonNull
  public final android.widget.TextView applyAgainButton;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rebateStatusRecycler;
  @NonNull
  public final android.widget.LinearLayout giftCodeLayout;
  @NonNull
  public final android.widget.TextView codeMsgText;
  @NonNull
  public final android.widget.LinearLayout giftCodeView;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView giftCodeRecycler;
  @NonNull
  public final android.widget.TextView copyCodeText;
  @NonNull
  public final android.widget.TextView copyCodeButton;
  @NonNull
  public final android.widget.LinearLayout errorLayout;
  @NonNull
  public final android.widget.TextView errorMsgText;
  @NonNull
  public final android.widget.LinearLayout selectAwardLayout;
  @NonNull
  public final android.widget.TextView choiceCountText;
  @NonNull
  public final android.widget.TextView choiceNumText;
  @NonNull
  public final android.widget.TextView selectedCountText;
  @NonNull
  public final android.widget.LinearLayout awardListContainer;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView awardRecycler;
  @NonNull
  public final android.widget.TextView confirmButton;
  @NonNull
  public final android.widget.ImageView gameIconView;
  @NonNull
  public final android.widget.TextView gameNameText;
  @NonNull
  public final android.widget.TextView orderIdText;
  @NonNull
  public final android.widget.TextView titleText;
  @NonNull
  public final android.widget.TextView sendTypeText;
  @NonNull
  public final android.widget.TextView sendTimeText;
  @NonNull
  public final android.widget.TextView commitTimeText;
  @NonNull
  public final android.widget.TextView activityTimeText;
  @NonNull
  public final android.widget.TextView activityTimeSecondText;
  @NonNull
  public final android.widget.TextView amountText;
  @NonNull
  public final android.widget.LinearLayout joinRebateContainer;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView joinRebateRecycler;
  @NonNull
  public final android.widget.LinearLayout giftContainer;
  @NonNull
  public final android.widget.TextView rechargeText;
  @NonNull
  public final android.widget.TextView awardText;
  @NonNull
  public final android.widget.TextView usernameText;
  @NonNull
  public final android.widget.TextView nickNameText;
  @NonNull
  public final android.widget.TextView serverText;
  @NonNull
  public final android.widget.TextView roleText;
  @NonNull
  public final android.widget.LinearLayout openServerLayout;
  @NonNull
  public final android.widget.TextView openServerText;
  @NonNull
  public final android.widget.TextView playerMsgLabel;
  @NonNull
  public final android.widget.TextView playerMsgText;
  @NonNull
  public final android.widget.LinearLayout screenshotContainer;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView screenshotRecycler;
  @NonNull
  public final android.widget.LinearLayout descContainer;
  @NonNull
  public final android.widget.LinearLayout expandContainer;

  @Bindable
  protected boolean mListExpanded;

  @Bindable
  protected boolean mCopyVisible;

  @Bindable
  protected TypeClickHandler mOnActionListener;

  protected ActivityJoinRebateInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dalsalor.yiyuan.custom.TitleLayout titleLayout,
      android.widget.ImageView statusIcon,
      android.widget.TextView statusText,
      android.widget.TextView actionButton,
      android.widget.TextView applyAgainButton,
      androidx.recyclerview.widget.RecyclerView rebateStatusRecycler,
      android.widget.LinearLayout giftCodeLayout,
      android.widget.TextView codeMsgText,
      android.widget.LinearLayout giftCodeView,
      androidx.recyclerview.widget.RecyclerView giftCodeRecycler,
      android.widget.TextView copyCodeText,
      android.widget.TextView copyCodeButton,
      android.widget.LinearLayout errorLayout,
      android.widget.TextView errorMsgText,
      android.widget.LinearLayout selectAwardLayout,
      android.widget.TextView choiceCountText,
      android.widget.TextView choiceNumText,
      android.widget.TextView selectedCountText,
      android.widget.LinearLayout awardListContainer,
      androidx.recyclerview.widget.RecyclerView awardRecycler,
      android.widget.TextView confirmButton,
      android.widget.ImageView gameIconView,
      android.widget.TextView gameNameText,
      android.widget.TextView orderIdText,
      android.widget.TextView titleText,
      android.widget.TextView sendTypeText,
      android.widget.TextView sendTimeText,
      android.widget.TextView commitTimeText,
      android.widget.TextView activityTimeText,
      android.widget.TextView activityTimeSecondText,
      android.widget.TextView amountText,
      android.widget.LinearLayout joinRebateContainer,
      androidx.recyclerview.widget.RecyclerView joinRebateRecycler,
      android.widget.LinearLayout giftContainer,
      android.widget.TextView rechargeText,
      android.widget.TextView awardText,
      android.widget.TextView usernameText,
      android.widget.TextView nickNameText,
      android.widget.TextView serverText,
      android.widget.TextView roleText,
      android.widget.LinearLayout openServerLayout,
      android.widget.TextView openServerText,
      android.widget.TextView playerMsgLabel,
      android.widget.TextView playerMsgText,
      android.widget.LinearLayout screenshotContainer,
      androidx.recyclerview.widget.RecyclerView screenshotRecycler,
      android.widget.LinearLayout descContainer,
      android.widget.LinearLayout expandContainer) {
    super(_bindingComponent, _root, _localFieldCount);

    this.titleLayout = titleLayout;

    this.statusIcon = statusIcon;

    this.statusText = statusText;

    this.actionButton = actionButton;

    this.applyAgainButton = applyAgainButton;

    this.rebateStatusRecycler = rebateStatusRecycler;

    this.giftCodeLayout = giftCodeLayout;

    this.codeMsgText = codeMsgText;

    this.giftCodeView = giftCodeView;

    this.giftCodeRecycler = giftCodeRecycler;

    this.copyCodeText = copyCodeText;

    this.copyCodeButton = copyCodeButton;

    this.errorLayout = errorLayout;

    this.errorMsgText = errorMsgText;

    this.selectAwardLayout = selectAwardLayout;

    this.choiceCountText = choiceCountText;

    this.choiceNumText = choiceNumText;

    this.selectedCountText = selectedCountText;

    this.awardListContainer = awardListContainer;

    this.awardRecycler = awardRecycler;

    this.confirmButton = confirmButton;

    this.gameIconView = gameIconView;

    this.gameNameText = gameNameText;

    this.orderIdText = orderIdText;

    this.titleText = titleText;

    this.sendTypeText = sendTypeText;

    this.sendTimeText = sendTimeText;

    this.commitTimeText = commitTimeText;

    this.activityTimeText = activityTimeText;

    this.activityTimeSecondText = activityTimeSecondText;

    this.amountText = amountText;

    this.joinRebateContainer = joinRebateContainer;

    this.joinRebateRecycler = joinRebateRecycler;

    this.giftContainer = giftContainer;

    this.rechargeText = rechargeText;

    this.awardText = awardText;

    this.usernameText = usernameText;

    this.nickNameText = nickNameText;

    this.serverText = serverText;

    this.roleText = roleText;

    this.openServerLayout = openServerLayout;

    this.openServerText = openServerText;

    this.playerMsgLabel = playerMsgLabel;

    this.playerMsgText = playerMsgText;

    this.screenshotContainer = screenshotContainer;

    this.screenshotRecycler = screenshotRecycler;

    this.descContainer = descContainer;

    this.expandContainer = expandContainer;

  }


  /**
   * True while the gift code list is long enough to need the "more" hint.
   */
  public abstract void setListExpanded(boolean listExpanded);

  public boolean getListExpanded() {
    return mListExpanded;
  }

  /**
   * Shows the copy hint under the gift codes.
   */
  public abstract void setCopyVisible(boolean copyVisible);

  public boolean getCopyVisible() {
    return mCopyVisible;
  }

  /**
   * Receives the click codes: 0 action button, 1 copy order id, 3 customer service, 4 apply again,
   * 5 expand or fold the description, 6 copy gift code, 7 submit the chosen prizes.
   */
  public abstract void setOnActionListener(@Nullable TypeClickHandler onActionListener);

  @Nullable
  public TypeClickHandler getOnActionListener() {
    return mOnActionListener;
  }
  @NonNull
  public static ActivityJoinRebateInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityJoinRebateInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityJoinRebateInfoBinding>inflateInternal(inflater, R.layout.activity_join_rebate_info, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityJoinRebateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityJoinRebateInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityJoinRebateInfoBinding>inflateInternal(inflater, R.layout.activity_join_rebate_info, null, false, component);
  }

  public static ActivityJoinRebateInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJoinRebateInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityJoinRebateInfoBinding)bind(component, view, R.layout.activity_join_rebate_info);
  }
}
