/*
 * View binding for the money card lottery dialog, holding the marquee, the buy and winning panels,
 * buttons, texts and the monthly discount list. inflate creates the dialog_money_card_lottery
 * layout, optionally adds it to a parent, and passes the root to bind. bind looks up each required
 * id in a fixed order and constructs the binding only when all of them are found, reporting the
 * first absent id in a NullPointerException. The fields are final, so an instance keeps referring
 * to the views of the one tree it was bound to.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;
import com.sunfusheng.marqueeview.MarqueeView;

/**
 * Built only through the constructor or bind, and bind checks every view before constructing.
 */
public final class DialogMoneyCardLotteryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MarqueeView broadcastMarquee;

  @NonNull
  public final ConstraintLayout buyLotteryRoot;

  @NonNull
  public final ConstraintLayout winningRoot;

  @NonNull
  public final Button commitWinningButton;

  @NonNull
  public final ImageView closeLotteryImage;

  @NonNull
  public final TextView lotteryCountText;

  @NonNull
  public final LinearLayout payTypeContainer;

  @NonNull
  public final Button startLotteryButton;

  @NonNull
  public final RecyclerView monthlyDiscountList;

  @NonNull
  public final ImageView winningCardImage;

  @NonNull
  public final TextView winningTipsText;

  /**
   * Eighteen views are accepted but twelve are kept as fields; the other six, including rootView_
   * which is the same object as rootView, are only required to exist by bind.
   */
  public DialogMoneyCardLotteryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MarqueeView broadcastMarquee, @NonNull ConstraintLayout buyLotteryRoot,
      @NonNull ConstraintLayout winningRoot, @NonNull Button commitWinningButton,
      @NonNull ImageView closeLotteryImage, @NonNull LinearLayout showWinningContainer,
      @NonNull TextView lotteryCountText, @NonNull ConstraintLayout rootView_,
      @NonNull ImageView titleImage, @NonNull LinearLayout payTypeContainer,
      @NonNull LinearLayout moneyCardPlayContainer, @NonNull Button startLotteryButton,
      @NonNull RecyclerView monthlyDiscountList, @NonNull RelativeLayout lotteryCardRoot,
      @NonNull ImageView winningCardImage, @NonNull TextView winningTipsText,
      @NonNull ImageView winningTipsTitleImage) {
    this.rootView = rootView;
    this.broadcastMarquee = broadcastMarquee;
    this.buyLotteryRoot = buyLotteryRoot;
    this.winningRoot = winningRoot;
    this.commitWinningButton = commitWinningButton;
    this.closeLotteryImage = closeLotteryImage;
    this.lotteryCountText = lotteryCountText;
    this.payTypeContainer = payTypeContainer;
    this.startLotteryButton = startLotteryButton;
    this.monthlyDiscountList = monthlyDiscountList;
    this.winningCardImage = winningCardImage;
    this.winningTipsText = winningTipsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoneyCardLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoneyCardLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params, but attaching is done separately through
    // addView, so attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.dialog_money_card_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoneyCardLotteryBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, for the error message
    int id;
    // Each lookup breaks out of this labelled block when a view is absent, skipping the return and
    // reaching the throw below with id still naming the failed lookup.
    missingId: {
      // Lookups run in alphabetical order of resource name, so when several views are absent the
      // first one in that order is reported.
      id = R.id.broadcast_money_card_lottery;
      MarqueeView broadcastMarquee = (MarqueeView) rootView.findViewById(id);
      if (broadcastMarquee == null) {
        break missingId;
      }

      id = R.id.cl_buy_lottery_root;
      ConstraintLayout buyLotteryRoot = (ConstraintLayout) rootView.findViewById(id);
      if (buyLotteryRoot == null) {
        break missingId;
      }

      id = R.id.cl_winning_root;
      ConstraintLayout winningRoot = (ConstraintLayout) rootView.findViewById(id);
      if (winningRoot == null) {
        break missingId;
      }

      id = R.id.commit_winning_bt;
      Button commitWinningButton = (Button) rootView.findViewById(id);
      if (commitWinningButton == null) {
        break missingId;
      }

      id = R.id.iv_close_lottery;
      ImageView closeLotteryImage = (ImageView) rootView.findViewById(id);
      if (closeLotteryImage == null) {
        break missingId;
      }

      id = R.id.ll_show_winning_card;
      LinearLayout showWinningContainer = (LinearLayout) rootView.findViewById(id);
      if (showWinningContainer == null) {
        break missingId;
      }

      id = R.id.lottery_count;
      TextView lotteryCountText = (TextView) rootView.findViewById(id);
      if (lotteryCountText == null) {
        break missingId;
      }

      // The root itself is taken as the ConstraintLayout without a lookup; a root of another type
      // throws ClassCastException here rather than the missing-view error.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.money_card_lottery_title;
      ImageView titleImage = (ImageView) rootView.findViewById(id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.money_card_pay_type;
      LinearLayout payTypeContainer = (LinearLayout) rootView.findViewById(id);
      if (payTypeContainer == null) {
        break missingId;
      }

      id = R.id.money_card_play;
      LinearLayout moneyCardPlayContainer = (LinearLayout) rootView.findViewById(id);
      if (moneyCardPlayContainer == null) {
        break missingId;
      }

      id = R.id.money_card_start_lottery_bt;
      Button startLotteryButton = (Button) rootView.findViewById(id);
      if (startLotteryButton == null) {
        break missingId;
      }

      id = R.id.monthly_discount_card;
      // Only the presence of the list is checked; this binding sets no adapter or layout manager
      // on it.
      RecyclerView monthlyDiscountList = (RecyclerView) rootView.findViewById(id);
      if (monthlyDiscountList == null) {
        break missingId;
      }

      id = R.id.rl_lottery_card_root;
      RelativeLayout lotteryCardRoot = (RelativeLayout) rootView.findViewById(id);
      if (lotteryCardRoot == null) {
        break missingId;
      }

      id = R.id.winning_card;
      ImageView winningCardImage = (ImageView) rootView.findViewById(id);
      if (winningCardImage == null) {
        break missingId;
      }

      id = R.id.winning_tips;
      TextView winningTipsText = (TextView) rootView.findViewById(id);
      if (winningTipsText == null) {
        break missingId;
      }

      id = R.id.winning_tips_title;
      ImageView winningTipsTitleImage = (ImageView) rootView.findViewById(id);
      if (winningTipsTitleImage == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and again in the rootView_ position.
      return new DialogMoneyCardLotteryBinding((ConstraintLayout) rootView, broadcastMarquee,
          buyLotteryRoot, winningRoot, commitWinningButton, closeLotteryImage,
          showWinningContainer, lotteryCountText, rootView_, titleImage, payTypeContainer,
          moneyCardPlayContainer, startLotteryButton, monthlyDiscountList, lotteryCardRoot,
          winningCardImage, winningTipsText, winningTipsTitleImage);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the message names
    // the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
