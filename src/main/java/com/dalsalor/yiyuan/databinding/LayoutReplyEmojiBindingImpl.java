/*
 * Connects the reply-emoji layout's views to four bindable values and to a nested behavior-manager
 * binding. Each setter stores its value, sets its own bit in mDirtyFlags under the object lock and
 * asks for a rebind. executeBindings later takes and clears those bits in one step and updates
 * only the views whose mask covers a set bit. Bit 0x20 means a full refresh, and every pass ends
 * by running the included binding's pending work.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsalor.yiyuan.bean.chart.MoreOperationBean;
import com.welvezo.youxiaofugdtyz01.R;

import app.core.common.chat.room.listener.MessageActionListener;
import app.core.logic.web.VisibilityBindingAdapter;

public class LayoutReplyEmojiBindingImpl extends LayoutReplyEmojiBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots are used: the behavior-manager layout is included inside the view at slot 2,
        // and its binding is stored at slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(2, 
            new String[] {"layout_behavior_manager"},
            new int[] {5},
            new int[] {R.layout.layout_behavior_manager});
        // Views that have ids but no expressions take slots 6 to 8, which matches the casts in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_height_self_adaption, 6);
        sViewsWithIds.put(R.id.reply_emoji_divide, 7);
        sViewsWithIds.put(R.id.rv_reply_common_emoji, 8);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    public LayoutReplyEmojiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public LayoutReplyEmojiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the number of observed local fields, and field 0 is the included
        // behavior-manager binding handled in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.dalsalor.yiyuan.databinding.LayoutBehaviorManagerBinding) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.leftImage.setTag(null);
        this.rightImage.setTag(null);
        this.contentLayout.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Starts with a full-refresh pass so that every bound view gets its first state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which drops the all-ones initial value. 0x20 lies
                // inside every mask that executeBindings tests (0x28, 0x24, 0x30 and 0x22).
                mDirtyFlags = 0x20L;
        }
        // The child is invalidated as well, because executeBindings only forwards values into it
        // and then runs its pending work.
        behaviorManager.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // runs it.
        if (behaviorManager.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id not listed leaves variableSet false, which tells the caller this layout has no
        // such variable. A wrong value type throws ClassCastException, and null for a boolean id
        // fails on unboxing.
        if (10 == variableId) {
            setShowMore((boolean) variable);
        }
        else if (19 == variableId) {
            setMoreOperation((com.dalsalor.yiyuan.bean.chart.MoreOperationBean) variable);
        }
        else if (127 == variableId) {
            setExpanded((boolean) variable);
        }
        else if (109 == variableId) {
            setReplyEmoji((MessageActionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReplyEmoji(@Nullable MessageActionListener ReplyEmoji) {
        this.mReplyEmoji = ReplyEmoji;
        synchronized(this) {
            // Bit 0x10 selects only the listener hand-off to behaviorManager in executeBindings.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    public void setMoreOperation(@Nullable MoreOperationBean MoreOperation) {
        this.mMoreOperation = MoreOperation;
        synchronized(this) {
            // Bit 0x4 selects only the more-operation hand-off to behaviorManager.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setShowMore(boolean ShowMore) {
        this.mShowMore = ShowMore;
        synchronized(this) {
            // Bit 0x2 selects the visibility of the left and right images.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            // Bit 0x8 selects the visibility of the included panel and of the list.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding observes with the same owner as this one.
        this.behaviorManager.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Any change the included binding reports arrives here as local field 0.
                return onChangeBehaviorManager((com.dalsalor.yiyuan.databinding.LayoutBehaviorManagerBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBehaviorManager(LayoutBehaviorManagerBinding ViewBinding, int fieldId) {
        // Only fieldId 0 is acted on. Setting 0x1 makes hasPendingBindings true, but no mask in
        // executeBindings reads 0x1, so the pass only re-runs the included binding.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means a setter that runs during this pass sets fresh
        // bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showMore = mShowMore;
        MoreOperationBean moreOperation = mMoreOperation;
        boolean expanded = mExpanded;
        MessageActionListener replyEmoji = mReplyEmoji;
        boolean notExpanded = false;
        // Computed only when bit 0x2 or 0x20 is set, which are the only cases that read it.
        boolean notShowMore = (dirtyFlags & 0x22L) != 0 ? !showMore : false;
        // Example: after setExpanded(true) alone the flags are 0x8. That passes 0x28 but not 0x24,
        // 0x30 or 0x22, so only the panel (notExpanded false) and the list (expanded true) are
        // updated.
        if ((dirtyFlags & 0x28L) != 0) {
            notExpanded = !expanded;
        }

        // the included panel and the list swap visibility with the expanded state
        if ((dirtyFlags & 0x28L) != 0) {
            VisibilityBindingAdapter.setVisible(this.behaviorManager.getRoot(), notExpanded);
            VisibilityBindingAdapter.setVisible(this.recyclerView, expanded);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // The values reach the included binding's views when executeBindingsOn runs it at the
            // end of this pass.
            this.behaviorManager.setMoreOperation(moreOperation);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.behaviorManager.setMessageActionListener(replyEmoji);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // leftImage gets showMore and rightImage gets its negation, so exactly one of the two
            // receives true.
            VisibilityBindingAdapter.setVisible(this.leftImage, showMore);
            VisibilityBindingAdapter.setVisible(this.rightImage, notShowMore);
        }
        // Runs after the values above have been pushed, so the child binds with this pass's
        // values.
        executeBindingsOn(behaviorManager);
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x20.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
