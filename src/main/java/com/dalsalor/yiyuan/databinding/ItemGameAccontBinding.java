/*
 * Typed view holder for the item_game_accont layout, with one bindable account and the two text
 * views it fills: user name and bound game name. Callers create it with inflate and pass an
 * account to setAccount, which the subclass applies to both texts on the next rebind.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.login.LoginData;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class ItemGameAccontBinding extends ViewDataBinding {
   /**
    * Read only by the subclass's executeBindings; null is accepted and leaves the user name text
    * null.
    */
   @Bindable
   public LoginData.UserAccountData mAccount;
   @NonNull
   public final TextView tvBindGameName;
   @NonNull
   public final TextView tvUserName;

   /**
    * ivArrow and tvBind are accepted but not kept as fields.
    */
   public ItemGameAccontBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivArrow, TextView tvBind, TextView tvBindGameName, TextView tvUserName) {
      super(bindingComponent, root, localFieldCount);
      this.tvBindGameName = tvBindGameName;
      this.tvUserName = tvUserName;
   }

   @NonNull
   public static ItemGameAccontBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Delegates to the four-argument overload with the default DataBindingComponent.
      return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static ItemGameAccontBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
      // The cast requires the binding class that inflateInternal builds for
      // R.layout.item_game_accont to be this type or a subclass of it.
      return (ItemGameAccontBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_game_accont, parent, attachToParent, component);
   }

   public abstract void setAccount(@Nullable LoginData.UserAccountData account);
}
