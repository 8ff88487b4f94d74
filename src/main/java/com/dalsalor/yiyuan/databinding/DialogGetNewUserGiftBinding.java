/*
 * Abstract data-binding base for the new-user gift dialog, exposing its title, gift and count text
 * views. Its static inflate methods hand the layout id to ViewDataBinding. The constructor also
 * receives close, action and root views but stores only the three text views.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

public abstract class DialogGetNewUserGiftBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView giftText;

  @NonNull
  public final TextView countText;

  public DialogGetNewUserGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeImage, TextView titleText, TextView giftText, TextView countText,
      TextView actionText, View rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.giftText = giftText;
    this.countText = countText;
  }

  @NonNull
  public static DialogGetNewUserGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default DataBindingComponent, with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGetNewUserGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the caller must attach the returned root itself.
    return ViewDataBinding.<DialogGetNewUserGiftBinding>inflateInternal(inflater, R.layout.dialog_get_new_user_gift, null, false, component);
  }
}
