/*
 * Holds direct references to the views of the act_web_discount_game layout, without data binding.
 * inflate creates the layout and hands its root to bind. bind looks up each required child by id
 * in a fixed order, then either returns a binding holding them all or throws naming the first id
 * it did not find. The root itself must be a RelativeLayout, since bind casts it. Once built, the
 * binding's only state is its final view fields.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.welvezo.youxiaofugdtyz01.R;

import wendu.dsbridge.DWebView;

public final class ActWebDiscountGameBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView dicountGameLabel1;

  @NonNull
  public final TextView dicountGameLabel2;

  @NonNull
  public final ImageView discountDownGoGet;

  @NonNull
  public final DownloadButton discountGameDownBtn;

  @NonNull
  public final RoundImageView discountGameIcon;

  @NonNull
  public final TextView discountGameLabelDivider;

  @NonNull
  public final TextView discountGameName;

  @NonNull
  public final ConstraintLayout discountGameTap;

  @NonNull
  public final DWebView discountGameWebView;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final LinearLayout discountTextLl;

  @NonNull
  public final TextView discountTimeTip1;

  @NonNull
  public final TextView discountTimeTip2;

  @NonNull
  public final TextView discountTimeTip3;

  @NonNull
  public final TextView discountTimeTip4;

  @NonNull
  public final TextView discountTimeTip5;

  @NonNull
  public final TextView discountTimeTip6;

  @NonNull
  public final LinearLayout discountTipsLl;

  @NonNull
  public final TextView discountTipsText;

  @NonNull
  public final TitleLayout discountTitleLayout;

  /**
   * Takes every view that bind looked up; discountTimeLl is accepted but no field keeps it, so it
   * can be reached only through the root.
   */
  public ActWebDiscountGameBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dicountGameLabel1, @NonNull TextView dicountGameLabel2,
      @NonNull ImageView discountDownGoGet, @NonNull DownloadButton discountGameDownBtn,
      @NonNull RoundImageView discountGameIcon, @NonNull TextView discountGameLabelDivider,
      @NonNull TextView discountGameName, @NonNull ConstraintLayout discountGameTap,
      @NonNull DWebView discountGameWebView, @NonNull TextView discountText,
      @NonNull LinearLayout discountTextLl, @NonNull LinearLayout discountTimeLl,
      @NonNull TextView discountTimeTip1, @NonNull TextView discountTimeTip2,
      @NonNull TextView discountTimeTip3, @NonNull TextView discountTimeTip4,
      @NonNull TextView discountTimeTip5, @NonNull TextView discountTimeTip6,
      @NonNull LinearLayout discountTipsLl, @NonNull TextView discountTipsText,
      @NonNull TitleLayout discountTitleLayout) {
    this.rootView = rootView;
    this.dicountGameLabel1 = dicountGameLabel1;
    this.dicountGameLabel2 = dicountGameLabel2;
    this.discountDownGoGet = discountDownGoGet;
    this.discountGameDownBtn = discountGameDownBtn;
    this.discountGameIcon = discountGameIcon;
    this.discountGameLabelDivider = discountGameLabelDivider;
    this.discountGameName = discountGameName;
    this.discountGameTap = discountGameTap;
    this.discountGameWebView = discountGameWebView;
    this.discountText = discountText;
    this.discountTextLl = discountTextLl;
    this.discountTimeTip1 = discountTimeTip1;
    this.discountTimeTip2 = discountTimeTip2;
    this.discountTimeTip3 = discountTimeTip3;
    this.discountTimeTip4 = discountTimeTip4;
    this.discountTimeTip5 = discountTimeTip5;
    this.discountTimeTip6 = discountTimeTip6;
    this.discountTipsLl = discountTipsLl;
    this.discountTipsText = discountTipsText;
    this.discountTitleLayout = discountTitleLayout;
  }

  /**
   * Returns the same RelativeLayout that bind cast from its argument, typed narrowly so callers
   * need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWebDiscountGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller is left to add the returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWebDiscountGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent build layout params for the root, while
    // attaching waits for the explicit addView below.
    View root = inflater.inflate(R.layout.act_web_discount_game, parent, false);
    if (attachToParent) {
      // A caller passing true must also pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWebDiscountGameBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a failed lookup leaves the labelled block it still
    // names that id.
    int id;
    // Each lookup breaks out of this block on null; only when all views are found does the return
    // below run, so one missing view rejects the whole layout.
    missingId: {
      id = R.id.dicount_game_label1;
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth.
      TextView dicountGameLabel1 = rootView.findViewById(id);
      if (dicountGameLabel1 == null) {
        break missingId;
      }

      id = R.id.dicount_game_label2;
      TextView dicountGameLabel2 = rootView.findViewById(id);
      if (dicountGameLabel2 == null) {
        break missingId;
      }

      id = R.id.discount_down_go_get;
      ImageView discountDownGoGet = rootView.findViewById(id);
      if (discountDownGoGet == null) {
        break missingId;
      }

      id = R.id.discount_game_down_btn;
      DownloadButton discountGameDownBtn = rootView.findViewById(id);
      if (discountGameDownBtn == null) {
        break missingId;
      }

      id = R.id.discount_game_icon;
      RoundImageView discountGameIcon = rootView.findViewById(id);
      if (discountGameIcon == null) {
        break missingId;
      }

      id = R.id.discount_game_label_divider;
      TextView discountGameLabelDivider = rootView.findViewById(id);
      if (discountGameLabelDivider == null) {
        break missingId;
      }

      id = R.id.discount_game_name;
      TextView discountGameName = rootView.findViewById(id);
      if (discountGameName == null) {
        break missingId;
      }

      id = R.id.discount_game_tap;
      ConstraintLayout discountGameTap = rootView.findViewById(id);
      if (discountGameTap == null) {
        break missingId;
      }

      id = R.id.discount_game_webView;
      DWebView discountGameWebView = rootView.findViewById(id);
      if (discountGameWebView == null) {
        break missingId;
      }

      id = R.id.discount_text;
      TextView discountText = rootView.findViewById(id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.discount_text_ll;
      LinearLayout discountTextLl = rootView.findViewById(id);
      if (discountTextLl == null) {
        break missingId;
      }

      // This view must be present for bind to succeed, even though no field keeps it.
      id = R.id.discount_time_ll;
      LinearLayout discountTimeLl = rootView.findViewById(id);
      if (discountTimeLl == null) {
        break missingId;
      }

      id = R.id.discount_time_tip1;
      TextView discountTimeTip1 = rootView.findViewById(id);
      if (discountTimeTip1 == null) {
        break missingId;
      }

      id = R.id.discount_time_tip2;
      TextView discountTimeTip2 = rootView.findViewById(id);
      if (discountTimeTip2 == null) {
        break missingId;
      }

      id = R.id.discount_time_tip3;
      TextView discountTimeTip3 = rootView.findViewById(id);
      if (discountTimeTip3 == null) {
        break missingId;
      }

      id = R.id.discount_time_tip4;
      TextView discountTimeTip4 = rootView.findViewById(id);
      if (discountTimeTip4 == null) {
        break missingId;
      }

      id = R.id.discount_time_tip5;
      TextView discountTimeTip5 = rootView.findViewById(id);
      if (discountTimeTip5 == null) {
        break missingId;
      }

      id = R.id.discount_time_tip6;
      TextView discountTimeTip6 = rootView.findViewById(id);
      if (discountTimeTip6 == null) {
        break missingId;
      }

      id = R.id.discount_tips_ll;
      LinearLayout discountTipsLl = rootView.findViewById(id);
      if (discountTipsLl == null) {
        break missingId;
      }

      id = R.id.discount_tips_text;
      TextView discountTipsText = rootView.findViewById(id);
      if (discountTipsText == null) {
        break missingId;
      }

      // Last of the twenty-one lookups; reaching the return below means every one found its view.
      id = R.id.discount_title_Layout;
      TitleLayout discountTitleLayout = rootView.findViewById(id);
      if (discountTitleLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ActWebDiscountGameBinding((RelativeLayout) rootView, dicountGameLabel1,
          dicountGameLabel2, discountDownGoGet, discountGameDownBtn, discountGameIcon,
          discountGameLabelDivider, discountGameName, discountGameTap, discountGameWebView,
          discountText, discountTextLl, discountTimeLl, discountTimeTip1, discountTimeTip2,
          discountTimeTip3, discountTimeTip4, discountTimeTip5, discountTimeTip6, discountTipsLl,
          discountTipsText, discountTitleLayout);
    }
    // getResourceName gives the full package:type/entry name. For example, if discount_text were
    // absent, nine lookups succeed and the tenth breaks out with id still set to
    // R.id.discount_text, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of inflate and bind get it without declaring it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
