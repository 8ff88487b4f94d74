/*
 * Writes a banner bean's title, game name, icon, tags and quality label onto the newer video
 * banner card. setBannerItem, or setVariable with id 201, stores the bean, sets bit 0x1 in
 * mDirtyFlags and requests a rebind; invalidateAll sets bit 0x2. executeBindings then swaps the
 * flags to zero under the lock and reads the bean's values once. It derives whether a title exists
 * and whether the type differs from 1, then applies everything to the views. The bean's type
 * decides whether the icon, the prefix and the tags appear, all three together.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

import app.core.logic.web.VisibilityBindingAdapter;
import app.common.base.binding.GameSuffixBindings;
import app.common.base.binding.ImageBindings;

public class ItemRecommendVideoNewBannerBindingImpl extends ItemRecommendVideoNewBannerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 8 to 10 hold views found only by id and slots 0 to 7 hold views bound from the
        // layout, so the array needs 11 entries.
        sViewsWithIds.put(R.id.rl_banner_father, 8);
        sViewsWithIds.put(R.id.video_view, 9);
        sViewsWithIds.put(R.id.game_group, 10);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;

    public ItemRecommendVideoNewBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ItemRecommendVideoNewBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.dalsalor.common.view.RoundImageView) bindings[3]
            , (com.dalsalor.yiyuan.main.home.view.QualityGameLabel) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (com.dalsalor.yiyuan.custom.dkplayer.banner.BannerCardVideoView) bindings[9]
            );
        this.cardView.setTag(null);
        this.gameNameSuffixText.setTag(null);
        // mboundView1's visibility and mboundView2's text both come from the bean's title; neither
        // view has an id, so only these fields reach them.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.gameIcon.setTag(null);
        this.qualityLabel.setTag(null);
        this.tagsText.setTag(null);
        this.gameNamePrefixText.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the views are filled once even if no bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 201 is accepted; for other ids nothing changes, and false tells the caller the
        // variable does not belong here.
        if (201 == variableId) {
            setBannerItem((com.dalsalor.yiyuan.bean.details.RecomTopResult.BannerListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBannerItem(@Nullable com.dalsalor.yiyuan.bean.details.RecomTopResult.BannerListBean BannerItem) {
        this.mBannerItem = BannerItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step lets a setBannerItem that arrives
            // during the view updates schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<java.lang.String> bannerItemTagList = null;
        boolean bannerItemHasChoicenessTagIcon = false;
        int bannerItemType = 0;
        java.lang.String bannerItemGameNameSuffix = null;
        java.lang.String bannerItemGameNamePrefix = null;
        java.lang.String bannerItemGameicon = null;
        java.lang.String bannerItemChoicenessTagIcon = null;
        com.dalsalor.yiyuan.bean.details.RecomTopResult.BannerListBean bannerItem = mBannerItem;
        java.lang.String bannerItemTitle = null;
        boolean bannerItemTypeNotOne = false;
        boolean bannerItemHasTitle = false;

        // Either bit of 0x3 triggers the same full pass; no view is updated on its own.
        if ((dirtyFlags & 0x3L) != 0) {

                if (bannerItem != null) {
                    // read bannerItem.title
                    bannerItemTitle = bannerItem.getTitle();
                    // read bannerItem.gameNameSuffix
                    bannerItemGameNameSuffix = bannerItem.getGameNameSuffix();
                    // read bannerItem.hasChoicenessTagIcon()
                    bannerItemHasChoicenessTagIcon = bannerItem.hasChoicenessTagIcon();
                    // read bannerItem.gameicon
                    bannerItemGameicon = bannerItem.getGameicon();
                    // read bannerItem.type
                    bannerItemType = bannerItem.getType();
                    // read bannerItem.gameNamePrefix
                    bannerItemGameNamePrefix = bannerItem.getGameNamePrefix();
                    // read bannerItem.choicenessTagIcon
                    bannerItemChoicenessTagIcon = bannerItem.getChoicenessTagIcon();
                    // read bannerItem.tagList
                    bannerItemTagList = bannerItem.getTagList();
                }

            // read bannerItem.stringIsEmpty(bannerItem.title)
            boolean bannerItemStringIsEmptyBannerItemTitle = false;
            // For a null bean, stringIsEmpty is not called, so bannerItemHasTitle ends up true and
            // mboundView1 is shown with null title text.
            if (bannerItem != null) {
                bannerItemStringIsEmptyBannerItemTitle = bannerItem.stringIsEmpty(bannerItemTitle);
            }
            // read (bannerItem.type) != (1)
            bannerItemTypeNotOne = (bannerItemType) != (1);
            bannerItemHasTitle = !bannerItemStringIsEmptyBannerItemTitle;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // GameSuffixBindings handles the suffix view and receives the suffix string as it is,
            // including null.
            GameSuffixBindings.hideGameSuffix(this.gameNameSuffixText, bannerItemGameNameSuffix);
            VisibilityBindingAdapter.setVisible(this.tagsText, bannerItemTypeNotOne);
            // Tags are written even while type 1 keeps tagsText hidden.
            VisibilityBindingAdapter.setTags(this.tagsText, bannerItemTagList);
            VisibilityBindingAdapter.setVisible(this.mboundView1, bannerItemHasTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, bannerItemTitle);
            VisibilityBindingAdapter.setVisible(this.gameIcon, bannerItemTypeNotOne);
            // The icon URL is loaded whether or not type 1 hides gameIcon.
            ImageBindings.loadImage(this.gameIcon, bannerItemGameicon, null);
            this.qualityLabel.setUrlImage(bannerItemChoicenessTagIcon);
            // The URL is set first whatever its value, while visibility comes from
            // hasChoicenessTagIcon.
            VisibilityBindingAdapter.setVisible(this.qualityLabel, bannerItemHasChoicenessTagIcon);
            VisibilityBindingAdapter.setVisible(this.gameNamePrefixText, bannerItemTypeNotOne);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameNamePrefixText, bannerItemGameNamePrefix);
        }
    }
    /**
     * All bits are set at first; invalidateAll in the constructor replaces them with 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
