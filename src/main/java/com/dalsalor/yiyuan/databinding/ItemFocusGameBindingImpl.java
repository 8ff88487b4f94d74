/*
 * Concrete binding for item_focus_game: it finds the layout's views and, on each rebind, pushes
 * mGameName and mShowTags into them. Each setter records a dirty bit under the object lock and
 * asks for a rebind: bit 1 for the game name, bit 2 for show tags. executeBindings takes and
 * clears the bits atomically, then updates only the views whose inputs changed. Bit 4 means a full
 * refresh; invalidateAll sets it and both masks include it. So after construction every binding
 * runs, including the bold typeface on gameName.
 */
package com.dalsalor.yiyuan.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.legacy.widget.Space;

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;
import com.welvezo.youxiaofugdtyz01.R;

import app.core.logic.web.VisibilityBindingAdapter;
import app.common.base.binding.ImageBindings;
import app.common.base.binding.TextBindings;
import qsch.qtech.qtech.user.StringUtils2;

public class ItemFocusGameBindingImpl extends ItemFocusGameBinding {
   @Nullable
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Maps ids of views that have no binding expression to their slot in the bindings array, slots
    * 6 to 26. Slots 0 to 5 hold the bound views that mapBindings finds by their binding tags.
    */
   @Nullable
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Bit 1 means the game name changed, bit 2 means show tags changed, and bit 4 means full
    * refresh. Starting at -1 sets every bit until the constructor's invalidateAll replaces it with
    * 4.
    */
   public long mDirtyFlags = -1L;
   @NonNull
   public final ConstraintLayout mboundView0;
   @NonNull
   public final ImageView mboundView1;

   static {
      sViewsWithIds.put(R.id.rl_group, 6);
      sViewsWithIds.put(R.id.ll_top_title, 7);
      sViewsWithIds.put(R.id.top_title, 8);
      sViewsWithIds.put(R.id.v_card, 9);
      sViewsWithIds.put(com.game.sdk.R.id.icon, 10);
      sViewsWithIds.put(R.id.iv_server, 11);
      sViewsWithIds.put(R.id.space_top, 12);
      sViewsWithIds.put(R.id.iv_game_official_select, 13);
      sViewsWithIds.put(R.id.cl_game_name, 14);
      sViewsWithIds.put(androidx.work.R.id.title, 15);
      sViewsWithIds.put(R.id.focus_game_name_suffix, 16);
      sViewsWithIds.put(R.id.ll_discount, 17);
      sViewsWithIds.put(R.id.qg_label, 18);
      sViewsWithIds.put(R.id.ll2, 19);
      sViewsWithIds.put(R.id.iv_focus_score, 20);
      sViewsWithIds.put(R.id.tag_div, 21);
      sViewsWithIds.put(R.id.ll_game_type_root, 22);
      sViewsWithIds.put(R.id.tv_tag1, 23);
      sViewsWithIds.put(R.id.tag_division, 24);
      sViewsWithIds.put(R.id.tv_tag2, 25);
      sViewsWithIds.put(R.id.bottom_tag, 26);
   }

