package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class FragmentMyPlayingGamesBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView layoutContent;

  @NonNull
  public final android.view.View layoutEmpty;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvIndicator;

  @NonNull
  public final androidx.viewpager.widget.ViewPager vpGames;

  private FragmentMyPlayingGamesBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView layoutContent, @NonNull android.view.View layoutEmpty, @NonNull androidx.recyclerview.widget.RecyclerView rvIndicator, @NonNull androidx.viewpager.widget.ViewPager vpGames) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutEmpty = layoutEmpty;
    this.rvIndicator = rvIndicator;
    this.vpGames = vpGames;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyPlayingGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPlayingGamesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_playing_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPlayingGamesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutContent;
      android.widget.TextView layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      android.view.View layoutEmpty = rootView.findViewById(id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.rvIndicator;
      androidx.recyclerview.widget.RecyclerView rvIndicator = rootView.findViewById(id);
      if (rvIndicator == null) {
        break missingId;
      }

      id = R.id.vpGames;
      androidx.viewpager.widget.ViewPager vpGames = rootView.findViewById(id);
      if (vpGames == null) {
        break missingId;
      }

      return new FragmentMyPlayingGamesBinding((android.widget.LinearLayout) rootView, layoutContent, layoutEmpty, rvIndicator, vpGames);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
