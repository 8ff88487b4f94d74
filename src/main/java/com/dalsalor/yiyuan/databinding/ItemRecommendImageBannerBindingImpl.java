/*
 * Keeps the views of a recommended-game banner card in step with one BannerListBean item. Setting
 * the item sets a dirty bit and asks for a rebind, and executeBindings later reads the needed
 * getters off the item and pushes the results into the views. The bits in mDirtyFlags are the only
 * state the methods share: setters and invalidateAll set them under the object lock, and
 * executeBindings copies and clears them under the same lock before it touches any view. The
 * constructor calls invalidateAll as its last step, so the first pass binds every view even if no
 * item is ever set.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welvezo.youxiaofugdtyz01.R;

import app.core.logic.web.VisibilityBindingAdapter;
import app.common.base.binding.TagBindings;
import app.common.base.binding.ImageBindings;

public class ItemRecommendImageBannerBindingImpl extends ItemRecommendImageBannerBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression still need a slot in the bindings array.
        // This table gives each such id a slot from 12 to 19, after the expression-bound views in
        // slots 0 to 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_banner_father, 12);
        sViewsWithIds.put(R.id.view_blur_line, 13);
        sViewsWithIds.put(R.id.view_blur, 14);
        sViewsWithIds.put(R.id.game_group, 15);
        sViewsWithIds.put(R.id.iv_exchangeGame, 16);
        sViewsWithIds.put(R.id.space, 17);
        sViewsWithIds.put(R.id.ll_game_type_root, 18);
        sViewsWithIds.put(R.id.tv_info, 19);
    }
    // bit 0: item changed, bit 1: rebind everything
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView2;
    @NonNull
    public final android.view.View mboundView6;
    @NonNull
    public final android.view.View mboundView8;

    public ItemRecommendImageBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the size of the bindings array: slots 0 to 11 for bound views plus slots 12 to 19
        // from sViewsWithIds. It must grow if the layout gains views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Each bindings slot is cast to the view type the layout holds there, so a slot number or view
     * type that drifts from the layout fails here with a ClassCastException. The super call passes
     * 0 as the count of observed local fields, which is why onFieldChange has nothing to handle.
     */
    public ItemRecommendImageBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dalsalor.common.view.OrderLayout) bindings[10]
            , (com.dalsalor.yiyuan.main.home.view.QualityGameLabel) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.legacy.widget.Space) bindings[17]
            , (com.dalsalor.common.view.AlwaysMarqueeTextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.view.View) bindings[13]
            );
        // Clears the tags that mapBindings used to find each expression-bound view, so those view
        // tags are free again.
        this.bannerBaseLayout.setTag(null);
        this.bannerBg.setTag(null);
        this.bannerImage.setTag(null);
        this.countdown.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.qualityLabel.setTag(null);
        this.tvBannerGameFirstName.setTag(null);
        this.tvBannerGameLastName.setTag(null);
        this.tvBannerTag.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending bits instead of adding to them, because the
                // executeBindings block tests both bits with one mask and a set 0x2 alone already
                // rebinds everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending. After executeBindings resets the flags to 0,
            // this returns false until a setter or invalidateAll runs again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 201 is accepted, and it is routed to setItem. Any other id leaves the
        // binding untouched and returns false, so the caller can tell the value was not applied.
        if (201 == variableId) {
            setItem((com.dalsalor.yiyuan.bean.details.RecomTopResult.BannerListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.dalsalor.yiyuan.bean.details.RecomTopResult.BannerListBean Item) {
        // The field is written before the dirty bit is set, and executeBindings reads mItem only
        // after it clears the flags, so that pass sees this item. Example: on a fresh binding,
        // invalidateAll left 0x2, so this makes 0x3 and the next pass rebinds everything.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed local fields were passed to the super constructor, so there is no field
        // change to handle and this always reports none.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then clearing under the lock means a setItem that arrives during this pass
        // sets a fresh bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when the item is null. Every visibility flag is
        // false except the one for mboundView8, and every string and list is null.
        int itemGameTagShow = 0;
        boolean itemHasChoicenessTagIcon = false;
        java.util.List<com.dalsalor.yiyuan.bean.main.GameTagListBean> itemGameTagList = null;
        java.lang.String itemLabelBigIcon = null;
        java.lang.Boolean boxItemIsShowScore = null;
        java.lang.String itemGameNamePrefix = null;
        java.lang.String itemPlayersNum = null;
        java.lang.String itemShowScore = null;
        java.util.List<java.lang.String> itemTagList = null;
        int itemIsOfficial = 0;
        boolean isOfficial = false;
        int itemTagListSize = 0;
        java.lang.String itemVersionLimitImage = null;
        java.lang.String itemChoicenessTagIcon = null;
        boolean boolIsOn = false;
        boolean tagListSizeGT0 = false;
        com.dalsalor.yiyuan.bean.details.RecomTopResult.BannerListBean item = mItem;
        boolean tagShow = false;
        boolean lessResultStringIsEmpty1 = false;

        // Either bit, item change (0x1) or rebind-all (0x2), recomputes every value; no dirty
        // state is kept per field.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.gameTagShow
                    itemGameTagShow = item.getGameTagShow();
                    // read item.hasChoicenessTagIcon
                    itemHasChoicenessTagIcon = item.hasChoicenessTagIcon();
                    // read item.gameTagList
                    itemGameTagList = item.getGameTagList();
                    // read item.labelBigIcon
                    itemLabelBigIcon = item.getLabelBigIcon();
                    // read item.isShowScore
                    boxItemIsShowScore = item.isShowScore();
                    // read item.gameNamePrefix
                    itemGameNamePrefix = item.getGameNamePrefix();
                    // read item.playersNum
                    itemPlayersNum = item.getPlayersNum();
                    // read item.showScore
                    itemShowScore = item.getShowScore();
                    // read item.tagList
                    itemTagList = item.getTagList();
                    // read item.isOfficial
                    itemIsOfficial = item.isOfficial();
                    // read item.versionLimitImage
                    itemVersionLimitImage = item.getVersionLimitImage();
                    // read item.choicenessTagIcon
                    itemChoicenessTagIcon = item.getChoicenessTagIcon();
                }


                // read itemGameTagShow == 1
                tagShow = (itemGameTagShow == 1);
                // read ViewDataBinding.safeUnbox(itemIsShowScore)
                boolIsOn = ViewDataBinding.safeUnbox(boxItemIsShowScore);
                // read item.isOfficial != 0
                isOfficial = itemIsOfficial != 0;

                // read !item.stringIsEmpty(item.playersNum); true when there is no item
                lessResultStringIsEmpty1 = item == null || !item.stringIsEmpty(itemPlayersNum);

                // A null tag list leaves the size at 0, so mboundView6 is hidden for both a null
                // list and an empty list. A list of 3 tags gives size 3 and shows it.
                if(itemTagList != null){
                    // read item.tagList.size()
                    itemTagListSize = itemTagList.size();
                }



                    // read item.tagList.size() > 0
                    tagListSizeGT0 = itemTagListSize > 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            VisibilityBindingAdapter.setVisible(this.bannerBaseLayout, tagShow);
            // The game tag list is bound even when gameTagShow is not 1 and the layout is hidden,
            // so the hidden layout still holds current tags.
            TagBindings.bindTagInfo(this.bannerBaseLayout, itemGameTagList, 2, false);
            // The banner image gets the ic_loading_placeholder drawable as its placeholder, while
            // mboundView2 below is passed null instead.
            ImageBindings.loadImage(this.bannerImage, itemVersionLimitImage, AppCompatResources.getDrawable(this.bannerImage.getContext(), R.drawable.ic_loading_placeholder));
            // The single isShowScore flag drives both countdown and tvBannerGameLastName, and a
            // null Boolean unboxes to false, which hides both.
            VisibilityBindingAdapter.setVisible(this.countdown, boolIsOn);
            VisibilityBindingAdapter.setVisible(this.mboundView2, isOfficial);
            ImageBindings.loadImage(this.mboundView2, itemLabelBigIcon, null);
            VisibilityBindingAdapter.setVisible(this.mboundView6, tagListSizeGT0);
            VisibilityBindingAdapter.setVisible(this.mboundView8, lessResultStringIsEmpty1);
            // The quality label receives its icon URL whether or not hasChoicenessTagIcon makes it
            // visible.
            this.qualityLabel.setUrlImage(itemChoicenessTagIcon);
            VisibilityBindingAdapter.setVisible(this.qualityLabel, itemHasChoicenessTagIcon);
            TextViewBindingAdapter.setText(this.tvBannerGameFirstName, itemGameNamePrefix);
            VisibilityBindingAdapter.setVisible(this.tvBannerGameLastName, boolIsOn);
            TextViewBindingAdapter.setText(this.tvBannerGameLastName, itemShowScore);
            VisibilityBindingAdapter.setTags(this.tvBannerTag, itemTagList);
            // tvInfo receives the raw playersNum string, while the visibility of mboundView8 above
            // depends on whether that same string is empty.
            VisibilityBindingAdapter.setPlayersNum(this.tvInfo, itemPlayersNum);
        }
    }
}
