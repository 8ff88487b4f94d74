/*
 * Abstract data-binding base for the web-pay layout, exposing its single WebView as a final field.
 * The static inflate methods create the layout through the data binding runtime, which returns the
 * concrete binding for this layout.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

public abstract class ActivityWechatWebPayBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  public ActivityWechatWebPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static ActivityWechatWebPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the app-wide default binding component that DataBindingUtil holds.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWechatWebPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, then returns the binding the runtime creates
    // for this layout id.
    return ViewDataBinding.<ActivityWechatWebPayBinding>inflateInternal(inflater, R.layout.activity_wechat_web_pay, null, false, component);
  }
}
