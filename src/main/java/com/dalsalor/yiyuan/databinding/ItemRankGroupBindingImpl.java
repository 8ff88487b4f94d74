/*
 * Binds one GroupGameBean to a rank group row. setGroupGame stores the bean and sets dirty bit
 * 0x1, and invalidateAll sets bit 0x2. When either bit is set, executeBindings reads the bean's
 * tag list, icon, name, tag string, first-server flag and score string and pushes them to their
 * views. The flags are swapped out under the object lock before any view is touched. Slots 7 to 10
 * are found by id only and receive no values from this class.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

import app.core.logic.web.VisibilityBindingAdapter;
import app.common.base.binding.TagBindings;
import app.common.base.binding.ImageBindings;

public class ItemRankGroupBindingImpl extends ItemRankGroupBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These four ids fill slots 7–10 of the 11-slot array; numText and numIcon take slots 7
        // and 8, but no binding step here writes to them.
        sViewsWithIds.put(R.id.num, 7);
        sViewsWithIds.put(R.id.num_iv, 8);
        sViewsWithIds.put(R.id.ll_game_name, 9);
        sViewsWithIds.put(R.id.ll_content, 10);
    }

    public ItemRankGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots, 0 to 10; slots 0–6 hold the views that receive bound values.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ItemRankGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dalsalor.common.view.OrderLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (com.dalsalor.common.view.RoundImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Only the seven bound views have their tags cleared; the id-only views are left as they
        // are.
        this.orderLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.firstServerIcon.setTag(null);
        this.gameIcon.setTag(null);
        this.gameNameText.setTag(null);
        this.scoreText.setTag(null);
        this.tagText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first executeBindings fills every
        // bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit tied to no variable; the 0x3 mask in executeBindings includes it.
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
        // 201 is the same id that setGroupGame passes to notifyPropertyChanged; any other id
        // returns false and leaves state unchanged.
        if (201 == variableId) {
            setGroupGame((com.dalsalor.yiyuan.bean.details.GroupGameBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGroupGame(@Nullable com.dalsalor.yiyuan.bean.details.GroupGameBean GroupGame) {
        this.mGroupGame = GroupGame;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable fields are registered, so field changes never trigger a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags together means a setGroupGame call made during this
            // pass lands in a fresh flag set and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalor.yiyuan.bean.details.GroupGameBean groupGame = mGroupGame;
        // read groupGame.gameTagList
        java.util.List<com.dalsalor.yiyuan.bean.main.GameTagListBean> groupGameGameTagList = null;
        // read groupGame.gameIcon
        java.lang.String groupGameGameIcon = null;
        // read groupGame.gameName
        java.lang.String groupGameGameName = null;
        // read groupGame.tagStr
        java.lang.String groupGameTagStr = null;
        // read groupGame.firstServer
        boolean groupGameFirstServer = false;
        // read groupGame.scoreStr
        java.lang.String groupGameScoreStr = null;
        // Example: after only setGroupGame, the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // bean is read. A null bean leaves every local at its default, so the text views get null
        // and firstServerIcon gets false.
        if ((dirtyFlags & 0x3L) != 0) {
            if (groupGame != null) {
                groupGameGameTagList = groupGame.getGameTagList();
                groupGameGameIcon = groupGame.getGameIcon();
                groupGameGameName = groupGame.getGameName();
                groupGameTagStr = groupGame.getTagStr();
                groupGameFirstServer = groupGame.isFirstServer();
                groupGameScoreStr = groupGame.getScoreStr();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All six calls run together whenever either bit is set, so a change to one bean
            // property still rewrites every bound view.
            TagBindings.bindBannerTagColors(this.orderLayout, groupGameGameTagList, false);
            VisibilityBindingAdapter.setVisible(this.firstServerIcon, groupGameFirstServer);
            ImageBindings.loadImage(this.gameIcon, groupGameGameIcon, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameNameText, groupGameGameName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, groupGameScoreStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, groupGameTagStr);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): groupGame
        flag 1 (0x2L): null
    flag mapping end*/
}
