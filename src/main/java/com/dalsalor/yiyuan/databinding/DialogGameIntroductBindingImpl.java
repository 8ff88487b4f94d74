/*
 * Binds a game profile and a game info bean to the game introduction dialog and drives two
 * included layouts, a bottom title and an expand-more section. Each setter stores its value,
 * raises its own bit in mDirtyFlags and requests a rebind. executeBindings snapshots and clears
 * the bits under the lock, then recomputes only the groups whose bit is set: profile text, image
 * and visibility under 0x4, welfare text under 0x8, and bold styling only on a full refresh
 * (0x10). Both child bindings are invalidated, checked for pending work, given the lifecycle owner
 * and rebound along with this one.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvezo.youxiaofugdtyz01.R;

import app.core.logic.web.VisibilityBindingAdapter;
import app.common.base.binding.ImageBindings;
import app.common.base.binding.TextBindings;

public class DialogGameIntroductBindingImpl extends DialogGameIntroductBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 28 binding slots: 0 to 14 are tagged views in the layout, 15 and 16 the two included
        // bindings, and 17 to 27 views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        // The title include sits inside slot 1 (the tagLayout field) and lands in slot 16; the
        // expand-more include sits inside slot 12 (moreLayout) and lands in slot 15.
        sIncludes.setIncludes(1, 
            new String[] {"item_title_dialog_bottom"},
            new int[] {16},
            new int[] {R.layout.item_title_dialog_bottom});
        sIncludes.setIncludes(12, 
            new String[] {"item_expend_more"},
            new int[] {15},
            new int[] {R.layout.item_expend_more});
        // These id-only views get no bound values in executeBindings; they are located so the
        // superclass can expose them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_scroll, 17);
        sViewsWithIds.put(R.id.tv_content, 18);
        sViewsWithIds.put(R.id.tv_show_more, 19);
        sViewsWithIds.put(R.id.more_rl, 20);
        sViewsWithIds.put(R.id.expandable_text, 21);
        sViewsWithIds.put(R.id.ll_more, 22);
        sViewsWithIds.put(R.id.tv, 23);
        sViewsWithIds.put(R.id.rv_type_tag, 24);
        sViewsWithIds.put(R.id.rv_vip_price, 25);
        sViewsWithIds.put(R.id.ll_version_info, 26);
        sViewsWithIds.put(R.id.rv_version_info_desc, 27);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Slot 10 gets no text here; it is only set bold on a full refresh.
     */
    @NonNull
    public final android.widget.TextView mboundView10;
    /**
     * Slot 3 shows the version welfare description and is visible only when that text is
     * non-empty.
     */
    @NonNull
    public final android.widget.TextView mboundView3;
    /**
     * Slot 4 carries the profile main title in bold and is visible whenever a profile is set, even
     * if the title is empty.
     */
    @NonNull
    public final android.widget.TextView mboundView4;
    /**
     * Visible whenever a profile is set, hidden when it is null.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    /**
     * Shows the profile title in bold; it is never hidden by the bindings.
     */
    @NonNull
    public final android.widget.TextView mboundView7;

    public DialogGameIntroductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 28-slot array using the layout tags plus sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    public DialogGameIntroductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: field 0 observes expendMoreBinding and field 1 observes
        // titleBinding, matching onFieldChange.
        super(bindingComponent, root, 2
            , (com.dalsalor.yiyuan.databinding.ItemExpendMoreBinding) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (com.dalsalor.common.view.RoundImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (com.dalsalor.yiyuan.databinding.ItemTitleDialogBottomBinding) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            );
        // Clears the layout tags that marked the tagged views (slots 0 to 14) once mapBindings has
        // located them.
        this.avatarImage.setTag(null);
        this.tagLayout.setTag(null);
        this.moreLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.profileTypeText.setTag(null);
        this.versionWelfareText.setTag(null);
        this.releaseTimeText.setTag(null);
        this.releaseTimeLabel.setTag(null);
        this.gameTitleText.setTag(null);
        this.titleLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit. Because executeBindings tests the masks 0x14 and
                // 0x18, this bit re-reads both variables and also applies the bold styling, which
                // no setter triggers.
                mDirtyFlags = 0x10L;
        }
        // Children are invalidated too, so their views refresh in the same pass.
        expendMoreBinding.invalidateAll();
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first, then expendMoreBinding, then titleBinding; any one pending
        // is enough to return true.
        if (expendMoreBinding.hasPendingBindings()) {
            return true;
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 118 routes to the profile and id 36 to the game info; these are the same ids the
        // setters pass to notifyPropertyChanged.
        if (118 == variableId) {
            setGameProfile((com.dalsalor.yiyuan.bean.details.GameProfileInfo) variable);
        }
        else if (36 == variableId) {
            setGameInfo((com.dalsalor.yiyuan.bean.details.GameInfoResult.DataBean) variable);
        }
        else {
            // Unknown ids leave this binding untouched and report false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameProfile(@Nullable com.dalsalor.yiyuan.bean.details.GameProfileInfo GameProfile) {
        this.mGameProfile = GameProfile;
        synchronized(this) {
            // Bit 0x4 means the profile changed; it is set under the lock that executeBindings
            // uses to snapshot and clear the flags.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    @Override
    public void setGameInfo(@Nullable com.dalsalor.yiyuan.bean.details.GameInfoResult.DataBean GameInfo) {
        this.mGameInfo = GameInfo;
        synchronized(this) {
            // Bit 0x8 means the game info changed; it reaches only the welfare views and leaves
            // the profile views untouched.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes follow the same lifecycle owner as the parent.
        expendMoreBinding.setLifecycleOwner(lifecycleOwner);
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the order of the local fields counted in the constructor: 0 is
        // expand-more, 1 is title.
        switch (localFieldId) {
            case 0 :
                return onChangeExpendMoreBinding((com.dalsalor.yiyuan.databinding.ItemExpendMoreBinding) object, fieldId);
            case 1 :
                return onChangeTitleBinding((com.dalsalor.yiyuan.databinding.ItemTitleDialogBottomBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeExpendMoreBinding(com.dalsalor.yiyuan.databinding.ItemExpendMoreBinding ExpendMoreBinding, int fieldId) {
        // Only field id 0 of the child sets bit 0x1. executeBindings tests no mask containing 0x1
        // or 0x2, and the children are rebound by executeBindingsOn on each pass anyway.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitleBinding(com.dalsalor.yiyuan.databinding.ItemTitleDialogBottomBinding TitleBinding, int fieldId) {
        // Same pattern, with bit 0x2 for the title include.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock, so a setter racing with this bind re-marks
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalor.yiyuan.bean.details.GameProfileInfo gameProfile = mGameProfile;
        boolean gameProfileNotNull = false;
        boolean gameProfileShowReleaseTime = false;
        java.lang.String gameProfileReleaseTime = null;
        java.lang.String gameProfileImg = null;
        java.lang.String gameProfileTitle = null;
        boolean gameProfileImgIsEmpty = false;
        boolean gameProfileImgIsEmptyNot = false;
        java.lang.String gameProfileMainTitle = null;
        java.lang.String gameInfoVersionWelfareTitle = null;
        com.dalsalor.yiyuan.bean.details.GameInfoResult.DataBean gameInfo = mGameInfo;
        java.lang.String profileTypeDesc = null;
        boolean profileTypeDescIsEmpty = false;
        boolean profileTypeDescIsEmptyNot = false;
        java.lang.String gameInfoVersionWelfareDesc = null;
        boolean gameInfoVersionWelfareDescIsEmptyNot = false;
        boolean gameInfoVersionWelfareTitleIsEmpty = false;
        boolean gameInfoVersionWelfareTitleIsEmptyNot = false;

        // 0x14 means profile changed (0x4) or full refresh (0x10). A null profile leaves every
        // value at its default: strings null and flags false.
        if ((dirtyFlags & 0x14L) != 0) {

                // read gameProfile != null
                gameProfileNotNull = gameProfile != null;

                if (gameProfile != null) {
                    // read gameProfile.img
                    gameProfileImg = gameProfile.getImg();
                    // read gameProfile.title
                    gameProfileTitle = gameProfile.getTitle();
                    // read gameProfile.showReleaseTime
                    gameProfileShowReleaseTime = gameProfile.showReleaseTime();
                    // read gameProfile.mainTitle
                    gameProfileMainTitle = gameProfile.getMainTitle();
                    // read gameProfile.profileTypeDesc
                    profileTypeDesc = gameProfile.getProfileTypeDesc();
                    // read gameProfile.releaseTime
                    gameProfileReleaseTime = gameProfile.getReleaseTime();
                }

                // read TextUtils.isEmpty(gameProfile.img)
                gameProfileImgIsEmpty = android.text.TextUtils.isEmpty(gameProfileImg);
                // read TextUtils.isEmpty(gameProfile.profileTypeDesc)
                profileTypeDescIsEmpty = android.text.TextUtils.isEmpty(profileTypeDesc);
                // read !TextUtils.isEmpty(gameProfile.img)
                gameProfileImgIsEmptyNot = !gameProfileImgIsEmpty;
                // read !TextUtils.isEmpty(gameProfile.profileTypeDesc)
                profileTypeDescIsEmptyNot = !profileTypeDescIsEmpty;
        }
        // 0x18 means game info changed (0x8) or full refresh. Example: title "" and desc "x" hide
        // versionWelfareText but show mboundView3 with text "x".
        if ((dirtyFlags & 0x18L) != 0) {

                if (gameInfo != null) {
                    // read gameInfo.versionWelfareTitle
                    gameInfoVersionWelfareTitle = gameInfo.getVersionWelfareTitle();
                    // read gameInfo.versionWelfareDesc
                    gameInfoVersionWelfareDesc = gameInfo.getVersionWelfareDesc();
                }

                // read TextUtils.isEmpty(gameInfo.versionWelfareTitle)
                gameInfoVersionWelfareTitleIsEmpty = android.text.TextUtils.isEmpty(gameInfoVersionWelfareTitle);
                // read !TextUtils.isEmpty(gameInfo.versionWelfareDesc)
                gameInfoVersionWelfareDescIsEmptyNot = !android.text.TextUtils.isEmpty(gameInfoVersionWelfareDesc);
                // read !TextUtils.isEmpty(gameInfo.versionWelfareTitle)
                gameInfoVersionWelfareTitleIsEmptyNot = !gameInfoVersionWelfareTitleIsEmpty;
        }
        // Example: a profile with img "", title "T" and profileTypeDesc null hides avatarImage and
        // profileTypeText, still passes the empty image to loadImage, and sets mboundView7 to "T".
        // It also shows mboundView4 and mboundView5, because the profile itself is non-null.
        if ((dirtyFlags & 0x14L) != 0) {
            VisibilityBindingAdapter.setVisible(this.avatarImage, gameProfileImgIsEmptyNot);
            // loadImage runs even when the avatar is hidden, receiving the same possibly empty or
            // null url.
            ImageBindings.loadImage(this.avatarImage, gameProfileImg, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, gameProfileMainTitle);
            VisibilityBindingAdapter.setVisible(this.mboundView4, gameProfileNotNull);
            VisibilityBindingAdapter.setVisible(this.mboundView5, gameProfileNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, gameProfileTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileTypeText, profileTypeDesc);
            VisibilityBindingAdapter.setVisible(this.profileTypeText, profileTypeDescIsEmptyNot);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.releaseTimeLabel, gameProfileReleaseTime);
            // The release-time label's visibility comes from the bean's showReleaseTime(), not
            // from whether its text is empty.
            VisibilityBindingAdapter.setVisible(this.releaseTimeLabel, gameProfileShowReleaseTime);
        }
        // Bold styling depends on no variable, so it runs only under the full-refresh bit: once
        // after construction and again on each invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            TextBindings.setBoldTypeface(this.mboundView10, java.lang.Boolean.TRUE);
            TextBindings.setBoldTypeface(this.mboundView4, java.lang.Boolean.TRUE);
            TextBindings.setBoldTypeface(this.mboundView7, java.lang.Boolean.TRUE);
            TextBindings.setBoldTypeface(this.versionWelfareText, java.lang.Boolean.TRUE);
            TextBindings.setBoldTypeface(this.releaseTimeText, java.lang.Boolean.TRUE);
            TextBindings.setBoldTypeface(this.gameTitleText, java.lang.Boolean.TRUE);
            TextBindings.setBoldTypeface(this.titleLabel, java.lang.Boolean.TRUE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, gameInfoVersionWelfareDesc);
            VisibilityBindingAdapter.setVisible(this.mboundView3, gameInfoVersionWelfareDescIsEmptyNot);
            VisibilityBindingAdapter.setVisible(this.versionWelfareText, gameInfoVersionWelfareTitleIsEmptyNot);
        }
        // Children bind after this layout's own views, the expand-more include first and then the
        // title.
        executeBindingsOn(expendMoreBinding);
        executeBindingsOn(titleBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): expendMoreBinding
        flag 1 (0x2L): titleBinding
        flag 2 (0x4L): gameProfile
        flag 3 (0x8L): gameInfo
        flag 4 (0x10L): null
    flag mapping end*/
}
