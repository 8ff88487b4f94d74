/*
 * Wraps the activity_reward_ranking layout in a view binding that exposes a back container and a
 * RecyclerView under a LinearLayout root. bind requires three child ids to be present, throws on
 * the first one missing, and otherwise passes what it found to the constructor; getRoot returns
 * the stored root.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

/**
 * 排行榜
 */
public final class ActivityRewardRankingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up under R.id.vg_back, not under an id called back.
   */
  @NonNull
  public final FrameLayout back;

  @NonNull
  public final RecyclerView rvRewardRanking;

  /**
   * The parameter order differs from the field order: back is passed last.
   */
  public ActivityRewardRankingBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIcon,
      @NonNull RecyclerView rvRewardRanking, @NonNull FrameLayout back) {
    this.rootView = rootView;
    this.back = back;
    this.rvRewardRanking = rvRewardRanking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view by hand when asked, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_reward_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardRankingBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // The order is backicon, rv_reward_ranking, vg_back; for example, a layout lacking only
    // vg_back passes the first two lookups and then reports vg_back.
    missingId: {
      id = R.id.backicon;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.rv_reward_ranking;
      RecyclerView rvRewardRanking = rootView.findViewById(id);
      if (rvRewardRanking == null) {
        break missingId;
      }

      id = R.id.vg_back;
      FrameLayout back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with any other root type throws
      // ClassCastException.
      return new ActivityRewardRankingBinding((LinearLayout) rootView, backIcon, rvRewardRanking,
          back);
    }
    // id holds whichever lookup failed, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
