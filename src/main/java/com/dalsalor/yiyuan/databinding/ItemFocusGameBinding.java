/*
 * Holds typed references to the views of the item_focus_game layout, plus the bindable game name,
 * tag visibility and promotion text for one focused game item. Callers get an instance through
 * inflate and then feed values through the setters. The subclass turns setGameName and setShowTags
 * into dirty bits that its executeBindings applies on the next rebind pass. setPromotional and
 * setLinkVisible instead change the gameName text and the discount row's visibility right away,
 * without waiting for that pass.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;
import com.welvezo.youxiaofugdtyz01.R;

/**
 * Abstract because the concrete subclass supplies the two abstract setters and the dirty-bit
 * bookkeeping; this class only stores view references and bindable values.
 */
public abstract class ItemFocusGameBinding extends ViewDataBinding {
   /**
    * Read by the subclass's executeBindings, where null unboxes to false and hides tagLayout.
    */
   @Bindable
   public Boolean mShowTags;
   /**
    * When StringUtils2.isNotEmpty accepts it, the subclass shows gameNameLayout and uses the
    * bg_focus_game drawable; otherwise it hides the layout and uses bg_focus_game_1.
    */
   @Bindable
   public String mGameName;
   @NonNull
   public final OrderLayout bottomTag;
   @NonNull
   public final TextView focusGameNameSuffix;
   @NonNull
   public final ImageView gameIcon;
   @NonNull
   public final ImageView ivGameOfficialSelect;
   @NonNull
   public final ImageView ivServer;
   @NonNull
   public final LinearLayout llDiscount;
   @NonNull
   public final LinearLayout tagLayout;
   @NonNull
   public final QualityGameLabel qgLabel;
   @NonNull
   public final TextView gameName;
   @NonNull
   public final LinearLayout gameNameLayout;
   @NonNull
   public final View tagDiv;
   @NonNull
   public final View tagDivision;
   @NonNull
   public final AlwaysMarqueeTextView marqueeName;
   @NonNull
   public final TextView topTitle;
   @NonNull
   public final TextView tvGameName;
   @NonNull
   public final TextView tvTag1;
   @NonNull
   public final TextView tvTag2;

   /**
    * Receives every view of the layout but keeps only the ones exposed as fields. clGameName,
    * ivFocusScore, ll2, llGameTypeRoot, llTopTitle, rlGroup, spaceTop and vCard are accepted and
    * not stored.
    */
   public ItemFocusGameBinding(Object bindingComponent, View root, int localFieldCount, OrderLayout bottomTag, ConstraintLayout clGameName, TextView focusGameNameSuffix, ImageView gameIcon, ImageView ivFocusScore, ImageView ivGameOfficialSelect, ImageView ivServer, LinearLayout ll2, LinearLayout llDiscount, LinearLayout llGameTypeRoot, LinearLayout tagLayout, LinearLayout llTopTitle, QualityGameLabel qgLabel, TextView gameName, ConstraintLayout rlGroup, LinearLayout gameNameLayout, Space spaceTop, View tagDiv, View tagDivision, AlwaysMarqueeTextView marqueeName, TextView topTitle, TextView tvGameName, TextView tvTag1, TextView tvTag2, CardView vCard) {
      super(bindingComponent, root, localFieldCount);
      this.bottomTag = bottomTag;
      this.focusGameNameSuffix = focusGameNameSuffix;
      this.gameIcon = gameIcon;
      this.ivGameOfficialSelect = ivGameOfficialSelect;
      this.ivServer = ivServer;
      this.llDiscount = llDiscount;
      this.tagLayout = tagLayout;
      this.qgLabel = qgLabel;
      this.gameName = gameName;
      this.gameNameLayout = gameNameLayout;
      this.tagDiv = tagDiv;
      this.tagDivision = tagDivision;
      this.marqueeName = marqueeName;
      this.topTitle = topTitle;
      this.tvGameName = tvGameName;
      this.tvTag1 = tvTag1;
      this.tvTag2 = tvTag2;
   }

   @NonNull
   public static ItemFocusGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Delegates to the four-argument overload with the process-wide default
      // DataBindingComponent.
      return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static ItemFocusGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
      // inflateInternal builds the binding class tied to R.layout.item_focus_game; the cast
      // requires that class to be this type or a subclass of it.
      return (ItemFocusGameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_focus_game, parent, attachToParent, component);
   }

   /**
    * Only stored here; the text reaches the screen through the direct setText in setPromotional,
    * not through executeBindings.
    */
   @Bindable
   protected String mPromotional;

   /**
    * The promotion text of the key game's link area.
    */
   public void setPromotional(@Nullable String promotional) {
      this.mPromotional = promotional;
      // Writes the text at once, so it shows before any rebind. requestRebind sets no dirty bit,
      // so that pass rewrites only views another setter or invalidateAll marked.
      gameName.setText(promotional);
      requestRebind();
   }

   /**
    * The link area is shown only when the key game has a link.
    */
   public void setLinkVisible(boolean linkVisible) {
      // GONE rather than INVISIBLE, so the hidden row takes no space and its siblings close the
      // gap.
      llDiscount.setVisibility(linkVisible ? View.VISIBLE : View.GONE);
   }

   public abstract void setGameName(@Nullable String gameName);

   public abstract void setShowTags(@Nullable Boolean showTags);
}
