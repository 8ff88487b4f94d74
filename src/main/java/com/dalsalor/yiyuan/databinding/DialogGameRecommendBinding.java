/*
 * View binding for the game recommendation dialog layout, holding the root LinearLayout and four
 * child views found by id. bind is the one place those lookups happen. Both inflate overloads
 * inflate the layout without attaching, optionally add the root to the parent, and then call bind.
 * bind throws if any required view is absent.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.welvezo.youxiaofugdtyz01.R;

public final class DialogGameRecommendBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ViewPager classifyViewPager;

  @NonNull
  public final ImageView recommendGameClose;

  @NonNull
  public final RecyclerView tipsNameList;

  @NonNull
  public final ConstraintLayout viewRootLayout;

  public DialogGameRecommendBinding(@NonNull LinearLayout rootLayout,
      @NonNull ViewPager classifyViewPager, @NonNull ImageView recommendGameClose,
      @NonNull RecyclerView tipsNameList, @NonNull ConstraintLayout viewRootLayout) {
    this.rootLayout = rootLayout;
    this.classifyViewPager = classifyViewPager;
    this.recommendGameClose = recommendGameClose;
    this.tipsNameList = tipsNameList;
    this.viewRootLayout = viewRootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogGameRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned View is the layout root itself, then adds
    // it manually when requested; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_game_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameRecommendBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the first missing view.
    int id;
    // Lookups run in declaration order and the labelled block is left at the first null. For
    // example, if rv_tips_name is absent, the exception names that id and view_root_layout is
    // never searched.
    missingId: {
      id = R.id.classifyViewPager;
      ViewPager classifyViewPager = rootView.findViewById(id);
      if (classifyViewPager == null) {
        break missingId;
      }

      id = R.id.recommend_game_close;
      ImageView recommendGameClose = rootView.findViewById(id);
      if (recommendGameClose == null) {
        break missingId;
      }

      id = R.id.rv_tips_name;
      RecyclerView tipsNameList = rootView.findViewById(id);
      if (tipsNameList == null) {
        break missingId;
      }

      id = R.id.view_root_layout;
      ConstraintLayout viewRootLayout = rootView.findViewById(id);
      if (viewRootLayout == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so bind expects the layout root to be of that type.
      return new DialogGameRecommendBinding((LinearLayout) rootView, classifyViewPager,
          recommendGameClose, tipsNameList, viewRootLayout);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
