/*
 * Binds a LoginData.UserAccountData to the item_game_accont views. setAccount stores the account,
 * sets dirty bit 1 and requests a rebind. executeBindings snapshots and clears the bits under the
 * lock. When bit 1 or the full-refresh bit 2 is set, it writes the username to tvUserName and a
 * label to tvBindGameName. The label is the bind_account_login_game string followed by the
 * account's login game name.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.yiyuan.bean.login.LoginData;
import com.welvezo.youxiaofugdtyz01.R;

public class ItemGameAccontBindingImpl extends ItemGameAccontBinding {
   @Nullable
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;
   @Nullable
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags = -1L;
   @NonNull
   public final ConstraintLayout mboundView0;

   static {
      // tv_bind and iv_arrow take slots 3 and 4 because no expression binds them; slots 0 to 2 are
      // the tagged bound views.
      sViewsWithIds.put(R.id.tv_bind, 3);
      sViewsWithIds.put(R.id.iv_arrow, 4);
   }

   public ItemGameAccontBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
      // Five slots, indexes 0 through 4, matching the casts in the next constructor.
      this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
   }

   public ItemGameAccontBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
      // The index order fixes which view fills each parameter: slot 2 is tvBindGameName and slot 1
      // is tvUserName.
      super(component, root, 0, (ImageView)bindings[4], (TextView)bindings[3], (TextView)bindings[2], (TextView)bindings[1]);
      this.mboundView0 = (ConstraintLayout)bindings[0];
      this.mboundView0.setTag(null);
      this.tvBindGameName.setTag(null);
      this.tvUserName.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      LoginData.UserAccountData account = this.mAccount;
      String bindGameName = null;
      // Mask 3 matches an account change (1) or a full refresh (2).
      long accountDirty = dirtyFlags & 3L;
      String username;
      if (accountDirty != 0L) {
         if (account != null) {
            username = account.getUsername();
            bindGameName = account.getLoginGameName();
         } else {
            username = null;
         }

         // The label is built by plain concatenation with no separator. It is rebuilt whenever the
         // mask matches, whether or not the account is null.
         bindGameName = this.tvBindGameName.getResources().getString(R.string.bind_account_login_game) + bindGameName;
      } else {
         username = null;
      }

      if (accountDirty != 0L) {
         TextViewBindingAdapter.setText(this.tvBindGameName, bindGameName);
         TextViewBindingAdapter.setText(this.tvUserName, username);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         boolean pending;
         if (this.mDirtyFlags != 0L) {
            pending = true;
         } else {
            pending = false;
         }

         return pending;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Assigning 2 replaces any pending bit 1, but mask 3 still covers it, so the texts are
         // rewritten from the current account.
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public void setAccount(@Nullable LoginData.UserAccountData account) {
      this.mAccount = account;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      // 201 is the same id that setVariable routes to setAccount.
      this.notifyPropertyChanged(201);
      super.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean handled = true;
      // Any other id returns false, telling the caller this binding has no such variable.
      if (201 == variableId) {
         this.setAccount((LoginData.UserAccountData)variable);
      } else {
         handled = false;
      }

      return handled;
   }
}
