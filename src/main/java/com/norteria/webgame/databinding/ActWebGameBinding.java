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
 * Data-binding base for act_web_game.
 */
public abstract class ActWebGameBinding extends ViewDataBinding {
  @NonNull
  public final wendu.dsbridge.DWebView webView;

  protected ActWebGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      wendu.dsbridge.DWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static ActWebGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActWebGameBinding>inflateInternal(inflater, R.layout.act_web_game, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActWebGameBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActWebGameBinding>inflateInternal(inflater, R.layout.act_web_game, null, false, DataBindingUtil.getDefaultComponent());
  }
}
