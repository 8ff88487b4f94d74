/*
 * Applies a fan record to the new-fan item views. setFanResult stores the record, ORs dirty bit
 * 0x1 and requests a rebind. executeBindings later snapshots and clears mDirtyFlags under the
 * object lock, reads the record's profile, nickname, icon, read status and follow status, and
 * pushes them to the views. A follow status of 1 switches the button to its followed color,
 * background and text, and a read status of 0 shows the marker view mboundView3. The constructor
 * maps the inflated tree once and forces an initial full rebind.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

import app.core.logic.web.VisibilityBindingAdapter;
import app.common.base.binding.ImageBindings;

public class ItemNewFanBindingImpl extends ItemNewFanBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have no bound expression but must still be found while mapping the tree;
        // each value is the view's slot in the 8-entry bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_fan, 6);
        sViewsWithIds.put(R.id.tv_tip, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.view.View mboundView3;

    public ItemNewFanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills an array of 8 views, indexed by the slot numbers
        // the next constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemNewFanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because the record is a plain variable with no observed fields,
        // which is also why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (com.dalsalor.common.view.RoundImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to locate each bound view.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.avatarImage.setTag(null);
        this.nicknameText.setTag(null);
        this.followButton.setTag(null);
        this.profileText.setTag(null);
        // setRootTag ties root to this binding, so a lookup starting from the view finds it.
        setRootTag(root);
        // Schedules the first executeBindings, so the views are filled even if setFanResult is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the full-rebind bit 0x2; because executeBindings tests
                // mask 0x3, this one bit redoes every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag, 0x1 or 0x2, means a binding pass is still owed.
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
        // Variable id 20 is the only id this layout accepts; any other id returns false and
        // changes nothing.
        if (20 == variableId) {
            setFanResult((com.dalsalor.yiyuan.bean.message.MessageBean.Data.Page.Result) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFanResult(@Nullable com.dalsalor.yiyuan.bean.message.MessageBean.Data.Page.Result FanResult) {
        this.mFanResult = FanResult;
        synchronized(this) {
            // OR keeps a pending full-rebind bit; the lock matches the one executeBindings takes
            // when it reads and clears the flags.
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered for property 20 are told before the rebind is requested.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setFanResult arriving during this pass sets a
        // fresh bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fanResultProfile = null;
        int fanResultReadStatus = 0;
        java.lang.String fanResultNickname = null;
        int fanResultFocusStatus = 0;
        // The field is read once, so the whole pass works on one record even if it is replaced
        // meanwhile.
        com.dalsalor.yiyuan.bean.message.MessageBean.Data.Page.Result fanResult = mFanResult;
        boolean fanResultReadStatusEqual0 = false;
        boolean fanResultFocusStatusEqual1 = false;
        java.lang.String fanResultIcon = null;
        int followTextColor = 0;
        android.graphics.drawable.Drawable followBackground = null;
        java.lang.String followText = null;

        // Mask 0x3 covers both the record bit and the full-rebind bit, so either one recomputes
        // every value.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null record all values keep their defaults: null strings and status 0,
                // which gives the unfollowed button style and a visible marker view.
                if (fanResult != null) {
                    // read fanResult.profile
                    fanResultProfile = fanResult.getProfile();
                    // read fanResult.readStatus
                    fanResultReadStatus = fanResult.getReadStatus();
                    // read fanResult.nickname
                    fanResultNickname = fanResult.getNickname();
                    // read fanResult.focusStatus
                    fanResultFocusStatus = fanResult.getFocusStatus();
                    // read fanResult.icon
                    fanResultIcon = fanResult.getIcon();
                }


                // read fanResult.readStatus == 0
                fanResultReadStatusEqual0 = (fanResultReadStatus) == (0);
                // read fanResult.focusStatus == 1
                fanResultFocusStatusEqual1 = (fanResultFocusStatus) == (1);
            if((dirtyFlags & 0x3L) != 0) {
                if(fanResultFocusStatusEqual1) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(fanResultFocusStatusEqual1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // Example: focusStatus 1 gives color_FF8A8A8F, shape_followed_bg and
                // already_follow; any other value, including 0 from a null record, gives appColor,
                // shape_follow_bg and follow.
                followTextColor = ((fanResultFocusStatusEqual1) ? (getColorFromResource(followButton, R.color.color_FF8A8A8F)) : (getColorFromResource(followButton, com.norteria.webgame.R.color.appColor)));
                // The drawable is loaded with the button's own context on every pass, chosen by
                // the same focus flag as the text and color.
                followBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(followButton.getContext(), (fanResultFocusStatusEqual1 ? R.drawable.shape_followed_bg : R.drawable.shape_follow_bg));
                followText = ((fanResultFocusStatusEqual1) ? (followButton.getResources().getString(R.string.already_follow)) : (followButton.getResources().getString(R.string.follow)));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: readStatus 0 makes mboundView3 visible, while any other value hides it;
            // views are written only in this branch, so a pass without bits in 0x3 leaves them
            // untouched.
            VisibilityBindingAdapter.setVisible(this.mboundView3, fanResultReadStatusEqual0);
            // A null icon from a missing record is passed straight to loadImage.
            ImageBindings.loadImage(this.avatarImage, fanResultIcon, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, fanResultNickname);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.followButton, followBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followButton, followText);
            // The color is applied directly on the view instead of through a binding adapter.
            this.followButton.setTextColor(followTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileText, fanResultProfile);
        }
    }
    // dirty flags: 0x1 fanResult, 0x2 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
