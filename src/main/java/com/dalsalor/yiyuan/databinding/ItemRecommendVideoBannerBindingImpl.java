/*
 * Copies fields of a banner bean onto the video banner card's views. A bean arrives through
 * setBannerItem, or through setVariable with id 201. Either path stores it, sets bit 0x1 of
 * mDirtyFlags and requests a rebind, while invalidateAll sets bit 0x2. When the rebind runs,
 * executeBindings takes and clears the flags under the object's lock, reads each value it needs
 * from the bean once, derives the visibility flags and then applies everything to the views.
 * mDirtyFlags is the only state these methods share, and every access to it is synchronized on
 * this.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

import app.core.logic.web.VisibilityBindingAdapter;
import app.common.base.binding.ImageBindings;
import app.common.base.binding.TagBindings;

public class ItemRecommendVideoBannerBindingImpl extends ItemRecommendVideoBannerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no binding expression get slots 11 to 18, after slots 0 to 10,
        // which hold the views bound from the layout.
        sViewsWithIds.put(R.id.rl_banner_father, 11);
        sViewsWithIds.put(R.id.video_view, 12);
        sViewsWithIds.put(R.id.view_blur_line, 13);
        sViewsWithIds.put(R.id.view_blur, 14);
        sViewsWithIds.put(R.id.game_group, 15);
        sViewsWithIds.put(R.id.iv_exchangeGame, 16);
        sViewsWithIds.put(R.id.space, 17);
        sViewsWithIds.put(R.id.ll_game_type_root, 18);
    }
    @NonNull
    public final android.widget.ImageView mboundView1;
    @NonNull
    public final android.view.View mboundView5;
    @NonNull
    public final android.view.View mboundView7;

    public ItemRecommendVideoBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the slot array, one past the highest index 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public ItemRecommendVideoBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // the ConstraintLayout in slot 11 (rl_banner_father) becomes gameGroup, while slot 15
        // (game_group) is passed as gameGroupLayout.
        super(bindingComponent, root, 0
            , (com.dalsalor.common.view.OrderLayout) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[18]
            , (com.dalsalor.yiyuan.main.home.view.QualityGameLabel) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.legacy.widget.Space) bindings[17]
            , (com.dalsalor.common.view.AlwaysMarqueeTextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (com.dalsalor.yiyuan.custom.dkplayer.banner.BannerCardVideoView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.view.View) bindings[13]
            );
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.orderLayout.setTag(null);
        this.cardView.setTag(null);
        this.coverImage.setTag(null);
        this.gameNameText.setTag(null);
        this.qualityGameLabel.setTag(null);
        this.scoreText.setTag(null);
        this.tagsText.setTag(null);
        this.playersText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind fills the views even if no bean is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh; plain assignment is enough because
                // executeBindings treats 0x1 and 0x2 alike under the 0x3 mask.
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
        // 201 is the id this binding matches for bannerItem; any other id leaves the state
        // untouched and returns false.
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
        // Listeners for property 201 are notified before the rebind is scheduled, so they see the
        // new mBannerItem first.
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
            // Copying and zeroing in one locked step means a setBannerItem call made while the
            // views are being updated sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bannerItemGameNamePrefix = null;
        int bannerItemIsOfficial = 0;
        java.lang.String bannerItemShowScore = null;
        // Read once into a local, so every value below comes from the same bean even if
        // mBannerItem is replaced meanwhile.
        com.dalsalor.yiyuan.bean.details.RecomTopResult.BannerListBean bannerItem = mBannerItem;
        int bannerItemGameTagShow = 0;
        java.lang.String bannerItemPlayersNum = null;
        java.lang.String bannerItemChoicenessTagIcon = null;
        java.util.List<java.lang.String> bannerItemTagList = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxBannerItemIsShowScore = false;
        int javaLangStringBannerItemTagListSize = 0;
        java.util.List<com.dalsalor.yiyuan.bean.main.GameTagListBean> bannerItemGameTagList = null;
        java.lang.String bannerItemLabelBigIcon = null;
        boolean bannerItemHasChoicenessTagIcon = false;
        java.lang.Boolean bannerItemIsShowScore = null;
        boolean bannerItemGameTagShown = false;
        boolean bannerItemOfficial = false;
        boolean bannerItemHasTags = false;
        boolean bannerItemHasPlayersNum = false;

        // Either bit 0x1 (bean set) or bit 0x2 (invalidateAll) leads to a full re-read; with the
        // flags at zero, no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean, all reads are skipped and the defaults above stand: ints are
                // 0, strings and lists are null, and booleans are false.
                if (bannerItem != null) {
                    // read bannerItem.gameTagShow
                    bannerItemGameTagShow = bannerItem.getGameTagShow();
                    // read bannerItem.hasChoicenessTagIcon()
                    bannerItemHasChoicenessTagIcon = bannerItem.hasChoicenessTagIcon();
                    // read bannerItem.gameTagList
                    bannerItemGameTagList = bannerItem.getGameTagList();
                    // read bannerItem.labelBigIcon
                    bannerItemLabelBigIcon = bannerItem.getLabelBigIcon();
                    // read bannerItem.isShowScore
                    bannerItemIsShowScore = bannerItem.isShowScore();
                    // read bannerItem.gameNamePrefix
                    bannerItemGameNamePrefix = bannerItem.getGameNamePrefix();
                    // read bannerItem.playersNum
                    bannerItemPlayersNum = bannerItem.getPlayersNum();
                    // read bannerItem.showScore
                    bannerItemShowScore = bannerItem.getShowScore();
                    // read bannerItem.tagList
                    bannerItemTagList = bannerItem.getTagList();
                    // read bannerItem.isOfficial
                    bannerItemIsOfficial = bannerItem.isOfficial();
                    // read bannerItem.choicenessTagIcon
                    bannerItemChoicenessTagIcon = bannerItem.getChoicenessTagIcon();
                }

                // read (bannerItem.gameTagShow) == (1)
                bannerItemGameTagShown = (bannerItemGameTagShow) == (1);
                // read androidx.databinding.ViewDataBinding.safeUnbox(bannerItem.isShowScore)
                androidxDatabindingViewDataBindingSafeUnboxBannerItemIsShowScore = androidx.databinding.ViewDataBinding.safeUnbox(bannerItemIsShowScore);
                // read (bannerItem.isOfficial) != (0)
                bannerItemOfficial = (bannerItemIsOfficial) != (0);

            // read bannerItem.stringIsEmpty(bannerItem.playersNum)
            boolean bannerItemStringIsEmptyBannerItemPlayersNum = false;
            // stringIsEmpty is only called when a bean exists. For a null bean the local stays
            // false, so bannerItemHasPlayersNum becomes true and mboundView7 is shown.
            if (bannerItem != null) {
                bannerItemStringIsEmptyBannerItemPlayersNum = bannerItem.stringIsEmpty(bannerItemPlayersNum);
            }
            // read bannerItem.tagList.size()
            if (bannerItemTagList != null) {
                // A null list leaves the size at 0, so null and empty tag lists both hide
                // mboundView5; three tags would give size 3 and make it visible.
                javaLangStringBannerItemTagListSize = bannerItemTagList.size();
            }
            bannerItemHasPlayersNum = !bannerItemStringIsEmptyBannerItemPlayersNum;
            bannerItemHasTags = javaLangStringBannerItemTagListSize > 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // orderLayout is visible only when gameTagShow is exactly 1; a value of 0 or 2 hides
            // it.
            VisibilityBindingAdapter.setVisible(this.orderLayout, bannerItemGameTagShown);
            TagBindings.bindTagInfo(this.orderLayout, bannerItemGameTagList, 2, false);
            // coverImage and scoreText both follow isShowScore, where safeUnbox turns a null
            // Boolean into false.
            VisibilityBindingAdapter.setVisible(this.coverImage, androidxDatabindingViewDataBindingSafeUnboxBannerItemIsShowScore);
            // The official icon shows for any nonzero isOfficial, for example 1 or -1, and its
            // image is loaded from labelBigIcon whether or not it is shown.
            VisibilityBindingAdapter.setVisible(this.mboundView1, bannerItemOfficial);
            ImageBindings.loadImage(this.mboundView1, bannerItemLabelBigIcon, null);
            VisibilityBindingAdapter.setVisible(this.mboundView5, bannerItemHasTags);
            VisibilityBindingAdapter.setVisible(this.mboundView7, bannerItemHasPlayersNum);
            // The label URL is set first, but visibility comes from hasChoicenessTagIcon, not from
            // the URL itself.
            this.qualityGameLabel.setUrlImage(bannerItemChoicenessTagIcon);
            VisibilityBindingAdapter.setVisible(this.qualityGameLabel, bannerItemHasChoicenessTagIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameNameText, bannerItemGameNamePrefix);
            VisibilityBindingAdapter.setVisible(this.scoreText, androidxDatabindingViewDataBindingSafeUnboxBannerItemIsShowScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, bannerItemShowScore);
            // tagsText gets the raw list even when it is null or empty; mboundView5's visibility
            // above is derived from the same list's size.
            VisibilityBindingAdapter.setTags(this.tagsText, bannerItemTagList);
            VisibilityBindingAdapter.setPlayersNum(this.playersText, bannerItemPlayersNum);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces this with 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
