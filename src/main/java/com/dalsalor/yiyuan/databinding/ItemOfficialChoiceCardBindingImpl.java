/*
 * Binds one RecommendResultBean.SingleGameVoBean to a card layout. The constructors look up the
 * views, setSingleGameVo stores the item and sets a dirty bit, and executeBindings later copies
 * the item's icon, cover, name, tags, score and player count into those views. The state shared
 * between these steps is mDirtyFlags, guarded by synchronized(this): bit 0x1 means the item
 * changed and bit 0x2 means invalidateAll asked for a full rebind. Either bit makes
 * executeBindings push every item value, but the title's fake-bold styling is applied only when
 * 0x2 is set. setVariable routes variable id 201 to the same setter.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.details.RecommendResultBean;
import com.welvezo.youxiaofugdtyz01.R;

import app.core.logic.web.VisibilityBindingAdapter;
import app.common.base.binding.GameSuffixBindings;
import app.common.base.binding.ImageBindings;
import app.common.base.binding.TagBindings;
import app.common.base.binding.TextBindings;

public class ItemOfficialChoiceCardBindingImpl extends ItemOfficialChoiceCardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The expressions never write to the views listed here, so they are found by id;
        // mapBindings places them at slots 11 to 21 of the bindings array so the constructor can
        // hand them to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_root, 11);
        sViewsWithIds.put(R.id.rl_video_group, 12);
        sViewsWithIds.put(R.id.fl_dkVideo, 13);
        sViewsWithIds.put(R.id.space_v, 14);
        sViewsWithIds.put(R.id.view_top_bg, 15);
        sViewsWithIds.put(R.id.view_bottom_bg, 16);
        sViewsWithIds.put(R.id.iv_icon, 17);
        sViewsWithIds.put(R.id.tv_title, 18);
        sViewsWithIds.put(R.id.iv_div, 19);
        sViewsWithIds.put(R.id.space, 20);
        sViewsWithIds.put(R.id.iv_score, 21);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;

    public ItemOfficialChoiceCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns a 22-slot array, one slot for each view index from 0
        // to 21, which the three-argument constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public ItemOfficialChoiceCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts fix which slot feeds which view; for example slot 11 is cl_root, a
        // ConstraintLayout, and slot 13 is fl_dkVideo, a FrameLayout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[17]
            , (com.dalsalor.common.view.RoundImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[21]
            , (com.dalsalor.common.view.OrderLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.Space) bindings[20]
            , (android.widget.Space) bindings[14]
            , (com.dalsalor.common.view.AlwaysMarqueeTextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[16]
            , (com.dalsalor.yiyuan.main.home.view.QualityGameLabel) bindings[8]
            , (android.view.View) bindings[15]
            );
        // Tags on the views the expressions write to (slots 0 to 10) are reset to null once lookup
        // has used them.
        this.gameIconView.setTag(null);
        this.videoCoverView.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.activityTagLayout.setTag(null);
        this.tagIcon.setTag(null);
        this.titleText.setTag(null);
        this.playersText.setTag(null);
        this.scoreText.setTag(null);
        this.version.setTag(null);
        this.tagLabel.setTag(null);
        this.view.setTag(null);
        setRootTag(root);
        // Field initializers have already run at this point, so this replaces the all-ones
        // starting value of mDirtyFlags with 0x2 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; that loses nothing,
                // because 0x2 alone passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, 0x1 or 0x2, counts as pending until executeBindings resets the field to
            // 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 201 is accepted and any other id returns false; a value of the wrong type throws
        // ClassCastException at the cast.
        if (201 == variableId) {
            setSingleGameVo((RecommendResultBean.SingleGameVoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSingleGameVo(@Nullable RecommendResultBean.SingleGameVoBean SingleGameVo) {
        this.mSingleGameVo = SingleGameVo;
        synchronized(this) {
            // ORing keeps a pending 0x2 from invalidateAll, so the fake-bold step still runs on
            // the next bind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    /**
     * The local field count passed to the superclass is 0, so no observable fields are registered
     * and there is never a field change to react to.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter called while this pass runs
            // sets fresh bits for the next pass instead of having them wiped here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int singleGameVoActivityTagMode = 0;
        java.lang.String singleGameVoGameNamePrefix = null;
        java.lang.String singleGameVoGameIcon = null;
        float singleGameVoScore = 0.0f;
        java.lang.String singleGameVoChoicenessTagIcon = null;
        boolean singleGameVoHasChoicenessGameIcon = false;
        java.lang.String singleGameVoGameNameSuffix = null;
        boolean singleGameVoStringIsEmptySinglePlayersNum = false;
        java.lang.String singleGameVoVideoPicture = null;
        java.lang.String singleGameVoPlayersNum = null;
        java.util.List<java.lang.String> singleGameVoTagList = null;
        java.util.List<com.dalsalor.yiyuan.bean.main.GameTagListBean> singleGameVoActivityTagList = null;
        // The item is read once into a local, so every view in this pass sees the same object.
        com.dalsalor.yiyuan.bean.details.RecommendResultBean.SingleGameVoBean singleGameVo = mSingleGameVo;

        // Mask 0x3 lets either the item-changed bit or the full-rebind bit trigger the reads.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every local keeps its default: null strings and lists, score
                // 0.0f and hasChoicenessGameIcon false.
                if (singleGameVo != null) {
                    // read singleGameVo.gameIcon
                    singleGameVoGameIcon = singleGameVo.getGameIcon();
                    // read singleGameVo.videoPicture
                    singleGameVoVideoPicture = singleGameVo.getVideoPicture();
                    // read singleGameVo.hasChoicenessGameIcon()
                    singleGameVoHasChoicenessGameIcon = singleGameVo.hasChoicenessGameIcon();
                    // read singleGameVo.gameNamePrefix
                    singleGameVoGameNamePrefix = singleGameVo.getGameNamePrefix();
                    // read singleGameVo.playersNum
                    singleGameVoPlayersNum = singleGameVo.getPlayersNum();
                    // read singleGameVo.tagList
                    singleGameVoTagList = singleGameVo.getTagList();
                    // read singleGameVo.score
                    singleGameVoScore = singleGameVo.getScore();
                    // read singleGameVo.gameNameSuffix
                    singleGameVoGameNameSuffix = singleGameVo.getGameNameSuffix();
                    // read singleGameVo.activityTagList
                    singleGameVoActivityTagList = singleGameVo.getActivityTagList();
                    // read singleGameVo.choicenessTagIcon
                    singleGameVoChoicenessTagIcon = singleGameVo.getChoicenessTagIcon();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(singleGameVoHasChoicenessGameIcon) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read singleGameVo.hasChoicenessGameIcon() ? 1 : 2
                singleGameVoActivityTagMode = ((singleGameVoHasChoicenessGameIcon) ? (1) : (2));
                // read !singleGameVo.stringIsEmpty(singleGameVo.playersNum)
                singleGameVoStringIsEmptySinglePlayersNum = !(singleGameVo != null ? singleGameVo.stringIsEmpty(singleGameVoPlayersNum) : false);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindings.loadImage(this.gameIconView, singleGameVoGameIcon, null);
            ImageBindings.loadImage(this.videoCoverView, singleGameVoVideoPicture, null);
            // The mode is 1 when the item reports hasChoicenessGameIcon and 2 otherwise, so a null
            // item is bound with mode 2.
            TagBindings.bindTagInfo(this.activityTagLayout, singleGameVoActivityTagList, singleGameVoActivityTagMode, false);
            this.tagIcon.setUrlImage(singleGameVoChoicenessTagIcon);
            // tagIcon always receives the choicenessTagIcon URL; hasChoicenessGameIcon only
            // decides whether it is visible.
            VisibilityBindingAdapter.setVisible(this.tagIcon, singleGameVoHasChoicenessGameIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, singleGameVoGameNamePrefix);
            VisibilityBindingAdapter.setPlayersNum(this.playersText, singleGameVoPlayersNum);
            // The flag is the negation of stringIsEmpty(playersNum). A null item skips that call,
            // so the flag is true and both playersText and view stay visible.
            VisibilityBindingAdapter.setVisible(this.playersText, singleGameVoStringIsEmptySinglePlayersNum);
            VisibilityBindingAdapter.setScore(this.scoreText, singleGameVoScore);
            GameSuffixBindings.hideGameSuffix(this.version, singleGameVoGameNameSuffix);
            VisibilityBindingAdapter.setTags(this.tagLabel, singleGameVoTagList);
            VisibilityBindingAdapter.setVisible(this.view, singleGameVoStringIsEmptySinglePlayersNum);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only when bit 0x2 is set, that is after construction or invalidateAll; a later
            // setSingleGameVo sets only 0x1 and leaves the bold styling as it was.
            TextBindings.applyFakeBold(this.titleText, Boolean.TRUE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
