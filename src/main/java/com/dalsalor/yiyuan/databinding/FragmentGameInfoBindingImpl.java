/*
 * Concrete binding for the game info layout, built from a 14-slot array that mapBindings fills
 * from the root view. Its state is mData plus the bit set mDirtyFlags, which is guarded by the
 * object lock. setData, invalidateAll and change callbacks from the six included bindings each set
 * a bit and request a rebind. executeBindings takes and clears the bits in one locked step, passes
 * mData to the game info item when the data bit or the full-invalidation bit is set, then runs
 * each included binding's pending work.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.welvezo.youxiaofugdtyz01.R;

public class FragmentGameInfoBindingImpl extends FragmentGameInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is the parent of six includes whose bindings fill slots 2 to 7 in the order of
        // the names; views found by id take slots 8 to 13, and slot 0 is the root frame.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1,
                new String[]{"gameinfo_item", "layout_game_info_exclusive_welfare", "layout_game_info_online_welfare", "layout_game_info_play_evaluate", "layout_game_info_forum", "layout_game_info_bottom_recomm"},
                new int[]{2, 3, 4, 5, 6, 7},
                new int[]{R.layout.gameinfo_item, R.layout.layout_game_info_exclusive_welfare, R.layout.layout_game_info_online_welfare,
                        R.layout.layout_game_info_play_evaluate, R.layout.layout_game_info_forum, R.layout.layout_game_info_bottom_recomm});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 8);
        sViewsWithIds.put(R.id.view_banner_bg, 9);
        sViewsWithIds.put(R.id.rv_game_info_banner, 10);
        sViewsWithIds.put(R.id.clIndicator, 11);
        sViewsWithIds.put(R.id.view_indicator, 12);
        sViewsWithIds.put(R.id.fragmentHeader, 13);
    }

    /**
     * Bits 0x1 to 0x20 mark changes reported by the included bindings, 0x40 a new mData and 0x80 a
     * full invalidation; -1 sets every bit until the constructor's invalidateAll replaces it with
     * 0x80.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout rootFrame;

    public FragmentGameInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                       @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public FragmentGameInfoBindingImpl(DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
        // The local field count of 6 matches the six included bindings that onFieldChange receives
        // as ids 0 to 5.
        super(bindingComponent, root, 6
                , (android.widget.RelativeLayout) bindings[11]
                , (androidx.fragment.app.FragmentContainerView) bindings[13]
                , (com.dalsalor.yiyuan.databinding.LayoutGameInfoBottomRecommBinding) bindings[7]
                , (com.dalsalor.yiyuan.databinding.LayoutGameInfoExclusiveWelfareBinding) bindings[3]
                , (com.dalsalor.yiyuan.databinding.LayoutGameInfoForumBinding) bindings[6]
                , (com.dalsalor.yiyuan.databinding.GameinfoItemBinding) bindings[2]
                , (com.dalsalor.yiyuan.databinding.LayoutGameInfoOnlineWelfareBinding) bindings[4]
                , (com.dalsalor.yiyuan.databinding.LayoutGameInfoPlayEvaluateBinding) bindings[5]
                , (android.widget.LinearLayout) bindings[1]
                , (com.dalsalor.yiyuan.main.game.view.GameInfoBannerRecyclerView) bindings[10]
                , (com.dalsalor.common.view.ObservableScrollView) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (android.view.View) bindings[12]
        );
        // rootLayout was already assigned by the parent from slot 1, so only its tag is cleared
        // here.
        this.rootLayout.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80L;
        }
        // Each included binding is invalidated too, so none keeps stale values after a full
        // refresh.
        gameInfoItem.invalidateAll();
        exclusiveWelfare.invalidateAll();
        onlineWelfare.invalidateAll();
        playEvaluate.invalidateAll();
        forum.invalidateAll();
        bottomRecomm.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // After this binding's own bits, each included binding is asked in turn, and the first one
        // with pending work makes the result true.
        if (gameInfoItem.hasPendingBindings()) {
            return true;
        }
        if (exclusiveWelfare.hasPendingBindings()) {
            return true;
        }
        if (onlineWelfare.hasPendingBindings()) {
            return true;
        }
        if (playEvaluate.hasPendingBindings()) {
            return true;
        }
        if (forum.hasPendingBindings()) {
            return true;
        }
        if (bottomRecomm.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 36, the same id setData reports through notifyPropertyChanged, is
        // accepted; any other id returns false and leaves mData unchanged.
        if (36 == variableId) {
            setData((com.dalsalor.yiyuan.bean.details.GameInfoResult.DataBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.dalsalor.yiyuan.bean.details.GameInfoResult.DataBean Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x40 makes the next executeBindings push the value, even when it is null or the
            // same object as before.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed down to every included binding as well as to this one.
        super.setLifecycleOwner(lifecycleOwner);
        gameInfoItem.setLifecycleOwner(lifecycleOwner);
        exclusiveWelfare.setLifecycleOwner(lifecycleOwner);
        onlineWelfare.setLifecycleOwner(lifecycleOwner);
        playEvaluate.setLifecycleOwner(lifecycleOwner);
        forum.setLifecycleOwner(lifecycleOwner);
        bottomRecomm.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each local field id to its included binding; each handler sets its own bit, from
        // 0x1 for online welfare up to 0x20 for the game info item, and returns whether it marked
        // anything.
        switch (localFieldId) {
            case 0 :
                return onChangeOnlineWelfare((com.dalsalor.yiyuan.databinding.LayoutGameInfoOnlineWelfareBinding) object, fieldId);
            case 1 :
                return onChangeForum((com.dalsalor.yiyuan.databinding.LayoutGameInfoForumBinding) object, fieldId);
            case 2 :
                return onChangePlayEvaluate((com.dalsalor.yiyuan.databinding.LayoutGameInfoPlayEvaluateBinding) object, fieldId);
            case 3 :
                return onChangeExclusiveWelfare((com.dalsalor.yiyuan.databinding.LayoutGameInfoExclusiveWelfareBinding) object, fieldId);
            case 4 :
                return onChangeBottomRecomm((com.dalsalor.yiyuan.databinding.LayoutGameInfoBottomRecommBinding) object, fieldId);
            case 5 :
                return onChangeGameInfoItem((com.dalsalor.yiyuan.databinding.GameinfoItemBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeOnlineWelfare(com.dalsalor.yiyuan.databinding.LayoutGameInfoOnlineWelfareBinding OnlineWelfare, int fieldId) {
        // Only fieldId 0 counts; any other field change returns false and leaves the flags
        // untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeForum(com.dalsalor.yiyuan.databinding.LayoutGameInfoForumBinding Forum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePlayEvaluate(com.dalsalor.yiyuan.databinding.LayoutGameInfoPlayEvaluateBinding PlayEvaluate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeExclusiveWelfare(com.dalsalor.yiyuan.databinding.LayoutGameInfoExclusiveWelfareBinding ExclusiveWelfare, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBottomRecomm(com.dalsalor.yiyuan.databinding.LayoutGameInfoBottomRecommBinding BottomRecomm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeGameInfoItem(com.dalsalor.yiyuan.databinding.GameinfoItemBinding GameInfoItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked block means bits set by other threads after this
            // point survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalor.yiyuan.bean.details.GameInfoResult.DataBean data = mData;

        // 0xc0 is 0x40 or 0x80, so the item gets data only after setData or a full invalidation;
        // for example, flags of 0x21 from item and online welfare changes alone skip this call.
        if ((dirtyFlags & 0xc0L) != 0) {

                gameInfoItem.setData(data);
        }
        // The includes then run their own pending bindings, with the item first so it binds the
        // data it was just given.
        executeBindingsOn(gameInfoItem);
        executeBindingsOn(exclusiveWelfare);
        executeBindingsOn(onlineWelfare);
        executeBindingsOn(playEvaluate);
        executeBindingsOn(forum);
        executeBindingsOn(bottomRecomm);
    }
}
