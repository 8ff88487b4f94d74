/*
 * Base data-binding class for the user-info screen: it exposes the two switch views and declares
 * bindable variables for a title-bar listener, push and notify flags, and user data. The setters
 * are abstract and left to the concrete implementation. `inflate` builds the layout through
 * `ViewDataBinding.inflateInternal` without a parent.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.kyleduo.switchbutton.SwitchButton;
import com.welvezo.youxiaofugdtyz01.R;

import app.base.core.widget.title.click.TitleBarClickListener;

public abstract class ActivityUserinfoBinding extends ViewDataBinding {
  @NonNull
  public final SwitchButton notifySwitch;

  @NonNull
  public final SwitchButton pushSwitch;

  @Bindable
  public TitleBarClickListener mTitleBar;

  /**
   * Boxed `Boolean`, so null is a possible state alongside true and false.
   */
  @Bindable
  public Boolean mPushEnabled;

  @Bindable
  public Boolean mNotifyEnabled;

  @Bindable
  public UserData mUserData;

  /**
   * The title bar and the four text views are accepted but not stored; only the two switches are
   * kept as fields.
   */
  public ActivityUserinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchButton notifySwitch, SwitchButton pushSwitch, TitleLayout titleBar,
      TextView tvAuthenticationHint, TextView tvAuthenticatoinLabel, TextView tvNicknameLabel,
      TextView tvNicknameValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notifySwitch = notifySwitch;
    this.pushSwitch = pushSwitch;
  }

  @Nullable
  public UserData getUserData() {
    return mUserData;
  }

  public abstract void setTitleBar(@Nullable TitleBarClickListener titleBar);

  /**
   * Takes a primitive `boolean` and has no matching bindable field declared in this class.
   */
  public abstract void setPushChecked(boolean pushChecked);

  public abstract void setNotifyEnabled(@Nullable Boolean notifyEnabled);

  public abstract void setPushEnabled(@Nullable Boolean pushEnabled);

  public abstract void setUserData(@Nullable UserData userData);

  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Not attached to any parent; the caller must place `getRoot()` itself.
    return ViewDataBinding.<ActivityUserinfoBinding>inflateInternal(inflater, R.layout.activity_userinfo, null, false, component);
  }
}
