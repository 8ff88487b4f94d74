/*
 * Gives typed access to the icon, description and marquee name views of the
 * item_guess_you_like_game layout, whose root must be a LinearLayout. inflate creates the view
 * detached, attaches it to the parent only when asked, and passes it to bind. bind looks up three
 * ids and throws NullPointerException naming the first one it cannot find.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.RoundImageView;
import com.welvezo.youxiaofugdtyz01.R;

public final class ItemGuessYouLikeGameBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as RoundImageView, so the view under iv_icon must be that class or a subclass;
   * anything else throws ClassCastException in bind.
   */
  @NonNull
  public final RoundImageView ivIcon;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final AlwaysMarqueeTextView tvName;

  public ItemGuessYouLikeGameBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivIcon, @NonNull TextView tvDescription,
      @NonNull AlwaysMarqueeTextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuessYouLikeGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; addView attaches explicitly when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_guess_you_like_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuessYouLikeGameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      RoundImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // The description field is looked up by the id tv_des.
      id = R.id.tv_des;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // The name view must be an AlwaysMarqueeTextView or a subclass for this assignment to
      // succeed.
      AlwaysMarqueeTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root class throws ClassCastException
      // here.
      return new ItemGuessYouLikeGameBinding((LinearLayout) rootView, ivIcon, tvDescription,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the missing id's full resource name in package:type/name form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
