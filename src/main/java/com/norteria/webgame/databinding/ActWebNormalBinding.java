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
 * Data-binding base for act_web_normal.
 */
public abstract class ActWebNormalBinding extends ViewDataBinding {
  @NonNull
  public final wendu.dsbridge.DWebView webView;

  protected ActWebNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      wendu.dsbridge.DWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static ActWebNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActWebNormalBinding>inflateInternal(inflater, R.layout.act_web_normal, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActWebNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActWebNormalBinding>inflateInternal(inflater, R.layout.act_web_normal, null, false, DataBindingUtil.getDefaultComponent());
  }
}
