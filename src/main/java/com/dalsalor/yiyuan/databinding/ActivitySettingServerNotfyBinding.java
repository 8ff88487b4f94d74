/*
 * Declares the data-binding base for the server notification settings screen. It keeps two
 * LinearLayouts and a SwitchButton passed in by the subclass constructor, plus two bindable flags
 * for notification and WeChat state whose abstract setters the subclass implements. inflate builds
 * the activity_setting_server_notfy layout with the default binding component and no parent, and
 * casts the result to this type.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class ActivitySettingServerNotfyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBindWeChat;

  @NonNull
  public final LinearLayout llNotify;

  @NonNull
  public final SwitchButton switchButton;

  /**
   * The concrete binding reads these flags to pick each status text.
   */
  @Bindable
  public boolean mNotifyEnabled;

  @Bindable
  public boolean mWeChatBound;

  public ActivitySettingServerNotfyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llBindWeChat, LinearLayout llNotify,
      SwitchButton switchButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBindWeChat = llBindWeChat;
    this.llNotify = llNotify;
    this.switchButton = switchButton;
  }

  public abstract void setNotifyEnabled(boolean notifyEnabled);

  public abstract void setWeChatBound(boolean weChatBound);

  @NonNull
  public static ActivitySettingServerNotfyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingServerNotfyBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (ActivitySettingServerNotfyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting_server_notfy, null, false, bindingComponent);
  }
}
