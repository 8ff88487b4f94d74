/*
 * Concrete binding for fragment_community_detail_content. Its include and id tables size a
 * 33-entry array that mapBindings fills from the inflated tree, and the second constructor casts
 * each slot into the base fields in parameter order. No expressions are bound, so the state is a
 * dirty-flag word: bit 0 tracks changes reported by the nested vote-content binding and bit 1
 * marks a full invalidate. Invalidation, pending checks, the lifecycle owner and execution are
 * each passed on to the vote binding.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

public class FragmentCommunityDetailContentBindingImpl extends FragmentCommunityDetailContentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 33 is the root at slot 0, the content frame at 1, the vote binding at 2, plus 30 views
        // with ids at 3 through 32.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        // View slot 1 includes layout_vote_content, and the nested binding it yields is stored in
        // slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"layout_vote_content"},
            new int[] {2},
            new int[] {R.layout.layout_vote_content});
        // Slot numbers here must agree with the casts in the constructor below; for example,
        // tv_pic_count is slot 5 and becomes picCountText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vg_pic, 3);
        sViewsWithIds.put(R.id.vp_pic, 4);
        sViewsWithIds.put(R.id.tv_pic_count, 5);
        sViewsWithIds.put(R.id.pic_indicator_view, 6);
        sViewsWithIds.put(R.id.vg_user_info, 7);
        sViewsWithIds.put(R.id.vg_user_icon, 8);
        sViewsWithIds.put(R.id.iv_user_icon, 9);
        sViewsWithIds.put(R.id.iv_user_frame, 10);
        sViewsWithIds.put(R.id.tv_user_nick_name, 11);
        sViewsWithIds.put(R.id.rv_personal_title, 12);
        sViewsWithIds.put(R.id.rv_medal, 13);
        sViewsWithIds.put(R.id.btn_focus, 14);
        sViewsWithIds.put(R.id.vg_title, 15);
        sViewsWithIds.put(R.id.tv_good_post, 16);
        sViewsWithIds.put(R.id.tv_title, 17);
        sViewsWithIds.put(R.id.tv_sub_title, 18);
        sViewsWithIds.put(R.id.iv_good_post, 19);
        sViewsWithIds.put(R.id.tv_content, 20);
        sViewsWithIds.put(R.id.btn_reward_author, 21);
        sViewsWithIds.put(R.id.vg_reward_message, 22);
        sViewsWithIds.put(R.id.rv_reward_icons, 23);
        sViewsWithIds.put(R.id.tv_reward, 24);
        sViewsWithIds.put(R.id.vg_game_card, 25);
        sViewsWithIds.put(R.id.iv_game_icon, 26);
        sViewsWithIds.put(R.id.tv_game_name, 27);
        sViewsWithIds.put(R.id.tv_game_score, 28);
        sViewsWithIds.put(R.id.tv_game_tag, 29);
        sViewsWithIds.put(R.id.download_button, 30);
        sViewsWithIds.put(R.id.entry_game, 31);
        sViewsWithIds.put(R.id.btn_enter_room, 32);
    }
    /**
     * Root LinearLayout taken from slot 0.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentCommunityDetailContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the filled 33-entry array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    public FragmentCommunityDetailContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local field 0 for voteContent. Casts follow parameter
        // order, not slot order: slot 32 (btn_enter_room) comes first and slot 14 (btn_focus)
        // second.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[21]
            , (com.dalsalor.yiyuan.main.download.DownloadButton) bindings[30]
            , (com.dalsalor.yiyuan.custom.H5GameTextView) bindings[31]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[10]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
            , (com.dalsalor.yiyuan.databinding.LayoutVoteContentBinding) bindings[2]
            , (com.dalsalor.yiyuan.main.community.view.PicIndicatorView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.dalsalor.yiyuan.custom.UserTitleRecycleView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        // Drops the tag inflation used to locate this view; mboundView0 is cleared the same way
        // below.
        this.contentFrame.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so DataBindingUtil.getBinding can return it
        // later.
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2L and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1 alone; any bit 0 set by the vote binding is discarded, because the
                // full pass executes the vote binding regardless.
                mDirtyFlags = 0x2L;
        }
        // Forces the vote binding to rerun all of its own expressions too.
        voteContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's lock is released, so the nested binding's state is read
        // without holding it.
        if (voteContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the vote binding.
        voteContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id returns false, meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVoteContent((com.dalsalor.yiyuan.databinding.LayoutVoteContentBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVoteContent(com.dalsalor.yiyuan.databinding.LayoutVoteContentBinding VoteContent, int fieldId) {
        // field id 0 stands for "all fields changed"
        if (fieldId == 0) {
            synchronized(this) {
                    // Field id 0 means all fields changed: bit 0 is OR-ed in, leaving bit 1 as it
                    // was, and true tells the base class to request a rebind; other field ids
                    // return false.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Reset under the lock first, so a change that arrives while bindings run marks the
            // flags again and schedules another pass.
            mDirtyFlags = 0;
        }
        // Executes the vote binding's pending work synchronously inside this pass.
        executeBindingsOn(voteContent);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): voteContent
        flag 1 (0x2L): null
    flag mapping end*/
}
