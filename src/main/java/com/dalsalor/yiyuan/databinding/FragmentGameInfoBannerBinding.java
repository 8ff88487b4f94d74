/*
 * View binding for the game info banner layout. bind looks up five views by id under the root
 * LinearLayout, stops at the first one missing and throws a NullPointerException naming it. The
 * banner pager, the indicator list and the two blur views are kept as fields, while the header
 * container only has to be present for bind to succeed.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalsalor.yiyuan.custom.tabs.ExpandViewPager;
import com.welvezo.youxiaofugdtyz01.R;

public final class FragmentGameInfoBannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView lvIndicator;

  @NonNull
  public final View viewBottomBlur;

  @NonNull
  public final ExpandViewPager viewPager;

  @NonNull
  public final View viewTopBlur;

  public FragmentGameInfoBannerBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fragmentHeader, @NonNull RecyclerView lvIndicator,
      @NonNull View viewBottomBlur, @NonNull ExpandViewPager viewPager,
      @NonNull View viewTopBlur) {
    this.rootView = rootView;
    this.lvIndicator = lvIndicator;
    this.viewBottomBlur = viewBottomBlur;
    this.viewPager = viewPager;
    this.viewTopBlur = viewTopBlur;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameInfoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_game_info_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameInfoBannerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and id is overwritten before each one, so when several views
    // are missing the error names the first in that order, beginning with fragmentHeader.
    missingId: {
      id = R.id.fragmentHeader;
      FragmentContainerView fragmentHeader = rootView.findViewById(id);
      if (fragmentHeader == null) {
        break missingId;
      }

      id = R.id.lvIndicator;
      RecyclerView lvIndicator = rootView.findViewById(id);
      if (lvIndicator == null) {
        break missingId;
      }

      id = R.id.viewBottomBlur;
      View viewBottomBlur = rootView.findViewById(id);
      if (viewBottomBlur == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ExpandViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewTopBlur;
      View viewTopBlur = rootView.findViewById(id);
      if (viewTopBlur == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is another
      // type.
      return new FragmentGameInfoBannerBinding((LinearLayout) rootView, fragmentHeader, lvIndicator,
          viewBottomBlur, viewPager, viewTopBlur);
    }
    // Reached only through a break, with id holding the resource id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
