/*
 * Holds typed references to the eight child views of the item_gopay_card layout, whose root must
 * be a RelativeLayout. inflate creates the layout without attaching it, adds it to the parent only
 * when asked, and hands it to bind. bind resolves the ids in a fixed order and throws
 * NullPointerException naming the first one it cannot find, so the layout must contain all eight.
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
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class ItemGopayCardBinding implements ViewBinding {

  /**
   * This is the inflated root itself rather than a looked-up child, and getRoot returns it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutCardContainer;

  @NonNull
  public final ImageView ivCardType;

  @NonNull
  public final TextView tvCardValue;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRawPrice;

  @NonNull
  public final View viewV50Bg;

  @NonNull
  public final ImageView ivV50Icon;

  public ItemGopayCardBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutCardContainer, @NonNull ImageView ivCardType,
      @NonNull TextView tvCardValue, @NonNull TextView tvContent, @NonNull TextView tvPrice,
      @NonNull TextView tvRawPrice, @NonNull View viewV50Bg, @NonNull ImageView ivV50Icon) {
    this.rootView = rootView;
    this.layoutCardContainer = layoutCardContainer;
    this.ivCardType = ivCardType;
    this.tvCardValue = tvCardValue;
    this.tvContent = tvContent;
    this.tvPrice = tvPrice;
    this.tvRawPrice = tvRawPrice;
    this.viewV50Bg = viewV50Bg;
    this.ivV50Icon = ivV50Icon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGopayCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater derive layout params from it; the explicit
    // addView then does the attaching.
    View root = inflater.inflate(R.layout.item_gopay_card, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null for addView to succeed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGopayCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the missing view.
    missingId: {
      id = R.id.abaaba;
      LinearLayout layoutCardContainer = rootView.findViewById(id);
      if (layoutCardContainer == null) {
        break missingId;
      }

      id = R.id.cardtype;
      // A view found under an id but of the wrong type fails with ClassCastException at this
      // assignment, not with the missing-view exception.
      ImageView ivCardType = rootView.findViewById(id);
      if (ivCardType == null) {
        break missingId;
      }

      id = R.id.cardvalue;
      TextView tvCardValue = rootView.findViewById(id);
      if (tvCardValue == null) {
        break missingId;
      }

      // This view is found by the id defined in com.game.sdk.R rather than in the app's R class.
      id = com.game.sdk.R.id.content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.raw_price;
      TextView tvRawPrice = rootView.findViewById(id);
      if (tvRawPrice == null) {
        break missingId;
      }

      id = R.id.v50_bg;
      // Typed as plain View, so this lookup accepts a view of any class under v50_bg.
      View viewV50Bg = rootView.findViewById(id);
      if (viewV50Bg == null) {
        break missingId;
      }

      id = R.id.v50_jb;
      ImageView ivV50Icon = rootView.findViewById(id);
      if (ivV50Icon == null) {
        break missingId;
      }

      return new ItemGopayCardBinding((RelativeLayout) rootView, layoutCardContainer, ivCardType,
          tvCardValue, tvContent, tvPrice, tvRawPrice, viewV50Bg, ivV50Icon);
    }
    // getResourceName yields the full package:type/name form, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
