package com.norteria.webgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.webgame.R;

/**
 * Data-binding base for layout_web_splash.
 */
public abstract class LayoutWebSplashBinding extends ViewDataBinding {

  protected LayoutWebSplashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutWebSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<LayoutWebSplashBinding>inflateInternal(inflater, R.layout.layout_web_splash, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutWebSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<LayoutWebSplashBinding>inflateInternal(inflater, R.layout.layout_web_splash, null, false, DataBindingUtil.getDefaultComponent());
  }
}
