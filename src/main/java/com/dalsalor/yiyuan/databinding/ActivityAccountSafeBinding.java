/*
 * Declares the abstract data-binding type for the account-safety layout, holding two bindable
 * variables, a user record and a click handler. The concrete subclass implements their setters.
 * Both inflate paths go through the data binding library, which builds the concrete binding for
 * this layout with no parent and without attaching it.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.welvezo.youxiaofugdtyz01.R;

import app.core.base.ui.handler.click.ClickHandler;

public abstract class ActivityAccountSafeBinding extends ViewDataBinding {
  @Bindable
  public UserData mUserData;

  @Bindable
  public ClickHandler mClickHandler;

  /**
   * titleLayout is received from the subclass but not stored here; only the base ViewDataBinding
   * state is set up.
   */
  public ActivityAccountSafeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setUserData(@Nullable UserData userData);

  public abstract void setClickHandler(@Nullable ClickHandler clickHandler);

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the library's default binding component, so callers that do not pass one get the
    // app-wide default.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attach=false mean the result is never attached; the caller must add its
    // root to a view tree.
    return ViewDataBinding.<ActivityAccountSafeBinding>inflateInternal(inflater, R.layout.activity_account_safe, null, false, component);
  }
}
