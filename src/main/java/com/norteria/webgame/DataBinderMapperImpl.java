/*
 * Tells the data binding library how to build a binding for each of this module's four layouts and
 * how to map between layout IDs, view tags and property IDs. getDataBinder turns a layout resource
 * ID into a small local index, checks that the root view's tag is the expected one for that layout
 * and builds the matching binding. getLayoutId works in the other direction, from tag to layout
 * ID. convertBrIdToString can name only ID 0, and collectDependencies lists the library's
 * base-adapter mapper as the one dependency.
 */
package com.norteria.webgame;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.webgame.databinding.ActWebGameBindingImpl;
import com.norteria.webgame.databinding.ActWebNormalBindingImpl;
import com.norteria.webgame.databinding.ActivityWebPayBindingImpl;
import com.norteria.webgame.databinding.LayoutWebSplashBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final int LAYOUT_ACTWEBGAME = 1;

  public static final int LAYOUT_ACTWEBNORMAL = 2;

  public static final int LAYOUT_ACTIVITYWEBPAY = 3;

  public static final int LAYOUT_LAYOUTWEBSPLASH = 4;

  /**
   * Maps the R.layout IDs to the local indices 1 to 4 that the switch statements use.
   * SparseIntArray.get returns 0 for an unknown key, so 0 means the layout is not one of these
   * four.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_web_game, LAYOUT_ACTWEBGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_web_normal, LAYOUT_ACTWEBNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_pay, LAYOUT_ACTIVITYWEBPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_web_splash, LAYOUT_LAYOUTWEBSPLASH);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout outside these four gives 0 and falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // The tag is the only way the root view is matched to a binding class, so a view without
        // one cannot be bound.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTWEBGAME: {
          // Each layout accepts exactly one tag, the one ending in _0; a root tagged with any
          // other string for the same layout throws instead of returning null.
          if("layout/act_web_game_0".equals(tag)) {
            return new ActWebGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_web_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTWEBNORMAL: {
          if("layout/act_web_normal_0".equals(tag)) {
            return new ActWebNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_web_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBPAY: {
          if("layout/activity_web_pay_0".equals(tag)) {
            return new ActivityWebPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWEBSPLASH: {
          if("layout/layout_web_splash_0".equals(tag)) {
            return new LayoutWebSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_web_splash is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag gives 0, the same result as an unknown tag, because the map has no entry for
      // either.
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is defined here, so after the tag check this multi-view overload returns null for
      // every layout; it throws only when the first view has no tag.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ID 0 has an entry, so SparseArray.get returns null for every other BR ID.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list on every call, holding a new instance of the base-adapters mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // _all is the only entry, so the other BR IDs have no names here.
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      // The inverse of the tag checks in getDataBinder: each accepted tag maps to its layout
      // resource ID.
      sKeys.put("layout/act_web_game_0", R.layout.act_web_game);
      sKeys.put("layout/act_web_normal_0", R.layout.act_web_normal);
      sKeys.put("layout/activity_web_pay_0", R.layout.activity_web_pay);
      sKeys.put("layout/layout_web_splash_0", R.layout.layout_web_splash);
    }
  }
}
