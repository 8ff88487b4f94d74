/*
 * Binds a BannerListBean to the views of a banner card. setBanner stores the bean, sets a dirty
 * bit and asks for a rebind, and executeBindings reads the bean's getters and pushes text, images
 * and visibility into the views. The banner type drives visibility: when it equals 1 the tag, icon
 * and title views are hidden, and for any other type they are shown. The dirty bits in mDirtyFlags
 * are the shared state, guarded by the object lock.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welvezo.youxiaofugdtyz01.R;

import app.core.logic.web.VisibilityBindingAdapter;
import app.common.base.binding.GameSuffixBindings;
import app.common.base.binding.ImageBindings;

public class ItemRecommendImageNewBannerBindingImpl extends ItemRecommendImageNewBannerBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 9 and 10 hold views that have ids but no expressions, placed after the bound views
        // in slots 0 to 8.
        sViewsWithIds.put(R.id.rl_banner_father, 9);
        sViewsWithIds.put(R.id.game_group, 10);
    }
    // bit 0: banner changed, bit 1: rebind everything
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;

    public ItemRecommendImageNewBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: 9 expression-bound slots (0 to 8) plus the two id-only slots, 9
        // and 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ItemRecommendImageNewBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers must match the layout; here slot 0 is the root CardView itself. A
        // mismatched view type fails its cast at construction time.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (com.dalsalor.common.view.RoundImageView) bindings[4]
            , (com.dalsalor.yiyuan.main.home.view.QualityGameLabel) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        this.cardView.setTag(null);
        this.gameNameSuffixView.setTag(null);
        this.coverImage.setTag(null);
        this.tagView.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.iconImage.setTag(null);
        this.qualityGameLabel.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Called last so that the first executeBindings pass binds every view even if setBanner is
        // never called.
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
        // Id 201 is the only variable this binding accepts. It goes to setBanner, which passes the
        // same id to notifyPropertyChanged.
        if (201 == variableId) {
            setBanner((com.dalsalor.yiyuan.bean.details.RecomTopResult.BannerListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBanner(@Nullable com.dalsalor.yiyuan.bean.details.RecomTopResult.BannerListBean Banner) {
        this.mBanner = Banner;
        synchronized(this) {
            // ORing keeps any pending rebind-all bit, so after invalidateAll the flags become 0x3,
            // and either bit makes the next pass rebind everything.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, because the super call passes a count of 0, so no field change
        // is ever acted on.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and reset under the lock, so a setBanner during this pass schedules
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null banner these defaults apply. mboundView2 is shown, and bannerType stays 0,
        // so the tag, icon and title views are shown; all strings and the tag list are null.
        java.lang.String bannerTitle = null;
        boolean bannerHasChoicenessTagIcon = false;
        java.lang.String bannerGameicon = null;
        java.lang.String bannerGameNamePrefix = null;
        java.util.List<java.lang.String> bannerTagList = null;
        java.lang.String bannerGameNameSuffix = null;
        java.lang.String bannerImages = null;
        int bannerType = 0;
        boolean bannerTitleStringIsEmpty = false;
        boolean typeGT1 = false;
        boolean typeNE0 = false;
        java.lang.String bannerChoicenessTagIcon = null;
        com.dalsalor.yiyuan.bean.details.RecomTopResult.BannerListBean banner = mBanner;

        if ((dirtyFlags & 0x3L) != 0) {




            // Each getter is called once per pass, and the locals are reused by the view writes
            // below.
            if (banner != null) {
                // read banner.title
                bannerTitle = banner.getTitle();
                // read banner.hasChoicenessTagIcon
                bannerHasChoicenessTagIcon = banner.hasChoicenessTagIcon();
                // read banner.gameicon
                bannerGameicon = banner.getGameicon();
                // read banner.gameNamePrefix
                bannerGameNamePrefix = banner.getGameNamePrefix();
                // read banner.tagList
                bannerTagList = banner.getTagList();
                // read banner.gameNameSuffix
                bannerGameNameSuffix = banner.getGameNameSuffix();
                // read banner.images
                bannerImages = banner.getImages();
                // read banner.type
                bannerType = banner.getType();
                // read banner.choicenessTagIcon
                bannerChoicenessTagIcon = banner.getChoicenessTagIcon();
            }


            // read !banner.stringIsEmpty(banner.title); true when there is no banner
            bannerTitleStringIsEmpty = banner == null || !banner.stringIsEmpty(bannerTitle);


                // read banner.type == 1
                typeGT1 = (bannerType == 1);
            // read !(banner.type == 1)
            typeNE0 = !typeGT1;
        }
        // Example: a banner with type 2 gives typeNE0 true, so tagView, iconImage and titleView
        // are shown and filled. Type 1 hides all three, though their tags, icon and text are still
        // set.
        if ((dirtyFlags & 0x3L) != 0) {

            // GameSuffixBindings handles the suffix view from the raw gameNameSuffix string, and
            // no visibility flag is computed for it here.
            GameSuffixBindings.hideGameSuffix(this.gameNameSuffixView, bannerGameNameSuffix);
            ImageBindings.loadImage(this.coverImage, bannerImages, AppCompatResources.getDrawable(this.coverImage.getContext(), R.drawable.ic_loading_placeholder));
            VisibilityBindingAdapter.setVisible(this.tagView, typeNE0);
            VisibilityBindingAdapter.setTags(this.tagView, bannerTagList);
            // mboundView2 is shown when the title is not empty, and mboundView3 receives that
            // title text.
            VisibilityBindingAdapter.setVisible(this.mboundView2, bannerTitleStringIsEmpty);
            TextViewBindingAdapter.setText(this.mboundView3, bannerTitle);
            VisibilityBindingAdapter.setVisible(this.iconImage, typeNE0);
            ImageBindings.loadImage(this.iconImage, bannerGameicon, null);
            // The quality label receives its icon URL whether or not hasChoicenessTagIcon makes it
            // visible.
            this.qualityGameLabel.setUrlImage(bannerChoicenessTagIcon);
            VisibilityBindingAdapter.setVisible(this.qualityGameLabel, bannerHasChoicenessTagIcon);
            VisibilityBindingAdapter.setVisible(this.titleView, typeNE0);
            TextViewBindingAdapter.setText(this.titleView, bannerGameNamePrefix);
        }
    }
}