   public ItemFocusGameBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
      // 27 is the slot count, covering indexes 0 through 26 used below.
      this(component, root, ViewDataBinding.mapBindings(component, root, 27, sIncludes, sViewsWithIds));
   }

   public ItemFocusGameBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
      // The array index decides which view fills each constructor parameter. For example,
      // bindings[3] becomes gameName and bindings[5] becomes tvGameName, so these indexes must
      // stay in step with sViewsWithIds and the layout's binding tags.
      super(component, root, 0, (OrderLayout)bindings[26], (ConstraintLayout)bindings[14], (TextView)bindings[16], (ImageView)bindings[10], (ImageView)bindings[20], (ImageView)bindings[13], (ImageView)bindings[11], (LinearLayout)bindings[19], (LinearLayout)bindings[17], (LinearLayout)bindings[22], (LinearLayout)bindings[2], (LinearLayout)bindings[7], (QualityGameLabel)bindings[18], (TextView)bindings[3], (ConstraintLayout)bindings[6], (LinearLayout)bindings[4], (Space)bindings[12], (View)bindings[21], (View)bindings[24], (AlwaysMarqueeTextView)bindings[15], (TextView)bindings[8], (TextView)bindings[5], (TextView)bindings[23], (TextView)bindings[25], (CardView)bindings[9]);
      // Clears the binding tags that mapBindings used to find the bound views, so those views'
      // tags read null afterwards.
      this.tagLayout.setTag(null);
      this.mboundView0 = (ConstraintLayout)bindings[0];
      this.mboundView0.setTag(null);
      this.mboundView1 = (ImageView)bindings[1];
      this.mboundView1.setTag(null);
      this.gameName.setTag(null);
      this.gameNameLayout.setTag(null);
      this.tvGameName.setTag(null);
      this.setRootTag(root);
      // Queues the first full pass, so the views get their initial state even if no setter is ever
      // called.
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      // Snapshot and reset happen under one lock. A setter racing with this pass either lands in
      // the snapshot or leaves its bit for the next pass.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      String name = this.mGameName;
      Boolean showTags = this.mShowTags;
      Drawable background = null;
      boolean tagsVisible = false;
      // Mask 5 matches a game-name change (1) or a full refresh (4).
      long gameNameDirty = dirtyFlags & 5L;
      boolean hasGameName;
      if (gameNameDirty != 0L) {
         // For example, a name that isNotEmpty accepts picks bg_focus_game and shows
         // gameNameLayout; a rejected one picks bg_focus_game_1 and hides it.
         hasGameName = StringUtils2.isNotEmpty(name);
         if (gameNameDirty != 0L) {
            dirtyFlags |= hasGameName ? 16L : 8L;
         }

         background = AppCompatResources.getDrawable(this.mboundView1.getContext(), hasGameName ? R.drawable.bg_focus_game : R.drawable.bg_focus_game_1);
      } else {
         // This value is never applied, because the view writes below are guarded by the same
         // mask.
         hasGameName = false;
      }

      // Mask 6 matches a show-tags change (2) or a full refresh (4).
      long showTagsDirty = 6L & dirtyFlags;
      if (showTagsDirty != 0L) {
         // safeUnbox maps a null Boolean to false, so an unset mShowTags hides tagLayout.
         tagsVisible = ViewDataBinding.safeUnbox(showTags);
      }

      if (showTagsDirty != 0L) {
         VisibilityBindingAdapter.setVisible(this.tagLayout, tagsVisible);
      }

      if ((5L & dirtyFlags) != 0L) {
         // The background drawable goes into the ImageView at slot 1, while the name text goes to
         // tvGameName.
         ImageBindings.setSrcImage(this.mboundView1, background);
         VisibilityBindingAdapter.setVisible(this.gameNameLayout, hasGameName);
         TextViewBindingAdapter.setText(this.tvGameName, name);
      }

      // Only bit 4 reaches this, and no setter sets it, so the bold typeface is applied only after
      // construction or invalidateAll.
      if ((dirtyFlags & 4L) != 0L) {
         TextBindings.setBoldTypeface(this.gameName, Boolean.TRUE);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      // True from any setter or invalidateAll until the next executeBindings clears the bits.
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
         // Assigns rather than ORs, which drops bits 1 and 2. That is harmless because bit 4 is
         // part of both masks in executeBindings.
         this.mDirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are tracked (localFieldCount is 0), so field changes never trigger a
      // rebind.
      return false;
   }

   @Override
   public void setGameName(@Nullable String gameName) {
      this.mGameName = gameName;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(1);
      super.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean handled = true;
      // Ids 1 and 49 match the ids the two setters pass to notifyPropertyChanged. Any other id
      // returns false so the caller knows this binding has no such variable.
      if (1 == variableId) {
         this.setGameName((String)variable);
      } else if (49 == variableId) {
         this.setShowTags((Boolean)variable);
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public void setShowTags(@Nullable Boolean showTags) {
      this.mShowTags = showTags;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(49);
      super.requestRebind();
   }
}
